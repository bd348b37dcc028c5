package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * A product group (商品分组). pid is the parent group (0: top level); childTypeModel its sub
 * groups when loaded. isFinanceGroup marks a finance (statistics) group. printDelete "1": kitchen
 * tickets of this group also print deleted dishes. check / isCheck are selection flags of the
 * screens. Two models are the same group when their typeId is equal.
 */
@Getter
@Setter
public class ProductTypeModel extends BaseModel {
    private long id;
    private long typeId;
    private long pid;
    private String typeName;
    private Map<String, String> typeNameLanguage = new HashMap<>();
    private long sort;
    private long productCount;
    private String printDelete;
    private List<ProductTypeModel> childTypeModel = new ArrayList<>();
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    public boolean isFinanceGroup;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    public boolean check;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    public boolean isCheck;

    public String getTypeNameMainLanguage() {
        return LanguageInfoModel.getMainText(typeNameLanguage, typeName);
    }

    /**
     * The name in locale; a null locale gives the base name.
     */
    public String getTypeName(Locale locale) {
        return LanguageInfoModel.getText(typeNameLanguage, locale, typeName);
    }

    public boolean isPrintDelete() {
        return "1".equals(printDelete);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return typeId == ((ProductTypeModel) o).typeId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(typeId);
    }
}
