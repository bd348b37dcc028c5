/*
 * Shows a reservation's summary and lets the user either pass it with a table or reject it with a
 * reason, then reports the decision to the listener. The radio group drives the mode, and
 * `updateMode` shows the table picker when passing and the reason spinner when rejecting.
 * `tableId` starts as the reservation's own table and is replaced whenever a table is picked from
 * `OperateTableDialog`. Confirm checks that a table is set for a pass, calls the listener with
 * `(true, tableId, "")` or `(false, tableId, reason)`, and then dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.params.SelectDeskParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * Confirms (with the table it gets) or rejects (with a reason) a reservation waiting for
 * confirmation. The listener gets the decision, the table id and the reason.
 */
public class DeskReserveConfirmDialog extends BaseDialog implements View.OnClickListener {
    private final DeskReserveModel reserveModel;
    private final OnDeskReserveConfirmListener listener;
    private RadioGroup actionRg;
    private TextView deskNameTv;
    private Spinner reasonSp;
    /**
     * Mutable: it is seeded in the constructor, replaced by `selectTable`, and read on confirm.
     */
    private String tableId;

    public DeskReserveConfirmDialog(Context context, DeskReserveModel reserveModel, OnDeskReserveConfirmListener listener) {
        super(context);
        this.reserveModel = reserveModel;
        this.listener = listener;
        // Seeding from the model lets a reservation that already has a table be passed without
        // opening the picker.
        this.tableId = reserveModel.getTableId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_desk_reserve_confirm);
        actionRg = findViewById(R.id.actionRg);
        deskNameTv = findViewById(R.id.deskNameTv);
        reasonSp = findViewById(R.id.reasonSp);
        ((RadioButton) findViewById(R.id.passRb)).setText(I18nUtils.getString(R.string.tong_guo_yu_ding));
        ((RadioButton) findViewById(R.id.rejectRb)).setText(I18nUtils.getString(R.string.ju_jue_yu_ding));
        TextView reserveInfoTv = findViewById(R.id.reserveInfoTv);
        reserveInfoTv.setText(reserveInfo(reserveModel));
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        deskNameTv.setOnClickListener(this);

        // The reject reasons come from the remark list with code "02", as it stands; an empty list
        // leaves the spinner with no selection.
        List<String> reasonList = DataManager.getInstance().getRemarkList("02");
        reasonSp.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, reasonList));
        // The listener is attached before `check`, so the initial check can already switch the
        // views.
        actionRg.setOnCheckedChangeListener((group, checkedId) -> updateMode());
        actionRg.check(R.id.passRb);
        showTableName();
        // This explicit call sets visibility even when `check` fires no change event, for example
        // when pass is already checked.
        updateMode();
    }

    /**
     * Who booked, when, for how many, and what they asked for.
     */
    static String reserveInfo(DeskReserveModel model) {
        // Fields are joined by two spaces and empty ones are skipped; the guest count is always
        // added, and demand and remark go on their own lines. For example, with an empty phone,
        // time "18:00" and 4 guests, the first line is the name, "18:00", then "4" followed by the
        // trimmed people unit.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(model.getContactName())) {
            builder.append(model.getContactName()).append("  ");
        }
        if (!TextUtils.isEmpty(model.getPhone())) {
            builder.append(model.getPhone()).append("  ");
        }
        if (!TextUtils.isEmpty(model.getReserveTime())) {
            builder.append(model.getReserveTime()).append("  ");
        }
        builder.append(model.getGuestsNum()).append(I18nUtils.getString(R.string.day_order_people_unit).trim());
        if (!TextUtils.isEmpty(model.getDemand())) {
            builder.append("\n").append(model.getDemand());
        }
        if (!TextUtils.isEmpty(model.getRemark())) {
            builder.append("\n").append(model.getRemark());
        }
        return builder.toString();
    }

    private boolean isPass() {
        // Compares against reject only, so when nothing is checked (id -1) the dialog counts as
        // passing.
        return actionRg.getCheckedRadioButtonId() != R.id.rejectRb;
    }

    private void updateMode() {
        deskNameTv.setVisibility(isPass() ? View.VISIBLE : View.GONE);
        reasonSp.setVisibility(isPass() ? View.GONE : View.VISIBLE);
    }

    private void showTableName() {
        // If several tables match, the loop keeps the last one. With no match the label falls back
        // to the raw `tableId`, and with an empty `tableId` it shows the choose-table prompt.
        String name = "";
        if (reserveModel.getReserveTables() != null) {
            for (DeskReserveModel.DeskReserveTableModel table : reserveModel.getReserveTables()) {
                if (TextUtils.equals(table.getTableId(), tableId)) {
                    name = table.getTableName();
                }
            }
        }
        deskNameTv.setText(TextUtils.isEmpty(tableId) ? I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai)
                : (TextUtils.isEmpty(name) ? tableId : name));
    }

    private void selectTable() {
        // The title prompt, the `null` argument and the "00" code are passed as they stand.
        SelectDeskParams params = new SelectDeskParams(I18nUtils.getString(R.string.qing_xuan_ze_kong_xian_zhuo_wei), null, "00");
        OperateTableDialog dialog = new OperateTableDialog(getContext(), params);
        dialog.setOnConfrimListener((tableDialog, result) -> {
            DeskInfoModel desk = result.getOneDeskInfo();
            // An empty selection keeps the picker open and shows a toast, so `tableId` stays as it
            // was.
            if (desk == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai));
                return;
            }
            tableDialog.dismiss();
            // The picked desk's `termId` becomes the id reported on confirm, and the label shows
            // its name.
            tableId = desk.getTermId();
            deskNameTv.setText(desk.getTableNm());
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.deskNameTv) {
            selectTable();
        } else if (id == R.id.confirmBtn) {
            if (isPass()) {
                // A pass needs a table; the `return` keeps the dialog open, so nothing is
                // reported.
                if (TextUtils.isEmpty(tableId)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai));
                    return;
                }
                if (listener != null) {
                    listener.callBack(true, tableId, "");
                }
            } else {
                // The reject path still passes the current `tableId`, and the reason is "" when
                // the spinner has no selection.
                Object reason = reasonSp.getSelectedItem();
                if (listener != null) {
                    listener.callBack(false, tableId, reason == null ? "" : reason.toString());
                }
            }
            // Reached after either branch; only the missing-table check above leaves the dialog
            // open.
            dismiss();
        }
    }

    public interface OnDeskReserveConfirmListener {
        void callBack(boolean success, String tableId, String msg);
    }
}
