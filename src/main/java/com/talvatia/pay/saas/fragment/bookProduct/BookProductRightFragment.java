/*
 * Handles product selection on the ordering screen by opening a numeric keypad dialog for the
 * order quantity and then adding the product to the shared cart. Before the dialog opens, stock is
 * checked, and the unit, order price, wholesale price and wholesale threshold are worked out,
 * converted to the purchase unit when the product has one. The price shown switches between the
 * order price and the wholesale price, first from the minimum order and threshold, then live as
 * the quantity text changes. A one-element array holds the chosen price, so the text listener and
 * the confirm listener both see the latest choice.
 */
package com.talvatia.pay.saas.fragment.bookProduct;

import android.text.TextUtils;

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
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

/**
 * 订货页面商品弹窗
 */
public class BookProductRightFragment extends BaseProductTypeFragment {

    /**
     * Both labels and the permission result are read once, when the fragment instance is built,
     * and are not refreshed while it lives.
     */
    String priceBatchTxt = I18nUtils.getString(R.string.stock_wholesale_price);//批发价
    String priceInStockTxt =I18nUtils.getString(R.string.logistics_book_price);//订货价
    /**
     * Controls whether the price area of the keypad dialog is visible.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    
    boolean isOverOrdering; // 是否是超订做单

    public BookProductRightFragment(boolean isOverOrdering) {
        this.isOverOrdering = isOverOrdering;
        // Turns on the inherited isWeightEnable flag for every instance.
        isWeightEnable = true;
    }

    @Override
    protected void onSelectProduct(ProductModel m, boolean isScanGuns) {
        // Scanned and clicked products take the same path; isScanGuns is ignored.
        onClickModel(m);
    }

    @Override
    protected void onClickModel(ProductModel productModel) {
        // Available stock depends on the scene type and the over-ordering flag, so the same
        // product can be blocked in one mode and allowed in the other.
        double inStockNum = productModel.getCanInStockNumWithOverStock(getScenesType(), isOverOrdering);
        //库存为0 不允许加入购物车
        if (inStockNum <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }
        String unit;
        double inPricePopOne;
        double upPrice;
        double sum;
        // With a purchase unit, prices are multiplied by the convert scale and the batch size is
        // divided by it; e.g. scale 12, wholesale 2.0 and batch 24 give upPrice 24.0 and sum 2
        // purchase units.
        if(productModel.hasGoodsPurchaseUnit()){
            unit = productModel.getGoodsPurchaseUnit();
            upPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getWholesalePrice()), productModel.getGoodsConvertScale()).doubleValue();
            inPricePopOne = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getPurchasePrice()), productModel.getGoodsConvertScale()).doubleValue();
            sum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getBatchNumber()), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();
        }else{
            inPricePopOne = productModel.getPurchasePrice();
            unit = productModel.getStockUnit();
            upPrice = productModel.getWholesalePrice();
            sum = productModel.getBatchNumber();
        }
        // An array is used because the anonymous listeners need an effectively final variable
        // whose content can still change.
        double[] tempPrice = new double[1];//记录购物车进货价

        tempPrice[0] = inPricePopOne;
        // The dialog opens with quantity 1, or with the whole stock when stock is below 1 (e.g.
        // 0.5), and the maximum is capped at the available stock.
        keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)//默认选中输入框
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num)) // 请输入进货数量
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(unit) + ")")//计量单位
                .showSecondTitleRightLayout(showPrice)
                .setTvSecondTitleRithtTop(priceInStockTxt) // 订货价
                .setMaxNumber(StringHelp.formatDoubleCount(inStockNum))
                .setSecondTitleLeftBottomNum(inStockNum < 1 ? (inStockNum + "") : "1")
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(inPricePopOne))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // Checks run in order: empty, not positive, below minimum order, above
                        // maximum order, not a multiple; the first failure shows a toast and keeps
                        // the dialog open.
                        String number = dialog.getSecondTitleLeftBottomNum();
                        if (StringHelp.isEmpty(number)) {
                            toast(I18nUtils.getString(R.string.ding_huo_de_shu_liang_bu_neng_wei_kong));//订货的数量不能为空
                            return;
                        }
                        double textNumber = AmtHelps.strToBigDecimal(number).doubleValue();
                        if (textNumber <= 0) {
                            toast(R.string.toast_order_product_not_zero);
                            return;
                        }
                        if ( productModel.getMoqCount() > 0 && textNumber <  productModel.getMoqCount()) {
                            toast(I18nUtils.getString(R.string.ding_huo_de_shu_liang_bu_neng_xiao_yu)+productModel.getMoqCount());// 最小起订量
                            return;
                        }
                        if (productModel.getLoqCount() > 0 && textNumber >  productModel.getLoqCount()) {
                            toast(I18nUtils.getString(R.string.ding_huo_de_shu_liang_bu_neng_da_yu)+productModel.getLoqCount());//最大订货量
                            return;
                        }
                        // Remainder is taken on doubles; e.g. a multiple of 6 accepts 12 but
                        // rejects 10, whose remainder is 4.
                        if (productModel.getOrderMultiple() > 0 && textNumber % productModel.getOrderMultiple()!= 0 ) {
                            toast(I18nUtils.getString(R.string.ding_huo_de_shu_liang_bi_xu_neng_bei_ding_huo_bei_shu)+productModel.getOrderMultiple()+ I18nUtils.getString(R.string.zheng_chu));//订货的数量必须能被订货倍数整除
                            return;
                        }
                        dialog.dismissWithAnimation();
                        // The price and unit are written onto the product itself before the cart
                        // item is built; the price is whatever tempPrice holds at confirm time,
                        // possibly changed by the text listener.
                        productModel.setTmpStockPrice(tempPrice[0]);
                        productModel.setTmpUnit(unit);
                        CartProductModel cartProductModel = new CartProductModel(0,productModel);
                        cartProductModel.setCount(textNumber);
                        ShopCartManager.getInstance().addProduct(cartProductModel);


                    }
                }).showWithDialog();

        // A positive minimum order replaces the default quantity after the dialog is shown.
        if (productModel.getMoqCount() > 0) {
            keyBoardDialog.setSecondTitleLeftBottomNum(productModel.getMoqCount() + "");
        }
        //如果批发数量大于1且起订量小于批发数量，或者不支持批发价，则使用订货价
        if ((sum > 1 && productModel.getMoqCount() < sum) || !productModel.isSupportWholesale()) {
            keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(inPricePopOne));
            keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
            tempPrice[0]= inPricePopOne;
        } else {
            //使用批发价
            keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(upPrice));
            keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
            tempPrice[0]= upPrice;
        }
        keyBoardDialog.getTvSecondTitleLeftTop().setTag(unit);
        setWeightCountTv(keyBoardDialog.getmEtSecondTitleLeftResult());//设置称重数量
        double finalInPricePopOne = inPricePopOne;
        // The price field is display only; the price comes only from the choice above or from the
        // listener.
        keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
        // Only wholesale products get the live switch; e.g. with threshold 10, typing 9 shows the
        // order price and typing 10 shows the wholesale price, and clearing the field falls back
        // to the order price.
        if (productModel.isSupportWholesale()) {
            double overBatchNum = sum;
            double overBatchPrice = upPrice;
            keyBoardDialog.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        double currSum = AmtHelps.strToBigDecimal(s).doubleValue();
                        if (currSum >= overBatchNum) {
                            keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
                            keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(overBatchPrice));
                            tempPrice[0]= overBatchPrice;
                            return;
                        }
                    }
                    keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
                    keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(finalInPricePopOne));
                    tempPrice[0]= finalInPricePopOne;
                }
            });
        }
    }

    /**
     * This scene type feeds the stock check in onClickModel.
     */
    @Override
    public int getScenesType() {
        return 15;
    }

}
