/*
 * Holds one order's count-based card discount line together with a use count; the constructor
 * starts maxCount and currentCount at the same value.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

public class OrderTimeCardModel extends BaseModel {
    public long maxCount; //订单上存在的次卡次数
    public long currentCount;
    public ItemDisDetailData detailData;
    public GoodsDisTimes disTimes; //次卡的信息

    public OrderTimeCardModel(ItemDisDetailData detailData, GoodsDisTimes disTimes, long currentCount) {
        this.detailData = detailData;
        this.disTimes = disTimes;
        // Both counts begin equal, so maxCount keeps the starting value while currentCount is free
        // to change.
        this.maxCount = currentCount;
        this.currentCount = currentCount;
    }
}
