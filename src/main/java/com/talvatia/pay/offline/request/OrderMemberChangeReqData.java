package com.talvatia.pay.offline.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 订单更换会员接口参数
 */
@ToString @Getter @Setter @EqualsAndHashCode(callSuper = false) public class OrderMemberChangeReqData
        extends QueryOrderInfoReqData {
    /**
     * 会员变更信息（JSON）：
     * settleMemberId：变更前会员id
     * settlePhoneNo：变更前会员电话号码
     * newMemberId：变更后会员id
     * newPhoneNo：变更后会员电话号码
     * memberSwitch：变更方式
     */
    private String memberJson;
}
