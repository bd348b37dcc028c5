package com.talvatia.pay.saas.model;

/**
 * A label on a member (same fields as VipLabelModel, as the member query returns them).
 */
public class CustomerLabelModel extends BaseModel {
    //标签名称
    public String labelName;
    //用户自定义标签：01、默认标签：02
    public String labelType;
    //标签值
    public String labelValue;

    /**
     * Only "01" is user-defined.
     */
    public boolean isDefineLabel() {
        return "01".equals(labelType);
    }
}
