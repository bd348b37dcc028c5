/*
 * Shows a ZBar camera preview that accepts every barcode type and hands the first non-empty
 * decoded text back to the caller in the "VALUE" extra with RESULT_OK, vibrating briefly before it
 * closes. The camera and scan box start in onStart and the camera stops in onStop. The view is
 * released in onDestroy before the superclass teardown. All of these lifecycle calls use the
 * qrCodeView that initViews looked up and wired to this delegate.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class AppScanActivity extends BaseActivity implements QRCodeView.Delegate {

    ZBarView qrCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_scan);
    }

    @Override
    protected void initViews() {
        setTitle(I18nUtils.getString(R.string.sao_yi_sao));
        qrCodeView = (ZBarView) findViewById(R.id.qrCodeView);
        qrCodeView.setDelegate(this);
        // Accepts all barcode formats, with no custom format map passed.
        qrCodeView.setType(BarcodeType.ALL, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        qrCodeView.startCamera();
        qrCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        qrCodeView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty decode is ignored, so no result is set and the activity stays open.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        vibrate();
        Intent data = new Intent();
        data.putExtra("VALUE", result);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * 扫码成功后振动提示
     */
    private void vibrate() {
        // A failure to get or run the vibrator is caught and only logged, so the result below is
        // still returned.
        try {
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
}
