/*
 * Wraps PopupWindow, keeping the content view as rootView and looking up views inside it. When
 * constructed with a content view, it applies the configured page background to a child with id
 * bgView, if one exists.
 */
package com.talvatia.pay.saas.views;

import android.view.View;
import android.widget.PopupWindow;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.setting.SSAppConfig;

public class BasePopupWindow extends PopupWindow {
    protected View rootView;
    private View bgView;

    /**
     * Leaves rootView null and skips initView. findViewById dereferences rootView, so rootView
     * must be set before it is used.
     */
    public BasePopupWindow(){
        super();
    }

    public BasePopupWindow(View contentView, int width, int heigth){
        super(contentView, width, heigth);
        rootView = contentView;
        //绑定控件
        initView();

    }

    public void initView(){
        bgView = findViewById(R.id.bgView);
        if (bgView != null) {
            AppViewManager.getInstance().updatePageBackage(bgView, SSAppConfig.getPageImg(), null);
        }
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

}
