package com.talvatia.pay.saas.jarmodel;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A member kept in the local database for an order: the member's openId, the member model as JSON
 * (data) and the order it was attached to (orderNo, 0 when none).
 */
@Data
@NoArgsConstructor
public class DBMemberModel implements Serializable {
    private long id;
    private String openId;
    private String data;
    private long orderNo;

    public DBMemberModel(String openId, String data, long orderNo) {
        this.openId = openId;
        this.data = data;
        this.orderNo = orderNo;
    }
}
