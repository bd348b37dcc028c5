/*
 * Carries the shop's cash withdrawal summary and its record list. Lombok @Data generates the
 * accessors, equals, hashCode and toString, and the boxed fields are null until set.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

import lombok.Data;

@Data
public class ShopCashDataModel extends BaseModel {

    /**
     * 累计提现金额
     */
    private Long totalWithdrawAmt;

    /**
     * 提现总数
     */
    private Integer recordCount;

    /**
     * 登入时间
     */
    private String loginTimeStr;

    /**
     * 查询时间
     */
    private String queryTimeStr;

    private List<ShopCashRecordModel> recordList;


}
