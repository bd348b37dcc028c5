/*
 * A dialog that collects an invoice amount and the cashier, checker and drawer names, then issues
 * the invoice along one of three paths chosen by which model is set. With an OrderModel it only
 * builds OrderInvoiceParams and hands them to the listener. With a RechargeModel it posts a
 * request, prints the returned ticket and notifies the listener. With neither it posts a
 * custom-invoice request and prints. The show listener reads the models, so setOrderModel or
 * setRechargeModel must be called before show(). It also restores saved names and asks the server
 * whether to reveal the charge-invoice-type view.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderInvoiceDialog extends BaseDialog implements View.OnClickListener {
    private final static String TAG = "OrderRefundDialog";
    public final static String INVOICE_RATE = "invoice_rate";
    public final static String INVOICE_FY_SPBM = "invoice_FySpbm";
    /**
     * SharedPreferences keys under which the three names are remembered; they are read on every
     * show but written only by confirmChargeInvoice.
     */
    public final static String INVOICE_CASHIER = "invoice_cashier";
    public final static String INVOICE_CHECKER = "invoice_checker";
    public final static String INVOICE_DRAWER = "invoice_drawer";
    OrderModel orderModel;
    RechargeModel rechargeModel;
    TextView orderNoTv;
    TextView amtTv;
    TextView invoiceAmtEt;

    EditText cashierEt;

    EditText checkerEt;

    EditText drawerEt;

    TextView invoiceTypeTv;
    private View invoiceTypeLl;

    private CustomPopWindow invoinceTypePW;

    /**
     * The same list instance is refilled in place by loadInvoiceTypeData and handed to the popup
     * adapter, so it must not be reassigned.
     */
    private List<InvoinceTypeModel> list = new ArrayList<>();

    private Activity activity;
    private Context mContext;

    /**
     * Layout inflation and view binding happen here, so fields bound in init are null until the
     * dialog is first shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice_layout);
        init();
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException here.
     */
    public OrderInvoiceDialog(Context context) {
        super(context, R.style.fullDialog);
        this.activity = (Activity) context;
        this.mContext = context;
        this.hasInputEdit = true;
    }

    public OrderInvoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderInvoiceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public void setRechargeModel(RechargeModel rechargeModel){
        this.rechargeModel = rechargeModel;
    }

    /**
     * Called by the order path with filled params and by the recharge path with null params; the
     * custom path never calls it.
     */
    private OnInvoiceDialogListener onConfirmListener;


    /**
     * The invoice type shown in invoiceTypeTv; the popup adapter compares every row against its
     * invoiceFySpbm to decide the highlight.
     */
    private InvoinceTypeModel selectType;

    private CheckBox normalCb;
    private TextView noticeTv;
    private TextView invoiceTitleTv;
    private CheckBox noNormalCb;
    private View chargeInvoiceType;


    private void init() {
        orderNoTv = findViewById(R.id.orderNoTv);
        amtTv = findViewById(R.id.amtTv);
        invoiceAmtEt = findViewById(R.id.invoiceAmtEt);

        cashierEt = findViewById(R.id.cashierEt);
        checkerEt = findViewById(R.id.checkerEt);
        drawerEt = findViewById(R.id.drawerEt);
        chargeInvoiceType = findViewById(R.id.chargeInvoiceType);
        invoiceTypeLl = findViewById(R.id.invoiceTypeLl);
        invoiceTypeTv = findViewById(R.id.invoiceTypeTv);
        normalCb = findViewById(R.id.normalCb);
        noticeTv = findViewById(R.id.noticeTv);
        invoiceTitleTv = findViewById(R.id.invoiceTitleTv);
        noNormalCb = findViewById(R.id.noNormalCb);

        // Tapping the amount opens the app's numeric keypad instead of the system keyboard.
        invoiceAmtEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAmtInput();
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        invoiceTypeTv.setOnClickListener(this);

        // Runs each time the dialog appears, so changing a model between shows refreshes the
        // fields.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Requested first on every show. Its callback alone decides whether
                // chargeInvoiceType is visible when the server call succeeds.
                loadChargeInvoiceType();
                if (orderModel != null) {
                    amtTv.setText(I18nUtils.getString(R.string.ding_dan_jin_e_b) + StringHelp.formatSymbolMoneyFen(orderModel.displayPayAmt()));
                    // Prefills the amount with what is left after refunds, e.g. displayPayAmt 5000
                    // minus refundAmt 1200 gives 3800 passed to formatMoneyFen.
                    invoiceAmtEt.setText(StringHelp.formatMoneyFen(orderModel.displayPayAmt() - orderModel.getRefundAmt()));
                    orderNoTv.setVisibility(View.VISIBLE);
                    chargeInvoiceType.setVisibility(View.GONE);
                    orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + orderModel.getOrderNo());
                    KeyboardUtils.hideInput(invoiceAmtEt, getContext());
                } else if(rechargeModel != null){
                    setChargeView();
                }else{
                    invoiceTitleTv.setText(I18nUtils.getString(R.string.zi_ding_yi_kai_piao));
                    noticeTv.setVisibility(View.VISIBLE);
                    amtTv.setText(I18nUtils.getString(R.string.amount));
                    invoiceAmtEt.setText("");
                    orderNoTv.setVisibility(View.GONE);
                }
                // The cashier falls back to the logged-in user's cashier name when nothing is
                // saved; checker and drawer fall back to empty.
                cashierEt.setText(SharedPreferencesUtil.get(INVOICE_CASHIER,LoginCtrl.getInstance().getUserModel().getCashierName()));
                checkerEt.setText(SharedPreferencesUtil.get(INVOICE_CHECKER,""));
                drawerEt.setText(SharedPreferencesUtil.get(INVOICE_DRAWER,""));
            }
        });

        // These two listeners keep the checkboxes mutually exclusive. Unchecking one does not
        // check the other, so both may be unchecked, which confirm treats as the "5" type.
        noNormalCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    normalCb.setChecked(false);
                }
            }
        });

        normalCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    noNormalCb.setChecked(false);
                }
            }
        });
    }

    /**
     * Shows how much of the order is already invoiced and prefills the rest, e.g. orderAmt 10000
     * and invoiceAmt 3000 prefill the formatted 7000. The invoiced line is hidden when invoiceAmt
     * is zero or less.
     */
    private void setOrderInvoiceView(){
        String remainAmt = StringHelp.formatMoneyFen(orderModel.getOrderAmt() - orderModel.getInvoiceAmt());

        if (orderModel.getInvoiceAmt() > 0) {
            orderNoTv.setVisibility(View.VISIBLE);
            orderNoTv.setText(I18nUtils.getString(R.string.yi_kai_piao_jin_e_b) + StringHelp.formatMoneyFen(orderModel.getInvoiceAmt()) + I18nUtils.getString(R.string.dwei_kai_piao_jin_e_b) + remainAmt);
        } else {
            orderNoTv.setVisibility(View.GONE);
        }

        amtTv.setText(I18nUtils.getString(R.string.amount));
        invoiceAmtEt.setText(remainAmt);
    }

    /**
     * Same layout rule as setOrderInvoiceView but driven by the recharge model's invoiceAmount.
     */
    private void setChargeView(){
        String remainAmt = StringHelp.formatMoneyFen(rechargeModel.getOrderAmt() - rechargeModel.getInvoiceAmount());

        if (rechargeModel.getInvoiceAmount() > 0) {
            orderNoTv.setVisibility(View.VISIBLE);
            orderNoTv.setText(I18nUtils.getString(R.string.yi_kai_piao_jin_e_b) + StringHelp.formatMoneyFen(rechargeModel.getInvoiceAmount()) + I18nUtils.getString(R.string.dwei_kai_piao_jin_e_b) + remainAmt);
        } else {
            orderNoTv.setVisibility(View.GONE);
        }

        amtTv.setText(I18nUtils.getString(R.string.amount));
        invoiceAmtEt.setText(remainAmt);
    }

    private void showAmtInput() {
        // The current field text becomes the keypad maximum and 0.01 the minimum. The user can
        // therefore lower the prefilled remainder but not exceed it. reset() clears any limits
        // left by earlier keypad use.
        AppViewManager.getInstance().getNumKeyConfig()
                .reset()
                .setMaxValue(invoiceAmtEt.getText().toString())
                .setMinValue("0.01");
        // The listener override only delegates to the default behaviour and adds no handling of
        // the confirmed value.
        AppViewManager.getInstance().showNumKeyBoard(invoiceAmtEt, invoiceAmtEt, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String money) {
                super.onKeyboardConfirm(money);
            }
        });
    }

    /**
     * Server flag controlling chargeInvoiceType; it starts at "0" and keeps its last value between
     * shows when a response carries no object.
     */
    private String specialFlag = "0";

    private void loadChargeInvoiceType(){
        DataManager.getInstance().getChargeInvoiceType(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if(httpStatus.success){
                    if(httpStatus.obj != null){
                        // A non-JSONObject payload throws a ClassCastException that is caught
                        // here, leaving specialFlag at its previous value.
                        try {
                            JSONObject jo = (JSONObject)httpStatus.obj;
                            specialFlag = jo.optString("specialFlag","0");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Only the exact string "1" reveals the view; any other value, including a
                    // missing field, hides it.
                    if("1".equals(specialFlag)){
                        chargeInvoiceType.setVisibility(View.VISIBLE);
                    }else {
                        chargeInvoiceType.setVisibility(View.GONE);
                    }
                }else{
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Replaces the shared list with the server's types for the current order and preselects the
     * first entry. An empty result or a failed request clears selectType and hides the type row.
     */
    private void loadInvoiceTypeData() {
        DataManager.getInstance().getInvoinceTypeList(orderModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    list.clear();
                    // Unchecked cast: the callback payload is assumed to be a List of
                    // InvoinceTypeModel on success.
                    list.addAll((List<InvoinceTypeModel>) httpStatus.obj);
                    if (list.size() <= 0) {
                        selectType = null;
                        invoiceTypeLl.setVisibility(View.GONE);
                    } else {
                        if (list.size() >= 1) {
                            selectType = list.get(0);
                            invoiceTypeTv.setText(selectType.invoiceTypeName);
                        }
                        invoiceTypeLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    selectType = null;
                    invoiceTypeLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The popup matches the anchor's measured width and gives 40dp per row, capped at four rows.
     * For example, six types give 160dp and the list scrolls. It is not focusable and opens 2px
     * below the anchor.
     */
    private void selectInvoice(final TextView textView, final List<InvoinceTypeModel> list) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_more_list, null);
        handleScreenListView(contentView, textView, list);
        int height = AppInfoUtils.dipToPx(40);
        invoinceTypePW = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setFocusable(false)
                .size(textView.getMeasuredWidth(), height * (list.size() <= 4 ? list.size() : 4))
                .create()
                .showAsDropDown(textView, 0, 2);
        invoinceTypePW.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Binds each type's name, rate and code into a row of the popup's RecyclerView. The row whose
     * code matches selectType is highlighted and shows the check icon.
     */
    private void handleScreenListView(View view, final TextView textView, final List<InvoinceTypeModel> list) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        QuickAdapter<InvoinceTypeModel> adapter = new QuickAdapter<InvoinceTypeModel>(list) {
            @Override
            public void convert(VH holder, final InvoinceTypeModel data, int position) {
                holder.setText(R.id.invoiceTypeNameTv, data.invoiceTypeName);
                holder.setText(R.id.invoiceTypeRateTv, I18nUtils.getString(R.string.dialogs_billing_rate) + data.invoiceRate + "%");
                holder.setText(R.id.invoiceFySpbmTv, I18nUtils.getString(R.string.dialogs_billing_no) + data.invoiceFySpbm);
                final ImageView selectIv = (ImageView) holder.getView(R.id.selectIv);
                // Matching is by invoiceFySpbm rather than object identity, so two types sharing a
                // code would both appear selected.
                if (data.invoiceFySpbm.equals(selectType.invoiceFySpbm)) {
                    selectIv.setVisibility(View.VISIBLE);
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.welcome_bg));
                } else {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
                    selectIv.setVisibility(View.INVISIBLE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing the already-selected code changes nothing; any tap still closes
                        // the popup.
                        if (!TextUtils.equals(data.invoiceFySpbm, selectType.invoiceFySpbm)) {
                            selectType = data;
                            textView.setText(data.invoiceTypeName);
                        }
                        invoinceTypePW.dissmiss();
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_select_invoince_type;
            }
        };
        recyclerView.setAdapter(adapter);
    }


    /**
     * Dispatches cancel, confirm and the type selector.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // Amount and drawer are required and are flagged with their hints as the error.
                // The break keeps the dialog open so the user can correct them. Cashier and
                // checker may be empty.
                if (invoiceAmtEt.getText().length() < 1) {
                    invoiceAmtEt.setError(invoiceAmtEt.getHint());
                    break;
                }
                if(drawerEt.getText().length() < 1){
                    drawerEt.setError(drawerEt.getHint());
                    break;
                }
                KeyboardUtils.hideInput(invoiceAmtEt, getContext());
                // AmtHelps converts the entered text to an amount and longValue drops any
                // fractional part of that result. The same long is then sent on every path.
                long payAmt = AmtHelps.strToAmt(invoiceAmtEt.getText().toString()).longValue();
                if(orderModel != null){
                    XLog.i("发票金额：" + payAmt);
                    OrderInvoiceParams invoiceParams = new OrderInvoiceParams();
                    invoiceParams.invoiceAmt = payAmt;
                    invoiceParams.cashier = cashierEt.getText().toString();
                    invoiceParams.checker = checkerEt.getText().toString();
                    invoiceParams.drawer = drawerEt.getText().toString();
                    // A checked normalCb sends "4"; anything else, including both boxes unchecked,
                    // sends "5".
                    invoiceParams.invoiceType = normalCb.isChecked() ? "4" : "5";
                    if (onConfirmListener != null) {
                        onConfirmListener.onInvoiceConfirm(payAmt, invoiceParams);
                    }
                    // The order path makes no server call here and closes the dialog even when no
                    // listener is set. Any request is left to the listener.
                    dismiss();
                }else if(rechargeModel != null){
                    confirmChargeInvoice(payAmt);
                }else{
                    customInvoice(payAmt);
                }

                break;
            case R.id.invoiceTypeTv:
                // Ignores rapid repeat taps so the popup is not opened twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                selectInvoice(invoiceTypeTv, list);
                break;
        }
    }

    /**
     * Shows the global progress dialog, which the callback dismisses whatever the result. On
     * success it toasts and prints a ticket only when the response text is non-empty, then closes.
     * On failure it toasts the message and stays open for a retry. The listener is not notified on
     * this path.
     */
    private void customInvoice(final long payAmt){
        String invoiceType = normalCb.isChecked() ? "4" : "5";
        ActivityManager.getInstance().showDialog();
        OrderInvoiceParams params = new OrderInvoiceParams();
        params.invoiceAmt = payAmt;
        params.cashier = cashierEt.getText().toString();
        params.checker = checkerEt.getText().toString();
        params.drawer = drawerEt.getText().toString();
        params.invoiceType =invoiceType;
        DataManager.getInstance().customInvoice(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.kai_piao_cheng_gong));
                    if(!TextUtils.isEmpty(httpStatus.obj.toString())){
                        PrintManager.getInstance().printInvoiceTicket(httpStatus.obj.toString(), payAmt);
                    }
                    dismiss();
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Sends the recharge order number, openId, the three names and the amount as
     * currentInvoiceAmt. On success it prints the returned ticket and notifies the listener with
     * null params before closing. On failure it only toasts and keeps the dialog open.
     */
    private void confirmChargeInvoice(final long payAmt) {
        ActivityManager.getInstance().showDialog();
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchntOrderNo", rechargeModel.getMchntOrderNo());
        httpParams.put("openId", rechargeModel.getOpenId());
        httpParams.put("cashier", cashierEt.getText().toString());
        httpParams.put("drawer",drawerEt.getText().toString());
        httpParams.put("checker",checkerEt.getText().toString());
        httpParams.put("currentInvoiceAmt", payAmt);
        // The names are saved before the request is sent, so they are remembered even if issuing
        // fails.
        SharedPreferencesUtil.put(INVOICE_CASHIER,cashierEt.getText().toString());
        SharedPreferencesUtil.put(INVOICE_CHECKER,checkerEt.getText().toString());
        SharedPreferencesUtil.put(INVOICE_DRAWER,drawerEt.getText().toString());
        DataManager.getInstance().rechargeVipInvoice(httpParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.kai_piao_cheng_gong));
                    PrintManager.getInstance().printInvoiceTicket(httpStatus.obj.toString(), payAmt);
                    if(onConfirmListener != null){
                        onConfirmListener.onInvoiceConfirm(payAmt, null);
                    }
                    dismiss();
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Must be set before confirm for the order and recharge paths to report back. A null listener
     * is skipped.
     */
    public void setOnConfirmListener(OnInvoiceDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * amt is the same long sent to the server. The recharge path passes null for
     * orderInvoiceParams, so implementations must accept null.
     */
    public interface OnInvoiceDialogListener {
        void onInvoiceConfirm(long amt, OrderInvoiceParams orderInvoiceParams);
    }


}
