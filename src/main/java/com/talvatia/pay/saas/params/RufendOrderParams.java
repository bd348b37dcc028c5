/*
 * Request for refunding an order, either whole or through a list of per-payment BackPartDishesReq
 * entries in batchRefundList. getPayTypeList reads that list, or the given order, to find which
 * pay types the refund touches. Several defaults are read from login and shop config when the
 * object is constructed.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.RemoveDetail;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RufendOrderParams {

    public String orderNo;// 订单编号
    public long termId;//订单的唯一id
    public boolean canBackStock = false;
    public boolean isOnlyRefund = false;// 是否 仅仅退款，不去 调取具体的第三方操作（比如 pos银站等）
    public String cancelReason = "";
    public long refundAmt;
    public String refundAccountPay;//退款的使用方式
    public String supportMultiRefund = "";
    public boolean checkPosRefund;//刷卡退款标志
    public List<RemoveDetail> removeDetailList = new ArrayList<>();
    public OrderModel orderModel = null;
    public OrderPayModel orderPayModel = null;
    /**
     * Evaluated at construction. LoginCtrl.getInstance().getUserModel() must already return a
     * model, or creating the object throws a NullPointerException.
     */
    public boolean needAudit = LoginCtrl.getInstance().getUserModel().isOrderRefundAudit();
    public boolean refundYfkFee = false;// 押金金额 是否一并退款
    public boolean isPrintBackTicket = true;// 是否打印退菜单
    public boolean isPrintTicket = true;//是否打印小票
    public boolean isRefundByReserve = false;//是否按照订单预返金额进行退款
    public boolean isRefundDepositProduct = false;//是否退商品押金退款
    /**
     * Taken from the shop config at construction, so later config changes do not affect this
     * instance.
     */
    public boolean isPrintDepositTicket = SSAppConfig.getShopConfig().isDepositAmtRefundTicket();
    public String refundCashPledgePaySsn = "";// 按照押金退款的 支付单号
    public String isCaclBalGoods;
    public List<BackPartDishesReq> batchRefundList = new ArrayList<>();

    /**
     * 收集需要退款的所有 payTypeList
     */
    public Set<String> getPayTypeList(OrderModel orderModel) {
        // A non-empty batchRefundList takes precedence, and the order is then ignored. The order's
        // payType and payTypeExtra are used only when the list is empty and the order is non-null
        // and not a heavy order. The set drops duplicates and empty values. Example: payType "A"
        // and payTypeExtra "A" yield a single entry.
        Set<String> payTypeList = new HashSet<>(5);
        if (batchRefundList.size() > 0) {
            for (BackPartDishesReq batchRefundPay : batchRefundList) {
                if (!TextUtils.isEmpty(batchRefundPay.payType)) {
                    payTypeList.add(batchRefundPay.payType);
                }
            }
        } else if (orderModel != null && !orderModel.isHeavyOrder()) {
            if (!TextUtils.isEmpty(orderModel.getPayType())) {
                payTypeList.add(orderModel.getPayType());
            }
            if (!TextUtils.isEmpty(orderModel.getPayTypeExtra())) {
                payTypeList.add(orderModel.getPayTypeExtra());
            }
        }
        return payTypeList;
    }


    /**
     * Refund entry for one payment record, carrying its serial, pay type, batch number and
     * amounts.
     */
    public static class BackPartDishesReq {

        public String paySnn = "";
        public String payType = "";
        public long refundAmt = 0;
        public long refundFreeAmt = 0;// 退次卡
        public long refundServiceTip = 0;//退款时的应退服务费
        public String payBatchNo = "";
        public String cancelReason = "";//取消原因
        public String thirdPaySsn = "";
        public boolean posRefund;
        public boolean isOnlyRefund = false;// 是否 仅仅退款，不去 调取具体的第三方操作（比如 pos银站等）
        public long canRefundAmt;//本笔流水可退金额

        public BackPartDishesReq() {
        }

        public BackPartDishesReq(String paySnn, String payType, long refundAmt, String payBatchNo) {
            this.paySnn = paySnn;
            this.payType = payType;
            this.refundAmt = refundAmt;
            this.payBatchNo = payBatchNo;
        }

        /**
         * True only when posRefund is false and thirdPaySsn is non-empty. Example: posRefund false
         * with thirdPaySsn "" gives false.
         */
        public boolean isCanPosRefund() {
            if (posRefund) {
                return false;
            }
            return !TextUtils.isEmpty(thirdPaySsn);
        }

        public boolean isPosOnlineRefund() {
            return false;
        }
    }

}
