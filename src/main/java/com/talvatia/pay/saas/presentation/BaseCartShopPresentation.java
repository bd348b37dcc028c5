package com.talvatia.pay.saas.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.RefreshPayTypeMessage;

/**
 * The customer display of the cart (presentation_cart_shop): the order being paid and its pay code. A
 * RefreshPayTypeMessage while an order is shown redraws the pay code (updateQrcode).
 */
public abstract class BaseCartShopPresentation extends BasePresentation {
    /** The order being paid, null while the cart is shown. */
    protected OrderModel orderModel;
    protected View payLayout;
    protected View confirmLayout;
    protected ImageView qrCodeIv;
    protected ImageView payTypeIv;
    protected TextView scanPromptTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_cart_shop);
    }

    @Override
    void initViews() {
        payLayout = findViewById(R.id.payLayout);
        confirmLayout = findViewById(R.id.confirmLayout);
        qrCodeIv = findViewById(R.id.qrCodeIv);
        payTypeIv = findViewById(R.id.payTypeIv);
        scanPromptTv = findViewById(R.id.scanPromptTv);
    }

    @Override
    public PresentationType getPresentationType() {
        return PresentationType.PT_CART_SHOP;
    }

    /** Draws the pay code of orderModel for the pay type of message (null: the order's own). */
    public abstract void updateQrcode(RefreshPayTypeMessage message);

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        if (event instanceof RefreshPayTypeMessage && orderModel != null) {
            updateQrcode((RefreshPayTypeMessage) event);
        }
    }
}
