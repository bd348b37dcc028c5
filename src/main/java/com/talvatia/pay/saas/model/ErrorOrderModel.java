/*
 * Holds one abnormal payment order with its amounts in fen, its related orders and an attached
 * order, and turns the error type code into a localized label. getRealPayAndDisAmt adds the paid
 * and discount parts. orderTypeTxt compares that sum with needPayAmt to show the shortfall for
 * type "03" or the excess for type "02". Any other type, null included, gets a fixed label with no
 * amount. isPayNotSuccess reads the state of the attached OrderModel, and no method in this class
 * assigns that object.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ErrorOrderModel extends BaseModel{

    /**
     * 异常id
     */
    private int erroId;
    /**
     * 商户号
     */
    private String mchntCd;
    /**
     * 门店号
     */
    private long shopId;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * 处理请求时间
     */
    private String payTm;
    /**
     * 商户订单日期
     */
    private String orderDate;
    /**
     * 错单类型 03-少支付
     */
    private String errorType;
    /**
     * 处理状态
     */
    private String dealState;
    /**
     * 首付流水号
     */
    private String paySsn;
    /**
     * 重复支付流水号
     */
    private String repeatPaySsn;
    /**
     * 需要支付的总金额
     */
    private long needPayAmt;
    /**
     * 异常单处理最终支付的金额
     */
    private long realPayAmt = 0;

    /**
     * 实际支付的优惠金额
     */
    private long realPayDisAmt = 0;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 备注
     */
    private String remark;
    /**
     * 关联订单列表
     */
    private List<ErrorRelateOrderModel> orderRelateList;
    /**
     * The attached order is only read, by getOrderInfo and isPayNotSuccess; this class has no
     * setter for it, so it stays null unless assigned from outside these methods.
     */
    private OrderModel orderInfo;

    public int getErroId() {
        return erroId;
    }

    public void setErroId(int erroId) {
        this.erroId = erroId;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTm() {
        return payTm;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getDealState() {
        return dealState;
    }

    public void setDealState(String dealState) {
        this.dealState = dealState;
    }

    public String getPaySsn() {
        return paySsn;
    }

    public void setPaySsn(String paySsn) {
        this.paySsn = paySsn;
    }

    public String getRepeatPaySsn() {
        return repeatPaySsn;
    }

    public void setRepeatPaySsn(String repeatPaySsn) {
        this.repeatPaySsn = repeatPaySsn;
    }

    /**
     * The getter boxes the primitive field into a Long, and the setter unboxes its argument, so
     * the argument must not be null.
     */
    public Long getNeedPayAmt() {
        return needPayAmt;
    }

    public void setNeedPayAmt(Long needPayAmt) {
        this.needPayAmt = needPayAmt;
    }

    /**
     * Same boxing rule as needPayAmt: a null argument cannot be unboxed into the primitive field,
     * which starts at 0.
     */
    public Long getRealPayAmt() {
        return realPayAmt;
    }

    public void setRealPayAmt(Long realPayAmt) {
        this.realPayAmt = realPayAmt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ErrorRelateOrderModel> getOrderRelateList() {
        return orderRelateList;
    }

    public void setOrderRelateList(List<ErrorRelateOrderModel> orderRelateList) {
        this.orderRelateList = orderRelateList;
    }

    public OrderModel getOrderInfo() {
        return orderInfo;
    }

    /**
     * The discount part has a getter but no setter here and starts at 0, so getRealPayAndDisAmt
     * equals realPayAmt unless it is assigned elsewhere.
     */
    public long getRealPayDisAmt() {
        return realPayDisAmt;
    }

    /**
     * Example: needPayAmt 1000, realPayAmt 700 and realPayDisAmt 100 with type "03" gives the
     * shao_zhi_fu text, then formatMoneyFen(200), then the yuan text. Type "02" subtracts in the
     * other order, so the figure is positive when the paid sum exceeds the need. Each check calls
     * equals on the literal, so a null errorType lands in the else branch.
     */
    public String orderTypeTxt(){
        StringBuilder data = new StringBuilder();
        if("03".equals(errorType)){
            data.append(I18nUtils.getString(R.string.shao_zhi_fu));
            data.append(StringHelp.formatMoneyFen(needPayAmt-getRealPayAndDisAmt()));
            data.append(I18nUtils.getString(R.string.yuan));
        }else if("02".equals(errorType)){
            data.append(I18nUtils.getString(R.string.duo_zhi_fu));
            data.append(StringHelp.formatMoneyFen(getRealPayAndDisAmt()-needPayAmt));
            data.append(I18nUtils.getString(R.string.yuan));
        }else {
            data.append(I18nUtils.getString(R.string.zhong_fu_zhi_fu));
        }
        return data.toString();
    }

    public boolean isOrderTypeIsMorePay(){
        return "02".equals(errorType);
    }

    public boolean isLessPayAmtOrderType(){
        return "03".equals(errorType);
    }

    public long getRealPayAndDisAmt(){
        return realPayAmt + realPayDisAmt;
    }

    /**
     * 是否支付失败 true-77 false-其他
     */
    public boolean isPayNotSuccess(){
        // orderInfo is checked for null first, so a record with no attached order returns false
        // instead of throwing.
        return orderInfo != null && "77".equals(orderInfo.getOrderState());
    }
}
