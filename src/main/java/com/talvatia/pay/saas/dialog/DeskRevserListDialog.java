/*
 * Shows one table's reservations for today in a pull-to-refresh list and lets staff edit, cancel
 * or open a table from each reservation. Each time the dialog is shown, and on pull, tap of the
 * refresh icon or an adapter request, refreshReserveList asks DataManager for today's
 * reservations. Its callback then calls loadList, which reads the rows for this table's term id
 * from DeskStateManager. Item clicks lead to three flows: edit after permission verification,
 * cancel with or without a deposit refund, and opening through MultiChooseDeskDialog.
 * setDeskInfoModel must be called before show, because loadList and the submit button both read
 * deskInfoModel.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.Main2024Activity;
import com.talvatia.pay.saas.adapter.DeskReserveInfoAdapter;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日预定列表弹窗
 */
public class DeskRevserListDialog extends BaseDialog implements View.OnClickListener {

    private final static String TAG = "DeskRevserListDialog";

    RecyclerView reserveListView;
    TextView titleTv;
    SmartRefreshLayout smartRefreshLayout;
    DeskReserveInfoAdapter deskReserveInfoAdapter;
    /**
     * Starts empty and is replaced as a whole by loadList. Its size decides whether a successful
     * cancel closes the dialog or reloads the list.
     */
    List<DeskReserveModel> reserveList = new ArrayList<>(50);
    /**
     * The constructor casts the context, so this dialog can only be built from a BaseActivity. The
     * edit flow casts it further to Main2024Activity.
     */
    BaseActivity activity;
    ImageView refreshIv;
    /**
     * Table whose reservations are listed. loadList uses its term id to pick the rows and its name
     * to build the title.
     */
    DeskInfoModel deskInfoModel;

    public DeskRevserListDialog(Context context) {
        super(context, R.style.Dialog);
        this.activity = (BaseActivity) context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_desk_revser_list);
        init();
    }

    private void init() {

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

        titleTv = findViewById(R.id.titleTv);
        refreshIv = findViewById(R.id.refreshIv);
        refreshIv.setOnClickListener(this);

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Load-more is turned off, so the pull-down refresh is the only gesture; it reloads the
        // whole list rather than paging.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshReserveList();
            }
        });
        reserveListView = findViewById(R.id.reserveListView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        reserveListView.setLayoutManager(manager);

        // The adapter starts with no data and gets its rows only when loadList calls setDataList.
        deskReserveInfoAdapter = new DeskReserveInfoAdapter(activity, null, true);
        deskReserveInfoAdapter.setDeskDialog(true);
        reserveListView.setAdapter(deskReserveInfoAdapter);
        deskReserveInfoAdapter.setListener(reserveInfoListener);
        // Lets the adapter ask for the same full reload that the pull gesture runs.
        deskReserveInfoAdapter.setRefreshDataListener(new OnRefreshDataListener() {
            @Override
            public void onRefreshData() {
                refreshReserveList();
            }
        });
        deskReserveInfoAdapter.setOnItemClickListener(new DeskReserveInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DeskReserveModel reserveModel, int action) {
                if (action == deskReserveInfoAdapter.CLICK_ACTION_EDIT) {
                    // Editing is gated by the EDIT_RESERVE verification. If verification fails,
                    // nothing happens and this dialog stays open.
                    ActivityManager.getInstance().verifyMenuAction(VerifyAction.EDIT_RESERVE, new OnVerifyActionListener() {
                        @Override
                        public void onVerifyAction(boolean isPassVerify, String verifyNo, VerifyMenuModel menuModel) {
                            if (!isPassVerify) {
                                return;
                            }
                            ((Main2024Activity) activity).editReserveInfo(reserveModel);
                            dismiss();
                        }
                    });
                } else if (action == deskReserveInfoAdapter.CLICK_ACTION_CANCEL) {
                    //取消预定
                    cancelReserve(reserveModel);
                } else if (action == deskReserveInfoAdapter.CLICK_ACTION_OPEN) { //开台
                    showOpenDialog(reserveModel);
                }
            }
        });
    }

    //取消预订
    private void cancelReserve(DeskReserveModel reserveModel) {
        // A paid amount above zero means a deposit is still held, so cancelling first requires
        // refunding it. With no deposit, the reservation is cancelled directly with a remark.
        if (reserveModel.getPayAmt() > 0) {
            //退押金
            String message = I18nUtils.getString(com.talvatia.pay.saas.R.string.yu_ding_ding_dan_cun_zai_wei_tui_kuan_de_ya_jin)
                    + ConstHelps.getPayTypeStr(reserveModel.getPayType())
                    + "] " + StringHelp.formatSymbolMoneyFen(reserveModel.getPayAmt().doubleValue())
                    + I18nUtils.getString(com.talvatia.pay.saas.R.string.yuan_dxian_tui_ya_jin_j);
            // The warning message joins a localized prefix, the pay type label, the formatted
            // amount and a localized suffix. Only the positive button carries a listener; the
            // cancel button just closes the warning.
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(com.talvatia.pay.saas.R.string.tips), message,
                    I18nUtils.getString(com.talvatia.pay.saas.R.string.qu_tui_ya_jin), BaseLanguage.cancel,
                    null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The refund is built from the order fetched by the reservation's
                            // order number, not from the reservation. It refunds the order's full
                            // payAmt, with no audit and no receipt printing.
                            DataManager.getInstance().getOrderInfo(reserveModel.getOrderNo(), new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if (status.success) {
                                        OrderModel orderModel = (OrderModel) status.obj;
                                        RufendOrderParams refundOrderParams = new RufendOrderParams();
                                        refundOrderParams.orderNo = orderModel.getOrderNoStr();
                                        refundOrderParams.refundAmt = orderModel.getPayAmt();
                                        refundOrderParams.cancelReason = I18nUtils.getString(R.string.yu_ding_tui_ya_jin);
                                        refundOrderParams.needAudit = false;
                                        refundOrderParams.orderModel = orderModel;
                                        refundOrderParams.isPrintTicket = false;
                                        refundOrderParams.isPrintBackTicket = false;
                                        DataManager.getInstance().orderRefundAmtNoVerify(refundOrderParams, new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus status) {
                                                // The order action is reported with the refund
                                                // status whether or not the refund succeeded.
                                                AppActionManager.getInstance().actionOrder(orderModel, refundOrderParams, status);
                                                if (status.success) {
                                                    AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_dyi_tui_kuan) + StringHelp.formatSymbolMoneyFen(orderModel.getPayAmt()));
                                                    // After a successful refund, the reservation record
                                                    // is updated on the server so it no longer carries
                                                    // the deposit. The list reloads only if that update
                                                    // also succeeds.
                                                    updateData(reserveModel);
                                                } else {
                                                    AppInfoUtils.toast(status.msg);
                                                }
                                            }
                                        });
                                    } else {
                                        AppInfoUtils.toast(status.msg);
                                    }
                                }
                            });
                        }
                    });
        } else {
            // This path sends state code "02" with the typed remark as the cancel reason.
            DialogUtils.showCancelDeskReserveDialog(activity, new AppRemarkDialog.OnAppAppRemarkListener() {
                @Override
                public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                    DeskReserveStatusParams params = new DeskReserveStatusParams();
                    params.setReserveNo(reserveModel.getReserveNo());
                    params.setReserveState("02");
                    params.setCancelReason(bean.remark);
                    DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            if (status.success) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.qu_xiao_cheng_gong));
                                // A size of one or less before the reload means the cancelled row
                                // was the last one shown. For example, with one reservation
                                // listed, a successful cancel closes the dialog instead of
                                // reloading an empty list.
                                if (reserveList.size() <= 1) {
                                    dismiss();
                                } else {
                                    smartRefreshLayout.autoRefresh();
                                }
                            }
                            // handleHttpError is called for every response, both after a success
                            // and after a failure.
                            ActivityManager.getInstance().handleHttpError(status);
                        }
                    });
                }
            });
        }
    }

    //更新数据
    private void updateData(DeskReserveModel model) {
        // Keeps the reservation's current state but resets its order link and payment fields:
        // orderNo and payAmt become 0, and payType and cashPledgePaySsn become empty. useType and
        // orderPayState are sent as fixed codes.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("reserveNo", Long.valueOf(model.getReserveNo()));
        params.put("reserveState", model.getReserveState());
        params.put("useType", "2");
        params.put("orderNo", 0);
        params.put("orderPayState", "00");
        params.put("payAmt", 0);
        params.put("payType", "");
        params.put("cashPledgePaySsn", "");

        DataManager.getInstance().updateReserveOrder(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // autoRefresh fires the layout's OnRefreshListener, which runs
                    // refreshReserveList.
                    smartRefreshLayout.autoRefresh();
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * 设置桌台数据
     *
     * @param deskInfoModel
     */
    public void setDeskInfoModel(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate and so init. This means the views and
        // adapter exist before the refresh callback touches them, and every show reloads the list.
        super.show();
        refreshReserveList();
    }

    private void refreshReserveList() {
        // The shared progress dialog opens here and is closed in the callback, together with both
        // refresh indicators, on success or failure.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getTodayReserveList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
                ActivityManager.getInstance().dismissDialog();
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                }
                // The list is rebuilt even when the request fails, so the rows already held by
                // DeskStateManager are still shown after the error toast.
                loadList();
            }
        });
    }

    private void loadList() {
        // Rows are chosen by the table's term id, so deskInfoModel must be set before this runs.
        reserveList = DeskStateManager.getInstance().getReserveTableList(deskInfoModel.getTermId());
        deskReserveInfoAdapter.setDataList(reserveList);
        int count = 0;
        // A null result shows a count of 0 in the title.
        if (reserveList != null) {
            count = reserveList.size();
        }
        // The title is filled with the table name and the row count.
        titleTv.setText(String.format(I18nUtils.getString(R.string.msnjin_qi_dtiao_yu_ding_ji_lu), deskInfoModel.getTableNm(), count));
    }

    /**
     * A reservation may be acted on only when its table is found locally and is free. In that case
     * a confirmation dialog is shown and doReserveDesk runs after confirmation.
     */
    DeskReserveInfoAdapter.SelectDeskReserveInfoListener reserveInfoListener = new DeskReserveInfoAdapter.
            SelectDeskReserveInfoListener() {
        @Override
        public void doReserve(DeskReserveModel reserveModel) {
            if (reserveModel == null) {
                return;
            }
            DeskInfoModel tableModel = SqliteProductManager.getInstance().findDeskInfo(reserveModel.getTableId());
            if (tableModel != null && tableModel.isFreeStatus()) {
                DialogUtils.showWarnDialog(activity, activity.getString(R.string.reserve_toast_confirm_complete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                doReserveDesk(reserveModel);
                            }
                        }
                );
            } else {
                // The checks run in a fixed order: a table missing from the local store first,
                // then a reservation with no table id, and otherwise the table is reported as
                // occupied.
                if (tableModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_bu_cun_zai));
                    return;
                }
                if (TextUtils.isEmpty(reserveModel.getTableId())) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_zhuo_tai_xin_xi_bu_cun_zai));
                    return;
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhuo_tai_yi_bei_zhan_yong));
            }
        }
    };

    /**
     * 同意预定
     *
     * @param reserveModel
     */
    private void doReserveDesk(DeskReserveModel reserveModel) {
        DeskReserveStatusParams params = new DeskReserveStatusParams();
        params.setReserveNo(reserveModel.getReserveNo());
        params.setTableId(reserveModel.getTableId());
        // Sends state code "03" together with the table id.
        params.setReserveState("03");
        DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) { //开台
                    // The table is looked up again after the server replies, because its status
                    // may have changed while waiting. If it is still free, it is opened from the
                    // reservation and the dialog closes; otherwise the list is reloaded.
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(reserveModel.getTableId());
                    if (deskInfoModel.isFreeStatus()) {
                        DeskActionWorkManager.getInstance().deskRevserOpen(deskInfoModel, reserveModel);
                        dismiss();
                    } else {
                        refreshReserveList();
                    }
                }
                ActivityManager.getInstance().handleHttpError(status);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();
        } else if (i == R.id.refreshIv) {
            // The refresh icon triggers the same reload as a pull.
            smartRefreshLayout.autoRefresh();
        } else if (i == R.id.submitBtn) {
            // Submit clears the table's open cashier id before passing the table to the listener.
            // The dialog closes even when no listener is set.
            DeskActionWorkManager.getInstance().clearOpenCashierId(deskInfoModel);
            if (onDeskReserveListener != null) {
                onDeskReserveListener.onOpenDesk(deskInfoModel);
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void showOpenDialog(DeskReserveModel reserve) {
        // The chosen reservation goes to the multi-table dialog. On confirm, only the first
        // selected table is reported. This dialog closes even when the selection is empty or no
        // listener is set.
        MultiChooseDeskDialog multiChooseDeskDialog = new MultiChooseDeskDialog(activity);
        multiChooseDeskDialog.setReserveModel(reserve);
        multiChooseDeskDialog.setConfirmListener(new MultiTableDepositDialog.onConfirmListener() {
            @Override
            public void onConfirm(List<DeskInfoModel> tables) {
                if (onDeskReserveListener != null && !tables.isEmpty()) {
                    onDeskReserveListener.onOpenDesk(tables.get(0));
                }
                dismiss();
            }
        });
        multiChooseDeskDialog.show();
    }

    /**
     * Optional; every use checks it for null, so without a listener the open actions only close
     * the dialog.
     */
    private OnDeskReserveListener onDeskReserveListener;

    public void setOnDeskReserveListener(OnDeskReserveListener onDeskReserveListener) {
        this.onDeskReserveListener = onDeskReserveListener;
    }

    public interface OnDeskReserveListener {
        void onOpenDesk(DeskInfoModel tableModel);
    }
}
