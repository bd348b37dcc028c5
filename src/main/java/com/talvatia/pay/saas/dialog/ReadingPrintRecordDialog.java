/*
 * Lists X and Z reading print records whose logout time falls in a chosen range, and reprints the
 * one selected. loadRecords runs two queries in sequence, X and then Z. Both append to allRecords,
 * and only the second callback applies the radio-group filter into records, the list the
 * RecyclerView adapter draws from. Selection is a flag on each model plus selectedRecord. Each
 * reload and each filter pass clears both and disables the reprint button. Reprint parses the
 * selected record's payload into a ticket bean and passes it to the device ticket task.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.ReadingPrintRecordModel;
import com.talvatia.pay.saas.params.ReadingPrintRecordQueryParams;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReadingPrintRecordDialog extends BaseDialog {

    private final Activity activity;
    /**
     * Combined unfiltered results of both queries; readingType on each model is set by
     * queryRecords.
     */
    private final List<ReadingPrintRecordModel> allRecords = new ArrayList<>();
    /**
     * The same list instance is passed to the adapter, so filling it and calling
     * notifyDataSetChanged is how the visible rows change.
     */
    private final List<ReadingPrintRecordModel> records = new ArrayList<>();
    private TextView startTimeTv;
    private TextView endTimeTv;
    private TextView noDataTv;
    private RecyclerView recordRv;
    private QuickAdapter<ReadingPrintRecordModel> adapter;
    private Button reprintBtn;
    /**
     * 0 shows all records, 1 only X readings, 2 only Z readings.
     */
    private int readingTypeFilter = 0;
    private ReadingPrintRecordModel selectedRecord;

    public ReadingPrintRecordDialog(Activity activity) {
        super(activity, R.style.Dialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reading_print_record);
        // initView must come first, because loadRecords uses the adapter and reprintBtn, and the
        // default range must be set before loading because the query reads the time text views.
        initView();
        initDefaultTimeRange();
        loadRecords();
    }

    private void initView() {
        startTimeTv = findViewById(R.id.startTimeTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        noDataTv = findViewById(R.id.noDataTv);
        recordRv = findViewById(R.id.recordRv);
        reprintBtn = findViewById(R.id.reprintBtn);

        findViewById(R.id.closeBtn).setOnClickListener(v -> dismiss());
        findViewById(R.id.queryBtn).setOnClickListener(v -> loadRecords());
        startTimeTv.setOnClickListener(v -> selectTime(true));
        endTimeTv.setOnClickListener(v -> selectTime(false));
        reprintBtn.setOnClickListener(v -> reprintSelected());

        RadioGroup readingTypeRg = findViewById(R.id.readingTypeRg);
        // Any checked id other than the X or Z button falls back to showing all records, and the
        // filter is reapplied at once without a new query.
        readingTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.xReadingRb) {
                readingTypeFilter = 1;
            } else if (checkedId == R.id.zReadingRb) {
                readingTypeFilter = 2;
            } else {
                readingTypeFilter = 0;
            }
            applyReadingTypeFilter();
        });

        RecyclerViewUitl.setVertcal(recordRv);
        adapter = new QuickAdapter<ReadingPrintRecordModel>(records) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_reading_print_record;
            }

            @Override
            public void convert(VH vh, ReadingPrintRecordModel item, int position) {
                vh.setText(R.id.typeTv, getReadingTypeText(item.readingType));
                vh.setText(R.id.shiftDateTv, I18nUtils.getString(R.string.ban_ci_ri_qi_b) + safeText(item.shiftDate));
                vh.setText(R.id.shiftTimeTv, formatReadingTime(item.loginTime) + "  -  " + formatReadingTime(item.logoutTime));
                vh.setText(R.id.cashierTv, I18nUtils.getString(R.string.shou_yin_yuan_b) + safeText(item.cashierId));
                // The row background follows the model's selected flag, which selectRecord and
                // applyReadingTypeFilter keep up to date.
                vh.itemView.setBackgroundResource(item.selected ? R.drawable.bg_item_shift_change_classes_select
                        : R.drawable.bg_item_shift_change_classes_normal);
                vh.itemView.setOnClickListener(v -> selectRecord(item));
            }
        };
        recordRv.setAdapter(adapter);
    }

    private void initDefaultTimeRange() {
        Calendar calendar = Calendar.getInstance();
        // The default range runs from one calendar month before now up to now.
        endTimeTv.setText(DateFormatUtils.long2Str(calendar.getTimeInMillis(), true, true));
        calendar.add(Calendar.MONTH, -1);
        startTimeTv.setText(DateFormatUtils.long2Str(calendar.getTimeInMillis(), true, true));
    }

    private void selectTime(boolean start) {
        // The current time is the picker's upper bound, so no future time can be chosen.
        String currentDate = DateFormatUtils.long2Str(System.currentTimeMillis(), true, true);
        TextView targetTv = start ? startTimeTv : endTimeTv;
        CustomDatePicker datePicker = new CustomDatePicker(activity, timestamp -> {
            String selected = DateFormatUtils.long2Str(timestamp, true, true);
            // Bounds are compared as formatted strings, which orders them correctly only when
            // long2Str output is fixed-width with the largest unit first; a rejected choice leaves
            // the target text unchanged.
            if (start && selected.compareTo(endTimeTv.getText().toString()) > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.kai_shi_shi_jian_bu_neng_wan_yu_jie_shu_shi_jian));
                return;
            }
            if (!start && selected.compareTo(startTimeTv.getText().toString()) < 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shi_jian_bu_neng_zao_yu_kai_shi_shi_jian));
                return;
            }
            targetTv.setText(selected);
        }, "1979-10-17 00:00:00", currentDate, true);
        datePicker.setCanShowPreciseTime(true);
        datePicker.setCanShowSecondTime(true);
        datePicker.setScrollLoop(false);
        // The picker opens at the value the target field already shows.
        datePicker.show(targetTv.getText().toString());
    }

    private String formatReadingTime(String value) {
        // A null value becomes "-", which no pattern matches, so it is returned as "-".
        String text = safeText(value).trim();
        if (text.isEmpty()) return text;
        String[] sourcePatterns = {
                "yyyy-MM-dd HH:mm:ss",
                "MMM d, yyyy h:mm:ss a",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS"
        };
        // Patterns are tried in order with strict parsing and Locale.US, so English month names
        // and AM/PM parse on any device locale; the first full match is rewritten as yyyy-MM-dd
        // HH:mm:ss.
        for (String pattern : sourcePatterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // Requiring the whole string to be consumed rejects partial matches: a value with
            // milliseconds stops the third pattern before ".SSS" and falls through to the fourth.
            if (date != null && position.getIndex() == text.length()) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
            }
        }
        return text;
    }

    private void loadRecords() {
        // Lists and selection are cleared and the view notified before querying, so stale rows are
        // not visible during the requests.
        allRecords.clear();
        records.clear();
        selectedRecord = null;
        reprintBtn.setEnabled(false);
        adapter.notifyDataSetChanged();
        // The Z query starts only in the X query's callback, so X records always come before Z
        // records. Both callbacks run even on failure, so one failed query still lets the other's
        // results show.
        queryRecords(true, new Runnable() {
            @Override
            public void run() {
                queryRecords(false, () -> applyReadingTypeFilter());
            }
        });
    }

    private void applyReadingTypeFilter() {
        records.clear();
        selectedRecord = null;
        reprintBtn.setEnabled(false);
        // Every model's selected flag is reset, including models that the filter hides.
        for (ReadingPrintRecordModel model : allRecords) {
            model.selected = false;
            if (readingTypeFilter != 0) {
                // X matching uses isXReading() on the model, while Z matching compares readingType
                // with "Z".
                boolean matchX = readingTypeFilter == 1 && model.isXReading();
                boolean matchZ = readingTypeFilter == 2 && "Z".equals(model.readingType);
                if (!matchX && !matchZ) {
                    continue;
                }
            }
            records.add(model);
        }
        adapter.notifyDataSetChanged();
        boolean hasData = !records.isEmpty();
        // An empty result hides the list and shows the no-data text.
        recordRv.setVisibility(hasData ? View.VISIBLE : View.GONE);
        noDataTv.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    private void queryRecords(boolean queryXReading, Runnable callback) {
        ReadingPrintRecordQueryParams params = new ReadingPrintRecordQueryParams();
        // The bounds are exactly the text shown in the two time fields.
        params.logoutTimeStart = startTimeTv.getText().toString();
        params.logoutTimeEnd = endTimeTv.getText().toString();
        DataManager.getInstance().queryReadingPrintRecordList(queryXReading, params,
                new OnDataListener<List<ReadingPrintRecordModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<ReadingPrintRecordModel>> status) {
                        // A successful response with a null list adds nothing and shows no
                        // message; a failed response toasts its message.
                        if (status.success && status.obj != null) {
                            for (ReadingPrintRecordModel model : status.obj) {
                                // Each record is tagged by which query returned it, not by any
                                // field in the response.
                                model.readingType = queryXReading ? "X" : "Z";
                                allRecords.add(model);
                            }
                        } else if (!status.success) {
                            AppInfoUtils.toast(status.msg);
                        }
                        callback.run();
                    }
                });
    }

    private void selectRecord(ReadingPrintRecordModel model) {
        // Only rows in the filtered list are updated, so exactly one visible row ends up marked.
        for (ReadingPrintRecordModel item : records) {
            item.selected = item == model;
        }
        selectedRecord = model;
        reprintBtn.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    private void reprintSelected() {
        // A missing selection or an empty payload shows a toast and nothing is printed.
        if (selectedRecord == null || isEmpty(selectedRecord.payload)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_da_yin_ji_lu_mei_you_xiao_piao_kuai_zhao));
            return;
        }
        try {
            TicketPrintBean ticketPrintBean = PrintUtils.createReadingPrintBean(selectedRecord.payload);
            // A payload that parses to no lines is rejected without printing.
            if (ticketPrintBean.getLineList().isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_piao_kuai_zhao_nei_rong_wei_kong));
                return;
            }
            // After the print is queued the dialog closes; any exception from parsing or queueing
            // shows a parse-failure toast and leaves the dialog open.
            SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_bu_da));
            dismiss();
        } catch (Exception e) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_piao_kuai_zhao_jie_xi_shi_bai));
        }
    }

    /**
     * A null value is displayed as "-".
     */
    private static String safeText(String value) {
        return value == null ? "-" : value;
    }

    /**
     * Any type other than "X" or "Z", including null, is shown as "-".
     */
    private static String getReadingTypeText(String readingType) {
        if ("X".equals(readingType)) return "X Reading";
        if ("Z".equals(readingType)) return "Z Reading";
        return "-";
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
