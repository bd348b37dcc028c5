/*
 * Lets the user search products with an on-screen keyboard and pick one from the results. Each
 * keyboard change stores the text and re-arms a delayed message 3 on a main-looper Handler. So
 * only the last change within the configured delay triggers realSearchProduct, which queries
 * SQLite with queryParams and fills a fresh SearchProductAdapter. Confirming on the keyboard
 * passes the selected product to FindGoodsDialogListener and, by default, dismisses the dialog.
 * Pending search messages are dropped on dismiss.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SearchProductAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.listener.FindGoodsDialogListener;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 查找商品
 */
public class FindGoodsDialog extends BaseDialog implements View.OnClickListener {

    private TextView topSearchTv;
    private FyKeyboardView keyboardView;

    private FindGoodsDialogListener mFindGoodsDialogListener;

    //====== 商品列表 ========
    private RecyclerView recyclerView;
    private SearchProductAdapter productAdapter;
    /**
     * Shared query settings: set up once in initQueryParams, then given a page index and search
     * text on each search.
     */
    private ProductQueryParams queryParams = new ProductQueryParams();//实体类
    private  String searchText;
    private boolean autoDismiss = true;

    /**
     * Copied into queryParams during onCreate, so setSceneType only takes effect if it is called
     * before the dialog is created.
     */
    private int sceneType = 25;

    public FindGoodsDialog(@NonNull Context context) {
        super(context);
    }

    public FindGoodsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public FindGoodsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_find_goods);
        ViewGroup.LayoutParams rootParams = findViewById(R.id.parentView).getLayoutParams();
        rootParams.width = (int) (AppInfoUtils.widthPs * 0.7);
        // 70% of the stored screen width and 90% of its height.
        rootParams.height = (int) (AppInfoUtils.heightPs * 0.9);

        initView();
        // searchProduct posts to this handler, so it has to exist before any keyboard input
        // arrives.
        initHandler();

        // Drops any pending delayed search, so no query runs after the dialog has closed.
        setOnDismissListener(dialog -> {
            //退出销毁数据
            handler.removeCallbacksAndMessages(null);
        });

    }

    private void initView() {
        topSearchTv = findViewById(R.id.topSearchTv);
        keyboardView = findViewById(R.id.keyboardView);
        recyclerView = findViewById(R.id.recyclerView);

        initQueryParams();

        initAdapter();

        topSearchTv.setOnClickListener(this);
        findViewById(R.id.searchClearBtn).setOnClickListener(this);

        //设置键盘 输入框
        keyboardView.setListenerTextView(topSearchTv, onKeyboardListener);
    }


    /**
     * Puts a new adapter on the RecyclerView; this runs at setup and again on every search.
     */
    private void initAdapter() {
        productAdapter = new SearchProductAdapter();
        recyclerView.setAdapter(productAdapter);
    }
    private Handler handler;

    private void initHandler() {
        // Bound to the main looper, so the SQLite query in realSearchProduct runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {

                switch (msg.what) {
                    // 3 is the message id that searchProduct removes and re-posts.
                    case 3:
                        realSearchProduct();
                        break;

                }

                return true;
            }
        });
    }

    private void initQueryParams() {

        // Up to 50 rows per page; realSearchProduct always asks for page 1.
        queryParams.pageCount = 50;
        queryParams.showSpec = true;
        queryParams.sceneType = sceneType;
        queryParams.screenProduct = DataConstants.SCREEN_PRODUCT.NO_MARERIAL;
        queryParams.screenSelloutProduct = true;
    }

    @Override
    public void onClick(View v) {

        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.searchClearBtn:
                clearSearchTxt();
                break;
            case R.id.topSearchTv:
                if (keyboardView != null) {
                    keyboardView.showView(true);
                    // Re-attaches the keyboard to topSearchTv each time it is shown.
                    keyboardView.setListenerTextView(topSearchTv, onKeyboardListener);
                }
                break;

        }
    }

    /**
     * Clearing also schedules a search with empty text, which ends with an emptied list and no
     * query.
     */
    public void clearSearchTxt() {
        topSearchTv.setText("");

        if (keyboardView != null) {
            keyboardView.showView(false);
        }
        searchProduct("");
    }

    private final OnKeyboardListener onKeyboardListener = new OnKeyboardListener() {

        @Override
        public void onKeyboardValueChange(TextView editText, String newValue) {
            super.onKeyboardValueChange(editText, newValue);
            searchProduct(newValue);
        }

        @Override
        public void onKeyboardConfirm(String newVal) {

            // A negative select index means no row has been chosen, so a toast is shown and the
            // dialog stays open.
            if(productAdapter.getSelectIndex()<0) {
                ActivityManager.getInstance().getCurrentActivity().toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin));
                return;
            }

            if (mFindGoodsDialogListener != null) {

                mFindGoodsDialogListener.onGoodsSelected(productAdapter.getDataList().get(productAdapter.getSelectIndex()));
            }

            if (autoDismiss) {
                dismiss();
            }
        }
    };

    //===========================================
    //============== 商品搜索列表 =================
    private void searchProduct(String text) {
        // Debounce: typing "c", "o", "l" quickly removes and re-posts message 3 each time, so only
        // "col" is searched, once the delay passes.
        this.searchText = text;
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, SSAppConfig.getProductConfig().getSearchProductDelayedTime());
    }

    private void realSearchProduct() {
        queryParams.pageIndex = 1;
        // The text is trimmed, so whitespace-only input counts as empty and clears the list
        // without querying.
        queryParams.seachText = searchText.trim();
        queryProductListWithPage();
    }

    private void queryProductListWithPage() {

        // A fresh adapter per search starts with no selection.
        initAdapter();
        productAdapter.getDataList().clear();

        if (TextUtils.isEmpty(queryParams.seachText)) {
            productAdapter.notifyDataSetChanged();
            return;
        }
        System.currentTimeMillis();
        List<ProductModel> list = SqliteProductManager.getInstance().findProducts(queryParams);

        // A null result is treated as zero rows.
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            productAdapter.getDataList().addAll(list);
        }
        productAdapter.notifyDataSetChanged();
    }

    public void setFindGoodsDialogListener(FindGoodsDialogListener goodsDialogListener){
        this.mFindGoodsDialogListener = goodsDialogListener;
    }

    /**
     * When false, confirm still reports the product but leaves the dialog open.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
