package com.talvatia.saas.order.client.data.resp;

import lombok.Data;

/**
 * Result of checking whether a pay type can be chosen for the order. When it cannot, code is a
 * message code (800001 to 800009) and msg the fallback text.
 */
@Data
public class CheckPayTypeRsp {
    private boolean canPay = true;
    private String code;
    private String msg;
}
