package com.talvatia.pay.saas.model;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A chosen spec (attribute) detail on an order product: the spec group, the chosen detail, how
 * many and its extra price (fen). oneSpecPrice marks a detail whose price is the goods price itself
 * rather than an add-on.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderSpecModel extends BaseModel {
    private long specId;
    private String specName;
    private Map<String, String> specNameLanguage = new HashMap<>();
    private long specDetailId;
    private String specDetailDesc;
    private Map<String, String> specDetailDescLanguage = new HashMap<>();
    // 加价
    private long detailExtraPrice;
    private boolean oneSpecPrice;
    public double count = 1;

    public String getSpecName(Locale locale) {
        return LanguageInfoModel.getText(specNameLanguage, locale, specName);
    }

    public String getSpecDetailDesc(Locale locale) {
        return LanguageInfoModel.getText(specDetailDescLanguage, locale, specDetailDesc);
    }
}
