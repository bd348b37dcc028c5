/*
 * Collects one cashier proxy-receipt registration and submits it. Two radio groups act as a single
 * choice of receipt type. Each choice updates selectedType and shows only that type's extra
 * inputs. Confirming validates the input in a fixed order, builds a CashierProxyReceiptModel and
 * sends it through DataManager.addProxyReceipt. Only a successful reply triggers the optional
 * print, the optional cash-box opening, the submit listener and closing the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst.ProxyReceiptType;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.model.CashierProxyReceiptModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * @Description 收银端新增代收登记弹窗
 * <p>
 * 逻辑：
 * - 按类型调整UI展示（打赏登记需填艺人ID，快递费需填快递员姓名和单号）
 * - 必填：代收类型、金额，以及当前类型对应的附加信息
 * - 确认：构造CashierProxyReceiptModel提交，成功后按选项打印、开钱箱并回调
 */
public class AddCashierProxyReceiptDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The type buttons are split across these two groups, and each group clears the other so that
     * at most one button is checked overall.
     */
    private RadioGroup receiptTypeRg;
    private RadioGroup receiptTypeRg2;
    private RadioButton typeRb01, typeRb02, typeRb03, typeRb04, typeRb05;
    private TextView typeDescTv;
    private TextView amtTv;
    private CheckBox countCashDrawerCb;
    private CheckBox printCb;
    private EditText artistIdEt;
    private View artistIdLy;
    private EditText courierNameEt;
    private EditText trackingNoEt;
    private View courierLy;
    private EditText remarkEt;

    /**
     * Stays null until a button is checked; doConfirm refuses to submit while it is null.
     */
    private ProxyReceiptType selectedType = null;
    /**
     * Re-entry guard: it is true only while one group's listener is clearing the other group, so
     * that group's listener ignores the change.
     */
    private boolean isUpdatingRadio = false;

    private OnSubmitListener onSubmitListener;

    public interface OnSubmitListener {
        void onSubmitSuccess(CashierProxyReceiptModel receiptModel);
    }

    public AddCashierProxyReceiptDialog() {
        isCanKeyBoard = true;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_add_proxy_receipt_layout;
    }

    @Override
    protected void initView() {
        findViewById(R.id.contentView);

        receiptTypeRg = findViewById(R.id.receiptTypeRg);
        receiptTypeRg2 = findViewById(R.id.receiptTypeRg2);
        typeRb01 = findViewById(R.id.typeRb01);
        typeRb02 = findViewById(R.id.typeRb02);
        typeRb03 = findViewById(R.id.typeRb03);
        typeRb04 = findViewById(R.id.typeRb04);
        typeRb05 = findViewById(R.id.typeRb05);

        // Labels the buttons by enum declaration order, stopping at whichever array is shorter.
        // The labels match getTypeFromCheckedId only while the enum order is TIP_REGISTER,
        // DELIVERY_FEE, PUBLIC_TIPS, PROXY_CUSTODY, OTHER.
        ProxyReceiptType[] types = ProxyReceiptType.values();
        RadioButton[] rbs = {typeRb01, typeRb02, typeRb03, typeRb04, typeRb05};
        for (int i = 0; i < types.length && i < rbs.length; i++) {
            rbs[i].setText(types[i].getName());
        }

        artistIdLy = findViewById(R.id.artistIdLy);
        artistIdEt = findViewById(R.id.artistIdEt);
        courierLy = findViewById(R.id.courierLy);
        courierNameEt = findViewById(R.id.courierNameEt);
        trackingNoEt = findViewById(R.id.trackingNoEt);
        typeDescTv = findViewById(R.id.typeDescTv);
        amtTv = findViewById(R.id.amtTv);
        countCashDrawerCb = findViewById(R.id.countCashDrawerCb);
        printCb = findViewById(R.id.printCb);
        remarkEt = findViewById(R.id.remarkEt);

        setupRadioGroups();

        amtTv.setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }

    private void setupRadioGroups() {
        receiptTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            // -1 is what a group reports after clearCheck, so a cleared group never resets
            // selectedType.
            if (isUpdatingRadio || checkedId == -1) return;
            isUpdatingRadio = true;
            // Example: when a button in the second group is checked while one in this group is
            // set, this clearCheck runs with the guard raised, so this listener returns early.
            receiptTypeRg2.clearCheck();
            isUpdatingRadio = false;
            // Set after the other group is cleared, so the latest tap is the selection that is
            // kept.
            selectedType = getTypeFromCheckedId(checkedId);
            updateTypeUi();
        });
        receiptTypeRg2.setOnCheckedChangeListener((group, checkedId) -> {
            if (isUpdatingRadio || checkedId == -1) return;
            isUpdatingRadio = true;
            receiptTypeRg.clearCheck();
            isUpdatingRadio = false;
            selectedType = getTypeFromCheckedId(checkedId);
            updateTypeUi();
        });
    }

    /**
     * Any id outside the five buttons gives null, and updateTypeUi then hides every type-specific
     * view.
     */
    private ProxyReceiptType getTypeFromCheckedId(int id) {
        if (id == R.id.typeRb01) return ProxyReceiptType.TIP_REGISTER;
        if (id == R.id.typeRb02) return ProxyReceiptType.DELIVERY_FEE;
        if (id == R.id.typeRb03) return ProxyReceiptType.PUBLIC_TIPS;
        if (id == R.id.typeRb04) return ProxyReceiptType.PROXY_CUSTODY;
        if (id == R.id.typeRb05) return ProxyReceiptType.OTHER;
        return null;
    }

    /**
     * The description shows only when the type has non-empty text. The artist row shows only for
     * TIP_REGISTER and the courier row only for DELIVERY_FEE; every other type hides both rows.
     */
    private void updateTypeUi() {
        if (selectedType == null) {
            artistIdLy.setVisibility(View.GONE);
            courierLy.setVisibility(View.GONE);
            typeDescTv.setVisibility(View.GONE);
            return;
        }
        String desc = selectedType.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            typeDescTv.setText(desc);
            typeDescTv.setVisibility(View.VISIBLE);
        } else {
            typeDescTv.setVisibility(View.GONE);
        }

        artistIdLy.setVisibility(selectedType == ProxyReceiptType.TIP_REGISTER ? View.VISIBLE : View.GONE);
        courierLy.setVisibility(selectedType == ProxyReceiptType.DELIVERY_FEE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) return;
        if (v.getId() == R.id.amtTv) {
            // The shared keyboard config is reset before the amount input type is set, so settings
            // from an earlier keyboard use don't carry over.
            AppViewManager.getInstance().getNumKeyConfig().reset().setInputType(KeyboardConfig.TextInputType.AMT);
            AppViewManager.getInstance().showNumKeyBoard(amtTv, v, new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String value) {
                    super.onKeyboardConfirm(value);
                }
            });
        } else if (v.getId() == R.id.confirmBtn) {
            doConfirm();
        }
    }

    /**
     * The checks run in this order: type, non-empty amount, positive amount, then the fields the
     * type requires. The first failure shows a toast and stops, so only one problem is reported
     * per tap.
     */
    private void doConfirm() {
        if (selectedType == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_dai_shou_lei_xing));
            return;
        }

        String amtStr = amtTv.getText().toString().trim();
        if (TextUtils.isEmpty(amtStr)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_jin_e));
            return;
        }
        long amt = StringHelp.yuanFormatFen(amtStr);
        // Rejects amounts such as 0 or 0.00, which parse to a result that is not above zero.
        if (amt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.jin_e_bi_xu_da_yu_ling));
            return;
        }

        // These fields are read only for the type that shows them, so text left in a hidden field
        // is not set on the model.
        String artistId = selectedType == ProxyReceiptType.TIP_REGISTER ? artistIdEt.getText().toString().trim() : "";
        String courierName = selectedType == ProxyReceiptType.DELIVERY_FEE ? courierNameEt.getText().toString().trim() : "";
        String trackingNo = selectedType == ProxyReceiptType.DELIVERY_FEE ? trackingNoEt.getText().toString().trim() : "";

        // For a tip registration the artist ID must be non-blank after trimming.
        if (selectedType == ProxyReceiptType.TIP_REGISTER && TextUtils.isEmpty(artistId)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yi_ren_id));
            return;
        }
        // The courier name is checked before the tracking number, so when both are empty only the
        // name prompt appears.
        if (selectedType == ProxyReceiptType.DELIVERY_FEE) {
            if (TextUtils.isEmpty(courierName)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_kuai_di_yuan_xing_ming));
                return;
            }
            if (TextUtils.isEmpty(trackingNo)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_kuai_di_dan_hao));
                return;
            }
        }

        CashierProxyReceiptModel model = new CashierProxyReceiptModel();
        // The server receives the type's id, not the enum constant.
        model.setReceiptType(selectedType.getId());
        model.setAmt(amt);
        boolean doOpenDrawer = countCashDrawerCb.isChecked();
        // The drawer choice is sent as the string "1" or "0".
        model.setIsCountCashDrawer(doOpenDrawer ? "1" : "0");
        // For types that don't use these fields, the model gets empty strings rather than null.
        model.setArtistId(artistId);
        model.setCourierName(courierName);
        model.setTrackingNo(trackingNo);
        model.setRemark(remarkEt.getText().toString().trim());

        // The print and cash-drawer choices are fixed at submit time.
        boolean doPrint = printCb.isChecked();
        // The request runs asynchronously, and the dialog stays open until the callback decides
        // the outcome.
        DataManager.getInstance().addProxyReceipt(model, new OnDataListener<CashierProxyReceiptModel>() {
            @Override
            public void callBack(HttpStatus<CashierProxyReceiptModel> status) {
                if (status.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xin_zeng_cheng_gong));
                    // Printing needs the record returned by the server, so a success with no
                    // object skips the print but still runs the steps that follow.
                    if (doPrint && status.obj != null) {
                        PrintManager.getInstance().printProxyReceipt(status.obj);
                    }
                    if (doOpenDrawer) {
                        AppWorkManager.getInstance().openCashBox();
                    }
                    if (onSubmitListener != null) {
                        // The listener receives status.obj as returned, and only the print step
                        // checks it for null.
                        onSubmitListener.onSubmitSuccess(status.obj);
                    }
                    // The dialog closes only on success; on failure it stays open with its input
                    // kept so the user can retry.
                    dismiss();
                } else {
                    // Shows the server's message when it has one, and a generic failure text
                    // otherwise.
                    AppInfoUtils.toast(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.xin_zeng_shi_bai_dqing_zhong_shi) : status.msg);
                }
            }
        });
    }

    /**
     * The listener is read when the reply arrives, so it must be set by then to be called.
     */
    public void setOnSubmitListener(OnSubmitListener l) {
        this.onSubmitListener = l;
    }
}
