/*
 * Pairs a member's level record with the list of level benefit entries and filters that list down
 * to the entries that can be bought.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class MemberLevelInfoModel extends BaseModel{
    /**
     * 会员等级信息
     */
    public VipLevelInfoModel memberLevelRes;
    /**
     * 等级权益设置
     */
    private List<VipLevelBenefitModel> levelBenefitsRes;

    public List<VipLevelBenefitModel> getLevelBenefitsRes() {
        // Creates the list on first use, so callers and getCanBuyLevel never see null and later
        // calls share the same list.
        if (levelBenefitsRes==null){
            levelBenefitsRes=new ArrayList<>();
        }
        return levelBenefitsRes;
    }

    /**
     * @return 获取可购买等级
     */
    public List<VipLevelBenefitModel> getCanBuyLevel(){
        List<VipLevelBenefitModel>list=new ArrayList<>();
        for (VipLevelBenefitModel item:getLevelBenefitsRes()){
            if (item.canBuyFlag){
                // Stores each kept item's position in the result, so the second buyable entry gets
                // index 1. This overwrites any earlier index on the shared item object.
                item.index= list.size();
                list.add(item);
            }
        }
        return list;
    }


}
