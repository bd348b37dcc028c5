/*
 * Finds one order by the number in searchEt and lets the user tick which of its products to hand
 * back. The number can come from the constructor, the numeric keyboard or the scanner. A lookup
 * tries the local SQLite store first and falls back to DataManager.getOrderInfo. It accepts only
 * orders that pass the status and amount checks in showOrderInfo, and turns their lines with
 * positive quantity into checkable rows in dataList, which the adapter shares. Typing is debounced
 * through a main-looper Handler so a search runs 600 ms after the last keystroke. The scanner
 * listener is registered in initView and reset in dismiss.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SearchOrderProductAdapter;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 搜索订单信息
 */
public class SearchOrderInfoDialog extends BaseDialog implements View.OnClickListener, OnScannerListener {
    View orderInfoLayout;
    ListView listView;
    TextView titleTv;
    TextView searchEt;
    TextView orderNoTv;
    TextView timeTv;
    TextView totalCountTv;

    CheckBox checkBox;

    /**
     * Last accepted order. Only showOrderInfo sets it, and it is cleared at the start of every
     * searchOrder, so confirmOrder refuses to proceed while a new lookup is pending or after a
     * rejected order.
     */
    OrderModel orderModel;
    CharSequence title;
    CharSequence orderNo;

    /**
     * The same list instance is given to the adapter, so it is changed in place (clear/add)
     * followed by notifyDataSetChanged; assigning a new list here would leave the adapter showing
     * the old one.
     */
    List<CartProductModel> dataList = new LinkedList<>();
    SearchOrderProductAdapter adapter;

    OrderQueryParams queryParams = new OrderQueryParams();

    String TAG = SearchOrderInfoDialog.class.getSimpleName();

    KeyboardConfig keyboardConfig;
    /**
     * Message 0 runs a silent search (showLoading false), so debounced and automatic searches show
     * neither toasts nor the blocking loading dialog.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            searchOrder(false);
            return false;
        }
    });

    /**
     * When orderNo is non-empty, show() schedules an automatic search for it.
     */
    public SearchOrderInfoDialog(Context context, CharSequence title, String orderNo) {
        super(context);
        this.title = title;
        this.orderNo = orderNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_order_info_layout);
        initView();
    }

    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        orderNoTv = findViewById(R.id.orderNoTv);
        timeTv = findViewById(R.id.timeTv);
        totalCountTv = findViewById(R.id.totalCountTv);

        orderInfoLayout = findViewById(R.id.orderInfoLayout);
        orderInfoLayout.setVisibility(View.INVISIBLE);

        // The checkBox inside the itemLy header row acts as select-all for the product list.
        checkBox = findViewById(R.id.itemLy).findViewById(R.id.checkBox);

        // By the time onClick fires the checkbox has already toggled, so checkAll copies its new
        // state to every row.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAll();
            }
        });

        listView = findViewById(R.id.listView);
        adapter = new SearchOrderProductAdapter(getContext());
        adapter.setDataList(dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each tap flips one row, then the header checkbox is recomputed so it reflects
                // whether all rows are now checked.
                adapter.getItem(position).checked = !adapter.getItem(position).checked;
                adapter.notifyDataSetChanged();

                updateAllSelected();
            }
        });

        searchEt = findViewById(R.id.searchEt);
        searchEt.setOnClickListener(this);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.searchBtn).setOnClickListener(this);

        titleTv.setText(title);
        searchEt.setText(orderNo);
        // Scanned codes go to onScannerResult until dismiss resets the scanner listener.
        InputScannerManager.getInstance().setOnScannerListener(this);
    }

    @Override
    public void onClick(View view) {
        // Fast repeated taps are dropped for every button handled here, including the search
        // field.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirmOrder();
                break;
            case R.id.searchBtn:
                searchOrder(true);
                break;
            case R.id.searchEt:
                // The shared numeric keyboard is reset to long-integer input of at most 15
                // characters. Confirm runs a search with feedback. Each value change re-arms the
                // 600 ms debounce for a silent search.
                AppViewManager.getInstance().getNumKeyConfig().reset()
                        .setInputType(KeyboardConfig.TextInputType.LONG)
                        .setMaxLength(15);
                AppViewManager.getInstance().showNumKeyBoard(searchEt, searchEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String value) {
                        super.onKeyboardConfirm(value);
                        searchOrder(true);
                    }

                    @Override
                    public void onKeyboardValueChange(TextView inputEt, String value) {
                        super.onKeyboardValueChange(inputEt, value);
                        sendDelayedMsg();
                    }
                });
                break;
        }
    }

    /**
     * The header is checked only when no row is unchecked; an empty dataList leaves checked true
     * because the loop body never runs.
     */
    private void updateAllSelected() {
        boolean checked = true;
        for (CartProductModel model : dataList) {
            if (!model.checked) {
                checked = false;
                break;
            }
        }

        checkBox.setChecked(checked);
    }

    private void checkAll() {
        for (CartProductModel model : dataList) {
            model.checked = checkBox.isChecked();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        super.show();
        // A preset order number is looked up silently 600 ms after the dialog appears.
        if (!TextUtils.isEmpty(orderNo)) {
            sendDelayedMsg();
        }
    }

    /**
     * Removing pending message 0 first keeps at most one search queued: keystrokes at 0, 300 and
     * 500 ms give a single search at about 1100 ms.
     */
    private void sendDelayedMsg() {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 600L);
    }

    /**
     * With showLoading true, empty or short input and failures produce toasts and the blocking
     * loading dialog is shown during the remote query. With false, the search is silent. Any
     * queued debounced search is cancelled, and the previous order is cleared and its panel hidden
     * so it cannot be confirmed during the new lookup.
     */
    public void searchOrder(boolean showLoading) {
        handler.removeMessages(0);
        orderModel = null;
        orderInfoLayout.setVisibility(View.INVISIBLE);

        if (searchEt.getText().length() == 0) {
            // 订单号为空
            if (showLoading) {
                AppInfoUtils.toast(searchEt.getHint());
            }
            return;
        }

        // Numbers shorter than 5 characters are rejected without any lookup; for example "1234"
        // stops here.
        if (searchEt.getText().length() < 5) {
            if (showLoading) {
                // 订单号长度不合法
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_hao_zhang_du_bu_he_fa));
            }
            return;
        }

        String orderNo = searchEt.getText().toString();
        if (orderModel != null && orderModel.getOrderNoStr().equals(orderNo)) {
            // 已保存
            showOrderInfo(showLoading, orderModel);
            return;
        }
        queryParams.orderNo = orderNo;
        // 查询数据库
        List<OrderModel> orderModels = SqliteProductManager.getInstance()
                .findOrders(orderNo, "03", "05");
        // The local result is used only when exactly one order matches. Zero or several matches
        // fall through to the remote query. The match is parsed with parseWithJSON before its
        // fields are read.
        if (orderModels.size() == 1) {
            OrderModel orderModel = orderModels.get(0);
            orderModel.parseWithJSON();
            showOrderInfo(showLoading, orderModel);
            return;
        }

        MqttOrderModel mqttOrderModel = new MqttOrderModel();
        mqttOrderModel.saveData = false;
        mqttOrderModel.orderNo = orderNo;

        if (showLoading) {
            ActivityManager.getInstance().showDialog();
        }

        DataManager.getInstance().getOrderInfo(mqttOrderModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                // The loading dialog is closed whatever the outcome, before any early return
                // below.
                if (showLoading) {
                    ActivityManager.getInstance().dismissDialog();
                }

                // Replies for a number that is no longer in the field are dropped. For example, a
                // reply for 12345 arriving after the user typed 123456 is ignored.
                if (!orderNo.equals(searchEt.getText().toString())) {
                    return;
                }

                if (!httpStatus.success) {
                    if (showLoading) {
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                    return;
                }

                showOrderInfo(showLoading, httpStatus.obj);
            }
        });
    }

    /**
     * Accepts the order only if it is not payable, not cancelled, not a refund order and its
     * payAmt is not negative. Otherwise it toasts (only when showLoading) and empties the product
     * list, leaving this.orderModel null.
     */
    private void showOrderInfo(boolean showLoading, OrderModel orderModel) {
        XLog.d(TAG + " searchOrder showLoading=" + showLoading + " searchTxt=" + searchEt.getText().toString()
                + " orderModel=" + orderModel);
        if (!orderModel.isCanPay()
                && !orderModel.isCancelOrder()
                && !orderModel.isRefundOrder()
                && orderModel.getPayAmt() >= 0) {
            this.orderModel = orderModel;
            orderInfoLayout.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(I18nUtils.getString(R.string.ding_dan_hao_b));
            // The order number is appended to the label and highlighted in green.
            StringHelp.hignStr(builder, orderModel.getOrderNo() + "", LanguageUtils.getColor(R.color.green));
            orderNoTv.setText(builder);
            timeTv.setText(I18nUtils.getString(R.string.zhi_fu_shi_jian_b) + orderModel.getPayTm());
            totalCountTv.setText(I18nUtils.getString(R.string.shang_pin_shu_liang_b_1)
                    + StringHelp.formatDoubleCount(orderModel.getProductCount()));

            dataList.clear();
            for (OrderProductModel productDetail : orderModel.getDetailList()) {
                // Lines with zero or negative quantity get no row; detail quantities 2, 0 and -1
                // yield one row.
                if (productDetail.getGoodsNumber() <= 0) {
                    continue;
                }
                dataList.add(new CartProductModel(productDetail));
            }
            adapter.notifyDataSetChanged();
        } else {
            if (showLoading) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tui_huan_huo_dan_ju_huo_tui_kuan_dan_bu_zhi_chi_tui_huan_huo));
            }
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires an accepted order and at least one checked row. The callback receives a new list
     * holding the checked row objects themselves. The dialog is dismissed even when no callback is
     * set.
     */
    private void confirmOrder() {
        if (orderModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_cha_xun_dao_ding_dan_xin_xi));
            return;
        }

        List<CartProductModel> selectProductList = new ArrayList<>(dataList.size());
        for (CartProductModel dataModel : dataList) {
            if (!dataModel.checked) {
                continue;
            }
            selectProductList.add(dataModel);
        }

        if (selectProductList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_xuan_ze_shang_pin_xin_xi));
            return;
        }

        if (onSearchOrderCallback != null) {
            onSearchOrderCallback.onSelectProductList(orderModel, selectProductList);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // The scanner listener is reset before closing so scans stop reaching this dialog.
        InputScannerManager.getInstance().resetScanListener();
        super.dismiss();
    }

    /**
     * Abstract with an empty default body, so callers override only the method they need.
     */
    public static abstract class OnSearchOrderCallback {
        public void onSelectProductList(OrderModel orderModel, List<CartProductModel> selectProductList) {
        }
    }

    private OnSearchOrderCallback onSearchOrderCallback;

    public void setOnSearchOrderCallback(OnSearchOrderCallback onSearchOrderCallback) {
        this.onSearchOrderCallback = onSearchOrderCallback;
    }

    /**
     * A scanned code replaces the field text and runs a search with feedback, which also cancels
     * any pending debounced search.
     */
    @Override
    public void onScannerResult(String code) {
        searchEt.setText(code);
        searchOrder(true);
    }
}
