/*
 * Opens the goods transfer screen. toThere packs the receiving shop id, a product id-to-quantity
 * map and an over-ordering flag into Intent extras. initViews reads them back with defaults and
 * then calls showViewInfo, which builds the left list fragment and the right fragment from those
 * fields. The !! in showViewInfo relies on initViews having set the fields first.
 */
package com.talvatia.pay.saas.activity.stock

import android.content.Context
import android.content.Intent
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseCartActivity
import com.talvatia.pay.saas.fragment.shipment.ShipmentProductListFragment
import com.talvatia.pay.saas.fragment.shipment.ShipmentProductRightFragment
import com.talvatia.pay.saas.model.BookModel
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable
import java.util.HashMap

/**
 * 货品调拨界面
 */
class ShipmentProductActivity : BaseCartActivity() {

    companion object {
        const val INTENT_TANS_SHOP_ID: String = "receive_shopId"//调入门店id
        const val INTENT_MAP: String = "shipment_goods_map"//调度商品列表
        const val INTENT_OVER_ORDERING = "isOverOrdering"//是否超定

        /**
         * If bookModel is null, neither the map nor the flag is sent. If shopId is null, no id
         * extra is sent and the screen later reads 0.
         */
        fun toThere(context: Context, shopId:Long?, bookModel: BookModel?) {
            var intent =Intent()
            bookModel?.apply {
                // The map must be Serializable at runtime, or this cast throws before
                // startActivity is reached.
                intent.putExtra(INTENT_MAP, map as Serializable)
                intent.putExtra(INTENT_OVER_ORDERING, isOverOrdering)
            }

            shopId?.apply {
                intent.putExtra(INTENT_TANS_SHOP_ID, this)
            }

            intent.setClass(context, ShipmentProductActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 接收其他地方跳转的Intent
     */
    var shopId: Long? = null //调入门店id
    /**
     * Stays an empty map when the extra is missing or not a map, so the list fragment always
     * receives a non-null map.
     */
    var productMap: Map<Long, Double> = HashMap()
    var isOverOrdering: Boolean? = false

    var rightFragment: ShipmentProductRightFragment? = null
    override fun initViews() {
        super.initViews()
        //接收一些Intent内容
        // An absent extra yields 0, so shopId is never null after this line and the !! in
        // showViewInfo holds once initViews has run.
        shopId = intent.getLongExtra(INTENT_TANS_SHOP_ID, 0)
        isOverOrdering = intent.getBooleanExtra(INTENT_OVER_ORDERING, false)
        try {
            // Generic types are erased, so only the Map type is checked here. A non-map extra
            // throws ClassCastException, which is swallowed below and leaves productMap empty.
            val map: Map<Long, Double>? = intent.getSerializableExtra(INTENT_MAP) as Map<Long, Double>?
            if (map != null) {
                productMap = map
            }
        } catch (e: Exception) {

        }

        showViewInfo()
    }

    override fun showViewInfo() {
        title = I18nUtils.getString(R.string.function_shipment_goods)
        setLeftFragment(
            ShipmentProductListFragment(
                shopId!!,
                isOverOrdering!!,
                productMap
            )
        )
        // Each showViewInfo call creates a new right fragment and keeps it in rightFragment,
        // replacing the previous one.
        rightFragment = ShipmentProductRightFragment(isOverOrdering!!)
        setRightFirstFragment(rightFragment)
    }
}
