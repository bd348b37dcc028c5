/*
 * Holds login credentials plus flags that select which bind or activation flow the login serves.
 * loginWithAccount and loginWithQr each call reset first, so switching between account login and
 * QR login never leaves the other mode's credentials behind. isScanLogin tells the two modes apart
 * by whether verifyCode is non-empty.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

public class UserLoginParams extends BaseModel {

    public String loginAccount;
    public String loginPwd;
    public String certificateCode;
    public String verifyCode;

    /**
     * 兼容绑定到 shop，本地
     */
    public boolean bindToShop;

    /**
     * 兼容绑定到商户
     */
    public boolean bindToMer;

    /**
     * 兼容该接口，不需要登录，获取数据类型激活接口
     */
    public boolean activationToShop;

    /**
     * 兼容该接口，不需要登录，获取数据类型激活接口
     */
    public boolean onlyLoginWithOutActivation;

    /**
     * 是否显示加载进度对话框。默认显示。
     */
    public boolean showProgress = true;

    public boolean autoSaveTerm;

    public boolean appStartGetKey;


    /**
     * 重置参数
     */

    public void reset() {
        // Clears the four flow flags and sets all four credential strings to empty, but leaves
        // showProgress, autoSaveTerm and appStartGetKey untouched.
        bindToMer = false;
        bindToShop = false;
        activationToShop = false;
        onlyLoginWithOutActivation = false;
        loginPwd = "";
        loginAccount = "";
        certificateCode = "";
        verifyCode = "";
    }

    /**
     * 设置参数
     *
     * @param loginAccount
     * @param loginPwd
     */
    public void loginWithAccount(String loginAccount, String loginPwd) {
        //账号密码登录，需要清除 二维码所需参数
        this.reset();//除去公共参数，需要重置其他参数。
        // reset also clears the bind and activation flags, so setParams must be called after this
        // method, not before.
        this.loginAccount = loginAccount;
        this.loginPwd = loginPwd;
    }

    public void loginWithQr(String verifyCode, String certificateCode) {
        //扫码登录，需要清楚 手机登录所需参数
        this.reset();//除去公共参数，需要重置其他参数。
        this.verifyCode = verifyCode;
        this.certificateCode = certificateCode;
    }

    /**
     * The two-flag form also turns off both activation flags.
     */
    public void setParams(boolean bindShop, boolean bindMer) {
        this.bindToShop = bindShop;
        this.bindToMer = bindMer;
        this.activationToShop = false;
        this.onlyLoginWithOutActivation = false;
    }

    public void setParams(boolean bindShop, boolean bindMer, boolean loginWithOutActivation, boolean activationToShop) {
        this.bindToShop = bindShop;
        this.bindToMer = bindMer;
        this.onlyLoginWithOutActivation = loginWithOutActivation;
        this.activationToShop = activationToShop;
    }


    /**
     * A null verifyCode and an empty one both count as account login, because TextUtils.isEmpty
     * treats them the same.
     */
    public boolean isScanLogin() {
        //手机是构建二维码参数
        return !TextUtils.isEmpty(verifyCode);
    }


}
