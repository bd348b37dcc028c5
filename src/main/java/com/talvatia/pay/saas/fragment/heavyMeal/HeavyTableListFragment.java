/*
 * Builds on BaseDeskListFragment to show the table map, filtered by the state tab chosen in
 * tableStateRg. handleTableList drops the tables whose state does not match the tab
 * (isFilterTable, then matchStateTab), and calculateDeskStatistics totals guests, dining tables
 * and unpaid amounts for the header. initView registers the page on the event bus and
 * onDestroyView unregisters it, so REFRESH_RESERVE_COUNT reaches updateReserveCount only while the
 * view exists. A tapped table goes through onClickModel to openTable. openTable either opens a
 * free table, runs the clear action, or selects the table, loading its order first when it has
 * one.
 */
package com.talvatia.pay.saas.fragment.heavyMeal;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ReserveDeskListActivity;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DeskRevserListDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectDeskChildListDialog;
import com.talvatia.pay.saas.dialog.TableDepositDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * The table map of a table-service shop: the tables of the chosen area filtered by state, with the
 * guests and what is still to pay of the tables shown. Tapping a free table opens it (after its
 * reservations, if it has any), tapping a taken table opens its order (DESK_SELECT).
 */
public class HeavyTableListFragment extends BaseDeskListFragment {
    private TextView reserveDeskNumTv, totalGuestsCountTv, waitPayAmtTv, waitPayCountTv;
    private View amtLayout;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_heavy_table_list;
    }

    @Override
    protected void initView() {
        tableStateRg = findViewById(R.id.tableStateRg);
        setRbText(R.id.tableAllRb, I18nUtils.getString(R.string.reserve_desk_total));
        setRbText(R.id.tableNormalRb, I18nUtils.getString(R.string.kong_xian));
        setRbText(R.id.tableOpenRb, I18nUtils.getString(R.string.yi_kai_tai));
        setRbText(R.id.tableOrderRb, I18nUtils.getString(R.string.jiu_can_zhong));
        setRbText(R.id.tablePrePayRb, I18nUtils.getString(R.string.yi_yu_jie));
        setRbText(R.id.tablePayDoneRb, I18nUtils.getString(R.string.yi_fu_kuan));
        setRbText(R.id.tableClearRb, I18nUtils.getString(R.string.dai_qing_tai));
        // The "all" tab is checked before super.initView runs, so any filtering done during it
        // sees a chosen tab. When no tab is checked, matchStateTab gets -1 and also matches every
        // table.
        tableStateRg.check(R.id.tableAllRb);
        super.initView();
        EventBusHelp.register(this);
        // The listener is attached only after the initial check, so setting the default tab does
        // not trigger an extra refreshData.
        tableStateRg.setOnCheckedChangeListener((group, checkedId) -> refreshData());
        reserveDeskNumTv = findViewById(R.id.reserveDeskNumTv);
        totalGuestsCountTv = findViewById(R.id.totalGuestsCountTv);
        waitPayAmtTv = findViewById(R.id.waitPayAmtTv);
        waitPayCountTv = findViewById(R.id.waitPayCountTv);
        amtLayout = findViewById(R.id.amtLayout);
        findViewById(R.id.reserveDeskLayout).setOnClickListener(this);
        findViewById(R.id.reserveDeskBtn).setOnClickListener(this);
        findViewById(R.id.openCashBoxBtn).setOnClickListener(this);
        findViewById(R.id.tableActionBtn).setOnClickListener(this);
        ((TextView) findViewById(R.id.tableActionBtn)).setText(I18nUtils.getString(R.string.zhuo_tai_cao_zuo));
        // The call button and its counter are not used on this screen.
        findViewById(R.id.callBtn).setVisibility(View.GONE);
        findViewById(R.id.callNotifyNumTv).setVisibility(View.GONE);
        CheckBox eyeCb = findViewById(R.id.eyeCb);
        eyeCb.setChecked(true);
        // INVISIBLE rather than GONE hides the amounts but keeps their space, so the header does
        // not shift when the eye box is toggled.
        eyeCb.setOnCheckedChangeListener((buttonView, isChecked) -> amtLayout.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE));
        updateReserveCount();
    }

    private void setRbText(int id, String text) {
        ((RadioButton) findViewById(id)).setText(text);
    }

    @Override
    public void onDestroyView() {
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        if (event.what == MessageType.REFRESH_RESERVE_COUNT) {
            updateReserveCount();
        }
    }

    /**
     * Returns early until initView has bound reserveDeskNumTv.
     */
    private void updateReserveCount() {
        if (reserveDeskNumTv == null) {
            return;
        }
        // Collects reservation numbers from every table into a set, so a reservation that spans
        // several tables is counted once. For example, table A with R1 and table B with R1 and R2
        // give a count of 2.
        Set<String> reserveNos = new HashSet<>();
        for (DeskInfoModel desk : DeskStateManager.getInstance().getTableList()) {
            for (DeskReserveModel reserve : DeskStateManager.getInstance().getReserveTableList(desk.getTermId())) {
                reserveNos.add(reserve.getReserveNo());
            }
        }
        reserveDeskNumTv.setText(String.valueOf(reserveNos.size()));
        // When there are no reservations the badge is hidden; INVISIBLE keeps its space.
        reserveDeskNumTv.setVisibility(reserveNos.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reserveDeskBtn || id == R.id.reserveDeskLayout) {
            startActivity(new Intent(requireActivity(), ReserveDeskListActivity.class));
        } else if (id == R.id.openCashBoxBtn) {
            // Opening the cash box needs the permission code "501101". Without it the user only
            // gets a toast.
            if (!AppPermissionHelps.checkPermission("501101")) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.wu_ci_quan_xian_i));
                return;
            }
            AppWorkManager.getInstance().openCashBox(true);
        } else if (id == R.id.tableActionBtn) {
            List<CartActionModel> actions = new ArrayList<>();
            // Any action id that CartActionModel cannot resolve (a null model) is left out of the
            // menu, so the popup shows only the known actions.
            for (String actionId : new String[]{"ca_35", "ca_48"}) {
                CartActionModel model = CartActionModel.getCartActionModel(actionId);
                if (model != null) {
                    actions.add(model);
                }
            }
            DialogUtils.showMenuListPopupWindow(getMainActivity(), view, actions, new Callback<CartActionModel>() {
                @Override
                public void onCallback(boolean isOk, String msg, CartActionModel data) {
                    if (isOk && data != null) {
                        // The chosen action runs with no table and no other arguments.
                        DeskActionWorkManager.getInstance().onCartAction(getMainActivity(), data.actionId, null, null, null, null);
                    }
                }
            });
        }
    }

    @Override
    protected void onClickModel(@NonNull DeskInfoModel model) {
        // A table with sub-tables first shows a picker listing the main table followed by its
        // sub-tables. The picked table then goes through openTable like a directly tapped one.
        if (model.subTableList != null && !model.subTableList.isEmpty()) {
            List<DeskInfoModel> list = new ArrayList<>();
            list.add(model);
            list.addAll(model.subTableList);
            SelectDeskChildListDialog dialog = new SelectDeskChildListDialog(getMainActivity());
            dialog.show();
            dialog.setList(list);
            dialog.setOnSelectDeskListener(this::openTable);
            return;
        }
        openTable(model);
    }

    /**
     * A free table with reservations shows them first; a free table is opened with guests; a
     * taken one shows its order.
     */
    private void openTable(DeskInfoModel model) {
        // The checks run in a fixed order: free, then waiting to be cleared, then empty order,
        // then fetching the order. A table matching an earlier check never reaches the later ones.
        if (model.isFreeStatus()) {
            if (!DeskStateManager.getInstance().getReserveTableList(model.getTermId()).isEmpty()) {
                DeskRevserListDialog dialog = new DeskRevserListDialog(getMainActivity());
                dialog.setDeskInfoModel(model);
                // opened without its reservation (the dialog's submit) the table is still free; seated from it, it is open
                dialog.setOnDeskReserveListener(table -> {
                    if (table.isFreeStatus()) {
                        showOpenDialog(table);
                    } else {
                        // A table that the reservation dialog left occupied goes through openTable
                        // again and follows the taken-table branches.
                        openTable(table);
                    }
                });
                dialog.show();
                return;
            }
            showOpenDialog(model);
            return;
        }
        if (model.isWaitClear()) {
            // A table waiting to be cleared runs action "501148" on it instead of opening its
            // order.
            DeskActionWorkManager.getInstance().onCartAction(getMainActivity(), "501148", model, null, null, null);
            return;
        }
        // A taken table with no order is selected directly, without a server request.
        if (model.isEmptyOrder()) {
            selectDesk(model);
            return;
        }
        // The order is looked up by its order number when that is positive, and otherwise by the
        // third-party order number. For example, orderNo 0 uses getThirdOrderNo().
        MqttOrderModel query = new MqttOrderModel(model.getOrderNo() > 0 ? model.getOrderNo() + "" : model.getThirdOrderNo());
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getOrderInfo(query, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                // On success the fetched order replaces the cached one in DeskStateManager; on
                // failure the message is shown as a toast.
                if (status.success && status.obj != null) {
                    DeskStateManager.getInstance().updateOrderModel(status.obj);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                // The table is selected in both cases, so after a failed request the cart loads
                // from whatever DeskStateManager already holds.
                selectDesk(model);
            }
        });
    }

    private void selectDesk(DeskInfoModel model) {
        // The table's products are loaded into the cart before DESK_SELECT is posted, so receivers
        // of the message find the cart already filled.
        CartHelps.loadHeavyProducts(model, true, false);
        EventBusHelp.post(new ModelMessage<>(MessageType.DESK_SELECT, model));
    }

    private void showOpenDialog(DeskInfoModel model) {
        new TableDepositDialog(getMainActivity(), model, null).show();
    }

    @Override
    protected List<DeskInfoModel> handleTableList() {
        List<DeskInfoModel> list = super.handleTableList();
        // The list returned by the base class is filtered in place through its iterator; removing
        // through the iterator avoids a concurrent-modification error during the loop.
        ListIterator<DeskInfoModel> iterator = list.listIterator();
        while (iterator.hasNext()) {
            if (!isFilterTable(true, iterator.next())) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * The state tab the table belongs to: free, opened, dining, pre-billed, paid, waiting to be
     * cleared (all: every table).
     */
    @Override
    protected boolean isFilterTable(boolean isInit, @NonNull DeskInfoModel model) {
        // Before initView binds tableStateRg, every table passes the filter.
        if (tableStateRg == null) {
            return true;
        }
        int checkedId = tableStateRg.getCheckedRadioButtonId();
        return matchStateTab(checkedId, model);
    }

    static boolean matchStateTab(int checkedId, DeskInfoModel model) {
        if (checkedId == R.id.tableNormalRb) {
            return model.isFreeStatus();
        } else if (checkedId == R.id.tableOpenRb) {
            return model.isOpenStatus();
        } else if (checkedId == R.id.tableOrderRb) {
            return model.isOrderStatus();
        } else if (checkedId == R.id.tablePrePayRb) {
            return model.isPrePrintStatus();
        } else if (checkedId == R.id.tablePayDoneRb) {
            // The paid tab shows dining tables that DeskStateManager reports as fully paid. Such a
            // table therefore also matches the dining tab.
            return model.isOrderStatus() && DeskStateManager.getInstance().isPayDone(model);
        } else if (checkedId == R.id.tableClearRb) {
            return model.isWaitClear();
        }
        // Any other id, including -1 when no tab is checked and the "all" tab, matches every
        // table.
        return true;
    }

    /**
     * Guests at the tables shown, how many are dining and what they still have to pay.
     */
    @Override
    protected void calculateDeskStatistics() {
        // Returns early until the header views are bound.
        if (totalGuestsCountTv == null) {
            return;
        }
        long guests = 0;
        long dining = 0;
        long amt = 0;
        // Free tables add nothing. Every other table adds its current seats to guests, but only
        // tables in order status count as dining, and only unpaid ones add their order amount. For
        // example, a free table, an opened table with 4 seats and no order, and an unpaid dining
        // table with 2 seats and 5000 give guests 6, dining 1 and amount 5000.
        for (DeskInfoModel desk : deskList) {
            if (desk.isFreeStatus()) {
                continue;
            }
            guests += desk.getCurSeatNum();
            if (desk.isOrderStatus()) {
                dining++;
                if (!DeskStateManager.getInstance().isPayDone(desk)) {
                    amt += desk.getOrderAmt();
                }
            }
        }
        totalGuestsCountTv.setText(I18nUtils.getString(R.string.ren_b) + guests);
        waitPayCountTv.setText(I18nUtils.getString(R.string.jiu_can_zhong) + " " + dining);
        waitPayAmtTv.setText(I18nUtils.getString(R.string.dai_zhi_fu_b) + StringHelp.formatSymbolMoneyFen(amt));
    }
}
