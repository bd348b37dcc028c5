/*
 * Builds or edits a temporary package in the shopping cart. With a cartIndex of 0 or more, the
 * constructor loads that cart line. With a negative index, it looks up the temp product in SQLite
 * and assembles a new package from every non-package cart line. onCreate binds the model to the
 * views, and the buttons, keyboard and remark dialog then edit the count, price and memo. Confirm
 * writes the name, price, count and memo back into the model. It then either refreshes the
 * existing cart line or, for index -1, removes the non-package lines and adds the package. show
 * does nothing when no temp product was found.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.databinding.DialogTempPackageProductBinding;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class TempPackageProductDialog extends BaseDialog {

    private Context context;
    /**
     * 购物车中商品的下标，小于0时新建临时套餐
     */
    private int cartIndex;
    /**
     * The line being edited. Confirm writes its fields directly into this object and its product
     * model before handing it to ShopCartManager.
     */
    private CartProductModel cartProductModel;

    private DialogTempPackageProductBinding mBinding;

    /**
     * Working quantity. It starts from the model's count, which is 1 for a newly built package.
     */
    private double count = 0;

    public TempPackageProductDialog(Context context, int cartIndex) {
        super(context, R.style.fullDialog);
        this.context = context;
        this.cartIndex = cartIndex;
        // Runs in the constructor, before any view exists. That is why dismiss checks mBinding and
        // show checks cartProductModel.
        initModel();
        isFullWindow = true;
        hasInputEdit = true;
    }

    private void initModel() {
        if (cartIndex >= 0) {
            // cartIndex must be a valid position in the cart list, or the list lookup throws.
            cartProductModel = ShopCartManager.getInstance().getNewProductList().get(cartIndex);
        } else {
            ProductModel productModel = SqliteProductManager.getInstance().findTempProduct();
            if (productModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gong_neng_wu_fa_shi_yong_dqing_tian_jia_lin_shi_shang_pin_hou_zhong_shi_i));
                // This dismiss happens before show. cartProductModel stays null, so a later show
                // returns without displaying anything.
                dismiss();
                return;
            }
            cartProductModel = initCartProductModel(productModel);
        }
        count = cartProductModel.getCount();
    }

    private CartProductModel initCartProductModel(ProductModel productModel) {
        // A new product that takes only the goods id from the stored temp product and is flagged
        // as both temporary and a package.
        ProductModel productGoods = new ProductModel();
        productGoods.setGoodsId(productModel.getGoodsId());
        productGoods.setTempGoods("1");
        productGoods.setIsPackageGoods("1");
        ProductSpecModel tempSpec = new ProductSpecModel();
        tempSpec.setMust(true);
        tempSpec.setIsRequired("1");
        // The single required spec reuses the goods id as its spec id.
        tempSpec.setSpecId(productGoods.getGoodsId());
        tempSpec.setSpecName(I18nUtils.getString(R.string.lin_shi_tao_can));

        List<SpecItemModel> items = new ArrayList<>();
        long amt = 0;
        for (CartProductModel cartProductModel : ShopCartManager.getInstance().getNewProductList()) {
            // Lines without a product, and lines that are already packages, are left out. This is
            // the same rule confirm uses when it removes lines, so exactly the bundled lines leave
            // the cart.
            if (cartProductModel.getProductModel() == null || cartProductModel.getProductModel().isPackage()) {
                continue;
            }
            SpecItemModel item = new SpecItemModel();
            item.setSpecDetailId(cartProductModel.getProductModel().getGoodsId());
            item.productModel = cartProductModel.getProductModel();
            // Each item keeps its cart line's count as its package number.
            item.setPackageNumber(cartProductModel.getCount());
            item.setMust(true);
            // The package price is the running sum of goodsTotalAmt over each included line's
            // cashier amount and count.
            amt += AmtHelps.goodsTotalAmt(cartProductModel.getProductModel().getCashierDisAmt(), cartProductModel.getCount());
            items.add(item);
        }

        tempSpec.setSpecItemList(items);

        List<ProductSpecModel> spec = new ArrayList<>();
        spec.add(tempSpec);
        productGoods.setCashierDisAmt(amt);
        productGoods.setSpecList(spec);
        productGoods.getSelectSpecItems();


        // The new package line starts with a count of 1.
        CartProductModel newCartProductModel = new CartProductModel(1, productGoods);
        newCartProductModel.setPckProductListBySelectSpec(productGoods, false);
        return newCartProductModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogTempPackageProductBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initListener();
        updateUI();
    }

    /**
     * 刷新ui
     */
    private void updateUI() {
        mBinding.productNameEt.setText(cartProductModel.getProductModel().getGoodsNameMainLanguage());
        mBinding.productNameEt.setSelection(mBinding.productNameEt.getText().length());
        mBinding.priceEt.setText(StringHelp.formatMoneyFen(cartProductModel.getProductModel().getCashierDisAmt()));
        mBinding.countEt.setText(StringHelp.formatDoubleCount(count));
        mBinding.remarkTxtEt.setText(cartProductModel.getProductModel().getDishCashierMemo());
        // Lists the items of the first spec only, so the product must have at least one spec. For
        // a new package, that spec is the single temp spec built above.
        mBinding.productRecycler.setAdapter(new QuickAdapter<SpecItemModel>(cartProductModel.getProductModel().getSpecList().get(0).getSpecItemList()) {
            @Override
            public void convert(VH holder, SpecItemModel data, int position) {
                // Rows alternate between two grey backgrounds by even or odd position.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, position % 2 == 0 ? R.color.gray_5 : R.color.gray_10));
                // Row numbers are 1-based.
                holder.setText(R.id.tvName, (position + 1) + "、" + data.productModel.getProductSpecName());
                holder.setText(R.id.tvPrice, StringHelp.formatMoneyFen(data.productModel.getCashierDisAmt()));
                holder.setText(R.id.tvCount, "X" + StringHelp.formatDoubleCount(data.getPackageNumber()));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_temp_package_product;
            }
        });
    }

    private void initListener() {

        this.setOnShowListener(dialog -> {
            //对话框显示后强制隐藏软键盘
            KeyboardUtils.hideInput(mBinding.productNameEt, getContext());
            //让edittext失去焦点
            mBinding.productNameEt.clearFocus();
        });
        this.setOnCancelListener(dialog -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mBinding.priceEt.setOnClickListener(v -> {
            AppViewManager.getInstance().getNumKeyConfig()
                    .reset()
                    .setInputType(KeyboardConfig.TextInputType.AMT);
            AppViewManager.getInstance().showNumKeyBoard(mBinding.priceEt, mBinding.priceEt, new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String keyNum) {
                    super.onKeyboardConfirm(keyNum);
                }
            });
        });

        mBinding.addCountTv.setOnClickListener(view -> {
            count++;
            mBinding.countEt.setText(StringHelp.formatDoubleCount(count));
            // The new count is also mirrored into the scale view's net text.
            mBinding.sunmiScaleView.getBlanceNetTv().setText(StringHelp.formatDoubleCount(count));
        });

        mBinding.removeCountTv.setOnClickListener(view -> {
            // Same floor as the minus button elsewhere: a count that would reach 0 or below is
            // restored, and a toast is shown.
            if (count > 0) {
                count--;
                if (count <= 0) {
                    count++;
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                }
            }
            mBinding.countEt.setText(StringHelp.formatDoubleCount(count));
            mBinding.sunmiScaleView.getBlanceNetTv().setText(StringHelp.formatDoubleCount(count));
        });

        mBinding.countEt.setOnClickListener(view -> {
            AppViewManager.getInstance().getNumKeyConfig()
                    .reset()
                    .setInputType(KeyboardConfig.TextInputType.COUNT);
            AppViewManager.getInstance().showNumKeyBoard(mBinding.countEt, mBinding.countEt, new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String keyNum) {
                    super.onKeyboardConfirm(keyNum);
                    // Only the field changes here; confirmProduct parses countEt's text again
                    // before using it.
                    count = StringHelp.formatDoubleCount(keyNum);
                }
            });
        });

        mBinding.remarkLayout.setOnClickListener(v -> {
            // The context must be a BaseActivity, or this cast throws. The confirmed remark only
            // updates the text field, and it reaches the model at confirm.
            DialogUtils.showRemarkDialog((BaseActivity) context, null,
                    mBinding.remarkTxtEt.getText().toString(), new AppRemarkDialog.OnAppAppRemarkListener() {
                        @Override
                        public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                            mBinding.remarkTxtEt.setText(bean.remark);
                        }
                    });
        });

        mBinding.confirmLayout.cancelBtn.setOnClickListener(view -> dismiss());
        mBinding.confirmLayout.confirmBtn.setOnClickListener(view -> confirmProduct());
    }

    /**
     * 临时商品确定
     */
    private void confirmProduct() {
        // The count is checked before the name, so an invalid count is reported first.
        count = StringHelp.formatDoubleCount(mBinding.countEt.getText().toString());
        if (count <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
            return;
        }

        if (TextUtils.isEmpty(mBinding.productNameEt.getText())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_tao_can_ming_cheng));
            return;
        }
        // The typed name is used for both the spec name and the goods name.
        cartProductModel.getProductModel().setProductSpecName(mBinding.productNameEt.getText().toString());
        cartProductModel.getProductModel().setGoodsName(mBinding.productNameEt.getText().toString());

        updateProductAmt();

        cartProductModel.setCount(count);
        cartProductModel.getProductModel().setDishCashierMemo(mBinding.remarkTxtEt.getText().toString());
        //新建套餐时，先移除购物车中所有非套餐商品，再加入套餐
        if (cartIndex == -1) {
            // Walks backward so that removing a line does not shift lines not yet visited, and
            // checks the size again on each step. Example: for a cart of [A, P, B] where P is a
            // package, B and then A are removed, leaving [P] before the new package is added.
            int size = ShopCartManager.getInstance().getNewProductList().size();
            for (int i = size - 1; i >= 0 && i < ShopCartManager.getInstance().getNewProductList().size(); i--) {
                ProductModel lineModel = ShopCartManager.getInstance().getNewProductList().get(i).getProductModel();
                if (lineModel != null && !lineModel.isPackage()) {
                    ShopCartManager.getInstance().removeIndexProduct(i);
                }
            }
            ShopCartManager.getInstance().addProduct(cartProductModel);
        } else {
            // For an existing line, the model is put back at its original position.
            ShopCartManager.getInstance().refreshProduct(cartIndex, cartProductModel);
        }

        dismiss();
    }

    /**
     * 给商品赋值价格
     */
    private void updateProductAmt() {
        long cashierDisPrice = 0L;
        // An empty price text becomes 0, and longValue drops any fractional part of the converted
        // amount.
        String casPr = mBinding.priceEt.getText().toString();
        if (!TextUtils.isEmpty(casPr)) {
            cashierDisPrice = AmtHelps.strToAmt(casPr).longValue();
        }
        // The one entered value becomes the cashier amount, the discount price and the spec
        // amount, and the cashier discount is reset to 100.
        cartProductModel.getProductModel().setCashierDisAmt(cashierDisPrice);
        cartProductModel.getProductModel().setDiscountPrice(cashierDisPrice);
        cartProductModel.getProductModel().setGoodsSpecsAmt(cashierDisPrice);
        cartProductModel.getProductModel().setCashierDiscount(100);
    }

    @Override
    public void dismiss() {
        // 构造时可能在 onCreate 之前就被关闭，此时视图尚未创建
        if (mBinding != null) {
            KeyboardUtils.hideInput(mBinding.productNameEt, context);
        }
        super.dismiss();
    }

    @Override
    public void show() {
        // 没有可用的临时商品时不显示对话框
        if (cartProductModel == null) {
            return;
        }
        super.show();
    }
}
