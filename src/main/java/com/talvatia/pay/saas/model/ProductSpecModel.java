package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A spec group of a product (attributes such as "Sugar", or a group of a package). isRequired "1":
 * at least one item must be chosen; must: a fixed package group whose items are all included;
 * isRepeat "1": an item may be chosen more than once. pckVerityCount: the package checks how many
 * items are chosen, so counts are not edited per item.
 */
@Getter
@Setter
public class ProductSpecModel extends BaseModel {
    private long specId;
    private String specName;
    private String isRequired;
    private boolean must;
    private String isRepeat;
    // 可选数量
    private int selectCount;
    private List<SpecItemModel> specItemList = new ArrayList<>();
    public boolean pckVerityCount;

    /**
     * The group must have a choice: a fixed group or one marked required.
     */
    public boolean isSpecMust() {
        return must || "1".equals(isRequired);
    }

    public boolean isRepeatSelect() {
        return "1".equals(isRepeat);
    }
}
