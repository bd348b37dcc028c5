/*
 * Collects a refund for one order and hands the caller a RufendOrderParams built from it. onCreate
 * fills the views and keeps in payList only the payments with something left to refund. It then
 * selects the full refund and runs updateAmt. The field refundAmt is the shared value. updateAmt
 * sets it for goods and full refunds, and the number keyboard sets it for a part refund.
 * buildParams checks it against what the payments hold. With two or more such payments,
 * splitOverPayments turns it into one request per payment, and the sum of those requests becomes
 * the amount sent.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RefundMulitPayAdapter;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.RemoveDetail;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund of a paid order: the whole order, an amount, or the given goods lines (isProductRefund),
 * with the reason, whether the goods go back to stock, and what to print. With several payments
 * the amount is split over the payments chosen. The listener gets the refund parameters; the
 * caller sends them.
 */
public class OrderRefundDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Fixed for the dialog's life. True shows the goods list and hides the full/part choice, and
     * the amount then comes from the goods lines.
     */
    private final boolean isProductRefund;
    private final OrderModel orderModel;
    /**
     * Never null after the constructor. An empty list gives a goods refund of 0, which buildParams
     * refuses.
     */
    private final List<OrderProductModel> refundProductList;
    private final OnRefundDialogListener listener;

    private RadioGroup refundTypeRg;
    private TextView refundAmtEt;
    private RemarkLayout remarkTv;
    private CheckBox backStockCb, printBackRb, printTicketCb;
    private RefundMulitPayAdapter payAdapter;
    /**
     * Holds only payments whose getCanRefundAmt is above 0. These are the same OrderPayModel
     * objects as in the order's pay records, so checked and customerRefundAmt are written on the
     * order's own models.
     */
    private final List<OrderPayModel> payList = new ArrayList<>();
    /**
     * Amount to refund, in the unit that formatMoneyFen and yuanFormatFen use; buildParams accepts
     * it only from just above 0 up to getCanRefundAmt.
     */
    private long refundAmt;

    public OrderRefundDialog(Context context, boolean isProductRefund, OrderModel orderModel, List<OrderProductModel> refundProductList,
                             OnRefundDialogListener listener) {
        super(context);
        this.isProductRefund = isProductRefund;
        this.orderModel = orderModel;
        this.refundProductList = refundProductList == null ? new ArrayList<OrderProductModel>() : refundProductList;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_layout);
        ((TextView) findViewById(R.id.titleTv)).setText(I18nUtils.getString(R.string.tui_kuan));
        ((TextView) findViewById(R.id.refundTitleTv)).setText(I18nUtils.getString(R.string.tui_kuan_jin_e));
        ((TextView) findViewById(R.id.amtTv)).setText(I18nUtils.getString(R.string.ke_tui_jin_e_b) + StringHelp.formatSymbolMoneyFen(getCanRefundAmt(orderModel)));
        refundTypeRg = findViewById(R.id.refundTypeRg);
        ((RadioButton) findViewById(R.id.refundAllRb)).setText(I18nUtils.getString(R.string.quan_e_tui_kuan));
        ((RadioButton) findViewById(R.id.refundCustomRb)).setText(I18nUtils.getString(R.string.bu_fen_tui_kuan));
        refundAmtEt = findViewById(R.id.refundAmtEt);
        refundAmtEt.setOnClickListener(this);
        remarkTv = findViewById(R.id.remarkTv);
        remarkTv.initData("03", "");
        backStockCb = findViewById(R.id.backStockCb);
        backStockCb.setText(I18nUtils.getString(R.string.tui_hui_ku_cun));
        printBackRb = findViewById(R.id.printBackRb);
        printBackRb.setText(I18nUtils.getString(R.string.da_yin_tui_cai_dan));
        // Both print boxes start from the ticket settings and are only read when confirming.
        printBackRb.setChecked(SSAppConfig.getTicketConfig().isPrintRefundDishBackTicket());
        printTicketCb = findViewById(R.id.printTicketCb);
        printTicketCb.setText(I18nUtils.getString(R.string.da_yin_xiao_piao));
        printTicketCb.setChecked(SSAppConfig.getTicketConfig().isPrintRefundDishCustomerTicket());

        ListView productListView = findViewById(R.id.productListView);
        List<String> names = new ArrayList<>();
        for (OrderProductModel product : refundProductList) {
            names.add(product.getGoodsName() + " x" + StringHelp.formatDoubleCount(product.getGoodsNumber())
                    + "  " + StringHelp.formatSymbolMoneyFen(product.getCanRefundAmt()));
        }
        productListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        productListView.setVisibility(isProductRefund ? View.VISIBLE : View.GONE);
        refundTypeRg.setVisibility(isProductRefund ? View.GONE : View.VISIBLE);

        // The models belong to the order, so values left from an earlier refund dialog on it would
        // otherwise count as the cashier's own split in splitOverPayments; each kept payment is
        // reset first.
        for (OrderPayModel payModel : orderModel.getPayRecordList()) {
            if (payModel.getCanRefundAmt() > 0) {
                payModel.checked = false;
                payModel.customerRefundAmt = 0;
                payModel.minPayAmt = 0;
                payModel.maxPayAmt = payModel.getCanRefundAmt();
                payList.add(payModel);
            }
        }
        ListView payTypeListView = findViewById(R.id.payTypeListView);
        payAdapter = new RefundMulitPayAdapter(getContext());
        // The adapter reports the total of the amounts set per payment, and the field shows that
        // total, or refundAmt when the total is 0. refundAmt itself is not changed here; the
        // per-payment amounts take over in buildParams.
        payAdapter.setListener(totalAmt -> refundAmtEt.setText(StringHelp.formatMoneyFen(totalAmt > 0 ? totalAmt : refundAmt)));
        payAdapter.setList(payList);
        payTypeListView.setAdapter(payAdapter);
        // The per-payment list shows only with two or more refundable payments, the same test
        // buildParams uses to split.
        payTypeListView.setVisibility(payList.size() > 1 ? View.VISIBLE : View.GONE);

        LinearLayout bottomLayout = findViewById(R.id.bottomLayout);
        Button cancelBtn = new Button(getContext());
        cancelBtn.setId(R.id.cancelBtn);
        cancelBtn.setText(I18nUtils.getString(R.string.cancel));
        cancelBtn.setOnClickListener(this);
        Button confirmBtn = new Button(getContext());
        confirmBtn.setId(R.id.confirmBtn);
        confirmBtn.setText(I18nUtils.getString(R.string.confirm));
        confirmBtn.setOnClickListener(this);
        bottomLayout.addView(cancelBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bottomLayout.addView(confirmBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        // The listener is set before check so that check runs updateAmt. The extra call covers
        // refundAllRb already being checked, when RadioGroup fires no change.
        refundTypeRg.setOnCheckedChangeListener((group, checkedId) -> updateAmt());
        refundTypeRg.check(R.id.refundAllRb);
        updateAmt();
    }

    /**
     * What the order's payments still hold.
     */
    static long getCanRefundAmt(OrderModel orderModel) {
        long amt = 0;
        // A null pay record list gives 0.
        if (orderModel.getPayRecordList() != null) {
            for (OrderPayModel payModel : orderModel.getPayRecordList()) {
                // A negative amount counts as 0, so one payment cannot lower the total held by the
                // others.
                amt += Math.max(0, payModel.getCanRefundAmt());
            }
        }
        return amt;
    }

    /**
     * What the given lines are worth, capped by what the payments hold.
     */
    static long getProductRefundAmt(OrderModel orderModel, List<OrderProductModel> products) {
        long amt = 0;
        for (OrderProductModel product : products) {
            amt += Math.max(0, product.getCanRefundAmt());
        }
        // Example: lines worth 30.00 and 20.00 with payments holding 40.00 give 40.00.
        return Math.min(amt, getCanRefundAmt(orderModel));
    }

    private boolean isRefundAll() {
        // Counts as a full refund whenever the part-refund button is not checked, including when
        // nothing is checked. A goods refund is never full.
        return !isProductRefund && refundTypeRg.getCheckedRadioButtonId() != R.id.refundCustomRb;
    }

    private void updateAmt() {
        // In part refund mode refundAmt is left as it is, so it keeps the last full amount until
        // the keyboard sets a new one.
        if (isProductRefund) {
            refundAmt = getProductRefundAmt(orderModel, refundProductList);
        } else if (isRefundAll()) {
            refundAmt = getCanRefundAmt(orderModel);
        }
        // The amount field is tappable only in part refund, and onClick checks isEnabled before
        // opening the keyboard.
        refundAmtEt.setEnabled(!isRefundAll() && !isProductRefund);
        refundAmtEt.setText(StringHelp.formatMoneyFen(refundAmt));
    }

    private void showAmtKeyboard() {
        // The keyboard is bounded from 0 to what all payments hold. 0 still passes here and is
        // refused later in buildParams.
        AppViewManager.getInstance().getNumKeyConfig().reset()
                .setMinValue("0")
                .setMaxValue(StringHelp.formatMoneyFen(getCanRefundAmt(orderModel)))
                .setInputType(KeyboardConfig.TextInputType.AMT);
        AppViewManager.getInstance().showNumKeyBoard(refundAmtEt, refundAmtEt, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String value) {
                super.onKeyboardConfirm(value);
                // The typed text is converted with yuanFormatFen into refundAmt's unit, then shown
                // formatted back.
                refundAmt = StringHelp.yuanFormatFen(value);
                refundAmtEt.setText(StringHelp.formatMoneyFen(refundAmt));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.refundAmtEt) {
            if (refundAmtEt.isEnabled()) {
                showAmtKeyboard();
            }
        } else if (id == R.id.confirmBtn) {
            // A null result means the amount was refused and a toast shown. The dialog stays open
            // for a correction.
            RufendOrderParams params = buildParams();
            if (params == null) {
                return;
            }
            if (listener != null) {
                listener.onRefundConfirm(params);
            }
            // Closes after handing on the params, whether or not a listener is set.
            dismiss();
        }
    }

    private RufendOrderParams buildParams() {
        long canRefund = getCanRefundAmt(orderModel);
        // Example: payments holding 50.00 and 30.00 allow 0.01 to 80.00, while 0 or 80.01 is
        // refused.
        if (refundAmt <= 0 || refundAmt > canRefund) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tui_kuan_jin_e_bu_zheng_que_i));
            return null;
        }
        String reason = remarkTv.getSelectRemark();
        RufendOrderParams params = new RufendOrderParams();
        params.orderNo = orderModel.getOrderNoStr();
        params.orderModel = orderModel;
        params.refundAmt = refundAmt;
        params.cancelReason = reason;
        params.canBackStock = backStockCb.isChecked();
        params.isPrintBackTicket = printBackRb.isChecked();
        params.isPrintTicket = printTicketCb.isChecked();
        // Goods refunds send back the given lines. A full refund sends every undeleted line that
        // still holds an amount. A part refund lists no lines.
        if (isProductRefund) {
            for (OrderProductModel product : refundProductList) {
                params.removeDetailList.add(new RemoveDetail(product.getDetailNo(), product.getGoodsNumber()));
            }
        } else if (isRefundAll()) {
            for (OrderProductModel product : orderModel.getDetailList()) {
                if (!product.isDelete() && product.getCanRefundAmt() > 0) {
                    params.removeDetailList.add(new RemoveDetail(product.getDetailNo(), product.getGoodsNumber()));
                }
            }
        }
        // Two or more refundable payments: the refund is sent per payment.
        if (payList.size() > 1) {
            params.supportMultiRefund = "1";
            params.batchRefundList = splitOverPayments(payList, refundAmt, reason);
            // Amounts the cashier set per payment are what is refunded.
            long total = 0;
            for (RufendOrderParams.BackPartDishesReq req : params.batchRefundList) {
                total += req.refundAmt;
            }
            // Example: refundAmt 80.00, but the cashier set 50.00 on one payment only; 50.00 is
            // sent.
            params.refundAmt = total;
        }
        return params;
    }

    /**
     * The refund spread over the payments: those the cashier chose with their amounts, else
     * taken from the payments in order (latest first) until refundAmt is reached.
     */
    static List<RufendOrderParams.BackPartDishesReq> splitOverPayments(List<OrderPayModel> payList, long refundAmt, String reason) {
        // True when any payment is ticked with an amount above 0. The cashier's split is then used
        // as is, even when it does not add up to refundAmt.
        boolean chosen = false;
        for (OrderPayModel payModel : payList) {
            chosen |= payModel.checked && payModel.customerRefundAmt > 0;
        }
        if (!chosen) {
            long left = refundAmt;
            // Fills from the end of the list. Example: payments A holding 30 and B holding 50 with
            // refundAmt 60 give B 50, then A 10; once left is 0, the rest get 0 and are unchecked.
            for (int i = payList.size() - 1; i >= 0; i--) {
                OrderPayModel payModel = payList.get(i);
                long amt = Math.min(left, payModel.getCanRefundAmt());
                payModel.checked = amt > 0;
                // Writes on the shared payment models, so the split stays on them after this call.
                payModel.customerRefundAmt = Math.max(0, amt);
                left -= Math.max(0, amt);
            }
        }
        List<RufendOrderParams.BackPartDishesReq> list = new ArrayList<>();
        for (OrderPayModel payModel : payList) {
            // Unchecked payments and those at 0 are left out, so the list is empty when nothing
            // was set and refundAmt is 0.
            if (!payModel.checked || payModel.customerRefundAmt <= 0) {
                continue;
            }
            RufendOrderParams.BackPartDishesReq req = new RufendOrderParams.BackPartDishesReq();
            req.paySnn = payModel.getPaySsn();
            req.payType = payModel.getPayType();
            // A null batch number and a null reason go out as empty strings.
            req.payBatchNo = payModel.getPayBatchNo() == null ? "" : payModel.getPayBatchNo();
            req.cancelReason = reason == null ? "" : reason;
            req.canRefundAmt = payModel.getCanRefundAmt();
            // Each request is capped at what its payment holds, even when the cashier set more.
            req.refundAmt = Math.min(payModel.customerRefundAmt, payModel.getCanRefundAmt());
            list.add(req);
        }
        return list;
    }

    public interface OnRefundDialogListener {
        void onRefundConfirm(RufendOrderParams params);
    }
}
