package com.talvatia.pay.saas.params;

/**
 * Paging comes from PageParams. queryType defaults to "01" and the other filters stay null when
 * unset.
 */
public class MemberQueryParams extends PageParams {

    //queryType 查询类型
    public String queryType = "01";
    //订单状态
    public String orderState;
    //订单时间范围
    public String beginTime;
    public String endTime;
    public String queryShopId;  //查询门店ID
    public String openId;       //查询openId
    public String phone;        //查询手机号码

}
