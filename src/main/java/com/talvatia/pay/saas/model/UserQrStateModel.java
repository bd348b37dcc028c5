/*
 * Holds the state of a QR code login: the verification code, the expiry, cashier and app
 * identifiers for both the login side and the scanning side, and a two-digit loginState. Plain
 * getters and setters carry the fields. Four predicates each test loginState against one code:
 * "00" waiting, "01" scanned, "02" verified and "03" cancelled. As a result, at most one predicate
 * is true, and a null or unknown state makes all four false.
 */
package com.talvatia.pay.saas.model;

public class UserQrStateModel extends BaseModel {
    /**
     * Public flag with no logic here; nothing in this class reads or sets it.
     */
    public boolean isQrCreate;
    //login_state 验证状态 00：等待验证/01：已扫码/02：验证成功/03：取消
    private String loginState;
    //登录二维码校验码
    private String verifyCode;
    //过期时间
    private String expireTime;
    // 登录人打开SAAS端的收银员ID
    private String loginCashierId;
    // 登录人APP编号
    private String loginAppSn;
    // 小精灵登录人APP编号
    private String scanAppSn;
    // 和小精灵绑定时间
    private String scanTime;
    // 和小精灵解绑时间
    private String operTime;
    // 扫码人收银员ID
    private String scanCashierId;
    //券码
    private String certificateCode;

    public String getLoginState() {
        return loginState;
    }

    public void setLoginState(String loginState) {
        this.loginState = loginState;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getLoginCashierId() {
        return loginCashierId;
    }

    public void setLoginCashierId(String loginCashierId) {
        this.loginCashierId = loginCashierId;
    }

    public String getLoginAppSn() {
        return loginAppSn;
    }

    public void setLoginAppSn(String loginAppSn) {
        this.loginAppSn = loginAppSn;
    }

    public String getScanAppSn() {
        return scanAppSn;
    }

    public void setScanAppSn(String scanAppSn) {
        this.scanAppSn = scanAppSn;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getOperTime() {
        return operTime;
    }

    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    public String getScanCashierId() {
        return scanCashierId;
    }

    public void setScanCashierId(String scanCashierId) {
        this.scanCashierId = scanCashierId;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    /**
     * 等待验证
     */
    public boolean isLoginWait() {
        // equals is called on the constant, so a null loginState returns false instead of
        // throwing.
        return "00".equals(loginState);
    }

    public boolean isCancel() {
        // Cancelled is code "03"; like the other predicates it needs an exact match, so "3" or "
        // 03" do not count.
        return "03".equals(loginState);
    }

    /**
     * 小精灵已扫码
     */
    public boolean isZzbScan() {
        return "01".equals(loginState);
    }

    /**
     * 小精灵登录成功
     */
    public boolean isLoginSuc() {
        return "02".equals(loginState);
    }

}
