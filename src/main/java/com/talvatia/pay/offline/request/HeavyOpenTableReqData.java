/*
 * Holds the settings for opening a table: guest count, reservation number, a force flag, an end
 * timestamp, order model, detail standards, a default-standard flag and commission data. Unlike
 * its siblings, it defines value equality by hand. equals, hashCode and toString read these eight
 * fields through their getters and leave out every inherited field.
 */
package com.talvatia.pay.offline.request;

import com.talvatia.pay.saas.jarmodel.DetailStandardModel;

import java.util.List;

public class HeavyOpenTableReqData extends TableBaseReqData {

    /**
     * A long with no default, so it starts at 0.
     */
    private long guestsCount;
    /**
     * 预定no
     */
    private String reserveNo;
    /**
     * true 强制开台，false 不强制
     */
    private boolean forceOpenTable = false;
    /**
     * 禁止开台结束时间，时间戳
     */
    private long eatEndTime = 0;

    /**
     * 订单模式
     */
    private String orderModel;

    /**
     * 订单规格
     */
    private List<DetailStandardModel> detailStandardList;
    /**
     * 是否使用除规格以外的默认规格
     */
    private String hasNormalStandard;

    /**
     * 订单提成
     */
    private List<OrderCommissionCalcData> commissionCalcList;

    /**
     * Setters come first and getters follow after hashCode; each setter stores its argument as
     * given, null included.
     */
    public void setCommissionCalcList(List<OrderCommissionCalcData> commissionCalcList) {
        this.commissionCalcList = commissionCalcList;
    }

    public void setDetailStandardList(List<DetailStandardModel> detailStandardList) {
        this.detailStandardList = detailStandardList;
    }

    public void setEatEndTime(long eatEndTime) {
        this.eatEndTime = eatEndTime;
    }

    public void setForceOpenTable(boolean forceOpenTable) {
        this.forceOpenTable = forceOpenTable;
    }

    public void setGuestsCount(long guestsCount) {
        this.guestsCount = guestsCount;
    }

    public void setHasNormalStandard(String hasNormalStandard) {
        this.hasNormalStandard = hasNormalStandard;
    }

    public void setOrderModel(String orderModel) {
        this.orderModel = orderModel;
    }

    public void setReserveNo(String reserveNo) {
        this.reserveNo = reserveNo;
    }

    /**
     * Builds the text through the getters, so null fields print as "null" and lists print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "HeavyOpenTableReqData(guestsCount=" + this.getGuestsCount() + ", reserveNo=" + this.getReserveNo() + ", forceOpenTable=" + this.isForceOpenTable() + ", eatEndTime=" + this.getEatEndTime() + ", orderModel=" + this.getOrderModel() + ", detailStandardList=" + this.getDetailStandardList() + ", hasNormalStandard=" + this.getHasNormalStandard() + ", commissionCalcList=" + this.getCommissionCalcList() + ")";
    }

    /**
     * Lets a subclass refuse equality with this type, so that equals stays symmetric when
     * subclasses add fields.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HeavyOpenTableReqData;
    }

    /**
     * Two requests that differ only in inherited base fields still compare equal here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HeavyOpenTableReqData)) return false;
        HeavyOpenTableReqData other = (HeavyOpenTableReqData) o;
        // Asks the other object, not this one, so an instance of a subclass that overrides
        // canEqual is never equal to a plain instance.
        if (!other.canEqual(this)) return false;
        // The primitives are compared first because that check is cheap, then the five reference
        // fields are compared null-safely.
        if (this.getGuestsCount() != other.getGuestsCount()) return false;
        if (this.isForceOpenTable() != other.isForceOpenTable()) return false;
        if (this.getEatEndTime() != other.getEatEndTime()) return false;
        Object this$reserveNo = this.getReserveNo();
        Object other$reserveNo = other.getReserveNo();
        // Equal when both are null, or when neither is null and equals holds; one null and one set
        // is unequal.
        if (this$reserveNo == null ? other$reserveNo != null : !this$reserveNo.equals(other$reserveNo))
            return false;
        Object this$orderModel = this.getOrderModel();
        Object other$orderModel = other.getOrderModel();
        if (this$orderModel == null ? other$orderModel != null : !this$orderModel.equals(other$orderModel))
            return false;
        Object this$detailStandardList = this.getDetailStandardList();
        Object other$detailStandardList = other.getDetailStandardList();
        if (this$detailStandardList == null ? other$detailStandardList != null : !this$detailStandardList.equals(other$detailStandardList))
            return false;
        Object this$hasNormalStandard = this.getHasNormalStandard();
        Object other$hasNormalStandard = other.getHasNormalStandard();
        if (this$hasNormalStandard == null ? other$hasNormalStandard != null : !this$hasNormalStandard.equals(other$hasNormalStandard))
            return false;
        Object this$commissionCalcList = this.getCommissionCalcList();
        Object other$commissionCalcList = other.getCommissionCalcList();
        if (this$commissionCalcList == null ? other$commissionCalcList != null : !this$commissionCalcList.equals(other$commissionCalcList))
            return false;
        return true;
    }

    /**
     * Mixes the same eight fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the next field's hash; the int
        // arithmetic wraps on overflow.
        final int PRIME = 59;
        int result = 1;
        final long $guestsCount = this.getGuestsCount();
        // Folds the long into an int by XOR-ing its high 32 bits into its low ones. With
        // guestsCount 5 the fold is 5, so result becomes 1*59+5 = 64.
        result = result * PRIME + (int) ($guestsCount >>> 32 ^ $guestsCount);
        // A boolean adds 79 for true and 97 for false. Continuing from 64 with the flag false
        // gives 64*59+97 = 3873.
        result = result * PRIME + (this.isForceOpenTable() ? 79 : 97);
        final long $eatEndTime = this.getEatEndTime();
        result = result * PRIME + (int) ($eatEndTime >>> 32 ^ $eatEndTime);
        Object $reserveNo = this.getReserveNo();
        // A null reference adds 43 instead of calling hashCode, which avoids a
        // NullPointerException.
        result = result * PRIME + ($reserveNo == null ? 43 : $reserveNo.hashCode());
        Object $orderModel = this.getOrderModel();
        result = result * PRIME + ($orderModel == null ? 43 : $orderModel.hashCode());
        Object $detailStandardList = this.getDetailStandardList();
        result = result * PRIME + ($detailStandardList == null ? 43 : $detailStandardList.hashCode());
        Object $hasNormalStandard = this.getHasNormalStandard();
        result = result * PRIME + ($hasNormalStandard == null ? 43 : $hasNormalStandard.hashCode());
        Object $commissionCalcList = this.getCommissionCalcList();
        result = result * PRIME + ($commissionCalcList == null ? 43 : $commissionCalcList.hashCode());
        return result;
    }

    /**
     * The getters read the fields directly; equals, hashCode and toString go through these
     * getters, so a subclass override would change their results.
     */
    public long getGuestsCount() {
        return this.guestsCount;
    }

    public String getReserveNo() {
        return this.reserveNo;
    }

    public boolean isForceOpenTable() {
        return this.forceOpenTable;
    }

    public long getEatEndTime() {
        return this.eatEndTime;
    }

    public String getOrderModel() {
        return this.orderModel;
    }

    public List<DetailStandardModel> getDetailStandardList() {
        return this.detailStandardList;
    }

    public String getHasNormalStandard() {
        return this.hasNormalStandard;
    }

    public List<OrderCommissionCalcData> getCommissionCalcList() {
        return this.commissionCalcList;
    }
}
