/*
 * Carries one commission strategy's settings as plain data, read and written through
 * Lombok-generated accessors. Equality and toString skip BaseModel's fields.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class CommissionStrategyInfoModel extends BaseModel {
    private long rowId;
    private String strategyName;
    private String strategyType;
    private String calculateType;
    private String commissionType;
    /**
     * Both a fixed amount and a ratio are stored, and nothing in this class picks which one
     * applies.
     */
    private long commissionAmt;
    private double commissionRatio;
    private String multiCommsiDataJson;
    /**
     * Flags such as this are kept as strings and are not validated here.
     */
    private String hasExpire;
    private String startTm;
    private String endTm;
    private String sellTime;
    private String dayOfWeek;
    private String isAvailableHoliday;
    private String isForever;
    private String goodsScope;
    private String goodsSelectType;
    private String limitGoodsType;
    private String hasBlackGoods;
    private long employeeId;
    private List<Long> goodsIdList;
    private List<Long> typeIdList;
    private List<Long> blackGoodsIdList;
    private List<Long> subEmployeeIdList;
}
