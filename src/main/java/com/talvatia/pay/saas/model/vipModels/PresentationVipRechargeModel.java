/*
 * Adds recharge display fields to the member view model, each starting empty so a view can show it
 * before it is set.
 */
package com.talvatia.pay.saas.model.vipModels;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;

public class PresentationVipRechargeModel extends PresentationVipInfoModel {

    public String chargeTypeContent = "";
    public String scanUrl = "";
    public String rechargeOrderNo = "";
    public String rechargeAmt = "";

    public PresentationVipRechargeModel(MemberInfoModel memberInfoModel) {
        super(memberInfoModel);
    }
}
