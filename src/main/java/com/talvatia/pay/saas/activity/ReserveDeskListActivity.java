/*
 * Shows today's reservations next to a two-column grid of the scene's tables, and a tap on a table
 * filters the list to that table. loadReserveList asks the server for the whole day and links each
 * reservation to its table in deskList. It then hands the list to DeskStateManager and redraws
 * through showReserveList, which also feeds the per-table counts to the grid. The list reloads on
 * pull-to-refresh, on the reservation adapter's refresh callback and on a REFRESH_RESERVE event.
 * Cancelling runs a remark dialog, then an optional deposit refund, then a status update; seating
 * updates the status before the table is opened.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskReserveAdapter;
import com.talvatia.pay.saas.adapter.DeskReserveInfoAdapter;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ReserveCancelListDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.params.DeskReserveListParams;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Today's reservations of the shop, by table: confirm or refuse one, change it, cancel it (its
 * deposit refunded first), or seat the guests when they arrive (the table is opened for them).
 */
public class ReserveDeskListActivity extends BaseActivity {
    private SmartRefreshLayout smartRefreshLayout;
    private DeskReserveAdapter deskAdapter;
    private DeskReserveInfoAdapter reserveAdapter;
    /**
     * Filled once in initViews from the local database; findDesk matches reservations only against
     * these tables, so a table added later stays unlinked until the screen is created again.
     */
    private final List<DeskInfoModel> deskList = new ArrayList<>();
    /**
     * The whole day from the last successful load; showReserveList filters it for display and
     * DeskStateManager receives it.
     */
    private final List<DeskReserveModel> allReserveList = new ArrayList<>();
    /**
     * The table filtering the list; null shows every reservation.
     */
    private DeskInfoModel selectDesk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_desk_list);
    }

    @Override
    protected void initViews() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Load-more is off because loadReserveList fetches the whole day in one request, with no
        // paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadReserveList());
        RecyclerView deskListView = findViewById(R.id.deskListView);
        deskListView.setLayoutManager(new GridLayoutManager(this, 2));
        // Read only here; later reloads refresh reservations but never the table list.
        deskList.addAll(SqliteProductManager.getInstance().findDeskInfoList(false, 0, null, null, DeskStateManager.getInstance().getSceneType()));
        deskAdapter = new DeskReserveAdapter(this, deskList, true);
        deskAdapter.setOnItemClickListener((pos, adapter) -> {
            DeskInfoModel desk = deskList.get(pos);
            // A second tap on the selected table clears the filter. The check is by reference,
            // which holds because both values come from deskList.
            selectDesk = desk == selectDesk ? null : desk;
            showReserveList();
        });
        deskListView.setAdapter(deskAdapter);

        RecyclerView reserveListView = findViewById(R.id.reserveListView);
        reserveListView.setLayoutManager(new LinearLayoutManager(this));
        reserveAdapter = new DeskReserveInfoAdapter(this, new ArrayList<DeskReserveModel>(), true);
        // The reservation adapter can ask for a reload; it runs the same server fetch as
        // pull-to-refresh.
        reserveAdapter.setRefreshDataListener(this::loadReserveList);
        reserveAdapter.setOnItemClickListener((reserveModel, action) -> {
            if (action == reserveAdapter.CLICK_ACTION_EDIT) {
                // Editing first passes the EDIT_RESERVE permission check; when it is refused,
                // nothing more happens here.
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.EDIT_RESERVE, (isOk, msg, menuModel) -> {
                    if (isOk) {
                        ReserveDeskActivity.start(this, null, reserveModel);
                    }
                });
            } else if (action == reserveAdapter.CLICK_ACTION_CANCEL) {
                cancelReserve(reserveModel);
            } else if (action == reserveAdapter.CLICK_ACTION_OPEN) {
                openReserveDesk(reserveModel);
            }
        });
        reserveListView.setAdapter(reserveAdapter);
        // The reservation screen gets the selected table, or null when no table is selected.
        findViewById(R.id.addBtn).setOnClickListener(v -> ReserveDeskActivity.start(this, selectDesk, null));
        findViewById(R.id.cancelListBtn).setOnClickListener(v -> new ReserveCancelListDialog(this).show());
        // The first load runs after both adapters and the refresh layout exist, because its
        // callback uses all three.
        loadReserveList();
    }

    @Override
    public void onEventMainThread(BaseMessage msg) {
        // Other message types are ignored.
        if (msg.what == MessageType.REFRESH_RESERVE) {
            loadReserveList();
        }
    }

    private void loadReserveList() {
        DeskReserveListParams params = new DeskReserveListParams();
        // Today's date in the device's time zone; Locale.US keeps the digits ASCII, so a day D
        // asks for D 00:00:00 to D 23:59:59.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        params.setBeginTime(today + " 00:00:00");
        params.setEndTime(today + " 23:59:59");
        DataManager.getInstance().deskReverveList(params, new OnDataListener<List<DeskReserveModel>>() {
            @Override
            public void callBack(HttpStatus<List<DeskReserveModel>> status) {
                // The refresh animation ends on failure too; the toast shows the error and the
                // previous list stays on screen.
                smartRefreshLayout.finishRefresh(status.success);
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // Cleared only after a success, so a failed fetch keeps the last data; a null
                // result gives an empty day.
                allReserveList.clear();
                if (status.obj != null) {
                    allReserveList.addAll(status.obj);
                }
                for (DeskReserveModel reserve : allReserveList) {
                    // deskInfoModel stays null when the reservation's table is not among the local
                    // tables.
                    reserve.deskInfoModel = findDesk(reserve.getTableId());
                }
                DeskStateManager.getInstance().setReserveList(allReserveList);
                showReserveList();
            }
        });
    }

    /**
     * A linear search of deskList matching a reservation's tableId with a table's termId.
     * TextUtils.equals treats two nulls as equal, so a null id matches a table whose termId is
     * null.
     */
    private DeskInfoModel findDesk(String termId) {
        for (DeskInfoModel desk : deskList) {
            if (TextUtils.equals(desk.getTermId(), termId)) {
                return desk;
            }
        }
        return null;
    }

    /**
     * The reservations of the chosen table (all without one), and the open count per table.
     */
    private void showReserveList() {
        // Counts come from the full list, not the filtered one, so every table's badge stays right
        // while a filter is on.
        Map<String, Integer> countMap = countOpenReserves(allReserveList);
        deskAdapter.setTableReserveMap(countMap);
        List<DeskReserveModel> list = new ArrayList<>();
        for (DeskReserveModel reserve : allReserveList) {
            // A reservation shows for the selected table when that table is its main table or one
            // of its extra tables.
            if (selectDesk == null || reservesTable(reserve, selectDesk.getTermId())) {
                list.add(reserve);
            }
        }
        reserveAdapter.setDataList(list);
    }

    /**
     * Checks the main tableId first, then each extra table; a null reserveTables list leaves only
     * the main table.
     */
    static boolean reservesTable(DeskReserveModel reserve, String termId) {
        if (TextUtils.equals(reserve.getTableId(), termId)) {
            return true;
        }
        if (reserve.getReserveTables() != null) {
            for (DeskReserveModel.DeskReserveTableModel table : reserve.getReserveTables()) {
                if (TextUtils.equals(table.getTableId(), termId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * termId -> reservations waiting ("00") or confirmed ("01") for it.
     */
    static Map<String, Integer> countOpenReserves(List<DeskReserveModel> list) {
        Map<String, Integer> map = new HashMap<>();
        for (DeskReserveModel reserve : list) {
            // Any other state, and a null state, adds nothing to any table.
            if (!"00".equals(reserve.getReserveState()) && !"01".equals(reserve.getReserveState())) {
                continue;
            }
            // The ids are collected first so each table counts once per reservation: main T1 with
            // extra tables T1 and T2 gives T1:1 and T2:1, not T1:2.
            List<String> ids = new ArrayList<>();
            if (!TextUtils.isEmpty(reserve.getTableId())) {
                ids.add(reserve.getTableId());
            }
            if (reserve.getReserveTables() != null) {
                for (DeskReserveModel.DeskReserveTableModel table : reserve.getReserveTables()) {
                    // Empty ids are skipped, so a reservation without any table adds nothing.
                    if (!TextUtils.isEmpty(table.getTableId()) && !ids.contains(table.getTableId())) {
                        ids.add(table.getTableId());
                    }
                }
            }
            for (String id : ids) {
                Integer count = map.get(id);
                map.put(id, count == null ? 1 : count + 1);
            }
        }
        return map;
    }

    /**
     * The guests arrived: their free table is opened for them (reservation done).
     */
    private void openReserveDesk(DeskReserveModel reserveModel) {
        // The table is read fresh from the database rather than taken from
        // reserveModel.deskInfoModel, so its current status is the one checked.
        DeskInfoModel desk = SqliteProductManager.getInstance().findDeskInfo(reserveModel.getTableId());
        if (desk == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_zhuo_tai_xin_xi_bu_cun_zai));
            return;
        }
        // Only a free table can be seated; an occupied one stops here with a toast.
        if (!desk.isFreeStatus()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhuo_tai_yi_bei_zhan_yong));
            return;
        }
        DeskReserveStatusParams params = new DeskReserveStatusParams();
        params.setReserveNo(reserveModel.getReserveNo());
        params.setTableId(reserveModel.getTableId());
        // The server status changes first; the table is opened only after this succeeds, so a
        // failed update leaves the table as it was.
        params.setReserveState("03");
        DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                DeskActionWorkManager.getInstance().deskRevserOpen(desk, reserveModel);
                // The screen closes once the table is opened for the guests.
                finish();
            }
        });
    }

    /**
     * Cancels a reservation; a paid deposit is refunded with it.
     */
    private void cancelReserve(DeskReserveModel reserveModel) {
        DialogUtils.showCancelDeskReserveDialog(this, new AppRemarkDialog.OnAppAppRemarkListener() {
            @Override
            public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                // A refund is attempted only when payAmt is non-null and positive and orderNo is
                // positive; the null check comes first so the comparison never unboxes null.
                if (reserveModel.getPayAmt() != null && reserveModel.getPayAmt() > 0 && reserveModel.getOrderNo() > 0) {
                    refundDeposit(reserveModel, bean.remark);
                } else {
                    updateCancel(reserveModel, bean.remark);
                }
            }
        });
    }

    private void refundDeposit(DeskReserveModel reserveModel, String reason) {
        // The order is fetched so the refund uses the order's own paid amount and order number,
        // not the reservation's payAmt.
        DataManager.getInstance().getOrderInfo(reserveModel.getOrderNo(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // A failed call or a result that is not an OrderModel stops here, and the
                // reservation stays uncancelled.
                if (!status.success || !(status.obj instanceof OrderModel)) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                OrderModel orderModel = (OrderModel) status.obj;
                RufendOrderParams params = new RufendOrderParams();
                params.orderNo = orderModel.getOrderNoStr();
                // A full refund of what the order says was paid, with a fixed reason; the user's
                // remark is kept for the cancellation.
                params.refundAmt = orderModel.getPayAmt();
                params.cancelReason = I18nUtils.getString(R.string.yu_ding_tui_ya_jin);
                params.needAudit = false;
                params.orderModel = orderModel;
                params.isPrintTicket = false;
                params.isPrintBackTicket = false;
                DataManager.getInstance().orderRefundAmtNoVerify(params, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus refundStatus) {
                        // On refund failure the reservation is not cancelled, so no reservation is
                        // cancelled while its deposit is still held.
                        if (!refundStatus.success) {
                            AppInfoUtils.toast(refundStatus.msg);
                            return;
                        }
                        updateCancel(reserveModel, reason);
                    }
                });
            }
        });
    }

    private void updateCancel(DeskReserveModel reserveModel, String reason) {
        DeskReserveStatusParams params = new DeskReserveStatusParams();
        params.setReserveNo(reserveModel.getReserveNo());
        // No table id is sent here, unlike the seating update.
        params.setReserveState("02");
        params.setCancelReason(reason);
        DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qu_xiao_cheng_gong));
                    // After a cancel, this screen reloads its list, DataManager is asked for
                    // today's list again with no listener, and other screens get the count-refresh
                    // message.
                    loadReserveList();
                    DataManager.getInstance().getTodayReserveList(null);
                    EventBusHelp.post(new BaseMessage(MessageType.REFRESH_RESERVE_COUNT));
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }
}
