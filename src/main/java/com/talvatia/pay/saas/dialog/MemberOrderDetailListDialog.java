/*
 * Shows the product lines of one member consumption record in a dialog sized to 85% of the screen,
 * and reloads them on pull-down. The record is looked up by the member's openId and the record's
 * pay serial number. The constructor stores the member, the record and the isPay flag. initView
 * then wires the list, the refresh listener and two buttons, and schedules the first query 200 ms
 * later. queryFirstPage fills the shared dataList and the orderNo field, which both buttons read:
 * one posts the order number and closes, the other fetches the full order and prints it.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MemberRecordAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.model.vipModels.VipOrderDetailModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.LinkedList;
import java.util.List;

public class MemberOrderDetailListDialog extends BaseDialogFragment {
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView listView;
    NoDataView noDataView;
    TextView showOrderDetailBtn, printOrderBtn;
    MemberRecordAdapter recordAdapter;
    /**
     * The adapter is given this same list instance, and it is cleared and refilled in place rather
     * than replaced, so the adapter and both buttons always see the latest query result.
     */
    List<BaseModel> dataList = new LinkedList<>();
    UserConsumeModel model;
    MemberInfoModel memberInfoModel;
    /**
     * Null until a query succeeds; a non-empty dataList only comes from a successful query that
     * also set this, so the buttons' emptiness check keeps them from sending a null order number.
     */
    String orderNo;
    boolean isPay = false;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public MemberOrderDetailListDialog() {
    }

    /**
     * Both models must be non-null before the delayed first query runs, because queryFirstPage
     * reads memberInfoModel.getOpenId() and model.getPaySsn() without checks.
     */
    public MemberOrderDetailListDialog(MemberInfoModel memberInfoModel, UserConsumeModel model, boolean isPay) {
        this.model = model;
        this.memberInfoModel = memberInfoModel;
        this.isCanKeyBoard = false;
        this.isPay = isPay;
    }

    @Override
    protected void initView() {
        View view = findViewById(R.id.contentView);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Scales the content view to 85% of AppInfoUtils.heightPs and widthPs; for example 1080
        // becomes (int) 918.0 = 918.
        layoutParams.height = (int) (AppInfoUtils.heightPs * 0.85);
        layoutParams.width = (int) (AppInfoUtils.widthPs * 0.85);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        listView = findViewById(R.id.listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        noDataView = findViewById(R.id.noDataView);
        showOrderDetailBtn = findViewById(R.id.showOrderDetailBtn);
        printOrderBtn=findViewById(R.id.printOrderBtn);
        // When isPay is true the detail button is hidden, leaving only printing.
        showOrderDetailBtn.setVisibility(isPay?View.GONE:View.VISIBLE);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryFirstPage();
            }

            // Left empty because load-more is disabled below; the whole product list arrives in
            // one query.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        recordAdapter = new MemberRecordAdapter();
        listView.setAdapter(recordAdapter);
        // The adapter starts on an empty list, and the query fills this list later.
        dataList.clear();
        recordAdapter.setDataList(dataList);
        recordAdapter.setType(MemberRecordAdapter.TYPE_ORDER_DETAIL);
        // The first query is posted on noDataView to run 200 ms later instead of being called
        // directly from initView.
        noDataView.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryFirstPage();
            }
        }, 200);
        showOrderDetailBtn.setOnClickListener(v -> {
            if (dataList == null || dataList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_shang_pin_shu_ju));
            } else {
                // The CUSTOMER_ORDER_DETAIL message carries the order number. This dialog closes
                // after posting it.
                BaseMessage baseMessage = new BaseMessage(MessageType.CUSTOMER_ORDER_DETAIL);
                // The event carries only the order number, taken from the last successful query.
                baseMessage.obj = orderNo;
                EventBusHelp.post(baseMessage);
                MemberOrderDetailListDialog.this.dismiss();
            }
        });

        printOrderBtn.setOnClickListener(v -> {
            if (dataList == null || dataList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_shang_pin_shu_ju));
            } else {
                //手动打印顾客消费详情
                MqttOrderModel orderModel = new MqttOrderModel(orderNo);
                orderModel.saveData = false;

                DataManager dataManager = DataManager.getInstance();
                // The order is fetched again by order number because printing needs the full
                // OrderModel, not the product rows shown here.
                dataManager.getOrderInfo(orderModel, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> status) {
                        // The shared loading dialog is hidden on both outcomes before printing or
                        // reporting the error.
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success) {
                            XLog.d("顾客消费详情，手动打印小票");
                            PrintManager.getInstance().printTicket(status.obj, 1, false);
                        } else {
                            // On failure the server message is shown through this dialog's toast
                            // and also logged under the "OrderDetail" tag.
                            toast(status.msg);
                            Log.d("OrderDetail", "print error: " + status.msg);
                        }
                    }
                });
            }
        });
    }

    private void queryFirstPage() {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().queryUserOrderDetail(memberInfoModel.getOpenId(), model.getPaySsn(), new OnDataListener<VipOrderDetailModel>() {
            @Override
            public void callBack(HttpStatus<VipOrderDetailModel> status) {
                if (status.success) {
                    // Clearing first makes a pull-to-refresh replace the rows instead of appending
                    // a second copy.
                    dataList.clear();
                    orderNo = status.obj.getOrderNo();
                    dataList.addAll(status.obj.getProductList());
                    // The empty view is shown only when the order came back with zero products.
                    noDataView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                    recordAdapter.setDataList(dataList);
                    recordAdapter.setCustomerOrder(status.obj.getOrderNo());
                    smartRefreshLayout.finishRefresh();
                } else {
                    AppInfoUtils.toast(status.msg);
                    // Passing false tells the refresh header that this refresh failed; the old
                    // rows stay in the list.
                    smartRefreshLayout.finishRefresh(false);
                }
                // Runs on both outcomes, pairing with the showDialog call at the start of the
                // query.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_member_order_detail_list_layout;
    }
}
