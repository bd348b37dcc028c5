package com.talvatia.pay.saas.model.fmaModels;

import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A member of the FMA member platform with the stored-value cards and coupons they hold.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FMAMemberModel extends BaseModel {
    private String memberId;
    private String memberName;
    private String phone;
    private List<FMACardModel> memberCards = new ArrayList<>();
    private List<FMACouponModel> memberCoupons = new ArrayList<>();
}
