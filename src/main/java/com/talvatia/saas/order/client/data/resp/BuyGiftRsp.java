package com.talvatia.saas.order.client.data.resp;

/**
 * Result of a buy-gift promotion calculation.
 */
public class BuyGiftRsp {
}
