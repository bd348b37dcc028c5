package com.talvatia.pay.saas.params;

/**
 * FMA 会员注册参数
 */
public class RegsiterFMACustomerParams extends BaseParams {
    public String mobile;//手机号
    public String nickName;//昵称
    public String sexFlag;//1：男；2：女
    public String birthDay;//生日
}
