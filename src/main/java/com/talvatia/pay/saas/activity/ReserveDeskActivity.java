/*
 * Fills a reservation form from the intent extras, lets the user edit it, and sends it to the
 * cloud through DataManager.deskReserveAdd. The table id, guest count, reservation time and the
 * timeSet flag are fields shared by the pickers, the count buttons and submit. submit checks the
 * phone, the time and the table in that order, then builds DeskReserveAddParams from the fields
 * and the views. On success it refreshes today's reservation list, posts REFRESH_RESERVE and
 * closes; on failure the form stays open with its input.
 */
package com.talvatia.pay.saas.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.OperateTableDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.params.DeskReserveAddParams;
import com.talvatia.pay.saas.params.SelectDeskParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Takes a table reservation (or changes one): who, phone, when, how many, the occasion, the table
 * and a remark. The reservation is stored in the cloud; the table map and the reservation lists
 * then reload today's reservations.
 */
public class ReserveDeskActivity extends BaseActivity {
    /**
     * Keys for the two optional Serializable extras that start writes and initViews reads back
     * with getSerializableExtra.
     */
    private static final String EXTRA_DESK = "_desk";
    private static final String EXTRA_RESERVE = "_reserve";
    /**
     * The same pattern parses an existing reservation's time and formats the submitted one, so the
     * stored string keeps its seconds; only the screen shows minutes.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private EditText contactNameEt, phoneEt, remakeEt;
    private TextView dateTimeTv, guestsEt, deskNameTv;
    private RadioGroup demandRg;
    /**
     * Used when neither extra is given; showGuests keeps it at 1 or more.
     */
    private long guestsCount = 2;
    /**
     * Empty means no table is chosen yet, and submit refuses to send then.
     */
    private String tableId = "";
    private DeskReserveModel reserveModel;
    /**
     * Starts at the current moment, which also seeds the date and time pickers until a value is
     * picked or parsed.
     */
    private final Calendar reserveTime = Calendar.getInstance();
    /**
     * True only after a successful parse or a confirmed time picker, so the current-moment default
     * can never be submitted.
     */
    private boolean timeSet;

    /**
     * Opens the form for a new reservation of deskInfoModel (null: table chosen in the form), or
     * to change reserveModel.
     */
    public static void start(Context context, DeskInfoModel deskInfoModel, DeskReserveModel reserveModel) {
        // A null argument simply leaves its extra out, and initViews then gets null for it.
        Intent intent = new Intent(context, ReserveDeskActivity.class);
        if (deskInfoModel != null) {
            intent.putExtra(EXTRA_DESK, deskInfoModel);
        }
        if (reserveModel != null) {
            intent.putExtra(EXTRA_RESERVE, reserveModel);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_desk);
    }

    @Override
    protected void initViews() {
        contactNameEt = findViewById(R.id.contactNameEt);
        phoneEt = findViewById(R.id.phoneEt);
        remakeEt = findViewById(R.id.remakeEt);
        dateTimeTv = findViewById(R.id.dateTimeTv);
        guestsEt = findViewById(R.id.guestsEt);
        deskNameTv = findViewById(R.id.deskNameTv);
        demandRg = findViewById(R.id.demandRg);
        ((RadioButton) findViewById(R.id.demandDefRb)).setText(I18nUtils.getString(R.string.wu_te_shu_xu_qiu));
        ((RadioButton) findViewById(R.id.demandJtRb)).setText(I18nUtils.getString(R.string.jia_ting_ju_can));
        ((RadioButton) findViewById(R.id.demandPyRb)).setText(I18nUtils.getString(R.string.peng_you_ju_hui));
        ((RadioButton) findViewById(R.id.demandQlRb)).setText(I18nUtils.getString(R.string.qing_lv_yue_hui));
        ((RadioButton) findViewById(R.id.demandSwRb)).setText(I18nUtils.getString(R.string.shang_wu_yan_qing));
        ((TextView) findViewById(R.id.cashierTv)).setText(LoginCtrl.getInstance().getUserModel().getCashierName());
        findViewById(R.id.dateLayout).setOnClickListener(this);
        findViewById(R.id.deskLayout).setOnClickListener(this);
        findViewById(R.id.addCountTv).setOnClickListener(this);
        findViewById(R.id.removeCountTv).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        demandRg.check(R.id.demandDefRb);

        // The desk is applied first and the reservation second, so a reservation overrides the
        // table id and guest count; a desk with 6 seats and a reservation for 4 guests shows 4.
        // The desk name stays if the reservation has no reserve tables.
        DeskInfoModel deskInfoModel = (DeskInfoModel) getIntent().getSerializableExtra(EXTRA_DESK);
        reserveModel = (DeskReserveModel) getIntent().getSerializableExtra(EXTRA_RESERVE);
        if (deskInfoModel != null) {
            tableId = deskInfoModel.getTermId();
            deskNameTv.setText(deskInfoModel.getTableNm());
            // A desk with 0 seats gives 1 guest, not 0.
            guestsCount = Math.max(1, deskInfoModel.getSeatNum());
        }
        if (reserveModel != null) {
            contactNameEt.setText(reserveModel.getContactName());
            phoneEt.setText(reserveModel.getPhone());
            remakeEt.setText(reserveModel.getRemark());
            guestsCount = Math.max(1, reserveModel.getGuestsNum());
            // A null table id becomes empty so the TextUtils.isEmpty check in submit catches it.
            tableId = reserveModel.getTableId() == null ? "" : reserveModel.getTableId();
            if (reserveModel.getReserveTables() != null && !reserveModel.getReserveTables().isEmpty()) {
                deskNameTv.setText(reserveModel.getReserveTables().get(0).getTableName());
            }
            // A null or differently formatted time throws before setTime runs, so reserveTime
            // keeps the current moment and timeSet stays false, forcing a new pick.
            try {
                reserveTime.setTime(new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(reserveModel.getReserveTime()));
                timeSet = true;
            } catch (Exception e) {
                timeSet = false;
            }
            // Runs after the default button was checked, so an empty or unknown demand keeps the
            // default choice.
            checkDemand(reserveModel.getDemand());
        }
        showGuests();
        showTime();
    }

    /**
     * Matches the stored demand against the localized button texts, which is what submit sends.
     * The default button is left out because it is sent as an empty string.
     */
    private void checkDemand(String demand) {
        int[] ids = {R.id.demandJtRb, R.id.demandPyRb, R.id.demandQlRb, R.id.demandSwRb};
        for (int id : ids) {
            if (TextUtils.equals(((RadioButton) findViewById(id)).getText(), demand)) {
                demandRg.check(id);
            }
        }
    }

    private void showGuests() {
        // Pressing minus at 1 makes 0, which is reset here to 1; there is no upper limit.
        if (guestsCount < 1) {
            guestsCount = 1;
        }
        guestsEt.setText(String.valueOf(guestsCount));
    }

    private void showTime() {
        // Shows minutes only; the prompt text stands in until a time is set.
        dateTimeTv.setText(timeSet ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(reserveTime.getTime())
                : I18nUtils.getString(R.string.qing_xuan_ze_yu_ding_shi_jian));
    }

    private void pickTime() {
        // The time dialog opens only after a date is chosen, and the calendar changes only when
        // the time is confirmed, so cancelling either dialog keeps the previous value. The month
        // from the date picker is zero-based, like Calendar.
        new DatePickerDialog(this, (view, year, month, day) -> {
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                reserveTime.set(year, month, day);
                reserveTime.set(Calendar.HOUR_OF_DAY, hour);
                reserveTime.set(Calendar.MINUTE, minute);
                // Seconds are zeroed so the submitted time ends in ":00".
                reserveTime.set(Calendar.SECOND, 0);
                timeSet = true;
                showTime();
            }, reserveTime.get(Calendar.HOUR_OF_DAY), reserveTime.get(Calendar.MINUTE), true).show();
        }, reserveTime.get(Calendar.YEAR), reserveTime.get(Calendar.MONTH), reserveTime.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTable() {
        SelectDeskParams params = new SelectDeskParams(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai), null);
        OperateTableDialog dialog = new OperateTableDialog(this, params);
        dialog.setOnConfrimListener((tableDialog, result) -> {
            DeskInfoModel desk = result.getOneDeskInfo();
            // The dialog stays open until a table is actually chosen.
            if (desk == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai));
                return;
            }
            tableDialog.dismiss();
            tableId = desk.getTermId();
            deskNameTv.setText(desk.getTableNm());
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dateLayout) {
            pickTime();
        } else if (id == R.id.deskLayout) {
            pickTable();
        } else if (id == R.id.addCountTv) {
            guestsCount++;
            showGuests();
        } else if (id == R.id.removeCountTv) {
            guestsCount--;
            showGuests();
        } else if (id == R.id.submitBtn) {
            submit();
        }
    }

    private void submit() {
        // Only the phone is required among the text fields; the contact name may be empty.
        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao));
            return;
        }
        if (!timeSet) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yu_ding_shi_jian));
            return;
        }
        if (TextUtils.isEmpty(tableId)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai));
            return;
        }
        DeskReserveAddParams params = new DeskReserveAddParams();
        // An edit keeps the reservation's number and state. A number that is not numeric is sent
        // as 0, and a new reservation always starts in state "01".
        if (reserveModel != null && !TextUtils.isEmpty(reserveModel.getReserveNo())) {
            try {
                params.setReserveNo(Long.parseLong(reserveModel.getReserveNo()));
            } catch (NumberFormatException e) {
                params.setReserveNo(0);
            }
            params.setReserveState(reserveModel.getReserveState());
        } else {
            params.setReserveState("01");
        }
        params.setContactName(contactNameEt.getText().toString().trim());
        params.setPhone(phone);
        params.setReserveTime(new SimpleDateFormat(TIME_FORMAT, Locale.US).format(reserveTime.getTime()));
        params.setGuestsNum(String.valueOf(guestsCount));
        params.setTableId(tableId);
        // With nothing checked the id lookup gives null, and both that and the default button send
        // an empty demand.
        RadioButton demandRb = findViewById(demandRg.getCheckedRadioButtonId());
        params.setDemand(demandRb == null || demandRg.getCheckedRadioButtonId() == R.id.demandDefRb ? "" : demandRb.getText().toString());
        params.setRemark(remakeEt.getText().toString().trim());
        // The reservation type and the cashier and shop fields are fixed for every reservation
        // made here, new or changed.
        params.setReserveType("02");
        params.setReserveCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        params.setShopName(LoginCtrl.getInstance().getUserModel().getShopName());
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().deskReserveAdd(params, new OnDataListener<DeskReserveModel>() {
            @Override
            public void callBack(HttpStatus<DeskReserveModel> status) {
                // The progress dialog is closed on both outcomes before anything else; on error
                // the screen stays open so the input can be sent again.
                ActivityManager.getInstance().dismissDialog();
                if (!status.success) {
                    ActivityManager.getInstance().handleHttpError(status);
                    return;
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_cheng_gong));
                // Reloads today's list without a callback, then tells other screens by event
                // before this one closes.
                DataManager.getInstance().getTodayReserveList(null);
                EventBusHelp.post(new BaseMessage(MessageType.REFRESH_RESERVE));
                finish();
            }
        });
    }
}
