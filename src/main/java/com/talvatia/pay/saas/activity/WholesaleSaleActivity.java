/*
 * Lists wholesale sale orders page by page from DataManager and shows the goods lines of whichever
 * order is tapped. The filters are date range, audit state, salesperson and customer, and all of
 * them live in mFilterModel. Filter dialogs and date pickers only write into mFilterModel and the
 * labels. Nothing is fetched until search, load-more or an order-update message calls
 * getOrderData. The order adapter's selected order is the shared state that the print, modify,
 * delete and settle buttons act on, and every successful fetch resets it to null. The order's
 * audit and settle flags decide which of those actions may go ahead.
 */
package com.talvatia.pay.saas.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.util.Pair;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.WholesaleSaleOrderAdapter;
import com.talvatia.pay.saas.adapter.WholesaleSaleOrderProductAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityWholesaleSaleBinding;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.dialog.WholesaleSelectCustomerDialog;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.WholesaleCustomerModel;
import com.talvatia.pay.saas.model.WholesaleOrderFilterModel;
import com.talvatia.pay.saas.model.WholesaleOrderListModel;
import com.talvatia.pay.saas.model.WholesaleOrderModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.task.WholesaleTicketQueueTask;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class WholesaleSaleActivity extends BaseActivity {


    private ActivityWholesaleSaleBinding mBinding;

    private WholesaleSaleOrderAdapter mOrderAdapter;
    private WholesaleSaleOrderProductAdapter mProductAdapter;

    /**
     * Holds both the user's filter choices and the paging state (current page number), so
     * load-more and the filter dialogs all read and write this one instance.
     */
    private final WholesaleOrderFilterModel mFilterModel = new WholesaleOrderFilterModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useScannerKey = true;
        mBinding = ActivityWholesaleSaleBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initViews() {
        // Listeners are attached before initData, because initData already fires the first page
        // request.
        initListener();
        initData();
    }

    private void initListener() {
        // Both date labels open the start picker, which then chains into the end picker, so the
        // range is always picked as a pair.
        mBinding.startTimeTv.setOnClickListener(view -> {
            showStartDatePickDialog();
        });
        mBinding.endTimeTv.setOnClickListener(view -> {
            showStartDatePickDialog();
        });

        // Search always restarts at page 1, so results for the new filters replace the list rather
        // than being appended to it.
        mBinding.searchBtn.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            getOrderData(1);
        });

        // 新增销售单
        mBinding.addOrderBtn.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Passing null opens the dialog in create mode; modifyOrder reuses the same dialog
            // with an existing order.
            DialogUtils.showWholesaleAddSaleOrderDialog(ActivityManager.getInstance().getCurrentActivity(), null);
        });

        // The four order buttons share one listener, which checks for a selected order once and
        // then dispatches by view identity.
        mBinding.printOrderBtn.setOnClickListener(orderActionClick);
        mBinding.modifyOrderBtn.setOnClickListener(orderActionClick);
        mBinding.deleteOrderBtn.setOnClickListener(orderActionClick);
        mBinding.settleBtn.setOnClickListener(orderActionClick);

    }

    private void initData() {
        // Both labels start out showing the filter model's initial start date, formatted without a
        // time part, which assumes that date is non-null when the model is built.
        String today = DateFormatUtils.long2Str(mFilterModel.getSelectStartDate().getTime(), false);
        mBinding.startTimeTv.setText(today);
        mBinding.endTimeTv.setText(today);

        // The filter lists are appended to, not replaced, so these initializers must run only once
        // or the All entries would be duplicated.
        initAuditFilter();
        initCashierFilter();
        initCustomerFilter();

        getOrderData(1);
        initAdapter();
    }

    private void initAdapter() {
        // Only load-more is turned on here; a fresh first page comes from search or from the
        // update message. While loading, the list content is disabled so taps cannot select a row
        // that is about to change.
        mBinding.smartRefreshLayout.setEnableAutoLoadMore(true);
        mBinding.smartRefreshLayout.setEnableRefresh(false);
        mBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                getOrderData(1);
            }
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded successfully. currentPageNum
                // only advances in the success callback, so a failed load-more retries the same
                // page next time.
                getOrderData(mFilterModel.getCurrentPageNum() + 1);
            }
        });


        mOrderAdapter = new WholesaleSaleOrderAdapter();
        mOrderAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<WholesaleOrderModel>() {
            @Override
            public void onItemClick(int position, View view, WholesaleOrderModel model) {
                // Marks the tapped order as the target of the action buttons, then replaces the
                // goods list with its detail lines. The goods list is cleared first so lines from
                // the previous order do not linger.
                mOrderAdapter.setSelectOrder(model);
                mProductAdapter.getData().clear();
                mProductAdapter.getData().addAll(model.getDetailList());
                mProductAdapter.notifyDataSetChanged();
            }
        });
        mBinding.orderRecycler.setAdapter(mOrderAdapter);

        mProductAdapter = new WholesaleSaleOrderProductAdapter();
        mBinding.goodsRecycler.setAdapter(mProductAdapter);


    }

    private void initAuditFilter() {
        // Each pair is (label shown in the dialog, code stored as the audit state for the query);
        // index 0 is All, matching the initial label set below.
        mFilterModel.getAuditFilterData().add(new Pair<>(I18nUtils.getString(R.string.all), ""));
        mFilterModel.getAuditFilterData().add(new Pair<>(I18nUtils.getString(R.string.yi_shen_he), "01"));
        mFilterModel.getAuditFilterData().add(new Pair<>(I18nUtils.getString(R.string.wei_shen_he), "00"));

        mBinding.auditStatusFilter.setText(I18nUtils.getString(R.string.all));
        mBinding.auditStatusFilter.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            showAuditSelect();
        });
    }

    private void showAuditSelect() {
        // The dialog preselects the stored index, so reopening it shows the last choice.
        // Confirming stores both the index, for the next opening, and the pair's code, for the
        // query.
        new SelectListDialog<>(I18nUtils.getString(R.string.xuan_ze_shen_he_zhuang_tai), mFilterModel.getSelectAuditStateIndex(), mFilterModel.getAuditFilterData(), new SelectListDialog.OnSelectListListener<Pair<String, String>>() {
            @Override
            public void onSelectConfirm(int index, Pair<String, String> model) {
                mFilterModel.setSelectAuditStateIndex(index);
                mFilterModel.setSelectAuditState(model.second);
                mBinding.auditStatusFilter.setText(model.first);
            }

            @Override
            public String getItemText(Pair<String, String> model) {
                return model.first;
            }
        }).show();
    }

    private void initCashierFilter() {
        // A made-up cashier with an empty id and the All label goes first, ahead of DataManager's
        // wholesale cashier list, so index 0 matches the initial label.
        CashierInfoModel cashierInfoModel = new CashierInfoModel();
        cashierInfoModel.setCashierId("");
        cashierInfoModel.setCashierName(I18nUtils.getString(R.string.all));
        mFilterModel.getCashierFilterData().add(cashierInfoModel);
        mFilterModel.getCashierFilterData().addAll(DataManager.getInstance().getWholesaleCashierInfoList());

        mBinding.salesmanFilter.setText(I18nUtils.getString(R.string.all));
        mBinding.salesmanFilter.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            showCashierSelect();
        });
    }

    private void showCashierSelect() {
        new SelectListDialog<>(I18nUtils.getString(R.string.xuan_ze_ye_wu_yuan), mFilterModel.getSelectCashierIndex(), mFilterModel.getCashierFilterData(), new SelectListDialog.OnSelectListListener<CashierInfoModel>() {
            @Override
            public void onSelectConfirm(int index, CashierInfoModel model) {
                mFilterModel.setSelectCashierIndex(index);
                // The whole model is stored; choosing the All entry stores that made-up cashier
                // like any other.
                mFilterModel.setSelectCashier(model);
                mBinding.salesmanFilter.setText(model.getCashierName());
            }

            @Override
            public String getItemText(CashierInfoModel model) {
                return model.getCashierName();
            }
        }).show();
    }

    private WholesaleSelectCustomerDialog selectCustomerDialog;

    private void initCustomerFilter() {
        mBinding.customerFilter.setText(I18nUtils.getString(R.string.all));
        // The dialog is built once and reused on every tap, so whatever it holds carries over
        // between openings.
        if (selectCustomerDialog == null) {
            selectCustomerDialog = new WholesaleSelectCustomerDialog(this, true);
            selectCustomerDialog.setOnCustomerSelectListener(new WholesaleSelectCustomerDialog.OnCustomerSelectListener() {
                @Override
                public void onSelected(WholesaleCustomerModel model) {
                    // A null customer from the dialog is stored as it is and shown as All.
                    mFilterModel.setSelectCustomer(model);
                    if (model == null) {
                        mBinding.customerFilter.setText(I18nUtils.getString(R.string.all));
                    } else {
                        mBinding.customerFilter.setText(model.getCustName());
                    }

                }
            });
        }
        mBinding.customerFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                selectCustomerDialog.show();
            }
        });
    }

    /**
     * 显示开始时间选择
     */
    private void showStartDatePickDialog() {
        // The double-click guard sits here rather than in the listeners, because both date labels
        // call this method.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The picker's selectable range comes from CalendarUtils relative to today. It opens on
        // the stored start date, or on the current time when none is stored.
        String startDate = CalendarUtils.getBeforeDate(600);
        String stopDate = CalendarUtils.getAfterDate(600);

        // 日期格式为yyyy-MM-dd
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String selectTime = DateFormatUtils.long2Str(timestamp, false);
                // The picked start date is not stored yet; it is handed to the end picker. The
                // stored range and both labels change only inside the end picker's callback.
                showStopDatePickDialog(selectTime);
            }
        }, startDate, stopDate, false, false, false);

        String defaultTime = mFilterModel.getSelectStartDate() != null ? CalendarUtils.getTimeStr(mFilterModel.getSelectStartDate()) : DateFormatUtils.long2Str(System.currentTimeMillis(), false);

        customDatePicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_ri_qi));
        customDatePicker.show(defaultTime);
    }

    /**
     * The end picker's lower bound is the chosen start date at midnight, so the end date cannot
     * fall before the start date.
     */
    private void showStopDatePickDialog(String startDate) {
        String stopDate = CalendarUtils.getAfterDate(600);

        // 日期格式为yyyy-MM-dd
        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String selectTime = DateFormatUtils.long2Str(timestamp, false);
                // Both strings are parsed back with the yyyy-MM-dd pattern that long2Str(...,
                // false) produces. The labels are only updated after both parses succeed;
                // otherwise a toast is shown.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    mFilterModel.setSelectStartDate(sdf.parse(startDate));
                    mFilterModel.setSelectStopDate(sdf.parse(selectTime));
                    mBinding.startTimeTv.setText(startDate);
                    mBinding.endTimeTv.setText(selectTime);
                } catch (ParseException e) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jie_xi_ri_qi_shi_bai));
                }
            }
        }, startDate + " 00:00:00", stopDate, false, false, false);

        // The picker defaults to the previous end date when that is not earlier than the new
        // start, and otherwise to the new start itself. For example, if the old end is before a
        // newly chosen later start, the picker opens on the start date. A parse failure keeps the
        // start-date default.
        String defaultTime = startDate;
        if (mFilterModel.getSelectStopDate() != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long start = sdf.parse(startDate).getTime();
                if (mFilterModel.getSelectStopDate().getTime() >= start) {
                    defaultTime = CalendarUtils.getTimeStr(mFilterModel.getSelectStopDate());
                }
            } catch (ParseException e) {
                // ignore
            }
        }

        customDatePicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_ri_qi));
        customDatePicker.show(defaultTime);
    }


    /**
     * 获取单据列表
     */
    private void getOrderData(int pageNum) {
        // The request is asynchronous. Everything below runs in the callback, and the page number
        // is stored only when the call succeeds.
        DataManager.getInstance().wholesaleSaleOrderList(mFilterModel, pageNum, new OnDataListener<WholesaleOrderListModel>() {
            @Override
            public void callBack(HttpStatus<WholesaleOrderListModel> status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    // Passing false reports the load as failed and stops the load-more spinner,
                    // leaving the current list and page number unchanged.
                    mBinding.smartRefreshLayout.finishLoadMore(false);
                    return;
                }
                mFilterModel.setCurrentPageNum(pageNum);
                // The selection and the goods list (below) are cleared on every successful load,
                // including appended pages, so an action needs the order to be tapped again.
                mOrderAdapter.setSelectOrder(null);
                // Page 1 replaces the list, toggles the empty-state text and refreshes the total
                // label. Later pages only append to what is already shown.
                if (pageNum == 1) {
                    if (status.obj == null || status.obj.getData() == null || status.obj.getData().isEmpty()) {
                        mBinding.orderEmptyTv.setVisibility(View.VISIBLE);
                        mBinding.orderRecycler.setVisibility(View.INVISIBLE);
                    } else {
                        mBinding.orderEmptyTv.setVisibility(View.GONE);
                        mBinding.orderRecycler.setVisibility(View.VISIBLE);
                    }
                    mOrderAdapter.getData().clear();
                    // Shows the server's total count, or 0 when no body came back.
                    mBinding.tvCount.setText(I18nUtils.getString(R.string.gong_3) + (status.obj == null ? 0 : status.obj.getTotalCount()) + I18nUtils.getString(R.string.tiao));
                }

                if (status.obj != null && status.obj.getData() != null) {
                    mOrderAdapter.getData().addAll(status.obj.getData());
                }
                mOrderAdapter.notifyDataSetChanged();

                mProductAdapter.getData().clear();
                mProductAdapter.notifyDataSetChanged();

                // Load-more stays on while fewer rows are held than the server's total. For
                // example, with 45 in total and 20 rows per page: after two pages 40 < 45 keeps it
                // on, and after the third page 45 < 45 turns it off. A null body turns it off.
                boolean enableLoadMore = status.obj != null && mOrderAdapter.getData().size() < status.obj.getTotalCount();
                mBinding.smartRefreshLayout.setEnableLoadMore(enableLoadMore);
                // This ends the load-more spinner at once.
                mBinding.smartRefreshLayout.finishLoadMore(0);

            }
        });
    }

    /**
     * Declared as a field so the same instance can be attached to all four buttons. mBinding is
     * read only inside onClick, after onCreate has set it.
     */
    private final View.OnClickListener orderActionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // All four actions work on the order selected in the list, so without a selection only
            // a prompt is shown.
            if (mOrderAdapter.getSelectOrder() == null) {
                toast(I18nUtils.getString(R.string.qing_xuan_ze_dan_ju));
                return;
            }
            // Buttons are told apart by comparing the view reference, not by id.
            if (v == mBinding.printOrderBtn) {
                printOrder(mOrderAdapter.getSelectOrder());
            } else if (v == mBinding.modifyOrderBtn) {
                modifyOrder(mOrderAdapter.getSelectOrder());
            } else if (v == mBinding.deleteOrderBtn) {
                deleteOrder(mOrderAdapter.getSelectOrder());
            } else if (v == mBinding.settleBtn) {
                settleOrder(mOrderAdapter.getSelectOrder());
            }
        }
    };

    /**
     * 打印
     */
    private void printOrder(WholesaleOrderModel orderModel) {
        // Printing is only queued with PrintManager, which runs the task later. Unlike the other
        // actions, it has no audit or settle check.
        WholesaleTicketQueueTask task = new WholesaleTicketQueueTask();
        task.setOrderModel(orderModel);
        PrintManager.getInstance().addTask(task);

    }

    /**
     * 修改
     */
    private void modifyOrder(WholesaleOrderModel orderModel) {
        // An audited order cannot be changed. Otherwise the order goes into the same dialog used
        // for creating orders.
        if (orderModel.isAuditSuccess()) {
            toast(I18nUtils.getString(R.string.dan_ju_yi_shen_he_dbu_neng_xiu_gai));
            return;
        }

        DialogUtils.showWholesaleAddSaleOrderDialog(ActivityManager.getInstance().getCurrentActivity(), orderModel);

    }

    /**
     * 删除
     */
    private void deleteOrder(WholesaleOrderModel orderModel) {
        if (orderModel.isAuditSuccess()) {
            toast(I18nUtils.getString(R.string.dan_ju_yi_shen_he_dbu_neng_shan_chu));
            return;
        }

        // Deletion needs the user to confirm the warning. The dialog is dismissed before the
        // request is sent.
        DialogUtils.showWarnDialog(this, I18nUtils.getString(R.string.shi_fou_shan_chu_gai_dan_ju_jshan_chu_hou_wu_fa_hui_fu), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DataManager.getInstance().deleteWholesaleSaleOrder(orderModel, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (!status.success) {
                            AppInfoUtils.toast(status.msg);
                            return;
                        }

                        // The row is found again by looking up the model in the adapter's current
                        // list, because the list may have been reloaded while the request was in
                        // flight. If the order is no longer there (-1), nothing is removed.
                        // notifyItemRemoved updates just that row instead of redrawing the whole
                        // list.
                        int position = mOrderAdapter.getData().indexOf(orderModel);
                        if (status.success && position >= 0) {
                            mOrderAdapter.getData().remove(position);
                            mOrderAdapter.notifyItemRemoved(position);
                        }
                    }
                });
            }
        });
    }

    /**
     * 结算
     */
    private void settleOrder(WholesaleOrderModel orderModel) {
        // Settling needs an audited order that is not yet settled. The audit check comes first, so
        // an unaudited order gets the not-audited message whatever its settle flag.
        if (!orderModel.isAuditSuccess()) {
            toast(I18nUtils.getString(R.string.dan_ju_wei_shen_he_dbu_neng_jie_suan));
            return;
        }

        if (orderModel.isSettleSuccess()) {
            toast(I18nUtils.getString(R.string.dan_ju_yi_jie_suan_wan_cheng));
            return;
        }

        DialogUtils.showWholesaleOrderSettleDialog(this, orderModel);
    }

    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        switch (msg.what) {
            // An order-update message reloads page 1 with the current filters, which also clears
            // the selection and the goods list.
            case MessageType.WHOLES_SALE_ORDER_UPDATE:
                getOrderData(1);
                break;
        }
    }
}
