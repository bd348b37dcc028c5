/*
 * A WebViewClient that keeps loading inside the WebView and turns page events into calls on one
 * optional OnPageUpdateListener. Resource loads report the current progress and, when known, the
 * title. Page finish reports the title and 100, and main-frame load errors report the error code
 * as text. HTTP error responses are only logged. Each callback checks the listener for null, so
 * events that arrive before setOnPageUpdateListener are not passed on.
 */
package com.talvatia.pay.saas.views.webView;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvishew.xlog.XLog;

public class FyWebViewClient extends WebViewClient {
    private Context mContext;

    public FyWebViewClient(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returning false lets the WebView load the url itself instead of handing it to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * The superclass implementation cancels the handler, which is how loading stops here.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书校验失败时不继续加载
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Reports 100 on finish so the listener sees completion even when the last resource update was
     * lower; the title is passed even if null.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (onPageUpdateListener != null) {
            onPageUpdateListener.onGetTitle(view.getTitle());
            onPageUpdateListener.onProgressUpdate(100);
        }

    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);

        if (onPageUpdateListener != null) {
            onPageUpdateListener.onProgressUpdate(view.getProgress());
            // The title can be null before the page's title is known, so here it is only forwarded
            // when set.
            if (view.getTitle() != null) {
                onPageUpdateListener.onGetTitle(view.getTitle());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures are logged and reported; a failing image or script on a loaded
        // page does not reach the listener.
        boolean mainFrame = request.isForMainFrame();
        if (mainFrame) {
            XLog.e(" 加载网页  onReceivedError " + error.toString() + "  url:  " + request.getUrl());
            if (onPageUpdateListener != null) {
                // The int code becomes text by concatenation, e.g. WebViewClient.ERROR_HOST_LOOKUP
                // (-2) gives "-2".
                onPageUpdateListener.error(error.getErrorCode() + "");
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        // Logs the status code and url for every failing request, subresources included; the
        // listener is not told.
        XLog.e(" 加载网页  onReceivedHttpError   getEncoding : " + response.getStatusCode() + "  url:  " + request.getUrl());
    }

    public interface OnPageUpdateListener {
        void onGetTitle(String title);

        void onProgressUpdate(int progress);

        void error(String errorCode);
    }

    private FyWebViewClient.OnPageUpdateListener onPageUpdateListener;

    public void setOnPageUpdateListener(FyWebViewClient.OnPageUpdateListener onPageUpdateListener) {
        this.onPageUpdateListener = onPageUpdateListener;
    }
}
