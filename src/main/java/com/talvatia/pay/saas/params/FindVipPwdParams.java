package com.talvatia.pay.saas.params;

/**
 * 会员找回（重置）密码参数
 */
public class FindVipPwdParams extends BaseParams {
    public String phone;//手机号（含区号）
    public String checkCode;//短信验证码
    public String openId;//会员openId
    public String pwd;//新密码
    public String pwdSure;//确认密码
}
