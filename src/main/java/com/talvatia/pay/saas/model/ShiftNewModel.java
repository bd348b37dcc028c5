/*
 * Holds one item of a shift summary with its count, summed amount, share, prices and a child flag,
 * and orders items by count from largest to smallest. Each constructor fills a different subset of
 * fields; anything a constructor skips stays 0, false or null.
 */
package com.talvatia.pay.saas.model;

public class ShiftNewModel extends BaseModel implements Comparable<ShiftNewModel> {
    public String name;// 项目名称
    public long count; // 商品数量
    public long discountPrice; // 优惠价格
    public long amt; // 相加的价格
    public double rate; // 占比
    /**
     * Set only by the five-argument constructor or by assigning the public field directly.
     */
    public boolean child = false;
    public long originalPrice;
    public long piecePrice;

    public ShiftNewModel() {
    }


    public ShiftNewModel(String name, long discountPrice) {
        this.name = name;
        this.discountPrice = discountPrice;
    }

    public ShiftNewModel(String name, long count, long amt) {
        this.name = name;
        this.count = count;
        this.amt = amt;
    }

    /**
     * rate is stored as given; nothing here derives it from count or amt.
     */
    public ShiftNewModel(String name, long count, long amt, double rate) {
        this.name = name;
        this.count = count;
        this.amt = amt;
        this.rate = rate;
    }

    /**
     * Leaves rate at 0 and child false.
     */
    public ShiftNewModel(String name, long count, long amt, long originalPrice, long piecePrice, long discountPrice) {
        this.name = name;
        this.count = count;
        this.amt = amt;
        this.originalPrice = originalPrice;
        this.piecePrice = piecePrice;
        this.discountPrice = discountPrice;
    }


    public ShiftNewModel(boolean child, String name, long count, long amt, double rate) {
        this.child = child;
        this.name = name;
        this.count = count;
        this.amt = amt;
        this.rate = rate;
    }


    /**
     * 按数量从大到小排序
     */
    @Override
    public int compareTo(ShiftNewModel another) {
        // Returns a negative value when this count is larger, e.g. 5 against 3 gives -1, so
        // sorting puts the larger count first; equal counts give 0 and keep their relative order
        // under a stable sort such as Collections.sort.
        if (Long.valueOf(count).compareTo(Long.valueOf(another.count)) > 0) {
            return -1;
        } else if (Long.valueOf(this.count).compareTo(Long.valueOf(another.count)) == 0) {
            return 0;
        } else if (Long.valueOf(this.count).compareTo(Long.valueOf(another.count)) < 0) {
            return 1;
        }
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getAmt() {
        return amt;
    }

    public void setAmt(long amt) {
        this.amt = amt;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public long getPiecePrice() {
        return piecePrice;
    }

    public void setPiecePrice(long piecePrice) {
        this.piecePrice = piecePrice;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }
}
