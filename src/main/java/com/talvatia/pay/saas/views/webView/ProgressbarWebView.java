/*
 * A compound view that inflates a title bar, progress bar, CustomWebView and error panel into
 * itself and wires them together. FyWebViewClient sends progress and main-frame errors to an inner
 * listener that toggles the progress bar and shows the error panel with the code. On that panel,
 * retry hides it and reloads, and the other button opens the current url through a browser
 * chooser. Title-bar buttons finish the hosting Activity, the left ones after a confirmation
 * dialog. Callers use load, setTitle and the clear methods, and call onDestroy last, since it
 * nulls webView and load and openBrowser dereference it.
 */
package com.talvatia.pay.saas.views.webView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.translate.I18nUtils;

public class ProgressbarWebView extends LinearLayout {

    private TitleBarView titleBarView;
    private View rootView;
    private ProgressBar progressBar;
    /**
     * Set to null by onDestroy, which is why back and the clear methods check it before use.
     */
    private CustomWebView webView;
    private ImageView leftImgView;
    private TextView retryBtn;
    private TextView gotoBrowerBtn;
    private View errorRl;
    private TextView errorCodeTv;
    private FyWebViewClient webViewClient;

    public ProgressbarWebView(Context context) {
        super(context);
        init();
    }

    public ProgressbarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressbarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Titles are ignored here; the title bar changes only through setTitle.
     */
    FyWebViewClient.OnPageUpdateListener onPageUpdateListener = new FyWebViewClient.OnPageUpdateListener() {
        @Override
        public void onGetTitle(String title) {

        }

        @Override
        public void onProgressUpdate(int progress) {
            if (progressBar != null) {
                // Progress 0 shows the bar and 100 hides it; values in between only move the bar
                // without changing its visibility.
                if (progress == 0) {
                    progressBar.setVisibility(VISIBLE);
                }
                if (progress == 100) {
                    progressBar.setVisibility(GONE);
                }
                progressBar.setProgress(progress);
            }

        }

        @Override
        public void error(String errorCode) {
            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }
            // The text is a localized prefix, the code and a closing parenthesis; an empty code
            // keeps whatever text was there before, and the panel is still shown.
            if (!TextUtils.isEmpty(errorCode)){
                errorCodeTv.setText(I18nUtils.getString(R.string.cuo_wu_ma_b)+errorCode+")");
            }
            errorRl.setVisibility(VISIBLE);
        }
    };

    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.leftImgView:
                case R.id.leftTitle:
                    // mContext is set in init, which runs before any click can arrive, so the
                    // dialog gets a non-null context.
                    CommomDialog dialog = new CommomDialog(mContext, I18nUtils.getString(R.string.que_ding_tui_chu_dang_qian_ye_mian_ma_j));
                    dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                            .setPositiveButton(I18nUtils.getString(R.string.confirm))
                            .setListener(new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        // The dialog is dismissed whether or not the user
                                        // confirmed; on confirm the Activity is finished first.
                                        close();
                                    }
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                    break;
                case R.id.rightImgView:
                case R.id.rightTitle:
                    // The right-side buttons close without asking.
                    close();
                    break;
                default:
                    break;
            }
        }
    };

    private Context mContext;

    private void init() {
        mContext = getContext();
        // Inflating with this as root attaches the layout's children to this LinearLayout and
        // returns this view, so rootView and findViewById on this search the same tree.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_web_view, this);
        titleBarView = (TitleBarView) rootView.findViewById(R.id.titleBar);
        progressBar = (ProgressBar) rootView.findViewById(R.id.web_view_progress_bar);
        webView = (CustomWebView) rootView.findViewById(R.id.cWebView);
        errorCodeTv = findViewById(R.id.errorCodeTv);
        errorRl = findViewById(R.id.errorRl);

        // These ids are looked up inside the title bar, so the title bar's layout must contain all
        // four.
        leftImgView = (ImageView) titleBarView.findViewById(R.id.leftImgView);
        leftImgView.setOnClickListener(onClickListener);
        titleBarView.findViewById(R.id.leftTitle).setOnClickListener(onClickListener);
        titleBarView.findViewById(R.id.rightImgView).setOnClickListener(onClickListener);
        titleBarView.findViewById(R.id.rightTitle).setOnClickListener(onClickListener);

        // The listener is attached before the client is set on the WebView, so the first page
        // events already reach it.
        webViewClient = new FyWebViewClient(getContext());
        webViewClient.setOnPageUpdateListener(onPageUpdateListener);
        webView.setWebViewClient(webViewClient);

        // Field initializers run after super() and before init in the constructor body, so this
        // callback and the two listeners above are already non-null here.
        webView.setOnScrollChangedCallBack(onScrollChangedCallBack);

        findViewById(R.id.gotoBrowerBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastDoubleClick reports true the tap is dropped.
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // Uses the WebView's current url, which after a failed load is the url that
                // failed.
                openBrowser(getContext(), webView.getUrl());
            }
        });
        findViewById(R.id.retryBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // Hides the panel before reloading; the progress bar reappears only if an update
                // of exactly 0 arrives.
                errorRl.setVisibility(GONE);
                webView.reload();
            }
        });
    }

    /**
     * Both callbacks are empty, so scroll events are received and ignored.
     */
    CustomWebView.OnScrollChangedCallBack onScrollChangedCallBack = new CustomWebView.OnScrollChangedCallBack() {
        @Override
        public void onWebViewScroll(int dx, int dy) {
        }

        @Override
        public void onWebViewScrollToEnd() {
        }
    };

    public void setTitle(String title) {
        titleBarView.setTitle(title);
    }

    public void load(String url) {
        webView.loadUrl(url);
    }

    private void close() {
        // When the context is not an Activity nothing happens.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    private void back(){
        if(webView == null){
            return;
        }
        // Steps back through the WebView's history and finishes the Activity once there is nothing
        // left to go back to.
        if(webView.canGoBack()){
            webView.goBack();
        }else {
            close();
        }
    }

    /**
     * 清除缓存
     */
    public void cleadCache() {
        // Returns quietly after onDestroy has nulled the WebView.
        if(webView == null){
            return;
        }
        // true also removes the disk cache, not only the in-memory one.
        webView.clearCache(true);
    }

    /**
     * 清除访问历史
     */
    public void clearHistory() {
        if(webView == null){
            return;
        }
        webView.clearHistory();
    }

    /**
     * 清除cookies
     */
    public void clearCookies() {
        // removeAllCookie removes both session cookies and persistent cookies with an expiry.
        CookieSyncManager.createInstance(getContext());
        // createInstance must run before getInstance, which otherwise throws
        // IllegalStateException.
        CookieSyncManager.getInstance().startSync();
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 使用浏览器打开
     */
    public void openBrowser(Context context, String url) {
        // The dialog is shown before the lookup and dismissed by the delayed task below, whatever
        // the lookup's outcome.
        ActivityManager.getInstance().showDialog();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // A null result means no installed app handles ACTION_VIEW for this uri, so a toast is
        // shown instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            String name = intent.resolveActivity(context.getPackageManager()).getClassName();
            XLog.d(" 加载网页 openBrowser = "+name);
            // A chooser is used so the user picks the browser even when a default is set.
            context.startActivity(Intent.createChooser(intent, I18nUtils.getString(R.string.qing_xuan_ze_liu_lan_qi)));
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.lian_jie_cuo_wu_huo_wei_an_zhuang_liu_lan_qi));
        }

        // Posted through the WebView's handler, so the dismissal runs on the UI thread about 3000
        // ms later.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().dismissDialog();
            }
        },3000L);
    }

    /**
     * Runs the left image's click handler, i.e. the same exit confirmation dialog a tap would
     * show.
     */
    public void callOnClickBak() {
        leftImgView.callOnClick();
    }

    public CustomWebView getWebView() {
        return webView;
    }

    /**
     * The cache and history are cleared before webView is set to null, because cleadCache and
     * clearHistory return early once it is null; destroy comes after them for the same reason.
     */
    public void onDestroy() {
        removeAllViews();
        webView.removeAllViews();
        cleadCache();
        clearHistory();
        webView.destroy();
        webView = null;
    }
}
