/*
 * Shows a paged, filterable list of stored print records and previews the selected record beside
 * it. initView binds the views and calls findData, which loads the first page of records and, if
 * any exist, loads the filter choices and builds the list with setView. The filter values are kept
 * in the current* fields and in selectStartDate and selectStopDate, and searchData copies them
 * into recordParam before each paged query. Refresh and search restart at page one and replace the
 * list, while load more appends the next page. Selecting a row runs handleClick and then
 * parseEscJson, which shows a notice, a cached label image or a receipt rebuilt from stored JSON;
 * an optional listener receives order numbers.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.PrintRecordAdapter;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.db.params.RecordParam;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.PrintLabelCacheUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * rootView, activity and findViewById are inherited from PrintBaseView; the class handles its own
 * filter and button clicks through onClick.
 */
public class GoodsPrintRecordView extends PrintBaseView implements View.OnClickListener {

    private final String TAG = "GoodsPrintRecordView";

    private Context context;

    private RecyclerView printRecordRy;

    /**
     * Holds the rows shown by recordAdapter and the rows handleClick indexes into. It stays null
     * until findData runs, is replaced by a non-empty search result and is appended to on load
     * more.
     */
    private List<PrintRecordModel> dataList;
    private PrintRecordAdapter recordAdapter;

    private TextView datePickTv;

    /**
     * The start picker opens the stop picker. The chosen dates are stored only after a stop date
     * is picked: the start at 00:00:00 and the stop at 23:59:59.
     */
    private CustomDatePicker mTimerPicker, mStopTimerPicker;
    private Date selectStartDate, selectStopDate;

    private TextView orderNoTv;

    private TextView noticeTv;

    private NestedScrollView scrollView;

    private PrintReviewView reviewView;

    private TextView selectPrinterTv;

    private TextView selectPrintTypeTv;

    private TextView selectCashTv;

    private Button searchBtn;

    private Button clearBtn;

    private SmartRefreshLayout refreshView;

    private ImageView labelImage;

    /**
     * Choices for the three selection dialogs. They stay empty unless initPrinterData finds
     * values, and an empty list makes its dialog return without opening.
     */
    private List<String> printerList = new ArrayList<>();
    private List<String> ticketTypeList = new ArrayList<>();
    private List<String> cashList = new ArrayList<>();

    /**
     * Filter values copied into recordParam by searchData; clearBtn resets them all to empty
     * strings.
     */
    private String currentCash = "", currentType = "", currentPrinter = "", currentOrderNo = "";

    private int currentPage = 1;

    /**
     * recordParam carries the filters for each query and is replaced with a fresh instance on
     * clear. pageParams carries paging: findData sets pageSize to 10, refresh, search and clear
     * set pageIndex to 1, and load more increments it.
     */
    private RecordParam recordParam = new RecordParam();
    private PageParams pageParams = new PageParams();

    public GoodsPrintRecordView(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void initView() {
        super.initView();
        // The layout is inflated with no parent, and the result becomes the inherited rootView
        // that findViewById searches.
        rootView = activity.getLayoutInflater().inflate(R.layout.view_goods_print_record, null);

        // This context is used later for the list divider and for both date pickers.
        context = rootView.getContext();

        printRecordRy = (RecyclerView) rootView.findViewById(R.id.printRecordRy);
        datePickTv = (TextView) findViewById(R.id.datePickTv);
        orderNoTv = (TextView) findViewById(R.id.orderNoTv);
        noticeTv = (TextView) findViewById(R.id.noticeTv);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        reviewView = (PrintReviewView) findViewById(R.id.printReviewView);
        selectPrinterTv = (TextView) findViewById(R.id.selectPrinterTv);
        selectPrintTypeTv = (TextView) findViewById(R.id.selectPrintTypeTv);
        selectCashTv = (TextView) findViewById(R.id.selectCashTv);
        searchBtn = (Button) findViewById(R.id.searchBtn);
        clearBtn = (Button) findViewById(R.id.clearBtn);
        refreshView = (SmartRefreshLayout) findViewById(R.id.refreshView);
        labelImage = (ImageView) findViewById(R.id.labelImage);

        // Fixes the preview's scroll container width to the pixel value PrintUtils.mmToPx returns
        // for 85.
        scrollView.getLayoutParams().width = (int) PrintUtils.mmToPx(80 + 5);

        selectPrinterTv.setOnClickListener(this);
        orderNoTv.setOnClickListener(this);
        selectPrintTypeTv.setOnClickListener(this);
        selectCashTv.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        datePickTv.setOnClickListener(this);

        // Runs only after every view is bound, because setView and handleClick touch the list, the
        // preview and the refresh layout.
        findData();

    }

    /**
     * Queries the first page with an empty recordParam. If no records come back, the filter lists
     * stay empty and setView is skipped, so the adapter and the refresh listeners are created
     * later by the first non-empty searchData.
     */
    private void findData() {
        pageParams.pageSize = 10;
        dataList = SqliteProductManager.getInstance().findPrintRecords(recordParam, pageParams);

        if (dataList != null && !dataList.isEmpty()) {
            initPrinterData();
            setView();
        }
    }

    /**
     * 获取默认筛选条件数据
     */
    private void initPrinterData() {

        // Each filter list is replaced only when its query returns at least one value.
        // Arrays.asList gives a fixed-size list, and the dialogs copy it before use.
        String[] printerNames = SqliteProductManager.getInstance().findRecordPrinter();
        if (printerNames != null && printerNames.length > 0) {
            setPrinterNameList(Arrays.asList(printerNames));
        }

        String[] ticketTypes = SqliteProductManager.getInstance().findRecordTicketType();
        if (ticketTypes != null && ticketTypes.length > 0) {
            setPrintTypeList(Arrays.asList(ticketTypes));
        }

        String[] cashs = SqliteProductManager.getInstance().findRecordPrinterSn();
        if (cashs != null && cashs.length > 0) {
            setCashList(Arrays.asList(cashs));
        }
    }

    /**
     * Wires the refresh listeners, the vertical layout, the divider and the adapter, then previews
     * row 0. Callers reach it only while recordAdapter is null, so the divider is not added twice.
     */
    private void setView() {
        setRefresh();

        recordAdapter = new PrintRecordAdapter();
        RecyclerViewUitl.setVertcal(printRecordRy);
        printRecordRy.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        printRecordRy.setAdapter(recordAdapter);
        recordAdapter.setDataList(dataList);
        // A row click only refreshes the preview. A click on the order number also forwards that
        // number to the listener.
        recordAdapter.setListener(new PrintRecordAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                handleClick(position, false);
            }

            @Override
            public void onOrderNoClick(int position) {
                handleClick(position, true);
            }
        });

        handleClick(0, false);
    }

    /**
     * Pull-to-refresh reloads page 1 and replaces the list. Load more asks for the next page index
     * and appends the rows it gets back.
     */
    private void setRefresh() {
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageParams.pageIndex = 1;
                searchData(false);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageParams.pageIndex++;
                searchData(true);
            }
        });
    }

    /**
     * Expects position to be a valid index into dataList. The preview is always updated, and the
     * listener is called only for order-number clicks.
     */
    private void handleClick(int position, boolean isOrderClick) {
        if (dataList == null || dataList.isEmpty()) return;

        PrintRecordModel printRecordModel = dataList.get(position);
        Log.d(TAG, "printRecordModel : " + printRecordModel.toString());

        parseEscJson(printRecordModel);

        if (isOrderClick && listener != null) {
            // Order numbers below 100 are not forwarded. For example, 99 returns here after the
            // preview is shown, while 100 reaches onOrderClick.
            if (printRecordModel.getOrderNo() < 100) return;
            listener.onOrderClick(printRecordModel.getOrderNo());
        }
    }

    /**
     * Picks one of three preview modes: the notice for records with isFromOther, a cached bitmap
     * for ticket type 1, or line beans rebuilt from the ESC JSON into reviewView.
     */
    private void parseEscJson(PrintRecordModel printRecordModel) {
        if (printRecordModel.isFromOther()) {
            noticeTv.setVisibility(View.VISIBLE);
            reviewView.setVisibility(View.GONE);
            labelImage.setVisibility(View.GONE);
            return;
        } else {
            noticeTv.setVisibility(View.GONE);
            reviewView.setVisibility(View.VISIBLE);
        }

        // Label records are shown as an image file that PrintLabelCacheUtils finds by the record
        // id turned into a string.
        if (printRecordModel.getTicketType() == 1) {

            reviewView.setVisibility(View.GONE);
            labelImage.setVisibility(View.VISIBLE);

            Bitmap bitmap = PrintLabelCacheUtils.loadBitmapByFile(printRecordModel.getId() + "");
            if (bitmap != null) {
                // Width and height are integer-divided by 8 before mmToPx. For example, a
                // 404-pixel-wide bitmap gives 50, so it is scaled to mmToPx(50).
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) PrintUtils.mmToPx(bitmap.getWidth() / 8), (int) PrintUtils.mmToPx(bitmap.getHeight() / 8), true);
                labelImage.setImageBitmap(scaledBitmap);
            } else {
                // With no cached file, reviewView is already hidden, so nothing is shown in the
                // preview area.
                labelImage.setVisibility(View.GONE);
            }

        } else {
            // An empty or null ESC JSON hides both preview widgets.
            if (TextUtils.isEmpty(printRecordModel.getEscJson())) {
                reviewView.setVisibility(View.GONE);
                labelImage.setVisibility(View.GONE);
                return;
            }

            reviewView.setVisibility(View.VISIBLE);
            labelImage.setVisibility(View.GONE);

            // Each array element becomes one bean, and the keys are checked in order: aligns,
            // originJson, barHeight, qrData, url, then SimpleLineBean as the fallback. An element
            // that has both aligns and url therefore becomes a ColumnLineBean.
            List<AbstractLineBean> mLineBeanList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(printRecordModel.getEscJson());
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject lineBeanObj = jsonArray.getJSONObject(i);
                    if (lineBeanObj.has("aligns")) {
                        ColumnLineBean columnLineBean = gson.fromJson(lineBeanObj.toString(), ColumnLineBean.class);
                        mLineBeanList.add(columnLineBean);
                    } else if (lineBeanObj.has("originJson")) {

                        String originJson = lineBeanObj.optString("originJson");
                        int logoType = lineBeanObj.optInt("logoType");

                        // originJson holds a nested bean: logoType 3 makes a column line and 4
                        // makes a simple line. Any other logoType adds nothing for that element.
                        if (logoType == 3) {
                            mLineBeanList.add(gson.fromJson(originJson, ColumnLineBean.class));
                        } else if (logoType == 4) {
                            mLineBeanList.add(gson.fromJson(originJson, SimpleLineBean.class));
                        }
                    } else if (lineBeanObj.has("barHeight")) {
                        BarCodeBean barCodeBean = gson.fromJson(lineBeanObj.toString(), BarCodeBean.class);
                        mLineBeanList.add(barCodeBean);
                    } else if (lineBeanObj.has("qrData")) {
                        QrcodeBean qrcodeBean = gson.fromJson(lineBeanObj.toString(), QrcodeBean.class);
                        mLineBeanList.add(qrcodeBean);
                    } else if (lineBeanObj.has("url")) {
                        TicketImageBean ticketImageBean = gson.fromJson(lineBeanObj.toString(), TicketImageBean.class);
                        mLineBeanList.add(ticketImageBean);

                    } else {
                        SimpleLineBean simpleLineBean = gson.fromJson(lineBeanObj.toString(), SimpleLineBean.class);
                        mLineBeanList.add(simpleLineBean);
                    }
                }
            } catch (Exception e) {
                // A failure stops the loop, but beans parsed before it are kept and still shown
                // below.
                Log.d(TAG, "parseEscJson : " + e.toString());
            }
            // The ticket width and line string come from the same record, and requestLayout makes
            // the view measure again with the new content.
            reviewView.setLineBeanList(mLineBeanList);
            reviewView.setTicketWidth(printRecordModel.getTicketWidth());
            reviewView.setLinStr(printRecordModel.getLineStr());
            reviewView.requestLayout();
        }
    }

    @Override
    public void onClick(View v) {

        // Clicks that ClickUtils reports as a fast double click are ignored.
        if (ClickUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.selectPrinterTv:
                showSelectPrinterDialog();
                break;
            case R.id.selectPrintTypeTv:
                showSelectPrintTypeDialog();
                break;
            case R.id.selectCashTv:
                showSelectCashDialog();
                break;
            case R.id.datePickTv:
                showStartDatePickDialog();
                break;
            case R.id.orderNoTv:
                showInputKeyboard(orderNoTv);
                break;
            // A search always starts from page 1 and replaces the list rather than appending to
            // it.
            case R.id.searchBtn:
                pageParams.pageIndex = 1;
                searchData(false);
                break;
            // Clear resets the filters and their labels but runs no query, so the list keeps its
            // previous rows until the next search or refresh.
            case R.id.clearBtn:
                currentOrderNo = "";
                currentPrinter = "";
                currentCash = "";
                currentType = "";
                selectStartDate = null;
                selectStopDate = null;
                pageParams.pageIndex = 1;
                recordParam = new RecordParam();
                setSelectText();
                break;
        }
    }

    /**
     * Copies every filter into recordParam and then queries one page. isLoadMore decides whether
     * the rows are appended or replace the list.
     */
    private void searchData(boolean isLoadMore) {
        // The order number is read from orderNoTv's text, not from currentOrderNo.
        currentOrderNo = orderNoTv.getText().toString();
        // Empty text maps to 0L. Any other text goes through Long.parseLong, so it must be a
        // number within long range.
        if (TextUtils.isEmpty(currentOrderNo)) {
            recordParam.orderNo = 0L;
        } else {
            recordParam.orderNo = Long.parseLong(orderNoTv.getText().toString());
        }
        // A missing date is sent as 0.
        recordParam.startTime = selectStartDate == null ? 0 : selectStartDate.getTime();
        recordParam.stopTime = selectStopDate == null ? 0 : selectStopDate.getTime();
        recordParam.printerName = currentPrinter;
        recordParam.serialNo = currentCash;
        recordParam.ticketType = currentType;

        List<PrintRecordModel> searchDataList = SqliteProductManager.getInstance().findPrintRecordByParam(recordParam, pageParams);

        if (isLoadMore) {

            // Load more is reachable only after setView, so dataList is not null here. An empty
            // page shows a toast and leaves the list as it is.
            if (searchDataList == null || searchDataList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_dao_di_la));
            } else {
                dataList.addAll(searchDataList);
                // The insertion range starts at the old size. With 10 rows and 10 new ones, it
                // covers positions 10 to 19.
                recordAdapter.notifyItemRangeInserted(dataList.size() - searchDataList.size(), searchDataList.size());
            }
            refreshView.finishLoadMore();
        } else {
            // A non-empty result replaces dataList. The adapter is created on the first such
            // result, and the first row is previewed.
            if (searchDataList != null && !searchDataList.isEmpty()) {
                dataList = searchDataList;
                printRecordRy.setVisibility(View.VISIBLE);
                reviewView.setVisibility(View.VISIBLE);
                if (recordAdapter == null) {
                    setView();
                } else {
                    recordAdapter.setDataList(dataList);
                }
                handleClick(0, false);

            } else {
                printRecordRy.setVisibility(View.GONE);
                reviewView.setVisibility(View.GONE);
                refreshView.finishRefresh();
                return;
            }
        }
        refreshView.finishRefresh();
    }

    /**
     * 选择 - 打印类型弹窗
     */
    private void showSelectPrintTypeDialog() {

        // The list is copied before it goes to the dialog. indexOf gives -1 when currentType is
        // empty or is not in the list.
        if (ticketTypeList.isEmpty()) return;

        List<String> printTypeList = new ArrayList<>(ticketTypeList);
        SelectListDialog<String> selectPrintTypeDialog = new SelectListDialog<String>(I18nUtils.getString(R.string.qing_xuan_ze), printTypeList.indexOf(currentType), printTypeList, new SelectListDialog.OnSelectListListener<String>() {
            @Override
            public void onSelectConfirm(int position, String priceRule) {
                currentType = priceRule;
                setSelectText();
            }

            @Override
            public String getItemText(String priceRule) {
                return priceRule;
            }
        });
        selectPrintTypeDialog.show();
    }


    private void showSelectPrinterDialog() {

        if (printerList.isEmpty()) return;

        List<String> list = new ArrayList<>(printerList);
        SelectListDialog<String> selectPrinterDialog = new SelectListDialog<String>(I18nUtils.getString(R.string.qing_xuan_ze), list.indexOf(currentPrinter), list, new SelectListDialog.OnSelectListListener<String>() {
            @Override
            public void onSelectConfirm(int position, String priceRule) {
                currentPrinter = priceRule;
                setSelectText();
            }

            @Override
            public String getItemText(String priceRule) {
                return priceRule;
            }
        });
        selectPrinterDialog.show();
    }

    /**
     * 更新页面搜索条件
     */
    private void setSelectText() {
        // Mirrors the current filter values into their labels. The date label is emptied only
        // when no date range is held in selectStartDate and selectStopDate.
        selectCashTv.setText(currentCash);
        selectPrintTypeTv.setText(currentType);
        selectPrinterTv.setText(currentPrinter);

        // TextUtils.isEmpty also covers null, so a null order number becomes an empty string
        // before it is shown.
        if (TextUtils.isEmpty(currentOrderNo)) {
            currentOrderNo = "";
        }
        orderNoTv.setText(currentOrderNo);
        // A non-null start date leaves the range text that the stop picker wrote.
        if (selectStartDate == null) {
            datePickTv.setText("");
        }
    }

    private void showSelectCashDialog() {

        // The chosen value is stored as currentCash and sent as recordParam.serialNo.
        if (cashList.isEmpty()) return;

        List<String> list = new ArrayList<>(cashList);
        SelectListDialog<String> selectPrinterDialog = new SelectListDialog<String>(I18nUtils.getString(R.string.qing_xuan_ze), list.indexOf(currentCash), list, new SelectListDialog.OnSelectListListener<String>() {
            @Override
            public void onSelectConfirm(int position, String priceRule) {
                currentCash = priceRule;
                setSelectText();
            }

            @Override
            public String getItemText(String priceRule) {
                return priceRule;
            }
        });
        selectPrinterDialog.show();
    }

    /**
     * 显示 - 开始日期选择
     */
    private void showStartDatePickDialog() {

        // The picker's bounds come from CalendarUtils with 300 on each side of the current date.
        String startTime = CalendarUtils.getBeforeDate(30 * 10);
        String stopTime = CalendarUtils.getAfterDate(30 * 10);

        mTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Picking a start date stores nothing yet. It only opens the stop picker, so
                // closing that picker keeps the previous range.
                String selectTime = DateFormatUtils.long2Str(timestamp, false);
                showStopDatePickDialog(selectTime);
            }
        }, startTime, stopTime, false, false, false);

        String selectTime;
        // The picker opens on the stored start date, or on the current time formatted by long2Str
        // when no start date is stored.
        if (selectStartDate != null) {
            selectTime = CalendarUtils.getTimeStr(selectStartDate);
        } else {
            selectTime = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        }

        mTimerPicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_kai_shi_ri_qi));
        mTimerPicker.show(selectTime);
    }

    /**
     * 显示 - 结束日期选择
     */
    private void showStopDatePickDialog(String startDate) {
        // The stop picker's range begins at the chosen start date at midnight.
        String stopTime = CalendarUtils.getAfterDate(30 * 20);

        mStopTimerPicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                String stopDate = DateFormatUtils.long2Str(timestamp, false);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // The start is set to 00:00:00 and the stop to 23:59:59, so picking the same
                    // day twice covers that whole day. If only the stop date fails to parse,
                    // selectStartDate has already been replaced when the toast appears.
                    selectStartDate = dateFormat.parse(startDate + " 00:00:00");
                    selectStopDate = dateFormat.parse(stopDate + " 23:59:59");

                    datePickTv.setText(startDate + I18nUtils.getString(R.string.zhi_5) + stopDate);
                } catch (ParseException e) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jie_xi_ri_qi_shi_bai));
                }

            }
        }, startDate + " 00:00:00", stopTime, false, false, false);

        String currentTime = startDate;
        // The previous stop date is offered again only if it is not earlier than the new start.
        // Otherwise, or if parsing fails, the picker opens on the start date.
        if (selectStopDate != null) { // 当前时间已经选择了
            try {
                long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(startDate).getTime();
                long selectStopTime = selectStopDate.getTime();
                if (selectStopTime >= startTime) {
                    currentTime = CalendarUtils.getTimeStr(selectStopDate);
                }
            } catch (ParseException e) {
            }
        }

        mStopTimerPicker.setPickTitle(I18nUtils.getString(R.string.qing_xuan_ze_jie_shu_ri_qi));
        mStopTimerPicker.show(currentTime);

    }

    /**
     * Sets the numeric keyboard to LONG input and attaches it to tv. Every change is mirrored into
     * currentOrderNo, and searchData reads the same text back from orderNoTv.
     */
    private void showInputKeyboard(TextView tv) {

        AppViewManager.getInstance().getNumKeyConfig().reset().reset().setInputType(KeyboardConfig.TextInputType.LONG);

        AppViewManager.getInstance().showNumKeyBoard(tv, tv, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView inputTv, String value) {
                currentOrderNo = value;
            }
        });
    }

    /**
     * Optional; while it is null, order-number clicks only refresh the preview.
     */
    private OnOrderClickListener listener;

    public void setListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderClickListener {
        void onOrderClick(long orderNo);
    }

    /**
     * Replaces the list reference, and the dialogs copy it before showing it.
     */
    public void setPrinterNameList(List<String> printerNameList) {
        this.printerList = printerNameList;
    }

    public void setPrintTypeList(List<String> printTypeList) {
        this.ticketTypeList = printTypeList;
    }

    public void setCashList(List<String> cashList) {
        this.cashList = cashList;
    }
}
