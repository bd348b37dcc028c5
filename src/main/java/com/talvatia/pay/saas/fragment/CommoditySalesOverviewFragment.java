/*
 * Shows what was sold in the current shift's time range, one line per goods and spec, with the
 * count and amount of the lines on screen. initData requests the lines, and showData attaches each
 * line's product groups from the local database and resets the filters. refreshList then rebuilds
 * showList through filterLines and recomputes both totals. The two filter dialogs change check
 * flags stored on the statistics model and report back through onSubmit or onEmpty, which call
 * refreshList again. loadSeq lets only the newest request's answer through, and printCurrentPage
 * prints exactly showList with the same totals.
 */
package com.talvatia.pay.saas.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SalesGoodsNewAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.SaleSpecNewDialog;
import com.talvatia.pay.saas.dialog.SalesListSelectDialog;
import com.talvatia.pay.saas.listener.OnSalesListSelectDialogSubmitListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shift page "goods sales": the goods sold in the shift's time range (one line per goods and
 * spec), with the count and amount of the lines shown. The lines can be narrowed to product groups
 * (SalesListSelectDialog) and to the specs sold together (SaleSpecNewDialog); printing prints the
 * lines shown.
 */
public class CommoditySalesOverviewFragment extends ShiftChangeBaseFragment implements ShiftPrintable, OnSalesListSelectDialogSubmitListener {
    private TextView salesCountTv, salesAmtTv;
    private SalesGoodsNewAdapter adapter;
    private SalesGoodsStatisModel salesGoodsStatisModel;
    /**
     * The lines on screen after filtering; the adapter and the printer each get a copy, so
     * clearing this list in refreshList does not empty what they hold.
     */
    private final List<SalesGoodsSpacModel> showList = new ArrayList<>();
    /** The group filter was confirmed (before that every line shows, whatever its groups). */
    private boolean groupFiltered = false;
    /**
     * Both dialogs are created on the first click and set to null by showData, so a new result
     * gets new dialogs.
     */
    private SalesListSelectDialog groupDialog;
    private SaleSpecNewDialog specDialog;
    /** Number of the latest sales request; an answer to an earlier one is dropped. */
    private int loadSeq = 0;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_commodity_sales_overview;
    }

    @Override
    protected void initView() {
        salesCountTv = findViewById(R.id.salesCountTv);
        salesAmtTv = findViewById(R.id.salesAmtTv);
        RecyclerView listRv = findViewById(R.id.salesGoodsListRv);
        adapter = new SalesGoodsNewAdapter(new ArrayList<SalesGoodsSpacModel>(), R.layout.item_layout_sales_goods_new);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.setAdapter(adapter);
        findViewById(R.id.groupFilterBtn).setOnClickListener(this);
        findViewById(R.id.specFilterBtn).setOnClickListener(this);
        initData();
    }

    @Override
    protected void onShiftStatisticsChanged() {
        initData();
    }

    private void initData() {
        // The counter is raised before the null check, so an answer still pending from an earlier
        // shift is dropped even when this call only clears the page.
        final int seq = ++loadSeq;
        if (shiftStatisticsModel == null) {
            showData(null);
            return;
        }
        DataManager.getInstance().getSalesGoodsSpacList(shiftStatisticsModel.queryType, shiftStatisticsModel.loginTimeStr,
                shiftStatisticsModel.logoutTimeStr, false, shiftStatisticsModel.timeQueryType, null,
                new OnDataListener<SalesGoodsStatisModel>() {
                    @Override
                    public void callBack(HttpStatus<SalesGoodsStatisModel> status) {
                        // For example, request 3 is sent, the shift changes and request 4 is sent;
                        // when the answer to 3 arrives, seq 3 differs from loadSeq 4 and it is
                        // ignored.
                        if (seq != loadSeq) {
                            return;
                        }
                        if (status.success) {
                            XLog.i(TAG + " initData()-商品销售统计加载完毕");
                            showData(status.obj);
                        } else {
                            // On failure the lines already shown stay as they were.
                            ActivityManager.getInstance().handleHttpError(status);
                        }
                    }
                });
    }

    /**
     * A new result drops the filters of the previous one (its check lists belong to the old model).
     */
    private void showData(SalesGoodsStatisModel model) {
        salesGoodsStatisModel = model;
        groupFiltered = false;
        groupDialog = null;
        specDialog = null;
        if (model != null) {
            // Copies the shift's time range onto the result, because this model is the one handed
            // to the printer.
            model.loginTimeStr = shiftStatisticsModel.loginTimeStr;
            model.logoutTimeStr = shiftStatisticsModel.logoutTimeStr;
            // Stores the product groups read from the local database on the model.
            model.productTypeModels = SqliteProductManager.getInstance().findProductTypesTwo(0, "", false, false);
            if (model.specDataList != null) {
                for (SalesGoodsSpacModel line : model.specDataList) {
                    // Each line gets its goods' groups here; inGroups reads them when the group
                    // filter is on.
                    line.productTypeModels = findGoodsTypes(line.goodsId);
                }
            }
        }
        refreshList();
    }

    private static List<ProductTypeModel> findGoodsTypes(String goodsId) {
        try {
            // A goodsId that is null or not a number raises NumberFormatException and gives an
            // empty list, so inGroups treats that line as ungrouped.
            return SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(goodsId));
        } catch (NumberFormatException e) {
            return new ArrayList<>();
        }
    }

    private void refreshList() {
        showList.clear();
        if (salesGoodsStatisModel != null) {
            // With no result the list stays empty and both totals show zero.
            showList.addAll(filterLines(salesGoodsStatisModel, groupFiltered));
        }
        adapter.setData(new ArrayList<>(showList));
        // Both totals are summed over the filtered lines, not over every line in the model.
        salesCountTv.setText(I18nUtils.getString(R.string.shang_pin_shu_liang) + "：" + StringHelp.formatDoubleCount(totalNumber(showList)));
        salesAmtTv.setText(I18nUtils.getString(R.string.he_ji_jin_e_b) + StringHelp.formatSymbolMoneyFen(totalAmt(showList)));
    }

    /**
     * The lines kept by the filters: with groupFiltered, a line of one of the checked groups (a line
     * without a group: when the "ungrouped" entry, type 0, is checked); when specs are checked, a line
     * sold with every checked spec.
     */
    static List<SalesGoodsSpacModel> filterLines(SalesGoodsStatisModel model, boolean groupFiltered) {
        List<SalesGoodsSpacModel> result = new ArrayList<>();
        if (model.specDataList == null) {
            return result;
        }
        // Group ids whose check flag is set, as left by the group dialog.
        List<Long> checkedTypes = new ArrayList<>();
        for (BaseSalesCheckModel group : model.getGroupCheckModels()) {
            if (group.isCheck()) {
                checkedTypes.add(group.getTypeId());
            }
        }
        List<String> checkedSpecs = new ArrayList<>();
        for (BaseSalesCheckModel spec : model.getSpecCheckModels()) {
            if (spec.isCheck()) {
                checkedSpecs.add(spec.getSpecName());
            }
        }
        for (SalesGoodsSpacModel line : model.specDataList) {
            // The group test applies only after a group submit. For example, with groups 3 and 0
            // checked, a line in groups {5, 3} is kept, a line with no group is kept, and a line
            // in {5} is dropped.
            if (groupFiltered && !inGroups(line, checkedTypes)) {
                continue;
            }
            // Specs narrow with AND: with "Large" and "Hot" checked, a line sold as ["Large",
            // "Hot", "Less sugar"] is kept and one sold as ["Large"] is dropped. With no spec
            // checked, every line passes this test.
            if (!checkedSpecs.isEmpty() && !line.getSpacList().containsAll(checkedSpecs)) {
                continue;
            }
            result.add(line);
        }
        return result;
    }

    private static boolean inGroups(SalesGoodsSpacModel line, List<Long> checkedTypes) {
        // An ungrouped line matches only the "ungrouped" entry, type 0.
        if (line.productTypeModels == null || line.productTypeModels.isEmpty()) {
            return checkedTypes.contains(0L);
        }
        for (ProductTypeModel type : line.productTypeModels) {
            if (checkedTypes.contains(type.getTypeId())) {
                return true;
            }
        }
        return false;
    }

    /** The goods count of the lines. */
    static double totalNumber(List<SalesGoodsSpacModel> lines) {
        double total = 0;
        for (SalesGoodsSpacModel line : lines) {
            total = StringHelp.getDoubleNum(total, line.goodsNumber);
        }
        return total;
    }

    /** The sales amount (fen) of the lines. */
    static long totalAmt(List<SalesGoodsSpacModel> lines) {
        long total = 0;
        for (SalesGoodsSpacModel line : lines) {
            // Each line's amount is rounded to the nearest fen before it is added. For example,
            // 1250.4 and 99.6 give 1250 + 100 = 1350.
            total += Math.round(line.totalGoodsPrice);
        }
        return total;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Without a result neither dialog opens.
        if (salesGoodsStatisModel == null) {
            toast(I18nUtils.getString(R.string.no_data));
            return;
        }
        if (view.getId() == R.id.groupFilterBtn) {
            if (groupDialog == null) {
                groupDialog = new SalesListSelectDialog(getMainActivity());
                groupDialog.setOnSpecSelectDialogSubmitListener(this);
            }
            // The dialog gets the current model on every show, so its checks are the ones
            // filterLines reads.
            groupDialog.setData(salesGoodsStatisModel, true, false);
            groupDialog.show();
        } else if (view.getId() == R.id.specFilterBtn) {
            if (specDialog == null) {
                specDialog = new SaleSpecNewDialog(getMainActivity());
                specDialog.setOnSpecSelectDialogSubmitListener(this);
            }
            specDialog.setData(salesGoodsStatisModel, false);
            specDialog.show();
        }
    }

    @Override
    public void onSubmit(boolean isGroup) {
        // Only a group submit sets the flag; a spec submit needs only a refresh, because the spec
        // checks already sit on the model.
        if (isGroup) {
            groupFiltered = true;
        }
        refreshList();
    }

    @Override
    public void onEmpty(boolean isGroup) {
        // Clearing groups turns the group test off but leaves the group checks as they are.
        // Clearing specs unchecks every spec and resets its gray flag, so checkedSpecs becomes
        // empty.
        if (isGroup) {
            groupFiltered = false;
        } else if (salesGoodsStatisModel != null) {
            for (BaseSalesCheckModel spec : salesGoodsStatisModel.getSpecCheckModels()) {
                spec.setCheck(false);
                spec.setGray(false);
            }
        }
        refreshList();
    }

    @Override
    public void printCurrentPage() {
        // Printing is refused when the filters leave no line, not only when there is no result.
        if (salesGoodsStatisModel == null || showList.isEmpty()) {
            toast(I18nUtils.getString(R.string.no_data));
            return;
        }
        PrintManager.getInstance().printSalesGoodsStatis(salesGoodsStatisModel, new ArrayList<>(showList),
                totalNumber(showList), totalAmt(showList));
    }
}
