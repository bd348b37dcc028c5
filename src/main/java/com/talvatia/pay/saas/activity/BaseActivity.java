package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.TopMenuView;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: the app's language, full screen (unless isHideStatueBar is cleared before
 * setContentView), the shared top menu (R.id.topMenuView), initViews right after setContentView, toasts and a
 * progress dialog, starting screens with an "_index"/"_model" extra, runtime permissions with
 * onPermissionsGranted/onPermissionsDenied, the back key through onBackAction, barcode-scanner keys
 * (useScannerKey) and the app's EventBus messages (onEventMainThread).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /** Hide the status bar (full screen); set before setContentView. */
    public boolean isHideStatueBar = true;
    /** Pass the keys of a keyboard-type barcode scanner to InputScannerManager. */
    protected boolean useScannerKey = false;
    /** The shared top menu of the layout, null when it has none. */
    protected TopMenuView topMenuView;
    /** The title bar of the layout (R.id.include_title_bar_layout), null when it has none. */
    protected TitleBarView titleBarLayout;
    /** The layout's root view (android.R.id.content), set by setContentView. */
    protected View mRootView;
    /** A main-thread handler for the screen's delayed work; its messages go when the screen closes. */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(I18nUtils.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new FontInflaterFactory(getDelegate()));
        super.onCreate(savedInstanceState);
        XLog.i(getClass().getSimpleName() + " onCreate");
        EventBusHelp.register(this);
    }

    /** The screen's views; called right after setContentView. */
    protected abstract void initViews();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContentView();
    }

    private void afterContentView() {
        if (isHideStatueBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mRootView = findViewById(android.R.id.content);
        titleBarLayout = findViewById(R.id.include_title_bar_layout);
        topMenuView = findViewById(R.id.topMenuView);
        if (topMenuView != null) {
            topMenuView.setActivity(this);
        }
        initViews();
    }

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        handler.removeCallbacksAndMessages(null);
        EventBusHelp.unregister(this);
        super.onDestroy();
    }

    /** The app's EventBus messages, on the main thread. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
    }

    @Override
    public void onClick(View v) {
    }

    public void toast(String msg) {
        AppInfoUtils.toast(msg);
    }

    public void toast(int resId) {
        AppInfoUtils.toast(resId);
    }

    public void showProgress() {
        showProgress(I18nUtils.getString(R.string.jia_zai_zhong));
    }

    public void showProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                XLog.e("dismissProgress", e);
            }
        }
    }

    /** Shows the till's error count (a clock error, no network) where the screen has an error badge. */
    public void updateErrorAlert() {
        View view = findViewById(R.id.errorCountTv);
        if (!(view instanceof TextView)) {
            return;
        }
        int count = 0;
        if (TimeZoneUtils.getLocalTimeErrorStr() != null) {
            count++;
        }
        if (!CustomApplicaiton.applicaiton.isNetworkConnect()) {
            count++;
        }
        ((TextView) view).setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void startActivity(Class<?> cla) {
        startActivity(new Intent(this, cla));
    }

    /** Starts cla with index as its "_index" extra (none when null). */
    public void startActivity(Class<?> cla, String index) {
        Intent intent = new Intent(this, cla);
        if (index != null) {
            intent.putExtra("_index", index);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> cla, int index) {
        Intent intent = new Intent(this, cla);
        intent.putExtra("_index", index);
        startActivity(intent);
    }

    /** Starts cla with model as its "_model" extra (none when null). */
    public void startActivity(Class<?> cla, Serializable model) {
        Intent intent = new Intent(this, cla);
        if (model != null) {
            intent.putExtra("_model", model);
        }
        startActivity(intent);
    }

    /** The "_model" extra this screen was started with, null when none. */
    public Serializable getModel() {
        return getIntent().getSerializableExtra("_model");
    }

    /**
     * Asks for permissions: those already granted go to onPermissionsGranted at once; the others are asked
     * for (rationale is logged with the request) and end in onPermissionsGranted / onPermissionsDenied.
     */
    public void appRequestPermissions(String[] permissions, String rationale, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            List<String> granted = new ArrayList<>();
            for (String permission : permissions) {
                granted.add(permission);
            }
            onPermissionsGranted(requestCode, granted);
            return;
        }
        XLog.i("request permissions " + missing + ": " + rationale);
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(requestCode, denied);
        }
    }

    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        XLog.i(getClass().getSimpleName() + " permissions granted " + permissions);
    }

    public void onPermissionsDenied(int requestCode, List<String> permissions) {
        XLog.i(getClass().getSimpleName() + " permissions denied " + permissions);
    }

    /** The back key; true when handled. Closes the screen by default. */
    protected boolean onBackAction() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    /** Called when a touch outside the input field has hidden the soft keyboard. */
    protected void onKeyBoardHide() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    KeyboardUtils.hideInput(focus, this);
                    onKeyBoardHide();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (useScannerKey && InputScannerManager.getInstance().dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera scan (ActivityManager.showScanActivity) reaches whoever listens to the scanner.
        if (requestCode == ActivityManager.REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            InputScannerManager.getInstance().onScanResult(data.getStringExtra("VALUE"));
        }
    }
}
