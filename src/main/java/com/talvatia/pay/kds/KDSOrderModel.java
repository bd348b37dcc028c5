/*
 * Serializable order record with Lombok accessors; dishList starts as an empty list, so it is
 * non-null unless explicitly set to null.
 */
package com.talvatia.pay.kds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * KDS 接口返回的订单。
 */
@Data
public class KDSOrderModel implements Serializable {
    private long orderNo;
    private String thirdOrderNo;
    private String orderState;
    private String tableTalvatiaId;
    private String deskName;
    private String mealCode;
    /**
     * 是否重餐（桌台）订单
     */
    private boolean heavy;
    /**
     * 订单的菜品及已划菜数量
     */
    private List<KDSFinshDishModel> dishList = new ArrayList<>();
}
