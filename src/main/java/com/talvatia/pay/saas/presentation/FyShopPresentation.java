/*
 * Fills the payment area of the cart presentation for the current order by one of three paths
 * chosen from the logged-in user. ABC merchants get a confirm layout instead of a code. Users who
 * create pay barcodes get a code built from a server response. Others get a locally rendered QR
 * code, which may then be replaced by a mini-program code image fetched asynchronously.
 * requestBarCode writes the pay type into the shared order before calling the server.
 */
package com.talvatia.pay.saas.presentation;

import android.graphics.Bitmap;
import android.view.View;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.RefreshPayTypeMessage;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FyQRCodeUtil;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 银码二维码副屏
 */
public class FyShopPresentation extends BaseCartShopPresentation {


    @Override
    public void updateQrcode(RefreshPayTypeMessage message) {
        // The pay-type icon is hidden at the start of every refresh and only shown again by the
        // mini-program success path.
        payTypeIv.setVisibility(View.GONE);
        // ABC merchants stop here, and the QR view is left as it was.
        if (LoginCtrl.getInstance().getUserModel().isABCMerType()) {
            payLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.VISIBLE);
            return;
        }
        // A null message sends an empty pay type to the server rather than skipping the request.
        if (LoginCtrl.getInstance().getUserModel().isCreatePayBarcode()) {
            String payType = "";
            if (message != null) {
                payType = message.getPayType();
            }
            requestBarCode(payType, orderModel);
            return;
        }
        // Rendered at 500 by 500 from the payment string DataManager builds for this order's
        // scan-pay and multi-pay settings.
        Bitmap bitmap = FyQRCodeUtil.createQRCodeBitmap(DataManager.getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), orderModel.isMorePay()), 500, 500);
        qrCodeIv.setImageBitmap(bitmap);
        // No bitmap means no code to scan, so the prompt is hidden and no mini-program request is
        // made.
        if (bitmap == null) {
            scanPromptTv.setVisibility(View.GONE);
            return;
        }
        scanPromptTv.setVisibility(View.VISIBLE);
        scanPromptTv.setText(I18nUtils.getString(R.string.sao_yi_sao_fu_kuan));
        // All four conditions must hold; otherwise the plain payment QR stays on screen.
        if (orderModel.isVaildOrderNo() && !orderModel.isDeposit()
                && LoginCtrl.getInstance().getUserModel().isOpenedCrm()
                && SSAppConfig.getGeneralConfig().isShowSuctionCode()) {
            //  获取吸码的小程序码
            DataManager.getInstance().fyPayScancode(orderModel.getOrderNoStr(), orderModel.isMorePay(), new OnDataListener<String>() {
                @Override
                public void callBack(HttpStatus<String> status) {
                    // On failure nothing changes, so the local QR and the scan prompt remain
                    // visible.
                    if (status.success) {
                        String codeImageUrl = status.obj;
                        GlideHelp.requestManager()
                                .load(codeImageUrl)
                                .placeholder(0).dontAnimate()
                                .into(qrCodeIv);
                        payTypeIv.setImageResource(R.mipmap.customer_vip);
                        payTypeIv.setVisibility(View.VISIBLE);
                        scanPromptTv.setText(I18nUtils.getString(R.string.fy_usr_wx_scan_pay));
                    }
                }
            });
        }
    }

    /**
     * 主动扫码
     */
    private void requestBarCode(String payType, OrderModel orderModel) {
        // Stores the pay type on the order object, so it persists for later users of the same
        // order.
        orderModel.setPayType(payType);
        DataManager.getInstance().xmfPayScancode(orderModel, orderModel.getScanPartPayAmt(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // The response object's toString becomes the QR content, drawn at 300 by 300,
                    // smaller than the local code.
                    String content = status.obj.toString();
                    qrCodeIv.setImageBitmap(FyQRCodeUtil.createQRCodeBitmap(content, 300, 300));
                    payTypeIv.setImageResource(0);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.sheng_cheng_zhi_fu_er_wei_ma_cheng_gong));
                } else {
                    // Clearing both images leaves no stale code from an earlier request while the
                    // error toast shows.
                    qrCodeIv.setImageResource(0);
                    payTypeIv.setImageResource(0);
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }
}
