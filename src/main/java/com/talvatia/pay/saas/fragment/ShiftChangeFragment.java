/*
 * Runs the shift-handover screen: it queries cashier shift statistics for a chosen time range and
 * scope, shows them on ViewPager2 pages 0 to 7, and drives the end-of-shift flows that print
 * reports and sign the user out. Each query writes its result into the shared
 * shiftStatisticsModel, which the print paths, the cash-in-drawer amount and the page adapter all
 * read. Region flags in SettingConst choose the flow: the Philippines and Malaysia confirm first,
 * then take a cash inventory, submit it, print an X or Z reading and log out, while other regions
 * go through ConfirmShiftDialog or an amount keyboard. In the local flows the server logout call
 * comes before doLogout, which clears the local login and opens LoginActivity, mostly after a
 * three-second delay once printing has been started.
 */
package com.talvatia.pay.saas.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.adapter.ShiftChangeAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ConfirmShiftDialog;
import com.talvatia.pay.saas.dialog.JpCashInventoryDialog;
import com.talvatia.pay.saas.dialog.ReadingPrintRecordDialog;
import com.talvatia.pay.saas.dialog.ShiftChangeClassesDialog;
import com.talvatia.pay.saas.dialog.ShiftNextDayReFundDialog;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.manager.ShiftChangeDataManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.model.CashInventoryRecordModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.GetShiftRecdListRes;
import com.talvatia.pay.saas.model.NextDayRefundModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.RepeatPayModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.params.CashInventoryParams;
import com.talvatia.pay.saas.params.ShiftNextPayRefundParams;
import com.talvatia.pay.saas.params.ShiftParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ArrowTextView;
import com.talvatia.pay.saas.views.ShiftTimeSelectView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShiftChangeFragment extends BaseFragment {
    private RadioGroup shopTypeRg;
    private TextView startTimeTv;
    private TextView endTimeTv;
    private CheckBox timeCb;
    private CheckBox showPackageDisCb;
    private CheckBox printCb;
    private Button printCloudCb;
    private Button prePrintBtn;
    private Button logoutBtn;
    private Button xReadingBtn;
    private Button zReadingBtn;
    private Button openCashBoxBtn;
    /** 现金盘点按钮（预览模式）；菲律宾不显示 */
    private Button cashInventoryBtn;
    private ViewPager2 contentViewPager;
    private ShiftChangeAdapter shiftChangeAdapter;
    /**
     * Set from UPDATE_SHIFT_FINANCE events and handed to every printNewCashierShiftInfo call in
     * this class.
     */
    public boolean isClickFinance = false;
    private ShiftTimeSelectView shiftTimeSelectView;
    private RadioButton shopCb;
    private RadioButton cashierCb;
    private RadioButton rb_tableSales;
    private RadioButton collectionRb;
    /**
     * Its visibility follows shopTypeRg, and a tap opens a fresh arrow popup through showPopup.
     */
    private ImageView shiftAlertIv;
    /**
     * Built once, lazily, in setNoticeView and shown below collectionRb; every path that hides it
     * checks for null and isShowing first.
     */
    private PopupWindow shiftCollectionPopup;
    private ConstraintLayout timeBaseLayout;
    private int reCount = 0;
    /**
     * True when the visible range is one shift. It comes from shiftTimeSelectView on a preset
     * pick, is forced true for a history shift and false after a manual start time, and is copied
     * onto each fetched model as isSingleShiftData.
     */
    private boolean isSingleShift = false;
    /**
     * Scope flag: true queries only this device (LOCAL_QUERY with no receipts), false queries with
     * type "01" and receipts "1". Set by changeViewByPermission and the shopTypeRg listener; it
     * also hides collectionRb and the notice popup, and ConfirmShiftDialog receives its negation.
     */
    private boolean isCashier = false;
    /**
     * Last choice from ConfirmShiftDialog, passed back as the dialog's starting value. A value of
     * "1" makes the print paths use the collection summary (printShouGl); "x_reading" and
     * "z_reading" pick readings in the pre-print path; it is forced to "0" without shop
     * permission.
     */
    private String lastValue;

    private RadioGroup shiftRadioGroup;
    private LinearLayout noPermissionLl;
    private TextView historyBcTv;
    private TextView historyReadingTv;
    private TextView dayLimitTv;

    /**
     * History shift picked in ShiftChangeClassesDialog; handed back to the dialog so the earlier
     * pick shows as current when it reopens.
     */
    private GetShiftRecdListRes.ShiftRecdRecdListBean mSelectBean;
    /**
     * Set by showNotice and cleared when the fragment is hidden; setNoticeView only shows the
     * collection popup while it is true.
     */
    private boolean isClick = false;
    /**
     * Keeps getShiftData to one request at a time: calls made while a request is pending are
     * dropped, not queued. It is cleared first in the response callback, so both success and
     * failure unlock it.
     */
    private boolean isLoading = false;
    /**
     * Filters sent with every on-screen statistics request; built in initView and changed in place
     * by the checkboxes, radio groups and time pickers. fetchShiftDataAndPrint builds its own
     * params, so report printing ignores these filters.
     */
    ShiftParams shiftParams;
    /**
     * Most recent statistics result, replaced by each successful query. Print, cash-inventory and
     * repeat-pay code all read this field, so a refresh between two steps of a flow changes what
     * the later step sees.
     */
    CashierShiftStatisticsModel shiftStatisticsModel = new CashierShiftStatisticsModel();
    /**
     * Receives each model loaded by getShiftData, is exposed through getShiftChangeDataManager and
     * is cleared in onDestroy.
     */
    private final ShiftChangeDataManager shiftChangeDataManager = new ShiftChangeDataManager();
    /**
     * Amount from the cash-in-drawer keyboard (converted by StringHelp.yuanFormatFen) or the cash
     * inventory's actual total. It stays 0 until one of them sets it and reaches a model only
     * through applyCashInDrawerAmt.
     */
    private long cashInDrawerAmt = 0;
    /**
     * Tells an entered 0 apart from no entry; applyCashInDrawerAmt writes cashInDrawerAmt only
     * once this is true, and nothing in this class sets it back to false.
     */
    private boolean hasCashInDrawerAmt = false;
    /** 当班现金盘点是否已录入；录入后跳过现金抽屉金额输入。 */
    private boolean cashInventoryCompletedForShift = false;
    /** 交班前盘点录入成功后是否打印现金盘点凭证。 */
    private boolean printCashInventoryReceipt = true;
    /** 待提交的现金盘点参数，交班确认后再上报。 */
    private CashInventoryParams pendingCashInventoryParams;
    private static final int TIMER_PICKER_MODEL_BEGIN = 1;
    private static final int TIMER_PICKER_MODEL_END = 2;
    private int timerPickerModel = 0;
    protected CustomDatePicker mTimerPicker;
    protected CustomDatePicker mEndTimerPicker;
    /**
     * Three worker threads run doGroupStatic away from the main thread before report printing; the
     * pool is shut down in onDestroy, after which new tasks are rejected.
     */
    private ExecutorService threadExecutors = Executors.newFixedThreadPool(3);
    /**
     * Day limit read from the user model, where 0 means no limit. It bounds the start picker, the
     * history-shift check and shiftTimeSelectView.
     */
    private int maxRecordDay = 0;

    /**
     * Actions that runShiftAction dispatches for the bottom buttons; the Malaysian X and Z
     * readings bypass it with their own chains.
     */
    private enum ShiftActionType {
        LOGOUT,
        PRE_PRINT,
        X_READING,
        Z_READING
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_shift_change;
    }

    /**
     * True when the fragment was recreated from saved state; setNoticeView then never shows the
     * collection popup.
     */
    private boolean isRebuild = false;
    /**
     * SharedPreferences key for the close-permanently choice made in showTapDialog; setNoticeView
     * reads it with a default of false.
     */
    private final String FOREVER_CLOSE="foreverClose";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives
        // messages between those two points.
        EventBusHelp.register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isRebuild = true;
        }
    }

    @Override
    protected void initView() {
        // Must run before ShiftParams is built: it sets hasShoppermission, which picks the initial
        // query type, and queryOrderOperInfo, which later requests send.
        changeShiftParams();
        shiftParams = new ShiftParams(hasShoppermission ? "01" : DataConstants.ShiftChangeType.LOCAL_QUERY);
        shiftRadioGroup = findViewById(R.id.shift_main_radioGroup);
        noPermissionLl = findViewById(R.id.noPermissionLl);
        timeBaseLayout = findViewById(R.id.timeBaseLayout);
        openCashBoxBtn = findViewById(R.id.openCashBoxBtn);
        cashInventoryBtn = findViewById(R.id.cashInventoryBtn);
        rb_tableSales =  findViewById(R.id.rb_tableSales);
        timeCb = findViewById(R.id.timeCb);
        showPackageDisCb = findViewById(R.id.showPackageDisCb);
        logoutBtn = findViewById(R.id.logoutBtn);
        shiftAlertIv = findViewById(R.id.shiftAlertIv);
        prePrintBtn = findViewById(R.id.prePrintBtn);
        dayLimitTv = findViewById(R.id.dayLimitTv);
        printCb = findViewById(R.id.printCb);
        printCloudCb = findViewById(R.id.printCloudCb);
        xReadingBtn = findViewById(R.id.xReadingBtn);

        zReadingBtn = findViewById(R.id.zReadingBtn);
        shopTypeRg = findViewById(R.id.shopTypeRg);
        shiftTimeSelectView = findViewById(R.id.shiftTimeSelectView);
        startTimeTv = findViewById(R.id.startTimeTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        contentViewPager = findViewById(R.id.viewPager);
        historyBcTv = findViewById(R.id.historyBcTv);
        historyReadingTv = findViewById(R.id.historyReadingTv);
        shopCb = findViewById(R.id.shopCb);
        cashierCb = findViewById(R.id.cashierCb);
        collectionRb = findViewById(R.id.rb_collection_overview);

        // A preset pick removes the history highlight and copies its range into the time labels.
        // For the current shift getOutCurrentData runs, which prints the shift ticket and then
        // calls localLogout; any other pick only refreshes the statistics.
        shiftTimeSelectView.setOnSelectListener(new ShiftTimeSelectView.OnSelectListener() {
            @Override
            public void onShiftTimeSelect(boolean isCurrent, String start, String end) {
                changeHistoryBg(false);
                startTimeTv.setText(start);
                endTimeTv.setText(end);
                isSingleShift = shiftTimeSelectView.isSingleShift();
                if (isCurrent) {
                    getOutCurrentData();
                } else {
                    getShiftData();
                }

            }
        });
        //#region 换语言按钮控制
        findViewById(R.id.rb_proxyReceipt).setVisibility(SettingConst.isChangeLanguage? View.VISIBLE : View.GONE);
        //#endregion 换语言按钮控制
        logoutBtn.setOnClickListener(this);
        prePrintBtn.setOnClickListener(this);
        printCloudCb.setOnClickListener(this);
        xReadingBtn.setOnClickListener(this);
        zReadingBtn.setOnClickListener(this);
        startTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        openCashBoxBtn.setOnClickListener(this);
        // Called before the click listener is attached; the Philippine and inventory-mode rules
        // sit in updateCashInventoryButtonVisibility and are applied again on each permission
        // refresh.
        updateCashInventoryButtonVisibility();
        cashInventoryBtn.setOnClickListener(this);
        shiftAlertIv.setOnClickListener(this);
        // The table-sales page button (page 4) is shown only when the user model reports
        // isHeavyBusi.
        boolean isHeavyBusi = LoginCtrl.getInstance().getUserModel().isHeavyBusi();
        rb_tableSales.setVisibility(isHeavyBusi ? View.VISIBLE : View.GONE);
        // History-shift picker. A picked shift becomes a single-shift query over its login and
        // logout times, unless it lies outside the account's day limit.
        historyBcTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                ShiftChangeClassesDialog shiftChangeClassesDialog = new ShiftChangeClassesDialog(getContext());
                shiftChangeClassesDialog.setOnSelectListener(new ShiftChangeClassesDialog.OnSelectListener() {
                    @Override
                    public void onClassesSelected(GetShiftRecdListRes.ShiftRecdRecdListBean bean) {
                        if (bean != null) {
                            // The check runs only when a day limit exists. Only the date part of
                            // loginTime is read, since SimpleDateFormat.parse consumes the leading
                            // "yyyy-MM-dd" and ignores the rest; a ParseException skips the check
                            // and the shift is accepted.
                            if(maxRecordDay!=0){
                                // 结束时间
                                Date endDate = Calendar.getInstance().getTime();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date startDate = simpleDateFormat.parse(bean.loginTime);
                                    long diff = endDate.getTime() - startDate.getTime();
                                    // Whole days since the shift's login date, counting today: a
                                    // 2.7-day gap truncates to 2 and becomes 3. With maxRecordDay
                                    // 3 that shift is allowed; a 3.1-day gap gives 4 and is
                                    // refused with a toast.
                                    long diffInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)+1;
                                    if(diffInDays>maxRecordDay){
                                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin)+maxRecordDay+I18nUtils.getString(R.string.tian_shu_ju));
                                        return;
                                    }
                                } catch (ParseException e) {
                                }
                            }
                            // Accepted: history gets the highlight, the preset buttons lose
                            // theirs, the bean is remembered and queried as one shift.
                            changeHistoryBg(true);
                            mSelectBean = bean;
                            startTimeTv.setText(bean.loginTime);
                            endTimeTv.setText(bean.logoutTime);
                            isSingleShift = true;
                            getShiftData();
                        }
                    }
                });
                shiftChangeClassesDialog.setCurClassesData(mSelectBean);
                shiftChangeClassesDialog.show();
            }
        });
        // History readings are offered only in the Philippines; changeShow applies the same rule
        // again.
        historyReadingTv.setVisibility(SettingConst.isCountryPH ? View.VISIBLE : View.GONE);
        historyReadingTv.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            new ReadingPrintRecordDialog(requireActivity()).show();
        });
        // Checked sends time query type "01", unchecked an empty string, and each toggle
        // refetches; getShiftData drops the refetch while another request is running.
        timeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                if (isSelect) {
                    shiftParams.setTimeQueryType("01");
                } else {
                    shiftParams.setTimeQueryType("");
                }
                getShiftData();
            }
        });
        // The mapping is inverted: checked sends "0", unchecked "1". The choice is saved under
        // "show_package_discount" and restored just below.
        showPackageDisCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                shiftParams.setQueryPackageDisAmt(isSelect ? "0" : "1");
                SharedPreferencesUtil.put("show_package_discount", isSelect);
                getShiftData();
            }
        });
        // Set after the listener is attached, so when the stored value differs from the layout's
        // initial state the listener fires, saves again and queries once; otherwise nothing fires.
        showPackageDisCb.setChecked((boolean) SharedPreferencesUtil.get("show_package_discount", false));
        // Order matters: permissions set the scope and visibility first, the day limit then bounds
        // the pickers, and the radio groups select page 0 before shiftTimeSelectView is reset to
        // its default view.
        changeViewByPermission();
        getLimitDate();
        initRadioGroup();
        shiftTimeSelectView.showDefaultView();
        shiftTimeSelectView.setMaxDayLimit(maxRecordDay);
        setNoticeView();
    }

    /**
     * Toggles the history-button highlight; when it turns on, the preset buttons in
     * shiftTimeSelectView lose theirs so only one source of the range looks selected.
     */
    private void changeHistoryBg(boolean isChecked) {
        if (isChecked) {
            shiftTimeSelectView.clearSelectBg();
            historyBcTv.setBackgroundResource(R.drawable.style_round_bg);
        } else {
            historyBcTv.setBackgroundResource(R.drawable.style_line_white_round_bg);
        }
    }

    /**
     * Confirms closing the collection notice. When the dialog's checkbox is visible its state is
     * saved under FOREVER_CLOSE, so setNoticeView keeps the popup hidden on later visits.
     */
    private void showTapDialog() {
        CommomDialog commomDialog = new CommomDialog(requireActivity(), "", false, I18nUtils.getString(R.string.yong_jiu_guan_bi));
        commomDialog.setTitle(I18nUtils.getString(R.string.shi_fou_guan_bi_gai_ti_shi_j));
        commomDialog.isShowContent(false);
        commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (commomDialog.getCheckBox() != null && commomDialog.getCheckBox().getVisibility() == View.VISIBLE) {
                        SharedPreferencesUtil.put(FOREVER_CLOSE, commomDialog.getCheckBox().isChecked());
                    }
                    if (shiftCollectionPopup.isShowing()) {
                        shiftCollectionPopup.dismiss();
                    }
                    dialog.dismiss();
                }
            }
        });
        commomDialog.show();
    }

    /**
     * The debounce runs before super.onClick, so a fast second tap reaches neither the base class
     * nor the switch.
     */
    @Override
    public void onClick(View view) {
        if (com.talvatia.pay.saas.utils.ClickUtils.isFastDoubleClick()) {
            return;
        }
        super.onClick(view);
        switch (view.getId()) {
            case R.id.logoutBtn:
                handleLogoutBtnClick();
                break;
            case R.id.openCashBoxBtn:
                AppWorkManager.getInstance().openCashBox(true);
                break;
            // Preview only: the dialog gets the current model and a flag that is true without
            // permission 501142, and no shift state here changes.
            case R.id.cashInventoryBtn:
                // 通用界面按钮默认可查看，不触发交班；交班前盘点走 runShiftAction(LOGOUT) 里的确认流程。
                JpCashInventoryDialog.newInstance(shiftStatisticsModel,
                        !AppPermissionHelps.actionCheckPermission("501142")).setPreviewMode(true).show();
                break;
            case R.id.prePrintBtn:
                handlePrePrintBtnClick();
                break;
            case R.id.xReadingBtn:
                handleXReadingBtnClick();
                break;
            case R.id.zReadingBtn:
                handleZReadingBtnClick();
                break;
            case R.id.startTimeTv:
                // timerPickerModel records which label is being edited; each picker still writes
                // its own label in its callback.
                this.timerPickerModel = TIMER_PICKER_MODEL_BEGIN;
                showTimerPicker();
                break;
            case R.id.endTimeTv:
                this.timerPickerModel = TIMER_PICKER_MODEL_END;
                showEndTimerPicker();
                break;
            case R.id.shiftAlertIv:
                showPopup(shiftAlertIv);
                break;
            default:
                break;
        }
    }

    /**
     * On page 0 the button starts the handover; on the other pages intViewPager relabels it as a
     * print button for that page.
     */
    private void handleLogoutBtnClick() {
        int currentPosition = contentViewPager.getCurrentItem();
        if (currentPosition != 0) {
            handleNonBusinessOverviewPrint(currentPosition);
            return;
        }
        runShiftAction(ShiftActionType.LOGOUT);
    }

    /**
     * Clearing the inventory flag makes the Philippine cash-in-drawer prompt appear again for this
     * action.
     */
    private void handlePrePrintBtnClick() {
        cashInventoryCompletedForShift = false;
        runShiftAction(ShiftActionType.PRE_PRINT);
    }

    /**
     * Malaysia prints an X reading and signs out directly; other regions go through
     * runShiftAction.
     */
    private void handleXReadingBtnClick() {
        cashInventoryCompletedForShift = false;
        if (SettingConst.isMalaysia) {
            printMalaysiaXReadingAndLogout();
            return;
        }
        runShiftAction(ShiftActionType.X_READING);
    }

    /**
     * Without permission 501142 it only logs and stops. Otherwise it fetches this device's data
     * from the cashier's login time, prints the shift report and, three seconds later, calls
     * LoginCtrl.logoutAccount, whose completion opens LoginActivity.
     */
    private void printMalaysiaXReadingAndLogout() {
        if (!AppPermissionHelps.actionCheckPermission("501142")) {
            XLog.w(TAG + "马来西亚X打印取消：没有交接班查询权限");
            return;
        }
        XLog.d(TAG + "马来西亚X：按当前收银员登录时间查询本机数据，不使用页面筛选");
        fetchShiftDataAndPrint(false, new Runnable() {
            @Override
            public void run() {
                // fetchShiftDataAndPrint has just replaced shiftStatisticsModel, so this is the
                // freshly fetched model; it is forced to a local, single-shift report before
                // printing.
                CashierShiftStatisticsModel model = shiftStatisticsModel;
                model.queryType = DataConstants.ShiftChangeType.LOCAL_QUERY;
                model.isSingleShiftData = true;
                XLog.d(TAG + "马来西亚X：查询成功，班次开始=" + model.loginTimeStr
                        + "，班次结束=" + model.logoutTimeStr);
                handleGroupStaticData(model, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        PrintManager.getInstance().printNewCashierShiftInfo(getActivity(), model,
                                true, isClickFinance, false);
                        XLog.d(TAG + "马来西亚X：交接班票据已发起打印，延迟退出账号；登出接口由needShiftLogout决定");
                        ActivityManager.getInstance().showDialog();
                        // The loading dialog shown above stays up from the print request until
                        // this runnable runs.
                        Runnable logoutRunnable = new Runnable() {
                            @Override
                            public void run() {
                                ActivityManager.getInstance().dismissDialog();
                                LoginCtrl.getInstance().logoutAccount("马来西亚X-Reading", new Runnable() {
                                    @Override
                                    public void run() {
                                        XLog.d(TAG + "马来西亚X：账号退出完成，返回登录页");
                                        startActivity(LoginActivity.class);
                                    }
                                });
                            }
                        };
                        // With no view to post on, the logout runs at once instead of after the
                        // delay.
                        android.view.View rootView = getView();
                        if (rootView == null) {
                            logoutRunnable.run();
                        } else {
                            // 打印发起后延迟 3 秒再退出账号
                            rootView.postDelayed(logoutRunnable, 3000);
                        }
                    }
                });
            }
        });
    }

    /**
     * Malaysian chain: confirm, take a cash inventory when enabled, submit it, then close the
     * shift on the server. A failed submit only toasts and ends the chain before any logout.
     */
    private void handleZReadingBtnClick() {
        cashInventoryCompletedForShift = false;
        if (SettingConst.isMalaysia) {
            // Drops any inventory left from an earlier attempt, so only one confirmed in this
            // chain can be submitted.
            pendingCashInventoryParams = null;
            // 马来西亚Z报表：确认后先现金盘点并提交，再调用登出接口交班。
            showXReadingConfirmDialog(new Runnable() {
                @Override
                public void run() {
                    showCashInventoryBeforeShift(new Runnable() {
                        @Override
                        public void run() {
                            submitPendingCashInventory(new Runnable() {
                                @Override
                                public void run() {
                                    logoutMalaysiaZReading();
                                }
                            });
                        }
                    });
                }
            });
            return;
        }
        runShiftAction(ShiftActionType.Z_READING);
    }

    /**
     * The server logout returns the closing statistics, which are printed as the normal shift
     * report. The device signs out whether the call fails, returns no body, or succeeds and
     * prints.
     */
    private void logoutMalaysiaZReading() {
        // 马来西亚Z报表：固定本机，起止时间不传，由服务器确定。
        XLog.d(TAG + "马来西亚Z：调用登出接口正式交班，固定本机，起止时间不传，由服务器确定；忽略needShiftLogout");
        DataManager.getInstance().logout(DataConstants.ShiftChangeType.LOCAL_QUERY, "1",
                new OnDataListener<CashierShiftStatisticsModel>() {
                    @Override
                    public void callBack(HttpStatus<CashierShiftStatisticsModel> status) {
                        if (!status.success) {
                            XLog.w(TAG + "马来西亚Z：登出接口失败，按现有交班逻辑退出本地账号，错误=" + status.msg);
                            ActivityManager.getInstance().handleHttpError(status);
                            doLogout();
                            return;
                        }
                        CashierShiftStatisticsModel model = status.obj;
                        // A successful call with no body signs out at once and prints nothing.
                        if (model == null) {
                            XLog.w(TAG + "马来西亚Z：登出成功但返回数据为空，不打印报表，退出账号");
                            doLogout();
                            return;
                        }
                        model.queryType = DataConstants.ShiftChangeType.LOCAL_QUERY;
                        model.isSingleShiftData = true;
                        XLog.d(TAG + "马来西亚Z：交班成功，打印服务器返回数据，开始时间="
                                + model.loginTimeStr + "，结束时间=" + model.logoutTimeStr);
                        handleGroupStaticData(model, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus status) {
                                PrintManager.getInstance().printNewCashierShiftInfo(getActivity(), model,
                                        true, isClickFinance, false);
                                XLog.d(TAG + "马来西亚Z：普通交班报表已发起打印，延迟退出，不再重复调用登出接口");
                                doLogoutDelayForPrint();
                            }
                        });
                    }
                });
    }

    /**
     * Position 1 prints the collection summary from the current model or toasts when there is
     * none; other pages print themselves when their fragment implements ShiftPrintable, and
     * nothing happens otherwise.
     */
    private void handleNonBusinessOverviewPrint(int currentPosition) {
        if (currentPosition == 1) {
            if (shiftStatisticsModel != null) {
                com.talvatia.pay.saas.print.PrintManager.getInstance().printShouGl(getContext(), shiftStatisticsModel);
            } else {
                toast(I18nUtils.getString(R.string.no_data));
            }
            return;
        }
        ShiftChangeAdapter adapter = shiftChangeAdapter;
        if (adapter == null) {
            return;
        }
        Fragment fragment = adapter.getFragment(currentPosition);
        if (fragment instanceof ShiftPrintable) {
            ((ShiftPrintable) fragment).printCurrentPage();
        }
    }

    /**
     * PRE_PRINT and X_READING first pass through the Philippine cash-in-drawer prompt; Z_READING
     * first shows the Philippine/Malaysian confirmation; LOGOUT runs its own chain.
     */
    private void runShiftAction(ShiftActionType actionType) {
        switch (actionType) {
            case LOGOUT:
                startLogoutAction();
                break;
            case PRE_PRINT:
                showCashInDrawerDialog(new Runnable() {
                    @Override
                    public void run() {
                        perPrintShiftTicket();
                    }
                });
                break;
            // With permission 501142 it fetches fresh data, appends the audit-trail and X-reading
            // records, prints and sets the "_x_out" preference. Without it the amount keyboard
            // opens, whose confirm leads to logout.
            case X_READING:
                showCashInDrawerDialog(new Runnable() {
                    @Override
                    public void run() {
                        if (AppPermissionHelps.actionCheckPermission("501142")) {
                            fetchShiftDataAndPrint(false, new Runnable() {
                                @Override
                                public void run() {
                                    PrintUtils.appendPHAuditTrailRecord("X_READING", "Shift Report", null,
                                            "Total Sales:" + StringHelp.formatSimpleSymbolFen(shiftStatisticsModel.presentAccumulatedSales),
                                            "X reading before shift end");
                                    PrintUtils.appendPHXReadingRecord(shiftStatisticsModel.presentAccumulatedSales);
                                    printXReading();
                                    PrintUtils.appendPHAuditTrailRecord("LOGOUT", "SYSTEM", null, null,
                                            "Automatic logout after X reading");
                                    SharedPreferencesUtil.put("_x_out", true);
                                }
                            });
                        } else {
                            showAmountKeyBoardDialog();
                        }
                    }
                });
                break;
            case Z_READING:
                showXReadingConfirmDialog(new Runnable() {
                    @Override
                    public void run() {
                        executeZReadingAfterConfirmation();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Both branches start by clearing inventory state so nothing from an aborted attempt is
     * reused. The Philippine chain ends in a Z reading; elsewhere the inventory is only recorded
     * here and submitted later inside continueLogoutAction.
     */
    private void startLogoutAction() {
        cashInventoryCompletedForShift = false;
        pendingCashInventoryParams = null;
        if (SettingConst.isCountryPH) {
            // 菲律宾：确认后先现金盘点并提交，再执行 Z Reading 交班。
            showXReadingConfirmDialog(new Runnable() {
                @Override
                public void run() {
                    showCashInventoryBeforeShift(new Runnable() {
                        @Override
                        public void run() {
                            submitPendingCashInventory(new Runnable() {
                                @Override
                                public void run() {
                                    executeZReadingAfterConfirmation();
                                }
                            });
                        }
                    });
                }
            });
            return;
        }
        // 其他地区：按需现金盘点后继续交班。
        showCashInventoryBeforeShift(new Runnable() {
            @Override
            public void run() {
                continueLogoutAction();
            }
        });
    }

    private void showCashInventoryBeforeShift(final Runnable onSuccess) {
        if (!isCashInventoryEnabled()) {
            onSuccess.run();
            return;
        }
        // 交班前的现金盘点先暂存参数，正式上报延后。
        JpCashInventoryDialog.newInstance(shiftStatisticsModel,
                !AppPermissionHelps.actionCheckPermission("501142"))
                .setPreviewMode(false).setOnInventoryConfirmedListener(new JpCashInventoryDialog.OnInventoryConfirmedListener() {
                    @Override
                    public void onConfirmed(CashInventoryParams params, boolean printReceipt) {
                        // The params are only stored; submitPendingCashInventory posts them later.
                        // Marking the inventory complete makes showCashInDrawerDialog skip its
                        // prompt and lets continueLogoutAction use this total; a null actual total
                        // counts as 0.
                        pendingCashInventoryParams = params;
                        printCashInventoryReceipt = printReceipt;
                        // Cash In Drawer 直接使用现金盘点实盘金额，不另行输入。
                        long actualTotal = params.getActualTotalAmt() == null ? 0 : params.getActualTotalAmt();
                        cashInDrawerAmt = actualTotal;
                        hasCashInDrawerAmt = true;
                        cashInventoryCompletedForShift = true;
                        applyCashInDrawerAmt(shiftStatisticsModel);
                        onSuccess.run();
                    }
                }).show();
    }

    /**
     * After the optional cash-in-drawer prompt there are three routes: permission 501142 without
     * shop permission logs out at once; with both, ConfirmShiftDialog sets lastValue first;
     * without 501142 it uses the inventory total or asks for an amount. Routes that hold an
     * inventory submit it before logout.
     */
    private void continueLogoutAction() {
        // 录入现金抽屉金额后按权限进入交班确认。
        showCashInDrawerDialog(new Runnable() {
            @Override
            public void run() {
                if (AppPermissionHelps.actionCheckPermission("501142")) {
                    if (!hasShoppermission) {
                        lastValue = "0";
                        submitPendingCashInventory(new Runnable() {
                            @Override
                            public void run() {
                                logout("");
                            }
                        });
                        return;
                    }
                    new ConfirmShiftDialog("", lastValue, !isCashier, new OnKeyboardListener() {
                        @Override
                        public void onKeyboardConfirm(String value) {
                            lastValue = value;
                            submitPendingCashInventory(new Runnable() {
                                @Override
                                public void run() {
                                    logout("");
                                }
                            });
                        }

                        @Override
                        public void onKeyboardValueChange(TextView textView, String value) {
                            // Keeps lastValue in step with the dialog as the user changes the
                            // choice, not only on confirm.
                            lastValue = value;
                        }
                    }).show(getMainActivity());
                } else {
                    if (cashInventoryCompletedForShift) {
                        submitPendingCashInventory(new Runnable() {
                            @Override
                            public void run() {
                                logout(String.valueOf(cashInDrawerAmt));
                            }
                        });
                    } else {
                        showAmountKeyBoardDialog();
                    }
                }
            }
        });
    }

    /**
     * Posts the stored inventory, or continues at once when nothing is stored. On failure it only
     * toasts: the draft and params stay and onSuccess never runs, so the shift is not closed. On
     * success the receipt prints if chosen, then the draft and params are cleared before
     * continuing.
     */
    private void submitPendingCashInventory(final Runnable onSuccess) {
        final CashInventoryParams params = pendingCashInventoryParams;
        if (params == null) {
            onSuccess.run();
            return;
        }
        DataManager.getInstance().cashierInventory(params, new OnDataListener<CashInventoryRecordModel>() {
            @Override
            public void callBack(HttpStatus<CashInventoryRecordModel> status) {
                if (!status.success) {
                    toast(status.msg);
                    return;
                }
                boolean isNoPermission = !AppPermissionHelps.actionCheckPermission("501142");
                // completePrintRecord combines the server record with the submitted params for the
                // receipt; whether it prints follows the choice made in the dialog.
                CashInventoryRecordModel printModel = JpCashInventoryDialog.completePrintRecord(status.obj, params);
                if (printCashInventoryReceipt) {
                    PrintManager.getInstance().printCashInventory(printModel, isNoPermission);
                }
                // 只有上报成功后才清草稿，避免网络失败时丢失当前现金盘点数据。
                JpCashInventoryDialog.clearDraft();
                pendingCashInventoryParams = null;
                onSuccess.run();
            }
        });
    }

    /**
     * Needs permission 501142; without it the chain stops with a toast and no logout happens. With
     * it, fresh data is fetched, the Z-reading record is appended, printing starts and logout("")
     * follows immediately.
     */
    private void executeZReadingAfterConfirmation() {
        // 先弹出现金抽屉输入，再打印 Z Reading，保证打印表中的现金抽屉金额准确。
        showCashInDrawerDialog(new Runnable() {
            @Override
            public void run() {
                if (AppPermissionHelps.actionCheckPermission("501142")) {
                    fetchShiftDataAndPrint(true, new Runnable() {
                        @Override
                        public void run() {
                            PrintUtils.appendPHZReadingRecord(shiftStatisticsModel, true);
                            printZReading();
                            logout("");
                        }
                    });
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cao_zuo_quan_xian_i));
                }
            }
        });
    }

    /**
     * Shared by the preview button and the pre-handover inventory, so both switch together.
     */
    private boolean isCashInventoryEnabled() {
        // 交班现金盘点前置条件：换语言开启，且后台盘点模式不为 "0"。
        return SettingConst.isChangeLanguage && !"0".equals(SSAppConfig.getGeneralConfig().getCashInventoryMode());
    }

    /**
     * Outside the Philippines and Malaysia the action runs with no dialog. Cancel only dismisses,
     * which ends the chain.
     */
    private void showXReadingConfirmDialog(final Runnable onConfirm) {
        if (SettingConst.isCountryPH || SettingConst.isMalaysia) {
            CommomDialog commomDialog = new CommomDialog(requireActivity(), I18nUtils.getString(R.string.que_ding_jiao_ban_bing_tui_chu_j));
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                    .setNegativeButton(I18nUtils.getString(R.string.cancel)).setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                onConfirm.run();
                            }
                            dialog.dismiss();
                        }
                    });
            commomDialog.show();
        } else {
            onConfirm.run();
        }
    }

    private void printZReading() {
        com.talvatia.pay.saas.print.PrintManager.getInstance().printZReading(shiftStatisticsModel);
        com.talvatia.pay.saas.utils.AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
    }

    /**
     * Builds its own LOCAL_QUERY params with empty times, so reports ignore the on-screen filters
     * and leave the range to the server. On failure or an empty body it toasts and onComplete is
     * not run.
     */
    private void fetchShiftDataAndPrint(final boolean isZReading, final Runnable onComplete) {
        ShiftParams params = new ShiftParams(DataConstants.ShiftChangeType.LOCAL_QUERY);
        params.setQueryOrderOperInfo(queryOrderOperInfo);
        params.setQueryImprestAmt("1");
        // 默认起止时间传空；菲律宾/马来西亚 X Reading 按当前收银员登录时间查询本机数据。
        params.setStartTimeStr("");
        params.setEndTimeStr("");
        // For an X reading in the Philippines or Malaysia the start is the cashier's login time
        // from the current model; when that is missing both times stay empty.
        if ((SettingConst.isCountryPH || SettingConst.isMalaysia) && !isZReading) {
            String readingFundType = SettingConst.isMalaysia
                    ? "马来西亚X"
                    : "菲律宾X";
            String curLoginTime = shiftStatisticsModel == null ? null : shiftStatisticsModel.curLoginTimeStr;
            if (!TextUtils.isEmpty(curLoginTime)) {
                params.setStartTimeStr(curLoginTime);
                XLog.d(TAG + readingFundType + "：按当前收银员登录时间查询本机数据，开始时间="
                        + curLoginTime + "，结束时间由服务器确定");
            } else {
                XLog.w(TAG + readingFundType + "：curLoginTimeStr为空，保持原查询逻辑，起止时间传空");
            }
        }
        DataManager.getInstance().cashierShiftInfo(params, new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> status) {
                if (!status.success) {
                    toast(status.msg);
                    return;
                }
                if (status.obj == null) {
                    toast(I18nUtils.getString(R.string.no_data));
                    return;
                }
                // Replaces the shared model so the print and audit calls in onComplete read this
                // result, and the cash-in-drawer amount is applied again onto the new object.
                shiftStatisticsModel = status.obj;
                applyCashInDrawerAmt(shiftStatisticsModel);
                onComplete.run();
            }
        });
    }

    private void printXReading() {
        com.talvatia.pay.saas.print.PrintManager.getInstance().printXReading(shiftStatisticsModel);
        com.talvatia.pay.saas.utils.AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin));
    }

    /**
     * Used when permission 501142 is missing: asks for the handed-over cash. An empty entry keeps
     * the dialog open with a toast; a valid amount is converted by StringHelp.yuanFormatFen and
     * passed to logout as text.
     */
    private void showAmountKeyBoardDialog() {
        KeyBoardDialog keyboardDialog = new KeyBoardDialog(getActivity()).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.que_ding_jiao_ban_bing_tui_chu)).showKeyboardTitleLayout(true)
                .showFirstTitleRightLayout(false).setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.qing_shu_ru_shou_yin_yuan_shi_jiao_jin_e))
                .setSecondTitleLeftBottomNum("").setSecondTitleRithtBottomInPrice("").setIsDecimalInput(true).setEtFirstSelected(true)
                .setSupportFirstX(false).setMaxNumber("").setMaxLength(20);
        keyboardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog dialog) {
                String secondTitleLeftBottomNum = dialog.getSecondTitleLeftBottomNum();
                if (!StringHelp.isEmpty(secondTitleLeftBottomNum)) {
                    dialog.dismissWithAnimation();
                    XLog.d("输入的现金金额为：" + secondTitleLeftBottomNum);
                    // A conversion error is only logged, so the dialog has closed but logout is
                    // not called.
                    try {
                        logout("" + StringHelp.yuanFormatFen(secondTitleLeftBottomNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_shou_yin_yuan_shi_jiao_jin_e));
                }
            }
        });
        // Closing the keyboard does nothing, so dismissing it abandons the handover.
        keyboardDialog.setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog dialog) {
            }
        });
        keyboardDialog.showWithDialog();
    }

    /**
     * Gate before readings, pre-print and Philippine logout: outside the Philippines, or once a
     * cash inventory has supplied the amount, it continues at once.
     */
    private void showCashInDrawerDialog(final Runnable onContinue) {
        if (!SettingConst.isCountryPH || cashInventoryCompletedForShift) {
            onContinue.run();
            return;
        }
        KeyBoardDialog keyboardDialog = new KeyBoardDialog(getActivity()).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName("Cash In Drawer").showKeyboardTitleLayout(true).showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit("Please enter cash in drawer amount").setSecondTitleLeftBottomNum("")
                .setSecondTitleRithtBottomInPrice("").setIsDecimalInput(true).setEtFirstSelected(true).setSupportFirstX(false)
                .setMaxNumber("").setMaxLength(20);
        keyboardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog dialog) {
                String amtStr = dialog.getSecondTitleLeftBottomNum();
                dialog.dismissWithAnimation();
                try {
                    // An empty entry counts as 0. If conversion throws, the earlier amount and
                    // flag stay as they were and the flow still continues.
                    cashInDrawerAmt = StringHelp.isEmpty(amtStr) ? 0L : StringHelp.yuanFormatFen(amtStr);
                    hasCashInDrawerAmt = true;
                    applyCashInDrawerAmt(shiftStatisticsModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onContinue.run();
            }
        });
        // Dismissing without confirm never calls onContinue, which cancels the action.
        keyboardDialog.setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog dialog) {
            }
        });
        keyboardDialog.showWithDialog();
    }

    /**
     * Without shop permission it prints the current model directly with no dialog, and prints
     * nothing if no model is loaded. Otherwise the choice made in ConfirmShiftDialog picks the
     * report; without permission 501142 it only toasts.
     */
    private void perPrintShiftTicket() {
        if (AppPermissionHelps.actionCheckPermission("501142")) {
            if (!hasShoppermission) {
                lastValue = "0";
                if (shiftStatisticsModel != null) {
                    PrintManager.getInstance().printNewCashierShiftInfo(getActivity(), shiftStatisticsModel,
                            shiftParams.getQueryType() == DataConstants.ShiftChangeType.LOCAL_QUERY, isClickFinance,
                            true, false);
                }
                return;
            }
            new ConfirmShiftDialog(I18nUtils.getString(R.string.yu_da_jiao_jie_ban_dan_j), lastValue, !isCashier, new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String value) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_jiao_ban_da_yin));
                    lastValue = value;
                    // Only "x_reading" and "z_reading" refetch through fetchShiftDataAndPrint;
                    // here the Z-reading record is appended with false, while the closing paths
                    // pass true.
                    if ("x_reading".equals(value)) {
                        fetchShiftDataAndPrint(false, new Runnable() {
                            @Override
                            public void run() {
                                PrintUtils.appendPHXReadingRecord(shiftStatisticsModel.presentAccumulatedSales);
                                printXReading();
                            }
                        });
                    } else if ("z_reading".equals(value)) {
                        fetchShiftDataAndPrint(true, new Runnable() {
                            @Override
                            public void run() {
                                PrintUtils.appendPHZReadingRecord(shiftStatisticsModel, false);
                                printZReading();
                            }
                        });
                    } else if ("1".equals(lastValue)) {
                        if (shiftStatisticsModel != null) {
                            PrintManager.getInstance().printShouGl(getContext(), shiftStatisticsModel, true);
                        }
                    } else if (shiftStatisticsModel != null) {
                        // The model is captured so a refresh during the background work cannot
                        // switch the report to another object; a doGroupStatic error is only
                        // logged and printing still happens.
                        final CashierShiftStatisticsModel model = shiftStatisticsModel;
                        threadExecutors.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    doGroupStatic(model);
                                } catch (Exception e) {
                                    Log.d(TAG, "doGroupStatic error: " + e.getMessage());
                                }
                                // Printing is posted back to the main thread once doGroupStatic
                                // finishes.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PrintManager.getInstance().printNewCashierShiftInfo(getActivity(), model,
                                                shiftParams.getQueryType() == DataConstants.ShiftChangeType.LOCAL_QUERY, isClickFinance, true, false);
                                    }
                                });
                            }
                        });
                    }
                }

                @Override
                public void onKeyboardValueChange(TextView textView, String value) {
                    lastValue = value;
                }
            }).show(getMainActivity());
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cao_zuo_quan_xian_i));
        }
    }

    /**
     * When DataManager lists print-cloud shift devices, the amount is parked in
     * shiftTimeSelectView (getOutCurrentData reads it back with getTemp) and the view is reset
     * with showDefaultView(true); otherwise localLogout closes the shift and prints.
     */
    private void logout(String imprestAmt) {
        if (!DataManager.getInstance().getPrintCloudShiftDeviceHash().isEmpty()) {
            shiftTimeSelectView.setTemp(imprestAmt);
            shiftTimeSelectView.showDefaultView(true);
            return;
        }
        localLogout(imprestAmt, true);
    }



    /**
     * Local query for the visible range, run on the current-shift pick. With data it prints with
     * isCloud true and, two seconds later, logs out without a second print; with no data it logs
     * out at once; a failure only toasts.
     */
    private void getOutCurrentData() {
        shiftParams.setQueryType(DataConstants.ShiftChangeType.LOCAL_QUERY);
        shiftParams.setQueryOrderOperInfo(queryOrderOperInfo);
        shiftParams.setQueryImprestAmt("1");
        shiftParams.setStartTimeStr(startTimeTv.getText().toString());
        shiftParams.setEndTimeStr(endTimeTv.getText().toString());
        updateDataInfo();
        DataManager.getInstance().cashierShiftInfo(shiftParams, new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> status) {
                isLoading = false;
                if (!status.success) {
                    toast(status.msg);
                    return;
                }
                if (status.obj == null) {
                    toast(I18nUtils.getString(R.string.no_data));
                    localLogout(shiftTimeSelectView.getTemp(), false);
                    return;
                }
                ActivityManager.getInstance().showDialog();
                shiftStatisticsModel = status.obj;
                applyCashInDrawerAmt(shiftStatisticsModel);
                shiftStatisticsModel.isSingleShiftData = isSingleShift;
                updateDataInfo();
                printShiftTicket(status.obj,true,shiftTimeSelectView.getTemp());
                // localLogout with print false runs two seconds after the print request and signs
                // out without printing again.
                shiftTimeSelectView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        localLogout(shiftTimeSelectView.getTemp(),false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Closes the shift on the server with the current query type and time query type, sending
     * imprestAmt as given. On failure it shows the HTTP error and signs out anyway.
     */
    private void localLogout(String imprestAmt, boolean print) {
        DataManager.getInstance().logout(shiftParams.getQueryType(), "1", imprestAmt, shiftParams.getTimeQueryType(),  new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> status) {
                if (status.success) {
                    applyCashInDrawerAmt(status.obj);
                    // The Z-reading record is appended for every successful server logout, before
                    // printing or sign-out.
                    PrintUtils.appendPHZReadingRecord(status.obj, true);
                    if (print) {
                        printShiftTicket(status.obj, false, imprestAmt);
                    } else {
                        doLogout();
                    }
                } else {
                    // 登出接口失败时统一提示后退出本地账号。
                    ActivityManager.getInstance().handleHttpError(status);
                    doLogout();
                }
            }
        });
    }

    /**
     * Routes the closing print. With permission 501142 and printCb checked, lastValue "1" prints
     * the collection summary and anything else the full report after group statistics; with
     * printCb unchecked nothing prints. Without 501142 a no-permission report prints with
     * imprestAmt parsed by Long.valueOf, so it must be a whole-number string there. Sign-out
     * follows unless isCloud is true and printing was started.
     */
    private void printShiftTicket(CashierShiftStatisticsModel data, boolean isCloud, String imprestAmt) {
        applyCashInDrawerAmt(data);
        if (AppPermissionHelps.actionCheckPermission("501142")) {
            if (printCb.isChecked()) {
                if ("1".equals(lastValue)) {
                    if (data != null) {
                        com.talvatia.pay.saas.print.PrintManager.getInstance().printShouGl(getContext(), data, isCloud);
                    }
                    if (!isCloud) {
                        doLogoutDelayForPrint();
                    }
                } else {
                    handleGroupStaticData(data, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            PrintManager.getInstance().printNewCashierShiftInfo(getActivity(), data,
                                    shiftParams.getQueryType() == DataConstants.ShiftChangeType.LOCAL_QUERY, isClickFinance,
                                    isCloud);
                            if (!isCloud) {
                                doLogoutDelayForPrint();
                            }
                        }
                    });
                }
            } else {
                doLogoutDelayForPrint();
            }
        } else {
            PrintManager.getInstance().printCashierShiftInfoNoPermission(getActivity(), data, Long.valueOf(imprestAmt), isCloud);
            if (!isCloud) {
                doLogoutDelayForPrint();
            }
        }
    }

    /**
     * 打印发起后延迟 3 秒再退出登录。
     */
    private void doLogoutDelayForPrint() {
        XLog.d(TAG + "交接班打印已发起，延迟退出");
        // The loading dialog covers the three-second wait; with no root view the sign-out is
        // immediate.
        ActivityManager.getInstance().showDialog();
        android.view.View rootView = getView();
        if (rootView == null) {
            doLogout();
            return;
        }
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().dismissDialog();
                XLog.d(TAG + "交接班打印延迟结束，执行退出");
                doLogout();
            }
        }, 3000);
    }

    /** 菲律宾：将录入的现金抽屉金额写入交班统计数据。 */
    private void applyCashInDrawerAmt(CashierShiftStatisticsModel data) {
        // Writes only in the Philippines and only after an amount was entered, so otherwise the
        // model keeps the value it arrived with.
        if (SettingConst.isCountryPH && hasCashInDrawerAmt && data != null) {
            data.cashInDrawerAmt = cashInDrawerAmt;
        }
    }

    /**
     * Group, free and back totals are computed only when template "09" shows one of those three
     * fields; doGroupStatic then runs on the executor under a ready-to-print dialog and the
     * callback fires on the UI thread. Otherwise the callback fires synchronously. The callback
     * always gets a success status, even if doGroupStatic threw.
     */
    protected void handleGroupStaticData(final CashierShiftStatisticsModel shiftData, final OnDataListener onHandleCallBack) {
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("09");
        XLog.i(TAG + " handleGroupStaticData()-打印分组统计数据：" + template.isShow(FieldKey.groupStatistics));
        XLog.i(TAG + " handleGroupStaticData()-打印赠菜数据：" + template.isShow(FieldKey.feeAmt));
        XLog.i(TAG + " handleGroupStaticData()-打印退菜数据：" + template.isShow(FieldKey.refundAmt));

        if (template.isShow(FieldKey.groupStatistics) || template.isShow(FieldKey.feeAmt) || template.isShow(FieldKey.refundAmt)) {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.toast_ready_to_print));
            threadExecutors.execute(new Runnable() {
                @Override
                public void run() {

                    try {
                        doGroupStatic(shiftData);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.getInstance().dismissDialog();
                            XLog.i(TAG + " handleGroupStaticData()-分组统计数据处理完毕，开始打印");
                            if (onHandleCallBack != null) {
                                HttpStatus httpStatus = new HttpStatus();
                                httpStatus.success = true;
                                onHandleCallBack.callBack(httpStatus);
                            }
                        }
                    });
                }
            });
        } else {
            if (onHandleCallBack != null) {
                HttpStatus httpStatus = new HttpStatus();
                httpStatus.success = true;
                onHandleCallBack.callBack(httpStatus);
            }
        }
    }

    /**
     * Changes the model in place: sums free and back quantities and amounts over specDataList,
     * attaches local product types and a slash-joined group description to each line, and copies
     * any delivery-fee line into shiftData.specDataList.
     */
    private void doGroupStatic(CashierShiftStatisticsModel shiftData) throws Exception {
        if (shiftData != null && shiftData.shiftGoodsSpecData != null && shiftData.shiftGoodsSpecData.specDataList != null) {
            // 汇总赠菜、退菜的数量和金额
            List<SalesGoodsSpacModel> specDataList = shiftData.shiftGoodsSpecData.specDataList;
            // Totals are zeroed first so running this twice on the same model does not double
            // them.
            shiftData.shiftGoodsSpecData.totalFreeNum = 0;
            shiftData.shiftGoodsSpecData.totalFreeAmt = 0;
            shiftData.shiftGoodsSpecData.totalBackNum = 0;
            shiftData.shiftGoodsSpecData.totalBackAmt = 0;
            for (SalesGoodsSpacModel salesGoodsSpecModel : specDataList) {
                // Quantities are combined through StringHelp.getDoubleNum, while amounts are plain
                // sums.
                shiftData.shiftGoodsSpecData.totalFreeNum = StringHelp.getDoubleNum(shiftData.shiftGoodsSpecData.totalFreeNum, salesGoodsSpecModel.freeGoodsNumber);
                shiftData.shiftGoodsSpecData.totalFreeAmt += salesGoodsSpecModel.freeGoodsPrice;
                shiftData.shiftGoodsSpecData.totalBackNum = StringHelp.getDoubleNum(shiftData.shiftGoodsSpecData.totalBackNum, salesGoodsSpecModel.backGoodsNumber);
                shiftData.shiftGoodsSpecData.totalBackAmt += salesGoodsSpecModel.backGoodsPrice;
            }

            shiftData.shiftGoodsSpecData.productTypeModels = SqliteProductManager.getInstance().findProductTypesTwo(0, "", false, false);
            List<SalesGoodsSpacModel> shiftSpecData = shiftData.shiftGoodsSpecData.specDataList;
            if(shiftData.shiftGoodsSpecData.specDataList.size()>0){
                // 按本地商品所属分类拼接分组描述
                for (SalesGoodsSpacModel model : shiftSpecData) {
                    // Long.parseLong needs a numeric goodsId; a parse error leaves this method,
                    // and both callers catch it.
                    List<ProductTypeModel> productListGroupData = SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(model.goodsId));
                    String groupDescList = "";
                    if (NullCheck.listNotEmpty(productListGroupData)) {
                        // Joins type names with "/" and no trailing slash: types A, B, C give
                        // "A/B/C", one type gives "A", none leaves an empty string.
                        int size = productListGroupData.size() - 1;
                        for (int i = 0; i < size + 1; i++) {
                            if (i < size) {
                                groupDescList += productListGroupData.get(i).getTypeName() + "/";
                            } else {
                                groupDescList += productListGroupData.get(i).getTypeName();
                            }
                        }
                    }
                    model.groupDescList = groupDescList;
                    model.productTypeModels = productListGroupData;
                }
            }

        }
        // 外卖配送费单独列出
        if (shiftData.shiftGoodsSpecData != null && shiftData.shiftGoodsSpecData.specDataList != null && shiftData.shiftGoodsSpecData.specDataList.size() > 0) {
            // Only name, count, total and original price are copied into a new one-element list on
            // the model's own specDataList.
            SalesGoodsSpacModel fmDeliverFeeModel = shiftData.shiftGoodsSpecData.getFMDeliverFeeModel();
            if (null != fmDeliverFeeModel) {
                SalesGoodsSpacModel specModel = new SalesGoodsSpacModel();
                specModel.goodsName = fmDeliverFeeModel.goodsName;
                specModel.goodsNumber = fmDeliverFeeModel.goodsNumber;
                specModel.totalGoodsPrice = fmDeliverFeeModel.totalGoodsPrice;
                specModel.totalOriginalPrice = fmDeliverFeeModel.totalOriginalPrice;
                shiftData.specDataList = new ArrayList<SalesGoodsSpacModel>();
                shiftData.specDataList.add(specModel);
            }
        }

    }

    /**
     * Ends the local session: forgets the stored open time, marks the user logged out and opens
     * LoginActivity. No server call is made here.
     */
    private void doLogout() {
        // 清除开班时间并标记为未登录
        SharedPreferencesUtil.remove("open_cashier_time");
        LoginCtrl.getInstance().setLogin(false);
        startActivity(LoginActivity.class);
    }

    /**
     * Hiding resets isClick, so the notice popup needs another showNotice before it can reappear.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isClick = false;
            disCollectioDialog();
        }
    }

    private void disCollectioDialog() {
        if (shiftCollectionPopup != null && shiftCollectionPopup.isShowing()) {
            shiftCollectionPopup.dismiss();
        }
    }

    /**
     * Shows the collection notice below collectionRb only when all hold: shop permission, store
     * scope, permission 501142, not closed permanently, not already showing, not rebuilt, and
     * showNotice called. A failed check among the first four hides it; the last three only skip
     * showing.
     */
    private void setNoticeView() {
        if (!hasShoppermission) {
            disCollectioDialog();
            return;
        }
        // Built once and reused; a tap on the arrow view's close control leads to showTapDialog.
        if (shiftCollectionPopup == null) {
            View collectionView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shift_change_notice, null);
            shiftCollectionPopup = new PopupWindow(collectionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            shiftCollectionPopup.setOutsideTouchable(false);
            ArrowTextView arrowNoticeView = collectionView.findViewById(R.id.arrow_notice_view);
            arrowNoticeView.setTapListener(new ArrowTextView.onArrowTapedListener() {
                @Override
                public void onCloseTaped() {
                    showTapDialog();
                }
            });
        }
        boolean isForeverClose = (boolean) SharedPreferencesUtil.get(FOREVER_CLOSE, false);
        if (!isCashier && AppPermissionHelps.actionCheckPermission("501142")) {
            if (isForeverClose) {
                disCollectioDialog();
            } else {
                try {
                    if (!shiftCollectionPopup.isShowing()) {
                        if (!isRebuild &&  isClick) {
                            // Posted to collectionRb's queue rather than shown inline; any
                            // exception from showing is swallowed.
                            collectionRb.post(new Runnable() {
                                @Override
                                public void run() {
                                    shiftCollectionPopup.showAsDropDown(collectionRb, 0, 0);
                                }
                            });
                        }
                    }
                } catch (Exception exception) {

                }
            }
        } else {
            disCollectioDialog();
        }
    }

    /**
     * 交班查询条件是否查询挂单
     */
    public boolean isQueryPendingPay() {
        // "1" means pending orders are included; any other value, null included, reads as false.
        return TextUtils.equals("1", shiftParams.getQueryPendingPay());
    }

    /**
     * 设置交班查询条件是否查询挂单，并重新查询
     *
     * @param isChecked 是否查询挂单
     */
    public void setQueryPendingPay(boolean isChecked) {
        // Sends "1" or "0" and refetches; the refetch is dropped while a request is already
        // running.
        shiftParams.setQueryPendingPay(isChecked ? "1" : "0");
        getShiftData();
    }

    /**
     * The start picker is built lazily here and rebuilt by getLimitDate, and opens on the current
     * start label.
     */
    private void showTimerPicker() {
        if (mTimerPicker == null) {
            initTimerPicker();
        }
        mTimerPicker.show(startTimeTv.getText().toString());
    }

    /**
     * Start picker bounds: with no day limit the earliest choice is a fixed string, otherwise
     * CalendarUtils.getBeforeDate(maxRecordDay - 1), so a limit of 7 passes 6. The latest choice
     * is the time the picker is built.
     */
    private void initTimerPicker() {

        // 计算可选的最早日期
        String beginTime;
        if (maxRecordDay == 0) {
            beginTime = "1979-10-17 18:00:00";
        } else {
            beginTime = CalendarUtils.getBeforeDate(maxRecordDay - 1);
        }
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true, true);

        // 通过起止日期字符串初始化选择器
        mTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                handleTiemStamp(timestamp);
            }
        }, beginTime, endTime, true);

        mTimerPicker.setCancelable(false);

        mTimerPicker.setCanShowPreciseTime(true);

        mTimerPicker.setCanShowSecondTime(true);

        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 关闭滚动动画
        mTimerPicker.setCanShowAnim(false);


    }

    /**
     * Compares the formatted strings lexicographically. A start after the end moves the end label
     * to the start and resets shiftTimeSelectView without querying; otherwise the range becomes a
     * custom one (not single shift) and is refetched.
     */
    private void handleTiemStamp(long timestamp) {
        String newDate = DateFormatUtils.long2Str(timestamp, true, true);
        startTimeTv.setText(newDate);
        int re = newDate.compareTo(endTimeTv.getText().toString());
        if (re > 0) {
            toast(I18nUtils.getString(R.string.kai_shi_shi_jian_yao_xiao_yu_jie_shu_shi_jian));
            endTimeTv.setText(newDate);
            shiftTimeSelectView.showDefaultView();
        } else {
            isSingleShift = false;
            getShiftData();
        }
    }

    /**
     * Rebuilt on each open so its earliest choice is the current start label, or a fixed string
     * when that is empty, and its latest is now. Picking sets the end label and refetches, leaving
     * isSingleShift as it was.
     */
    private void showEndTimerPicker() {

        String beginTime = startTimeTv.getText().toString();
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true, true);

        beginTime = TextUtils.isEmpty(beginTime) ? "1979-10-17 18:00:00" : beginTime;


        // 通过起止日期字符串初始化选择器
        mEndTimerPicker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {

            @Override
            public void onTimeSelected(long timestamp) {
                String endTime = DateFormatUtils.long2Str(timestamp, true, true);
                endTimeTv.setText(endTime);
                getShiftData();
            }
        }, beginTime, endTime, true);

        mEndTimerPicker.setCancelable(false);

        mEndTimerPicker.setCanShowPreciseTime(true);

        mEndTimerPicker.setCanShowSecondTime(true);

        // 不允许循环滚动
        mEndTimerPicker.setScrollLoop(false);
        // 关闭滚动动画
        mEndTimerPicker.setCanShowAnim(false);
        mEndTimerPicker.show(endTimeTv.getText().toString());

    }


    /**
     * The adapter and page callback are created once; later calls only refresh the pages with the
     * pager's height. Swiping is off, so pages change only through shiftRadioGroup.
     */
    private void intViewPager() {
        contentViewPager.setUserInputEnabled(false);

        if (shiftChangeAdapter != null){
            shiftChangeAdapter.refreshShiftStatistics(contentViewPager.getHeight());
            return;
        }
        shiftChangeAdapter = new ShiftChangeAdapter(getChildFragmentManager(), getLifecycle(), contentViewPager.getHeight());

        contentViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // All action controls are hidden first, then each page turns on its own: page 0
                // gets printCb, timeCb, pre-print and either the handover button or the X/Z pair
                // (Philippines and Malaysia); pages 1, 2, 3, 5, 6 and 7 reuse logoutBtn as a print
                // button, page 2 also keeps pre-print; page 4 shows none. printCloudCb stays
                // hidden on every page.
                logoutBtn.setVisibility(View.GONE);
                xReadingBtn.setVisibility(View.GONE);
                zReadingBtn.setVisibility(View.GONE);
                printCb.setVisibility(View.GONE);
                printCloudCb.setVisibility(View.GONE);
                timeCb.setVisibility(View.GONE);
                prePrintBtn.setVisibility(View.GONE);
                if (position == 0) {
                    printCb.setVisibility(View.VISIBLE);
                    //正常营业概览
                    timeCb.setVisibility(View.VISIBLE);
                    prePrintBtn.setVisibility(View.VISIBLE);

                    if (!SettingConst.isCountryPH && !SettingConst.isMalaysia) {
                        logoutBtn.setVisibility(View.VISIBLE);
                        logoutBtn.setText(I18nUtils.getString(R.string.jiao_ban_bing_tui_chu));
                    } else {
                        xReadingBtn.setVisibility(View.VISIBLE);
                        zReadingBtn.setVisibility(View.VISIBLE);
                    }
                } else if (position == 1) {
                    //收款概览
                    logoutBtn.setVisibility(View.VISIBLE);
                    logoutBtn.setText(I18nUtils.getString(R.string.da_yin_shou_kuan_gai_lan));
                } else if (position == 2) {
                    //商品销售
                    logoutBtn.setVisibility(View.VISIBLE);
                    prePrintBtn.setVisibility(View.VISIBLE);
                    logoutBtn.setText(I18nUtils.getString(R.string.da_yin_shang_pin_xiao_shou_dan));
                } else if (position == 3) {
                    //商品订单
                    logoutBtn.setVisibility(View.VISIBLE);
                    logoutBtn.setText(I18nUtils.getString(R.string.da_yin_ding_dan_lai_yuan));
                } else if (position == 5) {
                    //分时段统计
                    logoutBtn.setVisibility(View.VISIBLE);
                    logoutBtn.setText(I18nUtils.getString(R.string.da_yin_shi_duan_tong_ji));
                } else if (position == 6) {
                    //单位统计
                    logoutBtn.setVisibility(View.VISIBLE);
                    logoutBtn.setText(I18nUtils.getString(R.string.da_yin_dan_wei_tong_ji));
                } else if (position == 7) {
                    //代理单统计
                    logoutBtn.setVisibility(View.VISIBLE);
                    logoutBtn.setText(I18nUtils.getString(R.string.da_yin_hui_zong_dan));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        contentViewPager.setAdapter(shiftChangeAdapter);
        shiftChangeAdapter.refreshShiftStatistics(contentViewPager.getHeight());
    }

    /**
     * Refreshes the on-screen statistics. Cashier scope always gives LOCAL_QUERY; store scope
     * gives "01" with shop permission and LOCAL_QUERY without. The range comes from the time
     * labels; on success the model goes to shiftChangeDataManager and the pages refresh.
     */
    private void getShiftData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (isCashier) {
            shiftParams.setQueryType(DataConstants.ShiftChangeType.LOCAL_QUERY);
        } else {
            shiftParams.setQueryType(hasShoppermission ? "01" : DataConstants.ShiftChangeType.LOCAL_QUERY);
        }
        shiftParams.setQueryOrderOperInfo(queryOrderOperInfo);
        shiftParams.setQueryImprestAmt("1");
        shiftParams.setStartTimeStr(startTimeTv.getText().toString());
        shiftParams.setEndTimeStr(endTimeTv.getText().toString());
        updateDataInfo();
        DataManager.getInstance().cashierShiftInfo(shiftParams, new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> status) {
                isLoading = false;
                if (!status.success) {
                    toast(status.msg);
                    return;
                }
                if (status.obj == null) {
                    toast(I18nUtils.getString(R.string.no_data));
                    return;
                }
                shiftStatisticsModel = status.obj;
                shiftChangeDataManager.update(shiftStatisticsModel);
                shiftStatisticsModel.isSingleShiftData = isSingleShift;

                // For the current shift the server's login and logout times replace the labels.
                if(shiftTimeSelectView.isCurrent()){
                    startTimeTv.setText(shiftStatisticsModel.loginTimeStr);
                    endTimeTv.setText(shiftStatisticsModel.logoutTimeStr);
                }


                updateDataInfo();
                updateUI();
            }
        });
    }

    /**
     * Triggered by SHIFT_NEXT_DAY_REFUND_DATA: queries refunds for the visible range with fixed
     * options and opens the dialog only when the list is non-empty.
     */
    private void getNextDayRefundList() {
        ShiftNextPayRefundParams shiftNextPayRefundParams = new ShiftNextPayRefundParams();
        shiftNextPayRefundParams.setStartTimeStr(startTimeTv.getText().toString());
        shiftNextPayRefundParams.setEndTimeStr(endTimeTv.getText().toString());
        shiftNextPayRefundParams.setQueryRefundType(1);
        shiftNextPayRefundParams.setQueryDataList("01");
        DataManager.getInstance().getNextDayRefundList(shiftNextPayRefundParams, new OnDataListener<List<NextDayRefundModel>>() {
            @Override
            public void callBack(HttpStatus<List<NextDayRefundModel>> status) {
                if (!status.success) {
                    toast(status.msg);
                    return;
                }
                if (status.obj != null && status.obj.size() > 0) {
                    ArrayList<BaseModel> arrayList = new ArrayList<>();
                    arrayList.addAll(status.obj);
                    showRefundDialog(arrayList);
                }
            }
        });
    }

    private void showRefundDialog(List<BaseModel> list) {
        ShiftNextDayReFundDialog shiftNextDayReFundDialog = new ShiftNextDayReFundDialog(getMainActivity(), list, 80);
        shiftNextDayReFundDialog.show();

    }

    /**
     * Shows the repeat-pay list already held by the current model; no request is made, and an
     * empty or null list shows nothing.
     */
    private void showRepeatPayDialog() {
        List<RepeatPayModel> list = shiftStatisticsModel.repeatPayList;
        if (list != null && !list.isEmpty()) {
            ArrayList<BaseModel> arrayList = new ArrayList<>();
            arrayList.addAll(list);
            ShiftNextDayReFundDialog shiftNextDayReFundDialog = new ShiftNextDayReFundDialog(getMainActivity(), arrayList, 84);
            shiftNextDayReFundDialog.show();
        }
    }

    /**
     * Stamps the model with the current query type and time query type. getShiftData also calls it
     * before its request, which stamps the previous model with the new filters.
     */
    private void updateDataInfo() {
        if (shiftStatisticsModel != null) {
            shiftStatisticsModel.queryType = shiftParams.getQueryType();
            shiftStatisticsModel.timeQueryType = shiftParams.getTimeQueryType();
        }
    }

    /**
     * The pages are built lazily, on the first successful query.
     */
    private void updateUI() {
        intViewPager();

    }

    @Override
    public void onResume() {
        super.onResume();
        contentViewPager.getCurrentItem();
    }

    /**
     * Each time the fragment is shown again it reruns the user-dependent setup: permissions, query
     * option, day limit, notice popup and the default range view.
     */
    @Override
    public void changeShow() {
        super.changeShow();
        historyReadingTv.setVisibility(SettingConst.isCountryPH ? View.VISIBLE : View.GONE);
        changeShiftParams();
        getLimitDate();
        changeViewByPermission();
        setNoticeView();
        shiftTimeSelectView.showDefaultView();
    }

    /**
     * The notice popup is dismissed whenever the fragment leaves the screen.
     */
    @Override
    public void changeHide() {
        super.changeHide();
        if (shiftCollectionPopup != null && shiftCollectionPopup.isShowing()) {
            shiftCollectionPopup.dismiss();
        }
    }

    /**
     * With permission 501142 it shows the statistics UI, sets cashier scope (always in the
     * Philippines or without shop permission) and checks the matching shopTypeRg button, which
     * fires its listener and refetches only when the selection changes. Without it only the
     * no-permission panel shows and isCashier keeps its last value.
     */
    private void changeViewByPermission() {
        boolean checked = AppPermissionHelps.actionCheckPermission("501142");
        if (checked) {
            noPermissionLl.setVisibility(View.GONE);
            shiftRadioGroup.setVisibility(View.VISIBLE);
            timeBaseLayout.setVisibility(View.VISIBLE);
            contentViewPager.setVisibility(View.VISIBLE);
            openCashBoxBtn.setVisibility(View.VISIBLE);
            shopCb.setVisibility(hasShoppermission ? View.VISIBLE : View.GONE);
            isCashier = SettingConst.isCountryPH || !hasShoppermission;
            shiftParams.setQueryType(isCashier ? DataConstants.ShiftChangeType.LOCAL_QUERY : "01");
            shiftParams.setQueryReceipts(isCashier ? "" : "1");
            shopTypeRg.check(isCashier ? R.id.cashierCb : R.id.shopCb);
            collectionRb.setVisibility(shopCb.getVisibility());
        } else {
            XLog.d("无交接班查询权限");
            contentViewPager.setCurrentItem(0, false);
            noPermissionLl.setVisibility(View.VISIBLE);
            shiftRadioGroup.setVisibility(View.GONE);
            timeBaseLayout.setVisibility(View.GONE);
            contentViewPager.setVisibility(View.GONE);
            openCashBoxBtn.setVisibility(View.GONE);
            prePrintBtn.setVisibility(View.GONE);
            printCb.setVisibility(View.GONE);
            printCloudCb.setVisibility(View.GONE);
            timeCb.setVisibility(View.GONE);
            xReadingBtn.setVisibility(View.GONE);
            zReadingBtn.setVisibility(View.GONE);
        }
        // Runs after both branches, so it overrides the value copied from shopCb above.
        collectionRb.setVisibility(isCashier ? View.GONE : View.VISIBLE);
        updateCashInventoryButtonVisibility();
    }

    /**
     * Shown only outside the Philippines; there the inventory is taken inside the handover chain
     * instead.
     */
    private void updateCashInventoryButtonVisibility() {
        cashInventoryBtn.setVisibility(!SettingConst.isCountryPH && isCashInventoryEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * Stays true until changeShiftParams reads permission 501119.
     */
    private boolean hasShoppermission = true;
    /**
     * "1" when template "09" shows its sensitiveOpt field, otherwise "0"; sent with every
     * statistics query.
     */
    private String queryOrderOperInfo = "0";

    private void changeShiftParams() {
        hasShoppermission = AppPermissionHelps.checkPermission("501119");
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("09");
        queryOrderOperInfo = "0";
        if (baseTemplate != null) {
            PrintField printField = baseTemplate.getField(FieldKey.sensitiveOpt);
            if (printField != null) {
                queryOrderOperInfo = printField.show ? "1" : "0";
            }
        }
    }

    /**
     * Stops event delivery, clears the shared data holder and shuts down the worker pool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
        shiftChangeDataManager.clear();
        threadExecutors.shutdown();
    }

    /**
     * Gives other code the holder that getShiftData fills with each loaded model.
     */
    public ShiftChangeDataManager getShiftChangeDataManager() {
        return shiftChangeDataManager;
    }

    private void initRadioGroup() {
        initPageRadioGroup();
        initTradeTypeRadioGroup();
    }

    /**
     * Maps each page button to a fixed pager index from 0 to 7. Only the collection page hides
     * shopTypeRg, and shiftAlertIv follows its visibility. The final check selects page 0 through
     * this same listener.
     */
    private void initPageRadioGroup() {
        shiftRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                shopTypeRg.setVisibility(View.VISIBLE);
                switch (checkedId) {
                    case R.id.rb_businessOverview: {
                        contentViewPager.setCurrentItem(0, false);
                        break;
                    }
                    case R.id.rb_collection_overview: {
                        shopTypeRg.setVisibility(View.GONE);
                        contentViewPager.setCurrentItem(1, false);
                        break;
                    }
                    case R.id.rb_commoditySales: {
                        contentViewPager.setCurrentItem(2, false);
                        break;
                    }
                    case R.id.rb_commodityOrder: {
                        contentViewPager.setCurrentItem(3, false);
                        break;
                    }
                    case R.id.rb_tableSales: {
                        contentViewPager.setCurrentItem(4, false);
                        break;
                    }
                    case R.id.rb_periodStatistics: {
                        contentViewPager.setCurrentItem(5, false);
                        break;
                    }
                    case R.id.rb_unitStatistics: {
                        contentViewPager.setCurrentItem(6, false);
                        break;
                    }
                    case R.id.rb_proxyReceipt: {
                        contentViewPager.setCurrentItem(7, false);
                        break;
                    }
                }
                shiftAlertIv.setVisibility(shopTypeRg.getVisibility());
            }
        });
        shiftRadioGroup.check(R.id.rb_businessOverview);
    }

    /**
     * Switches between cashier and store scope and refetches; each case acts only when its button
     * is the checked one.
     */
    private void initTradeTypeRadioGroup() {
        shopTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cashierCb: {
                        if (cashierCb.isChecked()) {
                            isCashier = true;
                            collectionRb.setVisibility(View.GONE);
                            shiftParams.setQueryType(DataConstants.ShiftChangeType.LOCAL_QUERY);
                            shiftParams.setQueryReceipts("");
                            setNoticeView();
                            getShiftData();
                        }
                        break;
                    }
                    case R.id.shopCb: {
                        if (shopCb.isChecked()) {
                            isCashier = false;
                            collectionRb.setVisibility(View.VISIBLE);
                            shiftParams.setQueryType("01");
                            shiftParams.setQueryReceipts("1");
                            setNoticeView();
                            getShiftData();
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
    }

    /**
     * EventBus delivers these on the main thread, so the UI calls below need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        switch (message.what) {
            case MessageType.UPDATE_SHIFT_FINANCE: {
                isClickFinance = (Boolean) message.obj;
                XLog.d("是否财务分组：" + isClickFinance);
                break;
            }
            case MessageType.SHIFT_BUSINESS_TAKEOFF_CHANGE: {
                getShiftData();
                break;
            }
            case MessageType.SHIFT_NEXT_DAY_REFUND_DATA: {
                getNextDayRefundList();
                break;
            }
            case MessageType.SHIFT_REPEAT_PAY: {
                showRepeatPayDialog();
                break;
            }
        }
    }

    /**
     * Only sets the flag; the popup appears on the next setNoticeView call, such as from
     * changeShow.
     */
    public void showNotice() {
        isClick = true;
    }

    /**
     * Creates a new arrow popup on each tap; outside touches dismiss it and no reference is kept.
     */
    private void showPopup(View anchor) {
        // 获取布局文件
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_with_arrow, null);
        // 创建 PopupWindow
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);

        // 显示 PopupWindow
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM | Gravity.END);
    }


    /**
     * Reads the account's day limit, shows or hides the label (0 hides it), rebuilds the start
     * picker so its earliest date matches, and passes the limit to shiftTimeSelectView. When
     * dayLimitTv is not bound yet only maxRecordDay is updated.
     */
    private void getLimitDate() {
        maxRecordDay = LoginCtrl.getInstance().getUserModel().getDataLimit();
        if(dayLimitTv==null){
            return;
        }
        if (maxRecordDay == 0) {
            dayLimitTv.setVisibility(View.GONE);
        } else {
            dayLimitTv.setVisibility(View.VISIBLE);
            dayLimitTv.setText(I18nUtils.getString(R.string.dang_qian_zhang_hao_quan_xian_jin_zhi_chi_cha_xun_jin) + maxRecordDay + I18nUtils.getString(R.string.tian_shu_ju));
        }
        initTimerPicker();
        if (shiftTimeSelectView != null) {
            shiftTimeSelectView.setMaxDayLimit(maxRecordDay);
        }

    }
}
