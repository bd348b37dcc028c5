/*
 * Lets the user pick a product from the inherited product list and type a quantity on a pop-up
 * keypad, then adds that quantity to the shared cart as a new cart line. The "_index" extra on the
 * hosting activity is read in initView before the base setup runs, and it switches between loss
 * mode and check mode. The mode picks the scene type this fragment reports, whether the keypad
 * gets a maximum, whether the current stock is shown, and whether a zero quantity is refused.
 * Selecting a product and clicking it both open the same keypad.
 */
package com.talvatia.pay.saas.fragment.check;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class CheckProductRightFragment extends BaseProductTypeFragment {


    /**
     * True only when the "_index" extra is exactly "1"; a missing extra or any other value gives
     * check mode.
     */
    private boolean isLossMode;
    /**
     * Worked out again on every product click before the keypad is built, so one product's result
     * never carries over to the next.
     */
    private boolean isShowStock=true;

    public CheckProductRightFragment() {
        // Turns on the inherited weighing flag in the constructor, so it is already set before any
        // view setup runs.
        isWeightEnable=true;
    }

    @Override
    protected void initView() {
        //如果是盘点，index为0
        isLossMode = "1".equals(requireActivity().getIntent().getStringExtra("_index"));
        // Read before super.initView() so that isLossMode, and with it getScenesType(), is already
        // set for anything the base setup does.
        super.initView();
    }

    @Override
    protected void onSelectProduct(ProductModel productModel, boolean selected) {
        // The selected flag is ignored, so selecting a product behaves exactly like clicking it.
        onClickModel(productModel);
    }

    @Override
    protected void onClickModel(final ProductModel productModel) {
        // A new dialog is built on each click and stored in the inherited field, so
        // setWeightCountTv below binds to the dialog just opened.
        keyBoardDialog = new KeyBoardDialog(requireActivity());
        keyBoardDialog.setSupportFirstMinus(true);
        //损耗模式 无主商品不显示库存
        if (isLossMode) {
            if (productModel.isNoMainSpcProduct()){
                isShowStock = false;
            }else{
                isShowStock = true;
            }
        } else {
            // Only check mode caps the keypad, at getCanInStockNum for scene type 6; loss mode
            // sets no maximum.
            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(productModel.getCanInStockNum(getScenesType())));
            //入库1125不显示库存 含有主商品的含规格商品展示库存
            if (AppPermissionHelps.actionCheckPermission("501125") || productModel.isNoMainSpcProduct()){
                isShowStock = false;
            }else{
                isShowStock = true;
            }
        }

        // When isShowStock is false, both stock fields get "", so no old stock is shown and the
        // result field starts empty. Otherwise the result field starts filled with the current
        // goodsCount.
        keyBoardDialog.changeSceneType(SceneType.STOCK_QUERY)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(productModel.getGoodsNameMainLanguage())
                .setFirstTitleRightOldStockNum(isShowStock?StringHelp.formatDoubleCount(productModel.getGoodsCount()):"")//显示原先库存
                .setSecondTitleLeftBottomNum(isShowStock?StringHelp.formatDoubleCount(productModel.getGoodsCount()):"")
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        // Read back from the same field that was filled in above, so confirming
                        // without typing submits the shown stock count.
                        String amtStr = keyBoardDialog.getSecondTitleLeftBottomNum();
                        if (!StringHelp.isEmpty(amtStr)) {
                            keyBoardDialog.dismissWithAnimation();
                            //判断是否为0
                            if (AmtHelps.strToBigDecimal(amtStr).doubleValue() == 0 && isLossMode) {
                                toast(I18nUtils.getString(R.string.bao_sun_shu_liang_bu_neng_wei_ling));
                                return;
                            }
                            // The product is looked up again in SQLite by goods id, not taken from
                            // the clicked model; an entry such as "3.5" becomes a cart line of 3.5
                            // of that stored product.
                            ProductModel model = SqliteProductManager.getInstance().findProduct(productModel.getGoodsId());
                            CartProductModel cartProductModel = new CartProductModel(AmtHelps.strToBigDecimal(amtStr).doubleValue(), model);
                            ShopCartManager.getInstance().addProduct(cartProductModel);
                            return;
                        }
                        // Reached only when the field is empty, and the prompt names the quantity
                        // the current mode expects.
                        if (isLossMode) {
                            toast(I18nUtils.getString(R.string.qing_shu_ru_bao_sun_shu_liang));
                        } else {
                            toast(I18nUtils.getString(R.string.qing_shu_ru_pan_dian_shu_liang));
                        }
                    }
                }).showWithDialog();
        //设置称重器
        setWeightCountTv(keyBoardDialog.getmEtSecondTitleLeftResult());
    }

    @Override
    public int getScenesType() {
        // Gives 12 in loss mode and 6 in check mode, and it is the value passed to
        // getCanInStockNum above.
        return isLossMode ? 12 : 6;
    }
}
