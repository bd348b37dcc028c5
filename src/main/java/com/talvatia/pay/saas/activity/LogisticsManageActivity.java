/*
 * Two order lists drive the screen: allOrders holds every order loaded, first from DataManager's
 * cache and then from each successful cloud query, while shownOrders holds the ones passing the
 * type spinner and search text and is what the order adapter draws. Loading, refreshing, querying
 * and handling an order all end in filterOrders(), which rebuilds shownOrders, keeps currentOrder
 * selected while it is still listed (else the first order) and passes it to showOrder to fill the
 * goods panel and the buttons. Confirm and reject go through DataManager.handleStockOrder; the
 * order it returns replaces the old one in allOrders. The static helpers hold the filtering, the
 * waiting rule and the count sums apart from the views.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.LogisticsManageGoodsAdapter;
import com.talvatia.pay.saas.adapter.LogisticsManageOrderAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityLogisticsManageBinding;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replenishment (function menu LOGISTICS_MANAGE): the shop's stock orders (stock in, return,
 * transfer, order goods, shipment) on the left, narrowed by type and order number; the chosen
 * order's goods on the right with the ordered and the received counts. A stock-in order waiting
 * (state "01"/"02") is received with the counts entered (confirm) or rejected with a reason; any
 * order can be printed.
 */
public class LogisticsManageActivity extends BaseActivity implements View.OnClickListener {
    /** The order types of the type filter, "" all. */
    private static final List<String> ORDER_TYPES = Arrays.asList("", "01", "02", "03", "05", "07");

    private ActivityLogisticsManageBinding binding;
    /**
     * Never shown directly; filterOrders() derives shownOrders from it.
     */
    private final List<LogisticsManageOrderModel> allOrders = new ArrayList<>();
    /**
     * The same list object the order adapter was built on, so it is cleared and refilled, never
     * replaced.
     */
    private final List<LogisticsManageOrderModel> shownOrders = new ArrayList<>();
    private LogisticsManageOrderAdapter orderAdapter;
    private LogisticsManageGoodsAdapter goodsAdapter;
    /**
     * The order on the right, null when the filtered list is empty; filterOrders() looks it up
     * again with indexOf to keep the selection.
     */
    private LogisticsManageOrderModel currentOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogisticsManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        // Keys from a keyboard-type scanner go to InputScannerManager before the views get them.
        useScannerKey = true;
        binding.topMenuView.setBackTitle(I18nUtils.getString(R.string.function_logistics_manage));
        binding.topMenuView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderAdapter = new LogisticsManageOrderAdapter(this, shownOrders, R.layout.item_layout_logistics_manage_order);
        orderAdapter.setOutOnItemClickListener(new BaseAdapter.OnItemClickListener<LogisticsManageOrderModel>() {
            @Override
            public void onItemClick(int position, View view, LogisticsManageOrderModel model) {
                showOrder(model);
            }
        });
        binding.orderRv.setLayoutManager(new LinearLayoutManager(this));
        binding.orderRv.setAdapter(orderAdapter);
        // Starts empty; showOrder hands it each chosen order's lines.
        goodsAdapter = new LogisticsManageGoodsAdapter(new ArrayList<LogistiscManageGoodsModel>(), R.layout.item_layout_logistics_manage_goods);
        binding.goodsRv.setLayoutManager(new LinearLayoutManager(this));
        binding.goodsRv.setAdapter(goodsAdapter);

        // These names must stay in the same order as ORDER_TYPES, since the spinner position
        // indexes that list: position 0 is all (""), position 5 is "07".
        List<String> typeNames = Arrays.asList(I18nUtils.getString(R.string.quan_bu_dan_ju), I18nUtils.getString(R.string.jin_huo),
                I18nUtils.getString(R.string.tui_huo), I18nUtils.getString(R.string.diao_huo), I18nUtils.getString(R.string.ding_huo),
                I18nUtils.getString(R.string.fa_huo));
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeNames);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.screenSp.setAdapter(typeAdapter);
        binding.screenSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filterOrders();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Pull-to-refresh only; every query reloads the whole list.
        binding.refreshRl.setEnableLoadMore(false);
        binding.refreshRl.setOnRefreshListener(refreshLayout -> queryOrders());
        binding.queryBtn.setOnClickListener(this);
        binding.submitOrCancelBtn.setOnClickListener(this);
        binding.rejectBtn.setOnClickListener(this);
        binding.printeBtn.setOnClickListener(this);
        binding.partInStockBtn.setVisibility(View.GONE);
        binding.scanInStockTv.setVisibility(View.GONE);
        binding.stockUnitTv.setVisibility(View.GONE);
        // The cached orders show at once; queryOrders() then replaces them with the cloud's.
        allOrders.addAll(DataManager.getInstance().getStockOrderList());
        filterOrders();
        queryOrders();
    }

    private void queryOrders() {
        DataManager.getInstance().queryStockOrderList(binding.queryEt.getText().toString().trim(),
                new OnDataListener<List<LogisticsManageOrderModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<LogisticsManageOrderModel>> status) {
                        // Ends the pull animation whether or not the query worked.
                        binding.refreshRl.finishRefresh(status.success);
                        if (!status.success) {
                            // On failure allOrders keeps its previous content.
                            ActivityManager.getInstance().handleHttpError(status);
                            return;
                        }
                        allOrders.clear();
                        if (status.obj != null) {
                            allOrders.addAll(status.obj);
                        }
                        filterOrders();
                    }
                });
    }

    /**
     * The orders of the chosen type whose number holds the search text.
     */
    static List<LogisticsManageOrderModel> filterOrders(List<LogisticsManageOrderModel> orders, String orderType, String queryText) {
        List<LogisticsManageOrderModel> result = new ArrayList<>();
        for (LogisticsManageOrderModel order : orders) {
            // An empty type or search text skips that test. Example: type "01", text "12": an
            // order of type "01" numbered 51230 is kept, one of type "02" is dropped.
            if (!TextUtils.isEmpty(orderType) && !orderType.equals(order.orderType)) {
                continue;
            }
            if (!TextUtils.isEmpty(queryText) && !String.valueOf(order.orderNo).contains(queryText)) {
                continue;
            }
            result.add(order);
        }
        return result;
    }

    private void filterOrders() {
        int typeIndex = binding.screenSp.getSelectedItemPosition();
        // A position outside 0..5, such as -1 with nothing selected, counts as all types.
        String type = typeIndex >= 0 && typeIndex < ORDER_TYPES.size() ? ORDER_TYPES.get(typeIndex) : "";
        shownOrders.clear();
        shownOrders.addAll(filterOrders(allOrders, type, binding.queryEt.getText().toString().trim()));
        // Example: currentOrder at position 3 of the new list gives 3; not listed gives indexOf
        // -1, raised to 0 (the first order); no current order also gives 0.
        int index = currentOrder == null ? 0 : Math.max(shownOrders.indexOf(currentOrder), 0);
        // Set before setData so the adapter draws the new highlight.
        orderAdapter.checkedIndex = shownOrders.isEmpty() ? 0 : index;
        orderAdapter.setData(shownOrders);
        // An empty list passes null, which hides the goods panel and buttons.
        showOrder(shownOrders.isEmpty() ? null : shownOrders.get(orderAdapter.checkedIndex));
    }

    private void showOrder(LogisticsManageOrderModel order) {
        currentOrder = order;
        boolean empty = order == null;
        binding.goodsRvLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.btnRl.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            goodsAdapter.setData(new ArrayList<LogistiscManageGoodsModel>());
            return;
        }
        // A missing line list becomes an empty one on the model itself, so the adapter and the
        // count sums always get a list.
        if (order.detailList == null) {
            order.detailList = new ArrayList<>();
        }
        goodsAdapter.setOrderModel(order);
        goodsAdapter.setData(order.detailList, false);
        binding.orderId.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + order.orderNo);
        binding.stockTimeTv.setText(NullCheck.getString(order.crtTm));
        binding.remarkTv.setText(I18nUtils.getString(R.string.bei_zhu_b) + NullCheck.getString(order.remarks));
        binding.cancelReasonTv.setText(NullCheck.getString(order.orderCancelReason));
        binding.cancelReasonTv.setVisibility(TextUtils.isEmpty(order.orderCancelReason) ? View.GONE : View.VISIBLE);
        binding.advancePayTv.setText(StringHelp.formatSymbolMoneyFen(order.advancePayment));
        binding.advancePayTv.setVisibility(order.advancePayment > 0 ? View.VISIBLE : View.GONE);
        binding.totalAmtTv.setText(order.getTotalAmtTxt());
        binding.goodsSumTv.setText(StringHelp.formatDoubleCount(orderedCount(order)));
        binding.realGoodsSumTv.setText(StringHelp.formatDoubleCount(receivedCount(order)));
        // Confirm and reject appear only for a stock-in order still waiting.
        boolean waiting = isWaitingStockIn(order);
        binding.submitOrCancelBtn.setVisibility(waiting ? View.VISIBLE : View.GONE);
        binding.rejectBtn.setVisibility(waiting ? View.VISIBLE : View.GONE);
    }

    /** A stock-in order still to be received or rejected. */
    static boolean isWaitingStockIn(LogisticsManageOrderModel order) {
        // Example: type "01", state "02" gives true; type "01", state "03" gives false; type "02",
        // state "01" gives false.
        return "01".equals(order.orderType) && ("01".equals(order.orderState) || "02".equals(order.orderState));
    }

    /** The goods count the order asks for. */
    static double orderedCount(LogisticsManageOrderModel order) {
        double total = 0;
        if (order.detailList != null) {
            for (LogistiscManageGoodsModel goods : order.detailList) {
                // Each line's incomeCount is added to the running total through
                // StringHelp.getDoubleNum; no lines leave it at 0.
                total = StringHelp.getDoubleNum(total, goods.incomeCount);
            }
        }
        return total;
    }

    /** The goods count received (entered) on the order. */
    static double receivedCount(LogisticsManageOrderModel order) {
        double total = 0;
        if (order.detailList != null) {
            for (LogistiscManageGoodsModel goods : order.detailList) {
                // Sums the received counts held on each line, through StringHelp.getDoubleNum as
                // above.
                total = StringHelp.getDoubleNum(total, goods.tmpCfmOrderGoodsCount);
            }
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A quick second tap is dropped, so one press cannot send a confirm or a print twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v == binding.queryBtn) {
            // The search text narrows the current list at once, then the cloud is asked with the
            // same text.
            filterOrders();
            queryOrders();
        } else if (currentOrder == null) {
            return;
        } else if (v == binding.printeBtn) {
            PrintManager.getInstance().printLogisticsInfo(currentOrder);
        } else if (v == binding.submitOrCancelBtn) {
            // Confirm receives the order with the counts on its lines and no reason.
            handleOrder("confirm", "");
        } else if (v == binding.rejectBtn) {
            // The reason typed in the dialog is sent with the reject action.
            DialogUtils.showCancelReasonDialog(this, "04", new AppRemarkDialog.OnAppAppRemarkListener() {
                @Override
                public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean appRemarkBean) {
                    handleOrder("reject", appRemarkBean.remark);
                }
            });
        }
    }

    private void handleOrder(String action, String reason) {
        // Captured so the reply replaces the order that was sent, even if another order is chosen
        // while the call runs.
        final LogisticsManageOrderModel order = currentOrder;
        DataManager.getInstance().handleStockOrder(order, action, reason, new OnDataListener<LogisticsManageOrderModel>() {
            @Override
            public void callBack(HttpStatus<LogisticsManageOrderModel> status) {
                // The cloud's message shows on success and on failure alike.
                toast(status.msg);
                if (status.success) {
                    if (status.obj != null) {
                        int index = allOrders.indexOf(order);
                        if (index >= 0) {
                            // Replaced in place so the list keeps its order; currentOrder then
                            // points at the new object, which filterOrders() finds in the rebuilt
                            // list and keeps selected.
                            allOrders.set(index, status.obj);
                        }
                        currentOrder = status.obj;
                    }
                    // Redraws the list and panel with the returned state, so a confirmed order
                    // loses its waiting buttons.
                    filterOrders();
                }
            }
        });
    }
}
