/*
 * Settles one wholesale order. It shows the order total, the amount already settled and the amount
 * still due. It fetches the customer's debt or prepayment. It then lets the user enter a waived
 * amount and a collected amount against a chosen payment type. onCreate runs view lookup,
 * listeners and initData in that order, and initData fills needPayAmt before any keyboard or
 * confirm handler reads it. Confirming checks both amounts in needPayAmt's unit, then either
 * settles directly or, for scan payment types, collects a scan code and polls the pay order every
 * two seconds until a final result code comes back. A successful settlement posts an order-update
 * event and closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.WholesaleCustomerModel;
import com.talvatia.pay.saas.model.WholesaleOrderModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 批发单结算弹窗
 */
public class WholesaleOrderSettleDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private WholesaleOrderModel orderModel;

    private TextView tvCustomerName;
    private TextView tvNeedPayAmount;//欠款或者预付款
    private TextView tvOrderAmount;
    private TextView tvSettleAmount;
    private TextView tvWaitAmount;
    private TitleTextView payTypeFilter;
    private TitleTextView freeFilter;//免付金额
    private TitleTextView payFilter;//收款金额
    private List<PayTypeModel> payTypeModelList;
    /**
     * Payment type used for this settlement. loadPayType sets it from the saved default or the
     * first list entry, and either selection path can replace it.
     */
    private PayTypeModel currentPayType;
    /**
     * First entry whose type code is CASH, or null. It is used when a scan payment type is
     * selected but nothing is collected.
     */
    private PayTypeModel cashPayType;
    private BigDecimal needPayAmt;//待结算金额，订单金额-已付金额-免付的补贴金额
    /**
     * Preferences key for the default type code. The stored value is payType, or payId when
     * payType is null, matching how loadPayType compares entries.
     */
    private final String KEY_WHOLESALE_DEFAULT_PAY_TYPE = "key_wholesale_default_pay_type";
    /**
     * Filled asynchronously by getCustomerInfo and stays null until that request succeeds.
     */
    private WholesaleCustomerModel customerModel;


    public WholesaleOrderSettleDialog(Context context,WholesaleOrderModel orderModel) {
        super(context, R.style.fullDialog);
        this.context = context;
        this.orderModel = orderModel;
        isFullWindow = true;
        hasInputEdit = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wholesale_order_settle);
        initView();
        initListener();
        initData();

    }

    private void initView() {
        tvCustomerName = findViewById(R.id.tvCustomerName);
        tvNeedPayAmount = findViewById(R.id.tvNeedPayAmount);
        tvOrderAmount = findViewById(R.id.tvOrderAmount);
        tvSettleAmount = findViewById(R.id.tvSettleAmount);
        tvWaitAmount = findViewById(R.id.tvWaitAmount);
        payTypeFilter = findViewById(R.id.payTypeFilter);
        freeFilter =  findViewById(R.id.freeFilter);
        payFilter =  findViewById(R.id.payFilter);
    }

    private void initListener() {
        findViewById(R.id.defaultTypeBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        payTypeFilter.setOnClickListener(this);
        freeFilter.setOnClickListener(this);
        payFilter.setOnClickListener(this);
    }

    private void initData() {
        tvCustomerName.setText(orderModel.getCustName());
        tvOrderAmount.setText(I18nUtils.getString(R.string.he_ji_jin_e_b)+StringHelp.formatMoneyFen(orderModel.getOrderAmt().doubleValue()));
        // Settled is shown as paid plus waived, so the settled figure and the waiting amount below
        // always add up to the order amount.
        tvSettleAmount.setText(I18nUtils.getString(R.string.yi_jie_jin_e_b)+StringHelp.formatMoneyFen(orderModel.getPaidAmt().add(orderModel.getFreeAmt()).doubleValue()));
        //待结算金额=订单金额-已付款-已免付
        needPayAmt = orderModel.getOrderAmt().subtract(orderModel.getPaidAmt()).subtract(orderModel.getFreeAmt());
        SpannableStringBuilder ssb = new SpannableStringBuilder(I18nUtils.getString(R.string.dai_jie_jin_e_b));
        StringHelp.hignStr(ssb, StringHelp.formatSymbolMoneyFen(needPayAmt.doubleValue()), Color.RED);
        tvWaitAmount.setText(ssb);
        // Payment types load synchronously before the customer request starts; customer data
        // arrives later in a callback.
        loadPayType();
        getCustomerInfo();

    }

    /**
     * Shows the debt when billAmt is set and the prepayment otherwise, so debt wins if both are
     * present. When both are null the label is left empty.
     */
    private void updateCustomerNeedPayAmount() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        if (customerModel.getBillAmt() != null) {
            ssb.append(I18nUtils.getString(R.string.qian_kuan_b));
            StringHelp.hignStr(ssb, StringHelp.formatSymbolMoneyFen(customerModel.getBillAmt().doubleValue()), Color.RED);
        }else if (customerModel.getAdvance() != null) {
            ssb.append(I18nUtils.getString(R.string.yu_fu_kuan_b));
            StringHelp.hignStr(ssb, StringHelp.formatSymbolMoneyFen(customerModel.getAdvance().doubleValue()), Color.RED);
        }
        tvNeedPayAmount.setText(ssb);
    }

    private void loadPayType() {
        payTypeModelList = DataManager.getInstance().getPayTypeList(false, false, false);
        if (payTypeModelList == null || payTypeModelList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_zhi_fu_fang_shi_dqing_jian_cha_pei_zhi));
            dismiss();
            return;
        }
        // Falls back to CASH when nothing has been saved, so a cash entry is preselected if the
        // list has one.
        String defaultPayType = SharedPreferencesUtil.get(KEY_WHOLESALE_DEFAULT_PAY_TYPE, "CASH");
        for (int i = 0; i < payTypeModelList.size(); i++) {
            PayTypeModel model = payTypeModelList.get(i);
            String payType = model.getPayType();
            // Entries without payType are matched by payId, the same fallback used when saving the
            // default.
            if (payType == null) {
                payType = model.getPayId();
            }
            if ("CASH".equalsIgnoreCase(payType)) {
                cashPayType = model;
            }
            if (defaultPayType.equalsIgnoreCase(payType)) {
                currentPayType = model;
            }
            // Stops scanning once both the cash entry and the default entry are found; either may
            // stay null if no entry matches.
            if (cashPayType != null && currentPayType != null) {
                break;
            }
        }
        //默认选中一个
        if (currentPayType == null) {
            // If the saved code matches no entry, the first listed type is preselected, so
            // currentPayType is non-null whenever the list is non-empty.
            currentPayType = payTypeModelList.get(0);
        }
        payTypeFilter.setText(currentPayType.getPayName());
    }

    /**
     * Looks up the order's customer by id with a null search key and keeps the first result. A
     * failed request toasts and closes the dialog.
     */
    private void getCustomerInfo() {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().wholesaleCustomerList(null, orderModel.getCustId(), new OnDataListener<List<WholesaleCustomerModel>>() {
            @Override
            public void callBack(HttpStatus<List<WholesaleCustomerModel>> status) {
                // The global loading dialog shown before the request is hidden on both branches.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    customerModel = status.obj.get(0);
                    updateCustomerNeedPayAmount();
                } else {
                    AppInfoUtils.toast(status.msg);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The default button changes the selection and also saves it as the default; the payment
        // type field changes it for this settlement only.
        switch (v.getId()) {
            case R.id.defaultTypeBtn:
                showPayTypeSelect(true);
                break;
            case R.id.payTypeFilter:
                showPayTypeSelect(false);
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                settleOrder();
                break;
            case R.id.freeFilter:
                showNumberKeyBoard(freeFilter);
                break;
            case R.id.payFilter:
                showNumberKeyBoard(payFilter);
                break;
        }
    }

    private void showPayTypeSelect(boolean isNeedSetDefault) {
        // Opens a list preselected at the current type. Confirming always replaces currentPayType,
        // and only when isNeedSetDefault is true is the code also written to preferences.
        new SelectListDialog<>(I18nUtils.getString(R.string.xuan_ze_zhi_fu_fang_shi), payTypeModelList.indexOf(currentPayType), payTypeModelList, new SelectListDialog.OnSelectListListener<PayTypeModel>() {
            @Override
            public void onSelectConfirm(int position, PayTypeModel data) {
                currentPayType = data;
                payTypeFilter.setText(data.getPayName());
                if (isNeedSetDefault) {
                    SharedPreferencesUtil.put(KEY_WHOLESALE_DEFAULT_PAY_TYPE, data.getPayType() == null ? data.getPayId() : data.getPayType());
                }
            }

            @Override
            public String getItemText(PayTypeModel data) {
                return data.getPayName();
            }
        }).show();
    }

    private void initNumKeyConfig() {
        // The number keyboard configuration comes from AppViewManager and is reset before each
        // use, so earlier settings do not carry over. It sets a minimum of 0 and amount input, and
        // the first key press replaces existing text.
        AppViewManager.getInstance().getNumKeyConfig()
                .reset()
                .setMinValue("0")
                .setFirstInputClear(true)
                .setInputType(KeyboardConfig.TextInputType.AMT);
    }

    private void showNumberKeyBoard(TitleTextView titleTextView) {
        initNumKeyConfig();
        AppViewManager.getInstance().showNumKeyBoard(titleTextView.getTextView(), titleTextView, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView view, String value) {
                super.onKeyboardValueChange(view, value);
                // Only edits to the waived amount recalculate the collected amount; typing in the
                // collected field leaves it as entered.
                if (titleTextView != freeFilter) {
                    return;
                }
                String freeAmt = freeFilter.getTextView().getText().toString();
                BigDecimal free = BigDecimal.valueOf(Double.parseDouble(TextUtils.isEmpty(freeAmt) ? "0" : freeAmt));
                // The collected amount defaults to the remainder. The waived input is scaled by
                // 100 into needPayAmt's unit and subtracted: needPayAmt 5000 with waived 10 gives
                // 5000 - 1000 = 4000 before formatting.
                payFilter.setText(StringHelp.formatMoneyFen(needPayAmt.subtract(free.multiply(BigDecimal.valueOf(100))).doubleValue()));
            }
        });
    }

    private void settleOrder() {
        // Runs checks in order: collected amount present, neither amount negative, not both zero,
        // and their sum within the amount due. Only then is the payment path chosen.
        if (TextUtils.isEmpty(payFilter.getTextView().getText())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shou_kuan_jin_e));
            return;
        }
        String freeAmt = freeFilter.getTextView().getText().toString();
        // Both inputs are scaled by 100 so they compare directly with needPayAmt. An empty waived
        // field counts as zero, while an empty collected field was already rejected above.
        BigDecimal free = BigDecimal.valueOf(Double.parseDouble(TextUtils.isEmpty(freeAmt) ? "0" : freeAmt)).multiply(BigDecimal.valueOf(100));
        BigDecimal pay = BigDecimal.valueOf(Double.parseDouble(payFilter.getTextView().getText().toString())).multiply(BigDecimal.valueOf(100));
        if (free.doubleValue() < 0 || pay.doubleValue() < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mian_fu_jin_e_he_shi_shou_jin_e_da_yu_deng_yu_lingcai_ke_yi_jie_suan));
            return;
        }
        if (free.doubleValue() == 0 && pay.doubleValue() == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mian_fu_jin_e_he_shi_shou_jin_e_bu_neng_dou_wei_ling));
            return;
        }
        // With needPayAmt 5000, waived 10 and collected 30 give 1000 + 3000 = 4000 and pass, while
        // collected 45 gives 5500 and is rejected. A sum exactly equal to needPayAmt passes.
        if (free.add(pay).doubleValue() > needPayAmt.doubleValue()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mian_fu_jin_e_jia_shi_shou_jin_e_yao_xiao_yu_dai_jie_suan_jin_e));
            return;
        }
        //需要获取扫码
        if (currentPayType.isScanPay()) {
            if (pay.doubleValue() > 0) {
                //表示需要扫码支付
                DialogUtils.showScanQrcodeDialog(ActivityManager.getInstance().getCurrentActivity(), pay.longValue(), "", new ScanQrcodeDialog.ScanQrcodeListener() {
                    @Override
                    public void callback(String scanCode, ScanQrcodeDialog dialog) {
                        dialog.dismiss();
                        // The scan dialog is closed first, and the same pay and free values
                        // checked above are passed on.
                        realSettleOrder(pay, free, currentPayType, scanCode);
                    }
                });
            } else {
                //如果实收金额为0，可以使用现金非扫码方式
                if (cashPayType == null) {
                    // A waived-only settlement under a scan type needs a cash entry; without one
                    // the user is told to use another method and nothing is sent.
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_qi_yong_xian_jin_zhi_fu_dhuo_shi_yong_qi_ta_zhi_fu_fang_shi_jie_suan));
                    return;
                }
                realSettleOrder(pay, free, cashPayType, null);
            }
        } else {
            realSettleOrder(pay, free, currentPayType, null);
        }
    }

    private void realSettleOrder(BigDecimal pay, BigDecimal free, PayTypeModel model, String scanCode) {
        // The loading dialog shown here stays up through any scan polling and is hidden only by a
        // final outcome.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().settlementWholesaleSalesOrder(orderModel, pay, free, model, scanCode, s -> {
            String code = s.rspJSONObject.optString("resultCode");
            // A result code equal to the one checkScanPayResult treats as in progress is not
            // handled as a failure here; the flow continues as for success.
            if (!s.success && !"500074".equals(code)) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(s.msg);
            } else {
                //需要扫码支付
                if (model.isScanPay()) {
                    // For scan types, s.obj as a string is used as the pay order number for the
                    // first poll, two seconds later.
                    payFilter.postDelayed(() -> checkScanPayResult(s.obj.toString()), 2000);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    onSettleSuccess();
                }
            }
        });
    }

    /**
     * Shared end point for a direct settlement and for a polled scan payment that reports success.
     */
    private void onSettleSuccess() {
        AppInfoUtils.toast(I18nUtils.getString(R.string.jie_suan_cheng_gong));
        EventBusHelp.post(new BaseMessage(MessageType.WHOLES_SALE_ORDER_UPDATE));
        dismiss();
    }

    private void checkScanPayResult(String payOrderNo) {
        // Each in-progress reply shows its message and schedules another poll two seconds later
        // through payFilter, with no attempt limit in this method. Every other reply hides the
        // loading dialog and ends polling.
        DataManager.getInstance().queryWholesalePayOrder(payOrderNo, status -> {
            String code = status.rspJSONObject.optString("resultCode");
            //表示扫码中
            if ("500074".equals(code)) {
                AppInfoUtils.toast(status.msg);
                payFilter.postDelayed(() -> checkScanPayResult(payOrderNo), 2000);
                //表示失败
            } else if ("100099".equals(code)) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(status.msg);
                //表示成功
            } else if ("000000".equals(code)) {
                ActivityManager.getInstance().dismissDialog();
                onSettleSuccess();
            } else {
                // Any unlisted code is handled like the failure case: the loading dialog is
                // hidden, the message shown and the settle dialog left open.
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(status.msg);
            }
        });
    }
}
