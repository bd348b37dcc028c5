/*
 * A dialog that asks whether a shop should be chosen and, if so, which one, then reports the
 * choice through a SelectShopCallBack. Checking has_rb shows the shop selector and no_rb hides it.
 * Tapping the selector fetches the shop list through DataManager and opens a ChooseListDialog,
 * whose first picked item becomes selectShopModel. Confirm passes that shop or null to mListener
 * and closes the dialog, except when has_rb is checked and no shop has been picked. Single-shop
 * users always get null.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogSelectShipmentBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 *  选择门店信息（是否启用多门店和选择门店）
 */
class ShipmentSelectShopDialog(context: Context) : BaseDialog(context, R.style.Dialog) {
    lateinit var binding : DialogSelectShipmentBinding
    /**
     * Receives the result on confirm; when it is unset, confirm still closes the dialog without
     * reporting anything.
     */
    var mListener : SelectShopCallBack? = null
    /**
     * Set only by a positive ChooseListDialog pick and reset in onCreate, so each creation starts
     * with no shop chosen.
     */
    var selectShopModel : ShopInfoModel?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSelectShipmentBinding.inflate(layoutInflater)

        selectShopModel = null
        setContentView(binding.root)
        // Sizes the window to 500 by 300 dp converted to pixels, and writes the attributes back so
        // the new size takes effect.
        val param = window?.attributes
        param?.width = AppInfoUtils.dipToPx(500F)
        param?.height = AppInfoUtils.dipToPx(300F)
        window?.attributes = param

        // Only visibility changes here; a shop already picked stays in selectShopModel when no_rb
        // is chosen, but sumbit then passes null instead.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.has_rb ->{
                    binding.selectShopGroup.visibility = View.VISIBLE
                }
                R.id.no_rb ->{
                    binding.selectShopGroup.visibility = View.GONE
                }
            }
        }
        binding.shopSpinner.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            loadShopList()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            sumbit()
        }

    }

    /**
     *  加载门店列表信息
     */
    private fun loadShopList(){
        // On success, obj is cast unchecked to a list of ShopInfoModel. On failure, the message is
        // toasted and passed to handleHttpError.
        DataManager.getInstance().getShopList(true) {
            if (it.success) {
                val response = it.obj as List<ShopInfoModel>
                if (response.isEmpty()) {
                    AppInfoUtils.toast(
                        I18nUtils.getString(
                            R.string.mei_you_ke_xuan_jie_shou_men_dian
                        )
                    )
                } else {
                    val chooseListDialog = ChooseListDialog(AppInfoUtils.unwrap(context))
                    chooseListDialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                    // A positive press with nothing selected keeps the chooser open with a prompt;
                    // otherwise the first selected entry is taken and shown on the spinner.
                    // Non-positive presses are ignored here.
                    chooseListDialog.setListener { dialog, isPositive, data ->
                        if (isPositive) {
                            if (data == null || data.isEmpty()) {
                                AppInfoUtils.toast(
                                    I18nUtils.getString(
                                        R.string.qing_xuan_ze_jie_shou_men_dian
                                    )
                                )
                            } else {
                                dialog?.dismiss()
                                selectShopModel = data.get(0) as ShopInfoModel
                                binding.shopSpinner.text = selectShopModel?.shopName
                            }
                        }
                    }
                    chooseListDialog.setTitle(
                        I18nUtils.getString(
                            R.string.qing_xuan_ze_jie_shou_men_dian
                        )
                    )
                    chooseListDialog.setChooseList(response)
                    chooseListDialog.show()
                }
            } else {
                AppInfoUtils.toast(it.msg)
                ActivityManager.getInstance().handleHttpError(it)
            }
        }

    }

    /**
     *  确定提交
     */
    private fun sumbit(){
        // The single-shop check takes priority over the radio state, and a null userModel falls
        // into the multi-shop path.
        if (LoginCtrl.getInstance().userModel != null && LoginCtrl.getInstance().userModel.isSingleShop) {
            //没有启用多门店,不需要选择门店
            mListener?.callback(null)
        } else {
            // With has_rb checked and no shop picked, the method returns before dismiss, so the
            // dialog stays open.
            if(binding.hasRb.isChecked && selectShopModel == null){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_men_dian_i))
                return
            }
            if(binding.hasRb.isChecked){
                mListener?.callback(selectShopModel)
            }else{
                mListener?.callback(null)
            }
        }
        dismiss()
    }


    /**
     * Implemented by callers to receive the chosen shop, or null when no shop applies.
     */
    interface SelectShopCallBack{
        fun callback(model:ShopInfoModel?)
    }

}
