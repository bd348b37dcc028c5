/*
 * Holds the three strings for adding a category: an operation code, a merchant code kept in
 * reserve1, and the category name, all public and also reachable through getters and setters.
 */
package com.talvatia.pay.saas.params;

/**
 * 功能：新增分类传入参数
 */

public class AddTypeParams {

    // 操作编码
    public String actonCode;

    // 商户code
    public String reserve1;

    // 菜品分类名称
    public String typeName;

    /**
     * Stores each argument as given, with no null or blank check.
     */
    public AddTypeParams(String actonCode, String reserve1, String typeName) {
        this.actonCode = actonCode;
        this.reserve1 = reserve1;
        this.typeName = typeName;
    }

    public String getActonCode() {
        return actonCode;
    }

    public void setActonCode(String actonCode) {
        this.actonCode = actonCode;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
