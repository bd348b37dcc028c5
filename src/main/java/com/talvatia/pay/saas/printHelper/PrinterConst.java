/*
 * Key names for values the print helper keeps in SPUtils storage. SP_ACCOUNT, SP_PWD and SP_TOKEN
 * are written through setJson in encrypted form, while USER_INFO is written as plain text with
 * put.
 */
package com.talvatia.pay.saas.printHelper;

public interface PrinterConst {
    /**
     * 用户信息
     */
    String USER_INFO = "sp_user_info";
    String USE_TEMPLATE_ID = "user_template_id";
    String SP_ACCOUNT = "sp_account";
    String SP_PWD = "sp_pwd";
    String SP_TOKEN = "sp_token";
    String SP_SHOP_INFO = "sp_shop_info";

    /**
     * 是否取消财务绑定
     */
    String STATISTICS_UNBIND_FINANCE = "statistics_unbind_finance";

    /**
     * 帮手打印开启时间
     */
    String HELPER_ENABLE_TIME = "helper_enable_time";
    /**
     * 手动打印开启时间
     */
    String MANUAL_ENABLE_TIME = "manual_enable_time";
    String PRINT_SALE_GOODS_TYPE = "print_sale_goods_type";

    String PRINT_SALE_GOODS_ORIGIN = "print_sale_goods_origin";
}
