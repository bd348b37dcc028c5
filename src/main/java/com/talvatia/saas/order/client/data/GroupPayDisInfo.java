package com.talvatia.saas.order.client.data;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The group-buy lines of one group pay type, with their total discount in fen.
 */
@Data
public class GroupPayDisInfo {

    // 团购支付方式
    private String groupPayType;
    // 团购支付名称
    private String groupPayName;
    // 优惠总金额
    private long totalDisAmt;
    // 团购明细
    private List<GroupPayDetail> groupPayDetailList = new ArrayList<>();
}
