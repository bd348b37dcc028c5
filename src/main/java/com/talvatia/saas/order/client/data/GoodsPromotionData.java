package com.talvatia.saas.order.client.data;

import lombok.Data;

/**
 * A goods promotion that can apply to a cart line.
 */
@Data
public class GoodsPromotionData {

    // 促销活动ID
    private Long promotionId;

    // 促销说明
    private String promotionMemo;
}
