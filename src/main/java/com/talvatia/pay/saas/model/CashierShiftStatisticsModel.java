package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A cashier's shift (or period) statistics as the shift screen, its tabs and the shift / X / Z
 * reading tickets show them. Amounts are in fen. queryType / timeQueryType record how the data was
 * queried (set by the screen); isSingleShiftData marks data of one shift only; cashInDrawerAmt is
 * the counted drawer cash the cashier entered. The *FreeTax* amounts are the Philippine VAT-exempt
 * sales of senior (old), PWD (weak) and solo-parent (sp) diners.
 */
public class CashierShiftStatisticsModel extends BaseModel {
    public String queryType;
    public String timeQueryType;
    public boolean isSingleShiftData;

    // 班次时间
    public String loginTimeStr;
    public String logoutTimeStr;
    public String curLoginTimeStr;

    // 现金
    public long cashAmt;
    public long cashTotalAmt;
    public long memberCashAmt;
    public long imprestAmt;
    public Long totalWithdrawAmt = 0L;
    public long cashInDrawerAmt;

    // 营业
    public long totalOrderDisAmt;
    public long refundAmt;
    public long totalRefundAmt;
    public long totalPreTaxAmt;
    public long totalFreeCalcTaxAmt;
    public long vatAmount;
    public long zeroRatedSales;
    public long oldWeakFreeTaxAmt;
    public long oldFreeTaxTotalAmt;
    public long weakFreeTaxTotalAmt;
    public long spFreeTaxTotalAmt;

    // 菲律宾累计销售与计数器
    public long previousAccumulatedSales;
    public long presentAccumulatedSales;
    public long resetCounterNo;
    public long zCounterNo;

    public OrderTicketInfoRsp orderTicketInfo;
    public ShiftSaleResDataModel shiftSaleResData;
    public SalesGoodsStatisModel shiftGoodsSpecData;
    public List<SalesGoodsSpacModel> specDataList = new ArrayList<>();
    public List<ShiftTaxInfoModel> taxInfoList = new ArrayList<>();
    public List<OrderExtraPayModel> orderExtraPayList = new ArrayList<>();
    public List<ShiftItemDataModel> shiftItemDataList = new ArrayList<>();
    public List<GoodsDisStatisModel> goodsDisStatisList = new ArrayList<>();
    public List<RechargeStatisRspModel> rechargeStatisList = new ArrayList<>();
    public List<TimeCardModel> timesCardConsumeList = new ArrayList<>();
    public List<TimeCardModel> timesCardBuyList = new ArrayList<>();
    public List<OrderChannelModel> orderChannelList = new ArrayList<>();
    public List<RepeatPayModel> repeatPayList = new ArrayList<>();

    // 订单、客流（营业概览）
    public long totalAmt;
    public long totalCount;
    public long refundCount;
    public long totalGuestsCount;
    public long avgGuestsAmt;
    public long totalServiceTipAmt;
    public long totalExcludeSalesAmt;
    /** The tax exempted, summed from taxInfoList by the business overview. */
    public long totalFreeTaxAmount;
    public List<TableModel> tableDataList = new ArrayList<>();

    // 应交现金、代收
    public long payCashAmt;
    public long proxyReceiptAmt;

    // 券商家核销 / 挂账核销
    public long accountCount;
    public long accountAmt;
    public long chargeOffBalDisAmt;
    public List<OtherPayModel> chargeOffPayTypeList = new ArrayList<>();

    // 其它收款、押金、重复支付
    public long totalOrderExtraPayAmt;
    public long totalOrderTalvatiaPayAmt;
    public List<OrderExtraPayModel> orderTalvatiaPayList = new ArrayList<>();
    public long totalCashPledgeAmt;
    public long totalRepeatAmt;

    // 会员充值、等级、次卡
    public long rechargeTotalAmt;
    public long rechargeTotalCount;
    public long giftTotalAmt;
    public long rechargeTotalCashPledge;
    public long memberLevelTotalAmt;
    public long memberLevelTotalCount;
    public long freeRechargeTotalAmt;
    public long freeRechargeTotalCount;
    public long timesCardTotalAmt;
    public List<TimeCardPayModel> buyTimesCardPayList = new ArrayList<>();
}
