/*
 * Wraps a list of VipLabelModel entries; the getter replaces null with a new empty list and stores
 * it.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

@Setter
public class ShopVipInfoModel {

    List<VipLabelModel> queryLabelInfo;

    public List<VipLabelModel> getQueryLabelInfo() {
        if(queryLabelInfo==null ){
            queryLabelInfo=new ArrayList<>();
        }
        return queryLabelInfo;
    }
}
