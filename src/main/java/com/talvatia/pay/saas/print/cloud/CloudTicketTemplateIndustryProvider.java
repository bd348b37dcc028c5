/*
 * Maps the user's supported business models to the industry codes used for cloud templates. Only
 * models in the current app flavor's support list that also have an industry code are offered.
 */
package com.talvatia.pay.saas.print.cloud;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class CloudTicketTemplateIndustryProvider {

    private CloudTicketTemplateIndustryProvider() {
    }

    static List<BusiTypeModel> getAvailableModes() {
        // With no user model or no model list there is nothing to offer, so an empty immutable
        // list is returned.
        if (TemplateUtils.getUserModel() == null || TemplateUtils.getUserModel().getSupportBusiModelList() == null) {
            return Collections.emptyList();
        }

        List<String> supportList = SettingConst.isRetailApp
                ? AppConst.BusiModel.RETAIL_SUPPORT_LIST
                : AppConst.BusiModel.MXAI_SUPPORT_LIST;
        List<BusiTypeModel> result = new ArrayList<>();
        for (BusiTypeModel model : TemplateUtils.getUserModel().getSupportBusiModelList()) {
            if (model == null || !supportList.contains(model.getBusiModelType())) {
                continue;
            }
            if (TextUtils.isEmpty(toIndustryType(model.getBusiModelType()))) {
                continue;
            }
            result.add(model);
        }
        return result;
    }

    /**
     * An unknown or empty type gives an empty string, which getAvailableModes treats as
     * unsupported; for example, "6" and "11" both map to "07", while "3" maps to "".
     */
    static String toIndustryType(String busiModelType) {
        if (TextUtils.isEmpty(busiModelType)) {
            return "";
        }
        switch (busiModelType) {
            case "1":
                return "01";
            case "2":
                return "02";
            case "4":
                return "03";
            case "5":
                return "04";
            case "6":
            case "11":
                return "07";
            case "9":
                return "05";
            case "10":
                return "06";
            default:
                return "";
        }
    }

    static String getIndustryName(String industryType) {
        // This is a reverse lookup: the first available model whose type maps to industryType
        // supplies the name, and otherwise the code itself is returned.
        for (BusiTypeModel model : getAvailableModes()) {
            if (industryType.equals(toIndustryType(model.getBusiModelType()))) {
                return model.getBusiModelName();
            }
        }
        return industryType;
    }
}
