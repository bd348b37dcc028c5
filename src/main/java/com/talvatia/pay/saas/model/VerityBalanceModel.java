/*
 * Holds a balance query result in fen, names the account that is deducted first, and lists the
 * payments the deduction may apply to. Lombok's @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import lombok.Data;

/**
 * 查询余额model
 */
@Data
public class VerityBalanceModel extends BaseModel {
    //可用余额（分）
    private long usableBalace;
    //优先抵扣账户 00：主账户;01：积分账户;
    private String payOverType;
    //优先抵扣账户余额（分）
    private long payOverAmt;
    //文字说明
    private String noticeMsg;
    //支持抵扣的支付id列表
    private List<OrderPayModel> orderPayList;

    /**
     * 是否使用总账户支付
     */
    public boolean isMainAccount() {
        return "00".equals(payOverType);
    }

    public String getAccountName() {
        // Any payOverType other than "00", null included, selects the second account label.
        return I18nUtils.getString(isMainAccount() ? R.string.zong_zhang_hu : R.string.zeng_song_zhang_hu);
    }

    public OrderPayModel getPayModel(String paySsn) {
        if (orderPayList == null || orderPayList.isEmpty()) {
            return null;
        }
        for (OrderPayModel orderPayModel : orderPayList) {
            // Linear search that returns the first entry whose paySsn matches, or null for a null
            // or empty list; paySsn itself must be non-null because equals is called on it.
            if (paySsn.equals(orderPayModel.getPaySsn())) {
                return orderPayModel;
            }
        }
        return null;
    }
}
