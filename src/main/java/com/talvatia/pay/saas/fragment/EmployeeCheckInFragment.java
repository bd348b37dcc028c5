/*
 * Drives an employee attendance screen with three panes, chosen by a radio group taken from a
 * separately supplied top menu: today's check-ins, a filtered attendance history, and employee
 * card binding. Card numbers arrive from a hardware scanner, NFC reads or typed input. They are
 * matched against the cached employeeList and sent to DataManager.posCheck, and an unknown card
 * triggers a list reload and then a dialog to pick the employee. employeeList feeds the spinner
 * filter, the manage list and card matching, and each successful reload rebuilds those derived
 * lists. startCheckIn and stopCheckIn bracket the visible period, attaching scan listeners and a
 * one-second clock tick, while the isChecking and isQuerying flags keep a second request from
 * starting while one is pending.
 */
package com.talvatia.pay.saas.fragment;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CheckInEmployeeDialog;
import com.talvatia.pay.saas.dialog.EmployeeCardBindDialog;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.NFCReadManager;
import com.talvatia.pay.saas.model.AttendanceListModel;
import com.talvatia.pay.saas.model.AttendanceRecordModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.PosCheckModel;
import com.talvatia.pay.saas.params.AttendanceQueryParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TopMenuView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 功能：员工考勤 （三个 tab：今日考勤 / 考勤记录 / 员工管理）
 */
public class EmployeeCheckInFragment extends BaseFragment implements OnScannerListener {

    /**
     * Length of the default history window in days; resetRecordFilters builds a 14-day inclusive
     * range from it, and onclickTime uses it as how far back a start date may go.
     */
    private static final int QUERY_RANGE_DAYS = 14;
    private EditText cardSearchEt, nameSearchEt;
    private View checkInView, recordView, manageView;
    private RadioGroup topTabRg;
    private TextView clockTv, dateTv;
    private TextView todayPersonsTv, todayTimesTv;
    private TextView cardInputEt;
    // 动态考勤
    private RecyclerView dynamicRv;
    private DynamicAdapter dynamicAdapter;
    // 考勤记录
    private TextView startTimeTv, endTimeTv;
    private Spinner employeeSpinner;
    private RecordAdapter recordAdapter;
    private RecyclerView recordRv;
    private TextView noDataTv;
    private TextView totalPersonsTv;
    private TextView rangeDaysTv;
    private TextView totalTimesTv;
    private TextView avgTimesTv;
    // 员工管理
    private EmployeeManageAdapter manageAdapter;
    private RecyclerView manageRv;
    private TextView noDataManageTv;
    private TopMenuView topMenuView;
    private EmployeeCardBindDialog cardBindDialog;
    /**
     * Today's check-in count, set from the server summary and bumped locally after each successful
     * check-in until the next summary overwrites it.
     */
    private long todayTimes;
    /**
     * True while a check-in request, or the employee reload that precedes one, is pending;
     * handleCardNo drops any card read while it is set.
     */
    private boolean isChecking;
    /**
     * Time of the last accepted card read, paired with lastCardNo for the 500 ms duplicate filter.
     */
    private long lastCardTime;
    private final List<AttendanceRecordModel> dynamicList = new ArrayList<>();
    private final List<AttendanceRecordModel> recordList = new ArrayList<>();
    /**
     * Filtered subset of employeeList shown on the manage tab, rebuilt by refreshManageList from
     * the two search boxes.
     */
    private final List<CashierInfoModel> manageList = new ArrayList<>();
    /**
     * Last employee list from the server; spinner position p above 0 maps to index p-1 here
     * because employeeNameList puts an all-employees entry first.
     */
    private final List<CashierInfoModel> employeeList = new ArrayList<>();
    private final List<String> employeeNameList = new ArrayList<>();
    /**
     * Read once when the fragment is constructed and passed to StringHelp.keepPhoneScreat for
     * every phone number shown in the record and manage rows.
     */
    private final boolean isPhoneMask = AppPermissionHelps.checkPermission("501305");
    private final SimpleDateFormat dateTimeFormat = DateFormatCacher.getYYYY_MM_dd_HHmmss();
    private String lastCardNo = "";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so the entries must stay in Sunday-first order.
     */
    private final int[] weekDayRes = {R.string.check_in_sunday, R.string.check_in_monday, R.string.check_in_tuesday, R.string.check_in_wednesday, R.string.check_in_thursday, R.string.check_in_friday, R.string.check_in_saturday};

    /**
     * Redraws the clock and reposts itself every second, so it keeps running until removeCallbacks
     * is called in onPause, stopCheckIn or before each restart in startCheckIn.
     */
    private final Runnable clockRunnable = new Runnable() {
        @Override
        public void run() {
            refreshClock();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int contentViewId() {
        return R.layout.fragment_employee_check_in_layout;
    }

    @Override
    protected void initView() {
        this.checkInView = findViewById(R.id.checkInView);
        this.recordView = findViewById(R.id.recordView);
        this.manageView = findViewById(R.id.manageView);

        this.clockTv = findViewById(R.id.clockTv);
        this.dateTv = findViewById(R.id.dateTv);
        this.todayPersonsTv = findViewById(R.id.todayPersonsTv);
        this.todayTimesTv = findViewById(R.id.todayTimesTv);
        this.cardInputEt = findViewById(R.id.cardInputEt);
        this.dynamicRv = findViewById(R.id.dynamicRv);

        this.startTimeTv = findViewById(R.id.startTimeTv);
        this.endTimeTv = findViewById(R.id.endTimeTv);
        this.employeeSpinner = findViewById(R.id.employeeSpinner);
        this.totalPersonsTv = findViewById(R.id.totalPersonsTv);
        this.rangeDaysTv = findViewById(R.id.rangeDaysTv);
        this.totalTimesTv = findViewById(R.id.totalTimesTv);
        this.avgTimesTv = findViewById(R.id.avgTimesTv);
        this.recordRv = findViewById(R.id.recordRv);
        this.noDataTv = findViewById(R.id.noDataTv);

        this.manageRv = findViewById(R.id.manageRv);
        this.noDataManageTv = findViewById(R.id.noDataManageTv);
        this.manageAdapter = new EmployeeManageAdapter();
        this.manageRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.manageRv.setAdapter(manageAdapter);
        // 员工管理搜索栏 + 查询按钮
        this.nameSearchEt = findViewById(R.id.nameSearchEt);
        this.cardSearchEt = findViewById(R.id.cardSearchEt);
        // Any edit in either search box re-filters the cached employeeList locally; no request is
        // made.
        TextWatcher manageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshManageList();
            }
        };
        this.nameSearchEt.addTextChangedListener(manageWatcher);
        this.cardSearchEt.addTextChangedListener(manageWatcher);
        // 重置
        findViewById(R.id.manageResetBtn).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            // Clearing a box that held text fires manageWatcher, which refreshes the list; when
            // both boxes were already empty the list is refreshed explicitly below.
            boolean nameEmpty = this.nameSearchEt.getText().length() == 0;
            boolean cardEmpty = this.cardSearchEt.getText().length() == 0;
            this.nameSearchEt.setText("");
            this.cardSearchEt.setText("");
            if (nameEmpty && cardEmpty) {
                refreshManageList();
            }
        });

        // Binds the tab listener here if setTopMenuView ran before the view existed; otherwise
        // setTopMenuView binds it later.
        bindTopMenuTabs();

        // 今日动态列表（显示在考勤tab 下面）
        this.dynamicRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.dynamicAdapter = new DynamicAdapter();
        this.dynamicRv.setAdapter(dynamicAdapter);
        // 考勤记录列表
        this.recordRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.recordAdapter = new RecordAdapter();
        this.recordRv.setAdapter(recordAdapter);

        findViewById(R.id.dynamicRefreshIv).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            refreshTodayData();
        });
        findViewById(R.id.dynamicMoreTv).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            // Checking the record tab fires the group's change listener, which shows that pane and
            // runs queryRecords; without a top menu nothing happens.
            if (this.topTabRg != null) {
                this.topTabRg.check(R.id.tabRecordRb);
            }
        });

        this.cardInputEt.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the soft keyboard's Done action or a hardware Enter key-down.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                String text = this.cardInputEt.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    handleCardNo(text);
                    this.cardInputEt.setText("");
                }
                // Returns true even for blank input so the event is consumed; the box is cleared
                // only after a non-empty number has been handed to handleCardNo.
                return true;
            }
            return false;
        });

        this.startTimeTv.setOnClickListener(this::onclickTime);
        this.endTimeTv.setOnClickListener(this::onclickTime);
        findViewById(R.id.queryBtn).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            queryRecords();
        });
        findViewById(R.id.resetBtn).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            // Restores the default 14-day range and the all-employees entry, then queries at once.
            resetRecordFilters();
            queryRecords();
        });
        // Sets the initial filter values only; the first history query comes from startCheckIn or
        // a tab change.
        resetRecordFilters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFragmentHide comes from BaseFragment; a hidden fragment waits for changeShow instead
        // of starting here.
        if (!this.isFragmentHide) {
            startCheckIn();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the clock stops here; scan listeners are detached by stopCheckIn, which changeHide
        // and onDestroyView call.
        handler.removeCallbacks(clockRunnable);
    }

    @Override
    public void changeShow() {
        startCheckIn();
    }

    @Override
    public void changeHide() {
        stopCheckIn();
    }

    @Override
    public void onDestroyView() {
        // Detaches the scan listeners and stops the clock before the views are torn down.
        stopCheckIn();
        super.onDestroyView();
    }

    public void setTopMenuView(TopMenuView topMenuView) {
        this.topMenuView = topMenuView;
        // The tab listener touches panes found in initView, so binding waits until the view
        // exists; initView binds it otherwise.
        if (getView() != null) {
            bindTopMenuTabs();
        }
    }

    private void bindTopMenuTabs() {
        // Nothing to bind without a top menu; currentTabId then falls back to the check-in tab.
        if (this.topMenuView == null) return;
        this.topTabRg = this.topMenuView.findViewById(R.id.checkInTabRg);
        // Each tab switch shows its pane and loads that pane's data: today's summary, the filtered
        // history, or a fresh employee list.
        this.topTabRg.setOnCheckedChangeListener((group, checkedId) -> {
            showTabView(checkedId);
            if (checkedId == R.id.tabCheckInRb) {
                refreshTodayData();
            } else if (checkedId == R.id.tabRecordRb) {
                queryRecords();
            } else if (checkedId == R.id.tabManageRb) {
                loadEmployeeList();
            }
        });
    }

    private void showTabView(int checkedId) {
        boolean isCheckIn = checkedId == R.id.tabCheckInRb;
        boolean isRecord = checkedId == R.id.tabRecordRb;
        this.checkInView.setVisibility(isCheckIn ? View.VISIBLE : View.GONE);
        this.recordView.setVisibility(isRecord ? View.VISIBLE : View.GONE);
        // Any id other than the two named tabs, including -1 when no button is checked, shows the
        // manage pane.
        this.manageView.setVisibility(!isCheckIn && !isRecord ? View.VISIBLE : View.GONE);
    }

    private int currentTabId() {
        return this.topTabRg == null ? R.id.tabCheckInRb : this.topTabRg.getCheckedRadioButtonId();
    }

    private void startCheckIn() {
        // The check-in tab's data comes from the unconditional refreshTodayData below; the manage
        // tab is first drawn from the cached list and redrawn when loadEmployeeList returns.
        int checkedId = currentTabId();
        showTabView(checkedId);
        if (checkedId == R.id.tabRecordRb) {
            queryRecords();
        } else if (checkedId != R.id.tabCheckInRb) {
            refreshManageList();
        }
        registerScanListeners();
        // Removing before posting keeps a repeated start from queuing a second tick chain that
        // would run twice per second.
        handler.removeCallbacks(clockRunnable);
        refreshClock();
        handler.postDelayed(clockRunnable, 1000);
        refreshTodayData();
        loadEmployeeList();
    }

    private void registerScanListeners() {
        InputScannerManager.getInstance().setOnScannerListener(true, this);
        // The scanner and NFC paths both funnel into onScannerResult, so the bind-dialog diversion
        // and the debounce apply to either source.
        NFCReadManager.getInstance().setOnNFCReadListener(new NFCReadManager.OnNFCReadListener() {
            @Override
            public void onNFCData(String nfcUID) {
                onScannerResult(nfcUID);
            }
        });
    }

    private void stopCheckIn() {
        // Passing null clears this fragment as the scanner listener, and the NFC manager is
        // released.
        InputScannerManager.getInstance().setOnScannerListener(true, null);
        NFCReadManager.getInstance().release();
        handler.removeCallbacks(clockRunnable);
    }

    private void refreshClock() {
        long now = System.currentTimeMillis();
        this.clockTv.setText(I18nUtils.formatTime(new Date(now)));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0..6 into
        // weekDayRes; e.g. Wednesday is 4, giving index 3. The bounds check falls back to an empty
        // label.
        int weekDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        String weekDayText = weekDay >= 0 && weekDay < this.weekDayRes.length ? I18nUtils.getString(this.weekDayRes[weekDay]) : "";
        this.dateTv.setText(I18nUtils.formatDate(new Date(now)) + " " + weekDayText + " · " + I18nUtils.getString(R.string.check_in_channel));
    }

    private void loadEmployeeList() {
        loadEmployeeList(null);
    }

    private void loadEmployeeList(Runnable onFinished) {
        DataManager.getInstance().checkInShopCashierList(status -> {
            // A failed load leaves employeeList and every derived list as they were; onFinished
            // still runs so callers can clear progress and flags.
            if (status.success && status.obj != null) {
                // The selected employee is kept across the reload, matched by id.
                int position = this.employeeSpinner.getSelectedItemPosition();
                // Position 0 is the all-employees entry, so only positions above 0 map to an id,
                // at index position-1; e.g. position 3 reads employeeList[2].
                Object selectedId = position > 0 && (position - 1) < this.employeeList.size() ? this.employeeList.get(position - 1).getCashierId() : null;
                this.employeeList.clear();
                this.employeeList.addAll(status.obj);
                // Rebuilding the spinner installs a new adapter, so the saved id is searched for
                // in the new list and its row reselected; if that employee is gone, setSelection
                // is not called.
                refreshEmployeeSpinner();
                for (int i = 0; selectedId != null && i < this.employeeList.size(); i++) {
                    if (selectedId.equals(this.employeeList.get(i).getCashierId())) {
                        this.employeeSpinner.setSelection(i + 1);
                        break;
                    }
                }
                // Keeps the manage tab in step with the new list under the current search text.
                refreshManageList();
            }
            if (onFinished != null) {
                onFinished.run();
            }
        });
    }

    private void refreshManageList() {
        String name = this.nameSearchEt == null ? "" : this.nameSearchEt.getText().toString().trim();
        String card = this.cardSearchEt == null ? "" : this.cardSearchEt.getText().toString().trim();
        this.manageList.clear();
        for (CashierInfoModel model : this.employeeList) {
            // The name filter is a case-sensitive substring test, and employees with no name are
            // excluded whenever a name is typed.
            if (!TextUtils.isEmpty(name) && (model.getCashierName() == null || !model.getCashierName().contains(name))) {
                continue;
            }
            // The card filter is case-insensitive and treats an unbound card as empty text, so
            // "ab1" matches "XAB12", while unbound employees drop out as soon as any card text is
            // entered.
            String cardNo = model.getBindCardNo() == null ? "" : model.getBindCardNo();
            if (!TextUtils.isEmpty(card) && !cardNo.toLowerCase().contains(card.toLowerCase())) {
                continue;
            }
            this.manageList.add(model);
        }
        // The null checks let this run before initView has assigned these fields.
        if (this.manageAdapter != null) {
            this.manageAdapter.notifyDataSetChanged();
        }
        if (this.noDataManageTv != null) {
            this.noDataManageTv.setVisibility(this.manageList.isEmpty() ? View.VISIBLE : View.GONE);
            this.manageRv.setVisibility(this.manageList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private void refreshEmployeeSpinner() {
        this.employeeNameList.clear();
        // The leading all-employees entry shifts every employee down by one, which queryRecords
        // and loadEmployeeList undo with position-1.
        this.employeeNameList.add(I18nUtils.getString(R.string.check_in_employee_all));
        for (CashierInfoModel model : this.employeeList) {
            String role = model.isMechanic() ? I18nUtils.getString(R.string.check_in_role_guide) : I18nUtils.getString(R.string.check_in_role_cashier);
            // The label is the name plus a role taken from isMechanic, the same test the manage
            // rows use.
            this.employeeNameList.add(model.getCashierName() + "（" + role + "）");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, this.employeeNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.employeeSpinner.setAdapter(adapter);
    }

    private void refreshTodayData() {
        // Today's bounds run from 00:00:00 to 23:59:59 as text; only the first page of 50 records
        // feeds the dynamic list, while the counts come from the server summary.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        AttendanceQueryParams params = new AttendanceQueryParams();
        params.startTime = today + " 00:00:00";
        params.endTime = today + " 23:59:59";
        params.pageIndex = 1;
        params.pageSize = 50;
        DataManager.getInstance().queryAttendanceList(params, new OnDataListener<AttendanceListModel>() {
            @Override
            public void callBack(HttpStatus<AttendanceListModel> status) {
                if (status.success && status.obj != null) {
                    AttendanceListModel data = status.obj;
                    if (data.getSummary() != null) {
                        todayPersonsTv.setText(String.valueOf(data.getSummary().getTotalPersons()));
                        // Replaces any locally incremented count with the server's figure.
                        todayTimes = data.getSummary().getTotalTimes();
                        todayTimesTv.setText(String.valueOf(todayTimes));
                    }
                    // The list is cleared even when the response carries no records, so an empty
                    // day shows an empty list.
                    EmployeeCheckInFragment.this.dynamicList.clear();
                    if (data.getRecordList() != null) {
                        EmployeeCheckInFragment.this.dynamicList.addAll(data.getRecordList());
                    }
                    EmployeeCheckInFragment.this.dynamicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onScannerResult(String result) {
        // Reads are ignored when empty or while the fragment is not visible.
        if (TextUtils.isEmpty(result) || !isVisible()) return;
        String cardNo = result.trim();
        // 正在编辑卡号时，扫描结果填入卡号框，不直接打卡
        if (this.cardBindDialog != null) {
            this.cardBindDialog.fillCardNo(cardNo);
            return;
        }
        handleCardNo(cardNo);
    }

    private void handleCardNo(String cardNo) {
        // Only one card is processed at a time; reads arriving while isChecking is set are
        // dropped, not queued.
        if (TextUtils.isEmpty(cardNo) || this.isChecking) return;
        // 防抖：同一张卡片短时间内重复读取直接丢弃
        if (cardNo.equals(this.lastCardNo) && System.currentTimeMillis() - this.lastCardTime < 500) {
            return;
        }
        // The read is recorded before the lookup, so even a card that fails lookup is debounced; a
        // different card resets the window, e.g. reads A, B, A within 500 ms all pass.
        this.lastCardNo = cardNo;
        this.lastCardTime = System.currentTimeMillis();
        CashierInfoModel model = findEmployeeByCardNo(cardNo);
        if (model != null) {
            doCheckIn(model, cardNo);
            return;
        }
        // 本地未匹配，先刷新员工列表再查找
        this.isChecking = true;
        // isChecking also covers the reload, so a read arriving during it is dropped; the callback
        // clears the flag before choosing between a check-in and the employee picker.
        getMainActivity().showProgress();
        loadEmployeeList(() -> {
            getMainActivity().dismissProgress();
            this.isChecking = false;
            // A card still unknown after the reload opens CheckInEmployeeDialog with that card
            // number.
            CashierInfoModel model2 = findEmployeeByCardNo(cardNo);
            if (model2 != null) {
                doCheckIn(model2, cardNo);
            } else {
                showCheckInEmployeeDialog(cardNo);
            }
        });
    }

    private CashierInfoModel findEmployeeByCardNo(String cardNo) {
        for (CashierInfoModel model : this.employeeList) {
            // Exact, case-insensitive match on the bound card; the first matching employee wins,
            // and an employee with a null card never matches.
            if (cardNo.equalsIgnoreCase(model.getBindCardNo())) {
                return model;
            }
        }
        return null;
    }

    private void doCheckIn(CashierInfoModel employee, String channelCardNo) {
        // Set before the request and cleared first thing in the callback, on success and failure
        // alike.
        this.isChecking = true;
        getMainActivity().showProgress(I18nUtils.getString(R.string.check_in_checking));
        DataManager.getInstance().posCheck(employee, channelCardNo, status -> {
            getMainActivity().dismissProgress();
            this.isChecking = false;
            if (status.success) {
                // 今日考勤次数加1
                this.todayTimes++;
                this.todayTimesTv.setText(String.valueOf(this.todayTimes));
                // The toast count prefers the server's checkCount when it is positive; e.g. the
                // local count goes from 7 to 8, but a returned checkCount of 2 is shown as 2,
                // while 0 or a non-PosCheckModel result falls back to 8.
                int times = (int) this.todayTimes;
                if (status.obj instanceof PosCheckModel) {
                    int returned = ((PosCheckModel) status.obj).getCheckCount();
                    if (returned > 0) times = returned;
                }
                // 考勤成功提示带出考勤次数
                toast(String.format(I18nUtils.getString(R.string.check_in_success_format), employee.getCashierName(), times));
                // Re-fetches the summary and dynamic list, which replaces the local increment with
                // the server figure.
                refreshTodayData();
            } else if ("700004".equals(status.code)) {
                // 刷新员工列表后弹窗选择员工
                loadEmployeeList(() -> showCheckInEmployeeDialog(channelCardNo));
            } else {
                // Any other failure only shows the server message; no retry is made.
                toast(status.msg);
            }
        });
    }

    private void showCheckInEmployeeDialog(String channelCardNo) {
        // The picker receives the card number and the current employeeList.
        CheckInEmployeeDialog dialog = new CheckInEmployeeDialog(channelCardNo, this.employeeList);
        dialog.setOnResultListener(employee -> {
            // 选中员工，刷新员工列表后重新打卡
            loadEmployeeList();
            // doCheckIn starts right away with the picked employee rather than after the reload
            // finishes, so both requests are in flight together.
            doCheckIn(employee, channelCardNo);
        });
        dialog.show(getMainActivity());
    }

    private void resetRecordFilters() {
        // Builds the default range: end at 23:59:59 today, start at 00:00:00 thirteen days
        // earlier, which is 14 calendar days counting today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        this.endTimeTv.setText(dateTimeFormat.format(calendar.getTime()));
        // Moves back -(14-1) = -13 days from today before zeroing the time.
        calendar.add(Calendar.DATE, -(QUERY_RANGE_DAYS - 1));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.startTimeTv.setText(dateTimeFormat.format(calendar.getTime()));
        // Selecting 0 restores the all-employees entry; it is skipped until the spinner has an
        // adapter, which it first gets from an employee load.
        if (this.employeeSpinner.getAdapter() != null && this.employeeSpinner.getAdapter().getCount() > 0) {
            this.employeeSpinner.setSelection(0);
        }
    }

    private long calcRangeDays(String startTime, String endTime) {
        try {
            Date start = dateTimeFormat.parse(startTime);
            Date end = dateTimeFormat.parse(endTime);
            // Whole days between the two times plus one, so both ends count; e.g. 00:00:00 on day
            // 1 to 23:59:59 on day 14 is 13 days and 86,399 s, integer division gives 13, and the
            // result is 14. Unparseable text returns 0.
            long days = (end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000);
            return days + 1;
        } catch (Exception e) {
            return 0;
        }
    }

    private void onclickTime(View v) {
        if (ClickUtils.isFastDoubleClick()) return;
        // The clicked view tells which bound is being edited, and its current text is the picker's
        // starting value.
        TextView tv = (TextView) v;
        Calendar cal = Calendar.getInstance();
        try {
            Date startDate = dateTimeFormat.parse(this.startTimeTv.getText().toString());
            Date endDate = dateTimeFormat.parse(this.endTimeTv.getText().toString());
            long startTime = startDate.getTime();
            long endTime = endDate.getTime();
            String text;
            long otherTime;
            // 开始日期最早可选 14 天前
            cal.add(Calendar.DATE, -QUERY_RANGE_DAYS);
            if (tv.getId() != R.id.startTimeTv) {
                // 结束时间
                text = I18nUtils.getString(R.string.qing_xuan_ze_fjie_shu_ri_qi);
                Calendar nowCal = Calendar.getInstance();
                nowCal.set(Calendar.HOUR_OF_DAY, 23);
                nowCal.set(Calendar.MINUTE, 59);
                nowCal.set(Calendar.SECOND, 59);
                nowCal.set(Calendar.MILLISECOND, 0);
                // End picker range runs from one millisecond after the current start to 23:59:59
                // today, so the end can neither precede the start nor pass today.
                otherTime = startTime + 1;
                endTime = nowCal.getTime().getTime();
            } else {
                // 开始时间
                text = I18nUtils.getString(R.string.qing_xuan_ze_fqi_shi_ri_qi);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                // Start picker range runs from 00:00:00 fourteen days before today to one
                // millisecond before the current end; if the current end is at or before that
                // earliest start the range is empty and no picker opens.
                otherTime = cal.getTime().getTime();
                endTime--;
            }
            showDateSelect(text, tv, otherTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDateSelect(String text, TextView tv, long startTime, long endTime) {
        // An empty or inverted range opens nothing.
        if (startTime >= endTime) return;
        CustomDatePicker picker = new CustomDatePicker(requireActivity(), timestamp -> {
            tv.setText(dateTimeFormat.format(new Date(timestamp)));
            // A pick writes the text back and queries straight away, with no separate confirm
            // step.
            queryRecords();
        }, startTime, endTime, true);
        picker.setPickTitle(text);
        picker.setCancelable(false);
        picker.setCanShowPreciseTime(true);
        picker.setCanShowSecondTime(true);
        picker.setScrollLoop(false);
        picker.setCanShowAnim(false);
        picker.show(tv.getText().toString());
    }

    /**
     * Guards queryRecords against overlapping requests; the callback clears it whatever the
     * outcome.
     */
    private boolean isQuerying;

    private void queryRecords() {
        if (this.isQuerying) return;
        String startTime = this.startTimeTv.getText().toString();
        String endTime = this.endTimeTv.getText().toString();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) return;
        // Compares the two texts as strings rather than parsing them; equal times pass.
        if (startTime.compareTo(endTime) > 0) {
            toast(I18nUtils.getString(R.string.check_in_time_range_invalid));
            return;
        }
        AttendanceQueryParams params = new AttendanceQueryParams();
        params.startTime = startTime;
        params.endTime = endTime;
        int position = this.employeeSpinner.getSelectedItemPosition();
        // 0 为「全部员工」
        if (position > 0 && (position - 1) < this.employeeList.size()) {
            params.employeeId = this.employeeList.get(position - 1).getCashierId();
        }
        // Only the first page of up to 200 records is fetched; the totals come from the server
        // summary, not from counting these rows.
        params.pageIndex = 1;
        params.pageSize = 200;
        this.isQuerying = true;
        getMainActivity().showProgress();
        DataManager.getInstance().queryAttendanceList(params, new OnDataListener<AttendanceListModel>() {
            @Override
            public void callBack(HttpStatus<AttendanceListModel> status) {
                getMainActivity().dismissProgress();
                isQuerying = false;
                if (status.success && status.obj != null) {
                    AttendanceListModel data = status.obj;
                    if (data.getSummary() != null) {
                        AttendanceListModel.AttendanceSummaryModel summary = data.getSummary();
                        totalPersonsTv.setText(String.valueOf(summary.getTotalPersons()));
                        totalTimesTv.setText(String.valueOf(summary.getTotalTimes()));
                        // The day count uses the range captured in startTime and endTime when the
                        // request was sent, not the current field text.
                        rangeDaysTv.setText(String.format(I18nUtils.getString(R.string.check_in_range_days), calcRangeDays(startTime, endTime)));
                        avgTimesTv.setText(String.format(I18nUtils.getString(R.string.check_in_avg_times), summary.getAvgTimesPerPerson()));
                    }
                    // recordList is cleared on each successful response, so the empty-state text
                    // reflects exactly this query; a failure keeps the previous rows and shows the
                    // server message.
                    recordList.clear();
                    if (data.getRecordList() != null) {
                        recordList.addAll(data.getRecordList());
                    }
                    recordAdapter.notifyDataSetChanged();
                    boolean isNoData = recordList.isEmpty();
                    noDataTv.setVisibility(isNoData ? View.VISIBLE : View.GONE);
                    recordRv.setVisibility(isNoData ? View.GONE : View.VISIBLE);
                } else {
                    toast(status.msg);
                }
            }
        });
    }

    private void showCardBindDialog(CashierInfoModel model) {
        // While cardBindDialog is non-null, onScannerResult fills scans into it instead of
        // checking in.
        this.cardBindDialog = new EmployeeCardBindDialog(model, this.employeeList);
        this.cardBindDialog.setOnResultListener(result -> {
            // Redraws the rows at once, then reloads employeeList, whose refreshManageList redraws
            // them again with server data.
            manageAdapter.notifyDataSetChanged();
            loadEmployeeList();
        });
        // 弹窗关闭后恢复扫码监听
        this.cardBindDialog.setOnDismissed(() -> {
            // Clearing the field sends later scans back to handleCardNo; this fragment's listeners
            // are reattached only if it is still visible and not hidden.
            this.cardBindDialog = null;
            if (!EmployeeCheckInFragment.this.isVisible() || EmployeeCheckInFragment.this.isFragmentHide) {
                return;
            }
            registerScanListeners();
        });
        this.cardBindDialog.show(getMainActivity());
    }

    // ---------------- 动态考勤列表 ----------------
    private class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_check_in_dynamic, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AttendanceRecordModel model = dynamicList.get(position);
            // An isGuider value of "1" marks the guide role; any other value, null included, shows
            // as cashier.
            String role = "1".equals(model.getIsGuider()) ? I18nUtils.getString(R.string.check_in_role_guide) : I18nUtils.getString(R.string.check_in_role_cashier);
            holder.nameTv.setText(model.getEmployeeName() + "·" + role);
            // 只显示时分秒
            String time = model.getCheckTime();
            // Characters 11 to 18 are the time after a 10-character date and a space; shorter or
            // empty values are shown unchanged.
            if (!TextUtils.isEmpty(time) && time.length() >= 19) {
                time = time.substring(11, 19);
            }
            holder.timeTv.setText(time);
        }

        @Override
        public int getItemCount() {
            return dynamicList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView timeTv, nameTv;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.nameTv = itemView.findViewById(R.id.nameTv);
                this.timeTv = itemView.findViewById(R.id.timeTv);
            }
        }
    }

    // ---------------- 考勤记录列表 ----------------
    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_check_in_record, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows come from recordList as last filled by queryRecords.
            AttendanceRecordModel model = recordList.get(position);
            // 考勤时间去掉毫秒
            String time = model.getCheckTime();
            if (!TextUtils.isEmpty(time) && time.length() >= 19) {
                // Keeps the first 19 characters, date and time to the second, before CalendarUtils
                // formats the text for display.
                time = time.substring(0, 19);
            }
            time = CalendarUtils.formatDisplayDate(time);
            holder.timeTv.setText(time);
            holder.nameTv.setText(model.getEmployeeName());
            String role = "1".equals(model.getIsGuider()) ? I18nUtils.getString(R.string.check_in_role_guide) : I18nUtils.getString(R.string.check_in_role_cashier);
            holder.typeTv.setText(role);
            holder.phoneTv.setText(StringHelp.keepPhoneScreat(model.getPhone(), isPhoneMask));
            holder.cardTv.setText(model.getCardNo());
            // 考勤记录状态固定显示「正常」
            holder.statusTv.setText(R.string.check_in_status_normal);
        }

        @Override
        public int getItemCount() {
            return recordList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView timeTv, nameTv, typeTv, phoneTv, cardTv, statusTv;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.timeTv = itemView.findViewById(R.id.timeTv);
                this.nameTv = itemView.findViewById(R.id.nameTv);
                this.typeTv = itemView.findViewById(R.id.typeTv);
                this.phoneTv = itemView.findViewById(R.id.phoneTv);
                this.cardTv = itemView.findViewById(R.id.cardTv);
                this.statusTv = itemView.findViewById(R.id.statusTv);
            }
        }
    }

    // ---------------- 员工管理列表 ----------------
    private class EmployeeManageAdapter extends RecyclerView.Adapter<EmployeeManageAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_employee_manage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each row binds the model at its position, and the click handler captures that model
            // so the bind dialog edits that row's employee.
            CashierInfoModel model = manageList.get(position);
            holder.nameTv.setText(model.getCashierName());
            holder.typeTv.setText(model.isMechanic() ? I18nUtils.getString(R.string.check_in_role_guide) : I18nUtils.getString(R.string.check_in_role_cashier));
            holder.phoneTv.setText(StringHelp.keepPhoneScreat(model.getPhone(), isPhoneMask));
            // isBindCard chooses between the bound number with a change-card action and an unbound
            // label with a bind action.
            if (model.isBindCard()) {
                holder.cardTv.setText(model.getBindCardNo());
                holder.cardTv.setTextColor(getResources().getColor(R.color.black));
                holder.actionBtn.setText(R.string.check_in_change_card);
                holder.actionBtn.setBackgroundResource(R.drawable.btn_check_in_change_bg);
            } else {
                holder.cardTv.setText(R.string.check_in_card_unbound);
                holder.cardTv.setTextColor(getResources().getColor(R.color.gray_80));
                holder.actionBtn.setText(R.string.check_in_bind_card);
                holder.actionBtn.setBackgroundResource(R.drawable.btn_check_in_bind_bg);
            }
            // The listener is replaced on every bind, so a recycled row opens the dialog for the
            // employee it currently shows.
            holder.actionBtn.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) return;
                showCardBindDialog(model);
            });
        }

        @Override
        public int getItemCount() {
            return manageList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView nameTv, typeTv, phoneTv, cardTv, actionBtn;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.nameTv = itemView.findViewById(R.id.nameTv);
                this.typeTv = itemView.findViewById(R.id.typeTv);
                this.phoneTv = itemView.findViewById(R.id.phoneTv);
                this.cardTv = itemView.findViewById(R.id.cardTv);
                this.actionBtn = itemView.findViewById(R.id.actionBtn);
            }
        }
    }
}
