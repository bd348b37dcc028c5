package com.talvatia.saas.order.client.member.timesCard.data;

import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * One member times card in the discount calculation. For a gas card (see cardType) totalTimes is a
 * balance in fen; hasSelected "1" means it is used on the order.
 */
@Data
public class TimesCardDisDetailData {

    // 次卡ID
    private long timesCardId;
    // 次卡名称
    private String cardName;
    // 卡类型 00：次卡
    private String cardType;
    // 有效期
    private String expTimeStr;
    // 总次数（余额）
    private long totalTimes;
    // 使用次数
    private long disTimes;
    // 抵扣商品金额
    private long cardDisGoodsAmt;
    // 是否已选中 1：选中
    private String hasSelected;
    // 关联商品次数
    private List<GoodsDisTimes> goodsRelateList = new ArrayList<>();
}
