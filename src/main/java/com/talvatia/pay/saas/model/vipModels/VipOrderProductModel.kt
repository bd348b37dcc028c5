/*
 * Builds one ordered item, and recursively its package sub-items, from a JSON object, and nests a
 * holder for package data that can be exchanged with cards or coupons. parseWithJSON reads scalar
 * fields and joins spec descriptions in one try block, then rebuilds pkgList in a second, so a
 * failure in the first still lets package items parse.
 */
package com.talvatia.pay.saas.model.vipModels

import android.text.TextUtils

import com.talvatia.pay.saas.model.BaseModel
import com.talvatia.pay.saas.model.CouponModel

import org.json.JSONObject

class VipOrderProductModel : BaseModel() {
    var goodsId: Long? = null//商品id
    var goodsName: String? = null//商品名
    var addDishChannel: String? = null//点菜渠道
    /**
     * Reads back as "--" when null or empty; only this class can set it.
     */
    var crtTm: String? = null//点菜时间
        get() = if (TextUtils.isEmpty(field)) "--" else field
        private set
    var goodsPrice: Long = 0//单价
    var goodsUnit: String? = null//单位
    var goodsNumber: Double? = null//数量
    var specDesc: String? = null//规格
        get() = if (TextUtils.isEmpty(field)) "--" else field
        private set
    var isPackage = false//是否是套餐
    var dishCashierMemo: String? = null
    var isRefund: Boolean = false

    var pkgList: MutableList<VipOrderProductModel>? = null//套餐包含的子商品

    fun parseWithJSON(jsonObject: JSONObject) {
        try {
            goodsId = jsonObject.optLong("goodsId")
            goodsName = jsonObject.optString("goodsName")
            addDishChannel = jsonObject.optString("addDishChannel")
            crtTm = jsonObject.optString("crtTm")
            goodsPrice = jsonObject.optLong("goodsPrice")
            goodsUnit = jsonObject.optString("goodsUnit")
            goodsNumber = jsonObject.optDouble("goodsNumber")
            // The "--" default covers only a missing key; an empty value present in the JSON is
            // replaced by the check just below.
            dishCashierMemo = jsonObject.optString("dishCashierMemo", "--")
            // Only a detailPayState of "9" marks the line refunded; any other value or a missing
            // key gives false.
            isRefund = "9" == jsonObject.optString("detailPayState")
            // Placeholder that stays if the spec loop throws before the joined text is stored.
            specDesc = "-"
            if (TextUtils.isEmpty(dishCashierMemo)) {
                dishCashierMemo = "--"
            }
            val specArr = jsonObject.optJSONArray("orderGoodsSpecs")
            var len = specArr?.length() ?: 0
            var specStr = StringBuilder()
            for (i in 0 until len) {
                val item = specArr?.optJSONObject(i)
                val specDetailDesc = item!!.optString("specDetailDesc")
                // A space goes before every description but the first, so "Large" and "Hot" give
                // "Large Hot".
                if (!TextUtils.isEmpty(specStr.toString())) {
                    specStr.append(" ")
                }
                specStr.append(specDetailDesc)
            }
            // With no specs this stores an empty string, which the getter shows as "--".
            specDesc = specStr.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val pkgArr = jsonObject.optJSONArray("packageGoodsSpecs")
            val len = pkgArr?.length() ?: 0
            if (len > 0) {
                isPackage = true
                // The list is reused and cleared on a repeat parse; with no package entries the
                // old list is kept and only isPackage turns false.
                if (pkgList == null) {
                    pkgList = ArrayList()
                } else {
                    pkgList!!.clear()
                }
                for (i in 0 until len) {
                    val item = pkgArr?.optJSONObject(i)
                    val model = VipOrderProductModel()
                    // Sub-items go through this same method, so nested packages become nested
                    // lists.
                    model.parseWithJSON(item!!)
                    pkgList?.add(model)
                }
            } else {
                isPackage = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plain holder for a package's prices, purchase limits, time windows and bound coupons; it
     * parses nothing itself.
     */
    class VipCouponPkgModel : BaseModel() {
        var packagesName = ""//套餐名
        var packagePicUrl = ""//套餐图片
        var index: Int = 0//索引
        var showPrice: Long = 0//展示的价格
        var payPrice: Long = 0//实际支付金额
        var editPriceFlag = "0"
        var buyNumFlag = "0"//0=可以不限购
        var limitNum: Int = 0//限购数量
        var buyNum: Int = 0//兑换这个套餐的次卡数
        var exDesc = ""//兑换说明
        var startHours = ""//开始时间
        var endHours = ""//结束时间
        var startTm = ""//开始日期
        var endTm = ""//结束日期
        var exCount: Int = 0//一个会员可以兑换的此套餐总数
        var exPoint: Int = 0//套餐兑换积分
        var weekLimit = ""//周限号
        var timeLimitFlag = "00"//是否需要限时
        var couponRelates: MutableList<CouponModel> = ArrayList()//绑定的优惠券
        var exLeftNum: Int = 0//剩余兑换次数
        var exTotalNum: Int = 0//总兑换次数
        var id: Long = 0//套餐id
        var levelName = ""// 会员限制
        var shopRelateStr = ""//适用门店ids

        var paytime: String? = ""//购买时间
        var shopName: String? = ""//商家名
        var phone: String? = ""
        var vipNo: String? = ""
        var vipName: String? = ""
        var orderNo: String? = ""

        /**
         * True only when buyNumFlag is "1"; the default "0" gives false.
         */
        fun isCanBuy(): Boolean = "1" == buyNumFlag

    }
}
