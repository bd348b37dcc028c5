/*
 * Holds one named statistics row with an optional count and a generic num and total, and orders
 * rows with the largest num first.
 */
package com.talvatia.pay.saas.model;

public class ShiftStatisticsItemModel<T> extends BaseModel implements Comparable<ShiftStatisticsItemModel<T>> {
    /** 名称 **/
    public String name;
    /** 笔数   **/
    public long count;
    /** 数量或笔数 **/
    public T num;
    /** 金额 **/
    public T total;

    /**
     * count stays 0 with this constructor.
     */
    public ShiftStatisticsItemModel(String name, T num, T total) {//隐藏笔数
        this.name = name;
        this.num = num;
        this.total = total;
    }

    public ShiftStatisticsItemModel(String name, long count, T num, T total) {
        this.name = name;
        this.count = count;
        this.num = num;
        this.total = total;
    }

    /**
     * Sorts by num, largest first, when num is a Double or Long: num 5 against 3 gives -1, so 5
     * sorts first. Any other type, or a null num, gives 0. o.num must be the same boxed type, or
     * the cast throws.
     */
    @Override
    public int compareTo(ShiftStatisticsItemModel<T> o) {
        if (num instanceof Double) {
            if ((double) num - (double) o.num > 0)
                return -1;
            else if ((double) num - (double) o.num == 0)
                return 0;
            else if ((double) num - (double) o.num < 0)
                return 1;
        }
        if (num instanceof Long) {
            if ((long) num - (long) o.num > 0)
                return -1;
            else if ((long) num - (long) o.num == 0)
                return 0;
            else if ((long) num - (long) o.num < 0)
                return 1;
        }
        return 0;
    }
}
