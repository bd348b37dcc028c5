/*
 * Carries one member consumption record, with money held in fen as long values, and turns its
 * codes and amounts into display text. The getters return raw fields, except that blank shop and
 * group names become "--". The Txt methods pass summed fen amounts to StringHelp and map the
 * channel, adjustment and pay-state codes to localized strings through I18nUtils. No method
 * changes state, so every output depends only on the fields as they were filled.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 会员消费记录信息
 */
public class UserConsumeModel extends BaseModel {
    //订单号
    private String paySsn;
    //订单日期
    private String payTimeStr;
    //订单金额(单位:分)
    private long orderAmt = 0;
    //抵扣金额(单位:分)
    private long decutAmt = 0;
    //退款金额(单位:分)
    private long refundAmt = 0;
    //商户号
    private String merchantCode;
    //用户唯一标志
    private String openId;
    //终端号
    private String fyTermId;
    //调账标记
    private String isAdjOrder;
    //门店名称
    private String shopName;
    //支付渠道
    private String payChannel;
    //订单状态
    private String payState;
    //优惠方式 充值卡：01、积分：02、优惠券：03、会员价：04
    private String decutType;
    private String couponId;
    private String groupName;
    // 优惠方式金额（积分时是积分 充值卡时单位分）
    private long decutTypeExtraAmt = 0;
    // 优惠方式
    private String decutTypeExtra;
    //会员原价（单位:分）
    private long memberPricePoints = 0;


    public String getMerchantCode() {
        return merchantCode;
    }

    public String getOpenId() {
        return openId;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public long getDecutAmt() {
        return decutAmt;
    }

    public String getShopName() {
        // Null and empty both yield the "--" placeholder, so a view never shows a blank name.
        if (TextUtils.isEmpty(shopName)) {
            return "--";
        }
        return shopName;
    }

    public String getPayType() {
        return payChannel;
    }

    public String getPayState() {
        return payState;
    }

    public String getFyTermId() {
        return fyTermId;
    }

    public String getIsAdjOrder() {
        return isAdjOrder;
    }

    public String getDecutType() {
        return decutType;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getDecutTypeExtra() {
        return decutTypeExtra;
    }

    public long getDecutTypeExtraAmt() {
        return decutTypeExtraAmt;
    }

    public String getGroupName() {
        if (TextUtils.isEmpty(groupName)) {
            return "--";
        }
        return groupName;
    }

    public long getMemberPricePoints() {
        return memberPricePoints;
    }

    // 是否正常消费订单
    public boolean isNormalConsumeOrder() {
        // Only the exact string "0" counts as normal; null or any other flag value gives false.
        return "0".equals(isAdjOrder);
    }

    /**
     * 获取消费类型
     */
    public String getconsumTypeTxt() {
        // The channel check runs first, so a "01" channel reports account consumption whatever
        // isAdjOrder holds.
        if ("01".equals(payChannel)) {
            return I18nUtils.getString(R.string.zhang_hu_xiao_fei);

        } else if("0".equals(isAdjOrder)){
            return  I18nUtils.getString(R.string.xiao_fei_1);

        } else{
            return I18nUtils.getString(R.string.diao_zhang);
        }
    }

    public String getDecutAmtTxt() {
        // Sums both deduction parts before formatting, e.g. decutAmt 500 plus decutTypeExtraAmt
        // 300 gives 800 fen.
        return StringHelp.formatSymbolMoneyFen(decutAmt + decutTypeExtraAmt);
    }

    public String getOrderAmtTxt() {
        return StringHelp.formatSymbolMoneyFen(orderAmt);
    }

    public String getRefundAmt() {
        return StringHelp.formatSymbolMoneyFen(refundAmt);
    }


    public SpannableString getPayStateTxt() {
        SpannableString text;
        if ("01".equals(payState)) {
            // A "01" state builds the refund label, then the refund amount formatted without a
            // symbol, then a closing parenthesis; any other state, null included, takes the paid
            // label.
            text = new SpannableString(I18nUtils.getString(R.string.yi_tui_kuan_2) + StringHelp.formatMoneyFen(refundAmt) + ")");
            try {
                // Colors the whole text red from 0 to its length; if setSpan throws, the trace is
                // printed and the uncolored text is still returned.
                text.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            text = new SpannableString(I18nUtils.getString(R.string.yi_zhi_fu));
        }
        return text;
    }

    public String geOldBillAmtTxt() {
        // Rebuilds the pre-discount total by adding both deductions back onto the order amount,
        // e.g. 2000 + 500 + 300 = 2800 fen.
        return StringHelp.formatSymbolMoneyFen(orderAmt + decutAmt + decutTypeExtraAmt);
    }


    public String getPaySsn() {
        return paySsn;
    }
}
