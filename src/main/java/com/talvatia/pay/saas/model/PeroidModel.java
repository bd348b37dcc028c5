/*
 * Serializable sales statistics for one date, with one HourModel per hour holding turnover, order
 * count and goods sold.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

public class PeroidModel implements Serializable {
    public String statisDate;
    public List<HourModel> dayHourStatisList;

    public static class HourModel implements Serializable {
        public long totalAmt; //总流水
        public String hourString;
        public long totalCount;//订单总量
        /**
         * A double rather than a long, so summed quantities can hold fractions.
         */
        public double goodsCount; //商品销量
        public String dateString;
    }
}
