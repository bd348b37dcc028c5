/*
 * Holds a member label with a mutable isCheck selection flag; only labelType "01" counts as
 * user-defined.
 */
package com.talvatia.pay.saas.model;

/**
 * 会员的标签信息
 */
public class VipLabelModel {
    //标签名称
    public String labelName;
    //用户自定义标签：01、默认标签：02
    public String labelType;
    //标签值
    public String labelValue;

    public boolean isCheck = false;

    public boolean isDefineLabel() {
        return "01".equals(labelType);
    }
}
