/*
 * Fills the option maps of select-type settings: each SelectItem's dataArray maps a stored value
 * to the label shown for it, and the SettingKey picks which options apply. onSettingInitSelectList
 * is the listener entry point that runs initSelectData for each item whose data type lies in the
 * select range. shopSyncInit runs it again after remote settings arrive, for the desk-area list
 * and the pay-type list. Most cases only put entries, so running a case again overwrites the same
 * keys. The area, printer and pay-type cases clear the map first so that removed records
 * disappear. Labels come from I18nUtils and follow the language in effect when the call runs.
 */
package com.talvatia.pay.saas.setting;

import android.text.TextUtils;

import com.talvatia.pay.saas.ConfigConst;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.SelectItem;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.setting.listener.SettingListener;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 设置接口的具体实现
 */
public final class SettingInterfaceImpl implements SettingListener {

    /**
     * The cast assumes every item whose dataType is in the select range really is a SelectItem. An
     * item of another class with such a type would throw ClassCastException, and the loop would
     * stop at that point.
     */
    @Override
    public void onSettingInitSelectList(List<TextItem> items) {
        for (TextItem it : items) {
            // The bounds check is inclusive at both ends, so any type constant numerically between
            // TYPE_SELECT and TYPE_DATA_SELECT counts as a select item.
            int dataType = it.settingKey.dataType;
            //初始化下拉框数据
            if (dataType >= SettingConst.TYPE_SELECT && dataType <= SettingConst.TYPE_DATA_SELECT) {
                initSelectData((SelectItem) it);
            }
        }
    }

    /**
     * 初始化下拉选中数据
     */
    public static void initSelectData(SelectItem selectItem) {
        // Used only by the print-copies group below.
        int size;
        SettingKey key = selectItem.settingKey;
        // Keys without a case here fall out of the switch with their dataArray left exactly as it
        // was.
        switch (key) {
            case L3_ZYTPXSFS:
                // The stored values come from the ProductPicType enum keys, not from literals, so
                // they stay equal to that enum's keys.
                selectItem.dataArray.put(ProductConst.ProductPicType.NONE.getKey(), I18nUtils.getString(R.string.wu_tu));
                selectItem.dataArray.put(ProductConst.ProductPicType.SMALL.getKey(), I18nUtils.getString(R.string.xiao_tu));
                selectItem.dataArray.put(ProductConst.ProductPicType.BIG.getKey(), I18nUtils.getString(R.string.da_tu));
                break;
            case L3_SPFZPLFS:
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.heng_xiang_pai_lie));
                selectItem.dataArray.put("2", I18nUtils.getString(R.string.shu_xiang_pai_lie));
                break;
            case L3_DJSPMS:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.zheng_chang_mo_shi));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.kuai_su_mo_shi));
                break;
            case L3_JJBKQXJPD:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.cash_inventory_mode_disabled));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.cash_inventory_mode_denomination));
                selectItem.dataArray.put("2", I18nUtils.getString(R.string.cash_inventory_mode_total_only));
                break;
            case L3_QCMS:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.zi_dong_sheng_cheng_pai_hao));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.shou_dong_shu_ru_pai_hao));
                // Value "2" is never offered. "3" is added only when SettingConst.isRetailApp is
                // false, so the retail build shows two options.
                if (!SettingConst.isRetailApp) {
                    //非零售版增加"桌台号取餐"选项
                    selectItem.dataArray.put("3", I18nUtils.getString(R.string.zhuo_tai_hao_qu_can));
                }
                break;
            case L3_JZMRZFFS:
                selectItem.dataArray.put("scte", I18nUtils.getString(R.string.sao_ma_zhi_fu));
                selectItem.dataArray.put("CASH", I18nUtils.getString(R.string.xian_jin_zhi_fu));
                selectItem.dataArray.put("YFK", I18nUtils.getString(R.string.vip_member_pay));
                break;
            case L3_HJYYQCSZ:
                selectItem.dataArray.put("3", I18nUtils.getString(R.string.qing_xxhao_dao_qian_tai_qu_can));
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.qing_xxhao_dao_shou_yin_tai_qu_can));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.qing_xxhao_dao_qu_can_kou_qu_can));
                selectItem.dataArray.put("2", I18nUtils.getString(R.string.qing_xxhao_qu_can));
                selectItem.dataArray.put("4", I18nUtils.getString(R.string.xxhao_dqing_qu_can));
                break;
            case L3_HJYYQCCS:
            case L3_GKHJFWBBCS:
                selectItem.dataArray.put("3", I18nUtils.getString(R.string.sanci));
                selectItem.dataArray.put("2", I18nUtils.getString(R.string.erci));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.yici));
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.bu_hu_jiao));
                break;
            case L3_JZDHYDYSZ:
                selectItem.dataArray.put("", I18nUtils.getString(R.string.hui_yuan_he_fei_hui_yuan_jun_da_yin));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.jin_hui_yuan_da_yin));
                selectItem.dataArray.put("2", I18nUtils.getString(R.string.jin_fei_hui_yuan_da_yin));
                break;
            case L3_YGTCSZ:
                selectItem.dataArray.put("", I18nUtils.getString(R.string.wei_she_zhi));
                selectItem.dataArray.put("01", I18nUtils.getString(R.string.shou_yin_yuan_mo_shi));
                selectItem.dataArray.put("02", I18nUtils.getString(R.string.dao_gou_mo_shi));
                break;
            case L3_YYBXZ:
                selectItem.dataArray.put("", I18nUtils.getString(R.string.pu_tong_hua));//等于空说明没有方言
                // The dialect entries are added only when OTHER_LANGUAGE_APP_LIST does not contain
                // that package name.
                if (!ConfigConst.OTHER_LANGUAGE_APP_LIST.contains("com.mxls.pay.saas")) {
                    selectItem.dataArray.put("yueyu_sound", I18nUtils.getString(R.string.yue_yu));
                    selectItem.dataArray.put("shanxi_sound", I18nUtils.getString(R.string.shan_xi_hua));
                    selectItem.dataArray.put("shanghai_sound", I18nUtils.getString(R.string.shang_hai_hua));
                    selectItem.dataArray.put("chengdou_sound", I18nUtils.getString(R.string.cheng_dou_hua));
                    selectItem.dataArray.put("dongbei_sound", I18nUtils.getString(R.string.dong_bei_hua));
                    selectItem.dataArray.put("sup_sound", I18nUtils.getString(R.string.pu_tong_hua_1));
                }
                if (SettingConst.isChangeLanguage) {//可切换语言时增加粤语、英语和日语
                    // If both blocks run, "yueyu_sound" is put twice with the same label, and the
                    // map keeps the single later entry.
                    selectItem.dataArray.put("yueyu_sound", I18nUtils.getString(R.string.yue_yu));
                    selectItem.dataArray.put("en_sound", I18nUtils.getString(R.string.ying_yu));
                    selectItem.dataArray.put("jp_sound", I18nUtils.getString(R.string.ri_ben_hua));
                }
                break;
            case L3_SYJDDDYZS:
            case L3_XCXDDDYZS:
            case L3_WMDDDYZS:
            case L3_KSSYDYZS:
            case L3_BQDYZS:
            case L3_TKZFDYZS:
            case L3_SYJCZDYZS:
            case L3_QTQDCZDYZS:
            case L3_ZZJDDDYZS:
                // The loop bound is inclusive, so size 3 yields keys "0", "1", "2" and "3", each
                // shown as its own label.
                size = 3;
                for (int i = 0; i <= size; i++) {
                    selectItem.dataArray.put(i + "", i + "");
                }
                break;
            case L3_WMDYZZKD:
            case L3_DYZZKD:
                selectItem.dataArray.put("58", I18nUtils.getString(R.string.kuan_du_fwuba));
                selectItem.dataArray.put("76", I18nUtils.getString(R.string.kuan_du_fqiliu));
                selectItem.dataArray.put("72", I18nUtils.getString(R.string.kuan_du_fqier));
                selectItem.dataArray.put("80", I18nUtils.getString(R.string.kuan_du_fbaling));
                break;
            case L3_MLSZ:
                selectItem.dataArray.put("07", I18nUtils.getString(R.string.bu_mo_ling));
                selectItem.dataArray.put("01", I18nUtils.getString(R.string.si_she_wu_ru_dao_yuan));
                selectItem.dataArray.put("05", I18nUtils.getString(R.string.si_she_wu_ru_dao_jiao));
                selectItem.dataArray.put("10", I18nUtils.getString(R.string.mo_ling_dao_wu_fen));
                selectItem.dataArray.put("03", I18nUtils.getString(R.string.mo_ling_dao_jiao));
                selectItem.dataArray.put("08", I18nUtils.getString(R.string.mo_ling_dao_wu_jiao));
                selectItem.dataArray.put("00", I18nUtils.getString(R.string.mo_ling_dao_yuan));
                selectItem.dataArray.put("02", I18nUtils.getString(R.string.jin_wei_dao_yuan));
                selectItem.dataArray.put("04", I18nUtils.getString(R.string.jin_wei_dao_jiao));
                selectItem.dataArray.put("06", I18nUtils.getString(R.string.bao_liu_dao_shi_yuan));
                //isCountryID 或 isCountryVN 时额外支持到百位和千位的处理方式
                if (SettingConst.isCountryID || SettingConst.isCountryVN) {
                    selectItem.dataArray.put("11", I18nUtils.getString(R.string.si_she_wu_ru_dao_bai));
                    selectItem.dataArray.put("12", I18nUtils.getString(R.string.xiang_shang_jin_wei_dao_bai));
                    selectItem.dataArray.put("13", I18nUtils.getString(R.string.xiang_xia_she_wei_dao_bai));
                    selectItem.dataArray.put("14", I18nUtils.getString(R.string.si_she_wu_ru_dao_qian));
                    selectItem.dataArray.put("15", I18nUtils.getString(R.string.jin_wei_dao_qian));
                    selectItem.dataArray.put("16", I18nUtils.getString(R.string.mo_ling_dao_qian));
                }
                break;
            case L3_ZFCGTKTSSJ:
            case L3_XJZFCGXSZLSJ:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.bu_dan_kuang));//不弹框
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.yimiao));
                selectItem.dataArray.put("2", I18nUtils.getString(R.string.ermiao));
                selectItem.dataArray.put("3", I18nUtils.getString(R.string.sanmiao));
                selectItem.dataArray.put("5", I18nUtils.getString(R.string.wumiao));
                selectItem.dataArray.put("10", I18nUtils.getString(R.string.yilingmiao));
                selectItem.dataArray.put("9999", I18nUtils.getString(R.string.bu_zi_dong_guan_bi_dan_kuang));//不自动关闭弹框
                break;
            case L3_DKQSQ:
                // Each index i from 0 to 63 is split into sector i / 4 and block i % 4. For
                // example, i = 13 gives sector 3, block 1, and the label "3" + sector text + "1" +
                // block text + " [13]".
                int number = 64;
                int sector, block;
                for (int i = 0; i < number; i++) {
                    sector = i / 4;
                    block = i % 4;
                    selectItem.dataArray.put(i + "", sector + I18nUtils.getString(R.string.shan_qu) + block + I18nUtils.getString(R.string.kuai) + " [" + i + "]");
                }
                break;
            case L3_ZYQTZF:
                // The limit is set before the options are loaded. updatePayList then clears any
                // previous entries and rebuilds them from the current pay types.
                selectItem.selectMax = 2;//最多同时选择个数
                updatePayList(selectItem);
                break;
            case L3_PHSCFS:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.shun_xu_sheng_cheng_pai_hao));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.luan_xu_sheng_cheng_pai_hao));
                break;
            case L3_PHSCGZ:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.gu_ding_jian_ge_shu));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.sui_ji_jian_ge_shu));
                break;
            case L3_DYJZSFSSZ:
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.he_bing_zhan_shi));
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.ping_pu_zhan_shi));
                break;
            case L3_SZYJXX:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.gu_ding_ya_jin));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.zi_ding_yi_ya_jin));
                break;
            case L3_ZTYDGLSJQ:
            case L3_ZTYDGLSJH:
                selectItem.dataArray.put("30", I18nUtils.getString(R.string.lingwuxiao_shi));
                selectItem.dataArray.put("60", I18nUtils.getString(R.string.yixiao_shi));
                selectItem.dataArray.put("120", I18nUtils.getString(R.string.erxiao_shi));
                selectItem.dataArray.put("180", I18nUtils.getString(R.string.sanxiao_shi));
                selectItem.dataArray.put("300", I18nUtils.getString(R.string.wuxiao_shi));
                selectItem.dataArray.put("360", I18nUtils.getString(R.string.liuxiao_shi));
                selectItem.dataArray.put("720", I18nUtils.getString(R.string.yierxiao_shi));
                break;
            case L3_BQDYFX:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.zheng_xiang_da_yin));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.fan_xiang_da_yin));
                selectItem.dataArray.put("2", I18nUtils.getString(R.string.heng_xiang_da_yin_zuo));
                selectItem.dataArray.put("3", I18nUtils.getString(R.string.heng_xiang_da_yin_you));
                break;
            case L3_BQADDLXDY:
                selectItem.dataArray.put("3", I18nUtils.getString(R.string.tang_shi));
                selectItem.dataArray.put("4", I18nUtils.getString(R.string.base_to_go));
                selectItem.dataArray.put("5", I18nUtils.getString(R.string.base_take_out));
                break;
            case L3_KDSDYBQ:
                // These three labels are literal strings, not I18nUtils lookups, so they do not
                // change with the app language.
                selectItem.dataArray.put("01", "配菜");
                selectItem.dataArray.put("02", "制作");
                selectItem.dataArray.put("03", "传菜");
                break;
            case L3_QYYC:
                // Clearing first means a deleted desk area drops out of the options. The area id
                // is turned into a string key so it matches the other string-keyed values.
                selectItem.dataArray.clear();
                List<DeskAreaModel> deskAreas = SqliteProductManager.getInstance().findDeskAreas();
                for (DeskAreaModel area : deskAreas) {
                    selectItem.dataArray.put(area.getAreaId() + "", area.getAreaName());
                }
                break;
            case L3_ZYCZDW:
                // The whole unit map for the current locale is copied in without clearing first.
                // If the locale changes and this runs again, entries from the earlier map stay
                // unless the new map has the same keys.
                selectItem.dataArray.putAll(I18nUtils.isChineseLocale() ?
                        ProductConst.StockUnit.weightUnitMap : ProductConst.StockUnit.weightEnUnitMap);
                break;
            case L3_ZZCBXPDYJ:
                // After clearing, the empty key is put first as the unset choice, followed by the
                // known printers.
                selectItem.dataArray.clear();
                selectItem.dataArray.put("", I18nUtils.getString(R.string.wei_she_zhi));
                //合并两类打印设备
                HashMap deviceMap = new HashMap<>(DataManager.getInstance().getPrintBackDeviceHash());
                deviceMap.putAll(DataManager.getInstance().getPrintCellDeviceHash());
                for (PrintDeviceModel pt : (Collection<PrintDeviceModel>) deviceMap.values()) {
                    String name = pt.getTmNameCn();
                    String typeStr = DBConstHelps.getTicketPrintTypeStr(pt);
                    // The type is appended only when it is non-empty. For example, name "A1" with
                    // type "T" becomes "A1 (T)", while an empty type leaves "A1".
                    if (!TextUtils.isEmpty(typeStr)) {
                        name = name + " (" + typeStr + ")";
                    }
                    // The serial number is the stored value, so two devices with the same serial
                    // collapse into one option, and the later device's name wins.
                    selectItem.dataArray.put(pt.getTmSerialNo(), name);
                }
                break;
            case L3_HCDYSXSZ:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.xia_dan_shun_xu));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.shang_pin_shun_xu));
                break;
            case L3_TGQZFFSXSGZ:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.jin_xian_shi_tuan_gou_quan));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.jin_xian_shi_zhi_fu_fang_shi));
                selectItem.dataArray.put("2", I18nUtils.getString(R.string.xian_shi_tuan_gou_quan_he_zhi_fu_fang_shi));
                break;
            case L3_JZDYJDSPFZXJ:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.yi_ji_shang_pin_fen_zu));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.er_ji_shang_pin_fen_zu));
                break;
            case L3_SSSPJPLX:
                selectItem.dataArray.put("0", I18nUtils.getString(R.string.zi_ding_yi_kuai_jie_jian_pan));
                selectItem.dataArray.put("1", I18nUtils.getString(R.string.xi_tong_jian_pan));
                break;
            case L3_DYWZBM:
                selectItem.dataArray.put("GBK", "GBK");
                selectItem.dataArray.put("UTF-8", "UTF-8");
                selectItem.dataArray.put("Shift_JIS", "Shift_JIS");
                selectItem.dataArray.put("Big5", "Big5");
                break;
            case L3_SPFYYSZ:
            case L3_HCYYSZ:
            case L3_HCFYYSZ:
            case L3_KDYYSZ:
            case L3_KDFYYSZ:
            case L3_XPYYSZ:
            case L3_XPFYYSZ:
                // Each LanguageType constant becomes one option, with its language code as the
                // value and its languageName as the label.
                LanguageInfoModel.LanguageType[] values = LanguageInfoModel.LanguageType.values();
                for (LanguageInfoModel.LanguageType languageType : values) {
                    selectItem.dataArray.put(languageType.language, languageType.languageName);
                }
                break;
            case L3_ZFFSXSJL:
                // Offers the counts 1 to 5 inclusive, each shown as its own label.
                for (int i = 1; i <= 5; i++) {
                    selectItem.dataArray.put(i + "", i + "");
                }
                break;
            case L3_DLHYMRYHLX:
                // The empty key is the "none" choice. Each type in SHOW_DISCOUNT_TYPES is then
                // labelled by ConstHelps.getMemberDiscountTypeStr.
                selectItem.dataArray.put("", I18nUtils.getString(R.string.wu_9));
                for (String showDiscountType : DataConstants.DiscountType.SHOW_DISCOUNT_TYPES) {
                    selectItem.dataArray.put(showDiscountType, ConstHelps.getMemberDiscountTypeStr(showDiscountType));
                }

                break;
        }
    }

    /**
     * 把远程参数设置完成之后强制初始化
     */
    public static void shopSyncInit() {
        // Only these two keys are rebuilt here, because their options come from synced records
        // (desk areas and pay types) rather than fixed strings.
        List<SettingKey> requestList = Arrays.asList(
                SettingKey.L3_QYYC, SettingKey.L3_ZYQTZF);
        for (SettingKey key : requestList) {
            // A lookup that returns null or a non-select item fails the instanceof test and is
            // skipped, so no cast error can occur here.
            TextItem item = AppSettingConfig.getItemByUuid(key);
            if (item instanceof SelectItem) {
                initSelectData((SelectItem) item);
            }
        }
    }

    /**
     * 更新收款方式配置
     */
    public static void updatePayList(SelectItem selectItem) {
        // Clearing first makes the options mirror the current pay-type list exactly. A pay type
        // that has been removed disappears, and an empty list leaves no options.
        selectItem.dataArray.clear();
        // Iterates over a copy of the list, so later changes to DataManager's list cannot affect
        // this loop. Entries are keyed by pay id, so duplicate ids keep only the last name.
        List<PayTypeModel> homePayTypes = new ArrayList<>(DataManager.getInstance().getHomePayTypeList());
        for (PayTypeModel pt : homePayTypes) {
            selectItem.dataArray.put(pt.getPayId(), pt.getPayName());
        }
    }

}
