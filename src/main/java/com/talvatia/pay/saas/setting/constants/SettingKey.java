/*
 * Defines settings as enum constants. Each one carries its parent, value type, default text, title
 * resource, and the hide and isNet flags. Constants form a three-level tree through parentKey: L1
 * constants have no parent, L2 constants point at an L1, and L3 constants point at an L2.
 * Declaration order is also display order within each parent. AppSettingManager uses uuid and
 * isNet to build the upload map and to map cloud keys back through findByUuid. It uses hide to
 * filter the settings page and defValue when resetting values on first setup.
 */
package com.talvatia.pay.saas.setting.constants;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 设置项。三级：L1 大类（设置页第一列）、L2 分组（第二列）、L3 设置项（第三列）。
 * 名称为标题拼音首字母，也是本地保存用的 uuid；defValue 为未设置时的值；
 * hide 的项不在设置页和搜索中显示（由其它界面维护）；isNet 的项属于门店，随云端设置同步。
 */
public enum SettingKey {
    /** 常用设置 */
    L1_CYSZ(null, SettingConst.TYPE_GROUP, "", R.string.sk_l1_cysz, false, false),
    /** 收银界面 */
    L2_SYJM(L1_CYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_syjm, false, false),
    /** 首页现金收款 */
    L3_SYXJSK(L2_SYJM, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_syxjsk, false, false),
    /** 现金收款弹框 */
    L3_XJSKTK(L2_SYJM, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_xjsktk, false, false),
    /** 首页会员按钮 */
    L3_SYHYAN(L2_SYJM, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_syhyan, false, false),
    /** 首页开钱箱按钮 */
    L3_SYKQXAN(L2_SYJM, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_sykqxan, false, false),
    /** 首页扫码收款 */
    L3_SYSMSK(L2_SYJM, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_sysmsk, false, false),
    /** 首页显示打印上一笔 */
    L3_SYXSDYSYB(L2_SYJM, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_syxsdysyb, false, false),
    /** 支付方式显示几列 */
    L3_ZFFSXSJL(L2_SYJM, SettingConst.TYPE_SELECT, "3", R.string.sk_l3_zffsxsjl, false, false),
    /** 主页其他支付 */
    L3_ZYQTZF(L2_SYJM, SettingConst.TYPE_MULTI_SELECT, "", R.string.sk_l3_zyqtzf, false, false),
    /** 结账默认支付方式 */
    L3_JZMRZFFS(L2_SYJM, SettingConst.TYPE_SELECT, "", R.string.sk_l3_jzmrzffs, false, false),
    /** 显示拆单按钮 */
    L3_XSCDAN(L2_SYJM, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_xscdan, false, false),
    /** 副屏显示收款码 */
    L3_FPXSSKM(L2_SYJM, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_fpxsskm, false, false),
    /** 隐藏商户后台菜单 */
    L3_YCSHHTCD(L2_SYJM, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_ycshhtcd, false, false),
    /** 商品分组排列方式 */
    L3_SPFZPLFS(L2_SYJM, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_spfzplfs, false, false),
    /** 经营模式 */
    L3_JYMS_R(L2_SYJM, SettingConst.TYPE_TEXT, "", R.string.sk_l3_jyms_r, true, false),
    /** 收银功能 */
    L2_SYGN(L1_CYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_sygn, false, false),
    /** 启用刷脸支付 */
    L3_QYSLZF(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_qyslzf, false, false),
    /** 规格自动选中 */
    L3_GGZDXZ(L2_SYGN, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_ggzdxz, false, false),
    /** 自动恢复沽清 */
    L3_ZDHFGQ(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_zdhfgq, false, false),
    /** 扫码券自动核销 */
    L3_SMQZDHX(L2_SYGN, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_smqzdhx, false, false),
    /** 自动接单 */
    L3_ZDJD(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_zdjd, false, true),
    /** 桌台选择收银员 */
    L3_ZTXZSYY(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_ztxzsyy, false, false),
    /** 选择收银员输入密码 */
    L3_XZSYYSRMM(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_xzsyysrmm, false, true),
    /** 登录录入备用金 */
    L3_BYJ(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_byj, false, false),
    /** 录入备用金开钱箱 */
    L3_BYJKQX(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_byjkqx, false, false),
    /** 交接班开钱箱现金盘点 */
    L3_JJBKQXJPD(L2_SYGN, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_jjbkqxjpd, false, false),
    /** 货币符号 */
    L3_HBFH(L2_SYGN, SettingConst.TYPE_TEXT, "¥", R.string.sk_l3_hbfh, false, false),
    /** 挂单时输入备注 */
    L3_GDSRBZ(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_gdsrbz, false, true),
    /** 优惠券合并使用 */
    L3_YHQHB(L2_SYGN, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_yhqhb, false, true),
    /** 显示会员优惠页 */
    L3_XSHYYHY(L2_SYGN, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_xshyyhy, false, true),
    /** 登录会员默认优惠类型 */
    L3_DLHYMRYHLX(L2_SYGN, SettingConst.TYPE_SELECT, "", R.string.sk_l3_dlhymryhlx, false, true),
    /** 员工提成设置 */
    L3_YGTCSZ(L2_SYGN, SettingConst.TYPE_SELECT, "", R.string.sk_l3_ygtcsz, false, true),
    /** 抹零设置 */
    L2_MLSZ(L1_CYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_mlsz, false, false),
    /** 抹零方式 */
    L3_MLSZ(L2_MLSZ, SettingConst.TYPE_SELECT, "07", R.string.sk_l3_mlsz, false, true),
    /** 仅现金支付抹零 */
    L3_XJML(L2_MLSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_xjml, false, true),
    /** 支付时抹零 */
    L3_ZFML(L2_MLSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_zfml, false, true),
    /** 含税费抹零 */
    L3_SFML(L2_MLSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_sfml, false, true),
    /** 取餐设置 */
    L2_QCSZ(L1_CYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_qcsz, false, false),
    /** 取餐模式 */
    L3_QCMS(L2_QCSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_qcms, false, true),
    /** 取餐码可跳过 */
    L3_QCMKHL(L2_QCSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_qcmkhl, false, true),
    /** 下单输入就餐人数 */
    L3_XDSRJCRS(L2_QCSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_xdsrjcrs, false, true),
    /** 牌号生成方式 */
    L3_PHSCFS(L2_QCSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_phscfs, false, true),
    /** 牌号生成规则 */
    L3_PHSCGZ(L2_QCSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_phscgz, false, true),
    /** 支付成功弹框提示时间 */
    L3_ZFCGTKTSSJ(L2_QCSZ, SettingConst.TYPE_SELECT, "3", R.string.sk_l3_zfcgtktssj, false, false),
    /** 现金支付成功显示找零时间 */
    L3_XJZFCGXSZLSJ(L2_QCSZ, SettingConst.TYPE_SELECT, "3", R.string.sk_l3_xjzfcgxszlsj, false, false),
    /** 商品设置 */
    L1_SPSZ(null, SettingConst.TYPE_GROUP, "", R.string.sk_l1_spsz, false, false),
    /** 商品显示 */
    L2_SPXS(L1_SPSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_spxs, false, false),
    /** 主页图片显示方式 */
    L3_ZYTPXSFS(L2_SPXS, SettingConst.TYPE_SELECT, "03", R.string.sk_l3_zytpxsfs, false, false),
    /** 商品字体大小 */
    L3_SPZTDX(L2_SPXS, SettingConst.TYPE_NUMBER, "16", R.string.sk_l3_spztdx, false, false),
    /** 商品数量字体大小 */
    L3_SPSLZTDX(L2_SPXS, SettingConst.TYPE_NUMBER, "14", R.string.sk_l3_spslztdx, false, false),
    /** 商品字体加粗 */
    L3_SPZTJC(L2_SPXS, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_spztjc, false, false),
    /** 显示会员价 */
    L3_XSHYJ(L2_SPXS, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_xshyj, false, false),
    /** 显示规格类型 */
    L3_XSGGLX(L2_SPXS, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_xsgglx, false, false),
    /** 左侧购物车宽度百分比 */
    L3_ZCKD(L2_SPXS, SettingConst.TYPE_NUMBER, "45", R.string.sk_l3_zckd, false, false),
    /** 点击商品模式 */
    L3_DJSPMS(L2_SPXS, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_djspms, false, false),
    /** 搜索商品延迟毫秒 */
    L3_SSYCSJ(L2_SPXS, SettingConst.TYPE_NUMBER, "500", R.string.sk_l3_ssycsj, false, false),
    /** 隐藏临时商品上次信息 */
    L3_YCLSSPXX(L2_SPXS, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_yclsspxx, false, false),
    /** 搜索商品键盘类型 */
    L3_SSSPJPLX(L2_SPXS, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_ssspjplx, false, false),
    /** 称重设置 */
    L2_CZSZ(L1_SPSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_czsz, false, false),
    /** 首页显示称重 */
    L3_SYXSCZ(L2_CZSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_syxscz, false, false),
    /** 主页称重单位 */
    L3_ZYCZDW(L2_CZSZ, SettingConst.TYPE_SELECT, "kg", R.string.sk_l3_zyczdw, false, false),
    /** 开启自动皮重 */
    L3_KQZDPZ(L2_CZSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_kqzdpz, false, false),
    /** 自动皮重值 */
    L3_ZDPZZ(L2_CZSZ, SettingConst.TYPE_NUMBER, "0", R.string.sk_l3_zdpzz, false, false),
    /** 皮重一 */
    L3_PZYI(L2_CZSZ, SettingConst.TYPE_NUMBER, "0", R.string.sk_l3_pzyi, false, false),
    /** 皮重二 */
    L3_PZER(L2_CZSZ, SettingConst.TYPE_NUMBER, "0", R.string.sk_l3_pzer, false, false),
    /** 皮重三 */
    L3_PZSAN(L2_CZSZ, SettingConst.TYPE_NUMBER, "0", R.string.sk_l3_pzsan, false, false),
    /** 称重稳定自动关闭 */
    L3_CZWDZDGB(L2_CZSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_czwdzdgb, false, false),
    /** 桌台设置 */
    L1_ZTSZ(null, SettingConst.TYPE_GROUP, "", R.string.sk_l1_ztsz, false, false),
    /** 桌台显示 */
    L2_ZTXS(L1_ZTSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_ztxs, false, false),
    /** 桌台每行显示数量 */
    L3_ZTMHXSSL(L2_ZTXS, SettingConst.TYPE_NUMBER, "6", R.string.sk_l3_ztmhxssl, false, false),
    /** 桌台预订锁定时间（前） */
    L3_ZTYDGLSJQ(L2_ZTXS, SettingConst.TYPE_SELECT, "60", R.string.sk_l3_ztydglsjq, false, true),
    /** 桌台预订锁定时间（后） */
    L3_ZTYDGLSJH(L2_ZTXS, SettingConst.TYPE_SELECT, "60", R.string.sk_l3_ztydglsjh, false, true),
    /** 就餐时长管理 */
    L3_JCSCGL(L2_ZTXS, SettingConst.TYPE_DATA, "", R.string.sk_l3_jcscgl, false, true),
    /** 区域隐藏 */
    L3_QYYC(L2_ZTXS, SettingConst.TYPE_DATA_SELECT, "", R.string.sk_l3_qyyc, false, false),
    /** 押金设置 */
    L2_YJSZ(L1_ZTSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_yjsz, false, false),
    /** 押金形式 */
    L3_SZYJXX(L2_YJSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_szyjxx, false, true),
    /** 押金列表 */
    L3_YJLB(L2_YJSZ, SettingConst.TYPE_DATA, "", R.string.sk_l3_yjlb, false, true),
    /** 押金退款后打印小票 */
    L3_YJTKHSFDYXP(L2_YJSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_yjtkhsfdyxp, false, false),
    /** 打印设置 */
    L1_DYSZ(null, SettingConst.TYPE_GROUP, "", R.string.sk_l1_dysz, false, false),
    /** 小票信息设置 */
    L2_XPXXSZ(L1_DYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_xpxxsz, false, false),
    /** 结账单会员打印设置 */
    L3_JZDHYDYSZ(L2_XPXXSZ, SettingConst.TYPE_SELECT, "", R.string.sk_l3_jzdhydysz, false, false),
    /** 打印纸张宽度 */
    L3_DYZZKD(L2_XPXXSZ, SettingConst.TYPE_SELECT, "80", R.string.sk_l3_dyzzkd, false, false),
    /** 外卖打印纸张宽度 */
    L3_WMDYZZKD(L2_XPXXSZ, SettingConst.TYPE_SELECT, "80", R.string.sk_l3_wmdyzzkd, false, false),
    /** 打印文字编码 */
    L3_DYWZBM(L2_XPXXSZ, SettingConst.TYPE_SELECT, "GBK", R.string.sk_l3_dywzbm, false, false),
    /** 团购券支付方式显示规则 */
    L3_TGQZFFSXSGZ(L2_XPXXSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_tgqzffsxsgz, false, false),
    /** 结账单打印商品分组小计 */
    L3_JZDYJDSPFZXJ(L2_XPXXSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_jzdyjdspfzxj, false, false),
    /** 小票优惠券显示名称 */
    L3_XPYHQXSLX(L2_XPXXSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_xpyhqxslx, false, false),
    /** 商品名称打印为图片 */
    L3_DYSPMCTP(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_dyspmctp, false, false),
    /** 单位前打印分隔符 */
    L3_DWFGF(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_dwfgf, false, false),
    /** 打印套餐明细 */
    L3_DYTCMX(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_dytcmx, false, false),
    /** 打印套餐子项分组 */
    L3_DYTCZXFZ(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_dytczxfz, false, false),
    /** 打印套餐子项数量 */
    L3_DYTCZXSL(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_dytczxsl, false, false),
    /** 结账默认打印小票 */
    L3_JZDYXP(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_jzdyxp, false, false),
    /** 标准商品结账打印小票 */
    L3_BZSPJZDY(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_bzspjzdy, false, false),
    /** 档口小票使用云模板 */
    L3_DKXPYMB(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_dkxpymb, false, false),
    /** 取酒打印小票 */
    L3_QJDYXP(L2_XPXXSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_qjdyxp, false, false),
    /** 后厨打印设置 */
    L2_HCDYSZ(L1_DYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_hcdysz, false, false),
    /** 后厨打印套餐明细 */
    L3_HCDYTCMX(L2_HCDYSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_hcdytcmx, false, false),
    /** 后厨打印套餐全称 */
    L3_HCDYQC(L2_HCDYSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_hcdyqc, false, false),
    /** 退菜打印后厨单 */
    L3_TCDYHCD(L2_HCDYSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_tcdyhcd, false, false),
    /** 退菜打印客户单 */
    L3_TCDYKHD(L2_HCDYSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_tcdykhd, false, false),
    /** 转菜打印后厨单 */
    L3_ZCDYHCD(L2_HCDYSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_zcdyhcd, false, false),
    /** 转菜打印客户单 */
    L3_ZCDYKHD(L2_HCDYSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_zcdykhd, false, false),
    /** 转台打印后厨单 */
    L3_ZTDYHCD(L2_HCDYSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_ztdyhcd, false, false),
    /** 转台打印客户单 */
    L3_ZTDYKHD(L2_HCDYSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_ztdykhd, false, false),
    /** 后厨打印顺序设置 */
    L3_HCDYSXSZ(L2_HCDYSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_hcdysxsz, false, false),
    /** 打印机展示方式设置 */
    L3_DYJZSFSSZ(L2_HCDYSZ, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_dyjzsfssz, false, false),
    /** 制作出杯小票打印机 */
    L3_ZZCBXPDYJ(L2_HCDYSZ, SettingConst.TYPE_DATA_SELECT, "", R.string.sk_l3_zzcbxpdyj, false, false),
    /** KDS打印标签 */
    L3_KDSDYBQ(L2_HCDYSZ, SettingConst.TYPE_SELECT, "01", R.string.sk_l3_kdsdybq, false, false),
    /** 客单打印设置 */
    L2_KDDYSZ(L1_DYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_kddysz, false, false),
    /** 小票语言设置 */
    L3_XPYYSZ(L2_KDDYSZ, SettingConst.TYPE_SELECT, "", R.string.sk_l3_xpyysz, false, false),
    /** 小票副语言设置 */
    L3_XPFYYSZ(L2_KDDYSZ, SettingConst.TYPE_SELECT, "", R.string.sk_l3_xpfyysz, false, false),
    /** 客单语言设置 */
    L3_KDYYSZ(L2_KDDYSZ, SettingConst.TYPE_SELECT, "", R.string.sk_l3_kdyysz, false, false),
    /** 客单副语言设置 */
    L3_KDFYYSZ(L2_KDDYSZ, SettingConst.TYPE_SELECT, "", R.string.sk_l3_kdfyysz, false, false),
    /** 后厨语言设置 */
    L3_HCYYSZ(L2_KDDYSZ, SettingConst.TYPE_SELECT, "", R.string.sk_l3_hcyysz, false, false),
    /** 后厨副语言设置 */
    L3_HCFYYSZ(L2_KDDYSZ, SettingConst.TYPE_SELECT, "", R.string.sk_l3_hcfyysz, false, false),
    /** 商品副语言设置 */
    L3_SPFYYSZ(L2_KDDYSZ, SettingConst.TYPE_SELECT, "", R.string.sk_l3_spfyysz, false, false),
    /** 打印张数 */
    L2_DYZS(L1_DYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_dyzs, false, false),
    /** 收银机订单打印张数 */
    L3_SYJDDDYZS(L2_DYZS, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_syjdddyzs, false, false),
    /** 小程序订单打印张数 */
    L3_XCXDDDYZS(L2_DYZS, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_xcxdddyzs, false, false),
    /** 外卖订单打印张数 */
    L3_WMDDDYZS(L2_DYZS, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_wmdddyzs, false, false),
    /** 快速收银打印张数 */
    L3_KSSYDYZS(L2_DYZS, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_kssydyzs, false, false),
    /** 台卡支付打印张数 */
    L3_TKZFDYZS(L2_DYZS, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_tkzfdyzs, false, false),
    /** 收银机充值打印张数 */
    L3_SYJCZDYZS(L2_DYZS, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_syjczdyzs, false, false),
    /** 其它渠道充值打印张数 */
    L3_QTQDCZDYZS(L2_DYZS, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_qtqdczdyzs, false, false),
    /** 自助机订单打印张数 */
    L3_ZZJDDDYZS(L2_DYZS, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_zzjdddyzs, false, false),
    /** 入库单打印张数 */
    L3_RKDDYZS(L2_DYZS, SettingConst.TYPE_NUMBER, "1", R.string.sk_l3_rkddyzs, false, false),
    /** 标签打印设置 */
    L2_BQDYSZ(L1_DYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_bqdysz, false, false),
    /** 标签打印张数 */
    L3_BQDYZS(L2_BQDYSZ, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_bqdyzs, false, false),
    /** 标签打印方向 */
    L3_BQDYFX(L2_BQDYSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_bqdyfx, false, false),
    /** 标签按订单类型打印 */
    L3_BQADDLXDY(L2_BQDYSZ, SettingConst.TYPE_MULTI_SELECT, "3,4,5", R.string.sk_l3_bqaddlxdy, false, false),
    /** 票据文字设置 */
    L2_PJWZSZ(L1_DYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_pjwzsz, false, false),
    /** 小票头部文字 */
    L3_XPTBWZ(L2_PJWZSZ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_xptbwz, false, false),
    /** 小票尾部文字 */
    L3_XPWBWZ(L2_PJWZSZ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_xpwbwz, false, false),
    /** 打印机 */
    L2_DYJ(L1_DYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_dyj, false, false),
    /** 小票打印机 */
    L3_XPDYJ(L2_DYJ, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_xpdyj, false, false),
    /** 网络打印机 */
    L3_WLDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_wldyj, true, false),
    /** USB打印机 */
    L3_USBDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_usbdyj, true, false),
    /** 蓝牙打印机 */
    L3_BLDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_bldyj, true, false),
    /** 打印机厂家 */
    L3_DYJCJ(L2_DYJ, SettingConst.TYPE_TEXT, "00", R.string.sk_l3_dyjcj, true, false),
    /** 外卖小票打印机 */
    L3_WMXPDYJ(L2_DYJ, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_wmxpdyj, false, false),
    /** 外卖网络打印机 */
    L3_WMWLDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_wmwldyj, true, false),
    /** 外卖USB打印机 */
    L3_WMUSBDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_wmusbdyj, true, false),
    /** 外卖打印机厂家 */
    L3_WMDYJCJ(L2_DYJ, SettingConst.TYPE_TEXT, "00", R.string.sk_l3_wmdyjcj, true, false),
    /** 网单小票打印机 */
    L3_WDXPDYJ(L2_DYJ, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_wdxpdyj, false, false),
    /** 网单网络打印机 */
    L3_WDWLDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_wdwldyj, true, false),
    /** 网单USB打印机 */
    L3_WDUSBDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_wdusbdyj, true, false),
    /** 网单打印机厂家 */
    L3_WDDYJCJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_wddyjcj, true, false),
    /** 排队单小票打印机 */
    L3_PDDXPDYJ(L2_DYJ, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_pddxpdyj, false, false),
    /** 排队单网络打印机 */
    L3_PDDWLDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_pddwldyj, true, false),
    /** 标签打印机 */
    L3_BQDYJ(L2_DYJ, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_bqdyj, false, false),
    /** 网络标签机 */
    L3_WLBQJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_wlbqj, true, false),
    /** USB标签机 */
    L3_USBBQJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_usbbqj, true, false),
    /** 蓝牙标签机 */
    L3_BLBQJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_blbqj, true, false),
    /** 标签打印机厂家 */
    L3_BQDYJCJ(L2_DYJ, SettingConst.TYPE_TEXT, "00", R.string.sk_l3_bqdyjcj, true, false),
    /** 价签打印机 */
    L3_JPDYJ(L2_DYJ, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_jpdyj, false, false),
    /** USB价签打印机 */
    L3_USBJQDYJ(L2_DYJ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_usbjqdyj, true, false),
    /** 价签打印机厂家 */
    L3_JQDYJCJ(L2_DYJ, SettingConst.TYPE_TEXT, "00", R.string.sk_l3_jqdyjcj, true, false),
    /** 使用新版云打印 */
    L3_SYXYDY(L2_DYJ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_syxydy, true, true),
    /** 网络打印机检测模式 */
    L3_WLDYJJCMS(L2_DYJ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_wldyjjcms, false, false),
    /** 外设设置 */
    L1_WSSZ(null, SettingConst.TYPE_GROUP, "", R.string.sk_l1_wssz, false, false),
    /** 外设设备 */
    L2_WSSB(L1_WSSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_wssb, false, false),
    /** 电子秤 */
    L3_DZC(L2_WSSB, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_dzc, false, false),
    /** USB电子秤 */
    L3_USBDZC(L2_WSSB, SettingConst.TYPE_TEXT, "", R.string.sk_l3_usbdzc, true, false),
    /** 条码秤 */
    L3_TMC(L2_WSSB, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_tmc, false, false),
    /** 网络条码秤 */
    L3_WLTMC(L2_WSSB, SettingConst.TYPE_TEXT, "", R.string.sk_l3_wltmc, true, false),
    /** 智能餐盘 */
    L3_ZNCP(L2_WSSB, SettingConst.TYPE_DEVICE, "-1", R.string.sk_l3_zncp, false, false),
    /** 开启智能餐盘 */
    L3_KQZNCP(L2_WSSB, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_kqzncp, false, false),
    /** USB智能餐盘 */
    L3_USBZNCP(L2_WSSB, SettingConst.TYPE_TEXT, "", R.string.sk_l3_usbzncp, true, false),
    /** 客显屏 */
    L3_ZDSMKXP(L2_WSSB, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_zdsmkxp, false, false),
    /** 客显屏端口 */
    L3_KXPDK(L2_WSSB, SettingConst.TYPE_TEXT, "", R.string.sk_l3_kxpdk, true, false),
    /** 客显屏波特率 */
    L3_KXPBTL(L2_WSSB, SettingConst.TYPE_NUMBER, "2400", R.string.sk_l3_kxpbtl, true, false),
    /** NFC读取卡ID */
    L3_NFCDQKID(L2_WSSB, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_nfcdqkid, false, false),
    /** NFC读取卡号数字 */
    L3_NFCDQKIDSZ(L2_WSSB, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_nfcdqkidsz, false, false),
    /** 读卡器扇区 */
    L3_DKQSQ(L2_WSSB, SettingConst.TYPE_SELECT, "4", R.string.sk_l3_dkqsq, false, false),
    /** AI识别商品 */
    L3_AISBSP(L2_WSSB, SettingConst.TYPE_TEXT, "", R.string.sk_l3_aisbsp, true, false),
    /** 开启AI识别商品 */
    L3_KQAISBSP(L2_WSSB, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_kqaisbsp, false, false),
    /** 副屏设置 */
    L2_FPSZ(L1_WSSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_fpsz, false, false),
    /** 启用副屏 */
    L3_QYFP(L2_FPSZ, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_qyfp, false, false),
    /** 副屏选择小费 */
    L3_FPXZXF(L2_FPSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_fpxzxf, false, false),
    /** 副屏选择小票类型 */
    L3_FPXZXPLX(L2_FPSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_fpxzxplx, false, false),
    /** 叫号屏设置 */
    L2_JHPSZ(L1_WSSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_jhpsz, false, false),
    /** 叫号屏只显示堂食订单 */
    L3_JHBTS(L2_JHPSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_jhbts, false, false),
    /** 叫号屏只显示收银订单 */
    L3_JHBSYY(L2_JHPSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_jhbsyy, false, false),
    /** 叫号屏包含送餐订单 */
    L3_JHBSCD(L2_JHPSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_jhbscd, false, false),
    /** 叫号屏语音兼容模式 */
    L3_JHBJRMS(L2_JHPSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_jhbjrms, false, false),
    /** 叫号屏语言设置 */
    L3_JHBYYSZ(L2_JHPSZ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_jhbyysz, false, false),
    /** 叫号屏取餐标题 */
    L3_JHBQCBT(L2_JHPSZ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_jhbqcbt, false, false),
    /** 叫号屏制作标题 */
    L3_JHBZZBT(L2_JHPSZ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_jhbzzbt, false, false),
    /** 叫号屏刷新频率（秒） */
    L3_JHBPL(L2_JHPSZ, SettingConst.TYPE_NUMBER, "0", R.string.sk_l3_jhbpl, false, false),
    /** 叫号屏取餐保留时间（分钟） */
    L3_JHBQCBLSJ(L2_JHPSZ, SettingConst.TYPE_NUMBER, "10", R.string.sk_l3_jhbqcblsj, false, false),
    /** 语音设置 */
    L1_YYSZ(null, SettingConst.TYPE_GROUP, "", R.string.sk_l1_yysz, false, false),
    /** 语音播报 */
    L2_YYBB(L1_YYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_yybb, false, false),
    /** 语音包选择 */
    L3_YYBXZ(L2_YYBB, SettingConst.TYPE_SELECT, "", R.string.sk_l3_yybxz, false, false),
    /** 收款语音播报 */
    L3_SKYYBB(L2_YYBB, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_skyybb, false, false),
    /** 新订单语音播报 */
    L3_XDDYYBB(L2_YYBB, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_xddyybb, false, false),
    /** PAD订单语音播报 */
    L3_PADDDYYBB(L2_YYBB, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_padddyybb, false, false),
    /** 台卡订单语音播报 */
    L3_TKDDYYBB(L2_YYBB, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_tkddyybb, false, false),
    /** 无网络语音提示 */
    L3_WWLYYTS(L2_YYBB, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_wwlyyts, false, false),
    /** 扫码条码语音提示 */
    L3_SMTMYYTS(L2_YYBB, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_smtmyyts, false, false),
    /** 扫码无商品语音提示 */
    L3_WSPYYTS(L2_YYBB, SettingConst.TYPE_SWITCH, "true", R.string.sk_l3_wspyyts, false, false),
    /** 收款语音播报次数 */
    L3_YYBBCS(L2_YYBB, SettingConst.TYPE_NUMBER, "1", R.string.sk_l3_yybbcs, false, false),
    /** 呼叫设置 */
    L2_HJSZ(L1_YYSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_hjsz, false, false),
    /** 呼叫语音取餐设置 */
    L3_HJYYQCSZ(L2_HJSZ, SettingConst.TYPE_SELECT, "0", R.string.sk_l3_hjyyqcsz, false, false),
    /** 呼叫语音取餐次数 */
    L3_HJYYQCCS(L2_HJSZ, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_hjyyqccs, false, false),
    /** 顾客呼叫服务播报次数 */
    L3_GKHJFWBBCS(L2_HJSZ, SettingConst.TYPE_SELECT, "1", R.string.sk_l3_gkhjfwbbcs, false, false),
    /** 自动呼叫加前缀 */
    L3_ZDHJQZ(L2_HJSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_zdhjqz, false, false),
    /** 自动呼叫内容 */
    L3_ZDHJNR(L2_HJSZ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_zdhjnr, false, false),
    /** 其它设置 */
    L1_QTSZ(null, SettingConst.TYPE_GROUP, "", R.string.sk_l1_qtsz, false, false),
    /** 背景图设置 */
    L2_BJTSZ(L1_QTSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_bjtsz, false, false),
    /** 背景图 */
    L3_BJT(L2_BJTSZ, SettingConst.TYPE_TEXT, "", R.string.sk_l3_bjt, true, false),
    /** 存酒设置 */
    L2_CJSZ(L1_QTSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_cjsz, false, false),
    /** 存酒取物需要验证码 */
    L3_CJQWXYYZM(L2_CJSZ, SettingConst.TYPE_SWITCH, "false", R.string.sk_l3_cjqwxyyzm, false, true),
    /** 账号详情 */
    L2_ZHXQ(L1_QTSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_zhxq, false, false),
    /** 关于我们 */
    L2_GYWM(L1_QTSZ, SettingConst.TYPE_GROUP, "", R.string.sk_l2_gywm, false, false);

    /**
     * Equal to the constant name. It is the key in local storage and in the cloud map. Renaming a
     * constant changes its uuid, so stored or cloud entries under the old name are no longer
     * found: findByUuid returns null and applyNetSetting skips them.
     */
    public final String uuid;
    /**
     * 拼音首字母（即枚举名），设置页搜索和判断级别用
     */
    public final String pinyin;
    /**
     * Null only for L1 constants. A parent must be declared above its children, because an enum
     * constant's arguments cannot name a constant declared later (an illegal forward reference).
     */
    public final SettingKey parentKey;
    /**
     * SettingConst.TYPE_*
     */
    public final int dataType;
    /**
     * Always a string, whatever the type. Switches use "true" or "false", numbers use digit
     * strings, multi-selects use a comma list such as "3,4,5", device items use "-1", and groups
     * use "". AppSettingManager.firstAppSetting copies it into the item's value for local,
     * visible, non-device, non-group items.
     */
    public final String defValue;
    /**
     * True for detail items such as the network, USB and Bluetooth printer entries under L2_DYJ,
     * and for L3_JYMS_R, L3_BJT and L3_SYXYDY. filterShowList leaves these out and firstAppSetting
     * never resets them, so only other screens change them.
     */
    public final boolean hide;
    /**
     * True items are uploaded by AppSettingManager and are the only ones accepted from the cloud.
     * They are also skipped by firstAppSetting. For example, L3_SYXYDY is both hidden and net: it
     * is off the settings page but still synced, and SettingConst.isUseNewCloudPrint reads it.
     */
    public final boolean isNet;
    /**
     * Kept so refreshTitle can look up the text again after a language switch.
     */
    private final int titleRes;
    /**
     * 当前语言的标题，切换语言后由 refreshTitle 更新
     */
    public String title;

    SettingKey(SettingKey parentKey, int dataType, String defValue, int titleRes, boolean hide, boolean isNet) {
        // uuid and pinyin are both taken from name(), so the two always match.
        this.uuid = name();
        this.pinyin = name();
        this.parentKey = parentKey;
        this.dataType = dataType;
        this.defValue = defValue;
        this.titleRes = titleRes;
        this.hide = hide;
        this.isNet = isNet;
        // The title is resolved while the enum class initializes, in whatever language I18nUtils
        // reports at that moment, so I18nUtils must be able to resolve strings before SettingKey
        // is first used. Later language changes need refreshTitle.
        this.title = I18nUtils.getString(titleRes);
    }

    /**
     * 按当前语言重新读取所有标题
     */
    public static void refreshTitle() {
        // Titles are replaced in place on the shared constants, so every holder of a SettingKey
        // sees the new text at once. AppSettingManager.updateListData calls this before rebuilding
        // option lists.
        for (SettingKey key : values()) {
            key.title = I18nUtils.getString(key.titleRes);
        }
    }

    /**
     * 按 uuid 查找，没有时为 null
     */
    public static SettingKey findByUuid(String uuid) {
        // Linear scan over all constants. For example, "L3_ZDJD" returns L3_ZDJD, which is net, so
        // applyNetSetting accepts it. "L3_SPZTDX" is also found, but it is local, so the cloud
        // value is ignored.
        for (SettingKey key : values()) {
            if (key.uuid.equals(uuid)) {
                return key;
            }
        }
        // Reached for an unknown name, and also for null, since uuid.equals(null) is false for
        // every constant.
        return null;
    }
}
