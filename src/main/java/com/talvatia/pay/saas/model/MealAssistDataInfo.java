/*
 * Holds one meal-assist order record as a serializable Lombok bean with generated accessors,
 * including a transList of entries that each pair a name with a long amount.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class MealAssistDataInfo implements Serializable {

    private String orderNo;
    private String type;
    private String subsidyNo;
    private String deliveryName;
    private String idCard;
    private long amt;
    private long refundAmt;
    private String time;
    private String status;

    private List<MealAssistTransInfo> transList;

    @Data
    public static class MealAssistTransInfo {
        private String name;
        private long amt;
    }
}
