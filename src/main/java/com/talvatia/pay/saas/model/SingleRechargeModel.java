/*
 * Holds one single recharge order in public fields and derives display and decision flags from its
 * status codes. Payment success, scan direction and invoice completion each compare one field with
 * a fixed code, while labels come from I18nUtils and DBConstHelps. The invoice button check also
 * reads the logged-in user through LoginCtrl.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.translate.I18nUtils;

public class SingleRechargeModel extends BaseModel {
    public String mchntOrderNo;//订单号
    public String payName;//支付成功返回的用户名称
    public String payType;//单笔充值的支付方式
    public String dealType;//交易类型 00-正扫，02-反扫
    public String payState;//支付状态 00：成功 01：失败 02:待支付 05：已冲正 06：已撤销 07：已退款
    public long balance;//充值卡的当前余额
    public long orderAmt;//订单金额
    public long refundFreeAmt;//充值卡的免费金额退款额度
    public long canRefundTrAmt;//充值卡的实充金额退款额度
    public String refundPayType;//退款的支付方式
    public String payTime;//支付交易时间
    public String createTime;//下单时间
    public long refundAmt;//单笔充值的总退款额
    public String preCardNo;//充值卡卡号
    public String openId;//openId
    public String rechargeMchntOrderNo;//充值单号

    //开票状态 00-未开票 1-已开票
    public String invoiceState = "00";
    //是否开票标记位，服务端返回
    public boolean isInvoiceFlag;

    public boolean isMakeInvoiceComplete() {
        // Only the exact string "1" counts as issued; the default "00", any other code and null
        // all count as not issued.
        return "1".equals(invoiceState);
    }

    //判断是否可以展示按钮
    public boolean isCanPrintInvoiceBarcode() {
        //未开票、开票标记为true且当前用户支持开票
        return !isMakeInvoiceComplete() && isInvoiceFlag && LoginCtrl.getInstance().getUserModel().isSupportInvoice();
    }

    public boolean isPaySuccess() {
        return "00".equals(payState);
    }

    //是否正扫
    public boolean isZhengPay(){
        return "00".equals(dealType);
    }

    public boolean isOriginRefund(){
        // Throws NullPointerException when payType is null; a null refundPayType just gives false.
        return payType.equals(refundPayType);
    }

    public String getPayStateTxt() {
        // Every state except "00", including the pending, reversed, cancelled and refunded codes,
        // gets the same error label.
        if(isPaySuccess()) {
            return I18nUtils.getString(R.string.zhi_fu_cheng_gong);
        }else{
            return I18nUtils.getString(R.string.history_order_status_error);
        }
    }

    public String getPayTypeTxt() {
        return DBConstHelps.getPayTypeStr(payType);
    }
}
