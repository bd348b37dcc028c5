/*
 * Searches locally stored products by typed text or a scanned code, then either hands the chosen
 * product to a listener or adds it to the cart. Keyboard input, the search button, the delete icon
 * and scanner results all write queryParams.seachText and call queryData. queryData posts message
 * 3 to the handler, and handleMessage then runs the SQLite query on the looper of the thread that
 * built the dialog. The results replace productList and the adapter's data. Dismissing detaches
 * the scanner listener and drops any query that is still pending.
 */
package com.talvatia.pay.saas.dialog;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SearchProductDialog extends BaseDialogFragment implements Handler.Callback, View.OnClickListener, OnScannerListener {


    @Override
    protected int contentViewId() {
        return R.layout.dialog_search_product_layout;
    }

    /**
     * Starts empty, and handleMessage replaces it with each query result; the item-click handler
     * indexes into this list, so it must stay the same list the adapter was last given.
     */
    List<ProductModel> productList = new ArrayList<>(0);
    NewProductAdapter productAdapter;
    RecyclerView productGridView;
    FyKeyboardView keyboardView;
    TextView searchEt;
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    LinearLayoutManager gridLayoutManager;
    private OnProductSelectListener onProductSelectListener;
    /**
     * Copied into queryParams.sceneType and passed to the adapter, so it shapes both the query and
     * the item rendering.
     */
    int scenesType = 1;
    Handler handler = new Handler(this);
    ProductQueryParams queryParams = new ProductQueryParams();
    /**
     * An optional code supplied at construction; when non-empty, initView searches for it at once,
     * as if it had been scanned.
     */
    String barCode;

    public void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {
        this.onProductSelectListener = onProductSelectListener;
    }

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public SearchProductDialog() {
    }

    public SearchProductDialog(int scenesType, String barCode) {
        super();
        this.scenesType = scenesType;
        this.barCode = barCode;
        isCanKeyBoard = false;
    }

    @Override
    protected void initView() {
        keyboardView = findViewById(R.id.keyboardView);
        searchEt = findViewById(R.id.searchEt);
        searchEt.setOnClickListener(this);
        findViewById(R.id.searchBtn).setOnClickListener(this);
        findViewById(R.id.deleteIv).setOnClickListener(this);
        // The query always starts at page 1 with empty text, so the list stays empty until
        // something is typed or scanned.
        queryParams.sceneType = scenesType;
        queryParams.pageIndex = 1;
        queryParams.seachText = "";
        productGridView = findViewById(R.id.productGridView);
        gridLayoutManager = new LinearLayoutManager(getContext());
        productGridView.setLayoutManager(gridLayoutManager);
        productAdapter = new NewProductAdapter(getContext(), scenesType);
        productAdapter.setDefaultLayout(true);
        productAdapter.setCanFastClick(false);
        productAdapter.setItemLayoutId(R.layout.item_one_row_product_layout);
        productGridView.setAdapter(productAdapter);
        productAdapter.setDataList(productList);
        // Every keystroke stores the full text and schedules a query after the configured
        // product-search delay; empty text clears the list at once instead.
        keyboardView.setListenerTextView(searchEt, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView tv, String value) {
                super.onKeyboardValueChange(tv, value);
                queryParams.seachText = value;
                queryData(SSAppConfig.getProductConfig().getSearchProductDelayedTime());
            }
        });
        productAdapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // Reads productList, which handleMessage keeps aligned with the adapter, so the
                // position maps to the row that was tapped.
                ProductModel productModel = productList.get(position);
                if (onProductSelectListener != null) {
                    onProductSelectListener.onProductSelect(productModel);
                } else {
                    // If adding fails, the dialog stays open with its search intact; the dialog is
                    // dismissed only after a successful add.
                    boolean isAdd = CartHelps.addProductToCart(ActivityManager.getInstance().getCurrentActivity(), productModel, true, 0);
                    if (!isAdd) return;
                    dismiss();
                    if (productModel.isPackage()) {
                        productModel.parsePckJSON();
                    }
                    // For a product that opens no info view and is not weighed, the keyboard and
                    // search text are cleared and a success toast is shown.
                    if (!ProductUtils.isShowInfo(productModel) && !productModel.isWeighGoods()) {
                        keyboardView.reset();
                        searchEt.setText("");
                        AppInfoUtils.toast(I18nUtils.getString(R.string.jia_gou_cheng_gong_i));
                    }
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });
        // Runs the preset code through the scanner path before this dialog registers as the
        // scanner listener.
        if (!TextUtils.isEmpty(barCode)) {
            onScannerResult(barCode);
        }
        InputScannerManager.getInstance().setOnScannerListener(this);
    }

    @Override
    public void onScannerResult(String code) {
        searchEt.setText(code);
        queryParams.seachText = code;
        queryData(0);
    }

    /**
     * With empty text nothing is queried; the list is cleared and the adapter refreshed right
     * away. Otherwise message 3 is posted after the given delay, for example the search delay for
     * keystrokes or 0 for a scan or a button press.
     */
    private void queryData(long delayed) {
        if (TextUtils.isEmpty(queryParams.seachText)) {
            productList.clear();
            productAdapter.notifyDataSetChanged();
            return;
        }
        handler.sendEmptyMessageDelayed(3, delayed);
    }

    @Override
    public void dismiss() {
        // Unregistering the listener and clearing the handler's queue means no scan or delayed
        // query reaches the dialog after it closes.
        InputScannerManager.getInstance().setOnScannerListener(null);
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                // The query runs on the handler's looper; the returned list becomes both
                // productList and the adapter data, keeping positions in step.
                productList = SqliteProductManager.getInstance().findProducts(queryParams);
                productAdapter.setDataList(productList);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which for a plain
        // Handler does nothing.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive too soon after the previous one are ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.searchEt:
                keyboardView.showView(true);
                break;
            case R.id.searchBtn:
                // Reads whatever text is shown, so a search can be repeated without further
                // typing.
                queryParams.seachText = searchEt.getText().toString();
                queryData(0);
                break;
            case R.id.deleteIv:
                reset();
                break;

        }
    }

    /**
     * Because the text is empty, queryData(0) only clears the list and runs no query.
     */
    private void reset() {
        keyboardView.reset();
        searchEt.setText("");
        queryParams.seachText = "";
        queryData(0);
    }

    public interface OnProductSelectListener {
        void onProductSelect(ProductModel productModel);
    }
}
