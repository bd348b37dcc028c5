package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The result of a voucher query: the deal, its face value (fen), how many vouchers are usable
 * (count) and the minimum to use at once, and for times cards the total and used times.
 */
@Data
public class PayCouponListModel implements Serializable {
    private String dealTitle;
    private long dealValue;
    private int count;
    private int minConsume;
    /** 一单只能使用一次 */
    private boolean oneOrderPay;
    private boolean timeCard;
    private int timesCount;
    private int timesUsed;
    private List<PayCouponModel> list = new ArrayList<>();
}
