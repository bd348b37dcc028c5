/*
 * Hosts the cart list and hands its behavior to a heavy or light controller. changeBusiView from
 * the base class reports whether the variant changed; only then is the current controller given
 * this view as root, the activity, and its initView call. initHeavyView and initLightView each
 * create their controller, size this view through updateConfig, and then inflate the matching
 * layout. The cart width comes from the product config's left-width percentage, plus an extra
 * 120dp for the heavy variant. The public setters forward to the controller and do nothing while
 * it is null.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.CartBaseViewCtrl;
import com.talvatia.pay.saas.controlview.CartHeavyViewCtrl;
import com.talvatia.pay.saas.controlview.CartLightViewCtrl;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnOrderChangeListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class CartListView extends BaseLayoutView {

    CartBaseViewCtrl viewCtrl;

    OnOrderChangeListener onOrderChangeListener;

    public CartListView(Context context) {
        super(context);
    }

    public CartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CartListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initView() {
        super.initView();
        changeBusiView();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener onOrderChangeListener) {
        this.onOrderChangeListener = onOrderChangeListener;
    }

    public void setNewOrderModel(OrderModel orderModel) {
        if (viewCtrl != null) {
            viewCtrl.setNewOrderModel(orderModel, false, false);
        }
    }

    @Override
    public boolean changeBusiView() {
        boolean isChanged = super.changeBusiView();
        // Re-wiring happens only on an actual variant change, so an unchanged call leaves the
        // existing controller untouched.
        if (isChanged && viewCtrl != null) {
            viewCtrl.setRootView(this, 1);
            viewCtrl.setActivity(activity);
            viewCtrl.initView();
        }
        return isChanged;
    }

    /**
     * The config value is a percentage of AppInfoUtils.widthPs. For example, 40 with a width of
     * 1920 gives 768.
     */
    private int getCartWidth() {
        float ratio = SSAppConfig.getProductConfig().getLeftWidth() / 100f;
        return (int) (AppInfoUtils.widthPs * ratio);
    }

    @Override
    public void initHeavyView() {
        viewCtrl = new CartHeavyViewCtrl();
        // Runs before the layout is inflated. It writes getLayoutParams().width, so layout params
        // must already exist, as they do for a view inflated from XML.
        updateConfig();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cart_list_heavy_layout, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initLightView() {
        viewCtrl = new CartLightViewCtrl();
        updateConfig();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cart_list_light_layout, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void updateConfig() {
        super.updateConfig();
        if (viewCtrl == null) return;
        if (viewCtrl.isHeavy()) {
            // The heavy variant is 120dp wider than the plain percentage width.
            getLayoutParams().width = getCartWidth() + AppInfoUtils.dipToPx(120);
        } else {
            getLayoutParams().width = getCartWidth();
        }
        // The controller's own config refresh runs after this view's width is set.
        viewCtrl.updateConfig();
    }

    /**
     * 设置选桌
     */
    public void setSelectDeskInfo(DeskInfoModel deskInfo, DeskReserveModel reserveModel) {
        // A reservation takes precedence: when one is given, the booking is set and the desk info
        // is not passed on. Otherwise the booking is cleared first and then the desk is selected.
        if (viewCtrl == null) return;
        if (reserveModel != null) {
            viewCtrl.setBookOrder(reserveModel);
        } else {
            viewCtrl.setBookOrder(null);
            viewCtrl.setSelectDeskInfo(deskInfo);
        }
    }

    public void onLastOrderChange() {
        if (viewCtrl == null) return;
        viewCtrl.showLastOrderInfo();
    }

    /**
     * Null until one of the variants has been built.
     */
    public CartBaseViewCtrl getViewCtrl() {
        return viewCtrl;
    }
}
