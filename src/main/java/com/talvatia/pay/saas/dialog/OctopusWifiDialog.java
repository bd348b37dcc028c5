/*
 * Edits the WiFi network name and password that are sent to the card reader through
 * ThirdOrderPayManager.goWifiConfig. initView prefills the values saved by the last confirm under
 * SPUtils keys. If no name was saved, it uses the network the device is connected to. confirm
 * requires a non-blank name and saves both values before calling the manager. It closes only on
 * success; a failure toasts the message and keeps the dialog open. The eye icon switches the
 * password field between masked and plain text, and dismiss releases the manager.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.printHelper.SPUtils;
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

public class OctopusWifiDialog extends BaseDialogFragment implements View.OnClickListener {
    private EditText ssidEt, ssidPinEt;
    private ImageView ssidPinEyeIv;
    /**
     * Starts false, so the first tap on the eye shows the password; togglePinVisibility flips it
     * on each tap.
     */
    private boolean isPinVisible = false;

    @Override
    protected int contentViewId() {
        return R.layout.dialog_octopus_wifi;
    }

    @Override
    protected void initView() {
        ssidEt = findViewById(R.id.ssidEt);
        ssidPinEt = findViewById(R.id.ssidPinEt);
        ssidPinEyeIv = findViewById(R.id.ssidPinEyeIv);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        ssidPinEyeIv.setOnClickListener(this);

        String savedSsid = SPUtils.getJson("octopus_wifi_ssid");
        String savedPin = SPUtils.getJson("octopus_wifi_pin");

        if (!TextUtils.isEmpty(savedSsid)) {
            ssidEt.setText(savedSsid);
            ssidEt.setSelection(savedSsid.length());
            // The saved password is restored only along with a saved name; the connected-network
            // fallback fills in the name alone.
            ssidPinEt.setText(savedPin);
        } else {
            String currentSsid = getCurrentSsid();
            if (!TextUtils.isEmpty(currentSsid)) {
                ssidEt.setText(currentSsid);
                ssidEt.setSelection(currentSsid.length());
            }
        }
    }

    /**
     * Returns "" rather than null for every failure: no context, no service, no connection info,
     * an unknown network, or any exception.
     */
    private String getCurrentSsid() {
        try {
            Context context = getContext();
            if (context == null) return "";
            WifiManager wifiManager = (WifiManager)
                    context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) return "";
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) return "";
            String ssid = wifiInfo.getSSID();
            if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid)) return "";
            // The platform returns a readable name wrapped in double quotes, so "\"Shop\"" becomes
            // Shop; names without quotes pass through unchanged.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            return ssid;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            confirm();
        } else if (id == R.id.ssidPinEyeIv) {
            togglePinVisibility();
        }
    }

    private void togglePinVisibility() {
        if (isPinVisible) {
            ssidPinEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ssidPinEyeIv.setImageResource(R.mipmap.eye_close);
            isPinVisible = false;
        } else {
            ssidPinEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ssidPinEyeIv.setImageResource(R.mipmap.eye_show);
            isPinVisible = true;
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        ssidPinEt.setSelection(ssidPinEt.getText().length());
    }

    private void confirm() {
        String ssid = ssidEt.getText().toString().trim();
        // The password is taken exactly as typed, with no trimming, unlike the name.
        String wifiPin = ssidPinEt.getText().toString();

        // A name of only spaces trims to empty and is rejected here, before anything is saved.
        if (TextUtils.isEmpty(ssid)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_wifiming_cheng));
            return;
        }

        // 保存到本地
        SPUtils.setJson("octopus_wifi_ssid", ssid);
        // Both values are saved even if the call below fails, so the next time the dialog opens it
        // shows what was entered.
        SPUtils.setJson("octopus_wifi_pin", wifiPin);

        // 调用WiFi设置
        ThirdOrderPayManager.getInstance().goWifiConfig(getMainActivity(),ssid, wifiPin, new OnThirdPayListener() {
            @Override
            public void onPayResult(ThirdPayAction action,
                                    ThirdPayEnum tpe, HttpStatus requestRes) {
                // Only success closes the dialog; on failure the entered values stay for another
                // try.
                if (requestRes.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.wifipei_zhi_cheng_gong));
                    dismiss();
                } else {
                    AppInfoUtils.toast(requestRes.msg);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager.getInstance().release();
        super.dismiss();
    }
}
