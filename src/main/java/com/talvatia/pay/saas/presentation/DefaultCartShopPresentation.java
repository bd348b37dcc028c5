package com.talvatia.pay.saas.presentation;

/**
 * 默认购物车副屏
 */
public class DefaultCartShopPresentation extends FyShopPresentation {


}
