/*
 * Shows a member's usable coupons in a three-column grid inside a pull-to-refresh layout. setData
 * fills the shared couponModelList from a CustomerModel, and the adapter reads that same list.
 * When a coupon is tapped to be used, handUseCoupon sends the request; on success it removes that
 * entry, lowers the member's coupon count and calls OnHandleCouponListener. A refresh reloads page
 * 1 from the held member without a network call. Load more requests the next page using the
 * member's phone or offline card number and appends the returned coupons. isRequesting keeps loads
 * from overlapping, and every path finishes the refresh indicators.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.CouponAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewShowCouponBinding
import com.talvatia.pay.saas.model.CouponModel
import com.talvatia.pay.saas.model.CustomerModel
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.params.vip.HandleCouponParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ShowCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewShowCouponBinding
    private var couponAdapter: CouponAdapter? = null

    /**
     * Changed in place and then followed by notifyDataSetChanged, because init gives this instance
     * to the adapter.
     */
    private var couponModelList: MutableList<CouponModel> = mutableListOf<CouponModel>()

    private var listener: OnHandleCouponListener? = null
    /**
     * Created by loadData with a page size of 50 if none was set; loadData always overwrites
     * pageIndex.
     */
    private var pageParams: PageParams? = null
    /**
     * Holds the member whose coupons are shown; it supplies page 1 and the identifiers for each
     * request.
     */
    private var vipModel: CustomerModel? = null

    init {
        inflate(context, R.layout.view_show_coupon, this)
        binding = ViewShowCouponBinding.bind(rootView)
        couponAdapter = CouponAdapter(context, false)
        couponAdapter?.list = couponModelList
        // The grid has three columns.
        RecyclerViewUitl.setGrid(binding.conponGridView, 3)
        binding.conponGridView.adapter = couponAdapter

        couponAdapter?.setCheckListener(object : CouponAdapter.CheckListener {
            override fun handCoupon(postion: Int, amt: Long, model: CouponModel) {
                handUseCoupon(postion, amt, model)
            }

            override fun itemCheckListener(postion: Int) {}
        })

        // A refresh loads page 1; load more loads the following page.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })
    }

    fun getBinding(): ViewShowCouponBinding {
        return binding
    }

    fun setBinding(binding: ViewShowCouponBinding) {
        this.binding = binding
    }

    fun getCouponAdapter(): CouponAdapter? {
        return couponAdapter
    }

    fun setCouponAdapter(couponAdapter: CouponAdapter?) {
        this.couponAdapter = couponAdapter
    }

    fun getCouponModelList(): MutableList<CouponModel> {
        return couponModelList
    }

    fun setCouponModelList(couponModelList: MutableList<CouponModel>) {
        this.couponModelList = couponModelList
    }

    fun getListener(): OnHandleCouponListener? {
        return listener
    }

    fun setListener(listener: OnHandleCouponListener?) {
        this.listener = listener
    }

    fun getPageParams(): PageParams? {
        return pageParams
    }

    fun setPageParams(pageParams: PageParams?) {
        this.pageParams = pageParams
    }

    /**
     * Clears the list first, so a null model or a null coupon list leaves an empty grid.
     */
    fun setData(model: CustomerModel?) {
        vipModel = null
        couponModelList.clear()
        if (model != null) {
            vipModel = model
            if (model.getCanUseCouponList() != null) {
                couponModelList.addAll(model.getCanUseCouponList())
            }
        }
        couponAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows a blocking dialog, then sends a request to use one coupon, with details taken from the
     * coupon and the current member.
     */
    private fun handUseCoupon(postion: Int, amt: Long, model: CouponModel) {
        ActivityManager.getInstance().showDialog()
        val params = HandleCouponParams()
        params.couponAmt = amt
        params.couponId = model.getCouponId()
        params.mchntCouponId = model.getMchntCouponId()

        params.userName = vipModel?.getShowName()
        params.offlineCardNo = vipModel?.getOfflineCardNo()
        params.openId = vipModel?.getOpenId()
        params.phone = vipModel?.getPhone()
        params.couponNum = 1
        params.couponName = model.getCouponName()
        DataManager.getInstance().handUsdConpon(params, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>) {
                // The server message is shown whether or not the request succeeded.
                AppInfoUtils.toast(status.msg);
                if (status.success) {
                    // The size check keeps removeAt in range if the list has shrunk since the tap.
                    if (couponModelList.size > postion) {
                        couponModelList.get(postion).setCouponFee(amt)
                        couponModelList.removeAt(postion)
                        vipModel?.also {
                            // The local member's count goes down by one, matching the single
                            // coupon used.
                            it.setCouponSum(it.getCouponSum() - 1)
                        }
                        listener?.updateUi();
                    }
                    couponAdapter!!.notifyDataSetChanged()
                }
                // The indicators and the dialog close on both success and failure.
                binding.srf.finishLoadMore()
                binding.srf.finishRefresh()
                ActivityManager.getInstance().dismissDialog()
            }
        });
    }

    /**
     * Called after a coupon has been used, so the host can refresh what depends on the member.
     */
    interface OnHandleCouponListener {
        fun updateUi()
    }

    override fun detachAllViewsFromParent() {
        binding.srf.finishRefresh()
        binding.srf.finishLoadMore()
    }

    /**
     * Set while a load runs and cleared on every exit of loadData and its callback.
     */
    private var isRequesting = false

    fun isRequesting(): Boolean {
        return isRequesting
    }

    /**
     * Lets callers clear the flag from outside.
     */
    fun setRequesting(isRequesting: Boolean) {
        this.isRequesting = isRequesting
    }

    /**
     * Example: a refresh sets pageIndex to 1 and takes the local path. A load more from page 1
     * moves to 2 and sends a request.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (isRequesting) {
            return
        }
        isRequesting = true
        if (pageParams == null) {
            pageParams = PageParams();
            pageParams!!.pageSize = 50;
            pageParams?.pageIndex = 1;
        }
        if (isLoadMore) {
            pageParams!!.pageIndex++
        } else {
            pageParams!!.pageIndex = 1
        }
        // First page comes from the coupons already held by the member
        if (pageParams != null && pageParams!!.pageIndex == 1) {
            // Page 1 is served without a request from the member set by setData, if any, and
            // the indicators close after 1000 ms.
            couponModelList.clear()
            vipModel?.getCanUseCouponList()?.let { couponModelList.addAll(it) }
            couponAdapter?.notifyDataSetChanged()
            isRequesting = false
            binding.srf.finishLoadMore(1000)
            binding.srf.finishRefresh(1000)
            return
        }
        // Queries by phone when it is non-empty, otherwise by offline card number.
        DataManager.getInstance().queryCustomerInfosNoOrder(pageParams, if (!TextUtils.isEmpty(
                vipModel?.getPhone()
            )
        ) vipModel?.getPhone() else vipModel?.getOfflineCardNo(),
            object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (status.success) {
                        val list: List<CustomerModel>? =
                            status.obj as List<CustomerModel>? ?: null;
                        // A null or empty result shows a "no data" toast and stops; the page index
                        // stays advanced.
                        if (list == null || list.isEmpty()) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju_i));
                            binding.srf.finishLoadMore()
                            binding.srf.finishRefresh()
                            isRequesting = false
                            return
                        }
                        // Only the first returned customer's coupons are used.
                        val model: CustomerModel = list[0]
                        val couponModelList1 = model.getCanUseCouponList()
                        if (couponModelList1 != null) {
                            if (isLoadMore) {
                                couponModelList.addAll(couponModelList1)
                            } else {
                                couponModelList.clear()
                                couponModelList.addAll(couponModelList1)
                            }
                            // An empty page on load more gives a toast telling the user the
                            // coupons have already been obtained.
                            if (isLoadMore && couponModelList1.isEmpty()) {
                                AppInfoUtils.toast(R.string.vip_already_get_coupon)
                            }
                            couponAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Reached on success and on failure; a failed request leaves the list
                    // unchanged.
                    isRequesting = false
                    binding.srf.finishLoadMore()
                    binding.srf.finishRefresh()
                }
            })
    }


}
