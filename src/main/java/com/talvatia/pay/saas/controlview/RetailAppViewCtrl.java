/*
 * Controls the refund/exchange button and the last-order text on a checkout screen. setOtherInfo
 * must come before initView, which uses isRetailHome and cartBottomView to locate the button and
 * then decides its visibility. Tapping the button either leaves refund mode or opens a popup of
 * refund actions. Those actions either start order-based refund or switch the cart into order cart
 * mode 1, and updateRefundBtn restyles the button to match.
 */
package com.talvatia.pay.saas.controlview;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.HeavyActionWork;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.CartBottomView;
import com.talvatia.pay.saas.work.Action.DeskActionWorkManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class RetailAppViewCtrl implements View.OnClickListener {
    private boolean isRetailHome;
    private BaseActivity activity;
    private CartBottomView cartBottomView;
    private HeavyActionWork heavyActionCtrl;
    private TextView lastOrderInfoTv;

    public void setOtherInfo(boolean isRetailHome, BaseActivity activity, CartBottomView cartBottomView, HeavyActionWork heavyActionCtrl) {
        this.isRetailHome = isRetailHome;
        this.activity = activity;
        this.cartBottomView = cartBottomView;
        this.heavyActionCtrl = heavyActionCtrl;
    }

    /**
     * On the retail home the button lives in cartBottomView, so cartBottomView must already be
     * set; elsewhere it comes from parent.
     */
    public void initView(View parent) {
        if (isRetailHome) {
            refundOrderBtn = cartBottomView.findViewById(R.id.refundOrderBtn);
        } else {
            refundOrderBtn = parent.findViewById(R.id.refundOrderBtn);
        }
        lastOrderInfoTv = parent.findViewById(R.id.lastOrderInfoTv);
        busiModelRefundBtn();
    }

    private void busiModelRefundBtn() {
        if (refundOrderBtn == null) {
            return;
        }
        if (!SettingConst.isRetailApp) {
            refundOrderBtn.setVisibility(View.GONE);
        } else {
            // Shown only in the retail app, on the retail home or with the retail goods list, and
            // with permission PA_ORDER_REPLACE_REFUND. The click listener is attached only when the
            // button is visible.
            if (!(isRetailHome || LoginCtrl.getInstance().getUserModel().isRetailGoodsList()) || !AppPermissionHelps.checkPermission(PermissionAction.PA_ORDER_REPLACE_REFUND)) {
                refundOrderBtn.setVisibility(View.GONE);
            } else {
                refundOrderBtn.setOnClickListener(this);
                refundOrderBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private Button refundOrderBtn;

    /**
     * Leaving refund mode happens directly when the cart reports all-refund; otherwise the refund
     * actions popup opens, and a cancelled choice (isOk false) does nothing.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.refundOrderBtn) {
            if (ShopCartManager.getInstance().isAllRefund()) {
                ShopCartManager.getInstance().resetOrderCartMode();
                updateRefundBtn();
            } else {
                List<CartActionModel> actionModels = DeskActionWorkManager.getInstance().getRefundActionList();
                DialogUtils.showMenuListPopupWindow(activity, refundOrderBtn, actionModels, new Callback<CartActionModel>() {
                    @Override
                    public void onCallback(boolean isOk, String msg, CartActionModel data) {
                        if (!isOk) {
                            return;
                        }
                        clickCartAction(data);
                    }
                });
            }
        }

    }

    /**
     * Needs initView to have found the button, since it is used without a null check. Mode 1 gets
     * the alternate label on a red background, and every other mode gets the default style. The
     * cart bottom view is refreshed afterwards.
     */
    public void updateRefundBtn() {
        if (ShopCartManager.getInstance().getOrderCartMode() == 1) {
            refundOrderBtn.setText(I18nUtils.getString(R.string.qu_xiao_tui_huo));
            refundOrderBtn.setBackgroundResource(R.drawable.new_red_round_bg);
            refundOrderBtn.setTextColor(Color.WHITE);
        } else {
            refundOrderBtn.setText(I18nUtils.getString(R.string.tui_huan_huo));
            refundOrderBtn.setBackgroundResource(R.drawable.style_round_bg);
            refundOrderBtn.setTextColor(LanguageUtils.getColor(R.color.text_selected_color));
        }
        if (cartBottomView != null) {
            cartBottomView.updateCartMode();
        }
    }

    /**
     * Only two action ids are handled and any other id is ignored. "ca_43" starts order-based
     * refund only when the cart has no new products, otherwise it shows a toast. "ca_42" switches
     * to cart mode 1.
     */
    private void clickCartAction(CartActionModel cartActionModel) {
        switch (cartActionModel.actionId) {
            case "ca_43": {
                if (ShopCartManager.getInstance().hasNewProduct()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.gou_wu_che_you_shang_pin_dqing_chu_li_shang_pin_hou_zai_shi_i));
                } else {
                    heavyActionCtrl.onRefundOrderGoods();
                }
            }
            break;
            case "ca_42": {
                ShopCartManager.getInstance().setOrderCartMode(1);
                updateRefundBtn();
            }
            break;

        }
    }

    public void showLastOrderInfo() {
        if (lastOrderInfoTv == null) {
            return;
        }
        lastOrderInfoTv.setText(OrderManager.getInstance().getLastOrderInfoStr());
    }

    /**
     * The last-order text is hidden while the cart holds new products. The cart bottom view is
     * refreshed only in the retail app.
     */
    public void updateShopCart() {
        if (lastOrderInfoTv != null) {
            lastOrderInfoTv.setVisibility(ShopCartManager.getInstance().hasNewProduct() ? View.INVISIBLE : View.VISIBLE);
        }
        if (!SettingConst.isRetailApp) {
            return;
        }
        if (cartBottomView != null) {
            cartBottomView.updateCartMode();
        }
    }

    /**
     * Replacing the view later does not move a button already found by initView.
     */
    public void setCartBottomView(CartBottomView cartBottomView) {
        this.cartBottomView = cartBottomView;
    }
}
