/*
 * Shows pre-orders for the next fifteen days as a strip of day buckets, a list of the chosen day's
 * orders and a detail pane for the selected order, and can batch-print selected orders.
 * loadPreOrderDayStats fetches per-day stats, applyPreOrderStats writes each day's count and order
 * numbers into its bucket, and loadBookingOrders fetches those orders by number.
 * finishLoadBookingOrders then selects the first order, and updateSelectedOrder fetches its full
 * info. The async callbacks share orderList and selectedOrderIndex, and each one checks its
 * captured request id against the current sequence counter so that late responses are dropped.
 * Batch mode keeps a set of order numbers that the adapter also reads; confirming fetches every
 * chosen order's full info and prints it, counting results until all have answered.
 */
package com.talvatia.pay.saas.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.adapter.BookingDateBucketAdapter;
import com.talvatia.pay.saas.adapter.NewOrderListAdapter;
import com.talvatia.pay.saas.controlview.OrderDetailInfoViewCtrl;
import com.talvatia.pay.saas.controlview.OrderDetailViewCtrl;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.BookingDateBucket;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.PreOrderDayStatModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BookingOrderListFragment extends BaseFragment {
    /**
     * Number of day buckets. Index 0 is today, index 1 is tomorrow, and so on.
     */
    private static final int DATE_BUCKET_DAYS = 15;

    private RecyclerView dateRv;
    private ListView orderListView;
    private SmartRefreshLayout refreshLayout;
    private View emptyLayout;
    private View batchSelectBar;
    private CheckBox batchAllCb;
    private Button batchCancelBtn;
    private Button batchConfirmBtn;
    private View bookingEmptyTv;
    private TextView noDataTv;
    private View bookingInfoLayout;
    private TextView batchSelectCountTv;
    private OrderDetailInfoViewCtrl orderDetailInfoViewCtrl = new OrderDetailInfoViewCtrl();
    private OrderDetailViewCtrl orderDetailViewCtrl = new OrderDetailViewCtrl();
    private BookingDateBucketAdapter dateBucketAdapter;
    private NewOrderListAdapter orderAdapter;
    /**
     * Reassigned once in initView before the adapter is built. After that, buckets are changed in
     * place, so notifyDataSetChanged is enough to show new counts.
     */
    private List<BookingDateBucket> dateBucketList = new ArrayList<>();
    /**
     * The same list instance is handed to the order adapter. It is cleared and refilled in place,
     * and entries are swapped for full-detail models once those arrive.
     */
    private List<OrderModel> orderList = new ArrayList<>();
    /**
     * Keyed by the "yyyy-MM-dd" day string, which is the same format buildDateBuckets uses for
     * bucket.getOrderDate(). Rebuilt on every successful stats response.
     */
    private Map<String, PreOrderDayStatModel> preOrderStatMap = new HashMap<>();
    /**
     * The adapter gets this same set instance in enterBatchSelectMode, so toggling needs only
     * notifyDataSetChanged, not a new set.
     */
    private Set<String> batchSelectedOrderNos = new HashSet<>();
    private boolean batchSelectMode;
    // Sequence numbers used to ignore responses of outdated requests
    private int batchPrintRequestSeq;
    private int selectedBucketIndex = 0;
    /**
     * -1 means no order is selected. Any other value must be a valid index into orderList.
     */
    private int selectedOrderIndex = -1;
    /**
     * Bumped for every stats request; only the response whose id matches the newest request is
     * applied.
     */
    private int statsRequestSeq;
    /**
     * Bumped by stats loads and by bucket clicks, so an order-list response only applies if no
     * newer load has started.
     */
    private int detailRequestSeq;
    /**
     * Bumped on every selection change, including clearing the selection, so a detail response for
     * an order no longer shown is dropped.
     */
    private int selectedDetailRequestSeq;

    @Override
    protected void initView() {
        dateRv = findViewById(R.id.dateRv);
        orderListView = findViewById(R.id.orderListView);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayout = findViewById(R.id.emptyLayout);
        batchSelectBar = findViewById(R.id.batchSelectBar);
        batchAllCb = findViewById(R.id.batchAllCb);
        noDataTv = findViewById(R.id.noDataTv);
        batchSelectCountTv = findViewById(R.id.batchSelectCountTv);
        batchCancelBtn = findViewById(R.id.batchCancelBtn);
        batchConfirmBtn = findViewById(R.id.batchConfirmBtn);

        findViewById(R.id.backHomeIv).setOnClickListener(v -> {
            ((Main2024Activity) getMainActivity()).hideBookingOrderFragment();
        });
        // Batch state is reset before the reload rebuilds orderList, so no checked order numbers
        // carry over to the new list.
        findViewById(R.id.refreshBtn).setOnClickListener(v -> {
            exitBatchSelectMode();
            loadPreOrderDayStats(false);
        });
        findViewById(R.id.batchPrintBtn).setOnClickListener(v -> enterBatchSelectMode());
        batchAllCb.setOnClickListener(v -> setAllBatchSelected(batchAllCb.isChecked()));
        batchCancelBtn.setOnClickListener(v -> exitBatchSelectMode());
        batchConfirmBtn.setOnClickListener(v -> showBatchPrintTypeDialog());

        dateRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        dateBucketList = buildDateBuckets();
        dateBucketAdapter = new BookingDateBucketAdapter(dateBucketList);
        dateBucketAdapter.setCheckedIndex(selectedBucketIndex);
        // A bucket click reuses the order numbers stored by the last stats response; it does not
        // fetch the stats again.
        dateBucketAdapter.setOnBucketClickListener((pos, model) -> {
            exitBatchSelectMode();
            selectedBucketIndex = pos;
            loadBookingOrders(false);
        });
        dateRv.setAdapter(dateBucketAdapter);
        // The width is recomputed on every layout change so that about eight buckets fit across.
        // The post covers the first pass, when the width may still be 0.
        dateRv.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateDateBucketItemWidth());
        dateRv.post(this::updateDateBucketItemWidth);

        initOrderDetailView();

        orderAdapter = new NewOrderListAdapter(requireContext());
        orderAdapter.setUseDeliverTime(true);
        orderAdapter.setCheckDoneOrderLimit(false);
        // Checking an item through the adapter only refreshes the selection count and the
        // select-all box here.
        orderAdapter.setOnItemClickListener(new NewOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemChecked(OrderModel item) {
                updateBatchSelectUi();
            }
        });
        orderAdapter.setDataList(orderList);
        orderListView.setAdapter(orderAdapter);
        // In batch mode a row tap toggles that order's selection and leaves the detail pane
        // unchanged.
        orderListView.setOnItemClickListener((parent, view, position, id) -> {
            if (batchSelectMode) {
                toggleBatchSelected(position);
                return;
            }
            selectedOrderIndex = position;
            updateSelectedOrder();
        });

        // A whole day's orders come back in one request, because pageSize is set to the day's
        // order count, so there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                exitBatchSelectMode();
                loadPreOrderDayStats(true);
            }
        });

        // The first load runs after the adapters exist, because the callbacks write to both of
        // them.
        loadPreOrderDayStats(false);
    }

    private void initOrderDetailView() {
        bookingEmptyTv = findViewById(R.id.bookingEmptyTv);
        bookingInfoLayout = findViewById(R.id.bookingInfoLayout);
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(I18nUtils.getString(R.string.yu_ding_dan_xiang_qing));

        // Both controllers are bound to the fragment's root view, so their views are found inside
        // this layout.
        orderDetailInfoViewCtrl.setActivity(getMainActivity());
        orderDetailInfoViewCtrl.setRootView(viewGroup, 0);
        orderDetailInfoViewCtrl.initView();

        orderDetailViewCtrl.setActivity(getMainActivity());
        orderDetailViewCtrl.setRootView(viewGroup, 0);
        orderDetailViewCtrl.setOnRefreshOrderInfoListener(new OrderDetailViewCtrl.OnRefreshOrderInfoListener() {
            @Override
            public void refreshOrderInfo(OrderModel model, boolean isFromNet) {
                // The model is applied only if it is still the selected order;
                // updateSelectedOrderDetail checks this by order number. The detail is then
                // fetched again from the server.
                if (model != null) {
                    updateSelectedOrderDetail(model.getOrderNoStr(), model);
                }
                refreshSelectedOrderDetail();
            }

            @Override
            public void refreshOrderList() {
                // An action in the detail pane that affects the list leads to a full reload, stats
                // included, because day counts may have changed.
                exitBatchSelectMode();
                loadPreOrderDayStats(false);
            }
        });
        orderDetailViewCtrl.initView();

        // The pane starts in its empty state until an order is selected.
        setOrderDetailModel(null);
    }

    /**
     * Example: a strip 800 px wide gives items 100 px wide. Nothing happens before layout, while
     * the width is 0.
     */
    private void updateDateBucketItemWidth() {
        if (dateBucketAdapter == null || dateRv.getWidth() <= 0) {
            return;
        }
        dateBucketAdapter.setItemWidth(dateRv.getWidth() / 8);
    }

    /**
     * Re-fetches the selected order's detail under a new request id. With no valid selection it
     * still bumps the counter, so any pending detail response is dropped, and then it clears the
     * pane.
     */
    private void refreshSelectedOrderDetail() {
        if (selectedOrderIndex >= 0 && selectedOrderIndex < orderList.size()) {
            loadSelectedOrderDetail(orderList.get(selectedOrderIndex), selectedOrderIndex, ++selectedDetailRequestSeq);
            return;
        }
        selectedDetailRequestSeq++;
        setOrderDetailModel(null);
    }

    /**
     * Returns early if initView has not run yet, since everything below needs the adapters and
     * views.
     */
    public void refreshList() {
        if (orderAdapter == null) {
            return;
        }
        exitBatchSelectMode();
        loadPreOrderDayStats(false);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_booking_order_list;
    }

    /**
     * Each bucket covers local midnight up to 1 ms before the next midnight. For i = 2, start is
     * midnight two days ahead and end is the next midnight minus 1 ms. Calendar.add carries over
     * month and year ends.
     */
    private List<BookingDateBucket> buildDateBuckets() {
        List<BookingDateBucket> list = new ArrayList<>();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (int i = 0; i < DATE_BUCKET_DAYS; i++) {
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_YEAR, i);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            // This day string is the key later matched against the stats' order dates.
            String orderDate = dayFormat.format(start.getTime());
            long startTime = start.getTimeInMillis();
            // start is moved to the next midnight to get the end time, which is why the label
            // below uses a fresh Calendar.
            start.add(Calendar.DAY_OF_YEAR, 1);
            long endTime = start.getTimeInMillis() - 1;
            String label;
            if (i == 0) {
                label = I18nUtils.getString(R.string.jin_ri);
            } else if (i == 1) {
                label = I18nUtils.getString(R.string.ming_ri);
            } else {
                Calendar shortDateCalendar = Calendar.getInstance();
                shortDateCalendar.add(Calendar.DAY_OF_YEAR, i);
                // Days after tomorrow get a short label built from a pattern held in a localized
                // string resource.
                SimpleDateFormat shortFormat = new SimpleDateFormat(I18nUtils.getString(R.string.ddri), Locale.getDefault());
                label = shortFormat.format(shortDateCalendar.getTime());
            }
            // Counts start at 0 and are filled in by applyPreOrderStats.
            list.add(new BookingDateBucket(label, orderDate, startTime, endTime, 0));
        }
        return list;
    }

    /**
     * Both counters are bumped. The detail bump invalidates any order-list load still in flight,
     * and the captured detailRequestId is passed on. If the user clicks a bucket while stats are
     * loading, that click bumps the counter again and this chain's order load is skipped.
     */
    private void loadPreOrderDayStats(boolean isRefresh) {
        final int statsRequestId = ++statsRequestSeq;
        final int detailRequestId = ++detailRequestSeq;
        DataManager.getInstance().queryPreOrderByDay(new OnDataListener<List<PreOrderDayStatModel>>() {
            @Override
            public void callBack(HttpStatus<List<PreOrderDayStatModel>> httpStatus) {
                // A newer stats request has started, and its callback will update the UI instead.
                if (statsRequestId != statsRequestSeq) {
                    return;
                }
                // On failure the list and detail pane are emptied, so none of the old day's orders
                // stay on screen, and the refresh indicator is closed as failed.
                if (!httpStatus.success) {
                    orderList.clear();
                    selectedOrderIndex = -1;
                    orderAdapter.setDataList(orderList);
                    updateSelectedOrder();
                    updateEmptyView();
                    if (isRefresh) {
                        refreshLayout.finishRefresh(false);
                    }
                    toast(httpStatus.msg);
                    return;
                }
                // Bucket counts are updated first, so loadBookingOrders reads fresh order numbers
                // for the selected bucket.
                applyPreOrderStats(httpStatus.obj);
                loadBookingOrders(detailRequestId, isRefresh);
            }
        });
    }

    /**
     * Null entries are skipped, and for a repeated date the later entry wins. A bucket with no
     * stat gets count 0. Otherwise the server count is used when positive, else the number of
     * order numbers; for example, count 0 with three numbers gives 3.
     */
    private void applyPreOrderStats(List<PreOrderDayStatModel> top10List) {
        preOrderStatMap.clear();
        if (top10List != null) {
            for (PreOrderDayStatModel model : top10List) {
                if (model == null) {
                    continue;
                }
                preOrderStatMap.put(model.getOrderDate(), model);
            }
        }
        for (int i = 0; i < dateBucketList.size(); i++) {
            BookingDateBucket bucket = dateBucketList.get(i);
            PreOrderDayStatModel statModel = preOrderStatMap.get(bucket.getOrderDate());
            if (statModel == null) {
                bucket.setOrderCount(0);
                bucket.setOrderNos(null);
                continue;
            }
            List<String> orderNos = statModel.getOrderNos();
            int orderCount = statModel.getOrderCount() > 0 ? statModel.getOrderCount() : orderNos.size();
            bucket.setOrderCount(orderCount);
            bucket.setOrderNos(orderNos);
        }
        dateBucketAdapter.notifyDataSetChanged();
    }

    /**
     * Used for bucket clicks. It takes a new id, so any earlier pending order-list load is
     * superseded.
     */
    private void loadBookingOrders(boolean isRefresh) {
        List<String> orderNoList = getSelectedOrderNos(dateBucketList.get(selectedBucketIndex));
        loadBookingOrders(++detailRequestSeq, isRefresh, orderNoList);
    }

    /**
     * Used after stats arrive. It reuses the id captured when the stats request started.
     */
    private void loadBookingOrders(final int requestId, boolean isRefresh) {
        loadBookingOrders(requestId, isRefresh, getSelectedOrderNos(dateBucketList.get(selectedBucketIndex)));
    }

    private void loadBookingOrders(final int requestId, boolean isRefresh, List<String> orderNoList) {
        // A newer load owns the list, so only the pull-to-refresh indicator is released here.
        if (requestId != detailRequestSeq) {
            if (isRefresh) {
                refreshLayout.finishRefresh(true);
            }
            return;
        }
        // The list and detail are cleared before fetching, so the previous day's orders are not
        // shown while waiting. updateSelectedOrder also bumps selectedDetailRequestSeq, which
        // drops pending detail responses.
        orderList.clear();
        selectedOrderIndex = -1;
        orderAdapter.setDataList(orderList);
        updateSelectedOrder();
        updateEmptyView();
        final BookingDateBucket selectedBucket = dateBucketList.get(selectedBucketIndex);
        // An empty day needs no request; the empty view is shown at once.
        if (orderNoList.isEmpty()) {
            finishLoadBookingOrders(isRefresh, selectedBucket, false);
            return;
        }
        OrderQueryParams params = new OrderQueryParams();
        params.queryTakeoutPreOrder = "1";
        params.orderNoList = orderNoList;
        params.selectDetails = "0";
        // The page size equals the number of requested order numbers, so all of them come back in
        // one page.
        params.pageSize = orderNoList.size();
        DataManager.getInstance().getOrderList(params, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> httpStatus) {
                // A newer load has started, and this response belongs to a day or refresh that is
                // no longer shown.
                if (requestId != detailRequestSeq) {
                    return;
                }
                if (!httpStatus.success) {
                    finishLoadBookingOrders(isRefresh, selectedBucket, false);
                    toast(httpStatus.msg);
                    return;
                }
                orderList.clear();
                if (httpStatus.obj != null) {
                    orderList.addAll(httpStatus.obj);
                }
                // The first order is selected automatically; finishLoadBookingOrders then shows it
                // and fetches its full detail.
                selectedOrderIndex = orderList.isEmpty() ? -1 : 0;
                finishLoadBookingOrders(isRefresh, selectedBucket, false);
            }
        });
    }

    /**
     * Returns a new list, so the request does not share the bucket's own list. A null bucket gives
     * an empty list.
     */
    private List<String> getSelectedOrderNos(BookingDateBucket selectedBucket) {
        List<String> orderNoList = new ArrayList<>();
        if (selectedBucket == null) {
            return orderNoList;
        }
        orderNoList.addAll(selectedBucket.getOrderNos());
        return orderNoList;
    }

    /**
     * When updateBucketCount is true, the bucket's count is overwritten with the number of orders
     * actually loaded. The selection is kept unless the list is empty.
     */
    private void finishLoadBookingOrders(boolean isRefresh, BookingDateBucket selectedBucket, boolean updateBucketCount) {
        if (updateBucketCount) {
            selectedBucket.setOrderCount(orderList.size());
            dateBucketAdapter.notifyDataSetChanged();
        }
        selectedOrderIndex = orderList.isEmpty() ? -1 : selectedOrderIndex;
        orderAdapter.setDataList(orderList);
        updateSelectedOrder();
        updateEmptyView();
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * The list's model is shown at once, then the full info is requested under a new id. With no
     * valid selection the highlight is cleared, the counter is bumped so pending responses are
     * dropped, and the pane is emptied.
     */
    private void updateSelectedOrder() {
        if (selectedOrderIndex >= 0 && selectedOrderIndex < orderList.size()) {
            OrderModel selectedOrder = orderList.get(selectedOrderIndex);
            orderAdapter.setSelectOrderNo(getOrderNo(selectedOrder));
            setOrderDetailModel(selectedOrder);
            loadSelectedOrderDetail(selectedOrder, selectedOrderIndex, ++selectedDetailRequestSeq);
            return;
        }
        orderAdapter.setSelectOrderNo("");
        selectedDetailRequestSeq++;
        setOrderDetailModel(null);
    }

    private void loadSelectedOrderDetail(OrderModel order, final int orderIndex, final int requestId) {
        if (order == null) {
            return;
        }
        final String orderNo = order.getOrderNoStr();
        // Nothing is requested without an order number, because the info query is keyed by it.
        if (orderNo == null || orderNo.length() == 0) {
            return;
        }
        MqttOrderModel orderInfoParams = buildOrderInfoParams(order, orderNo);
        DataManager.getInstance().getOrderInfo(orderInfoParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                // Both the request id and the index must still be current, so a reselect or a list
                // reload makes this response a no-op.
                if (requestId != selectedDetailRequestSeq || orderIndex != selectedOrderIndex) {
                    return;
                }
                // The list may have been rebuilt and be shorter by now.
                if (orderIndex < 0 || orderIndex >= orderList.size()) {
                    return;
                }
                if (!httpStatus.success || httpStatus.obj == null) {
                    toast(httpStatus.msg);
                    return;
                }
                // The summary entry is replaced with the full model, so later reselection and
                // printing read the detailed data.
                orderList.set(orderIndex, httpStatus.obj);
                orderAdapter.setDataList(orderList);
                setOrderDetailModel(httpStatus.obj);
            }
        });
    }

    /**
     * Batch mode starts with every order that has an order number already checked. If no order has
     * one, the mode is not entered.
     */
    private void enterBatchSelectMode() {
        if (orderList.isEmpty()) {
            toast(I18nUtils.getString(R.string.dang_qian_ri_qi_zan_wu_yu_ding_dan));
            return;
        }
        batchSelectedOrderNos.clear();
        for (OrderModel order : orderList) {
            String orderNo = getOrderNo(order);
            if (orderNo != null && orderNo.length() > 0) {
                batchSelectedOrderNos.add(orderNo);
            }
        }
        if (batchSelectedOrderNos.isEmpty()) {
            toast(I18nUtils.getString(R.string.ding_dan_hao_wei_kong));
            return;
        }
        batchSelectBar.setVisibility(View.VISIBLE);
        batchSelectMode = true;
        orderAdapter.setCheckedOrderNoSet(batchSelectedOrderNos);
        orderAdapter.setUseChecked(true);
        updateBatchSelectUi();
    }

    /**
     * Returns early before initView has created the adapter. The bar is hidden and the adapter
     * stops showing checkboxes.
     */
    private void exitBatchSelectMode() {
        if (orderAdapter == null) {
            return;
        }
        batchSelectedOrderNos.clear();
        if (batchSelectBar != null) {
            batchSelectBar.setVisibility(View.GONE);
        }
        batchSelectMode = false;
        orderAdapter.setUseChecked(false);
        orderAdapter.setCheckedOrderNoSet(null);
        updateBatchSelectUi();
    }

    /**
     * Orders without an order number cannot be toggled, matching the count in
     * getSelectableOrderCount.
     */
    private void toggleBatchSelected(int position) {
        if (position < 0 || position >= orderList.size()) {
            return;
        }
        OrderModel order = orderList.get(position);
        String orderNo = getOrderNo(order);
        if (orderNo == null || orderNo.length() == 0) {
            return;
        }
        if (batchSelectedOrderNos.contains(orderNo)) {
            batchSelectedOrderNos.remove(orderNo);
        } else {
            batchSelectedOrderNos.add(orderNo);
        }
        orderAdapter.notifyDataSetChanged();
        updateBatchSelectUi();
    }

    /**
     * Unchecking clears the whole selection; checking selects every order that has an order
     * number.
     */
    private void setAllBatchSelected(boolean checked) {
        batchSelectedOrderNos.clear();
        if (checked) {
            for (OrderModel order : orderList) {
                String orderNo = getOrderNo(order);
                if (orderNo != null && orderNo.length() > 0) {
                    batchSelectedOrderNos.add(orderNo);
                }
            }
        }
        orderAdapter.notifyDataSetChanged();
        updateBatchSelectUi();
    }

    /**
     * Select-all is checked only when at least one order is selectable and every one of them is
     * selected. For example, 3 of 3 gives checked, 2 of 3 gives unchecked, and 0 selectable gives
     * unchecked.
     */
    private void updateBatchSelectUi() {
        if (batchAllCb == null || batchSelectCountTv == null) {
            return;
        }
        int selectableCount = getSelectableOrderCount();
        int selectedCount = batchSelectedOrderNos.size();
        batchAllCb.setChecked(selectableCount > 0 && selectedCount == selectableCount);
        batchSelectCountTv.setText(I18nUtils.getString(R.string.shift_change_sales_goods_choose) + selectedCount + I18nUtils.getString(R.string.order_print_order_tag));
    }

    private int getSelectableOrderCount() {
        int count = 0;
        for (OrderModel order : orderList) {
            String orderNo = getOrderNo(order);
            if (orderNo != null && orderNo.length() > 0) {
                count++;
            }
        }
        return count;
    }

    private void showBatchPrintTypeDialog() {
        if (batchSelectedOrderNos.isEmpty()) {
            toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_ding_dan));
            return;
        }
        // A copy is taken before the dialog, because exitBatchSelectMode clears
        // batchSelectedOrderNos before printing starts.
        final List<String> orderNoList = new ArrayList<>(batchSelectedOrderNos);
        // Element 0 tracks the first dialog item, which drives printHeavyOrder. Element 1 tracks
        // the second item, which drives printTicket.
        final boolean[] printTypeSelected = new boolean[]{false, false};
        new AlertDialog.Builder(getMainActivity())
                .setTitle(I18nUtils.getString(R.string.yi_xuan_ze) + orderNoList.size() + I18nUtils.getString(R.string.dan_dqing_xuan_ze_da_yin_lei_xing))
                .setMultiChoiceItems(new String[]{
                        I18nUtils.getString(R.string.da_yin_hou_chu_1),
                        I18nUtils.getString(R.string.da_yin_xiao_piao)
                }, printTypeSelected, (dialog, which, isChecked) -> printTypeSelected[which] = isChecked)
                .setNegativeButton(I18nUtils.getString(R.string.cancel), null)
                .setPositiveButton(I18nUtils.getString(R.string.que_ding), (dialog, which) -> {
                    boolean isPrintBack = printTypeSelected[0];
                    boolean isPrintTicket = printTypeSelected[1];
                    // With neither type ticked, nothing is printed and batch mode stays as it was.
                    if (!isPrintBack && !isPrintTicket) {
                        toast(I18nUtils.getString(R.string.qing_xuan_ze_da_yin_lei_xing));
                        return;
                    }
                    dialog.dismiss();
                    exitBatchSelectMode();
                    batchPrintOrders(orderNoList, isPrintBack, isPrintTicket);
                })
                .show();
    }

    /**
     * Full info is requested for each order, and all requests run at once. The counters are
     * one-element arrays so the callbacks can change them. Example: three orders, one blank
     * number, one failed fetch and one success give 1 success and 2 failures, reported as 1/3. The
     * last response to arrive calls finishBatchPrint.
     */
    private void batchPrintOrders(List<String> orderNoList, boolean isPrintBack, boolean isPrintTicket) {
        if (orderNoList == null || orderNoList.isEmpty()) {
            toast(I18nUtils.getString(R.string.dang_qian_ri_qi_zan_wu_yu_ding_dan));
            return;
        }
        // A newer batch makes older callbacks return early, so only the newest batch dismisses the
        // loading dialog.
        final int requestId = ++batchPrintRequestSeq;
        final int totalCount = orderNoList.size();
        final int[] remainCount = new int[]{totalCount};
        final int[] successCount = new int[]{0};
        final int[] failCount = new int[]{0};
        ActivityManager.getInstance().showDialog();
        for (String orderNo : orderNoList) {
            // Blank numbers count as failures at once. If every number is blank, the batch
            // finishes inside this loop.
            if (orderNo == null || orderNo.length() == 0) {
                failCount[0]++;
                remainCount[0]--;
                if (remainCount[0] == 0) {
                    finishBatchPrint(requestId, totalCount, successCount[0], failCount[0]);
                }
                continue;
            }
            // The local entry supplies thirdPtOrderBatchType if the order is still in the list;
            // otherwise it is null and that field stays unset.
            OrderModel localOrder = findListOrderModel(orderNo);
            MqttOrderModel orderInfoParams = buildOrderInfoParams(localOrder, orderNo);
            DataManager.getInstance().getOrderInfo(orderInfoParams, new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> httpStatus) {
                    if (requestId != batchPrintRequestSeq) {
                        return;
                    }
                    if (httpStatus.success && httpStatus.obj != null) {
                        OrderModel fullOrder = httpStatus.obj;
                        // If the fetched order is the one selected, the detail pane is updated as
                        // well.
                        updateSelectedOrderDetail(fullOrder.getOrderNoStr(), fullOrder);
                        printBatchOrder(fullOrder, isPrintBack, isPrintTicket);
                        // Success is counted once the print calls have been made.
                        successCount[0]++;
                    } else {
                        failCount[0]++;
                    }
                    remainCount[0]--;
                    if (remainCount[0] == 0) {
                        finishBatchPrint(requestId, totalCount, successCount[0], failCount[0]);
                    }
                }
            });
        }
    }

    /**
     * The two print types are independent, and both are printed when both were ticked.
     */
    private void printBatchOrder(OrderModel order, boolean isPrintBack, boolean isPrintTicket) {
        if (isPrintBack) {
            PrintManager.getInstance().printHeavyOrder("ca_24", order, false);
        }
        if (isPrintTicket) {
            PrintManager.getInstance().printTicket(order, 1, false, true);
        }
    }

    /**
     * A superseded batch neither dismisses the dialog nor shows a result. The failure count
     * appears in the message only when it is above zero.
     */
    private void finishBatchPrint(int requestId, int totalCount, int successCount, int failCount) {
        if (requestId != batchPrintRequestSeq) {
            return;
        }
        ActivityManager.getInstance().dismissDialog();
        if (failCount > 0) {
            toast(I18nUtils.getString(R.string.pi_liang_da_yin_yi_fa_qi) + successCount + "/" + totalCount + I18nUtils.getString(R.string.dan_dshi_bai) + failCount + I18nUtils.getString(R.string.order_print_order_tag));
        } else {
            toast(I18nUtils.getString(R.string.pi_liang_da_yin_yi_fa_qi) + successCount + I18nUtils.getString(R.string.order_print_order_tag));
        }
    }

    /**
     * Linear search by order number that skips null entries; returns null when the order is no
     * longer in the list.
     */
    private OrderModel findListOrderModel(String orderNo) {
        for (OrderModel order : orderList) {
            if (order == null) {
                continue;
            }
            if (orderNo.equals(order.getOrderNoStr())) {
                return order;
            }
        }
        return null;
    }

    /**
     * A null order maps to an empty string, so callers treat it as having no number. getOrderNoStr
     * may itself return null, which is why callers check for both.
     */
    private String getOrderNo(OrderModel order) {
        if (order == null) {
            return "";
        }
        return order.getOrderNoStr();
    }

    /**
     * With no order, the placeholder is shown and the info layout goes INVISIBLE, keeping its
     * space, while both controllers are cleared.
     */
    private void setOrderDetailModel(OrderModel order) {
        boolean hasOrder = order != null;
        bookingEmptyTv.setVisibility(hasOrder ? View.GONE : View.VISIBLE);
        bookingInfoLayout.setVisibility(hasOrder ? View.VISIBLE : View.INVISIBLE);
        if (!hasOrder) {
            orderDetailInfoViewCtrl.clear();
            orderDetailViewCtrl.setModel(null, null);
            return;
        }
        orderDetailInfoViewCtrl.setDetailModel(order, order);
        orderDetailViewCtrl.setModel(null, order);
    }

    /**
     * The entry is replaced only if orderNo matches the currently selected order. orderNo must not
     * be null, since equals is called on it.
     */
    private void updateSelectedOrderDetail(String orderNo, OrderModel detailOrder) {
        if (selectedOrderIndex < 0 || selectedOrderIndex >= orderList.size()) {
            return;
        }
        OrderModel currentSelectedOrder = orderList.get(selectedOrderIndex);
        if (currentSelectedOrder == null) {
            return;
        }
        if (!orderNo.equals(currentSelectedOrder.getOrderNoStr())) {
            return;
        }
        orderList.set(selectedOrderIndex, detailOrder);
        orderAdapter.setDataList(orderList);
        setOrderDetailModel(detailOrder);
    }

    private MqttOrderModel buildOrderInfoParams(OrderModel localOrder, String orderNo) {
        MqttOrderModel orderInfoParams = new MqttOrderModel(orderNo);
        orderInfoParams.saveData = false;
        // The batch type is copied only when a local model is known; otherwise only the order
        // number and fixed fields are sent.
        if (localOrder != null) {
            orderInfoParams.thirdPtOrderBatchType = localOrder.getThirdPtOrderBatchType();
        }
        orderInfoParams.fromType = 3;
        return orderInfoParams;
    }

    /**
     * The placeholder and the list are shown exclusively, depending on whether orderList is empty.
     */
    private void updateEmptyView() {
        boolean empty = orderList.isEmpty();
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        orderListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            noDataTv.setText(I18nUtils.getString(R.string.zan_wu_yu_ding_dan));
        }
    }
}
