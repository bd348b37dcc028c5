/*
 * Defines 37 fixed menu functions, each built once through the constructor from an id, three
 * resource ids and a permission key, and read back through plain getters. The one mutable value is
 * redNumber, which setRedNumber writes on the shared constant, so a badge set by one caller is
 * seen by every later reader of that constant. getAllFunctionsMap walks values() in declaration
 * order and indexes the constants by functionId for lookups by id.
 */
package com.talvatia.pay.saas.model;

import android.util.SparseArray;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.PermissionAction;

/**
 * The entries of the function menu (FunMenuDialog), in menu order. Each has an id, its title and
 * icon resources, the background of its tile and the permission key the cashier's role needs ("":
 * no key, always offered). redNumber is the badge text ("" hides it); it lives on the constant, so
 * it stays until set again.
 */
public enum EnumFunctionModel {
    /**
     * Ids run from 1 to 37 in declaration order. SparseArray keeps its keys sorted, so the map's
     * index order matches menu order only while ids keep rising down the list.
     */
    CASHIER(1, R.string.function_cashier, R.mipmap.func_cashier, R.drawable.func_bg_sale, ""),
    ORDER_LIST(2, R.string.function_order_list, R.mipmap.func_order_list, R.drawable.func_bg_sale, PermissionAction.PA_HISTORY_ORDER),
    ORDER_CELL(3, R.string.gou_wu_che_gua_dan, R.mipmap.func_order_cell, R.drawable.func_bg_sale, ""),
    PRE_ORDER(4, R.string.function_pre_order, R.mipmap.func_pre_order, R.drawable.func_bg_sale, ""),
    MEMBER(5, R.string.function_member, R.mipmap.func_member, R.drawable.func_bg_sale, PermissionAction.HOME_SHOW_VIP),
    /**
     * The background resource groups the tiles: func_bg_sale for ids 1-5, func_bg_cash for 6-10,
     * func_bg_stock for 11-22, func_bg_goods for 23-27, func_bg_device for 28-31 and func_bg_other
     * for 32-37.
     */
    SHIFT_CHANGE(6, R.string.function_shift_change, R.mipmap.func_shift_change, R.drawable.func_bg_cash, PermissionAction.PA_SHIFT_CHANGE),
    SHIFT_CHANGE_CHART(7, R.string.function_shift_change_chart, R.mipmap.func_shift_change_chart, R.drawable.func_bg_cash, ""),
    MANUAL_WITHDRAW(8, R.string.function_manual_withdraw, R.mipmap.func_manual_withdraw, R.drawable.func_bg_cash, PermissionAction.PA_CASH_MANAGEMENT),
    DEBT_ACCOUNTING(9, R.string.dai_shou_ji_zhang, R.mipmap.func_debt_accounting, R.drawable.func_bg_cash, PermissionAction.PA_DEBT_ACCOUNTING),
    EMPLOYEE_CHECK_IN(10, R.string.function_employee_check_in, R.mipmap.func_employee_check_in, R.drawable.func_bg_cash, ""),
    IN_STOCK(11, R.string.function_in_stock, R.mipmap.func_in_stock, R.drawable.func_bg_stock, PermissionAction.PA_IN_STOCK),
    RETURN_PRODUCT(12, R.string.function_return_goods, R.mipmap.func_return_product, R.drawable.func_bg_stock, PermissionAction.PA_RETURN_STOCK),
    PRODUCT_SHIFT(13, R.string.function_product_shift, R.mipmap.func_product_shift, R.drawable.func_bg_stock, PermissionAction.PA_SHIFT_STOCK),
    BOOK_PRODUCT(14, R.string.ding_huo, R.mipmap.func_book_product, R.drawable.func_bg_stock, PermissionAction.PA_BOOK_PRODUCT),
    SHIPMENT_PRODUCT(15, R.string.function_shipment_goods, R.mipmap.func_shipment_product, R.drawable.func_bg_stock, PermissionAction.PA_SHIPMENT_STOCK),
    /**
     * STOCK_PF and WHOLESALE_SALE share the WHOLESALE_ORDER key, so one permission grants or hides
     * both entries together.
     */
    STOCK_PF(16, R.string.function_stock_pf, R.mipmap.func_stock_pf, R.drawable.func_bg_stock, PermissionAction.WHOLESALE_ORDER),
    WHOLESALE_SALE(17, R.string.function_wholesale_sale, R.mipmap.func_wholesale_sale, R.drawable.func_bg_stock, PermissionAction.WHOLESALE_ORDER),
    INVENTORY(18, R.string.function_inventory, R.mipmap.func_inventory, R.drawable.func_bg_stock, PermissionAction.PA_CHECK_STOCK),
    PRODUCT_STRAP(19, R.string.function_scrap, R.mipmap.func_product_strap, R.drawable.func_bg_stock, PermissionAction.PA_STRAP),
    LOGISTICS_MANAGE(20, R.string.function_logistics_manage, R.mipmap.func_logistics_manage, R.drawable.func_bg_stock, PermissionAction.PA_LOGISTICS_MANAGE),
    /**
     * MAKE_PRODUCE and PRODUCE_SPLIT likewise share PA_PRODUCE.
     */
    MAKE_PRODUCE(21, R.string.function_make_produce, R.mipmap.func_make_produce, R.drawable.func_bg_stock, PermissionAction.PA_PRODUCE),
    PRODUCE_SPLIT(22, R.string.function_produce_split, R.mipmap.func_produce_split, R.drawable.func_bg_stock, PermissionAction.PA_PRODUCE),
    SELL_OUT(23, R.string.function_sell_out, R.mipmap.func_sell_out, R.drawable.func_bg_goods, PermissionAction.PA_SELL_OUT),
    PRODUCT_MANAGER(24, R.string.shang_pin_guan_li, R.mipmap.func_product_manager, R.drawable.func_bg_goods, PermissionAction.EDIT_PRODUCT),
    PRODUCT_VAILD_DATE(25, R.string.function_good_vaild_date, R.mipmap.func_product_vaild_date, R.drawable.func_bg_goods, PermissionAction.PA_GOOD_VAILD_DATE),
    PRE_PACHAGE(26, R.string.function_pre_package, R.mipmap.func_pre_package, R.drawable.func_bg_goods, ""),
    WINE_CUPBOARD(27, R.string.shift_wine_cupboard, R.mipmap.func_wine_cupboard, R.drawable.func_bg_goods, PermissionAction.WINE_CUPBOARD),
    PRINT_MANAGER(28, R.string.function_print_manager, R.mipmap.func_print_manager, R.drawable.func_bg_device, ""),
    PRINT_LABEL(29, R.string.function_print_label, R.mipmap.func_print_label, R.drawable.func_bg_device, PermissionAction.PRINT_MANAGE),
    PLAT_WRITE(30, R.string.function_plat_write, R.mipmap.func_plat_write, R.drawable.func_bg_device, ""),
    OCTOPUS(31, R.string.function_octopus, R.mipmap.func_octopus, R.drawable.func_bg_device, ""),
    MESSAGE_CENTER(32, R.string.xiao_xi_zhong_xin, R.mipmap.func_message_center, R.drawable.func_bg_other, ""),
    GO_TO_SP(33, R.string.function_go_to_sp, R.mipmap.func_go_to_sp, R.drawable.func_bg_other, ""),
    MEAL_ASSIST_MANAGER(34, R.string.function_meal_assist_manager, R.mipmap.func_meal_assist_manager, R.drawable.func_bg_other, ""),
    MEAL_ASSIST_RESERVE(35, R.string.function_meal_assist_reserve, R.mipmap.func_meal_assist_reserve, R.drawable.func_bg_other, ""),
    MEAL_ASSIST_REPORT(36, R.string.function_meal_assist_report, R.mipmap.func_meal_assist_report, R.drawable.func_bg_other, ""),
    TEST(37, R.string.function_test, R.mipmap.func_test, R.drawable.func_bg_other, PermissionAction.SHOW_TEST_ORDER);

    /**
     * This id is the key in getAllFunctionsMap and must stay unique. SparseArray.put replaces an
     * existing key, so a duplicate would drop the earlier constant from the map.
     */
    private final int functionId;
    /**
     * This field and the next two hold Android resource ids (R.string, R.mipmap, R.drawable) given
     * by each constant, not the text or images themselves.
     */
    private final int functionName;
    private final int functionIcon;
    private final int functionBg;
    private final String permissionKey;
    /**
     * Starts as "" on every constant. As a field of an enum constant it is process-wide, shared by
     * every thread and screen that reaches the constant.
     */
    private String redNumber = "";

    EnumFunctionModel(int functionId, int functionName, int functionIcon, int functionBg, String permissionKey) {
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionIcon = functionIcon;
        this.functionBg = functionBg;
        this.permissionKey = permissionKey;
    }

    public int getFunctionId() {
        return functionId;
    }

    /**
     * The title's string resource.
     */
    public int getFunctionName() {
        return functionName;
    }

    /**
     * The icon's drawable resource.
     */
    public int getFunctionIcon() {
        return functionIcon;
    }

    /**
     * The tile background's drawable resource.
     */
    public int getFunctionBg() {
        return functionBg;
    }

    public String getPermissionKey() {
        return permissionKey;
    }

    public String getRedNumber() {
        return redNumber;
    }

    public void setRedNumber(String redNumber) {
        // Null is stored as "", so getRedNumber never returns null and callers only need to test
        // for the empty string.
        this.redNumber = redNumber == null ? "" : redNumber;
    }

    /**
     * Every function keyed by its id, in menu order (a new array on each call).
     */
    public static SparseArray<EnumFunctionModel> getAllFunctionsMap() {
        // Each call builds a fresh SparseArray, so a caller may add or remove entries without
        // affecting others. The values are still the shared constants, so their redNumber is not
        // copied.
        SparseArray<EnumFunctionModel> map = new SparseArray<>();
        for (EnumFunctionModel model : values()) {
            // Ids 1 to 37 are distinct, so each put adds one entry and the map ends with 37.
            map.put(model.functionId, model);
        }
        return map;
    }
}
