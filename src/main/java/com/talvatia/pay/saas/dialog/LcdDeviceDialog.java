/*
 * Lets the user pick the serial port and baud rate for a USB customer display, test it with an
 * amount, save the choice, or unbind it. Port and rate start from the current device config and
 * are changed through list pickers; the amount is typed on the shared numeric keyboard. Saving
 * writes the port, baud rate and an enabled flag to settings, and opens the display if one is
 * present. Test saves first and shows the amount 800 ms later. Every way of closing goes through
 * dismiss, which notifies the refresh listener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.lcd.USBLcdAction;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class LcdDeviceDialog extends BaseDialogFragment implements View.OnClickListener {

    TextView titleTv;
    TextView portTv;
    TextView rateTv;
    TextView amtTv;
    TextView msgTv;
    /**
     * Choices for the pickers, appended from DeviceUtils when initView runs.
     */
    List<String> portList = new ArrayList<>();
    List<String> rateList = new ArrayList<>();
    /**
     * Notified on every dismiss. It is null when the dialog is built through the no-argument
     * constructor, and then nothing is notified.
     */
    OnRefreshDataListener onRefreshDataListener;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public LcdDeviceDialog() {
    }

    public LcdDeviceDialog(OnRefreshDataListener listener) {
        isCanKeyBoard = false;
        this.onRefreshDataListener = listener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_lcd_device_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        portTv = findViewById(R.id.portTv);
        rateTv = findViewById(R.id.rateTv);
        amtTv = findViewById(R.id.amtTv);
        msgTv = findViewById(R.id.msgTv);
        portTv.setOnClickListener(this);
        rateTv.setOnClickListener(this);
        amtTv.setOnClickListener(this);
        findViewById(R.id.testBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.unbindBtn).setOnClickListener(this);

        portList.addAll(DeviceUtils.LCD_LIST);
        rateList.addAll(DeviceUtils.RATE_LIST);

        // The message text is set even when hidden, because test() reuses it as the toast when no
        // display is present.
        msgTv.setText(I18nUtils.getString(R.string.she_bei_mei_you_ke_yong_de_ke_xian_ping));
        if (SSDeviceManager.getInstance().getUsbLcdAction() != null) {
            msgTv.setVisibility(View.GONE);
        } else {
            msgTv.setVisibility(View.VISIBLE);
        }
        // Prefills from the saved device config; the rate int is turned into text so it can match
        // an entry of rateList.
        portTv.setText(SSAppConfig.getDeviceConfig().getLcdPath());
        int rate = SSAppConfig.getDeviceConfig().getLcdBaudrate();
        rateTv.setText(rate + "");
    }

    @Override
    public void show() {
        // Shows over whichever activity ActivityManager reports as current.
        show(ActivityManager.getInstance().getCurrentActivity());
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs, so a double tap cannot open two
        // pickers or save twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.portTv:
                String currentText = portTv.getText().toString();
                // Stays -1 when the field is empty or its text is not one of portList.
                int portIndex = -1;
                if (!TextUtils.isEmpty(currentText)) {
                    portIndex = portList.indexOf(currentText);
                }
                SelectListDialog portDialog = new SelectListDialog<>(portTv.getHint().toString(), portIndex, portList, new SelectListDialog.OnSelectListListener<String>() {

                    @Override
                    public String getItemText(String port) {
                        return port;
                    }

                    @Override
                    public void onSelectConfirm(int pos, String port) {
                        // Only the text view changes here; nothing is stored until saveData runs.
                        portTv.setText(port);
                    }
                });
                portDialog.show();
                break;
            case R.id.rateTv:
                // currentText is the variable declared in the port case, since all cases share one
                // switch scope.
                currentText = rateTv.getText().toString();
                int rateIndex = -1;
                if (!TextUtils.isEmpty(currentText)) {
                    rateIndex = rateList.indexOf(currentText);
                }
                SelectListDialog rateDialog = new SelectListDialog<>(rateTv.getHint().toString(), rateIndex, rateList, new SelectListDialog.OnSelectListListener<String>() {

                    @Override
                    public String getItemText(String rate) {
                        return rate;
                    }

                    @Override
                    public void onSelectConfirm(int pos, String rate) {
                        rateTv.setText(rate);
                    }
                });
                rateDialog.show();
                break;
            case R.id.amtTv:
                // Resets the shared keyboard config before use so settings from another screen
                // don't carry over; the first key press clears the old amount.
                AppViewManager.getInstance().getNumKeyConfig().reset().setFirstInputClear(true).setInputType(KeyboardConfig.TextInputType.AMT);
                AppViewManager.getInstance().showNumKeyBoard(amtTv, amtTv, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardValueChange(TextView editText, String num) {
                        super.onKeyboardValueChange(editText, num);
                        amtTv.setText(num);
                    }

                });
                break;
            case R.id.testBtn:
                // Test stores the current port and rate first, so it also persists them; invalid
                // input stops here with a toast.
                if (!saveData()) {
                    return;
                }
                // test() runs 800 ms after saveData returns, posted through the view, so it comes
                // after the display's open() call in saveData.
                amtTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        test();
                    }
                }, 800);
                break;
            case R.id.confirmBtn:
                confirm();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.unbindBtn:
                unbind();
                break;
        }
    }

    private void unbind() {
        // Nothing changes unless the warning is confirmed. On confirm, the warning closes, the
        // settings are reset, and this dialog closes, which fires the refresh listener.
        DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_jie_bang_dang_qian_she_bei_j), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                resetConfig();
                dismiss();
            }
        });
    }

    private void resetConfig(){
        // Clears the stored port and turns the enabled flag off; the stored baud rate is left as
        // it was.
        AppSettingConfig.putData(SettingKey.L3_KXPDK, "");
        AppSettingManager.getInstance().putData(SettingKey.L3_ZDSMKXP, false, true);
    }

    /**
     * When port or rate is empty, toasts that field's hint, stores nothing and returns false.
     * Otherwise it stores both values plus the enabled flag and returns true.
     */
    private boolean saveData() {
        if (TextUtils.isEmpty(portTv.getText().toString())) {
            AppInfoUtils.toast(portTv.getHint());
            return false;
        }
        if (TextUtils.isEmpty(rateTv.getText().toString())) {
            AppInfoUtils.toast(rateTv.getHint());
            return false;
        }
        int bandrate = Integer.parseInt(rateTv.getText().toString());
        AppSettingConfig.putData(SettingKey.L3_KXPDK, portTv.getText().toString());
        AppSettingConfig.putData(SettingKey.L3_KXPBTL, bandrate);
        AppSettingManager.getInstance().putData(SettingKey.L3_ZDSMKXP, true, true);

        // Opening is skipped when no USB display action exists; the settings are still saved and
        // true is returned.
        USBLcdAction lcdAction = SSDeviceManager.getInstance().getUsbLcdAction();
        if (lcdAction != null) {
            lcdAction.open();
        }
        return true;
    }

    private void test() {
        // Both checks toast and return without sending anything: first a missing amount, then a
        // missing display.
        if (TextUtils.isEmpty(amtTv.getText().toString())) {
            AppInfoUtils.toast(amtTv.getHint());
            return;
        }
        if (SSDeviceManager.getInstance().getUsbLcdAction() == null) {
            AppInfoUtils.toast(msgTv.getText().toString());
            return;
        }
        SSDeviceManager.getInstance().showLCDText(amtTv.getText().toString());
    }

    private void confirm() {
        if (!saveData()) {
            return;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefreshData();
        }
        super.dismiss();
    }
}
