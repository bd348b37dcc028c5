package com.talvatia.saas.order.client.data.resp;

/**
 * Result of checking whether a pay type can be chosen for the order.
 */
public class CheckPayTypeRsp {
}
