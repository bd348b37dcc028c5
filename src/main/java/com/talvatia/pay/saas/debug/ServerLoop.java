/*
 * Binds the preview port and accepts connections until the server socket is closed, passing each
 * accepted socket to PREVIEW_WORKER so the accept loop never handles a request itself.
 */
package com.talvatia.pay.saas.debug;

import android.util.Log;

import java.net.ServerSocket;
import java.net.Socket;

class ServerLoop implements Runnable {
    @Override
    public void run() {
        try {
            // If the bind fails, for example when the port is already in use, the catch logs it
            // and run returns with no retry.
            DebugPrintPreviewServer.serverSocket = new ServerSocket(DebugPrintPreviewServer.PORT);
            Log.i("DebugPrintPreview", "browser preview started: port=" + DebugPrintPreviewServer.PORT);
            while (!DebugPrintPreviewServer.serverSocket.isClosed()) {
                // accept blocks; closing serverSocket from another thread makes it throw, which
                // ends the loop through the catch.
                final Socket socket = DebugPrintPreviewServer.serverSocket.accept();
                DebugPrintPreviewServer.PREVIEW_WORKER.execute(new Runnable() {
                    @Override
                    public void run() {
                        DebugPrintPreviewServer.handleRequest(socket);
                    }
                });
            }
        } catch (Exception e) {
            Log.w("DebugPrintPreview", "browser preview server unavailable", e);
        }
    }
}
