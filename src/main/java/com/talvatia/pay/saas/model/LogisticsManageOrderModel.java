/*
 * A stock order with its goods lines; type "02" marks a return and "03" a transfer. Its checks
 * decide which transfer review applies to the current store and whether any line's pending
 * confirmed count differs from its reference count. The transfer checks compare transShopId with
 * the app-wide LMAppConfig.shopId. isHasChangeCount walks detailList and chooses the count to
 * compare against from the scan mode, orderState and the logged-in user's role. getTotalAmtTxt
 * builds a label with the amount highlighted in red.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class LogisticsManageOrderModel {
    // 进货单号
    public long orderNo;
    // 操作人编号
    public String loginId;
    // 门店主键
    public long shopId;
    // 商户号
    public String mchntCd;
    // 单据类型 02 退货  03 调货
    public String orderType;
    //总金额
    public double orderAmt = 0;
    public double orderCount;
    //订单创建时间
    public String crtTm;
    //完成时间
    public String finshTm;
    public String finshDate;
    //订单状态
    public String orderState;
    //订单取消理由
    public String orderCancelReason;
    //订单目标地点
    public String orderAddr;
    //订单手机号
    public String orderPhone;
    //update_time
    public String updateTime;
    //是否手动确认
    public String isManualConfirm;
    //备注
    public String remarks;

    public String reserve1;
    //    门店名称
    public String shopName;
    //    预付款金额
    public long advancePayment;
    //    调货门店id
    public long transShopId;
    //    厂家id
    public long mftId;
    //    厂家名称
    public String mftName = "";

    public String reserve2;
    public String reserve3;
    //    调货门店名称
    public String transShopName;

    public String applyId;

    public String approveId;
    public List<LogistiscManageGoodsModel> detailList;
    //已确认数量
    public double cfmOrderCount;
    /**
     * partPurchase starts false and is not read or written by any method in this class.
     */
    public boolean partPurchase = false;

    public boolean isScanInStock = false;

    public void setScanInStock(boolean isScanInStock) {
        this.isScanInStock = isScanInStock;
    }

    /**
     * orderType must be non-null here, since equals is called on the field, unlike the
     * literal-first checks on orderState.
     */
    public boolean isShiftProductsBill() {
        return orderType.equals("03");

    }

    public boolean isReturnProduct() {
        return orderType.equals("02");

    }

    /**
     * Appends the zong_jia_b_4 label, then passes the formatted orderAmt to StringHelp.hignStr
     * with Color.RED. The builder is then copied into a SpannableString for the caller.
     */
    public SpannableString getTotalAmtTxt() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.zong_jia_b_4));
        StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(orderAmt), Color.RED);
        return new SpannableString(builder);
    }

    /**
     * True only for state "07" when the current store is the transfer store; isSelfShopCheckShift
     * covers state "11" for the other store.
     */
    public boolean isTransShopCheckShift() {
        //调出单审核
        return "07".equals(orderState) && isTransShopId();
    }

    public boolean isSelfShopCheckShift() {
        //调入单审核
        return "11".equals(orderState) && !isTransShopId();
    }

    /**
     * 当前门店是否为调货门店
     */
    public boolean isTransShopId() {
        // Compares as strings: a transShopId of 1024 becomes "1024" and matches only if
        // LMAppConfig.shopId is exactly that text, so leading zeros or spaces prevent a match.
        // LMAppConfig.shopId must be non-null.
        return LMAppConfig.shopId.equals(String.valueOf(transShopId));
    }

    /**
     * Uses the flag stored by setScanInStock; the overload lets a caller test the other mode
     * without changing that flag.
     */
    public boolean isHasChangeCount() {
        return isHasChangeCount(isScanInStock);
    }

    /**
     * Returns true at the first differing line and false when detailList is empty; detailList must
     * be non-null. In scan mode, any nonzero pending count is a change. Otherwise, state "15"
     * compares with issueGoodsCount for non-storehouse users only, and other states compare with
     * cfmOrderGoodsCount. Example: pending 5, confirmed 5, issued 3 in state "15" for a
     * non-storehouse user gives true, but in any other state that line gives false. All
     * comparisons are exact double equality.
     */
    public boolean isHasChangeCount(boolean isScanInStock) {
        for (LogistiscManageGoodsModel manageGoodsModel : detailList) {
            if (isScanInStock) {
                if (manageGoodsModel.tmpCfmOrderGoodsCount != 0) {
                    return true;
                }
            } else {
                if ("15".equals(orderState)) {
                    // The user role is looked up again for each line while in state "15", and a
                    // storehouse user never reports a change in that state.
                    boolean isStoreHouse = LoginCtrl.getInstance().getUserModel().isStoreHouse();
                    if (!isStoreHouse && manageGoodsModel.tmpCfmOrderGoodsCount != manageGoodsModel.issueGoodsCount) {
                        return true;
                    }
                } else {
                    if (manageGoodsModel.tmpCfmOrderGoodsCount != manageGoodsModel.cfmOrderGoodsCount) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Lists only some fields: shopName, the manufacturer name, remarks, the counts confirmed
        // so far and the flags are not included.
        return "LogisticsManageOrderModel{" +
                "orderNo=" + orderNo +
                ", loginId='" + loginId + '\'' +
                ", shopId=" + shopId +
                ", mchntCd='" + mchntCd + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderAmt=" + orderAmt +
                ", orderCount=" + orderCount +
                ", crtTm='" + crtTm + '\'' +
                ", finshTm='" + finshTm + '\'' +
                ", finshDate='" + finshDate + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderCancelReason='" + orderCancelReason + '\'' +
                ", orderAddr='" + orderAddr + '\'' +
                ", orderPhone='" + orderPhone + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", mftId=" + mftId +
                ", detailList=" + detailList +
                ", transShopId=" + transShopId +
                '}';
    }
}
