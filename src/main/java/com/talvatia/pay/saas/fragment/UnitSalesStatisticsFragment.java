/*
 * Fetches unit-grouped goods sales for the shift's time range from DataManager and shows the unit
 * rows with a count and amount total; it can also print the last loaded result. initView binds the
 * views, then initData copies the login and logout times and both query types from the inherited
 * shiftStatisticsModel and requests; onShiftStatisticsChanged repeats that request. Answers come
 * back through a callback, and loadSeq lets only the newest request's answer update
 * salesGoodsStatisModel and the screen. printCurrentPage works only from salesGoodsStatisModel, so
 * it does nothing until a request has succeeded.
 */
package com.talvatia.pay.saas.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.UnitStaticsAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.UnitStaticsModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class UnitSalesStatisticsFragment extends ShiftChangeBaseFragment implements ShiftPrintable {

    /**
     * Both query fields are overwritten from shiftStatisticsModel by initData before any request.
     */
    private String queryType = DataConstants.ShiftChangeType.LOCAL_QUERY;
    private String timeQueryType = "";

    /**
     * Last successful result; stays null until one arrives, which printCurrentPage checks.
     */
    private SalesGoodsStatisModel salesGoodsStatisModel = null;
    private UnitStaticsAdapter adapter;
    private RecyclerView unitGoodsListRv;
    private TextView unitCountTv,unitPriceTv;
    /** Number of the latest unit request; an answer to an earlier one is dropped. */
    private int loadSeq = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        unitGoodsListRv = findViewById(R.id.unitGoodsListRv);
        unitCountTv = findViewById(R.id.unitCountTv);
        unitPriceTv = findViewById(R.id.unitPriceTv);
        adapter = new UnitStaticsAdapter(new ArrayList(), R.layout.item_layout_unit_statics);
        unitGoodsListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        unitGoodsListRv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Reads shiftStatisticsModel without a null check, so the base class must have set it
        // before initView or onShiftStatisticsChanged runs.
        String loginTimeStr = shiftStatisticsModel.loginTimeStr;
        String logoutTimeStr = shiftStatisticsModel.logoutTimeStr;
        queryType = shiftStatisticsModel.queryType;
        timeQueryType = shiftStatisticsModel.timeQueryType;
        // false marks a request made for display, not for printing.
        doGetGoodsList(loginTimeStr,logoutTimeStr,false);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_unit_sales;
    }

    @Override
    protected void onShiftStatisticsChanged() {
        initData();
    }

    // 分组统计
    private void doGetGoodsList(String loginTimeStr, String logoutTimeStr, boolean isPrint) {
        // Incremented before each request: with calls 1 and 2 in quick succession loadSeq ends at
        // 2, so when call 1's answer arrives its seq of 1 no longer matches and it is ignored.
        final int seq = ++loadSeq;
        DataManager.getInstance().getSalesGoodsSpacList(queryType,loginTimeStr,logoutTimeStr,isPrint,timeQueryType,null,
                new OnDataListener<SalesGoodsStatisModel>() {
                    @Override
                    public void callBack(HttpStatus<SalesGoodsStatisModel> status) {
                        if(seq != loadSeq){
                            return;
                        }
                        if(status.success){
                            XLog.i(TAG + " doGetGoodsList()-分组统计信息处理完毕，开始展示UI");
                            salesGoodsStatisModel = status.obj;
                            statisticsUI(status.obj);
                        }else{
                            // On failure the previous model and screen stay as they were.
                            ActivityManager.getInstance().handleHttpError(status);
                        }
                    }
                }
        );
    }

    private void statisticsUI(SalesGoodsStatisModel model) {
        try {
            List<UnitStaticsModel> unitStaticsList = model.getUnitStaticsList();
            double unitCount = 0;double unitPriceCount = 0;
            // A null list is shown as an empty one.
            adapter.setData(null!=unitStaticsList ? unitStaticsList : new ArrayList<UnitStaticsModel>());
            if(null!=unitStaticsList && unitStaticsList.size()>0) {
                for (UnitStaticsModel item:unitStaticsList) {
                    // The count is a double, so String.valueOf shows it with a decimal part, e.g.
                    // three items of 1 each display as 3.0.
                    unitCount = unitCount +item.goodsNumber;
                    // The running total is kept as a double; fractions of a fen are rounded once
                    // for display, as the rows show them.
                    unitPriceCount = unitPriceCount + item.unitPrice;
                }
            }
            unitCountTv.setText(String.valueOf(unitCount));
            unitPriceTv.setText(StringHelp.formatMoneyFen(unitPriceCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void printCurrentPage() {
        // With nothing loaded yet this returns silently, with no toast.
        if(null!= salesGoodsStatisModel){
            List<UnitStaticsModel> unitStaticsList = salesGoodsStatisModel.getUnitStaticsList();
            if(null!=unitStaticsList && unitStaticsList.size()>0){
                // Printing uses the model's own totalNumber and totalSaleAmt, not the totals
                // summed on screen.
                handlePrint(salesGoodsStatisModel,unitStaticsList,salesGoodsStatisModel.totalNumber,salesGoodsStatisModel.totalSaleAmt);
            }else{
                toast(I18nUtils.getString(R.string.no_data));
            }
        }
    }

    private void handlePrint(SalesGoodsStatisModel model, List<UnitStaticsModel> unitStatisList, double totalNumber, long totalSaleAmt) {
        PrintManager.getInstance().printSalesUnitStatis(model,unitStatisList,totalNumber,totalSaleAmt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
