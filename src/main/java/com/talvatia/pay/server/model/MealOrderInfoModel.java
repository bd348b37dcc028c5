/*
 * Models an order kept on the offline host together with its lines, cashier discounts, group-buy
 * coupons, commissions and diners. Three helpers classify the order from plain fields. A table
 * link makes it a table order, a channel in the cell-channel list makes it a phone order, and the
 * state string decides whether it is paid. Lombok supplies accessors and an equality that ignores
 * the BaseModel fields.
 */
package com.talvatia.pay.server.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 离线主机（局域网服务）保存的订单。字段名与线上订单JSON一致，金额单位为分。
 * 订单状态："00" 未支付，"01" 已下单（重餐就餐中），"77" 支付失败；其它为已支付后的状态。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MealOrderInfoModel extends BaseModel {
    /**
     * 数据库行号，还原备份时清零
     */
    private long tableId;
    private long shopId;
    private String tmTalvatiaId;
    private long orderNo;
    private String thirdOrderNo;
    private String orderState;
    private String orderType;
    private String channelType;
    private String tableTalvatiaId;
    private String tableTermName;
    private String deskName;
    private String cashierId;
    private long guestsCount;
    private String mealCode;
    private String isMealOrder;
    private String isOrderLocked;
    private String isPrintSettleList;
    private long orderDisAmt;
    private long cashierDisAmt;
    /**
     * 整单收银优惠金额（局域网请求的 cashierDisAmt）；cashierDisAmt 同线上订单，为收银优惠后的订单金额
     */
    private long fullOrderDisAmt;
    private double cashierDiscount;
    private long payAmtExtra;
    private long cashReceivedAmt;
    private String payType;
    private String payTypeExtra;
    private String userMemo;
    private String accountMemo;
    private String openTableTmStr;
    private String recUpdTm;
    /**
     * 离线同步状态：0 待同步，每失败一次加一，21 无需再同步
     */
    private int offlineSyncState;
    private long offlineVersion;
    /**
     * Starts as an empty list, while the other list fields start null and need a null check.
     */
    private List<MealOrderProductModel> detailList = new ArrayList<>();
    private List<MealOrderDiscountModel> cashierDisList;
    /**
     * Group-buy coupons sit inside this nested object, apart from cashierDisList, though both hold
     * MealOrderDiscountModel rows.
     */
    private GroupPayReqData groupPayReqData;
    private List<OrderCommissionModel> commissionCalcList;
    private List<OldWeakInfoModel.OldWeakUserInfoModel> dinerList;

    /**
     * 重餐（桌台）订单：关联了桌台
     */
    public boolean isHeavy() {
        // A null or empty tableTalvatiaId gives false.
        return !TextUtils.isEmpty(tableTalvatiaId);
    }

    /**
     * 外卖/小程序等手机渠道订单
     */
    public boolean isCellOrder() {
        // The null check comes first, so a missing channel gives false without querying the list.
        return channelType != null && DataConstants.ChannelType.cellChannelQueryList.contains(channelType);
    }

    /**
     * 订单已支付：状态不为空，且不是未支付、就餐中或支付失败
     */
    public boolean isPayDone() {
        // Any other state, including codes not named here, counts as paid. A null or empty state
        // counts as unpaid.
        return !TextUtils.isEmpty(orderState)
                && !"00".equals(orderState)
                && !"01".equals(orderState)
                && !"77".equals(orderState);
    }

    /**
     * 订单的团购券信息
     */
    @Data
    public static class GroupPayReqData implements Serializable {
        private List<MealOrderDiscountModel> cashierDisList;
    }
}
