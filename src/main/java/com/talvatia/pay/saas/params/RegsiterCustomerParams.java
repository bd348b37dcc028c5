/*
 * Request values for registering a customer. It combines profile fields with the payment fields
 * used when the registration involves a payment by barcode, gift card or bank card.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue;

import java.util.ArrayList;
import java.util.List;

public class RegsiterCustomerParams extends BaseParams{

    public String userName = "";//用户名
    public String email = "";//邮箱
    public String firstName = "";//姓
    public String userbirth = "";//出生年月yyyymmdd
    public String sex = "";//0：男；1：女；为空代表无
    public String pwd = "";//用户密码
    public String offlineCardNo = "";//绑定的线下的卡
    public String phone = "";//手机号码
    public String checkCode = "";//验证码
    public int levelValue = 1;//初始开卡等级,默认为1
    public int experience = 0;//初始经验值
    /**
     * Read from LMAppConfig once, when the object is created. Later config changes do not reach an
     * existing instance.
     */
    public String merchantCode = LMAppConfig.mchntCd;//商户代码
    public List<MemberRmkValue> reservelistStr = new ArrayList<>();//自定义信息
    public ArrayList<UpdateMemberInfoParams.VipLabel> labelInfoJson = new ArrayList<>();//标签信息
    public String payType = "";//*支付方式
    public String payName = "";
    public String barCode = "";//*条码
    public String orderSource = "";
    public String giftCardNo = "";//*礼品卡号
    public String mchntOrderNo = "";//订单
    public long cardBalance = 0;//礼品卡余额
    public long cardAmt = 0;//*礼品卡支付金额
    public long payAmt = 0;//*银行卡支付金额
    public String promoterNo;//推广人员编号

    /**
     * Resets the barcode, order number, gift-card and bank-card amounts only. Profile fields,
     * payType, payName and promoterNo keep their values.
     */
    public void cleanRlParams(){
        this.barCode = "";
        this.orderSource = "";
        this.giftCardNo = "";
        this.mchntOrderNo = "";
        this.payAmt = 0;
        this.cardAmt = 0;
        this.cardBalance = 0;
    }

}
