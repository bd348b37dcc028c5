/*
 * Listens for saved print records and hands a preview bitmap to the preview server: label records
 * pass their label's own bitmap, and other records are rendered by TicketBitmapCreator.
 */
package com.talvatia.pay.saas.debug;

import android.graphics.Bitmap;
import android.util.Log;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.print.TicketBitmapCreator;

class PreviewPrintRecordListener implements SSDeviceManager.PrintRecordSaveListener {
    @Override
    public void onPrintRecordSaved(TicketPrintBean ticketPrintBean) {
        try {
            if (ticketPrintBean.isLabelCmd()) {
                // A label record without a label command passes a null bitmap on.
                DebugPrintPreviewServer.publishLabel(ticketPrintBean.getLabelCmd() == null
                        ? null : ticketPrintBean.getLabelCmd().getLabelBitmap(), ticketPrintBean.getPrintType());
            } else {
                Bitmap bitmap = TicketBitmapCreator.createTicketBitmap(ticketPrintBean);
                DebugPrintPreviewServer.publishTicket(bitmap, ticketPrintBean.getPrintType());
            }
        } catch (Exception e) {
            // Preview failures are logged here rather than thrown back to whoever notifies this
            // listener.
            Log.w("DebugPrintPreview", "create print preview failed", e);
        }
    }
}
