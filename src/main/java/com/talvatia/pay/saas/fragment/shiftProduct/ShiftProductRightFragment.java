/*
 * Lets the user pick products for the transfer cart: a tap on a product, or a change in its
 * selection, opens a keypad for count, unit and optionally price. On confirm, the values go onto
 * the product and a new cart line is added through ShopCartManager. Both entry points go through
 * onClickModel, which refuses fast double taps and products whose allowed inventory is zero or
 * less.
 */
package com.talvatia.pay.saas.fragment.shiftProduct;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 描述 : 调货清单商品选择页面
 */
public class ShiftProductRightFragment extends BaseProductTypeFragment {


    /**
     * Same permission check as the cart screen; it decides whether the keypad shows the price
     * field.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");

    /**
     * Sets the base class's weight flag, and onClickModel then passes the keypad's count field to
     * setWeightCountTv.
     */
    public ShiftProductRightFragment() {
        isWeightEnable = true;
    }

    /**
     * 商品选中状态发生变化
     *
     * @param model 商品信息
     */
    @Override
    protected void onSelectProduct(ProductModel model, boolean isSelected) {
        // The selection flag is ignored, so selecting and deselecting both open the keypad.
        onClickModel(model);
    }

    @Override
    protected void onClickModel(ProductModel model) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        // The inventory is read for scene 13 with the extra flag false, and it sets both the
        // keypad's maximum and its prefilled count.
        double inventory = model.getCanInStockNum(getScenesType(), false);
        if (inventory <= 0) {
            // 此商品库存量已达上线或已超限！
            AppInfoUtils.toast(I18nUtils.getString(R.string.ci_shang_pin_ku_cun_liang_yi_da_shang_xian_huo_yi_chao_xian_i));
            return;
        }
        String priceText = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(isStoreLogin));
        keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(I18nUtils.getString(showPrice ? R.string.qing_shu_ru_shu_liang_he_jin_huo_jia : R.string.stock_please_input_num))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(model.getStockUnit()) + ")")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(inventory == 2147483647 ? 1.0 : inventory))
                .setMaxNumber(StringHelp.formatDoubleCount(inventory))
                .showSecondTitleRightLayout(showPrice)
                .setSecondTitleRithtBottomInPrice(priceText)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {

                        // 数量
                        String countStr = dialog.getSecondTitleLeftBottomNum();
                        // 金额
                        String amtStr = dialog.getSecondTitleRithtBottomInPrice();
                        // 获取单位
                        String unit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        // If the keypad's unit label has no tag, the product's stock unit is used.
                        if (TextUtils.isEmpty(unit)) {
                            unit = model.getStockUnit();
                        }
                        if (!StringHelp.isEmpty(countStr)) {
                            double count = AmtHelps.strToBigDecimal(countStr).doubleValue();
                            double amt = AmtHelps.strToAmt(amtStr).doubleValue();
                            // A count of zero or below only shows a toast and adds nothing. An
                            // empty count adds nothing without any message.
                            if (count <= 0) {
                                toast(R.string.toast_shift_product_not_zero);
                            } else {
                                model.setTmpStockPrice(amt);
                                model.setTmpUnit(unit);
                                // The line is built with 0.0 and given the parsed count
                                // afterwards. The unit and price it carries come from the
                                // temporary fields set on the product just before.
                                CartProductModel cartProductModel = new CartProductModel(0.0, model);
                                cartProductModel.setCount(count);
                                ShopCartManager.getInstance().addProduct(cartProductModel);
                            }
                        }
                        // The keypad closes after every confirm, including ones that added
                        // nothing.
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog();
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, model, getScenesType(), true);
        setWeightCountTv(keyBoardDialog.getmEtSecondTitleLeftResult());

    }

    @Override
    public int getScenesType() {
        return 13;
    }
}
