/*
 * Lists the shop's orders a page at a time through OrderListQueryTask, with queryParams holding
 * the search text and the page last asked for. querySeq makes only the newest query's answer
 * count. Choosing an order shows the list copy at once in both detail controllers, then swaps in
 * the full order fetched by its number. replaceOrder is the one path that updates a row and the
 * shown detail; the fetch, the action controller's refresh and the EventBus order messages all use
 * it. Search, refresh, re-showing the page and the controller's list refresh all restart at page 1
 * through loadFirstPage.
 */
package com.talvatia.pay.saas.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.OrderDetailInfoViewCtrl;
import com.talvatia.pay.saas.controlview.OrderDetailViewCtrl;
import com.talvatia.pay.saas.adapter.NewOrderListAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.data.OrderListQueryTask;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.utils.EventBusHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 流水账: the shop's orders, newest first and a page at a time (the LAN host's orders merged in),
 * searched by order number; the chosen order's detail and its actions (refund, pay type, reprint)
 * beside the list.
 */
public class OrderListFragment extends BaseFragment {
    private final OrderListQueryTask queryTask = new OrderListQueryTask();
    private final OrderDetailInfoViewCtrl infoViewCtrl = new OrderDetailInfoViewCtrl();
    private final OrderDetailViewCtrl actionViewCtrl = new OrderDetailViewCtrl();
    private final List<OrderModel> orderList = new ArrayList<>();
    private NewOrderListAdapter adapter;
    private EditText searchEt;
    private View noDataTv, loadMoreBtn;
    private OrderQueryParams queryParams = new OrderQueryParams();
    private String selectOrderNo = "";
    private int querySeq;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        searchEt = findViewById(R.id.searchEt);
        noDataTv = findViewById(R.id.noDataTv);
        loadMoreBtn = findViewById(R.id.loadMoreBtn);
        ListView orderListView = findViewById(R.id.orderListView);
        adapter = new NewOrderListAdapter(requireContext());
        adapter.setDataList(orderList);
        orderListView.setAdapter(adapter);
        // The position indexes orderList, the same list the adapter was given.
        orderListView.setOnItemClickListener((parent, view, position, id) -> selectOrder(orderList.get(position)));
        findViewById(R.id.searchBtn).setOnClickListener(v -> loadFirstPage());
        findViewById(R.id.refreshBtn).setOnClickListener(v -> {
            // Refresh empties the search box first, so it reloads all orders rather than the last
            // search.
            searchEt.setText("");
            loadFirstPage();
        });
        // Load more reuses the current queryParams, so the search stays and only the page moves
        // forward.
        loadMoreBtn.setOnClickListener(v -> loadPage(queryParams.pageIndex + 1));
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadFirstPage();
                return true;
            }
            return false;
        });

        infoViewCtrl.setActivity(getMainActivity());
        infoViewCtrl.setRootView(viewGroup, 0);
        infoViewCtrl.initView();
        actionViewCtrl.setActivity(getMainActivity());
        actionViewCtrl.setRootView(viewGroup, 0);
        actionViewCtrl.setOnRefreshOrderInfoListener(new OrderDetailViewCtrl.OnRefreshOrderInfoListener() {
            @Override
            public void refreshOrderInfo(OrderModel model, boolean isFromNet) {
                if (model != null) {
                    replaceOrder(model);
                }
            }

            @Override
            public void refreshOrderList() {
                loadFirstPage();
            }
        });
        actionViewCtrl.initView();
        // Registered here and unregistered in onDestroyView, so events stop reaching a destroyed
        // view.
        EventBusHelp.register(this);
        loadFirstPage();
    }

    @Override
    public void onDestroyView() {
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void changeShow() {
        super.changeShow();
        loadFirstPage();
    }

    /**
     * An order changed elsewhere (paid, refunded): its row and, when shown, its detail follow.
     */
    @Override
    public void onEventMainThread(BaseMessage message) {
        if (message.what == MessageType.NEW_ORDER && message instanceof OrderStatusMessage) {
            OrderModel order = ((OrderStatusMessage) message).model;
            if (order != null) {
                replaceOrder(order);
            }
        }
    }

    private void loadFirstPage() {
        // Fresh params on each first load drop the page index and search of the previous query.
        queryParams = new OrderQueryParams();
        String search = searchEt.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            queryParams.orderNo = search;
        }
        queryParams.showProgress = true;
        loadPage(1);
    }

    private void loadPage(int pageIndex) {
        queryParams.pageIndex = pageIndex;
        // Each call takes a new number. An answer whose number is no longer the latest, or one
        // that arrives after the view is gone, is ignored.
        final int seq = ++querySeq;
        queryTask.query(queryParams, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> status) {
                if (seq != querySeq || getView() == null) {
                    return;
                }
                if (!status.success) {
                    // A failed next page winds the index back; for example, if page 3 fails,
                    // pageIndex returns to 2, so load more asks for page 3 again.
                    if (pageIndex > 1) {
                        queryParams.pageIndex = pageIndex - 1;
                    }
                    toast(status.msg);
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (pageIndex == 1) {
                    orderList.clear();
                }
                if (status.obj != null) {
                    orderList.addAll(status.obj);
                }
                adapter.setDataList(orderList);
                noDataTv.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
                loadMoreBtn.setVisibility(queryTask.hasNextPage() ? View.VISIBLE : View.GONE);
                if (pageIndex == 1) {
                    // A first page always selects its first order, or clears the detail when it is
                    // empty.
                    selectOrder(orderList.isEmpty() ? null : orderList.get(0));
                }
            }
        });
    }

    /**
     * Shows order (null: none) and fetches its full detail with the payments.
     */
    private void selectOrder(OrderModel order) {
        if (order == null) {
            selectOrderNo = "";
            infoViewCtrl.clear();
            actionViewCtrl.setModel(null, null);
            return;
        }
        selectOrderNo = order.getOrderNoStr();
        adapter.setSelectOrderNo(selectOrderNo);
        infoViewCtrl.setDetailModel(order, order);
        // The row's own data is shown until the full order arrives.
        actionViewCtrl.setModel(null, order);
        if (TextUtils.isEmpty(selectOrderNo)) {
            return;
        }
        MqttOrderModel query = new MqttOrderModel(selectOrderNo);
        query.saveData = false;
        query.queryOrderPayData = true;
        // The order number is captured so the answer is applied only if that order is still the
        // one selected when it arrives.
        final String orderNo = selectOrderNo;
        DataManager.getInstance().getOrderInfo(query, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success && status.obj != null && orderNo.equals(selectOrderNo) && getView() != null) {
                    replaceOrder(status.obj);
                }
            }
        });
    }

    private void replaceOrder(OrderModel order) {
        // Rows are matched by order number; an order not in the list changes no row but can still
        // update the detail below.
        for (int i = 0; i < orderList.size(); i++) {
            if (TextUtils.equals(orderList.get(i).getOrderNoStr(), order.getOrderNoStr())) {
                orderList.set(i, order);
                adapter.setDataList(orderList);
                break;
            }
        }
        // The detail follows only when the changed order is the one shown.
        if (TextUtils.equals(order.getOrderNoStr(), selectOrderNo)) {
            infoViewCtrl.setDetailModel(order, order);
            actionViewCtrl.setModel(null, order);
        }
    }
}
