/*
 * Holds the string codes of cashier permissions as interface constants, which are implicitly
 * public static final and are compared by value wherever a permission is checked. Declarations do
 * not follow numeric order, and two pairs share a value: PA_STOCK_IN_SHOW_STOCK and
 * PA_STOCK_COUNT_SHOW are both 501140, and PRINT_TEMPLATE_SHOP and EDIT_TEMPLATE are both 502101,
 * so one granted code passes the checks for both names. Codes are not all six digits;
 * PER_PAYMENT_AMT and FORCE_UPDATE_TEMPLATE have eight, and PA_GOOD_VAILD_DATE keeps leading zeros
 * only because it is a string. The closing list gathers the four H5_ report codes.
 */
package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.List;

/**
 * Each value is a compile-time constant, so classes that read these fields get the literal
 * compiled into them; changing a code here needs those callers recompiled too.
 */
public interface PermissionAction {

    /**
     * 开钱箱
     */
    String PA_OPEN_CASH = "501101";

    /**
     * 盘点
     */
    String PA_CHECK_STOCK = "501103";

    /**
     * 库存查询
     */
    String PA_STOCK_QUERY = "501104";

    /**
     * 入库
     */
    String PA_IN_STOCK = "501105";

    /**
     * 出库
     */
    String PA_SHIFT_STOCK = "501106";

    /**
     * 退回库存
     */
    String PA_RETURN_STOCK = "501107";

    /**
     * 物流管理
     */
    String PA_LOGISTICS_MANAGE = "501108";

    /**
     * 生产
     */
    String PA_PRODUCE = "501109";

    /**
     * Code 501110 sits in the 5011xx run with the stock and desk permissions around it.
     */
    String PA_STRAP = "501110";

    /**
     * 桌位退单
     */
    String PA_DESK_CANCEL_ORDER = "501111";

    /**
     * 桌位解锁
     */
    String PA_DESK_LOCK = "501112";

    /**
     * 桌位取消菜品
     */
    String PA_DESK_CANCEL_PRODUCT = "501113";

    /**
     * 桌位分位
     */
    String PA_DESK_DISTION = "501114";

    /**
     * 桌位取消分位
     */
    String PA_DESK_DISTION_CANCEL = "501115";

    /**
     * 桌位准备出餐
     */
    String PA_DESK_READY_PRINT = "501116";


    /**
     * 打开后台订单支付界面
     */
    String PA_ORDER_PAY = "501117";

    /**
     * 提交后台订单
     */
    String PA_GO_ORDER_PAY = "501118";


    /**
     * 历史订单
     */
    String PA_HISTORY_ORDER = "501102";

    /**
     * 交接班
     */
    String PA_SHIFT_CHANGE = "501119";

    /**
     * 查询自助下单
     */
    String PA_QUERY_SHOP_ORDER = "501120";

    /**
     * Like every constant here this is a string, so a code read at runtime must be compared with
     * equals; == only works between interned literals.
     */
    String PA_SELL_OUT = "501121";

    /**
     * 反结账
     */
    String PA_ANTI_CHECJK_OUT = "501122";

    /**
     * 订单退货
     */
    String PA_ORDER_REFUND = "501123";

    /**
     * Codes here are not contiguous: after this 501124 and PA_CHECK_HIDE at 501125, the next
     * declared is PA_CLEAR_ZERO at 501127.
     */
    String PA_BOOK_PRODUCT = "501124";

    /**
     * 盘点隐藏功能
     */
    String PA_CHECK_HIDE = "501125";

    /**
     * 库存清零功能
     */
    String PA_CLEAR_ZERO = "501127";

    /**
     * 库存退货修改库存
     */
    String PA_STOCK_RETURN_CHAHGE_STOCK = "501128";

    /**
     * 顾客充值/退款
     */
    String PA_CUSTOMER_RECHARGE_REFUND = "501129";

    /**
     * 清台
     */
    String PA_CLEAR_TABLE = "501130";

    /**
     * 开台
     */
    String PA_OPEN_TABLE = "501131";

    /**
     * 添加商品和下单
     */
    String PA_ADD_DISH_AND_ORDER = "501132";

    /**
     * 添加商品
     */
    String ADD_PRODUCT = "501133";

    /**
     * 编辑商品
     */
    String EDIT_PRODUCT = "501134";

    /**
     * 解绑手机号
     */
    String UNBIND_VIP_PHONE = "501135";

    /**
     * 充值
     */
    String PA_RECHARGE = "501136";

    /**
     * 交接班充值/消费
     */
    String PA_SHIFT_CHANGE_RECHARGE = "501137";

    /**
     * 入库商品显示成本
     */
    String PA_STOCK_IN_SHOW_PRICE = "501138";

    /**
     * 打标记
     */
    String PA_VIP_MARK = "501139";

    /**
     * 入库、退货界面显示库存
     */
    String PA_STOCK_IN_SHOW_STOCK = "501140";

    /**
     * 盘点显示库存
     */
    String PA_STOCK_COUNT_SHOW = "501140";

    /**
     * 查询收银员
     */
    String PA_SELECT_CASHIER = "501141";

    /**
     * 查询交接班
     */
    String QUERY_SHIFT_CHANGE = "501142";

    /**
     * 菜品转台
     */
    String PA_TRANSFER_DISH = "501143";

    /**
     * 下单不打印
     */
    String PA_CREATE_ORDER_AND_NO_PRINT = "501144";

    /**
     * 菜品先吃后付
     */
    String PA_EAT_AFTER_PAY = "501145";

    /**
     * 购物车改数
     */
    String PA_CART_EDIT_COUNT = "501147";

    /**
     * 桌位取消
     */
    String PA_DESK_CANCEL = "501148";

    /**
     * 换台
     */
    String PA_CHANGE_TABLE = "501149";

    /**
     * 分单
     */
    String PA_DESK_DISTION_ZERO = "501163";

    /**
     * 代客下单金额
     */
    String PA_WAIT_ORDER_AMT = "501164";

    /**
     * 打印重印收银小票
     */
    String PRINT_RE_TICKET_PRINT = "501173";

    /**
     * 手动刷卡确认弹窗:弹出手工录入税费框
     */
    String TAX_FEE_MANUAL_INPUT = "501174";

    /**
     * 现金盘点
     */
    String PA_CASH_MANAGEMENT = "501175";

    /**
     * From here the declarations leave numeric order, running 501404, 50111901, 501168, 501178,
     * 501170, so search the whole interface by value before reusing a code.
     */
    String PA_DEBT_ACCOUNTING = "501176";

    /**
     * 臨時下單轉化正式下單
     */
    String ORDER_CHANGE_PAY_TYPE = "501404";

    /**
     * 訂單編辑費用
     */
    String PER_PAYMENT_AMT = "50111901";
    /**
     * 臨時收銀權限
     */
    String TEMPORARY_CASHIER = "501168";
    /**
     * 平板先吃后付
     */
    String PA_EAT_AFTER_PAY_MINI = "501178";
    /**
     * 訂單内部替换退货
     */
    String PA_ORDER_REPLACE_REFUND = "501170";


    /**
     * 以下为商品安全性的权限
     */

    /**
     * 商品保质期
     */
    String PA_GOOD_VAILD_DATE = "000010";


    /**
     * 注册会员
     */
    String PA_VIP_REGISTER = "501301";

    /**
     * 会员等级变更
     */
    String PA_VIP_CHANGE_LEVEL = "501302";


    /**
     * 首页点击会员显示
     */
    String HOME_SHOW_VIP = "501306";

    /**
     * 核销券
     */
    String PA_VERITY_COUPON = "501307";

    /**
     * 注销会员
     */
    String PA_VIP_REFUND_CARD = "501308";

    /**
     * 会员积分修改
     */
    String EDIT_VIP_POINT = "501309";

    /**
     * 合并会员
     */
    String PA_VIP_MERGE = "501310";

    /**
     * 支付界面相关
     */

    /**
     * 收銀界面隱藏VIP訪問權限
     */
    String ORDER_PAY_SHOW_VIP = "501316";

    /**
     * 会员手机号掩码
     */
    String PA_VIP_PHONE_MASK = "501305";

    /**
     * 首页进入订单界面
     */
    String HOME_ORDER = "501401";

    /**
     * 501402 sits between HOME_ORDER at 501401 and ORDER_CHANGE_PAY_TYPE at 501404, which is
     * declared much higher up; codes that share a prefix are not kept together in this file.
     */
    String SHOW_TEST_ORDER = "501402";

    /**
     * 贴标
     */
    String PRINT_MANAGE = "502000";

    /**
     * 贴标:模板设置
     */
    String PRINT_TEMPLATE_SHOP = "502101";

    /**
     * h5报表
     */
    String H5_SKBB_ZFSKMX = "501831";

    /**
     * Listed first in H5_PERMISSION_List at the end of the interface; that list is built from
     * these constants, so removing or renaming any of the four H5_ codes breaks or changes it.
     */
    String H5_YYBB_DDMGRZ = "501811";

    /**
     * Third entry of H5_PERMISSION_List, after H5_YYBB_DDMGRZ and H5_SKBB_ZFSKMX.
     */
    String H5_SPBB_ZPMXBB = "501851";

    /**
     * Last of the four codes in H5_PERMISSION_List, which comes from Arrays.asList and is
     * fixed-size: add or remove throws UnsupportedOperationException, so a new H5 code has to be
     * added to the array there.
     */
    String H5_TCMXBB = "501853";

    /**
     * 取消等待支付訂單
     */
    String CANCEL_PENDING_ORDER = "501157";

    /**
     * 賣斷賣斷改價
     */
    String CUSTOM_PRICE_CASHIER = "501180";

    /**
     * 購物車刪除菜品
     */
    String CART_REMOVE_PRODUCT = "501156";

    /**
     * 入库快速下单权限
     */
    String PA_IN_STOCK_IMMEDIATE = "501201";
    /**
     * 出货单价改价权限
     */
    String PA_SHIPMENT_EDIT_PRICE = "600114";

    /**
     * 出货权限
     */
    String PA_SHIPMENT_STOCK = "501203";
    /**
     * 批发订单
     */
    String WHOLESALE_ORDER = "501207";

    /**
     * 无单出货
     */
    String NO_ORDER_OUT_OF_STOCK = "501181";

    /**
     * 批发单审核
     */
    String RETAIL_WHOLESALE_AUDIT = "501205";

    /**
     * 批发单反审核
     */
    String RETAIL_WHOLESALE_AUDIT_CANCEL = "501206";

    /**
     * 打开酒柜订单编辑界面
     */
    String WINE_CUPBOARD = "501602";

    /**
     * h5模板更换权限
     */
    String PRINT_TEMPLATE_SETTING = "502100";

    /**
     * 模板设置
     */
    String EDIT_TEMPLATE = "502101";

    /**
     * 校验码更改
     */
    String EDIT_VALID_DATA = "502201";

    /**
     * 小票左侧校验码
     */
    String EDIT_VALID_LABEL = "502200";


    /**
     * 强制更新
     */
    String FORCE_UPDATE_TEMPLATE = "60040101";
    /**
     * 打印模板共享
     */
    String PRINT_TEMPLATE_SHARE = "600401";

    /**
     * 主店模板设置
     */
    String PRINT_TEMPLATE_MAIN_SHOP = "502102";


    /**
     * H5权限有哪些
     */
    List<String> H5_PERMISSION_List = Arrays.asList(new String[]{H5_YYBB_DDMGRZ, H5_SKBB_ZFSKMX, H5_SPBB_ZPMXBB, H5_TCMXBB});

}
