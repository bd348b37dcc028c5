/*
 * Shows a full-window picker for a purchase order and the products on it. Orders load page by page
 * through DataManager, using a shared WholesaleOrderFilterModel that holds the keyword, date
 * range, customer and current page number. Tapping an order fills the product list and selects all
 * of its products. Tapping products or the select-all box then edits selectProductList, a list
 * this dialog shares with the product adapter. The confirm button checks that an order and at
 * least one product are chosen, then hands both to the OnSelectListener; it does not dismiss the
 * dialog itself.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.WholesalePurchaseOrderAdapter;
import com.talvatia.pay.saas.adapter.WholesaleSalePurchaseOrderProductAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.WholesaleOrderFilterModel;
import com.talvatia.pay.saas.model.WholesaleOrderModel;
import com.talvatia.pay.saas.model.WholesaleOrderProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择采购单
 *
 */
public class WholesaleSelectPurchaseOrderDialog extends BaseDialog implements View.OnClickListener {
    private TextView startTimeTv, endTimeTv;

    private TitleTextView customerFilter;

    private EditText keyWorldEdit;

    private SmartRefreshLayout smartRefreshLayout;

    private WholesaleSelectCustomerDialog selectCustomerDialog;

    /**
     * Holds the filter state and the last page that loaded. getOrderData sends it with every
     * request, and the date and customer pickers write into it.
     */
    private final WholesaleOrderFilterModel mFilterModel = new WholesaleOrderFilterModel();

    private WholesalePurchaseOrderAdapter mOrderAdapter;

    private RecyclerView orderRecycler;

    private WholesaleSalePurchaseOrderProductAdapter mProductAdapter;


    private RecyclerView goodsRecycler;

    private View orderEmptyTv;

    private CheckBox allSelectCheckBox;

    private OnSelectListener onSelectListener;

    /**
     * The checked products of the current order. The same instance is given to the product adapter
     * and later to the listener, so every change made here is seen there.
     */
    private List<WholesaleOrderProductModel> selectProductList = new ArrayList<>();

    public WholesaleSelectPurchaseOrderDialog(Context context, OnSelectListener onSelectListener) {
        super(context, R.style.fullDialog);
        isFullWindow = true;
        hasInputEdit = true;
        this.onSelectListener = onSelectListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wholesale_select_purchase_order);
        // Sizes the window to 95% of the screen width and height reported by AppInfoUtils.
        getWindow().setLayout((int) (AppInfoUtils.widthPs * 0.95), (int) (AppInfoUtils.heightPs * 0.95));
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
        // opens for the keyword field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setCancelable(true);
        initView();
    }

    protected void initView() {

        startTimeTv = (TextView) this.findViewById(R.id.startTimeTv);
        endTimeTv = (TextView) this.findViewById(R.id.endTimeTv);
        customerFilter = (TitleTextView) this.findViewById(R.id.customerFilter);

        keyWorldEdit = (EditText) this.findViewById(R.id.keyWorldEdit);


        smartRefreshLayout = (SmartRefreshLayout) this.findViewById(R.id.smartRefreshLayout);
        orderRecycler = (RecyclerView) this.findViewById(R.id.orderRecycler);

        goodsRecycler = (RecyclerView) this.findViewById(R.id.goodsRecycler);
        orderEmptyTv = this.findViewById(R.id.orderEmptyTv);

        View goodsTitleLayout = findViewById(R.id.goodsTitleLayout);
        // The checkbox is looked up inside goodsTitleLayout rather than the whole dialog, so the
        // generic checkBox id resolves to the one in the product title row.
        allSelectCheckBox = goodsTitleLayout.findViewById(R.id.checkBox);


        // Adapters and listeners must exist before the first load, because its callback fills both
        // adapters and toggles the empty view.
        initAdapter();
        initListener();
        getOrderData(1);
    }

    private void initAdapter() {
        smartRefreshLayout.setEnableAutoLoadMore(true);
        // Pull-to-refresh is disabled, so the refresh listener below is not reached by a pull; the
        // list reloads only through load-more or the search button.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(true);
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderData(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is stored only after a successful load. After a failure, the
                // next load-more asks for the same page again.
                getOrderData(mFilterModel.getCurrentPageNum() + 1);
            }
        });
//进货单列表

        mOrderAdapter = new WholesalePurchaseOrderAdapter();
        mOrderAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<WholesaleOrderModel>() {
            @Override
            public void onItemClick(int position, View view, WholesaleOrderModel bean) {
                // mProductAdapter is assigned further down; this handler only runs on a tap, after
                // initAdapter has finished.
                mOrderAdapter.setSelectOrder(bean);
                mProductAdapter.getData().clear();
                mProductAdapter.getData().addAll(bean.getDetailList());
                mProductAdapter.notifyDataSetChanged();
                selectProductList.clear();
                allSelectCheckBox.setChecked(false);
                // The box is forced off first because performClick on a CheckBox toggles it before
                // calling its click listener. The toggle therefore always ends checked, and the
                // listener fills selectProductList with every product of the new order.
                allSelectCheckBox.performClick();
            }
        });
        orderRecycler.setAdapter(mOrderAdapter);

//进货单商品列表

        mProductAdapter = new WholesaleSalePurchaseOrderProductAdapter(new ArrayList<>(), selectProductList);
        mProductAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<WholesaleOrderProductModel>() {
            @Override
            public void onItemClick(int position, View view, WholesaleOrderProductModel bean) {
                // contains and remove rely on the product model's equals, so two equal models
                // count as one selection.
                if (selectProductList.contains(bean)) {
                    selectProductList.remove(bean);
                } else {
                    selectProductList.add(bean);
                }
                mProductAdapter.notifyItemChanged(position);
                // setChecked in updateAllSelectState does not fire the box's OnClickListener, so
                // it does not clear or refill the selection.
                updateAllSelectState();
            }
        });
        goodsRecycler.setAdapter(mProductAdapter);
    }

    private void initListener() {
//初始化时间
        String date = DateFormatUtils.long2Str(mFilterModel.getSelectStartDate().getTime(), false);
        startTimeTv.setText(date);
        endTimeTv.setText(date);

        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        customerFilter.setOnClickListener(this);
        findViewById(R.id.searchButton).setOnClickListener(this);
        findViewById(R.id.cancelButton).setOnClickListener(this);
        findViewById(R.id.confirmButton).setOnClickListener(this);

        initCustomerFilter();
        //设置全选按钮
        allSelectCheckBox.setOnClickListener(v -> {
            // Select-all rebuilds the selection from scratch. When checked it takes every product
            // now in the adapter; when unchecked it leaves the list empty.
            selectProductList.clear();
            if (allSelectCheckBox.isChecked()) {
                selectProductList.addAll(mProductAdapter.getData());
            }
            mProductAdapter.notifyItemRangeChanged(0, mProductAdapter.getData().size());
        });
    }

    private void getOrderData(int pageNum) {
        // The keyword is read from the field only for page 1, so load-more keeps the text of the
        // last search.
        if (pageNum == 1) {
            mFilterModel.setKeyword(keyWorldEdit.getText().toString());
        }
        DataManager.getInstance().wholesalePurchaseOrderList(mFilterModel, pageNum, new OnDataListener<List<WholesaleOrderModel>>() {
            @Override
            public void callBack(HttpStatus<List<WholesaleOrderModel>> status) {
                // On failure the current list, page number and selection stay as they were; only
                // the load-more spinner is closed.
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    smartRefreshLayout.finishLoadMore(false);
                    return;
                }
                mFilterModel.setCurrentPageNum(pageNum);
                // Any successful load, including a load-more page, drops the selected order and
                // empties the product list, so the user must pick an order again.
                mOrderAdapter.setSelectOrder(null);
                if (pageNum == 1) {
                    // An empty first page hides the order list and shows the empty view instead.
                    if (status.obj == null || status.obj.isEmpty()) {
                        orderEmptyTv.setVisibility(View.VISIBLE);
                        orderRecycler.setVisibility(View.INVISIBLE);
                    } else {
                        orderEmptyTv.setVisibility(View.GONE);
                        orderRecycler.setVisibility(View.VISIBLE);
                    }
                    mOrderAdapter.getData().clear();
                }
                if (status.obj != null) {
                    mOrderAdapter.getData().addAll(status.obj);
                }
                mOrderAdapter.notifyDataSetChanged();

                mProductAdapter.getData().clear();
                mProductAdapter.notifyDataSetChanged();

                // Load-more stays enabled as long as the last page returned something. Stopping
                // therefore takes one extra request that comes back empty.
                boolean hasMore = status.obj != null && !status.obj.isEmpty();
                smartRefreshLayout.setEnableLoadMore(hasMore);
                smartRefreshLayout.finishLoadMore(0);

            }
        });
    }

    private void updateAllSelectState() {
        // Checked only when the list is non-empty and every row is selected: 3 of 3 checks it, 2
        // of 3 unchecks it, and 0 products always unchecks it.
        boolean allSelect = !mProductAdapter.getData().isEmpty() && selectProductList.size() == mProductAdapter.getData().size();
        allSelectCheckBox.setChecked(allSelect);
    }

    /**
     * 选择开始日期
     */
    private void showStartDatePickDialog() {
        // The picker's selectable range runs from CalendarUtils.getBeforeDate(600) to
        // getAfterDate(600). It opens on the stored start date, or on today when none is stored.
        String beforeDate = CalendarUtils.getBeforeDate(600);
        String afterDate = CalendarUtils.getAfterDate(600);
        CustomDatePicker startTimePicker = new CustomDatePicker(ActivityManager.getInstance().getCurrentActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String date = DateFormatUtils.long2Str(timestamp, false);
                // Choosing a start date only opens the end-date picker. Nothing is written to the
                // filter until an end date is also chosen, so cancelling the second picker leaves
                // the old range in place.
                showStopDatePickDialog(date);
            }
        }, beforeDate, afterDate, false, false, false);
        String now;
        if (mFilterModel.getSelectStartDate() != null) {
            now = CalendarUtils.getTimeStr(mFilterModel.getSelectStartDate());
        } else {
            now = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        }
        startTimePicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_ri_qi));
        startTimePicker.show(now);//显示的当前日期
    }

    private void showStopDatePickDialog(String startDate) {
        String afterDate = CalendarUtils.getAfterDate(600);
        CustomDatePicker startTimePicker = new CustomDatePicker(ActivityManager.getInstance().getCurrentActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String stopDate = DateFormatUtils.long2Str(timestamp, false);
                // Both dates are parsed with yyyy-MM-dd, so this relies on long2Str with false
                // producing that pattern. If either parse fails, a toast is shown and neither the
                // filter nor the labels change.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    mFilterModel.setSelectStartDate(format.parse(startDate));
                    mFilterModel.setSelectStopDate(format.parse(stopDate));
                    startTimeTv.setText(startDate);
                    endTimeTv.setText(stopDate);
                    // Load-more is switched off so no further page is fetched under the new range
                    // and appended to results from the old one; the next search reloads page 1.
                    smartRefreshLayout.setEnableLoadMore(false);
                } catch (ParseException e) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jie_xi_ri_qi_shi_bai));
                }
            }
        }, startDate + " 00:00:00", afterDate, false, false, false);
        String now = startDate;
        // Opens on the stored end date when it is not earlier than the new start. Otherwise, such
        // as when the stored end precedes the chosen start, it opens on the start date itself.
        if (mFilterModel.getSelectStopDate() != null) {
            try {
                long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(startDate).getTime();
                if (mFilterModel.getSelectStopDate().getTime() >= startTime) {
                    now = CalendarUtils.getTimeStr(mFilterModel.getSelectStopDate());
                }
            } catch (ParseException e) {

            }

        }
        startTimePicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_ri_qi));
        startTimePicker.show(now);//显示的当前日期
    }


    private void initCustomerFilter() {
        customerFilter.setHint(I18nUtils.getString(R.string.qing_xuan_ze));
        customerFilter.setText(I18nUtils.getString(R.string.all));
        // The customer dialog is built once and reused on each tap of the filter.
        if (selectCustomerDialog == null) {
            selectCustomerDialog = new WholesaleSelectCustomerDialog(getContext(), true);
            selectCustomerDialog.setOnCustomerSelectListener(customer -> {
                //重复点击，不回调
                if (mFilterModel.getSelectCustomer() != null && customer != null && mFilterModel.getSelectCustomer().getCustId() == customer.getCustId()) {
                    return;
                }
                mFilterModel.setSelectCustomer(customer);
                // As with a date change, load-more is turned off until a new search, so pages from
                // different customers are never mixed.
                smartRefreshLayout.setEnableLoadMore(false);
                if (customer != null) {
                    customerFilter.setText(customer.getCustName());

                } else {
                    customerFilter.setText(I18nUtils.getString(R.string.all));

                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // A click that ClickUtils treats as a fast repeat is dropped entirely, not queued.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.startTimeTv:
            // Both date fields open the start picker, so changing only the end date still goes
            // through choosing a start.
            case R.id.endTimeTv:
                showStartDatePickDialog();
                break;
            case R.id.customerFilter:
                selectCustomerDialog.show();
                break;
            case R.id.searchButton:
                getOrderData(1);
                break;
            case R.id.cancelButton:
                this.dismiss();
                break;
            case R.id.confirmButton:
                confirm();
                break;
        }
    }

    private void confirm() {
//        选择商品
        if (mOrderAdapter.getSelectOrder() == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ding_dan));
            return;
        }
        if (selectProductList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin));
            return;
        }
        if (onSelectListener != null) {
            // The listener gets this dialog so it can dismiss it, and receives the live
            // selectProductList field rather than a copy.
            onSelectListener.onProductSelect(this, mOrderAdapter.getSelectOrder(), selectProductList);
        }
    }


    /**
     * Callback for confirm. It fires only when an order is selected and at least one of its
     * products is checked.
     */
    public interface OnSelectListener {

        void onProductSelect(WholesaleSelectPurchaseOrderDialog dialog, WholesaleOrderModel order, List<WholesaleOrderProductModel> productModels);
    }

}
