/*
 * A WebView that applies a fixed set of settings when created and reports scrolling to one
 * optional listener. Each constructor runs the matching WebView constructor and then init, so the
 * settings hold whether the view is built in code or inflated from XML. onScrollChanged passes the
 * scroll delta, and an end signal once the viewport reaches the bottom, to the callback stored by
 * setOnScrollChangedCallBack.
 */
package com.talvatia.pay.saas.views.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    private WebSettings webSetting;

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the super constructor, so getSettings returns this view's own settings object,
     * which is then kept in webSetting.
     */
    private void init() {
        webSetting = getSettings();

        //设置是否允许JavaScript脚本运行，默认为false。
        // 设置为true时，即允许JavaScript脚本在WebView运行
        webSetting.setJavaScriptEnabled(true);
        //设置WebView是否支持缩放
        webSetting.setSupportZoom(true);
        //设置WebView是否使用其内置的缩放机制
        webSetting.setBuiltInZoomControls(true);
        //设置是否显示缩放控制条，默认是true，显示。
        webSetting.setDisplayZoomControls(true);
        //设置是否使用 DOM(Document Object Model) 存储API接口，默认为false，不使用。
        webSetting.setDomStorageEnabled(true);
        //设置是否使用wide viewport这个窗口的相关方案，默认是false，表示使用默认宽度。
        webSetting.setUseWideViewPort(true);
        // 设置适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置WebView是否使用预览模式加载界面。
        webSetting.setLoadWithOverviewMode(true);
        //请求焦点
        requestFocus(View.FOCUS_DOWN);
        // 混合内容按兼容模式加载
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Null until setOnScrollChangedCallBack is called; while null, scroll changes reach only the
     * superclass and the bottom test is skipped.
     */
    private OnScrollChangedCallBack onScrollChangedCallBack;

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (onScrollChangedCallBack != null) {
            onScrollChangedCallBack.onWebViewScroll(scrollX - oldScrollX, scrollY - oldScrollY);
            // Content height is in CSS pixels, so it is multiplied by the scale to compare with
            // view pixels: height 800 and scrollY 1200 against content 1000 at scale 2.0 give 2000
            // >= 2000, so the end callback fires.
            if (getHeight() + getScrollY() >= (int) Math.floor(getContentHeight() * getScale())) {
                onScrollChangedCallBack.onWebViewScrollToEnd();
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * dx and dy are new minus old scroll offsets, so a positive dy means the view scrolled further
     * down the page.
     */
    public interface OnScrollChangedCallBack {

        void onWebViewScroll(int dx, int dy);

        void onWebViewScrollToEnd();
    }

    /**
     * Passing null turns off both the delta and the end callbacks.
     */
    public void setOnScrollChangedCallBack(OnScrollChangedCallBack onScrollChangedCallBack) {
        this.onScrollChangedCallBack = onScrollChangedCallBack;
    }
}
