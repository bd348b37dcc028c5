/*
 * A dialog that shows a cart product's picture, name, prices and bar code and lets the user set
 * its count or weight, either from a scale view or by typing on a pop-up keyboard. The count field
 * stays invisible until the dialog is shown; at that point the shared weighing manager is reset
 * and pointed at this dialog's scale view and field. Confirm reads the field, rejects empty, zero
 * or over-limit values, and passes the product and number to the listener. dismiss is overridden
 * so weighing stops whenever the dialog closes through it.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SunmiScaleView;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.translate.I18nUtils;

public class ProductCountDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "ProductCountDialog";
    /**
     * This is the upper bound on the accepted count, the same value the keyboard receives as its
     * max number.
     */
    private static final double MAX_COUNT = 9999999.0;
    TitleEditView discountProductNumTe;
    private SunmiScaleView sunmiScaleView;
    ImageView picIv;
    TextView nameTv;
    TextView amtUnitTv;
    TextView discountPriceTv;
    TextView priceTv;
    TextView productNoTv;

    private CartProductModel cartProductModel;
    private ProductModel productModel;

    KeyBoardDialog keyBoardDialog;

    /**
     * This is the keyboard that opens when the count field is touched.
     */
    KeyBoardDialog keyBoardDialogProduct = null;

    private OnProductCountListener onProductCountListener;
    /**
     * Kept because onCreate casts it to Activity for the keyboard dialogs, so a non-Activity
     * context fails there with a ClassCastException.
     */
    private Context context;

    View balanceInfoLy;

    public ProductCountDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProductCountDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ProductCountDialog(Context context, boolean cancelable,
                                 DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_count);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        keyBoardDialog = new KeyBoardDialog((Activity) context);
        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);

        discountProductNumTe = findViewById(R.id.discountProductNumTe);
        sunmiScaleView = findViewById(R.id.sunmiScaleView);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        amtUnitTv = findViewById(R.id.amtUnitTv);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        priceTv = findViewById(R.id.priceTv);
        productNoTv = findViewById(R.id.productNoTv);

        // setFlags replaces the paint's whole flag set, leaving strike-through as its only flag.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // Touching the field opens the custom keyboard, and hideInput below keeps the system input
        // method from showing.
        discountProductNumTe.getEditText().setOnTouchListener(this);
        // INVISIBLE keeps the field's layout space while it is hidden until onShow.
        discountProductNumTe.setVisibility(View.INVISIBLE);

        balanceInfoLy = findViewById(R.id.balanceInfoLy);

        KeyboardUtils.hideInput(discountProductNumTe.getEditText(), getContext());

        // Cancelling routes to the overridden dismiss, so weighing also stops on cancel;
        // exceptions there are printed and swallowed.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Weighing starts only once the dialog is shown and the field is visible, so the manager
        // writes into a live field.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                discountProductNumTe.setVisibility(View.VISIBLE);
                startWeight();
            }
        });
    }

    /**
     * The singleton manager is reset before it is configured, so settings from another screen do
     * not carry over. productModel is whatever setModel last stored, and it is null if setModel
     * never ran.
     */
    private void startWeight() {
        FyWeightViewManager.getInstance().reset();
        FyWeightViewManager.getInstance().setEnableWeight(true);
        FyWeightViewManager.getInstance().setInfoProductModel(productModel);
        FyWeightViewManager.getInstance().setScaleView(sunmiScaleView, discountProductNumTe.getEditText());
        FyWeightViewManager.getInstance().startWeight();
    }

    /**
     * Writes into views found in onCreate, so setModel has to be called after the dialog is
     * created (for example after show); before that the view fields are still null.
     */
    private void update() {
        GlideHelp.requestManager().load(FileUtils.getProductPic(productModel, AppSettingManager.getProductPicType())).
                placeholder(R.mipmap.product_simple_small).dontAnimate().into(picIv);
        discountProductNumTe.getEditText().setText(StringHelp.formatDoubleCount(cartProductModel.getCount()));
        nameTv.setText(productModel.getProductSpecName());

        amtUnitTv.setText(SSAppConfig.getGeneralConfig().getMoneySymbol());
        discountPriceTv.setText(ProductUtils.showPriceText(productModel));
        priceTv.setText(StringHelp.formatMoneyFen(productModel.getDiscountPrice()));
        // A localized prefix is added to the bar code only when the bar code is non-empty;
        // otherwise the text is cleared.
        if (productModel.getBarCode().length() > 0) {
            productNoTv.setText(I18nUtils.getString(R.string.dialogs_bar_code) + productModel.getBarCode());
        } else {
            productNoTv.setText("");
        }
        if (sunmiScaleView != null) {
            sunmiScaleView.setModel(productModel);
        }
    }

    /**
     * 设置监听器
     */
    public void setOnProductCountListener(OnProductCountListener onProductCountListener) {
        this.onProductCountListener = onProductCountListener;
    }

    /**
     * 设置模型
     */
    public void setModel(CartProductModel model) {
        this.cartProductModel = model;
        // The product comes from the cart entry, so a null model fails here.
        this.productModel = this.cartProductModel.getProductModel();
        update();

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.confirmBtn:
                confirm();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Weighing is stopped before the dialog closes, whether the close comes from confirm,
        // cancel or the cancel listener.
        FyWeightViewManager.getInstance().stopWeight();
        super.dismiss();

    }

    private void confirm() {
        // The text may have been written by the weighing manager or typed on the keyboard.
        String disCountStr = discountProductNumTe.getEditText().getText().toString();
        if (TextUtils.isEmpty(disCountStr)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_goods_weight));
            return;
        } else {

            // For example, "1.25" parses to 1.25 and passes, while "0" and "0.0" both hit the zero
            // check.
            double disCount = Double.valueOf(disCountStr);

            if (disCount == 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_not0));
                return;
            } else if (disCount > MAX_COUNT) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_limit));
                return;
            }
            // Without a listener, the value is dropped and the dialog still closes.
            if (onProductCountListener != null) {
                onProductCountListener.onProductDisCount(productModel, disCount);
            }
        }
        dismiss();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The keyboard opens only on ACTION_DOWN, so one touch gesture opens it once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == discountProductNumTe.getEditText()) {
                FyWeightViewManager.getInstance().setWeightAutoClose(false); //禁止称重模块自动关闭窗口
                // The bubble keyboard is bound to the count field with range 0 to 9999999,
                // matching MAX_COUNT, and selects the existing text so the first key replaces it.
                keyBoardDialogProduct
                        .setEtCurrentShow(discountProductNumTe.getEditText())
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.NORMAL)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setMinNumber("0")
                        .setMaxNumber("9999999")
                        .setStockInput(true)
                        .setBubbleOffset(AppInfoUtils.dipToPx(0))
                        .hideSoftInputMethod()
                        .show();

            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

    /**
     * 商品数量变更监听器
     */
    public interface OnProductCountListener {
        /**
         * The listener receives the product model rather than the cart entry, together with the
         * validated number.
         */
        void onProductDisCount(ProductModel productModel, double newCount);
    }
}
