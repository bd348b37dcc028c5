/*
 * Links a table to its deposit order number and amount. Lombok equality skips the BaseModel
 * fields.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 桌台扩展信息：定金单号与定金金额（saveDepositOrderNo / saveCouponInfo 返回）。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MealTableExtModel extends BaseModel {
    private String tableTalvatiaId;
    private String depositOrderNo;
    private long depositAmt;
}
