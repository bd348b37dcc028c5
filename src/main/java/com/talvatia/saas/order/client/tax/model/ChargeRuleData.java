package com.talvatia.saas.order.client.tax.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A charge rule the engine applies to the goods it covers: a tax (tax type "01" inside the price,
 * any other type added to it) or a service fee, rate percent of the covered amount.
 */
@Data
public class ChargeRuleData {
    // 规则ID（税种ID）
    private long ruleId;
    private String name;
    // 01：价内税 其他：价外税（服务费按价外计）
    private String taxType;
    // 比例（百分比）
    private double rate;
    // 按折前金额计
    private boolean beforeDiscount;
    // 服务费取整方式及保留小数位
    private String wipeMethod;
    private int decimalNum = 2;
    // 商品范围 00：全部 01：指定商品 02：指定分类
    private String goodsScope;
    private List<Long> goodsIdList = new ArrayList<>();
    private List<Long> typeIdList = new ArrayList<>();

    public boolean isInclusive() {
        return "01".equals(taxType);
    }

    /**
     * Whether the rule covers a goods of goodsId in the groups typeIds.
     */
    public boolean covers(long goodsId, List<Long> typeIds) {
        if (goodsScope == null || goodsScope.isEmpty() || "00".equals(goodsScope)) {
            return true;
        }
        if ("01".equals(goodsScope)) {
            return goodsIdList != null && goodsIdList.contains(goodsId);
        }
        if (typeIds == null || typeIdList == null) {
            return false;
        }
        for (Long typeId : typeIds) {
            if (typeIdList.contains(typeId)) {
                return true;
            }
        }
        return false;
    }
}
