/*
 * Parses an order JSON string into its order number and a product list, clearing any earlier
 * entries first; each object in orderDetailInfos goes through VipOrderProductModel.parseWithJSON.
 */
package com.talvatia.pay.saas.model.vipModels

import com.talvatia.pay.saas.model.BaseModel

import org.json.JSONObject

class VipOrderDetailModel : BaseModel() {
    var orderNo: String? = null
    var productList: MutableList<VipOrderProductModel> = ArrayList()

    fun parseWithJSON(json: String) {
        val jsonObject = JSONObject(json)
        orderNo = jsonObject.optString("orderNo")
        val array = jsonObject.optJSONArray("orderDetailInfos")
        productList.clear()
        // A missing orderDetailInfos array gives zero passes, leaving the list empty.
        for (i in 0 until (array?.length() ?: 0)) {
            val model = VipOrderProductModel()
            val item = array!!.optJSONObject(i)
            model.parseWithJSON(item!!)
            productList.add(model)
        }
    }
}
