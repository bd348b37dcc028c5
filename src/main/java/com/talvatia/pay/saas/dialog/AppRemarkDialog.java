/*
 * A dialog fragment for entering a remark, optionally with ticket-printing checkboxes, which
 * returns its result as an AppRemarkBean. setType must be called before showing: it supplies the
 * remark type, the preselected remark and the listener. setPrintType chooses which checkboxes
 * appear. The RemarkLayout collects the text, and confirm validates it, reports it and closes the
 * dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.RemarkLayout;

/**
 * 备注输入弹窗
 */
public class AppRemarkDialog extends BaseDialogFragment implements View.OnClickListener {

    private String type = "";

    private String selectRemark;

    private TextView titleTv;
    private RemarkLayout remarkLayout;
    CheckBox printBackRb;
    CheckBox printCustomRb;
    CheckBox callProductRb;
    View checkLayout;


    /**
     * Print modes. Only PRINT_BACK_CUSTOM and BACK_TICKET_NOTIFY change the layout; the other
     * values leave every checkbox hidden.
     */
    public final static int PRINT_NONE = 0;
    //打印后台小票
    public final static int PRINT_BACK = 1;
    public final static int PRINT_BACK_CUSTOM = 2;
    public final static int PRINT_TICKET = 3;
    public final static int BACK_TICKET_NOTIFY = 4;
    int printType;

    /**
     * Stores the values that initView reads, so it has to run before the dialog's view is created.
     */
    public void setType(String type, String selectRemark, OnAppAppRemarkListener listener) {
        this.type = type;
        this.selectRemark = selectRemark;
        this.onConfirmListener = listener;
        isFullWindow=true;
        isCanKeyBoard=false;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_app_remark_layout;
    }


    OnAppAppRemarkListener onConfirmListener;

    @Override
    protected void initView() {
        // Turns a null type into "", so the later equals and isEmpty checks behave the same for
        // both.
        if (type == null) {
            type = "";
        }
        titleTv = (TextView) findViewById(R.id.titleTv);
        remarkLayout = (RemarkLayout) findViewById(R.id.remarkLayout);
        printBackRb = (CheckBox) findViewById(R.id.printBackRb);
        printCustomRb = (CheckBox) findViewById(R.id.printCustomRb);
        callProductRb = (CheckBox) findViewById(R.id.callProductRb);
        checkLayout = findViewById(R.id.checkLayout);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        remarkLayout.setTitleTv(titleTv);
        remarkLayout.initData(type, selectRemark);
        checkLayout.setVisibility(View.GONE);
        printBackRb.setVisibility(View.GONE);
        printCustomRb.setVisibility(View.GONE);
        callProductRb.setVisibility(View.GONE);

        // Type "12" overrides whatever print type was set, forcing the notify checkbox to appear.
        if ("12".equals(type)) {
            printType = BACK_TICKET_NOTIFY;
        }
        switch (printType) {
            case PRINT_BACK_CUSTOM: {
                checkLayout.setVisibility(View.VISIBLE);
                printBackRb.setVisibility(View.VISIBLE);
                printCustomRb.setVisibility(View.VISIBLE);
                // Both checkboxes start from the saved ticket configuration, and changes here are
                // not written back to it.
                printBackRb.setChecked(SSAppConfig.getTicketConfig().isPrintRefundDishBackTicket());
                printCustomRb.setChecked(SSAppConfig.getTicketConfig().isPrintRefundDishCustomerTicket());
            }
            break;
            case BACK_TICKET_NOTIFY: {
                checkLayout.setVisibility(View.VISIBLE);
                callProductRb.setVisibility(View.VISIBLE);
                // Notify mode starts checked, so confirming without touching it reports
                // isCallProduct as true.
                callProductRb.setChecked(true);
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn: {
                dismiss();
            }
            break;
            case R.id.confirmBtn: {
                confirm();
            }
            break;
        }
    }


    private void confirm() {
        String remark = remarkLayout.getSelectRemark();
        // A remark is required unless the type is empty or "01". For example, type "05" with no
        // remark shows the layout's title as a toast, and the dialog stays open.
        if (!TextUtils.isEmpty(type) && !"01".equals(type) && remark.length() == 0) {
            AppInfoUtils.toast(remarkLayout.getTitle());
            return;
        }
        // All three checkboxes are read even when hidden, so a hidden box contributes whatever
        // state it already has.
        AppRemarkBean bean = new AppRemarkBean(remark, printBackRb.isChecked(), printCustomRb.isChecked(), callProductRb.isChecked());
        if (onConfirmListener != null) {
            // The listener runs before dismiss, while the dialog is still showing.
            onConfirmListener.onAppRemarkConfirm(bean);
        }
        dismiss();
    }


    public interface OnAppAppRemarkListener {
        void onAppRemarkConfirm(AppRemarkBean appRemarkBean);

    }

    public static class AppRemarkBean {
        public String remark;
        public boolean isPrintBackTicket;
        public boolean isPrintCustomTicket;
        public boolean isCallProduct;

        /**
         * Leaves all three flags false.
         */
        public AppRemarkBean(String remark) {
            this.remark = remark;
        }

        public AppRemarkBean(String remark, boolean isPrintBackTicket, boolean isPrintCustomTicket, boolean isCallProduct) {
            this.remark = remark;
            this.isPrintBackTicket = isPrintBackTicket;
            this.isPrintCustomTicket = isPrintCustomTicket;
            this.isCallProduct = isCallProduct;
        }
    }
}
