/*
 * Base for print-setting panels that build their view lazily. updateUI calls initView only while
 * rootView is still null; subclasses override initView to inflate rootView and updateData to
 * reload content.
 */
package com.talvatia.pay.saas.views;

import android.view.View;

import com.talvatia.pay.saas.activity.BaseActivity;

public class PrintBaseView {
    View rootView;
    BaseActivity activity;

    public PrintBaseView(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Needs rootView, so it can only be used during or after initView has assigned it.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public View getRootView() {
        return rootView;
    }

    public void updateUI() {
        if(rootView == null){
            initView();
        }
    }

    public void initView() {

    }

    public void updateData(){

    }
}
