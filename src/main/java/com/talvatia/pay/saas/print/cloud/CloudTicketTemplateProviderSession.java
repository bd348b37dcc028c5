/*
 * Holds the provider account in memory; the session counts as logged in whenever the account is
 * non-empty.
 */
package com.talvatia.pay.saas.print.cloud;

import android.text.TextUtils;

public class CloudTicketTemplateProviderSession {

    public static final String DEFAULT_SECURITY_CODE = "0000";

    private String account = "";

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(account);
    }

    public String getAccount() {
        return account;
    }

    public String getSecurityCode() {
        return DEFAULT_SECURITY_CODE;
    }

    public void login(String account) {
        // Null is stored as an empty string, so login(null) leaves the session logged out.
        this.account = account == null ? "" : account;
    }

    public void clear() {
        this.account = "";
    }
}
