/*
 * Welcome screen that leads to LoginActivity. initViews registers a run-once listener and asks
 * FyScreenManager to check the overlay permission, registers an update listener, and then requests
 * phone-state, storage and camera permissions. Once the permissions are granted, the application
 * is told and an update check runs. If there is no newer version, or the user ignores it, the
 * screen opens LoginActivity and finishes. finish clears the listeners it registered.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.manager.ApkUpdateManager;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.presentation.OnScreenPermissionListener;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 *@desc 欢迎页
 **/
public class WelcomeActivity extends BaseActivity {

    public static final int REQUEST_ALERT_PERMISSION = 1;


    /**
     * Number of invalid-key retries made by onDataListener; reset to 0 on success and capped at 5.
     */
    private int getkeyCount = 0;


    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    @Override
    protected void	onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isHideStatueBar = false;
        setContentView(R.layout.activity_welcome);
    }


    @Override
    protected void initViews() {

        // Registered before checkAlertPermission, so even an immediate result reaches it.
        FyScreenManager.getInstance().setOnScreenPermissionListener(new OnScreenPermissionListener() {
            @Override
            public void onScreenPermission(boolean success, String msg) {
                // Removes itself on the first result so it runs only once. A failure only toasts
                // the message; it does not stop the welcome flow.
                FyScreenManager.getInstance().removeOnScreenPermissionListener();
                if (!success){
                    toast(msg);
                }else {
                    FyScreenManager.getInstance().showCartShop();
                }
            }
        });
        FyScreenManager.getInstance().checkAlertPermission(this);

        ApkUpdateManager.getInstance().setOnApkUpdateListener(onApkUpdateListener);
        // The flow continues only through onPermissionsGranted. onPermissionsDenied only defers to
        // the base class, so a denial starts no update check or navigation here.
        appRequestPermissions(permissions,getString(R.string.app_name)+ I18nUtils.getString(R.string.welcome_need_request_right),0);

    }


    private ApkUpdateManager.OnApkUpdateListener onApkUpdateListener = new ApkUpdateManager.OnApkUpdateListener() {
        @Override
        public void onNewVersion(boolean hasNewVersion) {
            // When a newer version exists nothing happens here; the screen stays until
            // onIgnoreVersion or some other path moves on.
            if (!hasNewVersion){
                getKey(false);
            }
        }

        @Override
        public void onIgnoreVersion() {
            getKey(false);
        }
    };



    /**
     * 权限请求成功callback
     */
    @Override
    public void onPermissionsGranted(int request, List<String> permissions) {
        super.onPermissionsGranted(request, permissions);
        CustomApplicaiton.applicaiton.onPermissionGranted();

        // Runs after the application is told about the granted permissions; its outcome comes back
        // through onApkUpdateListener.
        ApkUpdateManager.getInstance().checkAppVersion(false);
    }


    /**
     * 跳转到登录页
     * @param iskey 未使用
     */
    private void getKey(boolean iskey) {
        // iskey is ignored; LoginActivity is started and this screen is closed.
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void finish() {
        // Cleared before super.finish() so the singleton managers stop holding listeners that
        // point at this activity.
        ApkUpdateManager.getInstance().setOnApkUpdateListener(null);
        FyScreenManager.getInstance().setOnScreenPermissionListener(null);
        onDataListener = null;
        super.finish();
    }

    OnDataListener onDataListener = new OnDataListener() {
        @Override
        public void callBack(HttpStatus response) {
            if (response.success){
                getkeyCount = 0;
                startActivity(LoginActivity.class);
                finish();
            }else {
                // Each retry passes this same listener again. Example: failures at counts 0 to 4
                // each retry, giving 5 retries; the next failure sees 5 and shows the dialog.
                if (ActivityManager.CODE_KEY_INVALID.equals(response.code) && getkeyCount < 5){
                    getkeyCount ++;
                    UserLoginManager.getInstance().getKeyNoCheck(false,true,true,onDataListener);
                }else  {

                   try {
                       // The dialog has only a confirm button, cannot be cancelled, and confirming
                       // exits the app. If building or showing it throws, the response goes to the
                       // generic HTTP error handler instead.
                       CommomDialog dialog = new CommomDialog(getActivity(),response.msg);
                       dialog.setPositiveButton(null).setNegativeButton(getString(R.string.confirm))
                               .setListener(new CommomDialog.OnCloseListener() {
                                   @Override
                                   public void onClick(Dialog dialog, boolean confirm) {
                                       ActivityManager.getInstance().exitApp();
                                   }
                               });
                       dialog.show();
                       dialog.setCancelable(false);
                   }catch (Exception e){
                       e.printStackTrace();
                       ActivityManager.getInstance().handleHttpError(response);
                   }

                }
            }
        }
    };

    /**
     * 权限请求失败callback
     */
    @Override
    public void onPermissionsDenied(int request, List<String> permissions) {
        super.onPermissionsDenied(request, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, so FyScreenManager can handle the
        // result of its own permission request.
        FyScreenManager.getInstance().handlePermissionCallback(requestCode, resultCode, data);
    }


    @Override
    protected boolean onBackAction() {
        return false;
    }
}
