/*
 * Shows a member's times card together with the order lines it can pay for, lets the user set how
 * many uses to spend on each line, and hands the result back through the callback. initView finds
 * the card in the member's list by the id in data and builds a header: when isTimeGasCard holds it
 * shows a balance, otherwise a total count or a fixed string. It then pairs each goods relation in
 * data with an order line from AppCalcManager's order request, merging relations that share a
 * goods id into one OrderTimeCardModel row. onConfirm turns rows with a positive count into a
 * DisTimesCardInfo and, unless isCardMaxCount holds, rejects a total above the card's usable
 * times.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.TimeProductAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.OrderTimeCardModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderTimeCardDialog extends BaseDialogFragment implements View.OnClickListener {


    TextView levelNameTv, phoneTv, cardNameTv;
    GridView gridView;

    TimeProductAdapter timeProductAdapter;
    /**
     * memberInfoModel, data and callBack come only from the three-argument constructor; the
     * no-argument constructor leaves them null.
     */
    MemberInfoModel memberInfoModel;
    TimesCardDisDetailData data;
    TimesCardInfo timesCardInfo;
    Callback<DisTimesCardInfo> callBack;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public OrderTimeCardDialog() {
    }

    public OrderTimeCardDialog(MemberInfoModel memberInfoModel, TimesCardDisDetailData data, Callback<DisTimesCardInfo> callBack) {
        isCanKeyBoard = false;
        this.memberInfoModel = memberInfoModel;
        this.data = data;
        this.callBack = callBack;
    }

    @Override
    protected void initView() {
        levelNameTv = (TextView) findViewById(R.id.levelNameTv);
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        cardNameTv = (TextView) findViewById(R.id.cardNameTv);
        gridView = (GridView) findViewById(R.id.gridView);
        timeProductAdapter = new TimeProductAdapter(activity);
        gridView.setAdapter(timeProductAdapter);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        // Uses longValue() so the ids are compared by value and not by Long identity.
        for (TimesCardInfo item : memberInfoModel.getUserTimesCardList()) {
            if (item.getTimesCardId().longValue() == data.getTimesCardId()) {
                timesCardInfo = item;
                break;
            }
        }
        // If no card matches, the grid stays empty and the header is never filled, and onConfirm
        // shows the same toast again.
        if (timesCardInfo == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ci_ka_xin_xi_you_wu_dqing_zhong_shi_i));
            return;
        }
        boolean isGas = AppCalcUtils.isTimeGasCard(timesCardInfo.getCardType());
        // When isMax holds, relations with no usable times still match, the header shows a fixed
        // string in place of the count, and onConfirm skips the total check.
        boolean isMax = AppCalcUtils.isCardMaxCount(timesCardInfo);
        timeProductAdapter.setGasCard(isGas);
        SpannableStringBuilder cardNameText = new SpannableStringBuilder();
        cardNameText.append(timesCardInfo.getCardName());
        if (isGas) {
            cardNameText.append(I18nUtils.getString(R.string.yu_e_b_2));
            // For this card type the total usable times are shown as a money amount and
            // highlighted in red.
            StringHelp.hignStr(cardNameText, StringHelp.formatSymbolMoneyFen(timesCardInfo.getTotalUsableTimes()), Color.RED);
            cardNameText.append("）");
        } else {
            cardNameText.append(I18nUtils.getString(R.string.zong_ci_shu_b));
            if (isMax) {
                cardNameText.append(I18nUtils.getString(R.string.wu_xian_zhi_2));
            } else {
                cardNameText.append(timesCardInfo.getTotalUsableTimes() + I18nUtils.getString(R.string.ci_5));
            }
        }
        cardNameTv.setText(cardNameText);
        //匹配次卡关联的订单商品
        List<ItemDisDetailData> allDataList = AppCalcManager.getInstance().getOrderDisReqData().getDetailDataList();
        if (allDataList != null && data.getGoodsRelateList() != null && !data.getGoodsRelateList().isEmpty()) {
            // isDis is true when any relation already has uses spent. Only then are row counts
            // preset from those existing uses.
            boolean isDis = false;
            for (GoodsDisTimes goodsDisTimes : data.getGoodsRelateList()) {
                if (goodsDisTimes.getDisTimes() > 0) {
                    isDis = true;
                    break;
                }
            }
            // Keyed by goods id, with insertion order kept, so the grid lists goods in the order
            // they were first matched.
            Map<Long, OrderTimeCardModel> productMap = new LinkedHashMap<>();
            for (GoodsDisTimes goodsDisTimes : data.getGoodsRelateList()) {
                for (ItemDisDetailData detailData : allDataList) {
                    boolean isCanUse = isMax || goodsDisTimes.getCanUseTimes() > 0;
                    if (isCanUse && AppCalcUtils.isContains(detailData, goodsDisTimes)) {
                        OrderTimeCardModel orderTimeCardModel = productMap.get(detailData.getGoodsId());
                        if (orderTimeCardModel != null) {
                            // A second relation for the same goods adds its usable times to
                            // maxCount and to currentCount. With isDis set it adds its disTimes to
                            // currentCount instead, but only when they do not exceed the usable
                            // times; for example, relations with 2 and 3 usable times and no isDis
                            // add 3 to both counts.
                            orderTimeCardModel.maxCount += goodsDisTimes.getCanUseTimes();
                            long currentCount = goodsDisTimes.getCanUseTimes();
                            if (isDis && goodsDisTimes.getDisTimes() <= goodsDisTimes.getCanUseTimes()) {
                                currentCount = goodsDisTimes.getDisTimes();
                            }
                            orderTimeCardModel.currentCount += currentCount;
                        } else {
                            // The constructor receives the usable times. currentCount is
                            // overwritten with disTimes only when isDis holds and disTimes do not
                            // exceed them.
                            OrderTimeCardModel newOrderTimeCardModel = new OrderTimeCardModel(detailData, goodsDisTimes, goodsDisTimes.getCanUseTimes());
                            if (isDis && goodsDisTimes.getDisTimes() <= goodsDisTimes.getCanUseTimes()) {
                                newOrderTimeCardModel.currentCount = goodsDisTimes.getDisTimes();
                            }
                            productMap.put(newOrderTimeCardModel.detailData.getGoodsId(), newOrderTimeCardModel);
                        }
                        // The inner loop stops at the first matching order line, whether a new
                        // entry is created or the relation is merged.
                        break;
                    }
                }
            }
            timeProductAdapter.getDataList().addAll(productMap.values());
        }
        timeProductAdapter.setTimesCardInfo(timesCardInfo);
        timeProductAdapter.notifyDataSetChanged();
        phoneTv.setText(StringHelp.keepPhoneScreat(memberInfoModel.getPhone()));
        levelNameTv.setText(memberInfoModel.getLevelName());
    }

    @Override
    public void onClick(View v) {
        // Ignores a second tap in quick succession, so confirm cannot fire the callback twice.
        if (ClickUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                onConfirm();
                break;
        }
    }

    private void onConfirm() {
        if (timesCardInfo == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ci_ka_xin_xi_you_wu_dqing_zhong_shi_i));
            return;
        }
        long currentCount = 0;
        DisTimesCardInfo disTimesCardInfo = new DisTimesCardInfo();
        disTimesCardInfo.setTimesCardId(timesCardInfo.getTimesCardId());
        disTimesCardInfo.setRequireGoodsDisList(new ArrayList<GoodsDisTimes>(5));
        for (OrderTimeCardModel model : timeProductAdapter.getDataList()) {
            // Rows left at zero or below are left out of the request and out of the total.
            if (model.currentCount <= 0) {
                continue;
            }
            currentCount += model.currentCount;
            GoodsDisTimes goodsDisTimes = new GoodsDisTimes();
            goodsDisTimes.setDisTimes(model.currentCount);
            goodsDisTimes.setGoodsId(model.detailData.getGoodsId());
            goodsDisTimes.setRelateGoodsId(model.detailData.getRelateGoodsId());
            disTimesCardInfo.getRequireGoodsDisList().add(goodsDisTimes);
        }
        // The required times are the sum of the counts sent; for example, rows of 2 and 1 give 3.
        disTimesCardInfo.setRequireTimes(currentCount);
        if (!AppCalcUtils.isCardMaxCount(timesCardInfo)) {
            // For example, 6 requested uses against 5 usable times shows the toast and keeps the
            // dialog open.
            boolean isOk = currentCount <= timesCardInfo.getTotalUsableTimes().intValue();
            if (!isOk) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shi_yong_ci_shu_da_yu_ci_ka_zong_ci_shu_i));
                return;
            }
        }
        // The callback always reports success, and the dialog closes only after it returns.
        callBack.onCallback(true, BaseLanguage.success, disTimesCardInfo);
        dismiss();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_time_card;
    }
}
