/*
 * Opens one or more desks for a reservation. The dialog shows the chosen table names, a guest
 * count, any paid deposit, the opening cashier and an optional commission panel. Confirm validates
 * commissions and stamps each desk with the cashier id and reservation number. It then calls
 * saasOpenDesk, and on success replaces the desk list with the server's desks. Next it either
 * loads the reservation order's products or heavy products per desk. After that it saves the
 * deposit against the first desk and calls finishReserve, which updates the reservation, notifies
 * the listener and dismisses. setInitList and setReserveModel must be called before show, because
 * onCreate reads both and dereferences the reservation unconditionally.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.CommissionDataManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.model.EmployeeFuncInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EmployeeCommissionView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiTableDepositDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    View openDeskLayout;
    TextView seatNumEt;
    TextView depositAmtEt;
    /**
     * Guest count sent to saasOpenDesk; changeGuestsCount raises it to at least 1 after every
     * change.
     */
    long guestsCount;
    private View depositLayout;
    TextView deskNameTv;  //大桌下的小桌
    TextView openCashierTv;  //开台服务员，默认登录人员
    /**
     * Null means the logged-in user is used as opening cashier.
     */
    CashierInfoModel currentCashierInfoModel;   //当前选取的服务员信息，未指定服务员则为null
    private DeskReserveModel deskReserveModel;
    private onConfirmListener listener;
    private List<DeskInfoModel> deskInfoModels = new ArrayList<>();
    EmployeeCommissionView employeeCommissionView;
    public MultiTableDepositDialog(Activity context) {
        super(context);
        this.activity = context;
        hasInputEdit = true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_deposit_layout);
        depositLayout = findViewById(R.id.depositLayout);
        // Hidden until initDeskData finds a paid amount above zero.
        depositLayout.setVisibility(View.GONE);
        deskNameTv = findViewById(R.id.deskNameTv);
        seatNumEt = findViewById(R.id.seatNumEt);
        depositAmtEt = findViewById(R.id.depositAmtEt);
        findViewById(R.id.addBtn).setOnClickListener(onCountListener);
        findViewById(R.id.removeBtn).setOnClickListener(onCountListener);
        seatNumEt.setOnClickListener(this);
        openCashierTv = findViewById(R.id.openCashierTv);
        openCashierTv.setOnClickListener(this);
        openDeskLayout = findViewById(R.id.openDeskLayout);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.closeIv).setOnClickListener(this);
        employeeCommissionView = findViewById(R.id.employeeCommissionView);
        // initDeskData reads this view's visibility after loadTableData to decide whether
        // commission mode applies.
        employeeCommissionView.setVisibility(View.GONE);
        initDeskData();
    }

    /**
     * Keeps the caller's list by reference; a successful open clears and refills that same list
     * object.
     */
    public void setInitList(List<DeskInfoModel> list){
        deskInfoModels = list;
    }


    private void initDeskData(){
        if(deskInfoModels != null){
            // Joins table names with commas, e.g. "A1,A2,A3"; with a null list the label keeps its
            // layout text.
            StringBuffer stringBuffer = new StringBuffer();
            for(int i = 0; i<deskInfoModels.size(); i++){
                DeskInfoModel model = deskInfoModels.get(i);
                if(i == 0){
                    stringBuffer.append(model.getTableNm());
                }else{
                    stringBuffer.append(",").append(model.getTableNm());
                }
            }
            deskNameTv.setText(stringBuffer.toString());
        }
        // The reservation's guest number is the default; 0 or a negative value is shown and sent
        // as 1.
        guestsCount = deskReserveModel.getGuestsNum();
        changeGuestsCount();
        openCashierTv.setText(LoginCtrl.getInstance().getUserModel().getCashierName());
        if (deskReserveModel.getPayAmt() > 0) {                            //有订金
            depositLayout.setVisibility(View.VISIBLE);
            depositAmtEt.setText(StringHelp.formatMoneyFen(deskReserveModel.getPayAmt()));
            // The deposit is display-only here and comes from the reservation.
            depositAmtEt.setEnabled(false);
        }
        employeeCommissionView.loadTableData();
        // In commission mode the cashier row is hidden and the reservation's user is preselected
        // in the commission panel.
        if (employeeCommissionView.getVisibility() == View.VISIBLE) {                       //有提成
            openDeskLayout.setVisibility(View.GONE);
            selectDefaultReserveUsr();               //预订服务员默认选取
        }
    }

    /**
     * 开启桌位
     */
    private void openDesk() {
        // Failed commission validation returns before any desk is modified or any request is sent.
        if (!employeeCommissionView.checkValue()) {
            return;
        }
        confirmCommissionData();
        for(DeskInfoModel deskInfoModel : deskInfoModels){
            if (currentCashierInfoModel == null) {
                deskInfoModel.setOpenCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
            } else {
                deskInfoModel.setOpenCashierId(currentCashierInfoModel.getCashierId());
            }
            // The reservation number is stored on each desk as a decimal string.
            deskInfoModel.reserveNo = "" + deskReserveModel.getReserveNo();
        }

        // The first argument is "ca_37" only when more than one desk is opened, and null for a
        // single desk.
        DataManager.getInstance().saasOpenDesk(deskInfoModels.size() > 1 ? "ca_37" : null, guestsCount, deskInfoModels, new OnDataListener<List<DeskInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<DeskInfoModel>> httpStatus) {
                if (httpStatus.success) {
                    // The server's desks replace the local ones in place, so the cart calls, the
                    // deposit save and the listener all use the returned models.
                    deskInfoModels.clear();
                    deskInfoModels.addAll(httpStatus.obj);
                    // A reservation order number above zero means products come from that order
                    // via loadReserveOrder. Otherwise heavy products are loaded per desk and the
                    // reservation is finished directly.
                    if (deskReserveModel.getReserveOrderNo() > 0) {     //有预订单
                        loadReserveOrder();
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.kai_tai_cheng_gong));
                        for(DeskInfoModel deskInfoModel : deskInfoModels){
                            CartHelps.loadHeavyProducts(deskInfoModel, true, false);
                        }
                        // The deposit is recorded only against the first returned desk's termId.
                        CartHelps.saveOrUpdateTableDeposit(deskInfoModels.get(0).getTermId(), deskReserveModel.getOrderNo());  // 保存定金信息
                        finishReserve(deskReserveModel);    // 更新预定单状态为03，已结束
                    }

                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }


    private void loadReserveOrder() {
        // The progress dialog is dismissed first thing in the callback, on success and on failure.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getOrderInfo(deskReserveModel.getReserveOrderNo(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.kai_tai_cheng_gong));
                    CartHelps.deskListReserveProductList((OrderModel) httpStatus.obj, deskInfoModels);
                    CartHelps.saveOrUpdateTableDeposit(deskInfoModels.get(0).getTermId(), deskReserveModel.getOrderNo());  // 保存定金信息
                    finishReserve(deskReserveModel);    // 更新预定单状态为03，已结束
                } else {
                    // On failure only a toast is shown; finishReserve is not called, so the
                    // reservation stays unchanged and the dialog stays open.
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * 完成订台单
     *
     * @param reserveModel
     */
    private void finishReserve(DeskReserveModel reserveModel) {
        // Only success notifies the listener with the server-returned desks, dismisses, and
        // refreshes today's reservation list with no callback. On failure the dialog remains open
        // with the message shown.
        DataManager.getInstance().updateReserveOrder(reserveModel.getReserveNo(), "03", false, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_yi_wan_cheng));
                    if(listener != null){
                        listener.onConfirm(deskInfoModels);
                    }
                    dismiss();
                    DataManager.getInstance().getTodayReserveList(null);
                    return;
                }
                AppInfoUtils.toast(httpStatus.msg);
            }
        });
    }

    public void setReserveModel(DeskReserveModel reserveModel) {
        this.deskReserveModel = reserveModel;
    }

    /**
     * 更改就餐人数
     */
    private void changeGuestsCount() {
        // Clamps low values to 1, e.g. pressing minus at 1 gives 0, which becomes 1. The plus
        // button has no upper bound; only the keyboard caps at 999.
        if (guestsCount < 1) {
            guestsCount = 1L;
        }
        seatNumEt.setText(guestsCount + "");
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps on any of these views are dropped, which keeps confirm from sending
        // saasOpenDesk twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancelBtn:
            case R.id.closeIv:    // 关闭弹框
                dismiss();
                break;
            case R.id.confirmBtn:    // 立即开台
                openDesk();
                break;
            case R.id.openCashierTv:
                selectCashier();
                break;
            case R.id.seatNumEt:
                showSeatNumKeyBoard();
                break;
        }
    }

    private View.OnClickListener onCountListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The plus and minus buttons do nothing while the seat field is disabled.
            if (!seatNumEt.isEnabled()) {
                return;
            }
            if (v.getId() == R.id.addBtn) {           //人数+1
                guestsCount = guestsCount + 1L;
            } else {                                        //人数-1
                guestsCount = guestsCount - 1L;
            }
            changeGuestsCount();
        }
    };

    private void showSeatNumKeyBoard() {
        // Resets the shared number keyboard config before applying this dialog's 1–999 bounds. The
        // confirmed text is parsed to a long and clamped again by changeGuestsCount.
        AppViewManager.getInstance().getNumKeyConfig().reset()
                .setMaxValue("999")
                .setMinValue("1");
        AppViewManager.getInstance().showNumKeyBoard(seatNumEt, seatNumEt, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String keyValue) {
                super.onKeyboardConfirm(keyValue);
                guestsCount = StringHelp.stringToLong(keyValue);
                changeGuestsCount();
            }
        });
    }

    /**
     * 选择服务员
     */
    private void selectCashier() {
        // Captured before the request, so the picker highlights the last chosen cashier, or the
        // logged-in user if none was chosen.
        String lastCashierId = currentCashierInfoModel != null ? currentCashierInfoModel.getCashierId()     //选过了，取选过的
                : LoginCtrl.getInstance().getUserModel().getCashierId();                                //没有选过默认取登录信息
        DataManager.getInstance().shopCashierList(true, new OnDataListener<List<CashierInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<CashierInfoModel>> httpStatus) {
                if (httpStatus.success) {
                    DialogUtils.selectCashierDialog(activity, httpStatus.obj, lastCashierId, false, new SelectCashierListDialog.OnSelectCahierListener() {
                        @Override
                        public void onSelectCashier(CashierInfoModel cashierModel) {
                            currentCashierInfoModel = cashierModel;
                            // A null selection reverts both the label and openDesk's cashier id to
                            // the logged-in user.
                            openCashierTv.setText(currentCashierInfoModel != null ? currentCashierInfoModel.getCashierName()
                                    : LoginCtrl.getInstance().getUserModel().getCashierName());
                        }
                    });
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    public interface onConfirmListener{
        void onConfirm(List<DeskInfoModel> list);
    }

    public void setConfirmListener(onConfirmListener confirmListener){
        this.listener = confirmListener;
    }

    /**
     * 确认有效提成
     */
    private void confirmCommissionData() {
        // Commissions are attached only in commission mode; each desk gets the result of its own
        // getOrderCommissionList call.
        if (employeeCommissionView.getVisibility() != View.VISIBLE) {       // 设置无效
            return;
        }
        for(DeskInfoModel deskInfoModel : deskInfoModels){
            deskInfoModel.commissionCalcList = employeeCommissionView.getOrderCommissionList();
        }
    }

    /**
     * 设置默认服务员
     */
    private void selectDefaultReserveUsr() {
        // The reservation user must parse to a positive long. For example, "12" proceeds with 12,
        // while "", "abc" or "0" leave the defaults untouched.
        if (deskReserveModel == null || TextUtils.isEmpty(deskReserveModel.getReserveUsr())) {
            return;
        }
        long usrId;
        try{
            usrId = Long.parseLong(deskReserveModel.getReserveUsr());
            if(usrId <= 0){
                return;
            }
        }catch (NumberFormatException e){
            return;
        }
        // For each function of type "01", the first employee matching the reservation user gets
        // commission entries copied in, unless already selected. The loop then moves to the next
        // function.
        List<EmployeeFuncInfoModel> modelList = CommissionDataManager.getInstance().getEmployeeFuncInfoList("01");
        for(EmployeeFuncInfoModel funcModel : modelList) {
            List<EmployeeCommissionInfoModel> employeeCommissionInfoModels = CommissionDataManager.getInstance().getTableEmployeeInfoList(funcModel.getFuncId());
            if(employeeCommissionInfoModels == null || employeeCommissionInfoModels.isEmpty()){
                continue;
            }
            for(EmployeeCommissionInfoModel model: employeeCommissionInfoModels){
                if(model.getEmployeeId() == usrId){
                    if(funcModel.selectOrderCommissionList == null){
                        funcModel.selectOrderCommissionList = new ArrayList<>();
                    }
                    if(!CommissionDataManager.getInstance().isEmployeeSelected(model, funcModel.selectOrderCommissionList)){  //是否选取换服务员
                        List<OrderCommissionModel> commissionModels = CopyBeanUtils.copyOrderCommission(0, funcModel, model);
                        funcModel.selectOrderCommissionList.addAll(commissionModels);
                    }
                    break;
                }
            }
        }
        // Runs even when no employee matched, so the panel always reflects the current selections.
        employeeCommissionView.refreshData();
    }
}
