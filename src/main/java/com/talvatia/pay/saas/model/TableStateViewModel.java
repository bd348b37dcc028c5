/*
 * Pairs a label, color and count with a RadioButton. updateText writes text followed by the count
 * in brackets, for example A(3). The constructor reads the button's id, so the button must be
 * non-null.
 */
package com.talvatia.pay.saas.model;

import android.widget.RadioButton;

public class TableStateViewModel {
    public String text;
    public int color;
    public RadioButton radioButton;
    public int count = 0;
    int viewId;
    public TableStateViewModel(String text,int color,RadioButton radioButton){
        this.text = text;
        this.color = color;
        this.radioButton = radioButton;
        viewId = radioButton.getId();
    }

    public void updateText() {
        radioButton.setText(text + "("+count+")");
    }
}
