/*
 * Holds one stored-wine record: its number, the customer's contact details, times, the detail
 * entries and the total remaining. Next to the raw getters, the methods ending in Txt build
 * display text by putting a localized label from I18nUtils in front of the value, and most return
 * "" when the value is empty. getRecordStausTxt and isCanTakeWine both decide from expired and
 * totalRemainNumber, and showPhoneInfo joins the country code and phone for display.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class WineStoreRecordModel {



    private long keepNo;          //存酒编号
    private String phone="";      //手机号
    private String countryCode="";      //国家码
    private String mchntCd;       //商户号
    private long shopId;       //门店号
    private String reserve1;     //备注
    private String picUrl;        //照片
    private String keepPlace;     //存放位置
    private String storeTime;     //存酒时间
    private String expireTime;    //到期时间
    private String remrak;        //备注
    private String keepTime;      //取酒次数
    /**
     * Starts as an empty list; getDetailList returns this same list object, so changes made
     * through it change the record, and setDetailList may replace it, even with null.
     */
    private List<WineInfoModel> keepWineDetail=new ArrayList<>();   //存酒记录详情集合
    private String lastTakeTime;  //上一次取酒时间
    private boolean expired;      //存酒记录是否过期
    private String updTime;       //最后更新时间
    private double totalRemainNumber;       //总剩余量
    private String customerName;       //顾客名称
    private String cashierId;       //操作人员


    public long getKeepNo() {
        return keepNo;
    }

    /**
     * Prefixes "#", e.g. keepNo 1024 gives "#1024".
     */
    public String getKeepNoTxt() {
        return "#"+keepNo;
    }

    public void setKeepNo(long keepNo) {
        this.keepNo = keepNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getKeepPlace() {
        return keepPlace;
    }

    public void setKeepPlace(String keepPlace) {
        this.keepPlace = keepPlace;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    /**
     * Unlike the other label getters, this one has no empty check, so the label is always present
     * and a null expireTime is appended as the text "null"; getExpireTimeO returns the raw value.
     */
    public String getExpireTime() {
        return I18nUtils.getString(R.string.dao_qi_shi_jian_b_2)+expireTime;
    }

    public String getExpireTimeO() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getRemrak() {
        return remrak;
    }

    public String getRemrakTxt() {
        return TextUtils.isEmpty(remrak)?"":I18nUtils.getString(R.string.bei_zhu_b)+remrak;
    }


    public void setRemrak(String remrak) {
        this.remrak = remrak;
    }

    public String getKeepTime() {
        return keepTime;
    }

    public List<WineInfoModel> getDetailList() {
        return keepWineDetail;
    }

    public String getLastTakeTime() {
        return lastTakeTime;
    }
    public String getLastTakeTimeTxt() {
        return TextUtils.isEmpty(lastTakeTime)?"":I18nUtils.getString(R.string.shang_ci_qu_chu_shi_jian_b)+lastTakeTime;
    }



    public void setLastTakeTime(String lastTakeTime) {
        this.lastTakeTime = lastTakeTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public double getTotalRemainNumber() {
        return totalRemainNumber;
    }

    public void setTotalRemainNumber(double totalRemainNumber) {
        this.totalRemainNumber = totalRemainNumber;
    }

    public String getCountryCode() {
        // Replaces a null code with "" in the field itself, so later reads, including those in
        // showPhoneInfo, never see null.
        if (countryCode==null){
            countryCode="";
        }
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRecordStausTxt(){


        // Covers four cases. Expired with some left gives wine_out_time; not expired with nothing
        // left gives wine_finished; not expired with some left gives dai_qu_chu; expired with
        // nothing left gives "-".
        if(expired&&totalRemainNumber>0){
            return I18nUtils.getString(R.string.wine_out_time);
        }else if(!expired){
            if(totalRemainNumber<=0){
                return I18nUtils.getString(R.string.wine_finished);
            }else {
                return I18nUtils.getString(R.string.dai_qu_chu);
            }

        }else {
            return "-";
        }
    }

    public boolean isCanTakeWine(){

        // True only when the record is not expired and totalRemainNumber is above zero, which is
        // the same case in which getRecordStausTxt returns dai_qu_chu.
        if(expired){
            return false;
        }else if(totalRemainNumber<=0){
            return false;
        }else {
            return true;
        }
    }

    public String getCustomerName() {
        // Same in-place null-to-"" as getCountryCode; getCustomerNameTxt reads the field directly,
        // and there TextUtils.isEmpty treats null and "" alike.
        if (customerName==null){
            customerName="";
        }
        return customerName;
    }

    public String getCustomerNameTxt() {
        return  TextUtils.isEmpty(customerName)?"":I18nUtils.getString(R.string.gu_ke_ming_cheng_b)+customerName;
    }

    public void setDetailList(List<WineInfoModel> keepWineDetail) {
        this.keepWineDetail = keepWineDetail;
    }

    public String getCashierIdTxt() {
        return TextUtils.isEmpty(cashierId)?"":I18nUtils.getString(R.string.cao_zuo_ren_b)+cashierId;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }
    /**
     * An empty or null phone returns "" at once. Otherwise the phone is passed through
     * StringHelp.keepPhoneScreat, and when a country code is present it is put in front with a
     * hyphen, e.g. code "44" gives "44-" followed by that result.
     */
    public String showPhoneInfo(){
        if(TextUtils.isEmpty(phone)){
            return "";
        }

        String tel = StringHelp.keepPhoneScreat(getPhone());
        if(TextUtils.isEmpty(getCountryCode())){
            return tel;
        }else {
            return getCountryCode()+"-"+tel;
        }

    }
}
