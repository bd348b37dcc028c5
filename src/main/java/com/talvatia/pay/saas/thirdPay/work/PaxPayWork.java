/*
 * Stands in for the PAX integration. The pay, refund, detail and POS query hooks each post error
 * "-100" to the listener on the handler thread, while onWorkQuery does nothing.
 */
package com.talvatia.pay.saas.thirdPay.work;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.model.PaxConfigModel;

public class PaxPayWork extends AbstractHttpPayWork {

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_PAX;
    }

    /**
     * Returns a new default config on each call.
     */
    public static PaxConfigModel getModel() {
        return new PaxConfigModel();
    }

    @Override
    protected void onWorkQuery() {
    }

    @Override
    protected void onWorkQueryPos() {
        notifyUnsupported();
    }

    @Override
    protected void onWorkPay() {
        notifyUnsupported();
    }

    @Override
    protected void onWorkDetail() {
        notifyUnsupported();
    }

    @Override
    protected void onWorkRefund() {
        notifyUnsupported();
    }

    private void notifyUnsupported() {
        XLog.w("PaxPayWork Stub: PAX is not supported in this flavor");
        handler.post(() -> notifyError("-100", "PAX not supported in this flavor"));
    }
}
