/*
 * Carries one record of a gift-package purchase or exchange: who bought it and at which shop,
 * payment details, points used, sharing between users and any coupon awarded on exchange. It is a
 * plain holder with a getter and setter pair for every field and no other logic. The nested
 * PayState enum supplies string codes that payState can be checked against. Field declarations are
 * interleaved with the accessors rather than grouped, so a field may sit anywhere in the class.
 */
package com.talvatia.pay.saas.model.vipModels;

import com.talvatia.pay.saas.model.BaseModel;

public class BuyGiftPckModel extends BaseModel {

    /**
     * Record id, read and written through getid and setid, spelled with a lower-case i.
     */
    private long id;

    private String mchntCd;

    
    private String phone;
    /**
     * Terminal identifier as text, set independently of shopId.
     */
    private String termId;

    private String updTime;

    private String openId;

    private long shopId;

    private String shopName;

    /**
     * A second shop id kept beside shopId, with its own name in buyShopName; the two are set
     * independently.
     */
    private long buyShopId;

    private long exPoint;

    /**
     * Text, unlike shopId and buyShopId, which are longs.
     */
    private String userShopId;

    private String goodsPic;

    /**
     * Time in text form; payTime is a separate string, and neither accessor fills the other.
     */
    private String payTimeStr;

    private String exchangeType;

    /**
     * Accessed through getcrtTime and setcrtTime, spelled with a lower-case c.
     */
    private String crtTime;

    private String offlineCardNo;

    private String userName;


    private String buyShopName;

    /**
     * Stored independently of openId; the class does not compare the two.
     */
    private String shareOpenId;

    private String orderNo; // 赠送人订单号
    /**
     * Kept apart from orderNo; the two are set independently.
     */
    private String sendOrderNo;

    /**
     * Three spare text fields, each with its own getter and setter; nothing in this class gives
     * them meaning.
     */
    private String reserve3;
    private String reserve2;
    private String reserve1;

    public String getShareOpenId() {
        return shareOpenId;
    }

    public void setShareOpenId(String shareOpenId) {
        this.shareOpenId = shareOpenId;
    }

    private String payName;

    /**
     * A long, read as stored; nothing here multiplies it by buyNum.
     */
    private long payPrice;

    /**
     * Count as a long, 0 until setBuyNum runs.
     */
    private long buyNum;

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Declared after its accessors, which is fine because the order of fields in Java does not
     * affect access from methods.
     */
    private String payTime;

    /**
     * Id as a long, 0 until set; getExchangeId returns it unchanged.
     */
    private long exchangeId;

    private String packagesName;
    private String payType;

    private long couponUserAwardId;//卡礼包兑换时返回的优惠券流水号
    /**
     * Plain string; PayState below lists two code values to compare it with.
     */
    private String payState;

    private String refundTimeStr;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getcrtTime() {
        return crtTime;
    }

    public void setcrtTime(String crtTime) {
        this.crtTime = crtTime;
    }



    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getOfflineCardNo() {
        return offlineCardNo;
    }

    public void setOfflineCardNo(String offlineCardNo) {
        this.offlineCardNo = offlineCardNo;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(long payPrice) {
        this.payPrice = payPrice;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public long getid() {
        return id;
    }

    public void setid(long id) {
        this.id = id;
    }


    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getSendOrderNo() {
        return sendOrderNo;
    }

    public void setSendOrderNo(String sendOrderNo) {
        this.sendOrderNo = sendOrderNo;
    }

    private String orderSource;

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserShopId() {
        return userShopId;
    }

    public void setUserShopId(String userShopId) {
        this.userShopId = userShopId;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve3() {
        return reserve3;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }

    public long getBuyShopId() {
        return buyShopId;
    }

    public void setBuyShopId(long buyShopId) {
        this.buyShopId = buyShopId;
    }

    public long getExPoint() {
        return exPoint;
    }

    public void setExPoint(long exPoint) {
        this.exPoint = exPoint;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCouponUserAwardId() {
        return couponUserAwardId;
    }

    public void setCouponUserAwardId(long couponUserAwardId) {
        this.couponUserAwardId = couponUserAwardId;
    }

    public String getRefundTimeStr() {
        return refundTimeStr;
    }

    public void setRefundTimeStr(String refundTimeStr) {
        this.refundTimeStr = refundTimeStr;
    }

    public long getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(long exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getPackagesName() {
        return packagesName;
    }

    public void setPackagesName(String packagesName) {
        this.packagesName = packagesName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public void setPayTimeStr(String payTimeStr) {
        this.payTimeStr = payTimeStr;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getBuyShopName() {
        return buyShopName;
    }

    public void setBuyShopName(String buyShopName) {
        this.buyShopName = buyShopName;
    }

    /**
     * Names two payState codes: SUCCESS is "00" and REFUND is "02". A stored code with no constant
     * here has no matching enum value, so compare payState against getValue() rather than
     * converting it.
     */
    public enum PayState {
        SUCCESS("00"), REFUND("02");
        /**
         * Final and set once in the constructor, so the code of each constant cannot change.
         */
        private final String value;

        private PayState(String value) {
            this.value = value;
        }

        /**
         * Returns the raw code, for example "02" for PayState.REFUND, for comparing with
         * getPayState().
         */
        public String getValue() {
            return this.value;
        }
    }
}
