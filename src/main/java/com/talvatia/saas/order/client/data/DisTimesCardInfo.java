package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A times card the cashier chose to use on the order: the card, the goods it is used on and the
 * total uses required (the sum of the goods' disTimes).
 */
@Data
public class DisTimesCardInfo {

    // 次卡ID
    private Long timesCardId;

    // 使用的总次数
    private long requireTimes;

    // 各商品使用次数
    private List<GoodsDisTimes> requireGoodsDisList = new ArrayList<>();
}
