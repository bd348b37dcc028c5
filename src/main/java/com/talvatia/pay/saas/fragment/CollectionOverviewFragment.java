/*
 * Shows the cashier overview for the shift in shiftStatisticsModel as two horizontal lists: a
 * title row of headline figures and a content area of three columns. The columns are total
 * transaction, business income and recharge. handleTitleData runs from initView and again on every
 * shift-data change. It checks a permission for the pre-payment cell and builds the title cells,
 * then setTitleData installs them and calls setContentData. setContentData rebuilds the three
 * columns from the same shiftSaleResData on new adapters, so each refresh replaces both areas
 * completely. A PRINT_GL_LIST event on the bus prints the whole shift model.
 */
package com.talvatia.pay.saas.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShiftCommonContentAdapter;
import com.talvatia.pay.saas.adapter.ShiftCommonTitleAdapter;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.BusinessOverViewTitleModel;
import com.talvatia.pay.saas.model.ShiftItemDataModel;
import com.talvatia.pay.saas.model.ShiftSaleResDataModel;
import com.talvatia.pay.saas.model.ShiftSingleItemViewModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ShiftSingleItemHelper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收银概况
 */
public class CollectionOverviewFragment extends ShiftChangeBaseFragment {
    private RecyclerView ryCollectionTitle;//标题区域
    private RecyclerView ryCollectionContent;//内容区域

    //权限相关
    private boolean showPerAmt = true;//是否显示预打款

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after super.onViewCreated, which has already built both lists through
        // initView.
        EventBusHelp.register(this);
    }

    /**
     * 初始化布局控件
     */
    @Override
    protected void initView() {
        ryCollectionTitle = findViewById(R.id.ry_collection_title);
        ryCollectionContent = findViewById(R.id.ry_collection_content);
        handleTitleData();
    }

    @Override
    protected void onShiftStatisticsChanged() {
        // Rebuilds both areas from scratch with new adapters rather than updating the existing
        // ones.
        handleTitleData();
    }

    /**
     * 标题区域数据
     */
    private void handleTitleData() {

        // Checked on every rebuild, so a changed permission takes effect at the next shift-data
        // change.
        boolean permissionShowPerAmt = AppPermissionHelps.actionCheckPermission("50111901");
        this.showPerAmt = permissionShowPerAmt;
        // Needs shiftStatisticsModel and its shiftSaleResData to be set before initView and each
        // change callback; only the print handler checks for null.
        ShiftSaleResDataModel shiftSaleResData = shiftStatisticsModel.shiftSaleResData;
        //总交易金额
        long realAmt = shiftSaleResData.getRealAmt();
        //收款单数（退款单数）
        long totalPayCount = shiftSaleResData.getTotalPayCount();
        long totalRefundCount = shiftSaleResData.getTotalRefundCount();
        //结算金额
        long settleAmt = shiftSaleResData.getSettleAmt();
        // 预打款金额
        long prePayAmt = shiftSaleResData.getPrePayAmt();

        ArrayList<BusinessOverViewTitleModel> businessOverViewTitleModels = new ArrayList<>();
        //总交易金额
        String realAmtStr = StringHelp.formatSymbolMoneyFen(realAmt);
        businessOverViewTitleModels.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.zong_jiao_yi_jin_e), realAmtStr));
        //收款单数（退款单数）
        businessOverViewTitleModels.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.shou_kuan_dan_shu_tui_kuan_dan_shu), totalPayCount + "（" + totalRefundCount + I18nUtils.getString(R.string.bi)));
        //结算金额
        String format = StringHelp.formatSymbolMoneyFen((double) settleAmt);
        businessOverViewTitleModels.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.jie_suan_jin_e), "" + format));
        // The title row has three cells, or four with the pre-payment permission.
        if (showPerAmt) {
            //预打款金额
            String s = StringHelp.formatSymbolMoneyFen((double) prePayAmt);
            businessOverViewTitleModels.add(new BusinessOverViewTitleModel(I18nUtils.getString(R.string.yu_da_kuan_jin_e), s));
        }
        setTitleData(businessOverViewTitleModels);
    }


    private void setTitleData(ArrayList<BusinessOverViewTitleModel> businessOverViewTitleModels) {
        ShiftCommonTitleAdapter shiftCommonTitleAdapter = new ShiftCommonTitleAdapter(businessOverViewTitleModels, "02");
        // A new layout manager is needed each time, because one manager cannot be attached to two
        // RecyclerViews or reused after setLayoutManager replaces it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomApplicaiton.applicaiton, RecyclerView.HORIZONTAL, false);
        // setTitleData runs on every refresh, so without this check each refresh would add one
        // more divider.
        if (ryCollectionTitle.getItemDecorationCount() == 0) {
            ryCollectionTitle.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        }
        ryCollectionTitle.setLayoutManager(layoutManager);
        ryCollectionTitle.setAdapter(shiftCommonTitleAdapter);
        // Chaining the content here keeps the title row and the columns built from the same data.
        setContentData();
    }


    private void setContentData() {
        // Columns are added as total transaction, business income, recharge; the adapter receives
        // them in that order.
        ArrayList<ArrayList<ShiftSingleItemViewModel>> listArrayList = new ArrayList<>();
        //总交易金额
        ArrayList<ShiftSingleItemViewModel> totalRealAmtItemDatas = totalAmtData();
        listArrayList.add(totalRealAmtItemDatas);
        //营业收入
        ArrayList<ShiftSingleItemViewModel> businessIncomeDatas = businessDetailData();
        listArrayList.add(businessIncomeDatas);
        //充值数据
        ArrayList<ShiftSingleItemViewModel> chargeIncomeDatas = chargeDetailData();
        listArrayList.add(chargeIncomeDatas);
        // parentHeight is inherited from ShiftChangeBaseFragment and is passed with the same "02"
        // argument as the title adapter.
        ShiftCommonContentAdapter shiftCommonContentAdapter = new ShiftCommonContentAdapter(listArrayList, "02", parentHeight);
        shiftCommonContentAdapter.setShiftItemOnClickListener(new ShiftCommonContentAdapter.ItemChangeListener() {
            @Override
            public void onNoticeClick(int nestedIndex, String text) {
                // Every notice click posts SHIFT_NEXT_DAY_REFUND_DATA, whatever the index or text.
                EventBusHelp.post(new BaseMessage(MessageType.SHIFT_NEXT_DAY_REFUND_DATA));
            }

            @Override
            public void onCheckBoxChange(boolean isChecked, int index) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomApplicaiton.applicaiton, RecyclerView.HORIZONTAL, false);
        ryCollectionContent.setLayoutManager(layoutManager);
        ryCollectionContent.setAdapter(shiftCommonContentAdapter);

    }


    /**
     * 总交易金额
     */
    private ArrayList<ShiftSingleItemViewModel> totalAmtData() {

        ShiftSaleResDataModel shiftSaleResData = shiftStatisticsModel.shiftSaleResData;
        //总交易金额
        String totalAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getRealAmt());
        //历史退款金额
        String refundMoney = shiftSaleResData.getTotalHistoryRefundAmt() > 0 ? StringHelp.formatSymbolMoneyFen(shiftSaleResData.getTotalHistoryRefundAmt()) : "";
        //不计会员总交易金额
        long totalAmtWithoutMember = shiftSaleResData.getRealAmtWithoutMember();

        //结算金额
        String settleAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getSettleAmt());
        List<ShiftSaleResDataModel.SfPayTypeRespData> settleDetail = shiftSaleResData.getSettleDetail();
        ArrayList<ShiftItemDataModel> settleDetails = new ArrayList<>();
        // A null or empty detail list yields an empty list, never null, for the helper.
        if (settleDetail != null && !settleDetail.isEmpty()) {
            for (ShiftSaleResDataModel.SfPayTypeRespData d : settleDetail) {
                String payName = d.getPayName();
                // Settled rows use formatSymbolMoneyFen, while the pending rows below and the
                // detail rows in the other columns use formatMoneyFen.
                String orderAmt = StringHelp.formatSymbolMoneyFen(d.getOrderAmt());
                ShiftItemDataModel shiftItemDataModel = new ShiftItemDataModel(payName, orderAmt);
                settleDetails.add(shiftItemDataModel);
            }
        }

        //待结算金额
        String notSettleAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getNotSettleAmt());
        List<ShiftSaleResDataModel.SfPayTypeRespData> notSettleDetail = shiftSaleResData.getNotSettleDetail();
        ArrayList<ShiftItemDataModel> notSettleDetails = new ArrayList<>();
        if (notSettleDetail != null && !notSettleDetail.isEmpty()) {
            for (ShiftSaleResDataModel.SfPayTypeRespData d : notSettleDetail) {
                String payName = d.getPayName();
                String orderAmt = StringHelp.formatMoneyFen(d.getOrderAmt());
                ShiftItemDataModel shiftItemDataModel = new ShiftItemDataModel(payName, orderAmt);
                notSettleDetails.add(shiftItemDataModel);
            }
        }
        // The helper takes these values by position, so the argument order must match its
        // parameter list.
        return ShiftSingleItemHelper.getInstance().createTotalRealAmtItem(totalAmt, totalAmtWithoutMember, refundMoney, settleAmt, settleDetails, notSettleAmt, notSettleDetails);
    }


    /**
     * 营业收入
     */
    private ArrayList<ShiftSingleItemViewModel> businessDetailData() {
        ShiftSaleResDataModel shiftSaleResData = shiftStatisticsModel.shiftSaleResData;
        //营业收入金额
        String totalAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getOrderIncomeAmt());
        //历史退款金额
        String refundMoney = shiftSaleResData.getHistoryRefundOrderAmt() > 0 ? StringHelp.formatSymbolMoneyFen(shiftSaleResData.getHistoryRefundOrderAmt()) : "";
        //不计储值营业收入
        String totalHistoryRefundAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getOrderIncomeAmtWithoutMember());
        //会员储值金额
        String memberIncomeAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getMemberIncomeAmt());

        List<ShiftSaleResDataModel.PayTypeRespData> orderIncomeDetail = shiftSaleResData.getOrderIncomeDetail();
        ArrayList<ShiftItemDataModel> orderIncome = new ArrayList<>();
        if (orderIncomeDetail != null && !orderIncomeDetail.isEmpty()) {
            for (ShiftSaleResDataModel.PayTypeRespData d : orderIncomeDetail) {
                String payName = d.getPayName();
                String orderAmt = StringHelp.formatMoneyFen(d.getOrderAmt());
                ShiftItemDataModel integralItemDataModel = new ShiftItemDataModel(payName, orderAmt);
                orderIncome.add(integralItemDataModel);
            }
        }

        // The write-off rows become the receivableAmount list, which is passed last.
        List<ShiftSaleResDataModel.SfPayTypeRespData> writeOffData = shiftSaleResData.getWriteOffData();
        ArrayList<ShiftItemDataModel> receivableAmount = new ArrayList<>();
        if (writeOffData != null && !writeOffData.isEmpty()) {
            for (ShiftSaleResDataModel.SfPayTypeRespData d : writeOffData) {
                String payName = d.getPayName();
                String orderAmt = StringHelp.formatMoneyFen(d.getOrderAmt());
                ShiftItemDataModel integralItemDataModel = new ShiftItemDataModel(payName, orderAmt);
                receivableAmount.add(integralItemDataModel);
            }
        }
        return ShiftSingleItemHelper.getInstance().createBusinessIncomeItem(totalAmt, refundMoney, totalHistoryRefundAmt, memberIncomeAmt, orderIncome, receivableAmount);
    }

    /**
     * 充值数据
     */
    private ArrayList<ShiftSingleItemViewModel> chargeDetailData() {
        ShiftSaleResDataModel shiftSaleResData = shiftStatisticsModel.shiftSaleResData;
        //充值收入金额
        String rechargeMoney = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getChargeIncomeAmt());
        //充值备注
        String memberLevel = shiftSaleResData.getChargeRemark();
        //充值收入金额
        String ChargeIncomeAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getChargeIncomeAmt());
        //会员储值收入
        String memberChargeIncomeAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getMemberChargeIncomeAmt());
        //赠送金额
        String chargeGivenAmt = StringHelp.formatSymbolMoneyFen(shiftSaleResData.getChargeGivenAmt());

        List<ShiftSaleResDataModel.PayTypeRespData> chargeIncomeDetail = shiftSaleResData.getChargeIncomeDetail();
        ArrayList<ShiftItemDataModel> chargeIncome = new ArrayList<>();
        if (chargeIncomeDetail != null && !chargeIncomeDetail.isEmpty()) {
            for (ShiftSaleResDataModel.PayTypeRespData d : chargeIncomeDetail) {
                String payName = d.getPayName();
                String orderAmt = StringHelp.formatMoneyFen(d.getOrderAmt());
                ShiftItemDataModel integralItemDataModel = new ShiftItemDataModel(payName, orderAmt);
                chargeIncome.add(integralItemDataModel);
            }
        }
        return ShiftSingleItemHelper.getInstance().createChargeIncomeAmtItem(rechargeMoney, memberLevel, ChargeIncomeAmt, memberChargeIncomeAmt, chargeGivenAmt, chargeIncome);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // Only PRINT_GL_LIST is handled here; other message types pass through after the base
        // call.
        switch (message.what) {
            // 打印收银概况
            case MessageType.PRINT_GL_LIST:
                // PRINT_GL_LIST prints the overview. Without a shift model, only a no-data toast
                // is shown.
                if (shiftStatisticsModel != null) {
                    PrintManager.getInstance().printShouGl(getContext(), shiftStatisticsModel);
                }
                else {
                    toast(I18nUtils.getString(R.string.no_data));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so events stop when the fragment is
        // destroyed.
        EventBusHelp.unregister(this);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_collection_statistics;
    }
}
