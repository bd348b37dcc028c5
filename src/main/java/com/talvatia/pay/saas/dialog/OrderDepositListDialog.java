/*
 * Lists deposit orders in two tabs, not yet ordered and ordered, sent as query values "01" and
 * "02". Pull-to-refresh reloads page 1 and load-more pages on, both through one shared
 * OrderQueryParams. When a table is set with setDeskInfoModel before showing, each refresh titles
 * the dialog with it and filters by its id. It also decides from the local order and the table's
 * stored deposit order number whether adding a deposit is offered. After each successful load, the
 * table's stored deposit order number is reset when that order shows up with state "99". Adding a
 * deposit switches to the matching tab and reloads.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderDepositAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedList;
import java.util.List;

/**
 * 查看订单
 */
public class OrderDepositListDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "DepositListDialog";
    private Activity activity;

    TextView titleTv;
    Button addDepositBtn;

    /**
     * Shared with the adapter: a page-1 load replaces the contents, later pages append, and the
     * adapter is notified after each successful load.
     */
    List<OrderModel> dataList = new LinkedList<>();
    private ListView listView;
    private OrderDepositAdapter depositAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private SegmentTabLayout tabLayout;
    /**
     * One params object mutated throughout. pageIndex moves with refresh and load-more,
     * queryCashPledgeOrder follows the tab, and tableTalvatiaId follows the table.
     */
    OrderQueryParams orderQueryParams = new OrderQueryParams();
    private DeskInfoModel deskInfoModel;
    private NoDataView noDataViewListView;
    private LinearLayout contentView;
    OrderModel orderModel;

    public OrderDepositListDialog(Context context) {
        super(context, R.style.fullDialog);
        activity = (Activity) context;
        isFullWindow = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_deposit_list_layout);
        init();
    }

    public void setDeskInfoModel(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;
    }

    /**
     * Indexed by tab position, so types[i] is the query value for the tab labelled tabData[i].
     */
    static final String[] types = {"01", "02"};//未下单，已下单
    /**
     * Static, so the labels are looked up once when the class is first initialised, not each time
     * a dialog is built.
     */
    static final String[] tabData = {I18nUtils.getString(R.string.wei_xia_dan), I18nUtils.getString(R.string.yi_xia_dan)};

    private void init() {

        titleTv = (TextView) findViewById(R.id.titleTv);
        addDepositBtn = (Button) findViewById(R.id.addDepositBtn);
        addDepositBtn.setOnClickListener(this);

        contentView = (LinearLayout) findViewById(R.id.contentView);
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        // The panel is 70% of widthPs, truncated; for example 1920 gives 1344. The params object
        // is changed in place before the first layout.
        contentParams.width = (int) (AppInfoUtils.widthPs * (0.7));

        addDepositBtn.setVisibility(View.INVISIBLE);
        orderQueryParams = new OrderQueryParams();
        orderQueryParams.showProgress = true;
        orderQueryParams.queryOrderListType = "01";

        noDataViewListView = findViewById(R.id.noDataViewListView);
        noDataViewListView.setNoDataTv(I18nUtils.getString(R.string.no_data));
        findViewById(R.id.printBtn).setVisibility(View.INVISIBLE);
        findViewById(R.id.bindDeskBtn).setVisibility(View.INVISIBLE);
        findViewById(R.id.refundBtn).setVisibility(View.INVISIBLE);
        TextView payAmtTv = (TextView) findViewById(R.id.payAmtTv);
        payAmtTv.setTextColor(payAmtTv.getResources().getColor(R.color.gray_80));

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a successful load reports a next page.
        smartRefreshLayout.setEnableLoadMore(false);
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabData(tabData);
        // Matches the tab layout's default of the first tab before any selection.
        orderQueryParams.queryCashPledgeOrder = types[0];
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabSelect();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        listView = findViewById(R.id.listView);
        depositAdapter = new OrderDepositAdapter(getContext());
        depositAdapter.setList(dataList);
        listView.setAdapter(depositAdapter);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showUI();
            }
        });
    }

    private void updateTabSelect() {
        orderQueryParams.queryCashPledgeOrder = types[tabLayout.getCurrentTab()];
        refreshData();
    }


    private void showUI() {
        refreshData();
    }


    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            loadMoreData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            refreshData();
        }
    };


    private void loadMoreData() {
        // The page is advanced before loading; loadData steps it back if the request fails.
        orderQueryParams.pageIndex++;
        loadData();
    }


    private void refreshData() {
        orderQueryParams.pageIndex = 1;
        if (deskInfoModel != null) {
            titleTv.setText("【" + deskInfoModel.getTableNm() + I18nUtils.getString(R.string.nya_jin_ji_lu));
            orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
            long depositOrderNo = CartHelps.getTableDepositOrderNo(deskInfoModel.getTermId());
            // Adding is hidden when the local order already has a deposit or the table holds a
            // stored deposit order number above 100. For example a stored 0 shows the button,
            // while any larger order number hides it.
            if ((orderModel != null && orderModel.hasDepositRecord()) || depositOrderNo > 100) {
                addDepositBtn.setVisibility(View.INVISIBLE);
            } else {
                addDepositBtn.setVisibility(View.VISIBLE);
            }
            orderQueryParams.tableTalvatiaId = deskInfoModel.getTermId();
        }
        loadData();
    }

    private void loadData() {

        // The progress dialog is posted 10 ms later, while the request callback dismisses it.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().showDialog();
            }
        }, 10);
        DataManager.getInstance().getOrderList(orderQueryParams, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderModel>> dataHttpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (dataHttpStatus.success) {
                    // Only page 1 clears the list, so refreshes replace the contents and load-more
                    // appends.
                    if (orderQueryParams.pageIndex == 1) {
                        dataList.clear();
                    }
                    smartRefreshLayout.setEnableLoadMore(orderQueryParams.hasNextPage(dataHttpStatus.obj));
                    if (dataHttpStatus.obj != null) {
                        dataList.addAll(dataHttpStatus.obj);
                        //更新桌台未下单流水单
                        clearTableDeposit();
                    }
                    depositAdapter.notifyDataSetChanged();
                } else {
                    // Stepping back on failure means the next load-more asks for the same page
                    // again; page 1 is never lowered.
                    if (orderQueryParams.pageIndex > 1) {
                        orderQueryParams.pageIndex--;
                    }
                    ActivityManager.getInstance().handleHttpError(dataHttpStatus);
                }
                ActivityManager.getInstance().dismissDialog();
                // Both indicators are finished after success or failure, so a pull gesture never
                // stays spinning.
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * 清空桌台未下单
     */
    private void clearTableDeposit() {
        if (deskInfoModel == null) {
            return;
        }
        long depositOrderNo = CartHelps.getTableDepositOrderNo(deskInfoModel.getTermId());
        // A stored number below 100 means the table has no pending deposit order to check.
        if (depositOrderNo < 100L) {
            return;
        }
        OrderModel matchOrder = null;
        // Only the rows loaded so far in the current tab are searched, so an order on an unloaded
        // page or in the other tab leaves the stored number as it is.
        for (OrderModel order : dataList) {
            if (order.getOrderNo() == depositOrderNo) {
                matchOrder = order;
                break;
            }
        }
        if (matchOrder == null) {
            return;
        }
        if ("99".equals(matchOrder.getOrderState())) {
            CartHelps.resetTableDepositOrderNo(deskInfoModel.getTermId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addDepositBtn:

                // After a deposit is added, the local order is reloaded. The dialog picks the
                // first tab when the table's order is empty and the second otherwise, then calls
                // updateTabSelect so the new tab's query is reloaded from page 1.
                DialogUtils.showAddDepositAmtDialog(ActivityManager.getInstance().getCurrentActivity(), deskInfoModel, new TableDepositDialog.OnTableDepositListener() {
                    @Override
                    public void onTableDeposit(DeskInfoModel deskInfoModel, OrderModel orderModel, long depositAmt) {
                        OrderDepositListDialog.this.orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
                        if (deskInfoModel.isEmptyOrder()) {
                            tabLayout.setCurrentTab(0);
                        } else {
                            tabLayout.setCurrentTab(1);
                        }
                        updateTabSelect();
                    }
                });
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
