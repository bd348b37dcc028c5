package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The amount keypad of checkout. Its modes:
 * <ul>
 * <li>TYPE_DIS_AMT: the whole-order discount amount (at most what may be discounted);</li>
 * <li>TYPE_DISCOUNT: the whole-order discount rate (0 to 100), typed as the till shows rates: percent paid, or
 * the part taken off where SettingConst.showOffDiscount (10 is 90 paid); handed on as percent paid (quick
 * 0/50/60/80 paid);</li>
 * <li>TYPE_PAY_AMT: what the customer pays instead; handed on as the discount it makes
 * (order amount less the input);</li>
 * <li>TYPE_WIPE_ZERO: the amount wiped off;</li>
 * <li>part payment with a pay type (at most what is left, or the member's usable balance);</li>
 * <li>a refund of a payment (at most what may be refunded);</li>
 * <li>cash received (getFastCashOrderPay): quick notes, and the change shown as it is typed; for
 * a quick cash payment the cash must cover the amount due.</li>
 * </ul>
 * Each mode checks the amount before handing it on (onOrderAmtChange, or onOrderDiscountChange
 * for a rate) and closing; closing without one tells onCancelDialog.
 */
public class InputOrderAmtDialog extends BaseDialogFragment {
    public static final int TYPE_DIS_AMT = 0;
    public static final int TYPE_DISCOUNT = 1;
    public static final int TYPE_PAY_AMT = 2;
    public static final int TYPE_WIPE_ZERO = 6;
    static final int MODE_PAY = 10;
    static final int MODE_REFUND = 11;
    static final int MODE_CASH = 12;
    /**
     * The quick discount rates (percent paid) of discount0Rb, discount50Rb, discount60Rb,
     * discount80Rb.
     */
    static final int[] QUICK_DISCOUNTS = {0, 50, 60, 80};
    /**
     * The notes (fen) the quick cash amounts round up to.
     */
    static final long[] CASH_NOTES = {1000, 2000, 5000, 10000};

    private int type;
    private long canDiscountAmt;
    private long orderPayAmt;
    private String value;
    private long maxAmt;
    private boolean fastPay;
    private PayTypeModel payTypeModel;
    private OrderPayModel orderPayModel;
    private VerityBalanceModel verityBalanceModel;
    private boolean supportOrderDiscountTypeSwitch;
    private CashierInfoModel cashierInfoModel;
    private OnInputOrderAmtListener onInputOrderAmtListener;
    private boolean confirmed;
    private TextView editText;
    private TextView titleTv;
    private TextView msgTv;
    private TextView changeAmtTv;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public InputOrderAmtDialog() {
    }

    /**
     * A whole-order discount, pay amount or wipe-off (type); canDiscountAmt what may be taken
     * off, orderPayAmt the order's amount; value the current one as shown.
     */
    public InputOrderAmtDialog(int type, long canDiscountAmt, long orderPayAmt, String value) {
        this.type = type;
        this.canDiscountAmt = canDiscountAmt;
        this.orderPayAmt = orderPayAmt;
        this.value = value;
        isCanKeyBoard = false;
    }

    /**
     * A part payment with payTypeModel: orderPayAmt is due, at most lastRemain now.
     */
    public InputOrderAmtDialog(PayTypeModel payTypeModel, long orderPayAmt, long lastRemain, VerityBalanceModel verityBalanceModel) {
        this.type = MODE_PAY;
        this.payTypeModel = payTypeModel;
        this.orderPayAmt = orderPayAmt;
        this.maxAmt = lastRemain;
        this.value = StringHelp.formatInputAmt(lastRemain);
        this.verityBalanceModel = verityBalanceModel;
        isCanKeyBoard = false;
    }

    /**
     * A refund of orderPayModel, at most maxPayAmt.
     */
    public InputOrderAmtDialog(OrderPayModel orderPayModel, long maxPayAmt, VerityBalanceModel verityBalanceModel) {
        this.type = MODE_REFUND;
        this.orderPayModel = orderPayModel;
        this.maxAmt = maxPayAmt;
        this.value = StringHelp.formatInputAmt(maxPayAmt);
        this.verityBalanceModel = verityBalanceModel;
        isCanKeyBoard = false;
    }

    /**
     * Cash received for payAmt; fastPay: a quick cash payment, which the cash must cover.
     */
    public static InputOrderAmtDialog getFastCashOrderPay(long payAmt, boolean fastPay, PayTypeModel payTypeModel) {
        InputOrderAmtDialog dialog = new InputOrderAmtDialog(MODE_CASH, 0, payAmt, StringHelp.formatInputAmt(payAmt));
        dialog.fastPay = fastPay;
        dialog.payTypeModel = payTypeModel;
        return dialog;
    }

    public void setSupportOrderDiscountTypeSwitch(boolean supportOrderDiscountTypeSwitch) {
        this.supportOrderDiscountTypeSwitch = supportOrderDiscountTypeSwitch;
    }

    /**
     * The cashier who allows the discount (another than the one logged in).
     */
    public void setCashierInfoModel(CashierInfoModel cashierInfoModel) {
        this.cashierInfoModel = cashierInfoModel;
    }

    /**
     * A lower cap of a part payment (e.g. the member's balance).
     */
    public void setPayAmtLimit(long payAmtLimit) {
        this.maxAmt = Math.min(maxAmt, payAmtLimit);
        this.value = StringHelp.formatInputAmt(maxAmt);
    }

    public void setOnInputOrderAmtListener(OnInputOrderAmtListener onInputOrderAmtListener) {
        this.onInputOrderAmtListener = onInputOrderAmtListener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_order_amt_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        msgTv = findViewById(R.id.msgTv);
        editText = findViewById(R.id.editText);
        changeAmtTv = findViewById(R.id.changeAmtTv);
        TextView cashierTv = findViewById(R.id.cashierTv);
        if (cashierInfoModel != null && !TextUtils.isEmpty(cashierInfoModel.getCashierName())) {
            cashierTv.setText(I18nUtils.getString(R.string.shou_quan_b) + cashierInfoModel.getCashierName());
        } else {
            cashierTv.setVisibility(View.GONE);
        }
        // tips are set on the checkout panel; no custom discount list here
        for (int id : new int[]{R.id.tipTitleLy, R.id.tipAmtColLy, R.id.tipOrderPayLy, R.id.customDiscountLy}) {
            findViewById(id).setVisibility(View.GONE);
        }
        RadioGroup typeRg = findViewById(R.id.orderDiscountTypeRg);
        if (supportOrderDiscountTypeSwitch && (type == TYPE_DIS_AMT || type == TYPE_DISCOUNT)) {
            typeRg.setVisibility(View.VISIBLE);
            ((RadioButton) findViewById(R.id.orderDisAmtRb)).setText(I18nUtils.getString(R.string.you_hui_jin_e));
            ((RadioButton) findViewById(R.id.orderDiscountRb)).setText(I18nUtils.getString(R.string.zheng_dan_zhe_kou));
            typeRg.check(type == TYPE_DISCOUNT ? R.id.orderDiscountRb : R.id.orderDisAmtRb);
            typeRg.setOnCheckedChangeListener((group, checkedId) -> {
                type = checkedId == R.id.orderDiscountRb ? TYPE_DISCOUNT : TYPE_DIS_AMT;
                value = "";
                setupMode();
            });
        } else {
            typeRg.setVisibility(View.GONE);
        }
        int[] discountIds = {R.id.discount0Rb, R.id.discount50Rb, R.id.discount60Rb, R.id.discount80Rb};
        for (int i = 0; i < discountIds.length; i++) {
            final int discount = QUICK_DISCOUNTS[i];
            RadioButton button = findViewById(discountIds[i]);
            button.setText(discount == 0 ? I18nUtils.getString(R.string.mian_dan) : StringHelp.formatPriceDiscount(discount));
            button.setOnClickListener(v -> confirm(String.valueOf(SettingConst.showOffDiscount ? 100 - discount : discount)));
        }
        ViewGroup bottomLayout = findViewById(R.id.bottomLayout);
        Button cancelBtn = new Button(requireContext());
        cancelBtn.setText(I18nUtils.getString(R.string.cancel));
        cancelBtn.setOnClickListener(v -> dismiss());
        bottomLayout.addView(cancelBtn);
        setupMode();
    }

    private void setupMode() {
        KeyboardConfig config = new KeyboardConfig().setShowConfirm(true).setFirstInputClear(!TextUtils.isEmpty(value));
        config.setInputType(type == TYPE_DISCOUNT ? KeyboardConfig.TextInputType.COUNT : KeyboardConfig.TextInputType.AMT);
        boolean cash = type == MODE_CASH;
        findViewById(R.id.discountRowLy).setVisibility(type == TYPE_DISCOUNT ? View.VISIBLE : View.GONE);
        findViewById(R.id.fastAmtRg).setVisibility(cash ? View.VISIBLE : View.GONE);
        findViewById(R.id.cashLayout).setVisibility(cash ? View.VISIBLE : View.GONE);
        findViewById(R.id.changeAmtTitleLy).setVisibility(cash ? View.VISIBLE : View.GONE);
        findViewById(R.id.changeAmtColLy).setVisibility(cash ? View.VISIBLE : View.GONE);
        String msg = "";
        switch (type) {
            case TYPE_DIS_AMT:
                titleTv.setText(I18nUtils.getString(R.string.zheng_dan_you_hui));
                msg = I18nUtils.getString(R.string.jin_e_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(canDiscountAmt);
                break;
            case TYPE_DISCOUNT:
                titleTv.setText(I18nUtils.getString(R.string.zheng_dan_zhe_kou));
                msg = I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu);
                config.setMaxValue("100");
                break;
            case TYPE_PAY_AMT:
                titleTv.setText(I18nUtils.getString(R.string.shi_shou_jin_e));
                msg = I18nUtils.getString(R.string.ying_shou_b) + StringHelp.formatSymbolMoneyFen(orderPayAmt);
                break;
            case TYPE_WIPE_ZERO:
                titleTv.setText(I18nUtils.getString(R.string.mo_ling_jin_e_1));
                msg = I18nUtils.getString(R.string.jin_e_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(canDiscountAmt);
                break;
            case MODE_PAY:
                titleTv.setText(payTypeModel == null ? I18nUtils.getString(R.string.qing_shu_ru_shou_kuan_jin_e) : payTypeModel.getPayName());
                msg = I18nUtils.getString(R.string.jin_e_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(maxAmt);
                break;
            case MODE_REFUND:
                titleTv.setText(I18nUtils.getString(R.string.tui_kuan_jin_e) + (orderPayModel == null || orderPayModel.getPayName() == null ? "" : " " + orderPayModel.getPayName()));
                msg = I18nUtils.getString(R.string.jin_e_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(maxAmt);
                break;
            case MODE_CASH:
                titleTv.setText(payTypeModel == null ? I18nUtils.getString(R.string.xian_jin_shou_kuan_b) : payTypeModel.getPayName());
                ((TextView) findViewById(R.id.cashAmtTv)).setText(I18nUtils.getString(R.string.ying_shou_b) + StringHelp.formatSymbolMoneyFen(orderPayAmt));
                setupCashNotes();
                break;
            default:
                break;
        }
        if (verityBalanceModel != null && !TextUtils.isEmpty(verityBalanceModel.getNoticeMsg())) {
            msg = verityBalanceModel.getNoticeMsg();
        }
        msgTv.setText(msg);
        editText.setText(value == null ? "" : numberText(value));
        numKeyboardView.setConfig(config);
        numKeyboardView.initView();
        numKeyboardView.setListenerTextView(editText, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView textView, String text) {
                updateChange(text);
            }

            @Override
            public void onKeyboardConfirm(String text) {
                confirm(text);
            }
        });
        updateChange(editText.getText().toString());
    }

    private void setupCashNotes() {
        List<Long> notes = cashSuggestions(orderPayAmt);
        int[] ids = {R.id.fast10Rb, R.id.fast20Rb, R.id.fast50Rb, R.id.fast100Rb};
        for (int i = 0; i < ids.length; i++) {
            RadioButton button = findViewById(ids[i]);
            if (i < notes.size()) {
                final long note = notes.get(i);
                button.setVisibility(View.VISIBLE);
                button.setText(StringHelp.formatSymbolMoneyFen(note));
                button.setOnClickListener(v -> confirm(StringHelp.formatInputAmt(note)));
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    private void updateChange(String text) {
        if (type != MODE_CASH) {
            return;
        }
        changeAmtTv.setText(StringHelp.formatSymbolMoneyFen(changeAmt(AmtHelps.strToAmt(text).longValue(), orderPayAmt)));
    }

    /**
     * The number in a shown value ("¥12.50" gives "12.50", "85%" gives "85").
     */
    static String numberText(String shown) {
        StringBuilder builder = new StringBuilder();
        for (char c : shown.toCharArray()) {
            if ((c >= '0' && c <= '9') || c == '.') {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * The cash amounts offered for payAmt: payAmt rounded up to each note, each once (86.50 gives
     * 90, 100).
     */
    static List<Long> cashSuggestions(long payAmt) {
        List<Long> list = new ArrayList<>();
        if (payAmt <= 0) {
            return list;
        }
        for (long note : CASH_NOTES) {
            long amt = (payAmt + note - 1) / note * note;
            if (amt > payAmt && !list.contains(amt)) {
                list.add(amt);
            }
        }
        return list;
    }

    static long changeAmt(long received, long payAmt) {
        return Math.max(0, received - payAmt);
    }

    /**
     * What a pay-amount input hands on: the discount it makes (order amount less the input); any
     * other type's amount as it is.
     */
    static long resultAmt(int type, long input, long orderPayAmt) {
        return type == TYPE_PAY_AMT ? orderPayAmt - input : input;
    }

    /**
     * What is wrong with an amount input (the message), null when it may be used. max is the cap of
     * a part payment or refund.
     */
    static String checkAmt(int type, long input, long canDiscountAmt, long orderPayAmt, long max, boolean fastPay) {
        switch (type) {
            case TYPE_DIS_AMT:
            case TYPE_WIPE_ZERO:
                if (input <= 0) {
                    return I18nUtils.getString(R.string.jin_e_bi_xu_da_yu_ling);
                }
                return input > canDiscountAmt ? I18nUtils.getString(R.string.jin_e_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(canDiscountAmt) : null;
            case TYPE_PAY_AMT:
                if (input < 0 || input > orderPayAmt || orderPayAmt - input > canDiscountAmt) {
                    return I18nUtils.getString(R.string.shu_ru_de_jin_e_bu_zheng_que_i);
                }
                return null;
            case MODE_PAY:
            case MODE_REFUND:
                if (input <= 0) {
                    return I18nUtils.getString(R.string.jin_e_bi_xu_da_yu_ling);
                }
                return input > max ? I18nUtils.getString(R.string.jin_e_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(max) : null;
            case MODE_CASH:
                // an order the coupons cover asks no cash (OrderPayView: a zero order is paid in zero cash)
                if (input <= 0 && orderPayAmt > 0) {
                    return I18nUtils.getString(R.string.jin_e_bi_xu_da_yu_ling);
                }
                return fastPay && input < orderPayAmt ? I18nUtils.getString(R.string.shou_kuan_jin_e_bu_zu) : null;
            default:
                return null;
        }
    }

    /**
     * A typed discount rate from 0 to 100; null when the text is not one.
     */
    static Double checkDiscount(String text) {
        if (TextUtils.isEmpty(text) || !text.trim().matches("\\d+(\\.\\d+)?")) {
            return null;
        }
        BigDecimal rate = new BigDecimal(text.trim());
        if (rate.compareTo(BigDecimal.ZERO) < 0 || rate.compareTo(BigDecimal.valueOf(100)) > 0) {
            return null;
        }
        return rate.doubleValue();
    }

    private void confirm(String text) {
        if (type == TYPE_DISCOUNT) {
            Double rate = checkDiscount(text);
            if (rate == null) {
                toast(I18nUtils.getString(R.string.zhe_kou_lu_bu_zheng_que));
                return;
            }
            confirmed = true;
            dismiss();
            if (onInputOrderAmtListener != null) {
                onInputOrderAmtListener.onOrderDiscountChange(type, SettingConst.showOffDiscount ? 100 - rate : rate, text);
            }
            return;
        }
        long input = AmtHelps.strToAmt(text).longValue();
        String error = checkAmt(type, input, canDiscountAmt, orderPayAmt, maxAmt, fastPay);
        if (error != null) {
            toast(error);
            return;
        }
        confirmed = true;
        dismiss();
        if (onInputOrderAmtListener != null) {
            int inputType = type >= MODE_PAY ? 0 : type;
            String inputText = payTypeModel != null ? payTypeModel.getPayName() : text;
            onInputOrderAmtListener.onOrderAmtChange(inputType, resultAmt(type, input, orderPayAmt), inputText);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!confirmed && onInputOrderAmtListener != null) {
            onInputOrderAmtListener.onCancelDialog();
        }
    }

    /**
     * What was entered. inputType is the whole-order mode (TYPE_*), 0 for payments and refunds.
     */
    public abstract static class OnInputOrderAmtListener {
        /**
         * An amount (fen): the discount, wipe-off, payment, refund or cash received.
         */
        public abstract void onOrderAmtChange(int inputType, long inputAmt, String inputText);

        /**
         * A whole-order discount rate (percent paid).
         */
        public void onOrderDiscountChange(int inputType, double inputDiscount, String inputText) {
        }

        /**
         * The tip was changed while the dialog was open.
         */
        public void onTipChanged() {
        }

        /**
         * The order needs pricing again.
         */
        public void recalculateOrder() {
        }

        /**
         * Closed without an amount.
         */
        public void onCancelDialog() {
        }
    }
}
