package com.talvatia.pay.saas.calc;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.google.gson.Gson;

/**
 * Creates a deep mutable copy of a billing calculation request without mutating the source object.
 */
final class BillCalculationRequestCopier {
    /**
     * A single shared Gson instance, since Gson is thread-safe.
     */
    private static final Gson GSON = new Gson();

    private BillCalculationRequestCopier() {
    }

    /**
     * Copies the request through a JSON round trip.
     *
     * @param request request to copy
     * @return independent mutable request object
     */
    static OrderDisReqData copy(OrderDisReqData request) {
        // Fields Gson skips, such as transient ones, come back as defaults. A null request returns
        // null.
        return GSON.fromJson(GSON.toJson(request), OrderDisReqData.class);
    }
}
