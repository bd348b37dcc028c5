/*
 * Lets the operator pick a cashier from a grid and, when required, checks that cashier's password
 * before reporting the choice. The caller passes the list to setList before the dialog is created,
 * since init hands that list and the preselected index to the adapter. init decides whether a
 * password field appears, using actionType and the shop settings. On confirm, a hidden field
 * reports the choice at once. Otherwise the password is compared with the cashier's stored
 * order-password hash, or sent to the server. A successful check installs the cashier in
 * DeskActionWorkManager before the listener is told.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CashierListAdapter;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class SelectCashierListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SelectCashierListDialog";
    CashierListAdapter dataAdapter;
    GridView gridView;
    TextView titleTv;
    /**
     * The row to mark in the grid; setList sets it to the matching cashier, or 0 when none
     * matches.
     */
    int selectIndex = 0;
    boolean mustInputPwd = false;
    List<CashierInfoModel> list;
    CashierInfoModel selectedCashier;
    View msgFlow;
    EditText pwdEt;
    private VerifyAction action;
    private OnSelectCahierListener onSelectCahierListener;
    /**
     * Only true for actionType 2 when the table-select-cashier setting is on; it switches password
     * checking to the locally stored order password.
     */
    boolean isCashierOrderPwd = false;
    int actionType = 0;

    public SelectCashierListDialog(Context context, int actionType) {
        super(context, R.style.fullDialog);
        hasInputEdit = true;
        this.actionType = actionType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_cashier_list_layout);
        init();
    }

    private void init() {
        // Only action type 2 can enable the order-password mode; every other type leaves it false.
        if (actionType == 2) {
            isCashierOrderPwd = SSAppConfig.getGeneralConfig().isTableSelectCashier();
        }
        msgFlow = findViewById(R.id.msgFlow);
        gridView = findViewById(R.id.gridView);
        titleTv = findViewById(R.id.titleTv);
        pwdEt = findViewById(R.id.pwdEt);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        dataAdapter = new CashierListAdapter(getContext());
        // Uses the list and index from setList, so setList must run before the dialog is first
        // shown.
        dataAdapter.setDataList(list, selectIndex);
        gridView.setAdapter(dataAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataAdapter.setSelectIndex(position);
                selectedCashier = dataAdapter.getItem(position);
            }
        });
        // In order-password mode the message area and password field are both shown. Otherwise the
        // field shows only when actionType is in InputPwdList or the shop requires a password on
        // cashier selection.
        if (isCashierOrderPwd) {
            msgFlow.setVisibility(View.VISIBLE);
            pwdEt.setVisibility(View.VISIBLE);
        } else {
            msgFlow.setVisibility(View.GONE);
            mustInputPwd = AppConst.SelectCashierType.InputPwdList.contains(actionType);
            pwdEt.setVisibility((mustInputPwd || SSAppConfig.getShopConfig().isSelectCashierPwd()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * Marks exactly the entries whose cashierId equals the given id, falling back to the logged-in
     * user's cashier id when none is given. For example, with three cashiers and a match at index
     * 1, that entry is checked and selectIndex becomes 1. With no match, the first entry is
     * checked. A null or empty list is stored without any selection.
     */
    public void setList(List<CashierInfoModel> list, String cashierId) {
        this.list = list;
        if (list != null && list.isEmpty() == false) {
            if (TextUtils.isEmpty(cashierId)) {
                cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
            }
            for (int i = 0; i < list.size(); i++) {
                CashierInfoModel cashierInfoModel = list.get(i);
                cashierInfoModel.isCheck = cashierId.equals(cashierInfoModel.getCashierId());
                if (cashierInfoModel.isCheck) {
                    selectedCashier = cashierInfoModel;
                    selectIndex = i;
                }
            }
            if (selectedCashier == null) {
                selectedCashier = list.get(0);
                list.get(0).isCheck = true;
                selectIndex = 0;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                if (selectedCashier == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shou_yin_yuan));
                    return;
                }
                String pwd = pwdEt.getText().toString();
                // Whether a password is required is read from the field's visibility, which init
                // set from the configuration.
                boolean needPwd = pwdEt.getVisibility() == View.VISIBLE;
                if (needPwd && TextUtils.isEmpty(pwd)) {
                    // The hint doubles as the prompt for a missing password.
                    AppInfoUtils.toast(pwdEt.getHint().toString());
                    return;
                }
                if (!needPwd) {//无需输入校验密码
                    notifyResult();
                    return;
                }
                // The entered password is MD5-hashed to lowercase hex and compared with the stored
                // order password. A cashier with no stored order password falls through to server
                // verification instead.
                if (isCashierOrderPwd && !TextUtils.isEmpty(selectedCashier.getOrderPwd())) {
                    pwd = Convert.MD5EncodeToHex(pwd).toLowerCase();
                    if (!selectedCashier.getOrderPwd().equals(pwd)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.xia_dan_mi_ma_cuo_wu_i));
                    } else {
                        notifyResult();
                    }
                    return;
                }

                // The server checks the password; on success, the returned user is attached to the
                // selected cashier before it is passed on.
                DataManager.getInstance().verifyOtherCashierPwd(selectedCashier.getCashierId(), pwd, new OnDataListener<UserModel>() {
                    @Override
                    public void callBack(HttpStatus<UserModel> httpResponesStatus) {
                        if (httpResponesStatus.success) {
                            selectedCashier.setUserModel(httpResponesStatus.obj);
                            notifyResult();
                        } else {
                            AppInfoUtils.toast(httpResponesStatus.msg);
                        }
                    }
                });
                break;
        }
    }

    /**
     * The current cashier is reset before the new one is stored, and the listener is called before
     * the dialog closes.
     */
    private void notifyResult() {
        DeskActionWorkManager.getInstance().resetCashier(false);
        DeskActionWorkManager.getInstance().setCashierInfoModel(selectedCashier);
        if (onSelectCahierListener != null) {
            onSelectCahierListener.onSelectCashier(selectedCashier);
        }
        dismiss();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnSelectCahierListener(OnSelectCahierListener onSelectCahierListener) {
        this.onSelectCahierListener = onSelectCahierListener;
    }

    public interface OnSelectCahierListener {
        void onSelectCashier(CashierInfoModel cashierInfoModel);
    }
}
