/*
 * Lets the user pick a product for stock-in, enter its quantity and purchase price on a pop-up
 * numeric keyboard, and add the result to the shared shopping cart. Both onSelectProduct and
 * onClickModel lead to the same keyboard dialog. Its confirm handler adds the line straight away,
 * or first runs a StockInSubmit verification through ActivityManager when the entered price
 * differs from the login's stock price and isVerify is not set. Scene type 9 is passed to the
 * stock-count and unit helpers.
 */
package com.talvatia.pay.saas.fragment.stock;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class StockProductRightFragment extends BaseProductTypeFragment {
    public StockProductRightFragment() {
        // The inherited weight flag is set at construction, so it is already on before any product
        // is clicked.
        isWeightEnable = true;
    }

    @Override
    protected void onSelectProduct(ProductModel model, boolean noSpecAction) {
        // Every selection takes the same keyboard flow; noSpecAction is not used here.
        onClickModel(model);
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // canCount is the remaining stock-in allowance for scene 9. Zero or less shows a toast and
        // opens no dialog.
        double canCount = model.getCanInStockNum(getScenesType(), false);
        if (canCount <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }
        // This is the stock price for the current login type (store or not), and it is shown as
        // the dialog's default price.
        double stockPrice = model.getStockPriceByLoginInfo(isStoreLogin);
        String StockPrice = StringHelp.formatMoneyFen(stockPrice);

        // An unlimited stock count starts the input at 1
        double initCount = canCount == Integer.MAX_VALUE ? 1 : canCount;

        // A limited allowance fills in the full canCount as the starting quantity, so the starting
        // total is based on that count, not on 1.
        double totalAmt = AmtHelps.goodsTotalAmt(stockPrice, initCount);
        String totalPrice = StringHelp.formatMoneyFen(totalAmt);
        // The total-price areas are shown only when the action permission check for "501138"
        // passes.
        boolean showTotal = AppPermissionHelps.actionCheckPermission("501138");
        keyBoardDialog = new KeyBoardDialog(requireActivity()).changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.qing_shu_ru_shu_liang_he_jin_huo_jia))
                .showFirstTitleRightLayout(false)
                .showSecondTitleRightLayout(showTotal).showSecondTitleRightTotalPriceLayout(showTotal)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(model.getStockUnit()) + ")")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(initCount))
                .setSecondTitleRithtBottomInTotalPrice(totalPrice)
                .setMaxNumber(StringHelp.formatDoubleCount(canCount))
                .setSecondTitleRithtBottomInPrice(StockPrice)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        String findNum = dialog.getSecondTitleLeftBottomNum();
                        String price = dialog.getSecondTitleRithtBottomInPrice();
                        String amt = dialog.getSecondTitleRithtBottomInTotalPrice();
                        // The unit comes from the tag on the unit label. When the label has no
                        // tag, it falls back to the product's stock unit.
                        String unit = (String) dialog.getTvSecondTitleLeftTop().getTag();
                        if (TextUtils.isEmpty(unit)) {
                            unit = model.getStockUnit();
                        }
                        // An empty quantity only closes the dialog and adds nothing.
                        if (!StringHelp.isEmpty(findNum)) {
                            double count = AmtHelps.strToBigDecimal(findNum).doubleValue();
                            double selectPrice = AmtHelps.strToAmt(price).doubleValue();
                            double selectAmt = AmtHelps.strToAmt(amt).doubleValue();
                            if (count <= 0) {
                                toast(I18nUtils.getString(R.string.toast_stock_product_not_zero));
                            } else {
                                // The entered price is compared as an exact double with the
                                // login's stock price. An unchanged price, or an already-verified
                                // session, adds at once; any other price goes through verification
                                // first.
                                if (model.getStockPriceByLoginInfo(isStoreLogin) == selectPrice || isVerify) {
                                    handleKeyBoardCallBack(model, count, selectPrice, selectAmt, unit);
                                } else {
                                    verifyShop(model, count, selectPrice, selectAmt, unit);
                                }
                            }
                        }
                        // The dialog is dismissed in every case, including after the zero-count
                        // toast.
                        dialog.dismissWithAnimation();
                    }
                })
                .showWithDialog();
        // Unit switching is wired to the dialog after it is shown, and then the dialog's result
        // field is handed to the weight input.
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog,model,getScenesType(),true);
        setWeightCountTv(keyBoardDialog.getmEtSecondTitleLeftResult());
    }

    /**
     * The chosen price, amount and unit are stored as temporary fields on the ProductModel itself,
     * which carries them into the cart line. The line is created with count 0 and then set to the
     * entered count.
     */
    private void handleKeyBoardCallBack(ProductModel model, double count, double price, double amt, String unit) {
        model.setTmpStockPrice(price);
        model.setTmpGoodsAmt(amt);
        model.setTmpUnit(unit);
        CartProductModel cartModel = new CartProductModel(0,model);
        cartModel.setCount(count);
        ShopCartManager.getInstance().addProduct(cartModel);
    }

    /**
     * On forced approval, the line is added and a VERIFY_SHOP_PWD message is posted. Otherwise
     * isVerify is cleared, so the next changed price asks for verification again.
     */
    private void verifyShop(ProductModel model, double count, double price, double amt, String unit) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isForce, String msg, VerifyMenuModel menuModel) {
                if (isForce) {
                    handleKeyBoardCallBack(model, count, price, amt, unit);
                    EventBusHelp.post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));
                } else {
                    isVerify = false;
                }
            }
        });
    }

    @Override
    public int getScenesType() {
        return 9;
    }
}
