/*
 * Carries one record of a card purchase or top-up order: merchant and shop, buyer, card number,
 * payment and refund details, and a breakdown of fees per item. It is a plain holder in which
 * every field is private with a matching getter and setter. The only logic is isGiftCard, which
 * reads orderSource. Amounts come in three forms, kept as given: payAmt, cardAmt and cardBalance
 * are strings, refundAmt is a long with a separate string form, and the fee fields are ints.
 */
package com.talvatia.pay.saas.model.vipModels;

import com.talvatia.pay.saas.model.BaseModel;

public class BuyGiftCardModel extends BaseModel {


    private String mchntCd;// 商户代码
    private String openId;// 用户OPENID
    private String cardNo;// 卡号
    private String phone;// 手机号
    private String realName;// 姓名
    private String payState;// 支付状态
    /**
     * Held as text, unlike refundAmt; no conversion happens in this class.
     */
    private String payAmt;// 支付金额
    private String cardAmt;// 开卡金额
    private String cardBalance;// 卡余额
    /**
     * Kept as text, like the other identifiers here except shopId.
     */
    private String mchntOrderNo;// 交易流水号
    /**
     * Text as received; this class does not parse it into a date.
     */
    private String payTimeStr;// 充值时间
    private String payName;// 支付名称
    /**
     * Descriptive text set separately from payState; neither setter updates the other.
     */
    private String payStateStr;// 支付状态描述
    /**
     * Numeric shop id, the only identifier held as a long.
     */
    private long shopId;// 商户号
    private String shopName;// 商户名称
    /**
     * Numeric refund amount; refundAmtStr holds a separate text form, and the two are set
     * independently, so nothing keeps them in step.
     */
    private long refundAmt;// 订单退款金额
    private String refundTimeStr;// 退款成功时间
    private String refundAmtStr;
    /**
     * Source code of the order; isGiftCard compares it against "30".
     */
    private String orderSource;
    /**
     * The five fee fields below are ints counted in fen, the smallest currency unit, whereas
     * refundAmt is a long.
     */
    private int chargeAmt; // 充值金额-分
    private int buyMemCardAmt;// 会员卡费用-分
    private int buyGiftCardAmt;// 礼品卡费用-分
    private int buyTimescardAmt; // 次数卡费用-分
    private int buyLevelAmt; // 等级费用-分
    private int buyCouponAmt; // 优惠券费用-分

    public String getRefundAmtStr() {
        return refundAmtStr;
    }

    public void setRefundAmtStr(String refundAmtStr) {
        this.refundAmtStr = refundAmtStr;
    }

    /**
     * 商户代码
     */
    public void setMchntCd(String value) {
        this.mchntCd = value;
    }

    public String getMchntCd() {
        return this.mchntCd;
    }

    /**
     * 用户OPENID
     */
    public void setOpenId(String value) {
        this.openId = value;
    }

    public String getOpenId() {
        return this.openId;
    }

    /**
     * 卡号
     */
    public void setCardNo(String value) {
        this.cardNo = value;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    /**
     * 姓名
     */
    public void setRealName(String value) {
        this.realName = value;
    }

    public String getRealName() {
        return this.realName;
    }

    /**
     * 手机号
     */
    public void setPhone(String value) {
        this.phone = value;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * 交易流水号
     */
    public void setMchntOrderNo(String value) {
        this.mchntOrderNo = value;
    }

    public String getMchntOrderNo() {
        return this.mchntOrderNo;
    }

    /**
     * 支付金额
     */
    public void setPayAmt(String value) {
        this.payAmt = value;
    }

    public String getPayAmt() {
        return this.payAmt;
    }

    /**
     * 开卡金额
     */
    public void setCardAmt(String value) {
        this.cardAmt = value;
    }

    public String getCardAmt() {
        return this.cardAmt;
    }

    /**
     * 卡余额
     */
    public void setCardBalance(String value) {
        this.cardBalance = value;
    }

    public String getCardBalance() {
        return this.cardBalance;
    }

    /**
     * 支付名称
     */
    public void setPayName(String value) {
        this.payName = value;
    }

    public String getPayName() {
        return this.payName;
    }

    /**
     * 支付时间
     */
    public void setPayTimeStr(String value) {
        this.payTimeStr = value;
    }

    public String getPayTimeStr() {
        return this.payTimeStr;
    }

    /**
     * 支付状态
     */
    public void setPayState(String value) {
        this.payState = value;
    }

    public String getPayState() {
        return this.payState;
    }

    public void setPayStateStr(String payStateStr) {
        this.payStateStr = payStateStr;
    }

    public String getPayStateStr() {
        return payStateStr;
    }

    /**
     * 商户号
     */
    public void setShopId(long value) {
        this.shopId = value;
    }

    public long getShopId() {
        return this.shopId;
    }

    /**
     * 商户名称
     */
    public void setShopName(String value) {
        this.shopName = value;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setRefundAmt(long refundAmt) {
        this.refundAmt = refundAmt;
    }

    /**
     * Returns 0 until setRefundAmt is called, since the field is a primitive long.
     */
    public long getRefundAmt() {
        return refundAmt;
    }

    public void setRefundTimeStr(String refundTimeStr) {
        this.refundTimeStr = refundTimeStr;
    }

    public String getRefundTimeStr() {
        return refundTimeStr;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }


    public String getOrderSource() {
        return orderSource;
    }

    /**
     * True only for the exact code "30"; the call is made on orderSource itself, so orderSource
     * must be set first or the call throws NullPointerException.
     */
    public boolean isGiftCard() {
        return orderSource.equals("30");
    }


    public void setChargeAmt(int chargeAmt) {
        this.chargeAmt = chargeAmt;
    }

    /**
     * Returns 0 until set; the getters for the fee ints below behave the same way.
     */
    public int getChargeAmt() {
        return chargeAmt;
    }

    public void setBuyMemCardAmt(int buyMemCardAmt) {
        this.buyMemCardAmt = buyMemCardAmt;
    }

    public int getBuyMemCardAmt() {
        return buyMemCardAmt;
    }

    public void setBuyGiftCardAmt(int buyGiftCardAmt) {
        this.buyGiftCardAmt = buyGiftCardAmt;
    }

    public int getBuyGiftCardAmt() {
        return buyGiftCardAmt;
    }

    public void setBuyTimescardAmt(int buyTimescardAmt) {
        this.buyTimescardAmt = buyTimescardAmt;
    }

    public int getBuyTimescardAmt() {
        return buyTimescardAmt;
    }

    public void setBuyLevelAmt(int buyLevelAmt) {
        this.buyLevelAmt = buyLevelAmt;
    }

    public int getBuyLevelAmt() {
        return buyLevelAmt;
    }

    public void setBuyCouponAmt(int buyCouponAmt) {
        this.buyCouponAmt = buyCouponAmt;
    }

    public int getBuyCouponAmt() {
        return buyCouponAmt;
    }

}
