/*
 * Gets a one-time verification value from a captcha page served by the configured server. init
 * places a hidden 1x1 WebView inside the given root layout and loads the page. getVerifyCode asks
 * the page for a value, and the page answers through the nvcBridge JavaScript interface. Every
 * outcome, whether an answer, a timeout or a missing WebView, goes through finish, which cancels
 * the timer and hands the result to the pending callback once.
 */
package com.talvatia.pay.saas.printHelper;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 登录前的人机验证（阿里云无痕验证）：验证页 CAPTCHA_PAGE 在一个不可见的 WebView 中打开，页面算出的 nvc 值
 * 经 JS 接口 nvcBridge.onNvc(值) 交回。getVerifyCode 请求一个值，TIMEOUT 毫秒内没有结果时为失败。
 */
public class AliyunVerityCodeManager {
    private static final String TAG = "AliyunVerityCodeManager";
    public static final String CAPTCHA_PAGE = "captcha/nvc.html";
    /**
     * Milliseconds to wait for the page's answer before reporting failure.
     */
    private static final long TIMEOUT = 10000;
    private static final AliyunVerityCodeManager instance = new AliyunVerityCodeManager();

    public interface OnAliyunCallback {
        void onAliyunCode(boolean isSuccess, String nvcVal);
    }

    public static AliyunVerityCodeManager getInstance() {
        return instance;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private OnAliyunCallback pending;

    /**
     * 在 rootView（ViewGroup）中放入不可见的验证页
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void init(View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        // A repeated init detaches and destroys the previous WebView before creating a new one.
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(rootView.getContext());
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onNvc(String value) {
                // JavaScript interface calls arrive off the main thread, so the result is posted
                // to the main-thread handler. An empty value counts as failure.
                handler.post(() -> finish(!TextUtils.isEmpty(value), value));
            }
        }, "nvcBridge");
        ((ViewGroup) rootView).addView(webView, new ViewGroup.LayoutParams(1, 1));
        refreshPage();
    }

    public void refreshPage() {
        // Nothing loads until a server URL is set. The page path is appended directly, so the URL
        // has to end with a slash to form a valid path.
        if (webView != null && !TextUtils.isEmpty(LMAppConfig.getServerUrl())) {
            webView.loadUrl(LMAppConfig.getServerUrl() + CAPTCHA_PAGE);
        }
    }

    public void getVerifyCode(OnAliyunCallback callback) {
        // A new request replaces any pending callback. Without init, the request fails at once and
        // the localized failure text is passed as the value.
        pending = callback;
        if (webView == null) {
            finish(false, I18nUtils.getString(R.string.yan_zheng_shi_bai));
            return;
        }
        // The page's requestNvc is called only if it exists. If it does not answer, the timeout
        // below reports failure.
        webView.evaluateJavascript("window.requestNvc && window.requestNvc()", null);
        handler.postDelayed(timeout, TIMEOUT);
    }

    private final Runnable timeout = () -> finish(false, I18nUtils.getString(R.string.yan_zheng_shi_bai));

    /**
     * pending is cleared before the callback runs, so an answer or a timeout arriving after a
     * result has been delivered finds no callback and is dropped. removeCallbacks stops the timer.
     */
    private void finish(boolean success, String value) {
        handler.removeCallbacks(timeout);
        OnAliyunCallback callback = pending;
        pending = null;
        if (callback != null) {
            XLog.d(TAG + " nvc " + success);
            callback.onAliyunCode(success, value);
        }
    }
}
