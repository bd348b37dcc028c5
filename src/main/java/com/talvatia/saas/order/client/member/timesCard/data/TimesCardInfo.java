package com.talvatia.saas.order.client.member.timesCard.data;

import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A member's times card as the discount engine sees it. Field names are those of the app's
 * TMCardModel, so the same card JSON fills either. For a gas card (cardType other than "00")
 * totalUsableTimes is a balance in fen.
 */
@Data
public class TimesCardInfo {

    // 次卡ID
    private Long timesCardId;
    // 次卡名称
    private String cardName;
    // 卡类型 00：次卡
    private String cardType;
    // 有效期
    private String expTimeStr;
    // 可用次数（余额）
    private Long totalUsableTimes;
    // 可用商品及各自可用次数，为空时全部商品可用
    private List<GoodsDisTimes> goodsRelateList = new ArrayList<>();
}
