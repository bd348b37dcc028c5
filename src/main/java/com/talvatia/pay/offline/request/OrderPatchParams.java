/*
 * Carries an incremental update to a dining order on top of the shared order query parameters,
 * with the changed dish entries in detailList and settings for printing, commission and buffet
 * timing. Most string fields start empty and both print flags start true. The only method looks up
 * a dish entry by its third-party detail number.
 */
package com.talvatia.pay.offline.request;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.DetailStandardModel;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 餐饮订单增量更新---订单详情列表
 */
@ToString @Getter @Setter @EqualsAndHashCode(callSuper = false) public class OrderPatchParams
        extends QueryOrderInfoReqData {
    /**
     * 购物车操作类型
     */
    private String cartActionType;

    /**
     * 菜品折扣率
     */
    private double dishDiscount;

    /**
     * 订单备注
     */
    private String remark;
    /**
     * 是否打印后厨单，默认为true
     */
    public boolean isPrintBackTicket = true;
    /**
     * 是否打印顾客单，默认为true
     */
    public boolean isPrintCustomerTicket = true;
    /**
     * 菜品提成人员Id
     */
    private String dishCashierId = "";
    /**
     * 商品绩效提成
     */
    private String goodsEmployeeCommission = "";
    /**
     * 就餐结束时间
     */
    public long eatEndTime;
    /**
     * 自助餐限制的时间 （该时间会限制菜品多久以后不能再加菜  分钟）
     */
    private String buffetStartTimeLimit = "";
    /**
     * 自助餐余下时间标准信息
     */
    public List<DetailStandardModel> detailStandardList;
    /**
     * 是否含有非自助餐的规格菜品(0:没有)
     */
    public String hasNormalStandard = "0";

    /**
     * 菜品列表
     */
    public List<OrderCreateReqData.ProductParam> detailList = new ArrayList<>();

    /**
     * 是否存在该三方单号的商品
     */
    public boolean hasThirdDetailNo(String thirdDetailNo) {
        // Scans detailList in order and returns at the first match.
        for (OrderCreateReqData.ProductParam param : detailList) {
            // Entries with a null or empty third-party number are skipped, so a null or empty
            // argument always yields false.
            if (!TextUtils.isEmpty(
                    param.getThirdDetailNo()) && TextUtils.equals(param.getThirdDetailNo(), thirdDetailNo)) {
                return true;
            }
        }
        // Reached when no entry matched, including when detailList is empty.
        return false;
    }
}
