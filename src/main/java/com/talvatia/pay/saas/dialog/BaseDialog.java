/*
 * Base for the app's plain dialogs: it makes the window full size on create when isFullWindow is
 * set. Its setContentView override makes the decor transparent and wires optional views found by
 * id. A closeIv view dismisses the dialog; a rootView view calls the hideKeyboard hook on tap and,
 * when isUseStyleImage is set, gets the configured page background. Subclasses must set these
 * flags before calling super.onCreate or setContentView, where they are read.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog 样式基础类
 */
public class BaseDialog extends FyBaseDialog {

    public BaseDialog(Context context) {
        // On API level 23 (M) and below the theme passed is -1; newer levels use the fullDialog
        // style.
        this(context, Build.VERSION.SDK_INT <= Build.VERSION_CODES.M ? -1 : R.style.fullDialog);
    }


    protected boolean isFullWindow = true;
    protected boolean isUseStyleImage = false;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected View closeIv;

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isFullWindow)
            AppInfoUtils.setDialogFull(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        closeIv = findViewById(R.id.closeIv);

        if(closeIv!=null){
            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        View rootView = findViewById(R.id.rootView);
        if(rootView!=null){
            if(isUseStyleImage){
                AppViewManager.getInstance().updatePageBackage(rootView, SSAppConfig.getPageImg(), null);
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                }
            });
        }
    }

    /**
     * Does nothing here; subclasses override it to react to taps on rootView.
     */
    protected void hideKeyboard(){
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {

    }

    @Override
    public void show() {
        super.show();
    }

    public void setShowCloseIv(boolean isShow){
        // closeIv is set only in setContentView, so before that, or when the layout lacks the id,
        // this does nothing.
        if(this.closeIv==null)
            return;
        closeIv.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
