/*
 * Builds the order-channel overview of the shift-change screen and prints it. The data comes from
 * the inherited shiftStatisticsModel and is rebuilt whenever the statistics change.
 * handleTotalData walks the channel list once. It sums the amounts of every channel other than
 * EATIN and TAKEOUT into a summary row, shown by setTitleData, and arranges per-channel rows under
 * an eat-in header and a delivery header, shown by setContentDataNew. The resulting shiftData list
 * and the order-count and received-amount totals stay in fields so that printCurrentPage can send
 * the last computed values to PrintManager.
 */
package com.talvatia.pay.saas.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShiftCommdityOverviewAdapter;
import com.talvatia.pay.saas.adapter.ShiftCommonContentAdapter;
import com.talvatia.pay.saas.adapter.ShiftCommonTitleAdapter;
import com.talvatia.pay.saas.model.BusinessOverViewTitleModel;
import com.talvatia.pay.saas.model.OrderChannelModel;
import com.talvatia.pay.saas.model.ShiftCommdityOverviewModel;
import com.talvatia.pay.saas.model.ShiftSingleItemViewModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * shiftStatisticsModel and parentHeight are inherited from ShiftChangeBaseFragment. That base
 * class calls onShiftStatisticsChanged, and printCurrentPage fulfils ShiftPrintable.
 */
public class CommodityOrderOverviewFragment extends ShiftChangeBaseFragment implements ShiftPrintable {
    private TextView roomTotalAmtTv, roomOrderNumTv, roomRealamtTv, roomOrderAvgTv,
            roomDiscountTv, takeoutTotalAmtTv, takeoutOrderNumTv, takeoutRealamtTv,
            takeoutOrderAvgTv, takeoutDiscountTv;
    private RecyclerView ryCommodityOrderTitle;
    private RecyclerView ryCommodityOrderContent;

    /**
     * Rows from the most recent handleTotalData run, in display order. The list is cleared and
     * refilled in place on each refresh and is read again by printCurrentPage.
     */
    ArrayList<ShiftCommdityOverviewModel> shiftData = new ArrayList<>();
    ArrayList<BusinessOverViewTitleModel> titleDataList = new ArrayList<>();
    /**
     * Running totals over the summed channels only. They are kept as fields because
     * printCurrentPage passes them to the printer alongside shiftData.
     */
    long titleOderCount = 0;
    long titleRealAmt = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_commodity_order_overview;
    }

    @Override
    protected void initView() {
        ryCommodityOrderTitle = findViewById(R.id.ry_commodity_order_title);
        ryCommodityOrderContent = findViewById(R.id.ry_commodity_order_content);
        roomTotalAmtTv = findViewById(R.id.room_totalamt_tv);
        roomOrderNumTv = findViewById(R.id.room_order_num_tv);
        roomRealamtTv = findViewById(R.id.room_realamt_tv);
        roomOrderAvgTv = findViewById(R.id.room_order_avg_tv);
        roomDiscountTv = findViewById(R.id.room_discount_tv);
        takeoutTotalAmtTv = findViewById(R.id.takeout_totalamt_tv);
        takeoutOrderNumTv = findViewById(R.id.takeout_order_num_tv);
        takeoutRealamtTv = findViewById(R.id.takeout_realamt_tv);
        takeoutOrderAvgTv = findViewById(R.id.takeout_order_avg_tv);
        takeoutDiscountTv = findViewById(R.id.takeout_discount_tv);


        // The first fill happens as soon as the views are bound, so the page never shows empty
        // recycler views while waiting for a statistics change.
        handleTotalData();
    }


    @Override
    protected void onShiftStatisticsChanged() {
        // Recomputes everything from the current shiftStatisticsModel and replaces both adapters.
        handleTotalData();
    }

    /**
     * Every call rebuilds all derived state from scratch, so calling it twice in a row gives the
     * same rows and totals.
     */
    private void handleTotalData() {
        String roomTotalAmt = I18nUtils.getString(R.string.yuan_dan_blinglingling_2);
        String roomOrderNum = I18nUtils.getString(R.string.dan_shu_bling);
        String roomRealamt = I18nUtils.getString(R.string.shi_shou_blinglingling_2);
        String roomOrderAvg = I18nUtils.getString(R.string.dan_jun_blinglingling_2);
        String roomDiscount = I18nUtils.getString(R.string.you_hui_blinglingling_1);
        String takeoutTotalAmt = I18nUtils.getString(R.string.yuan_dan_blinglingling_2);
        String takeoutOrderNum = I18nUtils.getString(R.string.dan_shu_bling);
        String takeoutRealamt = I18nUtils.getString(R.string.shi_shou_blinglingling_2);
        String takeoutOrderAvg = I18nUtils.getString(R.string.dan_jun_blinglingling_2);
        String takeoutDiscount = I18nUtils.getString(R.string.you_hui_blinglingling_1);

        // Default header models are used when the list has no EATIN or takeout entry. They are
        // still added to shiftData later, so the header rows are always present.
        ShiftCommdityOverviewModel shiftCommdityOverviewModelRom = new ShiftCommdityOverviewModel();
        ShiftCommdityOverviewModel shiftCommdityOverviewModelDelivery = new ShiftCommdityOverviewModel();
        ArrayList<ShiftCommdityOverviewModel> shiftCommdityOverviewModelsRom = new ArrayList<>();
        ArrayList<ShiftCommdityOverviewModel> shiftCommdityOverviewModelsRA = new ArrayList<>();

        long totalOrderDisAmt = 0;
        long discount = 0;

        // The fields must be zeroed here, because they accumulate with += below and would
        // otherwise carry over from the previous refresh.
        titleOderCount = 0;
        titleRealAmt = 0;

        titleDataList.clear();
        shiftData.clear();

        // For a null or empty channel list, the loop is skipped and the page shows zero totals
        // plus the two default header rows.
        List<OrderChannelModel> list = shiftStatisticsModel.orderChannelList;
        if (list != null && !list.isEmpty()) {

            for (OrderChannelModel orderChannelModel : list) {
                boolean isDelivery = false;

                // The EATIN entry becomes the eat-in header row and is not added to the summary
                // totals. If the list holds several EATIN entries, the last one replaces the
                // earlier ones.
                if (orderChannelModel.getChannelType().equals("EATIN")) {
                    shiftCommdityOverviewModelRom = new ShiftCommdityOverviewModel(I18nUtils.getString(R.string.tang_shi_xiao_ji),
                            orderChannelModel.getTotalOrderDisAmt(), orderChannelModel.getTotalCount(), orderChannelModel.getTotalReceivedAmt(),
                            orderChannelModel.getAvgOrderAmt(), orderChannelModel.getTotalDiscountAmt(), isDelivery);
                    shiftCommdityOverviewModelRom.setCanClick(true);
                    shiftCommdityOverviewModelRom.setShow(true);
                } else if (orderChannelModel.getChannelType().equals("TAKEOUT") || orderChannelModel.getChannelType().equals("TAKEOUT_AOMI")) {
                    // TAKEOUT and TAKEOUT_AOMI both fill the single delivery header, so when both
                    // appear, only the later entry's figures are kept.
                    isDelivery = true;
                    shiftCommdityOverviewModelDelivery = new ShiftCommdityOverviewModel(I18nUtils.getString(R.string.wai_mai_xiao_ji),
                            orderChannelModel.getTotalOrderDisAmt(), orderChannelModel.getTotalCount(), orderChannelModel.getTotalReceivedAmt(),
                            orderChannelModel.getAvgOrderAmt(), orderChannelModel.getTotalDiscountAmt(), isDelivery);
                    shiftCommdityOverviewModelDelivery.setCanClick(true);
                    shiftCommdityOverviewModelDelivery.setShow(true);
                } else if (orderChannelModel.getChannelType().equals("EATIN_CASHIER") || orderChannelModel.getChannelType().equals("EATIN_SCTE")) {
                    // Cashier and SCTE eat-in channels add to the summary totals and are listed
                    // under the eat-in header with the delivery flag set to false.
                    totalOrderDisAmt += orderChannelModel.getTotalOrderDisAmt();
                    titleOderCount += orderChannelModel.getTotalCount();
                    titleRealAmt += orderChannelModel.getTotalReceivedAmt();
                    if (orderChannelModel.getAvgOrderAmt() > 0) {
                        long avgOrderAmt = orderChannelModel.getAvgOrderAmt();
                    }
                    discount += orderChannelModel.getTotalDiscountAmt();
                    // A channel with zero orders still counts in the totals above, but it gets no
                    // row of its own.
                    if (orderChannelModel.getTotalCount() > 0) {
                        shiftCommdityOverviewModelsRom.add(new ShiftCommdityOverviewModel(orderChannelModel.getChannelName(), orderChannelModel.getTotalOrderDisAmt(),
                                orderChannelModel.getTotalCount(), orderChannelModel.getTotalReceivedAmt(), orderChannelModel.getAvgOrderAmt(),
                                orderChannelModel.getTotalDiscountAmt(), false));
                    }
                } else {
                    // Any other channel type is treated as a delivery-side channel. It adds to the
                    // same totals and is listed under the delivery header with the flag set to
                    // true.
                    totalOrderDisAmt += orderChannelModel.getTotalOrderDisAmt();
                    titleOderCount += orderChannelModel.getTotalCount();
                    titleRealAmt += orderChannelModel.getTotalReceivedAmt();
                    if (orderChannelModel.getAvgOrderAmt() > 0) {
                        long avgOrderAmt = orderChannelModel.getAvgOrderAmt();
                    }
                    discount += orderChannelModel.getTotalDiscountAmt();
                    if (orderChannelModel.getTotalCount() > 0) {
                        shiftCommdityOverviewModelsRA.add(new ShiftCommdityOverviewModel(orderChannelModel.getChannelName(), orderChannelModel.getTotalOrderDisAmt(),
                                orderChannelModel.getTotalCount(), orderChannelModel.getTotalReceivedAmt(), orderChannelModel.getAvgOrderAmt(),
                                orderChannelModel.getTotalDiscountAmt(), true));
                    }
                }
            }
        }

        // The ten column labels are fixed localized strings. The room and takeout columns use the
        // same resources, and the loop results never change them.
        roomTotalAmtTv.setText(roomTotalAmt);
        roomOrderNumTv.setText(roomOrderNum);
        roomRealamtTv.setText(roomRealamt);
        roomOrderAvgTv.setText(roomOrderAvg);
        roomDiscountTv.setText(roomDiscount);
        takeoutTotalAmtTv.setText(takeoutTotalAmt);
        takeoutOrderNumTv.setText(takeoutOrderNum);
        takeoutRealamtTv.setText(takeoutRealamt);
        takeoutOrderAvgTv.setText(takeoutOrderAvg);
        takeoutDiscountTv.setText(takeoutDiscount);

        // Summary row, in this order: original price, order count, received amount, average and
        // discount. Money values pass through StringHelp.formatSymbolMoneyFen.
        titleDataList.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.yuan_dan_jia_ge), StringHelp.formatSymbolMoneyFen(totalOrderDisAmt)));
        titleDataList.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.ding_dan_shu), "" + titleOderCount));
        titleDataList.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.shi_shou_jin_e), StringHelp.formatSymbolMoneyFen(titleRealAmt)));
        // The average uses integer division and is guarded against zero orders. For example, a
        // received total of 1000 over 3 orders shows 333, and 0 orders shows 0.
        long avgAmt = titleOderCount > 0 ? titleRealAmt / titleOderCount : 0;
        titleDataList.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.shift_change_activity_count_avge), StringHelp.formatSymbolMoneyFen(avgAmt)));
        titleDataList.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.you_hui_jin_e), StringHelp.formatSymbolMoneyFen((double) discount)));
        setTitleData(titleDataList);
        // Display order: eat-in header, eat-in channels, delivery header, delivery channels. For
        // example, EATIN plus an EATIN_CASHIER channel with 2 orders plus another channel with 1
        // order gives four rows.
        shiftData.add(shiftCommdityOverviewModelRom);
        shiftData.addAll(shiftCommdityOverviewModelsRom);
        shiftData.add(shiftCommdityOverviewModelDelivery);
        shiftData.addAll(shiftCommdityOverviewModelsRA);
        setContentDataNew(shiftData);
    }

    /**
     * A new adapter and layout manager are created on every refresh, which replaces the previous
     * summary row entirely.
     */
    private void setTitleData(ArrayList<BusinessOverViewTitleModel> dataList) {
        ShiftCommonTitleAdapter adapter = new ShiftCommonTitleAdapter(dataList, "03");
        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomApplicaiton.applicaiton, LinearLayoutManager.HORIZONTAL, false);
        // The divider is added only once, because item decorations accumulate across calls and
        // each refresh would otherwise draw another divider.
        if (ryCommodityOrderTitle.getItemDecorationCount() == 0) {
            ryCommodityOrderTitle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        }
        ryCommodityOrderTitle.setLayoutManager(layoutManager);
        ryCommodityOrderTitle.setAdapter(adapter);
    }


    /**
     * An alternative horizontal content layout built from nested item models and the inherited
     * parentHeight. It replaces whatever adapter the content recycler currently holds.
     */
    private void setContentData(ArrayList<ArrayList<ShiftSingleItemViewModel>> dataList) {
        ShiftCommonContentAdapter adapter = new ShiftCommonContentAdapter(dataList, "03", parentHeight);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomApplicaiton.applicaiton, LinearLayoutManager.HORIZONTAL, false);
        ryCommodityOrderContent.setLayoutManager(layoutManager);
        ryCommodityOrderContent.setAdapter(adapter);
    }

    /**
     * Shows the shiftData rows vertically in the content recycler, replacing any earlier adapter,
     * so each refresh rebinds the full list.
     */
    private void setContentDataNew(ArrayList<ShiftCommdityOverviewModel> dataList) {
        ShiftCommdityOverviewAdapter adapter = new ShiftCommdityOverviewAdapter(dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomApplicaiton.applicaiton, LinearLayoutManager.VERTICAL, false);
        ryCommodityOrderContent.setLayoutManager(layoutManager);
        ryCommodityOrderContent.setAdapter(adapter);
    }

    /**
     * Pairs five fixed channel titles with the first five strings of dataList, index by index.
     * dataList must hold at least five elements, or dataList.get throws.
     */
    private ArrayList<ShiftSingleItemViewModel> handlePayData(ArrayList<String> dataList) {
        String[] titleData = {I18nUtils.getString(R.string.shou_yin_ji_tang_shi), I18nUtils.getString(R.string.xiao_cheng_xu_tang_shi), I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), I18nUtils.getString(R.string.const_channel_ele_take_out), I18nUtils.getString(R.string.const_channel_mt_take_out)};
        ArrayList<ShiftSingleItemViewModel> singleItemViewModelArrayList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            //渠道列表
            ShiftSingleItemViewModel singleItemViewModel = new ShiftSingleItemViewModel(I18nUtils.getString(R.string.er_ji_biao_ti), 18f, Color.BLACK, TicketAlign.CENTER, true, false);
            ArrayList<ShiftSingleItemViewModel> contentModels = new ArrayList<>();
            contentModels.add(new ShiftSingleItemViewModel(titleData[i], 18f, Color.BLACK, TicketAlign.CENTER, false, false));
            contentModels.add(new ShiftSingleItemViewModel(dataList.get(i), 18f, Color.BLACK, TicketAlign.CENTER, false, false));
            singleItemViewModel.setChildList(contentModels);
            singleItemViewModelArrayList.add(singleItemViewModel);
        }
        return singleItemViewModelArrayList;
    }


    @Override
    public void printCurrentPage() {
        // Prints whatever the last handleTotalData produced. Calling it before any refresh would
        // print empty data with zero totals.
        PrintManager.getInstance().printOrderChannel(shiftData, titleOderCount, titleRealAmt, shiftStatisticsModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
