/*
 * A shop group's id, name and shops. When the field is null, the getter returns a new empty list
 * that is not stored back into the field.
 */
package com.talvatia.pay.saas.printHelper;

import com.talvatia.pay.saas.model.ShopInfoModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 商户下的一个门店分组与其中的门店。
 */
@Data
public class ShopGroupModel {
    private String groupId;
    private String groupName;
    private List<ShopInfoModel> groupItemInfoList = new ArrayList<>();

    public List<ShopInfoModel> getGroupItemInfoList() {
        return groupItemInfoList == null ? new ArrayList<ShopInfoModel>() : groupItemInfoList;
    }
}
