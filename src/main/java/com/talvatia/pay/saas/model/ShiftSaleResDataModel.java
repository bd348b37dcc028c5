/*
 * Carries the totals of one shift handover report as plain fields with getters and setters: order
 * income, member charge income, other income, pay and refund counts, settled and unsettled
 * amounts, and historical refunds, all as long values. Breakdowns sit in lists of two inner types.
 * PayTypeRespData covers one payment method. SfPayTypeRespData groups a pay type's count and
 * amounts with its own list of PayTypeRespData entries. No method computes or checks anything, so
 * a total and its breakdown list agree only if the code filling them keeps them in step.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 交接班数据
 */
public class ShiftSaleResDataModel implements Serializable {
    /**
     * 订单实收(不含会员，资金账户收入)
     */
    private long realAmtWithoutMember;
    /**
     * 订单实收
     */
    private long realAmt;
    /**
     * 订单数量
     */
    private long totalCount;
    /**
     * 会员充值实收
     */
    private long chargeIncomeAmt;
    /**
     * 会员充值实收(不包含余额支付的充值）
     */
    private long chargeIncomeAmtWithoutMember;

    /**
     * 会员充值赠送
     */
    private long chargeGivenAmt;
    /**
     * 会员充值笔数
     */
    private long chargeCount;
    /**
     * 其他收入
     */
    private long otherIncomeAmt;
    /**
     * 总支付笔数
     */
    private long totalPayCount;
    /**
     * 总退款笔数
     */
    private long totalRefundCount;
    /**
     * 待结算金额
     */
    private long notSettleAmt;
    /**
     * 已结算金额
     */
    private long settleAmt;
    /**
     * 结算笔数
     */
    private long settleCount;
    /**
     * 历史存入金额
     */
    private long prePayAmt;
    /**
     * 历史订单退款
     */
    private long historyRefundOrderAmt;

    /**
     * 累计挂单核销金额
     */
    private long totalHistoryRefundAmt;
    /**
     * 历史挂单核销类型数据（总）
     */
    private List<SfPayTypeRespData> writeOffData = new ArrayList<>();
    /**
     * 挂单明细
     */
    private List<SfPayTypeRespData> notSettleDetail = new ArrayList<>();
    /**
     * Uses the same SfPayTypeRespData shape as notSettleDetail and writeOffData. Like every list
     * field here it starts as an empty ArrayList, so its getter returns a non-null list unless a
     * setter has stored null.
     */
    private List<SfPayTypeRespData> settleDetail = new ArrayList<>();
    /**
     * 历史充值退款
     */
    private long historyRefundChargeAmt;
    /**
     * 订单实收（会员）
     */
    private long memberIncomeAmt;
    /**
     * 订单实收（不包含会员，资金的）
     */
    private long orderIncomeAmtWithoutMember;
    /***
     * 订单实收
     */
    private long orderIncomeAmt;
    /**
     * 会员充值实收（会员+资金）
     */
    private long memberChargeIncomeAmt;
    /**
     * 充值备注
     */
    private String chargeRemark;
    /**
     * Holds one PayTypeRespData per payment method for order income. The getter hands out this
     * same list, so adding to what getOrderIncomeDetail returns changes the model itself.
     */
    private List<PayTypeRespData> orderIncomeDetail = new ArrayList<>();
    /**
     * Splits charge income by payment method, in the same PayTypeRespData form as
     * orderIncomeDetail.
     */
    private List<PayTypeRespData> chargeIncomeDetail = new ArrayList<>();

    /**
     * The element type is the package-private SaleDetailInfo, so only code in this package can
     * name or create its items.
     */
    private List<SaleDetailInfo> otherIncomeDetail = new ArrayList<>();

    /**
     * 实收
     */
    public long getRealAmt() {
        return realAmt;
    }

    /**
     * Overwrites this total only. realAmtWithoutMember and the detail lists are left as they were,
     * so callers must set each related field themselves.
     */
    public void setRealAmt(long realAmt) {
        this.realAmt = realAmt;
    }

    /**
     * 实收笔数
     */
    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 结算收入
     */
    public long getSettleAmt() {
        return settleAmt;
    }

    public void setSettleAmt(long settleAmt) {
        this.settleAmt = settleAmt;
    }

    /**
     * 结算笔数
     */
    public long getSettleCount() {
        return settleCount;
    }

    public void setSettleCount(long settleCount) {
        this.settleCount = settleCount;
    }

    /**
     * 预付款
     */
    public long getPrePayAmt() {
        return prePayAmt;
    }

    public void setPrePayAmt(long prePayAmt) {
        this.prePayAmt = prePayAmt;
    }

    /**
     * 订单收入
     */
    public long getOrderIncomeAmt() {
        return orderIncomeAmt;
    }

    public void setOrderIncomeAmt(long orderIncomeAmt) {
        this.orderIncomeAmt = orderIncomeAmt;
    }

    /**
     * 充值收入
     */
    public long getChargeIncomeAmt() {
        return chargeIncomeAmt;
    }

    public void setChargeIncomeAmt(long chargeIncomeAmt) {
        this.chargeIncomeAmt = chargeIncomeAmt;
    }

    /**
     * 充值赠送收入
     */
    public long getChargeGivenAmt() {
        return chargeGivenAmt;
    }

    public void setChargeGivenAmt(long chargeGivenAmt) {
        this.chargeGivenAmt = chargeGivenAmt;
    }

    /**
     * 充值笔数
     */
    public long getChargeCount() {
        return chargeCount;
    }

    public void setChargeCount(long chargeCount) {
        this.chargeCount = chargeCount;
    }

    /**
     * 其他收入
     */
    public long getOtherIncomeAmt() {
        return otherIncomeAmt;
    }

    public void setOtherIncomeAmt(long otherIncomeAmt) {
        this.otherIncomeAmt = otherIncomeAmt;
    }

    public List<PayTypeRespData> getOrderIncomeDetail() {
        return orderIncomeDetail;
    }

    public void setOrderIncomeDetail(List<PayTypeRespData> orderIncomeDetail) {
        // Stores the caller's list reference as is, with no copy. Passing null replaces the
        // empty-list default, and later getOrderIncomeDetail calls then return null.
        this.orderIncomeDetail = orderIncomeDetail;
    }

    public List<PayTypeRespData> getChargeIncomeDetail() {
        return chargeIncomeDetail;
    }

    public void setChargeIncomeDetail(List<PayTypeRespData> chargeIncomeDetail) {
        this.chargeIncomeDetail = chargeIncomeDetail;
    }

    public List<SaleDetailInfo> getOtherIncomeDetail() {
        return otherIncomeDetail;
    }

    public void setOtherIncomeDetail(List<SaleDetailInfo> otherIncomeDetail) {
        this.otherIncomeDetail = otherIncomeDetail;
    }


    public long getTotalPayCount() {
        return totalPayCount;
    }

    public void setTotalPayCount(long totalPayCount) {
        this.totalPayCount = totalPayCount;
    }

    public long getTotalRefundCount() {
        return totalRefundCount;
    }

    public void setTotalRefundCount(long totalRefundCount) {
        this.totalRefundCount = totalRefundCount;
    }

    public List<SfPayTypeRespData> getNotSettleDetail() {
        return notSettleDetail;
    }

    public void setNotSettleDetail(List<SfPayTypeRespData> notSettleDetail) {
        this.notSettleDetail = notSettleDetail;
    }

    public long getHistoryRefundChargeAmt() {
        return historyRefundChargeAmt;
    }

    public void setHistoryRefundChargeAmt(long historyRefundChargeAmt) {
        this.historyRefundChargeAmt = historyRefundChargeAmt;
    }

    public long getHistoryRefundOrderAmt() {
        return historyRefundOrderAmt;
    }

    public void setHistoryRefundOrderAmt(long historyRefundOrderAmt) {
        this.historyRefundOrderAmt = historyRefundOrderAmt;
    }

    public long getMemberIncomeAmt() {
        return memberIncomeAmt;
    }

    public void setMemberIncomeAmt(long memberIncomeAmt) {
        this.memberIncomeAmt = memberIncomeAmt;
    }

    public long getNotSettleAmt() {
        return notSettleAmt;
    }

    public void setNotSettleAmt(long notSettleAmt) {
        this.notSettleAmt = notSettleAmt;
    }

    public long getOrderIncomeAmtWithoutMember() {
        return orderIncomeAmtWithoutMember;
    }

    public void setOrderIncomeAmtWithoutMember(long orderIncomeAmtWithoutMember) {
        this.orderIncomeAmtWithoutMember = orderIncomeAmtWithoutMember;
    }

    public List<SfPayTypeRespData> getSettleDetail() {
        return settleDetail;
    }

    public void setSettleDetail(List<SfPayTypeRespData> settleDetail) {
        this.settleDetail = settleDetail;
    }

    public long getTotalHistoryRefundAmt() {
        return totalHistoryRefundAmt;
    }

    public void setTotalHistoryRefundAmt(long totalHistoryRefundAmt) {
        this.totalHistoryRefundAmt = totalHistoryRefundAmt;
    }

    public List<SfPayTypeRespData> getWriteOffData() {
        return writeOffData;
    }

    public void setWriteOffData(List<SfPayTypeRespData> writeOffData) {
        // Replaces the list reference only; totalHistoryRefundAmt is a separate long field and is
        // not recomputed from these entries.
        this.writeOffData = writeOffData;
    }

    public long getRealAmtWithoutMember() {
        return realAmtWithoutMember;
    }

    public void setRealAmtWithoutMember(long realAmtWithoutMember) {
        this.realAmtWithoutMember = realAmtWithoutMember;
    }

    public long getMemberChargeIncomeAmt() {
        return memberChargeIncomeAmt;
    }

    public void setMemberChargeIncomeAmt(long memberChargeIncomeAmt) {
        this.memberChargeIncomeAmt = memberChargeIncomeAmt;
    }

    public long getChargeIncomeAmtWithoutMember() {
        return chargeIncomeAmtWithoutMember;
    }

    public void setChargeIncomeAmtWithoutMember(long chargeIncomeAmtWithoutMember) {
        this.chargeIncomeAmtWithoutMember = chargeIncomeAmtWithoutMember;
    }

    public String getChargeRemark() {
        return chargeRemark;
    }

    public void setChargeRemark(String chargeRemark) {
        // chargeRemark is the only String field of the outer model and has no initial value, so it
        // stays null until this is called.
        this.chargeRemark = chargeRemark;
    }

    class SaleDetailInfo implements Serializable {

    }

    /**
     * 挂单和结算类型数据
     */
    public class SfPayTypeRespData implements Serializable {

        /**
         * Being a non-static inner class, this is built from an existing model, as model.new
         * SfPayTypeRespData(...). orderAmt and freeConsumeAmt arrive as int and widen to long, so
         * values set here lie within int range, at most 2147483647.
         */
        public SfPayTypeRespData(String payType, int orderCount, int orderAmt, int freeConsumeAmt, String payName, List<PayTypeRespData> payDetailList) {
            this.payType = payType;
            this.orderCount = orderCount;
            this.orderAmt = orderAmt;
            this.freeConsumeAmt = freeConsumeAmt;
            this.payName = payName;
            // Keeps the caller's list itself. Passing null overrides the empty-list default in the
            // field initializer, and getPayDetailList then returns null.
            this.payDetailList = payDetailList;
        }

        /**
         * The pay type key of this group, set only by the constructor or setPayType; payName holds
         * its name separately.
         */
        private String payType;
        /**
         * 订单笔数
         */
        private int orderCount;
        /**
         * 金额
         */
        private long orderAmt;
        /**
         * 赠送/抹零/优惠金额
         */
        private long freeConsumeAmt;
        /***
         * 支付方式名称
         */
        private String payName;
        /***
         * 支付详情
         */
        private List<PayTypeRespData> payDetailList = new ArrayList<>();

        public String getPayType() {
            return payType;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public long getOrderAmt() {
            return orderAmt;
        }

        public long getFreeConsumeAmt() {
            return freeConsumeAmt;
        }

        public String getPayName() {
            return payName;
        }

        public List<PayTypeRespData> getPayDetailList() {
            return payDetailList;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        /**
         * Takes int although the field is long, so amounts set after construction are also limited
         * to int range.
         */
        public void setOrderAmt(int orderAmt) {
            this.orderAmt = orderAmt;
        }

        public void setFreeConsumeAmt(int freeConsumeAmt) {
            this.freeConsumeAmt = freeConsumeAmt;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setPayDetailList(List<PayTypeRespData> payDetailList) {
            this.payDetailList = payDetailList;
        }
    }

    /**
     * Holds one payment method's count and amounts. It is also non-static, so it needs an
     * enclosing ShiftSaleResDataModel, and serializing it writes that outer object along with it.
     */
    public class PayTypeRespData implements Serializable {

        /**
         * Unlike the SfPayTypeRespData constructor, this one takes the amounts as long, so the
         * full long range can be set here. setOrderAmt and setFreeConsumeAmt below accept only
         * int.
         */
        public PayTypeRespData(int orderCount, long orderAmt, long freeConsumeAmt, String payName) {
            this.orderCount = orderCount;
            this.orderAmt = orderAmt;
            this.freeConsumeAmt = freeConsumeAmt;
            this.payName = payName;
        }

        /**
         * 订单笔数
         */
        private int orderCount;
        /**
         * 金额
         */
        private long orderAmt;
        /**
         * 赠送/抹零/优惠金额
         */
        private long freeConsumeAmt;
        /**
         * 支付方式
         */
        private String payName;

        public int getOrderCount() {
            return orderCount;
        }

        public long getOrderAmt() {
            return orderAmt;
        }

        public long getFreeConsumeAmt() {
            return freeConsumeAmt;
        }

        public String getPayName() {
            return payName;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderAmt(int orderAmt) {
            this.orderAmt = orderAmt;
        }

        public void setFreeConsumeAmt(int freeConsumeAmt) {
            this.freeConsumeAmt = freeConsumeAmt;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }
    }
}
