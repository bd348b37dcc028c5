/*
 * Asks how much of an order line to return and why, then passes the count, the chosen reason, a
 * restock flag and a print flag to a listener and closes. The count starts at the line's full
 * quantity and changes only when the shared number keyboard is confirmed. setModel must be called
 * after the dialog is created, because update writes into views found in onCreate.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.TitleTextView;
import com.talvatia.pay.translate.I18nUtils;

public class ReturnProductDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "ReturnProductDialog";
    private OrderProductModel model;
    private ReturnProductListener          returnProductListener;
    RemarkLayout    remarkLayout;
    TitleTextView   countTe;
    TitleTextView   nameTe;
    CheckBox        backStockCb, printBackRb;

    /**
     * Quantity to return, read by confirm. Both update and a keyboard confirm overwrite it.
     */
    double count = 0;

    /**
     * Set by the (Context, int) constructor and by the one-argument constructor that delegates to
     * it; the protected constructor leaves it null.
     */
    Context context;

    public ReturnProductDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ReturnProductDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ReturnProductDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        countTe = findViewById(R.id.countTe);
        remarkLayout = findViewById(R.id.remarkLayout);
        remarkLayout.initData("03", "");
        nameTe = findViewById(R.id.nameTe);
        nameTe.setEnabled(false);
        backStockCb = findViewById(R.id.backStockCb);
        printBackRb = findViewById(R.id.printBackRb);
        // The print box starts from the ticket setting for refund back tickets, and the restock
        // box keeps its layout default.
        printBackRb.setChecked(SSAppConfig.getTicketConfig().isPrintRefundDishBackTicket());
        countTe.setOnClickListener(this);
    }

    /**
     * Starts from the full ordered quantity. For pre-amount items the count field is hidden, and
     * confirm then returns the whole line.
     */
    private void update() {
        countTe.setText(StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())));
        count = model.getGoodsNumber();
        nameTe.setText(model.getGoodsNameMainLanguage());
        countTe.setVisibility(model.isPreAmt()?View.GONE:View.VISIBLE);
    }

    public void setModel(OrderProductModel model) {
        this.model = model;
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:// 退货
                confirm();
                break;
            case R.id.countTe:
                // The keyboard is shared, so its config is reset and set to count input before it
                // is shown, and the first key press clears the field.
                AppViewManager.getInstance().getNumKeyConfig()
                .reset()
                .setInputType(KeyboardConfig.TextInputType.COUNT)
                .setFirstInputClear(true);
                AppViewManager.getInstance().showNumKeyBoard(countTe.getTextView(),countTe, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String content) {
                        // Only a confirmed entry changes count; text typed without confirming is
                        // ignored by confirm.
                        count = StringHelp.formatDoubleCount(content);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * A hidden count field means the whole quantity, whatever count holds. Zero is refused unless
     * the model is isWeighNoConfirm, and a reason must be selected. The listener is optional, but
     * once the checks pass the dialog closes either way.
     */
    private void confirm() {
        count = countTe.getVisibility() == View.GONE ? model.getGoodsNumber() : count;

        if (count == 0 && !model.isWeighNoConfirm()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_returnfood_not0));
            return;
        }

        String remark = remarkLayout.getSelectRemark();
        if (TextUtils.isEmpty(remark)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_select_tui_reason));
            return;
        }

        if (returnProductListener != null) {
            returnProductListener.callBack(count, remark,backStockCb.isChecked(),printBackRb.isChecked());
        }

        dismiss();
    }

    public void setReturnProductListener(ReturnProductListener listener) {
        this.returnProductListener = listener;
    }

    /**
     * count is a double, so fractional quantities pass through unchanged.
     */
    public interface ReturnProductListener {
        public void callBack(double count, String remark, boolean isBackStock, boolean isPrint);
    }


}
