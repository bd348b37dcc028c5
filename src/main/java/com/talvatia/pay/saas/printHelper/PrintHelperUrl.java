/*
 * Relative endpoint paths for the print helper's SaaS requests; each constant holds its path in
 * the public url field, and the dialogs pass the constant to HttpUtils.asyncSpWithUri.
 */
package com.talvatia.pay.saas.printHelper;

public enum PrintHelperUrl {

    SP_LOGIN("public/loginTerm.action"),     // saas 登录

    SP_SHOP_LIST("shopGroup/selectList.action"),      // 商户下门店列表

    SP_SHOP_MENU_LIST("menu/shopMenuList.action"),       // 门店菜单列表

    SAAS_CONFIG("getSaasConfig.action");                // saas配置

    public String url;

    PrintHelperUrl(String url) {
        this.url = url;
    }

}
