/*
 * Collects who an order is put on credit to (name, phone, memo) and hands the result to an
 * OnCreditDialogListener. The account is either picked from a saved list or typed in. Showing the
 * dialog hides the keyboard and fetches saved accounts. Picking one fills the fields and fetches
 * its limit figures into a styled summary of the amount due against the limit. Confirm requires a
 * phone, may verify a shop password first, and blocks over-limit picks. In memo-update mode, set
 * by setOrderModel, confirm sends "name-phone" to the server before notifying; otherwise it
 * notifies at once.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 挂账对话框
 */
public class OrderCreditDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "OrderCreditDialog";
    /**
     * The constructor casts the context, so the dialog must be built with an Activity; it hosts
     * the saved-account search dialog.
     */
    private Activity activity;
    private OnCreditDialogListener onConfirmListener;
    /**
     * Account picked from the saved list, or null when the details are typed by hand; confirm
     * returns this object as it is, so later edits to the name or phone fields do not change it.
     */
    private OrderAccountModel selectAccountModel;
    View progressLayout;
    ProgressBar creditProgressBar;
    TextView creditProgressTv;
    EditText nameEt, phoneEt, userMemoEt;

    private OrderModel orderModel;
    /**
     * When true the dialog edits an existing order's credit memo: no saved-account list is loaded,
     * picks do not fill the fields, and confirm writes the memo to the server.
     */
    private boolean updateAccountMemo;
    CheckBox officialAccountCb;
    Button historyListBtn;
    EditText verityPwdEt;
    View pwdLayout;
    /**
     * Set by loadHistoryList and replaced whenever the search dialog refreshes its list.
     */
    List<OrderAccountModel> historyList;
    /**
     * Amount due in fen, as formatSymbolMoneyFen is used to show it; compared against the picked
     * account's residual credit. If never set it stays 0 and can never exceed a limit.
     */
    private long waitPayAmt;

    public OrderCreditDialog(Context context) {
        super(context, R.style.fullDialog);
        activity = (Activity) context;
        hasInputEdit = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_credit_layout);
        init();
    }

    private void init() {
        progressLayout = findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.GONE);
        creditProgressBar = (ProgressBar) findViewById(R.id.creditProgressBar);
        creditProgressTv = (TextView) findViewById(R.id.creditProgressTv);

        nameEt = (EditText) findViewById(R.id.nameEt);
        phoneEt = (EditText) findViewById(R.id.phoneEt);
        userMemoEt = (EditText) findViewById(R.id.userMemoEt);
        historyListBtn = (Button) findViewById(R.id.historyListBtn);
        historyListBtn.setVisibility(View.GONE);

        verityPwdEt = (EditText) findViewById(R.id.verityPwdEt);
        officialAccountCb = (CheckBox) findViewById(R.id.officialAccountCb);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        pwdLayout = findViewById(R.id.pwdLayout);
        // The password row appears only when a CREDIT_ORDER verify setting exists and asks for a
        // password; onClick later reads this visibility to decide whether to verify.
        VerifyMenuModel verifyMenuModel = ActivityManager.getInstance().getVerifyAction(VerifyAction.CREDIT_ORDER);
        boolean showVerifyLayout = verifyMenuModel != null && verifyMenuModel.isVerifyPwd();
        pwdLayout.setVisibility(showVerifyLayout ? View.VISIBLE : View.GONE);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(nameEt, getContext());
                loadHistoryList();
            }
        });
        setCanceledOnTouchOutside(false);

        // If the permission check fails, name and phone become read-only, so an account can only
        // be chosen from the list; the save-as-account checkbox is hidden as well.
        if (!AppPermissionHelps.actionCheckPermission("501168")) {
            nameEt.setEnabled(false);
            phoneEt.setEnabled(false);
            officialAccountCb.setVisibility(View.GONE);
        }

        historyListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistoryList();
            }
        });
    }

    /**
     * 加载历史数据列表
     */
    private void loadHistoryList() {
        // Memo-update mode never offers the saved-account list, so the button stays hidden.
        if (updateAccountMemo) {
            return;
        }
        DataManager.getInstance().getNewOrderAccountList(false, true, new OnDataListener<List<OrderAccountModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderAccountModel>> dataHttpStatus) {
                if (dataHttpStatus.success) {
                    try {
                        historyList = dataHttpStatus.obj;
                        // The button only becomes visible for a non-empty result; failures and
                        // empty lists leave it hidden.
                        if (historyList != null && historyList.size() > 0) {
                            historyListBtn.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showHistoryList() {
        if (historyList == null || historyList.size() < 1) {
            return;
        }
        DialogUtils.showSearchDialog(activity, false, historyList, onFySearchDialogListener);
    }

    private FySearchDialog.OnFySearchDialogListener<OrderAccountModel> onFySearchDialogListener = new FySearchDialog.OnFySearchDialogListener<OrderAccountModel>() {

        @Override
        public void onSelectNotify(int position, OrderAccountModel data) {
            updateSelectAccountModel(data);
        }

        @Override
        public String dataTxt(OrderAccountModel data) {
            // List label: "name / phone" when both are non-empty, otherwise the phone, otherwise
            // the name. For example name "A" and phone "123" give "A / 123", and an empty name
            // gives "123".
            if (data.getAccountPhone().length() > 0 && data.getAccountName().length() > 0) {
                return data.getAccountName() + " / " + data.getAccountPhone();
            }
            if (data.getAccountPhone().length() > 0) {
                return data.getAccountPhone();
            }
            return data.getAccountName();
        }

        @Override
        public boolean onSearchSuc(OrderAccountModel data, String searchKey) {
            // A null key matches nothing. Otherwise it is a plain substring test on a non-empty
            // name or phone, so an empty key matches every account that has either field set.
            if (searchKey == null) {
                return false;
            }
            return (data.getAccountName().length() > 0 && data.getAccountName().contains(searchKey))
                    || (data.getAccountPhone().length() > 0 && data.getAccountPhone().contains(searchKey));
        }

        @Override
        public void refreshDataList(OnDataListener onDataListener) {

            // On failure it only toasts and the search dialog's callback is never called. On
            // success it passes the status on and then replaces historyList, so the next opening
            // starts from the refreshed list.
            DataManager.getInstance().getNewOrderAccountList(true, false, new OnDataListener<List<OrderAccountModel>>() {
                @Override
                public void callBack(HttpStatus<List<OrderAccountModel>> status) {
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg);
                        return;
                    }
                    onDataListener.callBack(status);
                    historyList = status.obj;
                }
            });

        }
    };

    /**
     * 更新选择model
     *
     * @param data
     */
    private void updateSelectAccountModel(OrderAccountModel data) {

        selectAccountModel = data;
        // The old limit summary is hidden until the new account's details arrive, so a stale
        // summary never shows next to a new pick.
        progressLayout.setVisibility(View.GONE);
        if (selectAccountModel != null && !updateAccountMemo) {
            nameEt.setText(selectAccountModel.getAccountName());
            phoneEt.setText(selectAccountModel.getAccountPhone());
            //加载额度详情
            if (selectAccountModel.getId() < 1) {
                return;
            }
            DataManager.getInstance().getOrderAccountDetail(selectAccountModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus dataHttpStatus) {

                    if (dataHttpStatus.success) {
                        progressLayout.setVisibility(View.VISIBLE);
                        // After a successful fetch the progress and amounts are read from
                        // selectAccountModel itself, not from the status object.
                        creditProgressBar.setProgress(selectAccountModel.getProgress());
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // Red over-limit prefix only for limit-checked accounts. For example, 5000
                        // fen due against 3000 fen residual adds it, while 3000 against 3000 does
                        // not.
                        if (selectAccountModel.isCheckProgress() && waitPayAmt > selectAccountModel.getResidualCreditAmt()) {
                            builder.append(I18nUtils.getString(R.string.yi_chao_e_i), new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        builder.append(I18nUtils.getString(R.string.dai_zhi_fu_b));
                        builder.append(StringHelp.formatSymbolMoneyFen(waitPayAmt), new StyleSpan(Typeface.BOLD_ITALIC), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append("\t");
                        // Limit-checked accounts show the bar plus the total and residual limits.
                        // Other accounts hide the bar and show only the amount already used.
                        if (selectAccountModel.isCheckProgress()) {
                            creditProgressBar.setVisibility(View.VISIBLE);
                            builder.append(I18nUtils.getString(R.string.zong_e_du_b));
                            builder.append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getTotalCreditAmt()), new ForegroundColorSpan(Color.BLACK), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(I18nUtils.getString(R.string.sheng_yu_e_du_b));
                            builder.append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getResidualCreditAmt()), new ForegroundColorSpan(getContext().getResources().getColor(R.color.green)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            creditProgressBar.setVisibility(View.GONE);
                            builder.append(I18nUtils.getString(R.string.yi_shi_yong_e_du_b));
                            builder.append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getUseCreditAmt()), new StyleSpan(Typeface.BOLD_ITALIC), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        creditProgressTv.setText(builder);
                    } else {
                        AppInfoUtils.toast(dataHttpStatus.msg);
                    }
                }
            });
        }
    }

    /**
     * When updateAccountMemo is true this touches views bound in init, so it must run after
     * onCreate has bound them.
     */
    public void setOrderModel(OrderModel orderModel, boolean updateAccountMemo) {
        this.orderModel = orderModel;
        this.updateAccountMemo = updateAccountMemo;
        if (this.orderModel == null || !updateAccountMemo) {
            return;
        }
        userMemoEt.setVisibility(View.GONE);
        //更新挂账信息
        String accountMemo = orderModel.getAccountMemo();
        // Splits the stored memo, which confirm writes as "name-phone". "A-" fills only the name
        // with "A", "-123" fills only the phone with "123", "A-123" fills both, and "A" with no
        // hyphen fills the name. With extra hyphens, as in "A-1-2", only the first two pieces are
        // used: "A" and "1".
        String nameStr = accountMemo.replace("-", "");
        if (accountMemo.endsWith("-")) {
            nameEt.setText(nameStr);
        } else if (accountMemo.startsWith("-")) {
            phoneEt.setText(nameStr);
        } else {
            String[] arr = accountMemo.split("-");
            if (arr.length >= 2) {
                nameEt.setText(arr[0].replace("-", ""));
                phoneEt.setText(arr[1].replace("-", ""));
            } else {
                nameEt.setText(nameStr);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:

                // The phone is the only required field; the name may be left empty.
                if (phoneEt.getText().length() < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_gua_zhang_ren_shou_ji_hao));
                    return;
                }
                boolean needVerifyPwd = pwdLayout.getVisibility() == View.VISIBLE;
                if (needVerifyPwd && verityPwdEt.getText().length() < 1) {
                    AppInfoUtils.toast(verityPwdEt.getHint().toString());
                    return;
                }

                if (needVerifyPwd) {
                    // The password is checked by the server before confirming; on failure the
                    // message is toasted and the dialog stays open so the user can retry.
                    DataManager.getInstance().verifyShopPwd(VerifyAction.CREDIT_ORDER.toString(), verityPwdEt.getText().toString(), new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus dataHttpStatus) {
                            if (dataHttpStatus.success) {
                                confirmAccountMemo();
                            } else {
                                AppInfoUtils.toast(dataHttpStatus.msg);
                            }
                        }
                    });
                } else {
                    confirmAccountMemo();
                }

                break;
        }
    }

    private void confirmAccountMemo() {

        // The limit is only enforced for a picked, limit-checked account; typed-in accounts are
        // never blocked.
        if (selectAccountModel != null && selectAccountModel.isCheckProgress() && waitPayAmt > selectAccountModel.getResidualCreditAmt()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gua_zhang_e_du_bu_zu_i));
            return;
        }

        KeyboardUtils.hideInput(nameEt, getContext());
        String nameStr = nameEt.getText().toString().trim();
        String phoneStr = phoneEt.getText().toString();
        String memoStr = userMemoEt.getText().toString();
        // A new model is built from the typed values only when nothing was picked, and the memo
        // text goes only into that new model.
        OrderAccountModel accountModel = selectAccountModel;
        if (accountModel == null) {
            accountModel = new OrderAccountModel();
            accountModel.setAccountName(nameStr);
            accountModel.setAccountPhone(phoneStr);
            accountModel.setRemark(memoStr);
        }
        final OrderAccountModel confirmModel = accountModel;

        // Saving as an account uses the typed field values whether or not a saved account was
        // picked.
        if (officialAccountCb.isChecked()) {
            DataManager.getInstance().saveAccountsInfo(nameStr, phoneStr, memoStr, null);
        }

        if (orderModel != null && updateAccountMemo) {
            // Written in the same "name-phone" form that setOrderModel parses. The server message
            // is toasted either way, but the listener runs and the dialog closes only on success.
            String accountMemoStr = nameStr + "-" + phoneStr;
            DataManager.getInstance().orderUpdateAccountMemo(orderModel.getOrderNoStr(), accountMemoStr, new OnDataListener() {
                @Override
                public void callBack(HttpStatus dataHttpStatus) {
                    AppInfoUtils.toast(dataHttpStatus.msg);
                    if (dataHttpStatus.success) {
                        if (onConfirmListener != null) {
                            onConfirmListener.onCreditInfoConfirm(confirmModel);
                        }
                        dismiss();
                    }
                }
            });
        } else {
            // Outside memo-update mode nothing is sent to the server here; the caller receives the
            // model and the dialog closes immediately.
            if (onConfirmListener != null) {
                onConfirmListener.onCreditInfoConfirm(confirmModel);
            }
            dismiss();
        }
    }


    public void setOnConfirmListener(OnCreditDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setWaitPayAmt(long waitPayAmt) {
        this.waitPayAmt = waitPayAmt;
    }

    public interface OnCreditDialogListener {
        void onCreditInfoConfirm(OrderAccountModel model);
    }
}
