/*
 * Handles taps in the return-goods product grid by opening a keypad dialog for the return quantity
 * and unit price. On confirm it adds the product as a line to the shared ShopCartManager cart.
 * Each tap clears the previous batch state and starts an asynchronous batch-list load that fills
 * goodsBatchModels. The batch popup inside the dialog reads that list and writes the chosen entry
 * into curBatchModel, which the confirm handler then attaches to the cart line. useStore and the
 * permission flag decide whether the price row is shown and whether unit switching is wired.
 */
package com.talvatia.pay.saas.fragment.returnProduct;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 退货商品
 */
public class ReturnProductRightFragment extends BaseProductTypeFragment {
    /**
     * Evaluated once, when the fragment instance is created; together with useStore it only
     * controls whether the return price row is shown.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /**
     * Cleared and refilled in place rather than replaced, so the list handed to the batch popup is
     * always this field's object.
     */
    private ArrayList<GoodsBatchModel> goodsBatchModels = new ArrayList<>();
    /**
     * Null until a batch is picked in the popup; reset on every product tap so a batch from an
     * earlier product is never attached.
     */
    private GoodsBatchModel curBatchModel = null;
    /**
     * When true, the price row is hidden and the unit-switching wiring after the dialog is
     * skipped.
     */
    boolean useStore = false;

    public void setUseStore(boolean useStore) {
        this.useStore = useStore;
    }

    @Override
    protected void onSelectProduct(ProductModel model, boolean isLongClick) {
        onClickModel(model);
    }

    public ReturnProductRightFragment() {
        isWeightEnable = true;
    }

    @Override
    protected void onClickModel(ProductModel productModel) {
        // A second tap within the fast-click window is ignored, so only one dialog opens.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        goodsBatchModels.clear();
        curBatchModel = null;
        final ProductModel model = productModel;

        final  long goodsId = productModel.getGoodsId();
        // Batches for a non-main spec are looked up under its main spec's goods id, while every
        // other product uses its own id; for example, a spec with goodsId 205 and main spec 200
        // loads the batch list of 200.
        final  long batchGoodsId =  productModel.isNoMainSpcProduct() ? productModel.getMainSpecGoodsId() :  goodsId;

        // Default return unit price: the stock price for the current login type, formatted by
        // formatMoneyFen.
        String inPrice = StringHelp.formatMoneyFen(productModel.getStockPriceByLoginInfo(isStoreLogin));
        // Asynchronous, so the list may still be empty when the dialog appears; it fills when the
        // response arrives.
        loadBatchList(batchGoodsId);
        // Old stock text is left blank for non-main specs, input is capped at 11 characters and
        // 9999999.999, and the batch row is shown only for goods with a shelf life.
        keyBoardDialog = new KeyBoardDialog(requireActivity()).changeSceneType(SceneType.RETURN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(productModel.getGoodsNameMainLanguage())
                .setFirstTitleRightOldStockNum(productModel.isNoMainSpcProduct() ? "" : StringHelp.formatDoubleCount(productModel.getGoodsCount()))
                .setSecondTitleLeftBottomNum("0")
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(productModel.getStockUnit()) + ")")
                .setEtFirstSelected(true)
                .setMaxLength(11)
                .showSecondTitleRightLayout(!useStore&&showPrice)
                .setSecondTitleRithtBottomInPrice(inPrice)
                .setTvSecondTitleRithtTop(I18nUtils.getString(R.string.logistics_return_price))    // 退货单价
                .setMaxNumber(StringHelp.formatDoubleCount(9999999.999))
                .showSecondTitleRightCountLayout(productModel.hasShelfLife())
                .setSecondTitleRightCount(I18nUtils.getString(R.string.qing_xuan_ze_pi_ci_hao))
                .setSecondTitleRightCountListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        DialogUtils.showBatchPopWindow(dialog, model, goodsBatchModels, new PopBatchSelectListener() {
                            @Override
                            public void updateGoodsBatch(GoodsBatchModel goodsBatchModel) {
                                curBatchModel = goodsBatchModel;
                            }
                        });
                    }
                })
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // The dialog closes before validation, so a zero count shows its toast
                        // with the dialog already gone, and nothing is added.
                        dialog.dismissWithAnimation();

                        String count = dialog.getSecondTitleLeftBottomNum();
                        String inPriceStr = dialog.getSecondTitleRithtBottomInPrice();
                        // The chosen unit is read from the title view's tag; a null or empty tag
                        // falls back to the product's stock unit.
                        String unit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        if (TextUtils.isEmpty(unit)){
                            unit = model.getStockUnit();
                        }

                        // An empty count adds nothing and shows no message.
                        if (!StringHelp.isEmpty(count)){
                            double countDouble = AmtHelps.strToBigDecimal(count).doubleValue();
                            double totalPrice =  AmtHelps.strToAmt(inPriceStr).doubleValue();
                            // Zero or negative counts are rejected; for example, "0" parses to 0.0
                            // and only shows the toast.
                            if (countDouble<= 0){
                                toast(getString(R.string.toast_return_product_not_zero));
                                return;
                            }
                            // The product is fetched again from the local store by goodsId, and
                            // the temporary price, unit and batch values are set on that instance
                            // rather than on the tapped model.
                            ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
                            productModel.setTmpStockPrice(totalPrice);
                            productModel.setTmpUnit(unit);
                            // The line starts with count 0 and gets the entered count just before
                            // it is added to the cart.
                            CartProductModel cartProductModel = new CartProductModel(0,productModel);
                            // A batch is attached only for shelf-life goods where one was picked;
                            // its due date is also stored as the temporary goods serial.
                            if (productModel.hasShelfLife())
                                if (null != curBatchModel){
                                    productModel.setTmpGoodsSn(curBatchModel.getDueDate());
                                    cartProductModel.batchModel = curBatchModel;
                                }
                            cartProductModel.setCount(countDouble);
                            ShopCartManager.getInstance().addProduct(cartProductModel);
                        }
                    }
                })
                .showWithDialog();
        // In store mode the unit event wiring is not installed.
        if (!useStore) {
            DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog, productModel, getScenesType(), true);
        }
        setWeightCountTv(keyBoardDialog.getmEtSecondTitleLeftResult());
    }



    /**
     * Shows the global loading dialog and hides it in the callback whatever the result. On success
     * the response object is read as a map from goods id to batch list, and a missing key empties
     * the list. A failed request leaves the list as it was, which after onClickModel is empty.
     */
    private void loadBatchList( final long goodsId) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getGoodsBatchList(goodsId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    Map<Long, ArrayList<GoodsBatchModel>> batchMap = (Map<Long, ArrayList<GoodsBatchModel>>) httpStatus.obj;
                    if (batchMap.containsKey(goodsId)) {
                        goodsBatchModels.clear();
                        goodsBatchModels.addAll(batchMap.get(goodsId));
                    } else {
                        goodsBatchModels.clear();
                    }
                }
            }
        });
    }

    @Override
    public int getScenesType() {
        // Scene code passed to the base class and to the unit wiring in onClickModel.
        return 14;
    }
}
