/*
 * Holds the query parameters for a shift report, run either by shift handover or by time range.
 * Each constructor sets only the query mode and, in the longer forms, the shift type and the
 * time-query type. Every other field comes from its initializer: the terminal id is taken from the
 * logged-in user when the object is created, and the display flags start at fixed codes. Four
 * private flags are fixed from SettingConst.isChangeLanguage, "1" when it is true and "0"
 * otherwise, and nothing in this class changes them later. Callers then adjust fields through the
 * setters, and no value is checked, so any string is accepted for every code.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;

/**
 * Every field is a String, including the 0/1 display flags, so values are set as text such as "1",
 * not as numbers or booleans.
 */
public class ShiftParams extends BaseModel {


    // 数据查询方式是区间还是交接班 1交接班 2区间
    protected String queryType;
    /**
     * The one-argument constructor leaves this null; the other three constructors or
     * setShiftLogoutType assign it.
     */
    protected String shiftLogoutType;                   //交接班类型 01 当班 02交班  03交接班
    /**
     * Only the four-argument constructor and setTimeQueryType assign this, so it is null
     * otherwise.
     */
    protected String timeQueryType;                     //时间查询类型  01 交班时间  02交接班时间
    protected String startTimeStr;                      //开始时间
    protected String endTimeStr;                        //结束时间
    /**
     * getTermId is called directly on the result of getUserModel while the object is being built,
     * so construction depends on LoginCtrl already holding a user model. A later change of login
     * does not reach an existing instance unless setTermId is called.
     */
    protected String termId = LoginCtrl.getInstance().getUserModel().getTermId();                           //设备号
    protected String dataPrecision = "01";              //数据精度  00元，01角分 当前参数只有在查询成本为01角分时才生效,如商品成本等
    /**
     * Defaults to "01", so reversals are split by payment method unless a caller sets "00".
     */
    protected String chargeOffPayType = "01";           //冲单是否区分支付方式  00 不区分  01为区分支付方式

    //0=不显示 1=显示
    protected String queryTotalCashAmt = "1";
    //0=不显示 1=显示
    protected String queryReceipts = "1";
    //0=不显示 1=显示
    protected String queryImprestAmt = "1";
    //0=不显示 1=显示
    protected String queryOrderOperInfo = "0";
    //0=不显示 1=显示
    protected String queryHideOrder = "0";
    //0=不显示 1=显示
    protected String queryPendingPay = "0";
    //0=不查1=查明细2=查汇总
    protected String queryTaxInfoType = "1";
    //0=不查 1=查汇总
    protected String queryPackageDisAmt = "1";
    //deductRefundAmt  是否返回退款给手续费
    //0=不显示 1=显示
    private String deductRefundAmt = SettingConst.isChangeLanguage?"1":"0";
    //0=不显示 1=显示
    private String queryOldWeakTaxType = SettingConst.isChangeLanguage?"1":"0";
    //1：所有商品票据打印汇总查询，2：分页查询
    private String queryTicketInfoType = SettingConst.isChangeLanguage?"1":"0";
    //0=不显示，1=显示
    private String queryAccumulatedSales = SettingConst.isChangeLanguage?"1":"0";
    private String zCounterNo;//查询柜台id
    private String resetCounterNo;//重置柜台id


    /**
     * Only queryType is taken here, so shiftLogoutType and timeQueryType stay null.
     */
    public ShiftParams(String queryType) {

        this.queryType = queryType;
    }

    public ShiftParams(String queryType, String shiftLogoutType) {

        this.queryType = queryType;
        this.shiftLogoutType = shiftLogoutType;
    }

    public ShiftParams(String queryType, String shiftLogoutType, String startTimeStr) {

        this.queryType = queryType;
        this.shiftLogoutType = shiftLogoutType;
    }

    /**
     * Sets timeQueryType on top of the fields that the two-argument form sets.
     */
    public ShiftParams(String queryType, String shiftLogoutType, String startTimeStr, String timeQueryType) {

        this.queryType = queryType;
        this.shiftLogoutType = shiftLogoutType;
        this.timeQueryType = timeQueryType;
    }

    public String getQueryImprestAmt() {
        return queryImprestAmt;
    }

    public void setQueryImprestAmt(String queryImprestAmt) {
        this.queryImprestAmt = queryImprestAmt;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getTermId() {
        return termId;
    }

    /**
     * Replaces the terminal id that was captured from the login user at construction.
     */
    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getDataPrecision() {
        return dataPrecision;
    }

    public void setDataPrecision(String dataPrecision) {
        this.dataPrecision = dataPrecision;
    }

    public String getShiftLogoutType() {
        return shiftLogoutType;
    }

    public void setShiftLogoutType(String shiftLogoutType) {
        this.shiftLogoutType = shiftLogoutType;
    }

    public String getChargeOffPayType() {
        return chargeOffPayType;
    }

    public void setChargeOffPayType(String chargeOffPayType) {
        this.chargeOffPayType = chargeOffPayType;
    }

    public String getTimeQueryType() {
        return timeQueryType;
    }

    public void setTimeQueryType(String timeQueryType) {
        this.timeQueryType = timeQueryType;
    }

    public String getQueryReceipts() {
        return queryReceipts;
    }

    public void setQueryReceipts(String queryReceipts) {
        this.queryReceipts = queryReceipts;
    }

    public String getQueryOrderOperInfo() {
        return queryOrderOperInfo;
    }

    public void setQueryOrderOperInfo(String queryOrderOperInfo) {
        this.queryOrderOperInfo = queryOrderOperInfo;
    }

    public String getQueryPackageDisAmt() {
        return queryPackageDisAmt;
    }

    public void setQueryPackageDisAmt(String queryPackageDisAmt) {
        this.queryPackageDisAmt = queryPackageDisAmt;
    }

    public String getQueryTotalCashAmt() {
        return queryTotalCashAmt;
    }

    public void setQueryTotalCashAmt(String queryTotalCashAmt) {
        this.queryTotalCashAmt = queryTotalCashAmt;
    }

    public String getQueryPendingPay() {
        return queryPendingPay;
    }

    public void setQueryPendingPay(String queryPendingPay) {
        this.queryPendingPay = queryPendingPay;
    }

    public String getQueryHideOrder() {
        return queryHideOrder;
    }

    public void setQueryHideOrder(String queryHideOrder) {
        this.queryHideOrder = queryHideOrder;
    }

    public void setResetCounterNo(String resetCounterNo) {
        this.resetCounterNo = resetCounterNo;
    }

    public void setzCounterNo(String zCounterNo) {
        this.zCounterNo = zCounterNo;
    }
}
