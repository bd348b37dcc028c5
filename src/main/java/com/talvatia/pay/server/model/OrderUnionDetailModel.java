/*
 * Records how much of one merged-order line goes to one table. maxCount is a public field, the
 * other fields use Lombok accessors, and every count is a double.
 */
package com.talvatia.pay.server.model;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 拼单（合台）商品分到某一桌台的数量。selectCount/maxCount 是选择数量对话框里的临时值。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderUnionDetailModel extends BaseModel {
    private String tableTalvatiaId;

    private String tableTermName;

    private double goodsNumber;

    private double selectCount;

    /**
     * 可选的最大数量
     */
    public double maxCount;
}
