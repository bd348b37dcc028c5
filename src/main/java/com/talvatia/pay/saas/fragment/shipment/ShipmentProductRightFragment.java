/*
 * Lets the user pick products for the shipment cart. Selecting or tapping a product opens a keypad
 * prefilled with a count of 1.0, and confirming a positive count adds a new CartProductModel to
 * the shared ShopCartManager cart. The count limit comes from getCanInStockNumWithOverStock for
 * scene 24 with isOverOrdering, and a non-positive result is replaced by 99,999,990. The price is
 * shown read-only at the purchase price, and only when the permission check allows it.
 */
package com.talvatia.pay.saas.fragment.shipment;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class ShipmentProductRightFragment extends BaseProductTypeFragment {

    boolean isOverOrdering;

    public ShipmentProductRightFragment(boolean isOverOrdering) {
        this.isOverOrdering = isOverOrdering;
        // Turns on weight entry; setWeightCountTv later links the keypad's count field to it.
        isWeightEnable = true;
    }

    String priceInStockTxt = I18nUtils.getString(R.string.price);
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    boolean editPrice = AppPermissionHelps.actionCheckPermission("600114");

    @Override
    protected void onSelectProduct(ProductModel productModel, boolean checked) {
        onClickModel(productModel);
    }

    @Override
    protected void onClickModel(ProductModel model) {
        double maxNum = model.getCanInStockNumWithOverStock(getScenesType(), isOverOrdering);
        if (maxNum <= 0) {
            maxNum = 9.999999E7;
        }
        double overPrice = model.getPurchasePrice();
        // Single-element array so the listeners can read and reset the chosen price; every path in
        // this class keeps it at the purchase price.
        final double[] tempPrice = {overPrice};
        String priceInStockTxt = this.priceInStockTxt;
        final String unint = model.getStockUnit();
        model.getBatchNumber();
        model.getWholesalePrice();
        keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(unint) + ")").showSecondTitleRightLayout(showPrice)
                .setTvSecondTitleRithtTop(priceInStockTxt)
                .setMaxNumber(StringHelp.formatDoubleCount(maxNum))
                .setSecondTitleLeftBottomNum("1.0")
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(overPrice))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        keyBoardDialog.dismissWithAnimation();
                        String numStr = keyBoardDialog.getSecondTitleLeftBottomNum();
                        if (StringHelp.isEmpty(numStr)) {
                            return;
                        }
                        double count = AmtHelps.strToBigDecimal(numStr).doubleValue();
                        if (count > 0) {
                            // The product is tagged with price and stock unit before being
                            // wrapped; the cart line starts at 0 and then receives the typed
                            // count.
                            model.setTmpStockPrice(tempPrice[0]);
                            model.setTmpUnit(unint);
                            CartProductModel cartProductModel = new CartProductModel(0, model);

                            cartProductModel.setCount(count);
                            ShopCartManager.getInstance().addProduct(cartProductModel);
                        } else {
                            toast(I18nUtils.getString(R.string.add_count_error_zero));
                        }

                    }
                })
                .showWithDialog();
        // After the dialog is shown, its count field is handed to the base class for weight input,
        // and the price, price label and tempPrice are set again.
        setWeightCountTv(keyBoardDialog.getmEtSecondTitleLeftResult());
        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(overPrice));
        keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
        tempPrice[0] = overPrice;
        keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
        // Wholesale products reset the price to the purchase price on every count edit, as
        // ShipmentProductListFragment.onItemClick does.
        if (model.isSupportWholesale()) {

            keyBoardDialog.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
                    keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(overPrice));
                    tempPrice[0] = overPrice;
                }
            });
        }
    }

    @Override
    public int getScenesType() {
        return 24;
    }

}
