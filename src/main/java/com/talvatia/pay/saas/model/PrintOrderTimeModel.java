package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Times-card lines to print on a member's ticket (kept per member openId): each line a card name
 * and the value to show (e.g. remaining times).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PrintOrderTimeModel extends BaseModel {
    private String memberOpenId;
    private List<PrintCardInfoModel> printList = new ArrayList<>();

    public static class PrintCardInfoModel extends BaseModel {
        public String name;
        public String showValue;
    }
}
