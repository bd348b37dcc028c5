/*
 * Base for the app's dialog fragments. onCreateView first runs the onInputConfig hook, then
 * configures the dialog window from isCanKeyBoard and isFullWindow and inflates the layout id
 * returned by contentViewId. onViewCreated then finds optional views by id, applies the page
 * background, wires the close view to onClose, and calls the subclass's initView last. The host
 * activity is stored by show(BaseActivity) or setMainActivity and handed to the top menu view, and
 * hiding the fragment dismisses it.
 */
package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.TopMenuView;

/**
 * Dialog 样式基础类
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Uses the runtime class, so each subclass logs, and is tagged in the fragment manager, under
     * its own name.
     */
    public final String TAG = getClass().getSimpleName();


    protected boolean isFragmentHide = false;
    protected View closeView;
    protected BaseActivity activity;

    public BaseActivity getMainActivity() {
        return activity;
    }

    public <T extends View> T findViewById(@IdRes int viewLayoutId) {
        // Relies on getView, which is set only after onCreateView returns, so this works from
        // onViewCreated onward.
        return getView().findViewById(viewLayoutId);
    }

    protected boolean isCanKeyBoard = true;
    protected boolean isFullWindow = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //输入框属性
        onInputConfig();
        XLog.i(TAG + " onCreateView");
        this.viewGroup = container;

        // isCanKeyBoard and isFullWindow are read only after onInputConfig, so a subclass can
        // still change them in that hook.
        Window dialogWindow = getDialog().getWindow();
        if (!isCanKeyBoard) {
            // A non-focusable window never takes input focus, so the soft keyboard cannot open for
            // fields in this dialog; otherwise the window resizes around the keyboard, which
            // starts hidden.
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else {
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getDialog().setOnShowListener(this);
        // Touches outside the window do not cancel the dialog.
        this.getDialog().setCanceledOnTouchOutside(false);


        if(isFullWindow){
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            //设置宽高铺满屏幕
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        //去掉背景阴影框背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        mLayout = contentViewId();
        // A layout id of 0 means no layout is inflated here, and DialogFragment's default view
        // creation is used instead.
        if (mLayout != 0) {
            return inflater.inflate(mLayout, container, false);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setFullWindow(boolean fullWindow) {
        isFullWindow = fullWindow;
    }



    /***
     * 输入框属性
     */
    protected void onInputConfig() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.i(TAG + " onViewCreated "+"onViewCreated");
        // Each lookup returns null when the layout lacks that id; only the ones used below are
        // checked.
        numKeyboardView = (NumKeyboardView)findViewById(R.id.numKeyboardView);
        topMenuView = (TopMenuView) findViewById(R.id.topMenuView);
        bgView = findViewById(R.id.bgView);
        if (bgView != null) {
            AppViewManager.getInstance().updatePageBackage(bgView, SSAppConfig.getPageImg(), null);
        }

        if(topMenuView!=null){
            // activity is null unless show(BaseActivity) or setMainActivity ran first; show() also
            // sets it, through show(BaseActivity).
            topMenuView.setActivity((BaseActivity) activity);
        }

        closeView = findViewById(R.id.closeIv);
        if(closeView!=null){
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClose();
                }
            });
        }
        // Called last so subclasses find the close view, top menu and background already set up.
        initView();
    }

    protected void onClose(){
        dismiss();
    }

    //初始化界面
    protected abstract void initView();

    protected ViewGroup viewGroup;
    private int mLayout;
    private View bgView;

    NumKeyboardView numKeyboardView;

    TopMenuView topMenuView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(TAG + " onCreate");
        // Brought back by the framework after the screen was recreated: what the caller handed in
        // (data, listeners) is gone, so the copy closes instead of showing without it. It closes
        // through DialogFragment, as a subclass's dismiss undoes what its view set up, which this
        // copy never built.
        if (savedInstanceState != null) {
            super.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        XLog.i(TAG + " onHiddenChanged hidden=" + hidden);
        // Hiding the fragment closes the dialog rather than leaving it hidden.
        if (hidden) {
            dismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }


    /**
     * 对话框的布局资源id，为0时不加载布局
     */
    protected abstract int contentViewId();


    @Override
    public void dismiss() {
        // Exceptions from DialogFragment.dismiss, such as one thrown after the activity saved its
        // state, are printed and swallowed.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        XLog.i(TAG + " onDestroyView");
    }



    //toast
    protected void toast(int resId) {
        // Negative ids are ignored without a toast.
        if (resId < 0) {
            return;
        }
        toast(getString(resId));
    }

    protected void toast(CharSequence sequence) {
        AppInfoUtils.toast(sequence);
    }

    public void setMainActivity(BaseActivity parentActivity) {
        this.activity = parentActivity;
    }

    public void show(BaseActivity activity){
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Committing a fragment transaction after the activity saved its state throws, so the
        // dialog is logged and not shown, and activity is left unchanged.
        if(supportFragmentManager.isStateSaved()){
            XLog.d("弹框时机错误,Activity="+activity.getClass().getSimpleName()+",DialogFragment="+ getClass().getSimpleName());
            return;
        }
        this.activity = activity;
        show(supportFragmentManager, TAG);
    }

    public void show(){
        // Shows over whatever activity ActivityManager reports as current.
        show(ActivityManager.getInstance().getCurrentActivity());
    }
}
