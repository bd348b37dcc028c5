/*
 * Encodes a bitmap as PNG and appends it, with a new id and timestamp, to the shared preview
 * history, trimming the oldest records so the history stays within MAX_HISTORY.
 */
package com.talvatia.pay.saas.debug;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;

class PreviewSaveTask implements Runnable {
    final Bitmap bitmap;
    final String category;
    final String printType;

    PreviewSaveTask(Bitmap bitmap, String category, String printType) {
        this.bitmap = bitmap;
        this.category = category;
        this.printType = printType;
    }

    @Override
    public void run() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect; if encoding fails, nothing
            // is stored and no id is used.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return;
            }
            // The id is taken only after a successful encode; a null bitmap fails earlier with an
            // exception that the catch below logs.
            DebugPrintPreviewServer.PreviewRecord record = new DebugPrintPreviewServer.PreviewRecord(
                    DebugPrintPreviewServer.NEXT_ID.incrementAndGet(),
                    category, printType, bitmap.getWidth(), bitmap.getHeight(), System.currentTimeMillis(),
                    out.toByteArray());
            synchronized (DebugPrintPreviewServer.RECORD_LOCK) {
                DebugPrintPreviewServer.RECORDS.addLast(record);
                // With 10 records stored, adding an 11th removes the lowest id, so the page's next
                // poll still returns only higher ids.
                while (DebugPrintPreviewServer.RECORDS.size() > DebugPrintPreviewServer.MAX_HISTORY) {
                    DebugPrintPreviewServer.RECORDS.removeFirst();
                }
            }
        } catch (Exception e) {
            Log.w("DebugPrintPreview", "save preview failed", e);
        }
    }
}
