/*
 * Drives the counter-service cart layout on top of the base cart controller. It adds an
 * eat-in/take-away toggle, a clearable table name, a hold button and a temporary-package button.
 * The order type is kept in ShopCartManager's isCellProduct flag: the radio group reads it on init
 * and writes it back on change, then notifies cart listeners. A RetailAppViewCtrl bound to the
 * same root view shows the last-order line, and it is updated whenever the base class refreshes
 * the cart.
 */
package com.talvatia.pay.saas.controlview;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.TempPackageProductDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * The counter-service cart (cart_list_light_layout): eat in or take away, the light order's
 * table, hold the cart, pack the cart into a temporary package, the retail refund button and the
 * last order line.
 */
public class CartLightViewCtrl extends CartBaseViewCtrl {
    /**
     * Created with this controller but wired to views only in initView, and only when rootView is
     * non-null.
     */
    private final RetailAppViewCtrl retailAppViewCtrl = new RetailAppViewCtrl();
    private TextView tableNameTv;

    @Override
    public boolean isHeavy() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        tableNameTv = find(R.id.tableNameTv);
        setClick(R.id.putCartBtn);
        setClick(R.id.pckProductBtn);
        setClick(R.id.tableNameDelIv);
        RadioGroup orderTypeRg = find(R.id.orderTypeRg);
        if (orderTypeRg != null) {
            // The initial check is set before the listener is attached, so this programmatic check
            // cannot fire the listener and rewrite the flag.
            orderTypeRg.check(ShopCartManager.getInstance().isCellProduct ? R.id.orderCellRb : R.id.orderShopRb);
            orderTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    boolean takeAway = checkedId == R.id.orderCellRb;
                    // The flag is written and notified only on a real change, so a check that
                    // already matches the flag causes no cart refresh.
                    if (ShopCartManager.getInstance().isCellProduct != takeAway) {
                        ShopCartManager.getInstance().isCellProduct = takeAway;
                        ShopCartManager.getInstance().notifyChange();
                    }
                }
            });
        }
        if (rootView != null) {
            // The helper is configured before it binds to rootView.
            retailAppViewCtrl.setOtherInfo(false, activity, null, new HeavyActionWork());
            retailAppViewCtrl.initView(rootView);
        }
        showLastOrderInfo();
    }

    @Override
    public void showLastOrderInfo() {
        retailAppViewCtrl.showLastOrderInfo();
    }

    @Override
    protected void refreshCart() {
        // The base refresh runs first, then the helper's cart display, so both follow the same
        // cart state.
        super.refreshCart();
        retailAppViewCtrl.updateShopCart();
    }

    @Override
    protected void refreshDesk() {
        super.refreshDesk();
        if (tableNameTv != null) {
            // With no desk selected the name is blank and the delete icon below is hidden; with
            // one, it shows getTableNm and the icon.
            tableNameTv.setText(deskInfoModel != null ? deskInfoModel.getTableNm() : "");
        }
        View del = find(R.id.tableNameDelIv);
        if (del != null) {
            del.setVisibility(deskInfoModel != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.putCartBtn) {
            holdCart();
        } else if (id == R.id.pckProductBtn) {
            // the temporary package (cart action ca_32) of the cart's goods; without the shop's
            // temporary goods the dialog only says so (it has nothing to show)
            TempPackageProductDialog dialog = new TempPackageProductDialog(activity, -1);
            // The dialog is only shown when the product store returns a temporary product;
            // otherwise the click has no visible effect.
            if (SqliteProductManager.getInstance().findTempProduct() != null) {
                dialog.show();
            }
        } else if (id == R.id.tableNameDelIv) {
            // The delete icon clears the selected desk through the base class.
            setSelectDeskInfo(null);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Keeps the cart's new goods as a cashier hold and empties the cart for the next customer.
     */
    private void holdCart() {
        // Only the cart's new lines count, so a cart holding no new lines is refused with the
        // empty-cart toast.
        List<CartProductModel> lines = ShopCartManager.getInstance().getNewProductList();
        if (lines.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gou_wu_che_wei_kong_i));
            return;
        }
        // A pending light order blocks the hold, and the cart stays untouched.
        if (ShopCartManager.getInstance().getLightOrderModel() != null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_can_gou_wu_che_hai_you_wei_zhi_fu_ding_dan_dqing_xian_wan_cheng_ding_dan_zai_shi_i));
            return;
        }
        // The member is saved with the hold before it is cleared on the next line; the other order
        // would store a hold with no member.
        TableCacheManager.getInstance().saveLightCache(true, null, null, null, null, AppCalcManager.getInstance().getMemberInfoModel());
        AppCalcManager.getInstance().setMemberInfoModel(null);
        AppCalcManager.getInstance().clearAllDiscount();
        // Discounts and member are already gone, so the emptied cart starts fresh for the next
        // customer.
        ShopCartManager.getInstance().clearProducts();
        AppInfoUtils.toast(I18nUtils.getString(R.string.gou_wu_che_gua_dan));
        // The last-order line is refreshed only while a user is logged in.
        if (LoginCtrl.getInstance().getUserModel() != null) {
            retailAppViewCtrl.showLastOrderInfo();
        }
    }
}
