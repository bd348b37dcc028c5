package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A kitchen ticket or label printer set up in the back office.
 * <ul>
 * <li>tmType "02" label printer, otherwise ticket printer; cloudPrint "1": a cloud printer reached
 * through its serial number; width is the ticket paper width (mm); a label printer has a label
 * size (mm) and labelDirection "0" forward, "1" reverse, "2" horizontal left, "3" horizontal
 * right.</li>
 * <li>bindBack "1": it prints kitchen dishes; bindType tells what it is bound to: "01" goods
 * (goodsList), "02" product groups (typesList), "03" practices / specs (bindPrintSpecIdList), "04"
 * stalls (stallsList). bindDesk "1": only for the tables in tableList. newTypeList: the order
 * channels it prints.</li>
 * </ul>
 * UUID identifies the printer on this till (its host set here: printIp).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PrintDeviceModel extends BaseModel {
    private String UUID;
    private String tmTalvatiaId;
    private String tmNameCn;
    private String tmProducer;
    private String tmModel;
    private String tmSerialNo;
    private String tmType;
    private String cloudPrint;
    private String printIp;
    private int width = 80;
    private int labelWidth;
    private int labelHeight;
    private String labelDirection;
    private String bindBack;
    private String bindType;
    private String bindDesk;
    private List<String> goodsList = new ArrayList<>();
    private List<String> typesList = new ArrayList<>();
    private List<String> bindPrintSpecIdList = new ArrayList<>();
    private List<String> stallsList = new ArrayList<>();
    private List<String> tableList = new ArrayList<>();
    private List<String> newTypeList = new ArrayList<>();
    private boolean online;
    public boolean isCheck;

    public boolean isLabelDevice() {
        return "02".equals(tmType);
    }

    public boolean isCloud() {
        return "1".equals(cloudPrint);
    }

    public boolean isBindBack() {
        return "1".equals(bindBack);
    }

    public boolean isBindDesk() {
        return "1".equals(bindDesk);
    }

    public boolean isProductTypeBind() {
        return "02".equals(bindType);
    }

    public boolean isPracticeBind() {
        return "03".equals(bindType);
    }

    public boolean isStalls() {
        return "04".equals(bindType);
    }

    /**
     * The label size, e.g. "40*30mm".
     */
    public String getLabelWidthStr() {
        return labelWidth + "*" + labelHeight + "mm";
    }

    /**
     * The print direction text of the label printer; "" for an unknown code.
     */
    public String getLabelDirectionStr() {
        if (labelDirection == null) {
            return "";
        }
        switch (labelDirection) {
            case "0":
                return I18nUtils.getString(R.string.zheng_xiang_da_yin);
            case "1":
                return I18nUtils.getString(R.string.fan_xiang_da_yin);
            case "2":
                return I18nUtils.getString(R.string.heng_xiang_da_yin_zuo);
            case "3":
                return I18nUtils.getString(R.string.heng_xiang_da_yin_you);
            default:
                return "";
        }
    }
}
