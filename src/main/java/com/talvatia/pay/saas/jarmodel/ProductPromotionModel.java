package com.talvatia.pay.saas.jarmodel;

import com.talvatia.saas.order.client.data.GoodsPromotionData;

/**
 * A goods promotion of the shop as the cloud sends it; its rule fields are those of the discount
 * engine's GoodsPromotionData.
 */
public class ProductPromotionModel extends GoodsPromotionData {
}
