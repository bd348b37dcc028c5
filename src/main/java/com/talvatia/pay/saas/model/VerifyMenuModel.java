package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An operation (menu) the shop protects with a check: verifyPwd "1" asks for the verification
 * password, shopConfirm "1" needs the shop's confirmation.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class VerifyMenuModel extends BaseModel {
    private String menuId;
    private String menuName;
    private String verifyPwd;
    private String shopConfirm;

    public boolean isVerifyPwd() {
        return "1".equals(verifyPwd);
    }

    public boolean isShopConfirm() {
        return "1".equals(shopConfirm);
    }
}
