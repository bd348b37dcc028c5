/*
 * Holds one cash withdrawal or reversal record and turns its string codes into localized labels
 * and a status color for display. The status getters and isCancelled share the same "2"/"3" split,
 * so a new status code must be handled in all three.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ShopCashRecordModel extends BaseModel {
    private long id; // 主键
    private long withdrawAmt;
    private String withdrawReason; // 提现原因 1采购支出 2营业额上交 3临时退款 4找零兑换 5其他
    private String withdrawTime;
    private String remark;
    private String cashierId;
    private String status; // 状态 (2已撤销, 3撤销成功, 其他为支出成功)
    private String type; // 2撤销, 其他为支出
    /**
     * Gson reads either the "serNo" or the "transNo" JSON key into this field, and writes it back
     * as "serNo".
     */
    @SerializedName(value = "serNo", alternate = "transNo")
    private String transNo; // 交易流水号

    /**
     * Null gives "--", codes "1" to "5" give localized reason names, and any other code, such as
     * "7", is returned unchanged.
     */
    public String getWithdrawReasonDesc() {
        if (withdrawReason == null) {
            return "--";
        } else {
            switch (withdrawReason) {
                case "1":
                    return I18nUtils.getString(R.string.cai_gou_zhi_chu);
                case "2":
                    return I18nUtils.getString(R.string.ying_ye_e_shang_jiao);
                case "3":
                    return I18nUtils.getString(R.string.lin_shi_tui_kuan);
                case "4":
                    return I18nUtils.getString(R.string.zhao_ling_dui_huan);
                case "5":
                    return I18nUtils.getString(R.string.other);
                default:
                    return withdrawReason;
            }
        }
    }

    /**
     * Only "2" counts as a reversal; null or any other value is labelled as an expense.
     */
    public String getTypeDesc() {
        return "2".equals(type) ?
                I18nUtils.getString(R.string.che_xiao) :
                I18nUtils.getString(R.string.zhi_chu);
    }

    public String getStatusDesc() {
        if ("2".equals(status)) {
            return I18nUtils.getString(R.string.yi_che_xiao);
        } else if ("3".equals(status)) {
            return I18nUtils.getString(R.string.che_xiao_cheng_gong);
        } else {
            return I18nUtils.getString(R.string.zhi_chu_cheng_gong);
        }
    }

    /**
     * Null or any unknown status falls to red, as in getStatusDesc.
     */
    public int getStatusColorRes() {
        if ("2".equals(status)) {
            return R.color.gray_60;
        } else if ("3".equals(status)) {
            return R.color.green;
        } else {
            return R.color.red;
        }
    }

    public boolean isCancelled() {
        return "2".equals(status) || "3".equals(status);
    }

}
