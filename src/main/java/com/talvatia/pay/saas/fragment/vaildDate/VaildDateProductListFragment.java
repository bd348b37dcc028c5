/*
 * Lists the products queued for validity-date label printing and sends the list to printing after
 * a confirm dialog. A "raw materials" checkbox switches the linked product picker between raw
 * materials and all products, then locks itself for two seconds. Tapping a listed item reopens the
 * validity-date dialog to edit it. The picker must be linked through setRightFragment before the
 * checkbox can affect it.
 */
package com.talvatia.pay.saas.fragment.vaildDate;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ProductVaildDateDialog;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.translate.I18nUtils;

public class VaildDateProductListFragment extends BaseCartFragment {

    /**
     * Null until setRightFragment is called, so checkbox toggles before then change no filter.
     */
    VaildDateProductRightFragment rightFragment;
    public void setRightFragment(VaildDateProductRightFragment rightFragment){this.rightFragment=rightFragment;}
    CheckBox masteralCb;
    @Override
    protected void initView() {
        super.initView();
        masteralCb = findViewById(R.id.masteralCb);
        ImageView ivDel = findViewById(R.id.deleteIv);
        if (ivDel != null) ivDel.setVisibility(View.INVISIBLE);
        findViewById(R.id.next_step).setOnClickListener(this);
        // Checked before the listener is attached, so the starting state matches the picker's
        // raw-material filter without firing a reload.
        masteralCb.setChecked(true);
        masteralCb.setOnClickListener(this);
        masteralCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (rightFragment!=null){
                    // Checked selects RAW_MARERIAL, unchecked selects ALL_PRODUCT, and the product
                    // types are then reloaded under the new filter.
                    rightFragment.screenProduct=isChecked? DataConstants.SCREEN_PRODUCT.RAW_MARERIAL:DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;
                    rightFragment.reloadProductTypeData();
                }
            }
        });
    }

    @Override
    public boolean onBackAction() {
        // Back closes the whole host activity instead of going back one fragment, and returning
        // true marks the press as handled.
        requireActivity().finish();
        return true;
    }

    @Override
    public void onItemClick(int position, CartProductModel cartProductModel) {
        // Flags the item's existing validity-date data as being edited before the dialog opens. A
        // non-null extModel is assumed to be a ProductVaildDateModel.
        if (cartProductModel.extModel!=null) ((ProductVaildDateModel)cartProductModel.extModel).setEdit(true);
        DialogUtils.showProductVaildDateDialog(getMainActivity(), cartProductModel, new ProductVaildDateDialog.OnProductVaildDateListener() {
            @Override
            public void onTableDeposit(int tableNo, CartProductModel cartProductModel) {
                // The item is already in the cart, so confirming only tells cart listeners to
                // refresh and adds nothing.
                ShopCartManager.getInstance().notifyChange();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A rapid second tap is dropped before the base class or the switch handles it.
        if (ClickUtils.isFastDoubleClick()){
            return;
        }
        super.onClick(v);
        switch (v.getId()){
            case R.id.masteralCb:{
                // Shows the global dialog and disables the checkbox for 2000 ms, which throttles
                // filter toggles while the picker reloads. The delayed runnable restores both.
                ActivityManager.getInstance().showDialog();
                masteralCb.setEnabled(false);
                masteralCb.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().dismissDialog();
                        masteralCb.setEnabled(true);
                    }
                }, 2000);
                break;
            }
            case R.id.next_step:{
                // An empty list shows a toast and stops, so no print prompt appears.
                if (cartProductList.size() == 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_da_yin_de_shang_pin_xin_xi_i));
                    return;
                }
                DialogUtils.showWarnDialog(getMainActivity(),I18nUtils.getString(R.string.da_yin_ti_shi),I18nUtils.getString(R.string.shi_fou_li_ji_da_yin_shi_pin_you_xiao_qi_biao_qian_j),I18nUtils.getString(R.string.li_ji_da_yin),null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Printing runs only from the confirm button of the warning dialog.
                        alertConfirm();
                        if (dialog!=null) dialog.dismiss();
                    }
                });
            }

        }
    }

    private void alertConfirm() {
        ProductUtils.alertConfirmVaildDateProducts(cartProductList);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_vaild_date_product_list;
    }

    @Override
    public int getCartType() {
        // Returns 7, the same value the picker returns from getScenesType.
        return 7;
    }
}
