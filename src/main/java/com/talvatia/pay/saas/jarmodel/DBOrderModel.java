package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.CartProductModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A held (pending) cart kept in the local database. type 0 is a cashier hold (挂单), type 1 the
 * cart of a light-meal table (tableTermId is then the light table id, e.g. "lightTable"). orderNo
 * is the order the cart belongs to, 0 when none. timeCrt is in milliseconds, totalAmt in fen.
 */
@Data
@NoArgsConstructor
public class DBOrderModel implements Serializable {
    private long id;
    private String name;
    private int type;
    private String tableTermId;
    private long orderNo;
    private String thirdOrderNo;
    private String mealCode;
    private String lightTableId;
    private String lightTableName;
    private long guestsCount;
    private String cashier;
    private String cashierMemo;
    private String pendingRemark;
    private long timeCrt;
    private long totalAmt;
    private double totalCount;
    private List<CartProductModel> productList = new ArrayList<>();
    /**
     * Selection in the pending-order list; not kept in the database.
     */
    private transient boolean checked;

    public int getProductSize() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * The model for logs, without the product list.
     */
    public String getSimpleString() {
        return "DBOrderModel{id=" + id
                + ", name='" + name + '\''
                + ", type=" + type
                + ", tableTermId='" + tableTermId + '\''
                + ", orderNo=" + orderNo
                + ", thirdOrderNo='" + thirdOrderNo + '\''
                + ", mealCode='" + mealCode + '\''
                + ", lightTableId='" + lightTableId + '\''
                + ", productSize=" + getProductSize()
                + ", totalAmt=" + totalAmt
                + '}';
    }
}
