/*
 * Shows a page described by WebParams in a ProgressbarWebView, clearing the web cache when the
 * view is built. Params may be set before or after initView: setWebParams and initView both call
 * loadUrl, which loads the URL and sets the title only once both the view and the params exist.
 */
package com.talvatia.pay.saas.fragment;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.params.WebParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.webView.ProgressbarWebView;

public class WebViewFragment extends BaseFragment{
    private ProgressbarWebView webView;
    private WebParams webParams;

    @Override
    protected void initView() {
        AppInfoUtils.clearWebCache(getMainActivity());
        webView = findViewById(R.id.fyWebView);
        loadUrl();

    }

    public void setWebParams(WebParams webParams) {
        this.webParams = webParams;
        loadUrl();
    }

    public void loadUrl() {
        if(null==webView)return;
        if(null!=webParams){
            webView.load(webParams.getUrl());
            webView.setTitle(webParams.getTitle());
            XLog.i(" web 跳转 地址："+webParams.getUrl());
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_webview_layout;
    }
}
