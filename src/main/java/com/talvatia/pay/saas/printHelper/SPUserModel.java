/*
 * Account data from a service-provider login, with getters and setters generated by Lombok and
 * three derived checks.
 */
package com.talvatia.pay.saas.printHelper;

import android.text.TextUtils;

import lombok.Data;

/**
 * 票据助手（服务商）登录的账号：token、商户与门店、角色。roleType "01" 为老板（商户级），"02" 为店长。
 */
@Data
public class SPUserModel {
    public static final String ROLE_BOSS = "01";

    private String token;
    private String loginId;
    private String mchntCd;
    private String mchntName;
    private String mchntLogo;
    private String shopId;
    private String shopName;
    private String shopLogo;
    private String roleType;
    /**
     * "1"：可以选择商户级（不限门店）
     */
    private String mchntLevelRole;

    /**
     * Only the exact value "01" counts as boss; null or any other value gives false.
     */
    public boolean isBossRoleType() {
        return ROLE_BOSS.equals(roleType);
    }

    public boolean canSelectMchntLevelRole() {
        return "1".equals(mchntLevelRole);
    }

    /**
     * 显示的 logo：门店 logo，没有时为商户 logo
     */
    public String showLogo() {
        // A null or empty shop logo falls back to the merchant logo, which may itself be null.
        return TextUtils.isEmpty(shopLogo) ? mchntLogo : shopLogo;
    }
}
