/*
 * Shows the current shift's per-table sales as a list plus four totals, all taken from the
 * shiftStatisticsModel held by ShiftChangeBaseFragment. initView binds the views and an empty
 * adapter before the first showStatistics call, and onShiftStatisticsChanged repeats that call
 * whenever the base class supplies new statistics. Each call refills the list and recomputes the
 * totals in the same pass, so both come from the same tableDataList.
 */
package com.talvatia.pay.saas.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.TableSalesAdapter;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.TableModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;

public class TableSalesStatisticsFragment extends ShiftChangeBaseFragment {

    private TableSalesAdapter adapter;
    private RecyclerView tableGoodsListRv;
    private TextView tableOrderCountTv,tableGuestCountTv,tableFactAmtTv,tableOriPriceTv;

    @Override
    protected void initView() {
        tableGoodsListRv = findViewById(R.id.tableGoodsListRv);
        tableOrderCountTv = findViewById(R.id.tableOrderCountTv);
        tableGuestCountTv = findViewById(R.id.tableGuestCountTv);
        tableFactAmtTv = findViewById(R.id.tableFactAmtTv);
        tableOriPriceTv = findViewById(R.id.tableOriPriceTv);
        // The adapter starts empty; rows arrive only through setData in showStatistics.
        adapter = new TableSalesAdapter(new ArrayList(), R.layout.item_layout_table_sales);
        tableGoodsListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        tableGoodsListRv.setAdapter(adapter);
        // Must run after every view above is bound, since showStatistics writes to the adapter and
        // all four text views.
        showStatistics();
    }


    @Override
    protected int contentViewId() {
        return R.layout.fragment_table_sales_statistics;
    }

    @Override
    protected void onShiftStatisticsChanged() {
        showStatistics();
    }

    private void showStatistics() {
        // Totals start at zero, so a missing model or an empty list shows 0 counts and formatted
        // zero amounts.
        long orderCount = 0;long guestCount = 0;long oriPrice = 0;long factAmt = 0;
        if(null!= shiftStatisticsModel && null!= shiftStatisticsModel.tableDataList &&
                shiftStatisticsModel.tableDataList.size()>0){
            adapter.setData(shiftStatisticsModel.tableDataList);
            for (TableModel tableModel:shiftStatisticsModel.tableDataList) {
                // Sums per table, e.g. tables with 3 and 2 orders give an order count of 5.
                orderCount = orderCount+tableModel.totalOrderCount;
                guestCount = guestCount + tableModel.tableTotalGuestsCount;
                // tableTotalOrderDisAmt is what tableOriPriceTv shows.
                oriPrice = oriPrice+tableModel.tableTotalOrderDisAmt;
                factAmt = factAmt+tableModel.tableTotalPayAmt;
            }
        } else {
            // Clears rows left from an earlier statistics set.
            adapter.setData(new ArrayList());
        }
        tableOrderCountTv.setText(String.valueOf(orderCount));
        tableGuestCountTv.setText(String.valueOf(guestCount));
        tableOriPriceTv.setText(StringHelp.formatMoneyFen(oriPrice));
        tableFactAmtTv.setText(StringHelp.formatMoneyFen(factAmt));
    }
}
