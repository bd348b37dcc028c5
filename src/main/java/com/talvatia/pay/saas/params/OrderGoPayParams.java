/*
 * Mutable holder for one order payment request that callers fill in and hand on as a unit.
 * Constructors seed different subsets: the order, part-payment amount, member, barcode, or the
 * cash/offline flags. setPayTypeModel derives isPos, selectMerType and sometimes payType from a
 * PayTypeModel. setPayParams copies the result of a third-party payment. setRechargePayParam links
 * the recharge object to specialOrderType. setPayParams and setRechargePayParam both write
 * specialOrderType, so whichever runs last decides its value.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.MealAssistUserInfo;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;

public class OrderGoPayParams {

    public boolean showDialog = true;//是否显示等待框
    public boolean dismissDialog = true;// 是否关闭等待框
    public String payType;//支付方式
    public boolean supportOfflinePay = false;//是否支持脱网支付
    public long partPayAmt = 0;//合并支付 对当前订单的支付 金额
    public long maxPayAmt = 0;
    public OrderModel orderModel;
    public PayTypeModel payTypeModel;// 对应条码支付的具体扫码方式
    public MemberInfoModel memberInfoModel;
    public long memberDisAmt = 0;
    public long cashReceivedAmt;//实收现金
    public String barCode = "";
    public String payChannelType;
    public OrderDisCalcRspData rspData;
    public boolean notQueryMember = true;//默认不查询会员
    public boolean isPos = false;//是否是刷卡
    public TimesCardDisData timesCardDisData;
    public long serviceTip;//服务费金额
    public String selectMerType;
    public MealAssistUserInfo mealAssistUserInfo;
    public String isCaclBalGoods;
    public String thirdPayType;
    public String secondOrderNo;//合并单独结算后的 二级单号
    public String supportAutoCompleteLightOrder = "";
    public String mchntOrderNo = "";
    public String commandPayOrderNo = "";
    public String busiJson = "";
    public String thirdMchntId = "";
    public String thirdPayName;
    public String thirdChannelSsn = "";//第三方交易流水号
    public String specialOrderType = "";//特殊订单的类型
    public boolean isWxFacePay = false;//微信刷脸支付
    public boolean isAliFacePay = false;//支付宝刷脸支付
    public String payWay;
    public boolean isBefourGoPay = false;//是否在订单支付之前调用的参
    public String beforePayType;
    public String beforePayName;
    /**
     * Private so that changing it goes through setRechargePayParam, which keeps specialOrderType
     * in step with it.
     */
    private GoPayRechargeParams rechargePayParam;

    public OrderGoPayParams() {
    }

    public OrderGoPayParams(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public OrderGoPayParams(OrderModel orderModel, long partPayAmt) {
        this.orderModel = orderModel;
        this.partPayAmt = partPayAmt;
    }

    public OrderGoPayParams(OrderModel mOrderModel, MemberInfoModel memberInfoModel) {
        this.orderModel = mOrderModel;
        this.memberInfoModel = memberInfoModel;
    }

    public OrderGoPayParams(OrderModel mOrderModel, MemberInfoModel memberInfoModel, long partPayAmt) {
        this.orderModel = mOrderModel;
        this.memberInfoModel = memberInfoModel;
        this.partPayAmt = partPayAmt;
    }

    public OrderGoPayParams(OrderModel mOrderModel, String barCode) {
        this.orderModel = mOrderModel;
        this.barCode = barCode;
    }

    public OrderGoPayParams(boolean showDialog, OrderModel orderModel, boolean supportOfflinePay, String payType, long cashReceivedAmt, long partPayAmt, String secondOrderNo) {
        this.showDialog = showDialog;
        this.orderModel = orderModel;
        this.supportOfflinePay = supportOfflinePay;
        this.payType = payType;
        this.cashReceivedAmt = cashReceivedAmt;
        this.partPayAmt = partPayAmt;
        this.secondOrderNo = secondOrderNo;
    }

    /**
     * Sets both flags to the same value, so passing false turns off showing and dismissing the
     * wait dialog together.
     */
    public void setDialog(boolean showDialog) {
        this.showDialog = showDialog;
        this.dismissDialog = showDialog;
    }

    /**
     * A null model is ignored and all earlier values stay. isPos and selectMerType are refreshed
     * on every non-null call. payType is replaced only for ext-scan or POS models; otherwise any
     * payType already set, for example by a constructor, is kept.
     */
    public void setPayTypeModel(PayTypeModel payTypeModel) {
        if (payTypeModel == null) {
            return;
        }
        this.payTypeModel = payTypeModel;
        this.isPos = payTypeModel.isPosPay();
        this.selectMerType = payTypeModel.getPayChannel();
        if (payTypeModel.isExtScanType() || payTypeModel.isPosPay()) {
            this.payType = payTypeModel.getPayId();
        }

    }


    /**
     * notQueryMember is assigned before delegating, so it changes even when payTypeModel is null
     * and the rest is skipped.
     */
    public void setPayTypeModel(boolean notQueryMember, PayTypeModel payTypeModel) {
        this.notQueryMember = notQueryMember;
        setPayTypeModel(payTypeModel);
    }

    /**
     * param and param.payEnum must be non-null because both are dereferenced. Most fields are
     * overwritten only by non-empty values, so earlier values survive. busiJson and payChannelType
     * are copied unconditionally, even when null.
     */
    public void setPayParams(ThirdPayParams param) {
        this.payWay = param.payEnum.payWay;
        if (!TextUtils.isEmpty(param.transactionId)) {
            this.commandPayOrderNo = param.transactionId;
        }
        this.busiJson = param.busiJson;
        // Sets "07" only when busiJson is non-empty; an empty busiJson leaves any earlier
        // specialOrderType untouched.
        if (!TextUtils.isEmpty(param.busiJson)) {
            this.specialOrderType = "07";
        }
        if (!TextUtils.isEmpty(param.merchantId)) {
            this.thirdMchntId = param.merchantId;
        }
        this.payChannelType = param.payChannelType;
        if (!TextUtils.isEmpty(param.thirdPayType)) {
            this.thirdPayType = param.thirdPayType;
        }
        if (!TextUtils.isEmpty(param.successPayType)) {
            this.payType = param.successPayType;
        }
        // Falls back only when thirdChannelSsn is null, not when it is empty. Example:
        // thirdChannelSsn null and transactionId "T1" leave both thirdChannelSsn and
        // commandPayOrderNo as "T1".
        this.thirdChannelSsn = param.thirdChannelSsn == null ? param.transactionId : param.thirdChannelSsn;
    }

    /**
     * A non-null value sets specialOrderType to "08". Null resets it to "", which also discards a
     * "07" set earlier by setPayParams.
     */
    public void setRechargePayParam(GoPayRechargeParams rechargePayParam) {
        this.rechargePayParam = rechargePayParam;
        if (rechargePayParam != null) {
            specialOrderType = "08";
        } else {
            specialOrderType = "";
        }
    }

    public GoPayRechargeParams getRechargePayParam() {
        return rechargePayParam;
    }
}
