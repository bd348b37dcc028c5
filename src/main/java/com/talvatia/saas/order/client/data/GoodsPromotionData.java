package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.itemDis.exchange.ExchangeActivityDetailData;
import java.util.ArrayList;
import java.util.List;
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

    // 促销名称
    private String promotionName;
    // 促销类型 01：特价 02：折扣 03：买赠（买buyNum送giftNum） 04：第N件折扣 17：满件换购 18：满额换购
    private String promotionType;
    // 适用商品ID、分类ID，都为空时全部商品
    private List<Long> goodsIdList = new ArrayList<>();
    private List<Long> typeIdList = new ArrayList<>();
    // 特价（分）
    private long disPrice;
    // 折扣（百分比，80为八折）
    private double discount = 100;
    // 买赠：每买 buyNum 件送 giftNum 件；第N件折扣：第 buyNum 件按 discount 计
    private double buyNum;
    private double giftNum;
    // 仅会员可享
    private boolean memberOnly;
    // 换购：起换数量 / 起换金额（分）/ 可换购总数 / 换购商品
    private long exchangeStartNum;
    private long exchangeStartAmt;
    private double totalExchangeGoodsNum;
    private List<ExchangeActivityDetailData> exchangeActivityList = new ArrayList<>();
}
