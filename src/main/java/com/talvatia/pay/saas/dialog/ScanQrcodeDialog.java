package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Takes the customer's pay code for payAmt: read by the scanner, or typed in. Each code goes to the
 * listener with this dialog, which the caller closes once the payment went through (a failed one
 * leaves it open for another code). The amount can be lowered here (part payment); the listener
 * hears it in changePayAmt.
 */
public class ScanQrcodeDialog extends BaseDialog implements View.OnClickListener {
    /**
     * The same code read again within this time (ms) is the scanner repeating, not a new code.
     */
    static final long REPEAT_WINDOW = 2000;

    private final String title;
    private final ScanQrcodeListener listener;
    private final long maxPayAmt;
    private long payAmt;
    private TextView amtTv;
    private String lastCode;
    private long lastCodeTime;

    public ScanQrcodeDialog(Activity activity, long payAmt, String title, ScanQrcodeListener listener) {
        super(activity);
        this.payAmt = payAmt;
        this.maxPayAmt = payAmt;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_qrcode);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialogTitleTv)).setText(TextUtils.isEmpty(title) ? I18nUtils.getString(R.string.sao_ma_zhi_fu) : title);
        ((TextView) findViewById(R.id.msgTv)).setText(I18nUtils.getString(R.string.qing_sao_miao_gu_ke_fu_kuan_ma));
        amtTv = findViewById(R.id.amtTv);
        TextView amtChangeTv = findViewById(R.id.amtChangeTv);
        amtChangeTv.setText(I18nUtils.getString(R.string.xiu_gai_zhi_fu_jin_e));
        amtChangeTv.setOnClickListener(this);
        TextView inputBtn = findViewById(R.id.inputBtn);
        inputBtn.setText(I18nUtils.getString(R.string.shou_dong_shu_ru_fu_kuan_ma));
        inputBtn.setOnClickListener(this);
        // the code is read by the scanner or typed: no code of our own is shown to be scanned
        for (int id : new int[]{R.id.scanBtn, R.id.refreshPayCodeBtn, R.id.qrCodeView, R.id.qrCodeIv, R.id.payTypeLayout,
                R.id.payTypeRadioGroup, R.id.payImageLayout, R.id.orderNoTv, R.id.infoFLow}) {
            View view = findViewById(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        updateAmt();
        setOnDismissListener(d -> {
            InputScannerManager.getInstance().resetScanListener();
            if (listener != null) {
                listener.onScanDialogDismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        InputScannerManager.getInstance().setOnScannerListener(new OnScannerListener() {
            @Override
            public void onScannerResult(String data) {
                onScanCode(data);
            }
        });
    }

    private void updateAmt() {
        amtTv.setText(StringHelp.formatSymbolMoneyFen(payAmt));
    }

    public long getPayAmt() {
        return payAmt;
    }

    /**
     * A code read or typed: blank ones and the scanner's repeat of the last code are dropped.
     */
    void onScanCode(String code) {
        String scanCode = code == null ? "" : code.trim();
        if (TextUtils.isEmpty(scanCode)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (scanCode.equals(lastCode) && now - lastCodeTime < REPEAT_WINDOW) {
            return;
        }
        lastCode = scanCode;
        lastCodeTime = now;
        XLog.d("ScanQrcodeDialog scan code, payAmt=" + payAmt);
        if (listener != null) {
            listener.callback(scanCode, this);
        }
    }

    /**
     * A new amount to pay: above 0 and not above what was asked; null when the text is not one.
     */
    static Long checkPayAmt(String text, long maxPayAmt) {
        long amt = AmtHelps.strToAmt(text).longValue();
        if (amt <= 0 || amt > maxPayAmt) {
            return null;
        }
        return amt;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.inputBtn) {
            KeyboardConfig config = new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.LONG).setMaxLength(32);
            new InputNumDialog(I18nUtils.getString(R.string.shou_dong_shu_ru_fu_kuan_ma), config, "", new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String value) {
                    onScanCode(value);
                }
            }).show();
        } else if (id == R.id.amtChangeTv) {
            KeyboardConfig config = new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT)
                    .setMaxValue(StringHelp.formatInputAmt(maxPayAmt));
            new InputNumDialog(I18nUtils.getString(R.string.xiu_gai_zhi_fu_jin_e), config, StringHelp.formatInputAmt(payAmt), new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String value) {
                    Long amt = checkPayAmt(value, maxPayAmt);
                    if (amt == null) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_de_jin_e_bu_zheng_que_i));
                        return;
                    }
                    payAmt = amt;
                    updateAmt();
                    if (listener != null) {
                        listener.changePayAmt(payAmt);
                    }
                }
            }).show();
        }
    }

    /**
     * What the customer's code is for. callback gets each code; the others tell of changes made
     * while the dialog is open.
     */
    public interface ScanQrcodeListener {
        void callback(String scanCode, ScanQrcodeDialog dialog);

        default void onTipChanged() {
        }

        default void changePayAmt(long newPayAmt) {
        }

        default void recalculateOrder() {
        }

        default void onScanDialogDismiss() {
        }
    }
}
