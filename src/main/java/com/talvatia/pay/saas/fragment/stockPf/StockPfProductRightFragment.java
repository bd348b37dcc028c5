/*
 * Lets the user add a product to the stock cart at a chosen quantity, unit and wholesale price
 * through a pop-up keyboard dialog. Selecting or clicking a product opens the dialog with quantity
 * 1 and the product's discount price already filled in. On confirm the quantity, price and unit
 * are read back. A cart line is then added at once, or, when the price differs from the product's
 * stock price and isVerify is not set, only after ActivityManager grants the StockInSubmit
 * permission. The entered price and unit reach the cart through temporary fields on the
 * ProductModel itself.
 */
package com.talvatia.pay.saas.fragment.stockPf;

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
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class StockPfProductRightFragment extends BaseProductTypeFragment {

    @Override
    protected void onSelectProduct(ProductModel model, boolean isStoreLogin) {
        // The isStoreLogin argument is not passed on; the price comparison in onClickModel reads
        // the isStoreLogin field instead.
        onClickModel(model);
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // The price box is filled with the discount price formatted from fen. The left-top label
        // is the quantity string followed by the stock unit name and a closing parenthesis.
        KeyBoardDialog hscanfgdialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(model.getStockUnit()) + ")")
                .showSecondTitleRightLayout(true)
                .setTvSecondTitleRithtTop(I18nUtils.getString(R.string.stock_wholesale_price))
                .setMaxNumber("")
                .setSecondTitleLeftBottomNum("1")
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(model.getDiscountPrice()))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        String numStr = keyBoardDialog.getSecondTitleLeftBottomNum();
                        String priceStr = keyBoardDialog.getSecondTitleRithtBottomInPrice();
                        // The unit is read from the tag on the left-top title view; a null or
                        // empty tag falls back to the product's stock unit.
                        String unit = (String) keyBoardDialog.getTvSecondTitleLeftTop().getTag();

                        if (TextUtils.isEmpty(unit)) {
                            unit = model.getStockUnit();
                        }

                        // An empty quantity skips all handling, but the dialog is still dismissed
                        // below.
                        if (!StringHelp.isEmpty(numStr)) {
                            double count = AmtHelps.strToBigDecimal(numStr).doubleValue();
                            double stockPrice = AmtHelps.strToAmt(priceStr).doubleValue();
                            if (count <= 0) {
                                toast(I18nUtils.getString(R.string.pi_fa_de_shu_liang_bu_neng_xiao_yu_ling));
                            } else if (model.getStockPriceByLoginInfo(isStoreLogin) != stockPrice && !isVerify) {
                                verifyShop(model, count, stockPrice, unit);
                            } else {
                                handleKeyBoardCallBack(model, count, stockPrice, unit);
                            }
                        }
                        // The dialog is dismissed on every confirm, including after the
                        // zero-quantity toast, so a retry means reopening it.
                        keyBoardDialog.dismissWithAnimation();
                    }
                });
        DialogUtils.keyBoardDialogEventForUnit(hscanfgdialog.showWithDialog(), model, getScenesType(), true);
    }

    /**
     * Price and unit are set on the shared ProductModel before it is wrapped, so the new line
     * carries them, and a later add of the same product overwrites them. The count is set after
     * construction; the constructor's first argument is 0 here.
     */
    private void handleKeyBoardCallBack(ProductModel model, double count, double stockPrice, String unit) {
        model.setTmpStockPrice(stockPrice);
        model.setTmpUnit(unit);

        CartProductModel cartProductModel = new CartProductModel(0, model);
        cartProductModel.setCount(count);
        ShopCartManager.getInstance().addProduct(cartProductModel);
    }

    private void verifyShop(ProductModel model, double count, double stockPrice, String unit) {
        // When permission is granted, the line is added and a VERIFY_SHOP_PWD message is posted on
        // the event bus. When it is refused, isVerify is reset to false and nothing is added.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockInSubmit, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean hasPermission, String verifyPassword, VerifyMenuModel verifyMenuModel) {
                if (hasPermission) {
                    handleKeyBoardCallBack(model, count, stockPrice, unit);
                    EventBusHelp.post(new BaseMessage(MessageType.VERIFY_SHOP_PWD));
                } else {
                    isVerify = false;
                }
            }
        });
    }

    @Override
    public int getScenesType() {
        // Scene code handed to DialogUtils when the keyboard dialog opens.
        return 15;
    }
}
