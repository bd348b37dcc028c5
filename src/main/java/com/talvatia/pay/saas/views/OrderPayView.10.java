package com.talvatia.pay.saas.views;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderPayListAdapter;
import com.talvatia.pay.saas.adapter.PayGroupListAdapter;
import com.talvatia.pay.saas.adapter.TaxFeeAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.OrderBillListDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderBillManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.WxFacePayManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CurrencyModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.ExchangeRateConfig;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.order.GroupPayDisData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrderPayView extends BaseLayoutView implements View.OnClickListener {
    OrderDisCalcRspData orderDisCalcRspData;
    TitleValueView orderAmtTv, cashierDiscountTv,  befourPayAmtTv
            , memberDisAmtTv;
    TitleValueView orderDisAmtTv, tipPayAmtTv, taxInDisAmtTv;
    TitleValueView oldWeakDisAmtTv;
    TitleValueView payAmtTv;
    TextView zeroPointTv;
    TextView fixAmtTv;
    Button doneOrderBtn;
    Button payBtn;
    CheckBox payExtCb;
    int textColor;

    OrderPayListAdapter orderPayListAdapter;
    PayGroupListAdapter payGroupListAdapter;

    private TaxFeeAdapter taxFeeAdapter;
    TextView memberDisAmtInfoTv;
    DeskInfoModel deskInfoModel;
    MemberInfoModel memberInfoModel;
    Map<String, PayTypeModel> payTypeHashMap = new HashMap<>();
    long needPayAmt;
    OrderModel orderModel;
    private OrderBillListDialog billListDialog;
    private boolean hasScanPayType;
    String zeroQuickType;
    View currencyLayout;
    TextView currencyNameTv;
    TextView currencyValueTv;

    /**
     * Builds the member discount text from member, coupon and times-card deductions. The total row
     * shows their sum.
     */
    private void updateMemberDisAmt() {
        OrderDisCalcRspData disCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (disCalcRspData == null) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Amounts are in fen. For example, a member discount of 500 plus coupons of 300 gives 800;
        // a times-card deduction of 200 then raises it to 1000. The row shows the sign prefix and
        // the absolute value.
        long discountAmt = disCalcRspData.getMemberDisData().getMemberDisAmt() + disCalcRspData.getCouponDisData().getCouponTotalDisAmt();
        /*
        次卡抵扣
         */
        if (disCalcRspData.getTimesCardDisData() != null && disCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0) {
            long timesCardDisAmt = disCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt();
            if (ssb.length() > 0) {
                ssb.append("\n");
            }
            ssb.append(I18nUtils.getString(R.string.ci_ka_di_kou) + StringHelp.formatSymbolMoneyFen(timesCardDisAmt));
            discountAmt += timesCardDisAmt;
        }
        if (disCalcRspData.getMemberDisData().getMemberDisAmt() > 0) {
            int disCount = disCalcRspData.getMemberDisData().getMemberDisType();
            //折扣
            ssb.append(ConstHelps.getMemberDiscountTypeStr(disCount) + "  ");

            StringHelp.hignStr(ssb, StringHelp.formatSymbolMoneyFen(disCalcRspData.getMemberDisData().getMemberDisAmt())
                    , textColor);
        }
        if (disCalcRspData.getCouponDisData().getCouponTotalDisAmt() > 0) {
            //券
            if (ssb.length() > 0) {
                ssb.append("\n");
            }
            ssb.append(AppCalcManager.getInstance().getSelectVaildCouponNames());
        }

        if (ssb.length() > 0) {
            memberDisAmtInfoTv.setText(ssb);
            memberDisAmtInfoTv.setVisibility(View.VISIBLE);
        } else {
            memberDisAmtInfoTv.setVisibility(View.GONE);
        }

        memberDisAmtTv.setValue(StringHelp.getDisAmtPre(discountAmt) + StringHelp.formatSymbolMoneyFen(Math.abs(discountAmt)));
    }


    /**
     * Redraws every amount row from the latest calculation. The pay list, submit button, cache and
     * posted event come last, so they see the final result.
     */
    private void updatePayAmtUI() {
        AppCalcManager calcManager = AppCalcManager.getInstance();
        updateTipChargeModeUI();
        orderDisCalcRspData = calcManager.getOrderDisCalcRspData();
        // With no calculation result, only the wipe-zero controls are refreshed.
        if (orderDisCalcRspData == null) {
            updateZeroQuickUI();
            return;
        }
        // Only while the bill list dialog is open and bill payments exist. If the wipe-zero amount
        // stored on the order differs from the one the cart calculation produced, the order is
        // calculated again and the fresh result replaces the old one.
        if (billListDialog != null && !OrderBillManager.getInstance().getBillPayMap().isEmpty()) {
            //购物车详单算出来的抹零是否与 分账单计算的抹零金额
            long zeroAmt = orderDisCalcRspData.getWipeZeroDisAmt();
            OrderBillManager.getInstance().updateOrderModel(this.orderModel, orderDisCalcRspData);
            if (orderModel.getBillWipeZeroAmt() != zeroAmt) {
                //不相等
                calcManager.orderCalc(orderModel);
                orderDisCalcRspData = calcManager.getOrderDisCalcRspData();
            }
        }
        // When a wipe-zero mode is set but the amount to pay has gone below zero, the mode is
        // cleared and the method returns early, so none of the amount rows below are drawn from
        // this negative result.
        if (!TextUtils.isEmpty(zeroQuickType) && orderDisCalcRspData.getShouldPayAmt() < 0) {
            //这时候抹零变负数了
            clearZeroQuickState();
            updateZeroType(false);
            refreshPayAmt();
            return;
        }

        // The touch announcement runs only outside desk business, and uses the cart uuid and the
        // amount to pay.
        if (LMAppConfig.isDeskBusi) {
            //如果是桌位则不播报
            WxFacePayManager.getInstance().stopAlipayTouchCustomer();
        } else {
            WxFacePayManager.getInstance().startAlipayTouchCustomer(getCartUuid(), orderDisCalcRspData.getOrderPayAmt());
        }

        orderAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getOrderTotalAmt()));
        // The right action appears only for an order that has an order number above zero.
        orderAmtTv.setRightActionVisibility(orderModel == null || orderModel.getOrderNo() <= 0 ? View.GONE : View.VISIBLE);
        cashierDiscountTv.setValue(StringHelp.formatPriceDiscount(orderDisCalcRspData.getWholeOrderDisData().getDiscount()));

        long disAmt = orderDisCalcRspData.getWholeOrderDisData().getWholeOrderDisAmt();
        orderDisAmtTv.setValue(StringHelp.getDisAmtPre(disAmt) + StringHelp.formatSymbolMoneyFen(Math.abs(disAmt)));
        needPayAmt = orderDisCalcRspData.getNeedPayAmt();
        befourPayAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getNeedPayAmt()));
        boolean canTip;
        TipConfigModel tipConfigModel = AppCalcManager.getInstance().getCurrentTipConfig();
        // Whether the tip row shows depends on the shop tip config. The left button also needs the
        // current config to be absent or to allow all pay types.
        if (AppCalcManager.getInstance().getShopTipConfigModel() != null) {
            canTip = true;
        } else {
            canTip = false;
        }
        setTipRowVisibility(canTip ? View.VISIBLE : View.GONE);

        if (canTip) {
            if ((tipConfigModel == null) || tipConfigModel.isAllPayTypeUsed()) {
                tipPayAmtTv.setLeftBtnVisibility(View.VISIBLE);
            } else {
                tipPayAmtTv.setLeftBtnVisibility(View.INVISIBLE);
            }
        } else {
            tipPayAmtTv.setLeftBtnVisibility(View.INVISIBLE);
        }

        tipPayAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getTipAmt()));
        payAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getShouldPayAmt()));

        long fixPriceAmt = orderDisCalcRspData.getFixedPriceTotalAmt();
        long notDisPriceAmt = orderDisCalcRspData.getNotDisPriceTotalAmt();
        if (fixPriceAmt > 0 || notDisPriceAmt > 0) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (fixPriceAmt > 0) {
                sb.append(I18nUtils.getString(R.string.gu_jia_jin_e_b));
                StringHelp.hignStr(sb, StringHelp.formatSymbolMoneyFen(fixPriceAmt), Color.RED);
            }
            // The not-discounted amount is shown only when it differs from the fixed-price amount,
            // so the same figure never appears twice. For example, fixed 1000 and not-discounted
            // 1000 shows only the fixed line.
            if (fixPriceAmt != notDisPriceAmt && notDisPriceAmt > 0) {
                sb.append("\t");
                sb.append(I18nUtils.getString(R.string.zhe_kou_bu_da_zhe_jin_e_b));
                StringHelp.hignStr(sb, StringHelp.formatSymbolMoneyFen(notDisPriceAmt), Color.RED);
            }
            fixAmtTv.setText(sb);
            fixAmtTv.setVisibility(View.VISIBLE);
        } else {
            fixAmtTv.setText("");
            fixAmtTv.setVisibility(View.GONE);
        }

        SpannableStringBuilder zeroSbuiler = new SpannableStringBuilder();

        long integralDisAmt = orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt();
        if (integralDisAmt > 0) {
            //整单积分抵扣
            zeroSbuiler.append(I18nUtils.getString(R.string.ji_fen_you_hui_1));
            // Points deduction is shown as a negative amount.
            StringHelp.hignStr(zeroSbuiler, StringHelp.formatSymbolMoneyFen(-integralDisAmt), textColor);
        }

        long zeroAmt = orderDisCalcRspData.getWipeZeroDisAmt();

        if (zeroAmt != 0) {
            if (zeroSbuiler.length() > 0) {
                zeroSbuiler.append("\n");
            }
            zeroSbuiler.append(I18nUtils.getString(R.string.mo_ling_jin_e_1));
            // A negative wipe-zero amount raises the total, so it is shown with "+". For example,
            // -20 fen is shown as "+" followed by 0.20, and 20 fen is shown as "-" followed by
            // 0.20.
            StringHelp.hignStr(zeroSbuiler, (zeroAmt < 0 ? "+" : "-") + StringHelp.formatSymbolMoneyFen(Math.abs(zeroAmt)), textColor);
        }

        // The same button undoes an applied wipe-zero amount, or offers wipe-zero when none is
        // applied.
        if (zeroAmt != 0) {
            String zr_str = I18nUtils.getString(R.string.che_xiao);
            payAmtTv.setRightActionText(zr_str);
        } else {
            String zr_str = I18nUtils.getString(R.string.mo_ling);
            payAmtTv.setRightActionText(zr_str);
        }

        if (zeroSbuiler.length() > 0) {
            zeroPointTv.setText(zeroSbuiler);
            zeroPointTv.setVisibility(View.VISIBLE);
        } else {
            zeroPointTv.setVisibility(View.GONE);
        }

        // For a heavy order on a desk, the desk state keeps the amount waiting to be paid and the
        // updated order.
        if (deskInfoModel != null) {
            if (isHeavyOrder()) {
                DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(deskInfoModel.getTermId());
                deskStateModel.waitPayAmt = orderDisCalcRspData.getOrderPayAmt();
                deskStateModel.updateOrderModel(this.orderModel);
            }
        }

        taxFeeAdapter.setDataList(orderDisCalcRspData.getTaxList());
        updateCurrencyInfo(orderDisCalcRspData.getOrderPayAmt());
        taxInDisAmtTv.setValue("-" + StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getTotalFreeIncTaxAmt()));
        // The tax-inclusive free amount is hidden when it is zero or less.
        taxInDisAmtTv.setVisibility(orderDisCalcRspData.getTotalFreeIncTaxAmt() <= 0 ? View.GONE : View.VISIBLE);

        if (orderDisCalcRspData.getSpecialWholeDisData() != null) {
            //老年抵扣
            oldWeakDisAmtTv.setValue("-" + StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getSpecialWholeDisData().getWholeOrderDisAmt()));
        } else {
            oldWeakDisAmtTv.setValue(StringHelp.formatSymbolMoneyFen(0L));
        }
        updateZeroQuickUI();
        updateGroupList(orderDisCalcRspData.getGroupPayDisData());
        /*
        刷新支付记录
         */
        updateOrderPayList();
        updateSubmitBtn();
        /**
         * 缓存数据
         */
        cacheData();
        debugOrderNo();
        EventBusHelp.post(new ModelMessage(13, deskInfoModel));
        PayQueryManager.showScanAmt(orderDisCalcRspData.getOrderPayAmt());
    }

    /**
     * Shows the order pay amount converted into each currency that has a pay type and a rate
     * config. The layout is hidden when there is nothing to show or the amount is zero.
     */
    private void updateCurrencyInfo(long orderPayAmt) {
        if (currencyLayout == null) {
            return;
        }
        HashMap<String, PayTypeModel> currencyPayTypeMap = DataManager.getInstance().getCurrencyPayTypeMap();
        HashMap<String, ExchangeRateConfig> currencyConfigMap = DataManager.getInstance().getCurrencyConfigMap();
        if (currencyPayTypeMap.isEmpty() || currencyConfigMap.isEmpty() || orderPayAmt == 0) {
            // Avoids setting GONE again when the layout is already hidden.
            if (currencyLayout.getVisibility() == View.GONE) {
                return;
            }
            currencyLayout.setVisibility(View.GONE);
            return;
        }
        HashMap<String, CurrencyModel> currencyMapMap = DataManager.getInstance().getCurrencyMapMap();
        StringBuilder sbName = new StringBuilder();
        StringBuilder sbValue = new StringBuilder();
        for (Map.Entry<String, PayTypeModel> entry : currencyPayTypeMap.entrySet()) {
            String currency = entry.getKey();
            PayTypeModel payTypeModel = entry.getValue();
            ExchangeRateConfig exchangeRateConfig = currencyConfigMap.get(currency);
            CurrencyModel currencyModel = currencyMapMap.get(currency);
            // Currencies without a rate config are skipped. Names and values are appended in step
            // so their lines line up.
            if (exchangeRateConfig == null) {
                continue;
            }
            if (sbName.length() > 0) {
                sbName.append("\n");
                sbValue.append("\n");
            }
            sbName.append(payTypeModel.getPayName()).append("(").append("1 ").append(exchangeRateConfig.getBaseCurrency()).append(" = ").append(exchangeRateConfig.getExchangeRate()).append(" ").append(exchangeRateConfig.getTargetCurrency()).append(")");
            long v = AmtHelps.currencyFormat(currency, orderPayAmt, exchangeRateConfig);
            // The minus sign goes before the currency sign, and the amount is formatted from its
            // absolute value. For example, v = -1250 gives "-", the sign, then 1250 formatted.
            if (v < 0) {
                sbValue.append("-");
            }
            if (currencyModel != null) {
                sbValue.append(currencyModel.currencySign);
            }
            sbValue.append(StringHelp.formatMoneyFen(Math.abs(v)));

        }
        // If every currency was skipped, the layout stays hidden.
        if (sbName.length() == 0) {
            currencyLayout.setVisibility(View.GONE);
        } else {
            currencyLayout.setVisibility(View.VISIBLE);
            currencyNameTv.setText(sbName.toString());
            currencyValueTv.setText(sbValue.toString());
        }
    }

    private void updateCouponListUI() {
        // With coupon merge on, pay types are not reloaded here.
        if (SSAppConfig.getShopConfig().isCouponMerge()) {
            return;
        }
        loadPayType(false);
        notifyPayListUI();
    }

    private void updateSubmitBtn() {
        String submitStr = I18nUtils.getString(R.string.wan_cheng_ding_dan);
        if (isHeavyOrder()) {
            if (!LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                //未开自动清台
                submitStr = I18nUtils.getString(R.string.li_ji_qing_tai);
            }
        }
        // With the extra option checked, a remaining amount above zero shows the pay button, which
        // is enabled only if a scan pay type exists. Zero or less shows the done button, and a
        // negative amount is shown as change to give back.
        if (payExtCb.isChecked()) {
            if (orderDisCalcRspData.getOrderPayAmt() > 0) {
                payBtn.setText(I18nUtils.getString(R.string.dai_zhi_fu_2) + StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getOrderPayAmt()));
                payBtn.setEnabled(hasScanPayType);
                payBtn.setVisibility(View.VISIBLE);
                doneOrderBtn.setVisibility(View.GONE);
            } else {
                payBtn.setVisibility(View.GONE);
                doneOrderBtn.setVisibility(View.VISIBLE);
                if (orderDisCalcRspData.getOrderPayAmt() < 0) {
                    String payAmtStr = StringHelp.formatSymbolMoneyFen(Math.abs(orderDisCalcRspData.getOrderPayAmt()));
                    doneOrderBtn.setText(I18nUtils.getString(R.string.zhao_ling) + payAmtStr + " ）" + submitStr);
                } else {
                    doneOrderBtn.setText(submitStr);
                }
                checkBtnEnable(doneOrderBtn);
            }
        } else {
            // Enabled first here, then checkBtnEnable sets the final state, so the order of these
            // calls matters.
            payBtn.setEnabled(true);
            payBtn.setText(I18nUtils.getString(R.string.jie_ttzhang));
            payBtn.setVisibility(View.VISIBLE);
            doneOrderBtn.setVisibility(View.GONE);
            checkBtnEnable(payBtn);
        }
        updateDonePrintTicket();
    }

    /**
     * For desk business the button needs an order. Otherwise it needs new products in the cart.
     */
    private void checkBtnEnable(Button btn) {
        if (LMAppConfig.isDeskBusi) {
            boolean visiable = orderModel == null;
            btn.setEnabled(!visiable);
        } else {
            boolean visiable = !ShopCartManager.getInstance().hasNewProduct();
            btn.setEnabled(!visiable);
        }

    }

    private void updateGroupList(GroupPayDisData groupPayDisData) {
        if (groupPayDisData == null) {
            // Null group data clears the list.
            payGroupListAdapter.setDataList(null, null);
        } else {
            payGroupListAdapter.setDataList(groupPayDisData.getGroupPayDisList(), orderModel);
        }
    }

    /**
     * Rebuilds the pay record list, with paid records first, and keeps the paid tip amount in step
     * with the order.
     */
    private void updatePayList(boolean isMustCalc, boolean isFromPay) {
        List<OrderPayModel> payModelList = new ArrayList<>();
        boolean isUpdateTips = false;
        if (orderModel != null && orderModel.getPayRecordList().size() > 0) {
            //存在已支付的订单支付记录
            ArrayList<OrderPayModel> payResultList = new ArrayList<>(orderModel.getPayRecordList());
            List<OrderPayModel> notPayList = new ArrayList<>();
            Iterator<OrderPayModel> it = payResultList.iterator();
            while (it.hasNext()) {
                OrderPayModel model = it.next();
                if (model.getRealPayAmt() > 0) {
                    // Inserting at index 0 reverses the order of records with a real paid amount.
                    // Records with nothing paid keep their order and are appended after them.
                    payModelList.add(0, model);
                } else {
                    notPayList.add(model);
                    // This removes only from the local copy made above; the order's own pay record
                    // list is left unchanged.
                    it.remove();
                }
            }
            payModelList.addAll(notPayList);
        }
        if (orderModel != null) {
            if (AppCalcManager.getInstance().getCurrentTipConfig() != null) {
                // Copies the tip already paid on the order into the current tip config. The change
                // flag is used only for the log line.
                long paidTipAmt = orderModel.getServiceTipPaidAmt(null);
                isUpdateTips = AppCalcManager.getInstance().getCurrentTipConfig().getPaidTipAmt() != paidTipAmt;
                AppCalcManager.getInstance().getCurrentTipConfig().setPaidTipAmt(paidTipAmt);
            }

        }
        // Recalculation happens only when pay records exist and the caller asks for it.
        if (!payModelList.isEmpty()) {
            if (isMustCalc || isFromPay) {
                calcOrderAmt();
            }
        }
        XLog.d("OrderPayView 更新支付记录=" + payModelList.size() + " isMustCalc=" + isMustCalc + " isFromPay=" + isFromPay + " isUpdateTips=" + isUpdateTips + " orderModel=" + this.orderModel);
        // Skips the adapter update only when there are no records and the adapter is already
        // empty.
        if (payModelList.size() == 0 && orderPayListAdapter.getItemCount() == payModelList.size()) {
            return;
        }
        orderPayListAdapter.setDataList(payModelList);
    }

    /**
     * 查询订单支付 撤销支付
     */
    private void queryOrderPayList(OrderPayModel orderPayModel) {
        if (orderModel == null) {
            return;
        }
        DataManager.getInstance().getOrderPayList(true, orderModel, null, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // The answer can arrive after the view is hidden, and is then dropped.
                if (getVisibility() != View.VISIBLE) {
                    return;
                }
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                } else {
                    if (orderPayModel != null) {
                        //撤销的
                        for (OrderPayModel model : orderModel.getPayRecordList()) {
                            // Marks only the first record with the same pay serial number as the
                            // revoked one.
                            if (orderPayModel.getPaySsn().equals(model.getPaySsn())) {
                                model.showList = true;
                                break;
                            }
                        }
                    }
                    updatePayList(false, false);
                }
            }
        });

    }

    private void refreshCustomerBalance() {
        if (memberInfoModel == null) {
            return;
        }
        DataManager.getInstance().queryCustomerBalance(false, memberInfoModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Refreshes the member rows after the balance query returns.
                if (status.success || getVisibility() == View.VISIBLE) {
                    refreshMemberUI();
                }
            }
        });
    }

    public void updateOderDis(TableCacheModel tableCacheModel) {
        if (tableCacheModel == null || orderModel == null) {
            return;
        }
        // Ignores cache data that belongs to another order.
        if (tableCacheModel.getOrderNo() != orderModel.getOrderNo()) {
            return;
        }
        if (orderModel.isHeavyOrder()) {
            // An empty openId means no member is attached. The member is exited on the server only
            // if one was set locally.
            if (TextUtils.isEmpty(tableCacheModel.getOpenId())) {
                if (memberInfoModel != null) {
                    DataManager.getInstance().customerExit(false, false, orderModel, memberInfoModel, null);
                }
                memberInfoModel = null;
            } else {
                memberInfoModel = SqliteProductManager.getInstance().findMemberInfo(tableCacheModel.getOpenId(), tableCacheModel.getOrderNo());
            }
            {
                // Reloads the order by its number. The current model is kept if nothing is found.
                OrderModel model = SqliteProductManager.getInstance().findOrder(orderModel.getOrderNo() + "");
                if (model != null) {
                    orderModel = model;
                }
            }
            // Member and discounts are refreshed before loadOrderInfo, so the calculation reads
            // the reloaded order and member.
            refreshMemberUI();
            AppCalcManager.getInstance().parseDiscount(tableCacheModel, false);
            AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap);
            refreshAllCalcAmt(true);
        }
    }
}
