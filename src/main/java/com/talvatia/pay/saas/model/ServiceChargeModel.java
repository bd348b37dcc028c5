package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A service-charge or tax rule of the shop or of a table. feeType "01" service fee, "02" tax fee.
 * chargeScale is a percentage of the covered goods' amount, rounded per zeroWipingMethod to
 * decimalNum places.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ServiceChargeModel extends BaseModel {
    private long serviceId;
    private String serviceChargeName;
    // 费用类型 01：服务费 02：税费
    private String feeType;
    // 税种 01：价内税 其他：价外税
    private String taxType;
    // 收费比例（百分比）
    private double chargeScale;
    // 抹零方式
    private String zeroWipingMethod;
    // 保留小数位
    private int decimalNum;
    // 打折 00：不参与打折
    private String allowDiscount;
    // 计费基数 01：折前金额 其他：折后金额
    private String chargeBase;
    // 商品范围 00：全部商品 01：指定商品 02：指定分类
    private String goodsScope;
    // 指定的商品ID / 分类ID
    private List<Long> goodsIdList = new ArrayList<>();
    private List<String> typeIdList = new ArrayList<>();
    private TaxDataInfo taxDataInfo;
    // 生效时间：星期（1 周一 … 7 周日，逗号分隔，空为每天）、每天的时段 HH:mm（空为全天）、
    // 节假日 00：不限 01：仅节假日 02：节假日不收
    private String weekDays;
    private String startTime;
    private String endTime;
    private String holidayType;

    /**
     * The charge is computed on the goods' amount before discount.
     */
    public boolean isBefourAmt() {
        return "01".equals(chargeBase);
    }

    /**
     * The covered goods are given by product type rather than one by one.
     */
    public boolean isProductTypeMode() {
        return "02".equals(goodsScope);
    }

    /**
     * Tax rates of a tax rule: eat-in and take-out (percent).
     */
    public static class TaxDataInfo extends BaseModel {
        public double taxRate;
        public double takeOutTaxRate;
    }
}
