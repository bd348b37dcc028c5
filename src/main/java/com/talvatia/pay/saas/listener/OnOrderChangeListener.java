/*
 * Order listener: implementers must handle order change and order end, while member login and
 * member change have empty defaults and may be skipped.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;

public interface OnOrderChangeListener {

    /** 当前订单变化 */
    void onOrderChange(OrderModel orderModel);

    /** 订单结束 */
    void onOrderOver(OrderModel orderModel);

    /** 会员登录 */
    default  void onMemberLogin(MemberInfoModel memberInfo) {};

    /** 会员变化 */
    default  void onMemberChange(MemberInfoModel memberInfo){};
}
