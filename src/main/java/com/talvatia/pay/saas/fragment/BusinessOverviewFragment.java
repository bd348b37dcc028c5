/*
 * Builds the business overview of a cashier shift from the inherited shiftStatisticsModel: a
 * horizontal row of summary cards at the top and a horizontal row of detail columns below.
 * setContentData is the single entry point for a rebuild. It is called from initView, from
 * onShiftStatisticsChanged, and when a SHIFT_BUSINESS_DATA_CHANGE message swaps in a new model.
 * Along the way goodsDisDetailData calls handleTitleData, so the summary cards are rebuilt as a
 * side effect of building the detail columns. Both adapters are replaced on each rebuild rather
 * than updated. Card clicks open an alert or a tax dialog, while checkbox and notice clicks in the
 * columns only post event-bus messages.
 */
package com.talvatia.pay.saas.fragment;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShiftCommonContentAdapter;
import com.talvatia.pay.saas.adapter.ShiftCommonTitleAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.TaxFeeListDialog;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.BusinessItemModel;
import com.talvatia.pay.saas.model.BusinessOverViewTitleModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.OrderExtraPayModel;
import com.talvatia.pay.saas.model.OtherPayModel;
import com.talvatia.pay.saas.model.RechargeStatisRspModel;
import com.talvatia.pay.saas.model.ShiftItemDataModel;
import com.talvatia.pay.saas.model.ShiftSingleItemViewModel;
import com.talvatia.pay.saas.model.ShiftTaxInfoModel;
import com.talvatia.pay.saas.model.TimeCardModel;
import com.talvatia.pay.saas.model.TimeCardPayModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ShiftSingleItemHelper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses shiftStatisticsModel, parentHeight, findViewById and getMainActivity without declaring
 * them, so they come from ShiftChangeBaseFragment.
 */
public class BusinessOverviewFragment extends ShiftChangeBaseFragment {
    private RecyclerView ryBusinessTitle;
    private RecyclerView ryBusinessContent;
    /**
     * Separator appended to every label. Being static final, it takes the value of
     * SettingConst.isChangeLanguage when the class is first initialised, so a later change of that
     * flag does not alter it.
     */
    private static final String POINT = SettingConst.isChangeLanguage ? ":" : ": ";
    /**
     * Decides whether the charge-off column is shown, and is also handed to the income helper.
     * setContentData sets it when an extra pay entry has pay type "account" or the model reports a
     * positive accountCount.
     */
    private boolean isShowOffPay = false;
    /**
     * Kept so the arrow click can scroll to the last column; setContentData replaces it on every
     * rebuild.
     */
    private ShiftCommonContentAdapter contentAdapter;
    /**
     * Arrow hinting that more columns lie to the right; its visibility is driven by the scroll
     * listener and the click handler below.
     */
    private ImageView shiftArrowRightIv;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_business_overview;
    }

    @Override
    protected void initView() {
        ryBusinessTitle = findViewById(R.id.ry_business_title);
        ryBusinessContent = findViewById(R.id.ry_business_content);
        shiftArrowRightIv = findViewById(R.id.shift_arrow_right_iv);
        // Runs before the listeners are attached, so contentAdapter is already set by the time the
        // arrow can first be clicked.
        setContentData();
        shiftArrowRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls to the last column of the current adapter and hides the arrow at once,
                // rather than waiting for the scroll to end.
                ryBusinessContent.smoothScrollToPosition(contentAdapter.getItemCount() - 1);
                shiftArrowRightIv.setVisibility(View.GONE);
            }
        });
        ryBusinessContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After each scroll state change the arrow is shown only while content remains to
                // the right; direction 1 means rightward for this horizontal list.
                if (recyclerView.canScrollHorizontally(1)) {
                    shiftArrowRightIv.setVisibility(View.VISIBLE);
                } else {
                    shiftArrowRightIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A leftward scroll (negative dx) means content now lies to the right again, so
                // the arrow is shown without waiting for the state change.
                if (dx < 0) {
                    shiftArrowRightIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        // SHIFT_BUSINESS_DATA_CHANGE carries a new statistics model; it replaces the current one
        // before the rebuild.
        if (baseMessage.what == MessageType.SHIFT_BUSINESS_DATA_CHANGE) {
            shiftStatisticsModel = (CashierShiftStatisticsModel) baseMessage.obj;
            setContentData();
        }
    }

    @Override
    protected void onShiftStatisticsChanged() {
        // A full rebuild of the columns also rebuilds the summary cards, through
        // goodsDisDetailData.
        setContentData();
    }

    /**
     * Builds five summary cards in a fixed order (profit, discount and tax, cash, charge-off and
     * refunds, order counts) and hands them to setTitleData. The two arguments come from
     * PrintUtils.getShiftDiscountAmt via goodsDisDetailData. It also writes
     * shiftStatisticsModel.totalFreeTaxAmount, which the rest of this method reads, so that field
     * only holds this sum after the method runs.
     */
    private void handleTitleData(double vipDiscountAmt, double otherDiscountAmt) {
        //订单优惠金额
        double totalOrderDisAmt = shiftStatisticsModel.totalOrderDisAmt;
        //营业总收入
        long totalAmt = shiftStatisticsModel.totalAmt;
        //总单数
        long totalCount = shiftStatisticsModel.totalCount;
        //菜品总金额
        long totalGoodsAmt = shiftStatisticsModel.shiftGoodsSpecData.totalBackBackGoodsPrice;
        //退款单数
        long refundCount = shiftStatisticsModel.refundCount;
        //券商家核销数量
        long chargeOffGoodsCount = shiftStatisticsModel.accountCount;
        //券商家核销金额
        long accountAmt = shiftStatisticsModel.accountAmt;

        ArrayList<BusinessOverViewTitleModel> titleModels = new ArrayList<>();
        String vipDiscountStr = StringHelp.formatSymbolMoneyFen(vipDiscountAmt);


        ArrayList<BusinessItemModel> profitItemModels = new ArrayList<>();
        // Average per order by long division, which truncates: a totalAmt of 1000 over 3 orders
        // gives 333. With no orders it shows a formatted zero instead of dividing by zero.
        String adGuestPrice = totalCount > 0 ? StringHelp.formatSymbolMoneyFen(totalAmt / totalCount) : StringHelp.formatSymbolMoneyFen(0);

        long voucherTaxFeeTotalAmt = 0, totalTaxFeeTotalAmt = 0;
        // Reset before summing, so repeated rebuilds on the same model do not add the reductions a
        // second time.
        shiftStatisticsModel.totalFreeTaxAmount = 0;
        if (shiftStatisticsModel.taxInfoList != null && !shiftStatisticsModel.taxInfoList.isEmpty()) {
            for (ShiftTaxInfoModel shiftTaxInfoModel : shiftStatisticsModel.taxInfoList) {
                Long totalTaxRefundAmt = shiftTaxInfoModel.getTotalTaxRefundAmt();
                // Entries of type "01" feed the voucher total and the reduction total; every other
                // type feeds the non-voucher total. Example: a "01" entry with tax 500, refund 100
                // and reduction 50 adds 400 to voucherTaxFeeTotalAmt and 50 to totalFreeTaxAmount.
                // Another entry with tax 300 and refund 0 adds 300 to totalTaxFeeTotalAmt.
                // Reductions of zero or less are not added.
                if ("01".equals(shiftTaxInfoModel.getTaxType())) {
                    shiftTaxInfoModel.getTaxCount();
                    //凭证类应收税费
                    voucherTaxFeeTotalAmt += shiftTaxInfoModel.getTotalTaxAmount();
                    //凭证类可减免
                    if (shiftTaxInfoModel.getFreeTaxAmount() > 0) {
                        shiftStatisticsModel.totalFreeTaxAmount += shiftTaxInfoModel.getFreeTaxAmount();
                    }
                    //凭证类退税金额
                    voucherTaxFeeTotalAmt -= totalTaxRefundAmt;
                } else {
                    shiftTaxInfoModel.getTaxCount();
                    //无凭证类应收税费
                    totalTaxFeeTotalAmt += shiftTaxInfoModel.getTotalTaxAmount();
                    //无凭证类退税金额
                    totalTaxFeeTotalAmt -= totalTaxRefundAmt;
                }
            }
        }


        // Only with isChangeLanguage is the order amount grossed up. Example: 10000 + goods 500 +
        // reduction 200 - other discount 300 gives 10400, and every later row built from
        // totalOrderDisAmt uses that value.
        if (SettingConst.isChangeLanguage) {
            totalOrderDisAmt = totalOrderDisAmt + totalGoodsAmt + shiftStatisticsModel.totalFreeTaxAmount - otherDiscountAmt;
        }

        String moneyStr = StringHelp.formatSymbolMoneyFen(totalOrderDisAmt);

        profitItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.yuan_dan_jin_e) + POINT, moneyStr));
        profitItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.vip_discont_amt) + POINT, vipDiscountStr));

        /**
         * 减免税额（B）：优惠
         */
        BusinessItemModel item3 = new BusinessItemModel(I18nUtils.getString(R.string.jian_mian_shui_e_b) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.totalFreeTaxAmount));
        // item3 is created in both modes but added only with isChangeLanguage. Its alert flag may
        // still be set below even when it is not in the list.
        if (SettingConst.isChangeLanguage) {
            profitItemModels.add(item3);
        }
        if (SettingConst.isChangeLanguage) {
            profitItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.history_order_refund_goods_amt_2) + POINT, StringHelp.formatSymbolMoneyFen(totalGoodsAmt)));
        }

        //实收金额=（订单总收费金额）-（退款的商品金额）-（退款时退券返还的现金优惠）-（退款时退会员储值返还的现金优惠）-（减免税额）
        double shouldReceivedMoney = totalOrderDisAmt - totalGoodsAmt - vipDiscountAmt - shiftStatisticsModel.totalFreeTaxAmount;

        // Continuing the example with isChangeLanguage: 10400 - 500 - vip 100 - 200 = 9600.
        // Without the flag, the computed value is dropped and totalAmt is shown as is.
        if (!SettingConst.isChangeLanguage) {
            shouldReceivedMoney = shiftStatisticsModel.totalAmt;
        }
        //实收金额=（订单总收费金额）-（退款的商品金额）-（退款时退券返还的现金优惠）-（退款时退会员储值返还的现金优惠）-（减免税额）
        profitItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.shi_shou_jin_e) + POINT, StringHelp.formatSymbolMoneyFen(shouldReceivedMoney)));


        BusinessOverViewTitleModel profitTitle = new BusinessOverViewTitleModel(profitItemModels);
        // When refunds exceed the refunded goods amount, the profit card is marked so that
        // clicking it shows the difference. The same difference is passed to setTitleData at the
        // end.
        if ((shiftStatisticsModel.refundAmt - totalGoodsAmt) > 0) {
            profitTitle.setShowAlert(true);
            item3.setShowAlert(true);
        }


        titleModels.add(profitTitle);

        ArrayList<BusinessItemModel> disCountItemModels = new ArrayList<>();
        // Goods discount row is totalOrderDisAmt minus the non-voucher tax total; in the example,
        // 10400 - 300 = 10100.
        disCountItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.goods_dis_amt) + POINT, StringHelp.formatSymbolMoneyFen((totalOrderDisAmt - totalTaxFeeTotalAmt))));
        if (SettingConst.isChangeLanguage) {
            // Tax row sums both tax totals net of refunds; in the example, 300 + 400 = 700.
            disCountItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.real_tax_fee_amt) + POINT, StringHelp.formatSymbolMoneyFen((totalTaxFeeTotalAmt + voucherTaxFeeTotalAmt)), true));
        }
        disCountItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.xiao_fei) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.totalServiceTipAmt)));
        disCountItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.fu_jia_fei_bu_ji_ru_2) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.totalExcludeSalesAmt)));
        // Net sales is the received amount minus both tax totals and the excluded surcharge; in
        // the example with no surcharge, 9600 - 400 - 300 - 0 = 8900.
        disCountItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.jing_xiao_shou_e_b) + POINT, StringHelp.formatSymbolMoneyFen((shouldReceivedMoney - voucherTaxFeeTotalAmt - totalTaxFeeTotalAmt - shiftStatisticsModel.totalExcludeSalesAmt))));

        BusinessOverViewTitleModel disCountTitle = new BusinessOverViewTitleModel(disCountItemModels);
        // Always marked, so clicking this card opens the tax list. It must stay second in
        // titleModels, because setTitleData picks the action by position and treats position 1 as
        // the tax card.
        disCountTitle.setShowAlert(true);
        titleModels.add(disCountTitle);

        ArrayList<BusinessItemModel> cashItemModels = new ArrayList<>();
        //应交现金（B）
        cashItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.ying_jiao_xian_jin_b) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.payCashAmt)));
        //现金收款（B）
        cashItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.xian_jin_shou_kuan_b) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.cashTotalAmt > 0 ? shiftStatisticsModel.cashTotalAmt : shiftStatisticsModel.cashAmt)));
        //代收记账（B）
        cashItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.dai_shou_ji_zhang) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.proxyReceiptAmt)));
        //备用金（B）
        cashItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.bei_yong_jin_b) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.imprestAmt)));
        //提现金额
        cashItemModels.add(new BusinessItemModel(I18nUtils.getString(R.string.ti_xian_jin_e) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.totalWithdrawAmt.longValue())));
        BusinessOverViewTitleModel cashTitle = new BusinessOverViewTitleModel(cashItemModels);
        titleModels.add(cashTitle);

        //券商家核销数量 券商家核销金额
        String accountAmtStr = StringHelp.formatSymbolMoneyFen(accountAmt);

        ArrayList<BusinessItemModel> accountModels = new ArrayList<>();
        // Counts are concatenated as plain numbers; only amounts go through the money formatter.
        accountModels.add(new BusinessItemModel(I18nUtils.getString(R.string.xiao_zhang_bi_shu_b) + POINT, "" + chargeOffGoodsCount));
        accountModels.add(new BusinessItemModel(I18nUtils.getString(R.string.xiao_zhang_jin_e_b) + POINT, "" + accountAmtStr));
        // Refund count and refund amount rows are shown only without isChangeLanguage.
        if (!SettingConst.isChangeLanguage) {
            accountModels.add(new BusinessItemModel(I18nUtils.getString(R.string.tui_kuan_bi_shu) + POINT, "" + shiftStatisticsModel.refundCount));
            accountModels.add(new BusinessItemModel(I18nUtils.getString(R.string.tui_kuan_jin_e) + POINT, StringHelp.formatSymbolMoneyFen(shiftStatisticsModel.refundAmt)));
        }
        titleModels.add(new BusinessOverViewTitleModel(accountModels));

        long avgGuestPrice = shiftStatisticsModel.avgGuestsAmt;

        ArrayList<BusinessItemModel> priceModels = new ArrayList<>();
        priceModels.add(new BusinessItemModel(I18nUtils.getString(R.string.ding_dan_shu) + POINT, "" + totalCount));
        // adGuestPrice is already formatted, so it is only concatenated here.
        priceModels.add(new BusinessItemModel(I18nUtils.getString(R.string.dan_jun_jia_b) + POINT, "" + adGuestPrice));
        priceModels.add(new BusinessItemModel(I18nUtils.getString(R.string.ren_jun_jia) + POINT, StringHelp.formatSymbolMoneyFen(avgGuestPrice)));

        // The row under R.string.fan_tai_lv carries the fixed text "100%" and is shown only
        // without isChangeLanguage.
        if (!SettingConst.isChangeLanguage) {
            //计算翻台率
            priceModels.add(new BusinessItemModel(I18nUtils.getString(R.string.fan_tai_lv) + POINT, "100%"));
        }

        titleModels.add(new BusinessOverViewTitleModel(priceModels));

        // Passes refunds minus refunded goods for the profit card's alert. It is passed even when
        // not positive, but only a marked card reacts to clicks.
        setTitleData(titleModels, shiftStatisticsModel.refundAmt - totalGoodsAmt);
    }

    /**
     * Creates a fresh title adapter on every call and binds it with a new horizontal layout
     * manager.
     */
    private void setTitleData(ArrayList<BusinessOverViewTitleModel> models, long refundTotalAmt) {
        ShiftCommonTitleAdapter titleAdapter = new ShiftCommonTitleAdapter(models, "01");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CustomApplicaiton.applicaiton, RecyclerView.HORIZONTAL, false);
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // Cards not marked for alert ignore clicks, and among marked cards only positions
                // 0 and 1 have an action.
                if (models.get(position).isShowAlert()) {
                    if (position == 0) {
                        //提示不包含全额退款的金额
                        String msg = I18nUtils.getString(R.string.bu_bao_han_quan_e_tui_jin_e_b) + StringHelp.formatSymbolMoneyFen(refundTotalAmt);
                        // The message is the fixed text followed by the formatted refund
                        // difference captured when this adapter was built.
                        DialogUtils.showAlert(getMainActivity(), msg, null);
                    } else if (position == 1) {
                        // Reads the tax list from the model at click time, not at build time, so
                        // it reflects a model swapped in later.
                        showTaxListDialog(shiftStatisticsModel.taxInfoList);

                    }
                }
            }
        });
        // The same RecyclerView is rebound on every rebuild, so the divider is added only once;
        // without this check each rebuild would stack another divider.
        if (ryBusinessTitle.getItemDecorationCount() == 0) {
            ryBusinessTitle.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.VERTICAL));
        }
        ryBusinessTitle.setLayoutManager(linearLayoutManager);
        ryBusinessTitle.setAdapter(titleAdapter);

    }

    private void setContentData() {

        List<OrderExtraPayModel> orderExtraPayModels = shiftStatisticsModel.orderExtraPayList;
        // Any extra pay entry of type "account", or a positive accountCount, turns on the
        // charge-off column.
        if (orderExtraPayModels != null && !orderExtraPayModels.isEmpty()) {
            for (OrderExtraPayModel orderExtraPayModel : orderExtraPayModels) {
                if (orderExtraPayModel.payType.equals("account")) {
                    isShowOffPay = true;
                }
            }
        }
        if (shiftStatisticsModel.accountCount > 0) {
            isShowOffPay = true;
        }

        // The saved credit choice from DataManager both hides the charge-off column and goes to
        // the income helper.
        boolean rspCreditFlag = DataManager.getInstance().isCreditChangePay();
        ArrayList<ArrayList<ShiftSingleItemViewModel>> itemModels = new ArrayList<>();
        ArrayList<ShiftSingleItemViewModel> shouldReceivedModels = handlePayData(rspCreditFlag);
        itemModels.add(shouldReceivedModels);

        // The charge-off column appears only when account pay exists and the credit choice is off.
        if (isShowOffPay && (!rspCreditFlag)) {
            itemModels.add(payOffDetailData(shiftStatisticsModel.chargeOffPayTypeList, shiftStatisticsModel.chargeOffBalDisAmt));
        }
        // goodsDisDetailData is the only caller of handleTitleData, so this line also rebuilds the
        // summary cards; removing it would leave them stale.
        itemModels.add(goodsDisDetailData());
        itemModels.add(memberRechargeDetailData());

        itemModels.add(memberPayDetailData());

        itemModels.add(otherDetailData());

        // Columns appear in the order added: income, optional charge-off, discount, recharge,
        // member card and other.
        contentAdapter = new ShiftCommonContentAdapter(itemModels, "01", parentHeight);
        contentAdapter.setShiftItemOnClickListener(new ShiftCommonContentAdapter.ItemChangeListener() {
            @Override
            public void onCheckBoxChange(boolean isChecked, int position) {
                // Saves the choice, then posts SHIFT_BUSINESS_TAKEOFF_CHANGE instead of rebuilding
                // here.
                DataManager.getInstance().setCreditChangePay(isChecked);
                EventBusHelp.post(new BaseMessage(MessageType.SHIFT_BUSINESS_TAKEOFF_CHANGE));
            }

            @Override
            public void onNoticeClick(int position, String message) {
                // Position and message are ignored; only SHIFT_REPEAT_PAY is posted.
                EventBusHelp.post(new BaseMessage(MessageType.SHIFT_REPEAT_PAY));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CustomApplicaiton.applicaiton, RecyclerView.HORIZONTAL, false);
        ryBusinessContent.setLayoutManager(linearLayoutManager);
        ryBusinessContent.setAdapter(contentAdapter);
    }

    /**
     * 收入统计
     */
    private ArrayList<ShiftSingleItemViewModel> handlePayData(boolean rspCreditFlag) {
        // Builds the income column from two groups, electronic pay and extra pay. Each group has a
        // formatted total and a list of rows whose amounts carry no currency symbol.
        long totalOrderTalvatiaPayAmt = shiftStatisticsModel.totalOrderTalvatiaPayAmt;
        String formatOrderTalvatiaPayAmt = StringHelp.formatSymbolMoneyFen(totalOrderTalvatiaPayAmt);
        ArrayList<ShiftItemDataModel> electronicItemList = new ArrayList<>();
        List<OrderExtraPayModel> orderTalvatiaPayList = shiftStatisticsModel.orderTalvatiaPayList;
        // Each electronic pay entry becomes one row of name, count and amount.
        if (orderTalvatiaPayList != null && orderTalvatiaPayList.size() > 0) {
            for (OrderExtraPayModel orderTalvatiaPayModel : orderTalvatiaPayList) {
                ShiftItemDataModel electionItem = new ShiftItemDataModel(orderTalvatiaPayModel.payName, "" + orderTalvatiaPayModel.totalCount, StringHelp.formatMoneyFen(orderTalvatiaPayModel.totalAmt));
                electronicItemList.add(electionItem);
            }
        }
        long totalOrderExtraPayAmt = shiftStatisticsModel.totalOrderExtraPayAmt;
        List<OrderExtraPayModel> orderExtraPayModels = shiftStatisticsModel.orderExtraPayList;
        ArrayList<ShiftItemDataModel> extraPayItemList = new ArrayList<>();
        if (orderExtraPayModels != null && !orderExtraPayModels.isEmpty()) {
            for (OrderExtraPayModel orderExtraPayModel : orderExtraPayModels) {
                ShiftItemDataModel extraPayItem = new ShiftItemDataModel(orderExtraPayModel.payName, "" + orderExtraPayModel.totalCount, StringHelp.formatMoneyFen(orderExtraPayModel.totalAmt));
                // A parent row gets an arrow only when it has sub entries. Its sub rows then
                // follow it directly, flagged isSubItem, and subCount says how many there are.
                // Example: entry A with two sub entries yields A (arrow, subCount 2), sub 1, sub
                // 2.
                if (null != (orderExtraPayModel.otherPaySubRspDataList)
                        && !(orderExtraPayModel.otherPaySubRspDataList).isEmpty()) {
                    extraPayItem.isShowArrow = true;
                }
                extraPayItemList.add(extraPayItem);
                if (extraPayItem.isShowArrow) {
                    extraPayItem.subCount = orderExtraPayModel.otherPaySubRspDataList.size();
                    extraPayItem.payType = orderExtraPayModel.payType;
                    for (OrderExtraPayModel subPayModel : orderExtraPayModel.otherPaySubRspDataList) {
                        ShiftItemDataModel subPayItem = new ShiftItemDataModel(subPayModel.payName, "" + subPayModel.totalCount, StringHelp.formatMoneyFen(subPayModel.totalAmt));
                        subPayItem.isSubItem = true;
                        extraPayItemList.add(subPayItem);
                    }
                }
                //统计储值支付的回款，赠款
                if ("YFK".equals(orderExtraPayModel.payType)) {
                    if (orderExtraPayModel.totalYfkAmt > 0) {
                        ShiftItemDataModel item = new ShiftItemDataModel(I18nUtils.getString(R.string.hui_yuan_ka_zhu_zhang_hu), "YFK", StringHelp.formatMoneyFen(orderExtraPayModel.totalYfkAmt));
                        extraPayItemList.add(item);
                    }
                    if (orderExtraPayModel.totalGiftAmt > 0) {
                        ShiftItemDataModel item2 = new ShiftItemDataModel(I18nUtils.getString(R.string.hui_yuan_ka_zeng_song_zhang_hu), "YFK", StringHelp.formatMoneyFen(orderExtraPayModel.totalGiftAmt));
                        extraPayItemList.add(item2);
                    }
                }
            }
        }
        String formatOrderExtraPayAmt = StringHelp.formatSymbolMoneyFen(totalOrderExtraPayAmt);
        // With no electronic or extra pay at all, the credit flag is cleared for this column only:
        // the local parameter changes, not the saved choice.
        if ((totalOrderTalvatiaPayAmt + totalOrderExtraPayAmt) == 0) {
            rspCreditFlag = false;
        }
        // Cash pledge and repeat-pay totals go to the helper unformatted.
        long rspCashPledgeAmt = shiftStatisticsModel.totalCashPledgeAmt;
        long totalOrderRepeatAmt = shiftStatisticsModel.totalRepeatAmt;
        return ShiftSingleItemHelper.getInstance().createIncomeDetailItem(formatOrderTalvatiaPayAmt, electronicItemList,
                formatOrderExtraPayAmt, extraPayItemList, isShowOffPay, rspCreditFlag, rspCashPledgeAmt, totalOrderRepeatAmt);
    }

    /**
     * 核销券
     */
    private ArrayList<ShiftSingleItemViewModel> payOffDetailData(List<OtherPayModel> orderExtraPayModel, long rspBalDisAmt) {

        ArrayList<ShiftItemDataModel> itemList = new ArrayList<>();
        // Iterates the list directly, so it needs a non-null list. setContentData calls this only
        // when isShowOffPay holds and the credit choice is off.
        for (OtherPayModel otherPayModel : orderExtraPayModel) {
            ShiftItemDataModel orderDataItem = new ShiftItemDataModel(otherPayModel.payName, "" + otherPayModel.totalCount, StringHelp.formatMoneyFen(otherPayModel.totalAmt));
            itemList.add(orderDataItem);
        }
        // The balance discount amount is passed alongside the rows.
        return ShiftSingleItemHelper.getInstance().createChargeOffPayItem(itemList, rspBalDisAmt);
    }

    /**
     * 菜品优惠
     */
    private ArrayList<ShiftSingleItemViewModel> goodsDisDetailData() {
        // first and second become handleTitleData's vipDiscountAmt and otherDiscountAmt, in that
        // order.
        Pair<Double, Double> shiftDisData = PrintUtils.getShiftDiscountAmt(shiftStatisticsModel);
        handleTitleData(shiftDisData.first, shiftDisData.second);

        // Discount rows are passed straight from the model without conversion.
        List<ShiftItemDataModel> itemList = shiftStatisticsModel.shiftItemDataList;

        return ShiftSingleItemHelper.getInstance().createDiscountItem(itemList);
    }

    /**
     * 会员充值
     */
    private ArrayList<ShiftSingleItemViewModel> memberRechargeDetailData() {
        long totalRechargeAmt = shiftStatisticsModel.rechargeTotalAmt;
        long rechargeTotalCount = shiftStatisticsModel.rechargeTotalCount;
        long giftTotalAmt = shiftStatisticsModel.giftTotalAmt;

        // Summary row: formatted recharge total in the first slot, count in the second, formatted
        // gift total in the third.
        ShiftItemDataModel rechargeItem = new ShiftItemDataModel(StringHelp.formatMoneyFen(totalRechargeAmt), "" + rechargeTotalCount,
                StringHelp.formatMoneyFen(giftTotalAmt));

        ArrayList<ShiftItemDataModel> rechargeItemList = new ArrayList<>();
        List<RechargeStatisRspModel> rspStatisTypeList = shiftStatisticsModel.rechargeStatisList;
        if (rspStatisTypeList != null && !rspStatisTypeList.isEmpty()) {
            for (RechargeStatisRspModel rechargeStatisRspModel : rspStatisTypeList) {
                // Per-type rows are formatted with the currency symbol, unlike the summary row and
                // the other columns.
                String money = StringHelp.formatSymbolMoneyFen(rechargeStatisRspModel.getTotalAmt());
                ShiftItemDataModel item = new ShiftItemDataModel(rechargeStatisRspModel.getPayName(), "" + rechargeStatisRspModel.getTotalCount(), money);
                rechargeItemList.add(item);
            }
        }

        // The recharge cash pledge total is passed alongside the summary and per-type rows.
        return ShiftSingleItemHelper.getInstance().createMemberRechargeItem(rechargeItem,
                rechargeItemList, shiftStatisticsModel.rechargeTotalCashPledge);
    }

    /**
     * Builds the member card column from three lists: consumption per card, purchases per card,
     * and purchase payments per pay method. A null or empty source list yields an empty list, not
     * an error.
     */
    private ArrayList<ShiftSingleItemViewModel> memberPayDetailData() {
        ArrayList<ShiftItemDataModel> consumerItemList = new ArrayList<>();
        List<TimeCardModel> timesCardData = shiftStatisticsModel.timesCardConsumeList;
        if (timesCardData != null && !timesCardData.isEmpty()) {
            for (TimeCardModel timeCardModel : timesCardData) {
                ShiftItemDataModel consumerDataItem = new ShiftItemDataModel(timeCardModel.cardName, "" + timeCardModel.tradeCount, StringHelp.formatMoneyFen(timeCardModel.tradeAmt));
                consumerItemList.add(consumerDataItem);
            }
        }

        ArrayList<ShiftItemDataModel> payItemList = new ArrayList<>();
        List<TimeCardModel> timesCardBuyData = shiftStatisticsModel.timesCardBuyList;
        if (null != timesCardBuyData && !timesCardBuyData.isEmpty()) {
            for (TimeCardModel timeCardModel : timesCardBuyData) {
                ShiftItemDataModel payDataItem = new ShiftItemDataModel(timeCardModel.cardName, "" + timeCardModel.tradeCount, StringHelp.formatMoneyFen(timeCardModel.tradeAmt));
                payItemList.add(payDataItem);
            }
        }

        ArrayList<ShiftItemDataModel> chargeItemList = new ArrayList<>();
        List<TimeCardPayModel> timesCardPayTypeData = shiftStatisticsModel.buyTimesCardPayList;
        if (timesCardPayTypeData != null && !timesCardPayTypeData.isEmpty()) {
            for (TimeCardPayModel timeCardPayModel : timesCardPayTypeData) {
                ShiftItemDataModel chargeItem = new ShiftItemDataModel(timeCardPayModel.payName, "" + timeCardPayModel.payCount, StringHelp.formatMoneyFen(timeCardPayModel.payAmt));
                chargeItemList.add(chargeItem);
            }
        }

        return ShiftSingleItemHelper.getInstance().createMemberPayItem(consumerItemList, payItemList, chargeItemList);
    }

    /**
     * 其他统计
     */
    private ArrayList<ShiftSingleItemViewModel> otherDetailData() {
        // Three fixed rows; the first has an empty count, the other two carry counts from the
        // model.
        ArrayList<ShiftItemDataModel> otherItems = new ArrayList<>();
        String subTitle3_1 = I18nUtils.getString(R.string.ci_ka_gou_mai_jin_e);
        String subTitle3_2 = I18nUtils.getString(R.string.deng_ji_gou_mai_jin_e);
        String subTitle3_3 = I18nUtils.getString(R.string.chong_zhi_mian_dan);
        ShiftItemDataModel item1 = new ShiftItemDataModel(subTitle3_1, "", StringHelp.formatMoneyFen(shiftStatisticsModel.timesCardTotalAmt));
        ShiftItemDataModel item2 = new ShiftItemDataModel(subTitle3_2, "" + shiftStatisticsModel.memberLevelTotalCount, StringHelp.formatMoneyFen(shiftStatisticsModel.memberLevelTotalAmt));
        ShiftItemDataModel item3 = new ShiftItemDataModel(subTitle3_3, "" + shiftStatisticsModel.freeRechargeTotalCount, StringHelp.formatMoneyFen(shiftStatisticsModel.freeRechargeTotalAmt));
        otherItems.add(item1);
        otherItems.add(item2);
        otherItems.add(item3);

        // Passes a title and three header strings, one for each field of a row.
        return ShiftSingleItemHelper.getInstance().createCommonItemWithTitle(I18nUtils.getString(R.string.other),
                new String[]{I18nUtils.getString(R.string.ming_cheng), I18nUtils.getString(R.string.bi_shu), I18nUtils.getString(R.string.amount)},
                otherItems);
    }


    /**
     * Opens the tax dialog only when there are entries; a null or empty list shows a toast
     * instead.
     */
    private void showTaxListDialog(List<ShiftTaxInfoModel> taxItemList) {
        if (taxItemList != null && !taxItemList.isEmpty()) {
            TaxFeeListDialog taxFeeListDialog = new TaxFeeListDialog(getMainActivity(), taxItemList);
            taxFeeListDialog.show();
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shui_fei_xin_xi));
        }

    }
}
