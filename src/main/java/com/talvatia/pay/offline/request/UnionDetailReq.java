/*
 * Model giving a table's id and name with a goods count; Lombok generates its getters and setters.
 */
package com.talvatia.pay.offline.request;

import com.talvatia.pay.saas.model.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UnionDetailReq extends BaseModel {
    private String tableTalvatiaId;

    private String tableTermName;

    private double goodsNumber;
}
