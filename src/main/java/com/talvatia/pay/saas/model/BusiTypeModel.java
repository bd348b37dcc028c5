/*
 * Business type entry with a display name, a type code and an icon resource id. When no icon has
 * been set, the icon is resolved lazily from the type code on first read and cached in the icon
 * field.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;

public class BusiTypeModel {

    private String busiModelName;
    private int icon;
    private String busiModelType;

    public BusiTypeModel() {
    }

    public BusiTypeModel(String busiModelName,
            String busiModelType) {
        this.busiModelName = busiModelName;
        this.busiModelType = busiModelType;
    }

    public String getBusiModelName() {
        return busiModelName;
    }

    public void setBusiModelName(String busiModelName) {
        this.busiModelName = busiModelName;
    }

    public int getIcon() {
        // Zero or negative means unset; if the lookup also yields 0 (unknown or empty type), the
        // lookup runs again on every call.
        if (icon < 1) {
            icon = getIconByType();
        }
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getBusiModelType() {
        return busiModelType;
    }

    public void setBusiModelType(String busiModelType) {
        this.busiModelType = busiModelType;
    }

    private int getIconByType() {
        if (TextUtils.isEmpty(busiModelType) ) {
            return 0;
        }

        // Codes "1" and "7" share one icon, as do "6" and "11"; any code not listed falls through
        // to 0, the same result as an empty type.
        switch (busiModelType) {
            case "1":
            case "7":
                return R.mipmap.busi_model_qingcan;
            case "2":
                return R.mipmap.busi_model_zhongcan;
            case "3":
                return R.mipmap.busi_model_jiuba;
            case "4":
                return R.mipmap.busi_model_shitang;
            case "5":
                return R.mipmap.busi_model_lingshou;
            case "6":
            case "11":
                return R.mipmap.busi_model_jiayou;
            case "8":
                return R.mipmap.busi_model_meiye;
            case "9":
                return R.mipmap.busi_model_shengxian;
            case "10":
                return R.mipmap.busi_model_chayin;
        }
        return 0;
    }


}
