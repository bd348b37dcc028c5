/*
 * Sets up pre-printing for a cart order that has not been placed yet. Three checkboxes choose
 * back-ticket, customer-ticket and label printing. Each box's state is saved to SharedPreferences
 * when it is clicked and restored in initView. Confirm passes the three flags to
 * lightPrintTempOrder, which sends the matching jobs to PrintManager, tells the listener and
 * closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

public class CartPrePrintDialog extends BaseDialogFragment implements View.OnClickListener {


    CheckBox printBackRb;
    CheckBox printCustomRb;
    CheckBox printLabelRb;
    OnCartPrePrintListener onCartPrePrintListener;
    /**
     * The order that is printed. It must be non-null when label printing is chosen, because
     * getActionId is called on it.
     */
    OrderModel tempOrderModel;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public CartPrePrintDialog() {
    }

    public CartPrePrintDialog(OrderModel tempOrderModel, OnCartPrePrintListener onCartPrePrintListener) {
        this.tempOrderModel = tempOrderModel;
        this.onCartPrePrintListener = onCartPrePrintListener;
        isCanKeyBoard = false;
    }

    /**
     * Uses click listeners rather than checked-change listeners, so the setChecked calls in
     * initView do not write back to preferences. By the time onClick runs, the box has already
     * toggled, so isChecked is the new state.
     */
    private View.OnClickListener onCheckedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.printBackRb:
                    SharedPreferencesUtil.put("printBackRb", printBackRb.isChecked());
                    break;

                case R.id.printCustomRb:
                    SharedPreferencesUtil.put("printCustomRb", printCustomRb.isChecked());
                    break;
                case R.id.printLabelRb:
                    SharedPreferencesUtil.put("printLabelRb", printLabelRb.isChecked());
                    break;
            }
        }
    };

    @Override
    protected int contentViewId() {
        return R.layout.dialog_cart_pre_print_layout;
    }

    @Override
    protected void initView() {
        printCustomRb = (CheckBox) findViewById(R.id.printCustomRb);
        printBackRb = (CheckBox) findViewById(R.id.printBackRb);
        printLabelRb = (CheckBox) findViewById(R.id.printLabelRb);
        printCustomRb.setOnClickListener(onCheckedClickListener);
        printBackRb.setOnClickListener(onCheckedClickListener);
        printLabelRb.setOnClickListener(onCheckedClickListener);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        // When nothing has been saved yet, the customer and back tickets default to on and the
        // label defaults to off.
        printCustomRb.setChecked(SharedPreferencesUtil.get("printCustomRb", true));
        printBackRb.setChecked(SharedPreferencesUtil.get("printBackRb", true));
        printLabelRb.setChecked(SharedPreferencesUtil.get("printLabelRb", false));
    }


    @Override
    public void onClick(View v) {
        // Drops rapid repeat clicks so one confirm cannot send the print jobs twice.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                lightPrintTempOrder(printBackRb.isChecked(), printCustomRb.isChecked(), printLabelRb.isChecked());
                break;
        }
    }


    /**
     * 暂存订单打印小票和标签,未发起请求的订单打印小票样式和标签打印
     */
    public void lightPrintTempOrder(boolean isPrintBackTicket, boolean isPrintCustomerTicket, boolean isPrintLabelTicket) {
        // With all three flags false, only a toast is shown; the dialog stays open and the
        // listener is not called.
        if (!isPrintLabelTicket && !isPrintBackTicket && !isPrintCustomerTicket) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_xuan_zhong_da_yin_lei_xing_dwu_xu_song_dan));
            return;
        }

        // Back and customer tickets go out in one printLightOrder call, each controlled by its own
        // flag.
        if (isPrintBackTicket || isPrintCustomerTicket) {
            XLog.d(TAG + " 未下单商品预打印后厨/客单 orderModel=" + tempOrderModel
                    + " isPrintBackTicket=" + isPrintBackTicket + " isPrintCustomerTicket=" + isPrintCustomerTicket);
            PrintManager.getInstance().printLightOrder(tempOrderModel, isPrintBackTicket, isPrintCustomerTicket);
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_hou_chu_he_ke_dan_da_yin));
        }

        if (isPrintLabelTicket) {
            // Looks up the stored print-state record for this order's action id with the argument
            // 2. If a record exists, its state is set to "0" and saved before prePrintLabel runs.
            PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(tempOrderModel.getActionId(), 2);
            if (printStateModel != null) {
                printStateModel.setState("0");
                SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);
            }
            XLog.d(TAG + " 未下单商品预打印标签 orderModel=" + tempOrderModel);
            PrintManager.getInstance().prePrintLabel(tempOrderModel);
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_biao_qian_da_yin));
        }

        // The listener gets the same three flags after the jobs are sent, and the dialog is then
        // dismissed.
        if (onCartPrePrintListener != null) {
            onCartPrePrintListener.onCartPrePrint(isPrintBackTicket, isPrintCustomerTicket, isPrintLabelTicket);
        }
        dismiss();
    }


    public interface OnCartPrePrintListener {
        void onCartPrePrint(boolean isPrintBackTicket, boolean isPrintCustomerTicket, boolean isPrintLabelTicket);
    }

}
