package com.talvatia.pay.saas.model.vipModels

import com.talvatia.pay.saas.model.BaseModel

class BuyTimesCardModel : BaseModel() {
    var nicName = ""//微信昵称
    var openId = ""//openId
    var offlineCardNo = ""//线下卡号
    var orderState = ""//订单状态 00: 正常 01:退款
    var payTimeStr = ""//支付时间
    var payType = ""//支付方式
    var realName = ""//微信真实姓名
    var ssn = ""//流水号
    var phone = ""//会员手机号
    var price: Long = 0//购买金额
    var timesCardName = ""//次卡名字
    var operator = ""//操作人
    var shopName = ""//店铺名

    /**
     * Any orderState other than "00" or "01" makes both isPaySuccess and isPayRefund false.
     */
    fun isPaySuccess(): Boolean = "00" == orderState

    fun isPayRefund(): Boolean = "01" == orderState
}
