/*
 * Looks up one order's print history in the local SQLite store and shows it: the order header at
 * the top, the order's print jobs in a ListView, and the goods of the selected job in a
 * RecyclerView. The order number comes from a numeric keyboard or from setCurrentView. An optional
 * goods-name filter and printer filter narrow both the database query and the goods rows. The
 * fields currentOrderNo, currentGoodsName and currentPrinter carry state between the click
 * handlers and findData, which reads them on each lookup. initView must run before any lookup,
 * because findData writes into the views bound there.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.GoodsPrintRecordAdapter;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.GoodsPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintItemModel;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GoodsPrintCheckView extends PrintBaseView implements View.OnClickListener {

    private TextView mealCodeTv;
    private TextView orderNoTv, payOrderNoTv;
    private TextView selectPrinterTv;
    private Button submitBtn, clearBtn;
    private TextView inputOrderTv;
    private ListView listView;
    private RecyclerView printCheckRy;
    private EditText inputGoodsNameTv;
    private List<OrderPrintItemModel> orderItemModels;
    private OrderItemRecordAdapter orderItemRecordAdapter;
    private GoodsPrintRecordAdapter goodsItemAdapter;
    /**
     * Empty string means no order chosen. findData stops early while it is empty.
     */
    private String currentOrderNo = "";
    /**
     * Empty means no goods-name filter. It is refreshed from inputGoodsNameTv on each lookup.
     */
    private String currentGoodsName = "";
    /**
     * Empty means no printer filter. It is set only by the printer selection dialog.
     */
    private String currentPrinter = "";

    /**
     * Printer names for the selection dialog. It stays empty until a lookup finds recorded
     * printers, so the printer picker does nothing before that.
     */
    private List<String> printertNameList = new ArrayList<>();

    public GoodsPrintCheckView(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void initView() {
        super.initView();
        rootView = activity.getLayoutInflater().inflate(R.layout.view_goods_print_check, null);
        mealCodeTv = rootView.findViewById(R.id.mealCodeTv);
        orderNoTv = rootView.findViewById(R.id.orderNoTv);
        payOrderNoTv = rootView.findViewById(R.id.payOrderNoTv);
        inputOrderTv = rootView.findViewById(R.id.inputOrderTv);
        selectPrinterTv = rootView.findViewById(R.id.selectPrinterTv);
        inputGoodsNameTv = rootView.findViewById(R.id.inputGoodsNameTv);
        listView = (ListView) rootView.findViewById(R.id.printRecordList);
        submitBtn = (Button) rootView.findViewById(R.id.submitBtn);
        clearBtn = (Button) rootView.findViewById(R.id.clearBtn);
        printCheckRy = (RecyclerView) rootView.findViewById(R.id.printCheckRy);

        inputOrderTv.setOnClickListener(this);
        selectPrinterTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);

        // On first show currentOrderNo is normally empty, so this returns quietly; forceShow false
        // suppresses the "enter order number" toast.
        findData(false);

    }

    private void findData(boolean forceShow) {
        if (TextUtils.isEmpty(currentOrderNo)) {
            if (forceShow) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ding_dan_hao));
            }
            return;
        }
        inputOrderTv.setText(currentOrderNo);
        // The goods filter is read from the edit box at lookup time, so text typed since the last
        // submit takes effect now.
        currentGoodsName = inputGoodsNameTv.getText().toString();
        if (TextUtils.isEmpty(currentGoodsName)) {
            currentGoodsName = "";
        }
        // Long.parseLong throws NumberFormatException if the text is not a whole number within
        // long range.
        OrderPrintModel model = SqliteProductManager.getInstance().findOrderPrintRecord(Long.parseLong(currentOrderNo));
        if (model == null) {
            clearView();
            return;
        }

        // With any filter set, the database applies the filters to the print jobs. Without
        // filters, all of the model's jobs are used, copied so that reversing them leaves the
        // model's own list untouched. Stored jobs [A, B, C] are shown as [C, B, A].
        if (!TextUtils.isEmpty(currentGoodsName) || !TextUtils.isEmpty(currentPrinter)) {

            this.orderItemModels = SqliteProductManager.getInstance().findOrderItemPrintRecord(Long.parseLong(currentOrderNo), currentGoodsName, currentPrinter);
            // The list is hidden here and setView hides it again for an empty list. The toast is
            // what tells the user why nothing appears.
            if (orderItemModels.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_dui_ying_tiao_jian_shang_pin_i));
                listView.setVisibility(View.GONE);
            }
        } else {
            this.orderItemModels = new ArrayList<>(model.getPrintItemModels());
            Collections.reverse(orderItemModels);
        }
        // The printer names are reloaded on every successful lookup. They are only replaced when
        // the store returns at least one name, so an empty result keeps the previous list.
        initPrinterData();
        setView(model);
    }

    private void setView(OrderPrintModel model) {
        //设置顶部数据
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + model.getOrderNo());
        payOrderNoTv.setText(I18nUtils.getString(R.string.zhang_dan_hao_b) + model.getThirdOrderNo());
        // Worked cases: meal code "12" and table "A3" give "#12 / A3". Only a table gives "A3".
        // Only a code gives "#12". Neither gives "-".
        String mealCode = TextUtils.isEmpty(model.getMealCode()) ? "" : "#" + model.getMealCode();
        String tableName = TextUtils.isEmpty(model.getTableName()) ? "" : model.getTableName();
        String mealCodeAndTable = mealCode + (TextUtils.isEmpty(mealCode) || TextUtils.isEmpty(tableName) ? "" : " / ") + tableName;

        mealCodeTv.setText(TextUtils.isEmpty(mealCodeAndTable) ? "-" : mealCodeAndTable);

        //设置item订单数据
        if (orderItemModels == null || orderItemModels.isEmpty()) {
            listView.setVisibility(View.GONE);
            printCheckRy.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            // The adapter and the row click listener are created once and reused across lookups.
            // The listener reads the orderItemModels field at click time, so it always indexes the
            // latest list.
            if (orderItemRecordAdapter == null) {
                orderItemRecordAdapter = new OrderItemRecordAdapter(getRootView().getContext());
                listView.setAdapter(orderItemRecordAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        orderItemRecordAdapter.setSelectIndex(i);
                        showItemGoodsRecord(orderItemModels.get(i));
                    }

                });
            }
            // Each refresh resets the highlight to the first job and shows that job's goods, so
            // the goods panel never shows a job from a previous order.
            orderItemRecordAdapter.setSelectIndex(0);
            orderItemRecordAdapter.setDatas(orderItemModels);
            showItemGoodsRecord(orderItemModels.get(0));
        }
    }

    /**
     * Filters rather than sorts. It returns null when the job has no goods, the full copy when no
     * filter is set, and otherwise the goods matching both filters. The name matches by
     * case-sensitive substring and the printer by exact equality. With filter "Tea", "Milk Tea"
     * matches but "milk tea" does not.
     */
    private List<GoodsPrintItemModel> sortData(OrderPrintItemModel orderItem) {
        List<GoodsPrintItemModel> list =
                new ArrayList<>(orderItem.getGoodsRecord());
        if (list.isEmpty()) return null;
        if (TextUtils.isEmpty(currentGoodsName) && TextUtils.isEmpty(currentPrinter)) return list;
        ArrayList<GoodsPrintItemModel> matched = new ArrayList<>(list.size());
        for (GoodsPrintItemModel itemModel : list) {
            boolean name = TextUtils.isEmpty(currentGoodsName) || itemModel.getGoodsName().contains(currentGoodsName);
            boolean printer = TextUtils.isEmpty(currentPrinter) || itemModel.getPrinterName().equals(currentPrinter);
            if (name && printer) {
                matched.add(itemModel);
            }
        }
        return matched;
    }

    private void showItemGoodsRecord(OrderPrintItemModel orderItem) {
        List<GoodsPrintItemModel> list = sortData(orderItem);
        // Both null (no goods) and an empty match hide the goods panel.
        if (list == null || list.isEmpty()) {
            printCheckRy.setVisibility(View.GONE);
        } else {
            printCheckRy.setVisibility(View.VISIBLE);
            if (goodsItemAdapter == null) {
                goodsItemAdapter = new GoodsPrintRecordAdapter();
                // The divider is added only when the adapter is first created, so repeated lookups
                // do not stack extra dividers.
                printCheckRy.addItemDecoration(new DividerItemDecoration(getRootView().getContext(), DividerItemDecoration.VERTICAL));
                printCheckRy.setAdapter(goodsItemAdapter);
            }
            RecyclerViewUitl.setVertcal(printCheckRy);
            goodsItemAdapter.setDataList(list);
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps on any of the four buttons are dropped before any branch runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.clearBtn:
                // Clear resets all three filters and the header. setText then writes the empty
                // values back into the inputs, so the next submit starts from scratch.
                currentOrderNo = "";
                currentGoodsName = "";
                currentPrinter = "";
                orderNoTv.setText("");
                payOrderNoTv.setText("");
                mealCodeTv.setText("");
                listView.setVisibility(View.GONE);
                printCheckRy.setVisibility(View.GONE);
                setText();
                break;
            case R.id.inputOrderTv:
                //显示数字键盘
                showInputKeyboard(inputOrderTv);
                break;
            case R.id.selectPrinterTv:
                if (printertNameList.isEmpty()) {
                    return;
                }
                showSelectPrintDialog();
                break;
            case R.id.submitBtn:
                // This checks the text shown in inputOrderTv, while findData uses currentOrderNo.
                // The keyboard callback and setCurrentView keep the two in step.
                if (TextUtils.isEmpty(inputOrderTv.getText().toString())) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ding_dan_hao));
                    return;
                }
                findData(true);
                break;
            default:
                break;
        }
    }

    private void setText() {
        inputOrderTv.setText(currentOrderNo);
        inputGoodsNameTv.setText(currentGoodsName);
        selectPrinterTv.setText(currentPrinter);
    }

    /**
     * The long becomes its decimal text, for example 1001 becomes "1001". The lookup runs without
     * the empty-input toast.
     */
    public void setCurrentView(long orderNo) {
        currentOrderNo = orderNo + "";
        findData(false);
    }

    private void showInputKeyboard(final TextView bindView) {
        // Hides the soft keyboard of the goods-name box and drops its focus before the numeric
        // keyboard opens, so only one keyboard is shown.
        closeKeyboard();
        AppViewManager.getInstance().getNumKeyConfig().reset().reset()
                .setInputType(KeyboardConfig.TextInputType.LONG);
        AppViewManager.getInstance().showNumKeyBoard(bindView, bindView, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView tv, String command) {
                // Every key change overwrites currentOrderNo with the keyboard's current text. The
                // lookup itself waits for the submit button.
                currentOrderNo = command;
            }
        });
    }

    private void showSelectPrintDialog() {

        // The dialog's preselection is the index of the current printer, which is -1 when no
        // printer has been chosen yet.
        List<String> list = new ArrayList<>(printertNameList);

        final SelectListDialog<String> selectListDialog = new SelectListDialog<>(
                I18nUtils.getString(R.string.qing_xuan_ze)
                , list.indexOf(currentPrinter)
                , list, new SelectListDialog.OnSelectListListener<String>() {

            @Override
            public void onSelectConfirm(int index, String s) {
                // Choosing a printer only updates the filter and its label. The job list refreshes
                // on the next submit.
                currentPrinter = s;
                setText();
            }

            @Override
            public String getItemText(String s) {
                return s;
            }
        });
        selectListDialog.show();
    }

    private void initPrinterData() {
        String[] printerList = SqliteProductManager.getInstance().findRecordPrinter();
        if (printerList != null && printerList.length > 0) {
            setPrinterNameList(Arrays.asList(printerList));
        }
    }

    public void setPrinterNameList(List<String> printertNameList) {
        // The list is stored as given, not copied. From initPrinterData it is a fixed-size view
        // over the array.
        this.printertNameList = printertNameList;
    }

    private void closeKeyboard() {
        KeyboardUtils.hideInput(inputGoodsNameTv, ActivityManager.getInstance().getCurrentActivity());
        inputGoodsNameTv.clearFocus();
    }

    /**
     * Used when the order number has no print record. The header labels keep their prefixes with
     * no value after them, and both lists are hidden.
     */
    private void clearView() {
        printCheckRy.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b));
        payOrderNoTv.setText(I18nUtils.getString(R.string.zhang_dan_hao_b));
        mealCodeTv.setText("");
    }

    /**
     * Backs the print-job ListView and highlights the row at currentIndex.
     */
    public class OrderItemRecordAdapter extends BaseAdapter {

        private List<OrderPrintItemModel> printItemModels;
        private LayoutInflater inflater;
        private int currentIndex = 0;

        public OrderItemRecordAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is turned into an empty one, so getView and getCount work on a non-null list
         * after any call.
         */
        public void setDatas(List<OrderPrintItemModel> printItemModels) {
            this.printItemModels = printItemModels;
            if (printItemModels == null) {
                this.printItemModels = new ArrayList<OrderPrintItemModel>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return printItemModels == null ? 0 : printItemModels.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSelectIndex(int index) {
            // Redraws only when the selection actually changes. Calling it with the same index
            // does nothing.
            if (currentIndex != index) {
                currentIndex = index;
                notifyDataSetChanged();
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through convertView, and the tag holds the looked-up TextViews so
            // findViewById runs only when a row is first inflated.
            HolderView holderView = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_order_item_record, null);
                holderView = new HolderView();
                holderView.printTimeTv = (TextView) convertView.findViewById(R.id.printTimeTv);
                holderView.printTypeTv = (TextView) convertView.findViewById(R.id.printTypeTv);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            OrderPrintItemModel itemModel = printItemModels.get(position);
            holderView.printTimeTv.setText(CalendarUtils.formatRecordLongDate(itemModel.getPrintTime()));
            String reamrk = itemModel.getActionType();
            // The channel and action type are joined with no separator between them.
            holderView.printTypeTv.setText(itemModel.getChannel() + reamrk);

            // Every row's background is set on every bind. A recycled row that was once
            // highlighted would otherwise keep the highlight colour.
            if (currentIndex == position) {
                convertView.setBackgroundColor(convertView.getResources().getColor(R.color.style_color_start));
            } else {
                convertView.setBackgroundColor(convertView.getResources().getColor(R.color.white));
            }
            return convertView;
        }

        private class HolderView {
            public TextView printTimeTv, printTypeTv;
        }
    }
}
