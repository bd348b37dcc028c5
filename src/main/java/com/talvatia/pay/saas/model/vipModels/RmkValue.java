/*
 * Holds one remark name and its added value as strings.
 */
package com.talvatia.pay.saas.model.vipModels;

import com.talvatia.pay.saas.model.BaseModel;

public class RmkValue extends BaseModel {

    //备注名
    public String rmkName;

    //备注加值
    public String rmkAddValue;
}
