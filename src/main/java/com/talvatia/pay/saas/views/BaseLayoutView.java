/*
 * Builds the layout's children in one of two modes, light or heavy, chosen from the global
 * LMAppConfig.isDeskBusi flag. Subclasses fill initLightView and initHeavyView. changeBusiView
 * clears the children and calls the matching method only when the mode differs from the one last
 * built.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.activity.BaseActivity;

public abstract class BaseLayoutView extends ConstraintLayout {
    //无业务区分
    public static final int VIEW_BUSI_TYPE_NONE = 0;
    //普通视图
    public static final int VIEW_BUSI_TYPE_LIGHT = 1;
    //重装视图
    public static final int VIEW_BUSI_TYPE_HEAVY = 2;

    /**
     * The mode last built. NONE means nothing has been built yet, so the first changeBusiView call
     * always rebuilds.
     */
    protected int viewBusiType = VIEW_BUSI_TYPE_NONE;
    protected BaseActivity activity;

    public BaseLayoutView(@NonNull Context context) {
        super(context);
    }

    public BaseLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void initView() {
    }

    public void updateConfig() {

    }

    protected void initLightView() {

    }

    protected void initHeavyView() {

    }

    /**
     * 切换页面业务
     */
    public boolean changeBusiView() {
        // Example: on a first call with isDeskBusi true, NONE differs from HEAVY, so the children
        // are removed, initHeavyView runs, HEAVY is stored and true is returned. A second call
        // with the flag unchanged returns false and leaves the children alone.
        boolean configChanged = false;
        int curViewBusiType = LMAppConfig.isDeskBusi ? VIEW_BUSI_TYPE_HEAVY : VIEW_BUSI_TYPE_LIGHT;
        if (viewBusiType == curViewBusiType) {
            return configChanged;
        } else {
            configChanged = true;
        }
        this.removeAllViews();
        switch (curViewBusiType) {
            case VIEW_BUSI_TYPE_LIGHT:
                initLightView();
                break;
            case VIEW_BUSI_TYPE_HEAVY:
                initHeavyView();
                break;
        }
        viewBusiType = curViewBusiType;
        return configChanged;
    }
}
