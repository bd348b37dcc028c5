package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A shop spec template (做法/属性组) with its details. Two models are the same template when their
 * specTempId is equal.
 */
@Getter
@Setter
public class ShopSpecModel extends BaseModel {
    private long specTempId;
    private String specName;
    private long relateSpecTempId;
    private List<ShopSpecItemModel> detailList = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return specTempId == ((ShopSpecModel) o).specTempId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(specTempId);
    }
}
