/*
 * Refunds the deposit of an already-paid order. When no order is passed in, the cashier scans or
 * keys an order number, and queryOrder fetches the order remotely before showing it. showOrderInfo
 * rejects cancelled, refunded and unfinished orders, takes the refundable maximum from the order's
 * deposit line, and points the keypad at the refund amount. It also builds the grid of payment
 * records the refund may go back to. onRefund checks the amount, builds refund parameters with the
 * deposit line and the selected payment serial, and calls one of two refund requests depending on
 * whether the order is a heavy order still open for payment. The isQuery and isRefunding flags
 * keep lookups and refunds from overlapping, and success is reported through the callback before
 * the dialog closes.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.RemoveDetail;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.work.AppSettingDataWork;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 退押金
 */
public class DepositRefundAmtDialog extends BaseDialogFragment implements View.OnClickListener {
    TextView editText;
    View inputLy;
    View orderInfoLayout;
    View btnLayout;
    TextView orderNoTv;
    TextView timeTv;
    TextView productNameTv;
    TextView orderAmtTv;
    TextView refundAmtTv;
    TextView confirmBtn;
    TextView cancelBtn;
    CheckBox printCb;//是否打印押金退款小票

    /**
     * Taken from refundAmtTv when refunding; it is prefilled with maxRefundAmt when an order is
     * shown.
     */
    long refundAmt;
    OrderModel orderModel;
    /**
     * Upper bound for the refund, taken from the deposit line's refundable amount; it stays 0
     * until an order is shown.
     */
    long maxRefundAmt = 0;
    Callback callback;
    /**
     * When set, the cancel button is relabelled and a cancel reports false to the callback.
     */
    boolean isDoneOrder;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public DepositRefundAmtDialog() {
    }

    /**
     * A null orderModel opens the dialog in scan-or-type mode; otherwise the order is shown at
     * once.
     */
    public DepositRefundAmtDialog(OrderModel orderModel, boolean isDoneOrder, Callback callback) {
        super();
        this.isFullWindow = true;
        this.isCanKeyBoard = false;
        this.callback = callback;
        this.isDoneOrder = isDoneOrder;
        this.orderModel = orderModel;
    }

    /**
     * Blocks a second lookup while one is pending. showOrderInfo also leaves it true once an order
     * is accepted and false when the order is rejected.
     */
    boolean isQuery;
    /**
     * Set just before a refund request and cleared by refundListener, so only one refund request
     * is in flight at a time.
     */
    boolean isRefunding;
    /**
     * 可用于退押金的支付记录
     */
    private List<OrderPayModel> eligiblePayList = new ArrayList<>();
    
    /**
     * 当前选中的支付方式位置
     */
    private int selectedPayPosition = 0;
    
    /**
     * 支付记录Grid RecyclerView
     */
    RecyclerView payRecordRv;
    
    /**
     * 支付记录RecyclerView适配器
     */
    private DepositPayRecordAdapter payRecordAdapter;
    
    /**
     * 支付记录布局容器
     */
    View payRecordLayout;

    @Override
    protected void initView() {
        editText = findViewById(R.id.editText);
        inputLy = findViewById(R.id.inputLy);
        orderInfoLayout = findViewById(R.id.orderInfoLayout);
        btnLayout = findViewById(R.id.btnLayout);
        
        // 初始化支付记录布局
        payRecordLayout = findViewById(R.id.payRecordLayout);
        payRecordRv = findViewById(R.id.payRecordRv);
        
        orderNoTv = findViewById(R.id.orderNoTv);
        timeTv = findViewById(R.id.timeTv);
        productNameTv = findViewById(R.id.productNameTv);
        orderAmtTv = findViewById(R.id.orderAmtTv);
        refundAmtTv = findViewById(R.id.refundAmtTv);
        printCb = findViewById(R.id.printCb);
        // The checkbox starts from the shop setting, and each click stores the new state under the
        // same setting key, so the choice carries over to later refunds.
        printCb.setChecked(SSAppConfig.getShopConfig().isDepositAmtRefundTicket());
        printCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppSettingDataWork.putData(SettingKey.L3_YJTKHSFDYXP, printCb.isChecked());
            }
        });

        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        confirmBtn.setText(I18nUtils.getString(R.string.tui_ya_jin));
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        if (isDoneOrder) {
            cancelBtn.setText(I18nUtils.getString(R.string.ji_xu_jie_zhang));
        }


        numKeyboardView.getConfig().setShowConfirm(true).setInputType(KeyboardConfig.TextInputType.AMT);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        // A scanned code is first passed through reconvertThirdOrderNo, and its result is used
        // only if it is non-empty. The code is then decoded into the field and looked up;
        // queryOrder decodes the field text once more.
        InputScannerManager.getInstance().setOnScannerListener(new OnScannerListener() {
            @Override
            public void onScannerResult(String code) {
                String dec = ConstHelps.reconvertThirdOrderNo(code);
                if (!TextUtils.isEmpty(dec)) {
                    code = dec;
                }
                editText.setText(ConstHelps.decodeOrderNo(code, true));
                queryOrder();
            }
        });
        // reset discards the amount setup made above, so the keypad edits the order-number field
        // as an integer input, and its confirm key starts the lookup.
        numKeyboardView.getConfig().reset().setInputType(KeyboardConfig.TextInputType.LONG);
        numKeyboardView.setListenerTextView(editText, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String value) {
                super.onKeyboardConfirm(value);
                queryOrder();
            }
        });
        // Without an order, only the number input shows; the order details and buttons appear once
        // showOrderInfo accepts an order.
        if (orderModel != null) {
            showOrderInfo();
        } else {
            orderInfoLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // The global scanner listener is reset on every close, so scans stop reaching this dialog
        // once it is gone.
        InputScannerManager.getInstance().resetScanListener();
        super.dismiss();
    }

    private void showOrderInfo() {

        // isQuery is cleared first, so a rejected order leaves lookups open again. Cancelled
        // orders, refunded orders and orders still payable that are not heavy orders only get a
        // toast and leave the layout as it was.
        isQuery = false;
        if (orderModel.isCancelOrder()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qu_xiao_dan_bu_zhi_chi_tui_ya_jin_i));
            return;
        } else if (orderModel.isRefundOrder()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_tui_kuan_de_ding_dan_dqing_zai_zhang_dan_lie_biao_jin_xing_tui_kuan_chu_li_i));
            return;
        } else if (!orderModel.isHeavyOrder() && orderModel.isCanPay()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_wei_zhi_fu_wan_cheng_dbu_zhi_chi_tui_ya_jin_i));
            return;
        }
        isQuery = true;
        orderInfoLayout.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.VISIBLE);
        inputLy.setVisibility(View.GONE);
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + orderModel.getOrderNo());
        timeTv.setText(orderModel.getPayTm());
        StringBuilder sb = new StringBuilder();

        // Joins the product names with commas, then drops the trailing comma; for example, "A,B,"
        // becomes "A,B".
        for (OrderProductModel m : orderModel.getDetailList()) {
            String n = m.getGoodsNameMainLanguage();
            sb.append(n);
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        productNameTv.setText(I18nUtils.getString(R.string.ding_dan_xin_xi_b) + sb);
        SpannableStringBuilder sp = new SpannableStringBuilder(I18nUtils.getString(R.string.ding_dan_jin_e_b));
        sp.append(StringHelp.formatSymbolMoneyFen(orderModel.getCashierDisAmt()));
        // With no deposit line the maximum is 0, so onRefund rejects every amount. The amount
        // field is prefilled with the full maximum.
        OrderProductModel refundModel = orderModel.getDepositModel();
        if (refundModel != null) {
            maxRefundAmt = refundModel.getCanRefundAmt();
        } else {
            maxRefundAmt = 0;
        }
        XLog.d(TAG + " refundModel=" + refundModel + " maxRefundAmt:" + maxRefundAmt);
        refundAmt = maxRefundAmt;
        refundAmtTv.setText(StringHelp.formatMoneyFen(refundAmt));
        StringHelp.hignStr(sp, I18nUtils.getString(R.string.ke_tui_jin_e) + StringHelp.formatSymbolMoneyFen(maxRefundAmt) + "）", Color.RED);
        orderAmtTv.setText(sp);
        // The keypad is reset again, now for a money amount capped at maxRefundAmt, and edits
        // refundAmtTv; its confirm key submits the refund directly.
        numKeyboardView.getConfig().reset().setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.AMT)
                .setMaxValue(StringHelp.formatMoneyFen(maxRefundAmt));
        numKeyboardView.setListenerTextView(refundAmtTv, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String value) {
                super.onKeyboardConfirm(value);
                onRefund();
            }
        });
        // For a heavy order still open for payment, the amount field and keypad are hidden, so the
        // prefilled full maximum is what gets refunded.
        if (isHeavyCanPay()) {
            refundAmtTv.setVisibility(View.GONE);
            productNameTv.setVisibility(View.GONE);
            numKeyboardView.setVisibility(View.GONE);
        } else {
            refundAmtTv.setVisibility(View.VISIBLE);
            numKeyboardView.setVisibility(View.VISIBLE);
            productNameTv.setVisibility(View.VISIBLE);
        }
        
        // 初始化支付记录数据
        eligiblePayList.clear();
        // Selection is reset so the first eligible record is chosen by default whenever a new
        // order is shown.
        this.selectedPayPosition = 0; // 重置选中位置
        List<OrderPayModel> payList = orderModel.getPayRecordList();
        if (payList != null) {
            for (OrderPayModel res : payList) {
                if (res.isTc()) {
                    continue;
                }
                if (res.isAccount()) {
                    continue;
                }
                if (res.isMealAssistPay()) {
                    continue;
                }
                if (res.isTc()) {
                    continue;
                }
                // 有优惠的支付方式不参与退押金
                PayTypeModel payTypeModel = DataManager.getInstance().getPayTypeModelMap().get(res.getPayType());
                // A payment type missing from the map is kept; only types known to carry a
                // discount are excluded.
                if (payTypeModel != null && payTypeModel.hasDiscount()) {
                    continue;
                }
                // 实付金额不足可退金额的不能选
                if (res.getRealPayAmt()<maxRefundAmt){
                    // A record must have paid at least the full maximum, even when a smaller
                    // amount is refunded. For example, with a maximum of 5000, a record that paid
                    // 3000 is left out.
                    continue;
                }
                eligiblePayList.add(res);
            }
        }
        if (!eligiblePayList.isEmpty()) {
            // 有可用支付方式时显示列表
            payRecordLayout.setVisibility(View.VISIBLE);
            // 列表高度(dp)
            int height = isHeavyCanPay()?180:100;
            
            ViewGroup.LayoutParams params = payRecordRv.getLayoutParams();
            // 将dp转换为px
            float density = getResources().getDisplayMetrics().density;
            // Converts the dp height to pixels; for example, 100 dp at a density of 2.0 gives 200
            // px. Heavy payable orders get the taller 180 dp list, since their keypad is hidden.
            params.height = (int) (height * density);
            payRecordRv.setLayoutParams(params);
            
            // 设置GridLayoutManager，固定2列
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            payRecordRv.setLayoutManager(gridLayoutManager);
            // 创建适配器并绑定数据
            payRecordAdapter = new DepositPayRecordAdapter();
            payRecordRv.setAdapter(payRecordAdapter);
        }
        else{
            // With no eligible record, the list is hidden and onRefund sends no payment serial.
            payRecordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) {
            // 双击事件的处理
            return;
        }
        int id = v.getId();
        // Only a dialog opened after finishing an order tells the callback about a cancel before
        // closing.
        if (id == R.id.cancelBtn) {
            if (isDoneOrder && callback != null) {
                callback.onCallback(false, BaseLanguage.cancel, null);
            }
            dismiss();
        } else if (id == R.id.confirmBtn) {
            onRefund();
        }
    }

    private void queryOrder() {
        // Lookups run only while the number input is visible, which is before an order has been
        // accepted, and never while one is already pending.
        if (inputLy.getVisibility() != View.VISIBLE) {
            return;
        }
        if (isQuery) return;
        if (editText.getText().length() == 0) {
            AppInfoUtils.toast(editText.getHint());
            return;
        }
        isQuery = true;
        ActivityManager.getInstance().showDialog();
        String code = ConstHelps.decodeOrderNo(editText.getText().toString(), true);
        // The result callback clears the progress dialog and isQuery on every outcome. An order is
        // shown only when its deposit line has a positive refundable amount; otherwise a toast
        // explains why.
        DataManager.getInstance().queryThirdOrderInfo(code, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> res) {
                ActivityManager.getInstance().dismissDialog();
                isQuery = false;
                if (!res.success) {
                    AppInfoUtils.toast(res.msg);
                    return;
                }
                orderModel = res.obj;
                long amt = 0;
                OrderProductModel refundModel = orderModel.getDepositModel();
                if (refundModel != null) {
                    amt = refundModel.getCanRefundAmt();
                }
                if (amt <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_tui_de_ya_jin_jin_e_i));
                    return;
                }
                showOrderInfo();
            }
        });
    }

    /**
     * True only for a heavy order that can still be paid; this decides both the reduced layout and
     * which refund request is used.
     */
    private boolean isHeavyCanPay() {
        if (orderModel.isHeavyOrder() && orderModel.isCanPay()) {
            return true;
        }
        return false;
    }

    /**
     * The amount must lie in 1..maxRefundAmt. For example, with a maximum of 5000, both 0 and 6000
     * are refused with a toast and no request is sent.
     */
    public void onRefund() {
        if (isRefunding) return;
        refundAmt = StringHelp.yuanFormatFen(refundAmtTv.getText().toString());
        if (refundAmt <= 0 || refundAmt > maxRefundAmt) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tui_kuan_jin_e_bu_zheng_que_i));
            return;
        }
        
        // 构建退款参数
        RufendOrderParams params = new RufendOrderParams();
        params.isRefundDepositProduct = true;
        params.refundAmt = refundAmt;
        params.orderModel = orderModel;
        params.orderNo=orderModel.getOrderNoStr();
        params.isPrintDepositTicket = printCb.isChecked();
        
        // 设置押金单详情
        RemoveDetail removeDetail = new RemoveDetail(
            orderModel.getDepositModel().getDetailNo(),
            orderModel.getDepositModel().getGoodsNumber()
        );
        // The refund names exactly one detail: the deposit line, with its detail number and goods
        // number.
        params.removeDetailList = Arrays.asList(removeDetail);
        
        // 设置选中的支付方式ID
        if (!eligiblePayList.isEmpty() && selectedPayPosition >= 0 && selectedPayPosition < eligiblePayList.size()) {
            // The serial of the highlighted payment record is sent only when the selection index
            // lies inside the list.
            OrderPayModel selectedPay = eligiblePayList.get(selectedPayPosition);
            params.refundCashPledgePaySsn = selectedPay.getPaySsn();
        }
        
        // 调用押金单退款接口
        isRefunding = true;
        // Heavy orders still open for payment use the heavy-product refund call; all other orders
        // use the call without verification. Both report to refundListener.
        if(isHeavyCanPay()){
            DataManager.getInstance().orderHeavyProductRefundAmt(params, refundListener);
        }else {
            DataManager.getInstance().orderRefundAmtNoVerify(params, refundListener);
        }
    }
    /**
     * Clears isRefunding and shows the server message on both outcomes; only a successful refund
     * goes on to notifyData.
     */
    private OnDataListener refundListener = new OnDataListener() {
        @Override
        public void callBack(HttpStatus status) {
            isRefunding = false;
            AppInfoUtils.toast(status.msg);
            if (!status.success) {
                return;
            }
            notifyData();
        }
    };
    /**
     * Reports success and closes; the dismiss override also releases the scanner listener.
     */
    private void notifyData() {
        if (callback != null) {
            callback.onCallback(true, BaseLanguage.success, null);
        }
        dismiss();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_refund_deposit_amt_layout;
    }
    
    /**
     * 押金退款支付记录Grid适配器
     */
    private class DepositPayRecordAdapter extends RecyclerView.Adapter<DepositPayRecordAdapter.ViewHolder> {
        
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_deposit_pay_record, parent, false);
            return new ViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows read eligiblePayList from the dialog directly, so rebuilding that list in
            // showOrderInfo changes what the grid shows.
            OrderPayModel payModel = eligiblePayList.get(position);
            holder.bind(payModel, position);
        }
        
        @Override
        public int getItemCount() {
            return eligiblePayList.size();
        }
        
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView payNameTv;
            TextView payAmtTv;
            
            ViewHolder(@NonNull View itemView) {
                super(itemView);
                payNameTv = itemView.findViewById(R.id.payNameTv);
                payAmtTv = itemView.findViewById(R.id.payAmtTv);
                
                // getAdapterPosition can be -1 while the list is changing, hence the bounds check.
                // Rebinding every row leaves only the clicked record highlighted.
                itemView.setOnClickListener(v -> {
                    int pos = getAdapterPosition();
                    if (pos >= 0 && pos < eligiblePayList.size()) {
                        // 更新选中位置
                        selectedPayPosition = pos;
                        // 刷新整个列表以改变背景
                        notifyDataSetChanged();
                    }
                });
            }
            
            /**
             * Shows the payment name and the amount actually paid; the row at selectedPayPosition
             * gets the selected background and all others the plain one.
             */
            void bind(OrderPayModel payModel, int position) {
                payNameTv.setText(payModel.getPayName());
                payAmtTv.setText(StringHelp.formatSymbolMoneyFen(payModel.getRealPayAmt()));
                
                // 设置选中状态背景
                if (position == selectedPayPosition) {
                    itemView.setBackgroundResource(R.drawable.style_view_selected);
                } else {
                    itemView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
                }
            }
        }
    }
}
