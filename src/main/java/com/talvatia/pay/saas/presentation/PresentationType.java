package com.talvatia.pay.saas.presentation;

/**
 * 副屏展示内容类型
 */
public enum PresentationType {

    /**
     * 购物车副屏
     */
    PT_CART_SHOP;

}
