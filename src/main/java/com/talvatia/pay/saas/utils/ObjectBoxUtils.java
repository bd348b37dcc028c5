package com.talvatia.pay.saas.utils;

import com.elvishew.xlog.XLog;

/**
 * Reports a local database that cannot be opened (the store was ObjectBox, hence the names): the main
 * screen registers a listener that restarts the app with an error message. A failure before the
 * listener is registered is reported when it is.
 */
public class ObjectBoxUtils {
    private static OnObjectBoxErrorListener onObjectBoxErrorListener;
    private static boolean hasError;

    public static void setOnObjectBoxErrorListener(OnObjectBoxErrorListener listener) {
        onObjectBoxErrorListener = listener;
        if (hasError && listener != null) {
            hasError = false;
            listener.onObjectBoxAppRestart();
        }
    }

    /**
     * Called when the local database fails to open.
     */
    public static void notifyObjectBoxError(Throwable e) {
        XLog.e("本地数据库打开失败", e);
        if (onObjectBoxErrorListener != null) {
            onObjectBoxErrorListener.onObjectBoxAppRestart();
        } else {
            hasError = true;
        }
    }

    public interface OnObjectBoxErrorListener {
        void onObjectBoxAppRestart();
    }
}
