/*
 * Order lookup parameters plus a cancel reason that defaults to empty.
 */
package com.talvatia.pay.offline.request;

import lombok.Getter;
import lombok.Setter;

/**
 * 撤销订单接口参数
 */
@Getter
@Setter
public class OrderCancelReqData extends QueryOrderInfoReqData {
    private String cancelReason = "";
}
