package com.talvatia.saas.order.client.order;

import com.talvatia.saas.order.client.data.GroupPayDisInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Group-buy payments of an order, per group pay type, with their totals in fen.
 */
@Data
public class GroupPayDisData {

    // 团购券面值总额
    private long totalFaceAmt;
    // 团购优惠总额
    private long groupDisAmt;
    // 各团购支付方式
    private List<GroupPayDisInfo> groupPayDisList = new ArrayList<>();
}
