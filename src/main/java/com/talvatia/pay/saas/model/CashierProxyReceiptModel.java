/*
 * Represents one proxy receipt record and derives its display text and colour from the code
 * fields. The receipt type resolves through ProductConst before falling back to the stored name,
 * and status and record type, each compared with "1", decide the labels, the colour and whether
 * the record counts as cancelled.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.translate.I18nUtils;

import lombok.Data;

@Data
public class CashierProxyReceiptModel extends BaseModel {
    private long id;
    private String idempotentKey;
    private String recordType;
    private Long origId;
    private String mchntCd;
    private Long shopId;
    private String appSn;
    private String receiptType;
    private String receiptTypeName;
    private String artistId;
    private String courierName;
    private String trackingNo;
    private long amt;
    private String isCountCashDrawer;
    private String cashierId;
    private String status;
    private String remark;
    private String crtTime;

    /**
     * When fromId finds no type for the code, receiptTypeName is used, and "--" when that is null
     * too.
     */
    public String getReceiptTypeDesc() {
        ProductConst.ProxyReceiptType type = ProductConst.ProxyReceiptType.fromId(receiptType);
        if (type != null) {
            return type.getName();
        }
        return receiptTypeName == null ? "--" : receiptTypeName;
    }

    public String getRecordTypeDesc() {
        if ("1".equals(recordType)) {
            return I18nUtils.getString(R.string.che_xiao_ji_zhang);
        }
        return I18nUtils.getString(R.string.zheng_chang_ji_zhang);
    }

    public String getStatusDesc() {
        if ("1".equals(status)) {
            return I18nUtils.getString(R.string.yi_che_xiao);
        }
        return I18nUtils.getString(R.string.normal);
    }

    /**
     * Status wins over record type: status "1" gives gray even when recordType is also "1";
     * otherwise recordType "1" gives orange and everything else green.
     */
    public int getStatusColorRes() {
        if ("1".equals(status)) {
            return R.color.gray_60;
        }
        if ("1".equals(recordType)) {
            return R.color.orange;
        }
        return R.color.green;
    }

    public String getCountCashDrawerDesc() {
        if ("1".equals(isCountCashDrawer)) {
            return I18nUtils.getString(R.string.yes);
        }
        return I18nUtils.getString(R.string.no);
    }

    public boolean isCancelled() {
        return "1".equals(status) || "1".equals(recordType);
    }
}
