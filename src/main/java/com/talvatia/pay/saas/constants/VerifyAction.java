/*
 * Lists verification actions, each carrying a string code that toString returns in place of the
 * constant's name, plus a list holding the codes of SHOP_ALL_SYAN and SHOP_MENU.
 */
package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.List;

public enum VerifyAction {
    NONE(""),
    OrderDeskCancel("500101"),
    RefundOrderAmt("500102"),
    ProductDiscountZero("500103"),
    ProductAcrap("500104"),
    UpdateProductCount("500105"),
    QueryLogoutDate("500106"),
    StockUpdateCountConfirm("500107"),
    StockInSubmit("500108"),
    OrderDeskMerge("500109"),
    OrderRemoveProduct("500110"),
    OrderPayOrder("500111"),
    OrderAntiCheckOut("500112"),
    ShiftChange("500113"),
    CREDIT_ORDER("500114"),
    FREE_ORDER("500118"),
    STOCK_CHECK_CONFRIM("600105"),
    STRAP_REQUIRE_CONFRIM("600107"),
    CUSTOMER_RECHARGE_RUFUND("500115"),
    ORDER_PRINT_LABEL("500116"),
    DISCOUNT("500117"),
    PRODUCT_DISCOUNT("500127"),
    REFUND_AND_RETURN_STOCK("600113"),
    IN_STOCK_NOT_CHANGE_PRICE("600115"),
    VIP_PAY_VERIFY("500119"),
    OPEN_BOX_AMT("500120"),
    VIP_EDIT("600111"),
    STOCK_ERR_NOT_CHECK("600104"),
    SHOP_ALL_SYAN("S000001"),
    SHOP_MENU("S000002"),
    ADD_PRODUCT("600103"),
    PRODUCT_EDIT_INFO("600106"),
    PRODUCT_EDIT_PRICE("600101"),
    ADD_PRODUCT_TYPE("600116"),
    HIDE_TEMP_PRODUCT("600304"),
    PEEDING_CART_PRODUCT("500126"),
    WITHDRAW_CASH("500129"),
    CHANGE_LOCAL_SERVER("999999"),
    ORDER_PART_REFUND("600301"),
    HIDE_ORDER_CELL("600302"),
    EDIT_RESERVE("500121");
    /**
     * Set once by the constructor; most codes are digits, but the two SHOP_ entries start with S.
     */
    String value;

    VerifyAction(String value) {
        this.value = value;
    }

    /**
     * String concatenation and logging therefore show the code, while name() still gives the
     * constant name and valueOf expects names, not codes.
     */
    @Override
    public String toString() {
        return this.value;
    }


    /**
     * Enum constants are created before this static field, so calling toString on them here is
     * valid; the list is fixed-size.
     */
    public static final List<String> VERIFY_CASHIER_ACTIONS = Arrays.asList(new String[]{SHOP_ALL_SYAN.toString(), SHOP_MENU.toString()});


}
