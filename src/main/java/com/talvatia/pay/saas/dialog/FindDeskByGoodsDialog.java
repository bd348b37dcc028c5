/*
 * Searches the tables whose current order contains a matching product and lists them so one can be
 * picked. A search tap hides the keyboard, shows the shared busy dialog and runs findDesk on a new
 * thread. findDesk reads every table and its temp order, and matches each order line by name,
 * English names or barcode through isContentSearchStr. It builds one row per matching table, with
 * the matched lines in red. The rows come back through a main-looper Handler that refills
 * dataList, which the adapter shares, and closes the busy dialog. Picking a row looks the table up
 * in SQLite, posts a DESK_SELECT event and closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SearchDeskAdapter;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SearchDeskModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class FindDeskByGoodsDialog extends BaseDialog {

    private EditText inputGoodsEt;

    private TextView submitTv;

    private RecyclerView findDeskRy;

    private SearchDeskAdapter searchDeskAdapter;

    /**
     * Table state codes that findDesk accepts, filled in onCreate; a table with any other code is
     * still scanned when it is pre-printed.
     */
    private List<String> normalDeskState = new ArrayList<>();

    /**
     * The same list instance is handed to the adapter, so it is only changed in place (clear,
     * addAll) on the main thread and then notified.
     */
    private List<SearchDeskModel> dataList = new ArrayList<>();

    /**
     * Carries worker-thread results back to the UI thread, since findDesk runs off it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private NoDataView noDataView;

    public FindDeskByGoodsDialog(Context context) {
        super(context);
        // Only this constructor sets the inherited hasInputEdit flag; the other two leave it at
        // its default.
        this.hasInputEdit = true;
    }

    public FindDeskByGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FindDeskByGoodsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_find_desk_by_goods);
        View rootView = findViewById(R.id.rootView);
        noDataView = findViewById(R.id.noDataView);
        findDeskRy = findViewById(R.id.findDeskRy);
        ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
        // Sizes the root to 70% of the stored screen height and width, e.g. a height of 1080 px
        // gives 756.
        rootParams.height = (int) (AppInfoUtils.heightPs * 0.7);
        rootParams.width = (int) (AppInfoUtils.widthPs * 0.7);
        // Inflated with no parent and then added to contentTitleView, where it serves as the
        // column header above the list.
        View findDeskHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_find_desk_layout, null);
        FrameLayout fl = findViewById(R.id.contentTitleView);
        fl.setBackgroundColor(getContext().getResources().getColor(R.color.line));
        fl.addView(findDeskHeaderView);

        this.inputGoodsEt = findViewById(R.id.goodsNameEt);
        submitTv = findViewById(R.id.searchTv);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid repeat tap, so one query does not start two searches.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                String searchStr = inputGoodsEt.getText().toString();

                // Empty input only toasts a prompt; no busy dialog is shown and no thread is
                // started.
                if(TextUtils.isEmpty(searchStr)){

                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_cha_xun_nei_rong_i));
                    return;
                }

                KeyboardUtils.hideInput(inputGoodsEt);
                // Both paths of findDesk post a Runnable that dismisses this busy dialog.
                ActivityManager.getInstance().showDialog();

                // The table scan and the SQLite lookups run off the UI thread, so findDesk touches
                // views only inside Runnables posted to mHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        findDesk(searchStr);
                    }
                }).start();

            }
        });

        findViewById(R.id.parentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(inputGoodsEt);
            }
        });

        // These are the same codes that getDeskStateStr turns into labels.
        normalDeskState.add("01");
        normalDeskState.add("02");
        normalDeskState.add("04");

        searchDeskAdapter = new SearchDeskAdapter();
        searchDeskAdapter.setDataList(dataList);

        searchDeskAdapter.setActionListener(new SearchDeskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // pos indexes the dataList shared with the adapter; if the table is not found, a
                // toast is shown and the dialog stays open.
                DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(dataList.get(pos).getTableId());

                if(deskInfoModel!=null){

                    EventBusHelp.post(new ModelMessage(MessageType.DESK_SELECT, deskInfoModel));

                    dismiss();
                }else {

                    AppInfoUtils.toast(I18nUtils.getString(R.string.wei_cha_xun_dao_zhuo_tai_xin_xi));
                }
            }
        });

        findDeskRy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        findDeskRy.setAdapter(searchDeskAdapter);
    }

    /**
     * Runs on a worker thread and builds the rows from scratch; dataList is replaced with them on
     * the main thread. If there are no tables at all,
     * it shows the no-data view and returns without scanning.
     */
    private void findDesk(String searchStr) {

        List<DeskInfoModel> deskInfoModels = DeskStateManager.getInstance().getTableList();
        List<Integer> deskProductSearchPos = new ArrayList<>();

        final List<SearchDeskModel> result = new ArrayList<>();
        if (deskInfoModels.isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    ActivityManager.getInstance().dismissDialog();
                    dataList.clear();
                    noDataView.setVisibility(View.VISIBLE);
                    searchDeskAdapter.notifyDataSetChanged();
                }
            });

            return;
        }

        for (DeskInfoModel taxe : deskInfoModels) {

            // The index list is reused for each table, so it is emptied before each one is
            // scanned.
            deskProductSearchPos.clear();
            // Skips a table only when its state is outside 01/02/04 and it is not pre-printed;
            // e.g. a pre-printed table in state 03 is still searched.
            if (!normalDeskState.contains(taxe.getTableState()) && !taxe.isPrePrintStatus()) {

                continue;
            }

            // Re-reads the table by term id to get the third order number that keys its temp
            // order; tables with no temp order or no order lines get no row.
            DeskInfoModel infoModel = DeskStateManager.getInstance().getDeskInfoModel(taxe.getTermId());
            OrderModel orderModel = DeskStateManager.getInstance().getTempOrder(infoModel.getThirdOrderNo());
            if (orderModel == null) {

                continue;
            }

            List<OrderProductModel> orderProductModels = orderModel.getDetailList();

            if (orderProductModels.isEmpty()) {

                continue;
            }
            int pos = 0;
            // pos is the index of the top-level order line, so a package counts once. It is
            // recorded when any one of its sub-items matches (break stops after the first), while
            // a plain product is checked itself. Indices are therefore added in ascending order.
            for (OrderProductModel product : orderProductModels) {

                if (product.isPackage()) {

                    if (product.getPackageDetailList().isEmpty()) {

                    } else {

                        for (OrderProductModel bean : product.getPackageDetailList()) {

                            if (isContentSearchStr(bean, searchStr)) {

                                deskProductSearchPos.add(pos);
                                break;
                            }

                        }
                    }
                } else {

                    if (isContentSearchStr(product, searchStr)) {

                        deskProductSearchPos.add(pos);
                    }
                }

                pos++;
            }

            // A table with no matching line gets no row.
            if (deskProductSearchPos.isEmpty()) {
                continue;
            }

            SpannableStringBuilder contentStr = new SpannableStringBuilder();
            String dic = "，";
            // Joins every top-level line name with a full-width comma, leaving none after the last
            // name. Because the matched indices are ascending, testing i against the head of the
            // list and removing the head on a hit colors each matched line red and the rest gray.
            // For example, lines A, B, C with matches [1] give A in gray, B in red, then C in
            // gray.
            for (int i = 0; i < orderProductModels.size(); i++) {

                if (i == orderProductModels.size() - 1) {
                    dic = "";
                }

                OrderProductModel bean = orderProductModels.get(i);

                if (!deskProductSearchPos.isEmpty() && i == deskProductSearchPos.get(0)) {

                    contentStr.append(bean.getGoodsNameMainLanguage() + dic
                            , new ForegroundColorSpan(Color.RED),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    deskProductSearchPos.remove(0);
                } else {

                    contentStr.append(bean.getGoodsNameMainLanguage() + dic
                            , new ForegroundColorSpan(Color.GRAY),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // The row takes the table name from the order and the amount from the table; tableId
            // is stored for the later click lookup.
            SearchDeskModel searchDeskModel = new SearchDeskModel(orderModel.getTableTermName(),
                    taxe.getOrderAmt(),
                    contentStr);

            searchDeskModel.setTableId(taxe.getTermId());
            getDeskStateStr(taxe, searchDeskModel);
            result.add(searchDeskModel);
        }


        // Swaps in the new rows on the main thread, updates the empty view, then closes the busy
        // dialog.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dataList.clear();
                dataList.addAll(result);
                setView();
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }


    /**
     * Shows the no-data view exactly when dataList has no rows, then refreshes the adapter.
     */
    private void setView() {

        if (dataList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
        } else {

            noDataView.setVisibility(View.GONE);
        }
        searchDeskAdapter.notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match. The order line's goods name is tried first. Only if that
     * fails is the product looked up by goods id in SQLite, and its English name, full English
     * name and barcode are tried in turn. A product not found in SQLite counts as no match. For
     * example, a search for "cola" matches a line named "Coca COLA".
     */
    private boolean isContentSearchStr(OrderProductModel bean, String searchStr) {

        String str = searchStr.toUpperCase();

        if (bean.getGoodsName().toUpperCase().contains(str)) {
            return true;
        } else {

            ProductModel model = SqliteProductManager.getInstance().findProduct(bean.getGoodsId());

            if (model == null) {
                return false;
            }

            if (model.getGoodsNameEn().toUpperCase().contains(str)) {
                return true;
            } else if (model.getGoodsNameFullEn().toUpperCase().contains(str)) {
                return true;
            } else if (model.getBarCode().toUpperCase().contains(str)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Maps the table state code to a localized label and a color and stores both on the row. A
     * code other than 01, 02 or 04 leaves the label empty and keeps the open-state color.
     */
    private void getDeskStateStr(DeskInfoModel product, SearchDeskModel bean) {

        int deskColor;
        String deskState = "";
        Resources resources = getContext().getResources();

        deskColor = resources.getColor(R.color.table_state_open);
        // For 02, a pre-printed table overrides the dining label and color with the pre-settled
        // label and the print color.
        switch (product.getTableState()) {

            case "02":// 02点单

                deskState = I18nUtils.getString(R.string.jiu_can_zhong);

                deskColor = resources.getColor(R.color.table_state_order);

                if (product.isPrePrintStatus()) { // 已预结
                    deskState = I18nUtils.getString(R.string.yu_jie_zhong);
                    deskColor = resources.getColor(R.color.table_state_print);
                }

                break;


            case "01"://01 空闲

                deskState = I18nUtils.getString(R.string.dai_xia_dan);

                break;

            case "04"://04

                deskState = I18nUtils.getString(R.string.dai_qing_tai);

                deskColor = resources.getColor(R.color.table_state_clear);

                break;


        }

        bean.setDeskState(deskState);
        bean.setDeskColor(deskColor);

    }

}
