/*
 * Quantity input with minus and plus buttons, an editable count field and a bracketed earlier
 * value. count is the shared state: the buttons step it by one between 0 and maxCount, text typed
 * through a popup number keyboard is parsed back into it, and each text change reports it to
 * OnNumberCountChange. The setters store count and befourCount before writing the field, so the
 * watcher parses the new text and reports it. befourCount is also what the field falls back to
 * when the keyboard closes empty.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.DigitsInputFilter;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.utils.StringHelp;

/*商品数量输入 +1 +*/
public class NumberCountInputLayout extends LinearLayout implements View.OnClickListener {
    private EditText countEt;
    private TextView addCountTv;
    private TextView removeCountTv;
    private LinearLayout numberCountInputLl;
    private TextView befourTv;

    public NumberCountInputLayout(Context context) {
        this(context, null);
    }

    public NumberCountInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCountInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NumberCountInputLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private boolean isDecimalInput = true;//是否支持小数

    /*设置键盘是否支持小数输入*/
    public void keyBoradInputSupportDecimalInput(boolean supportDecimalInput) {
        this.isDecimalInput = supportDecimalInput;
    }

    private void init() {
        // Inflated against this without attaching, then added, so the XML root keeps its own
        // layout params.
        addView(LayoutInflater.from(this.getContext()).inflate(R.layout.view_number_count_input, this, false));
        numberCountInputLl = findViewById(R.id.numberCountInputLl);
        removeCountTv = findViewById(R.id.removeCountTv);
        countEt = findViewById(R.id.countEt);
        addCountTv = findViewById(R.id.addCountTv);
        befourTv = findViewById(R.id.befourTv);

        removeCountTv.setOnClickListener(this);
        addCountTv.setOnClickListener(this);
        numberCountInputLl.setOnClickListener(this);

        countEt.addTextChangedListener(new OnTextChangeListener() {
            // One filter array per watcher, reapplied on every change, so it replaces any filters
            // set elsewhere on countEt.
            InputFilter[] filters = new InputFilter[]{new DigitsInputFilter(SceneType.IN_PRODUCT.getCode()),
                    new InputFilter.LengthFilter(8)};

            @Override
            public void onTextChange(String text) {
                countEt.setFilters(filters);
                // Empty text counts as 1, so clearing the field reports 1 while the field stays
                // blank.
                text = text.length() < 1 ? "1" : text;
                try {
                    // Unparsable text leaves count at its previous value, which is still reported
                    // below.
                    count = Double.parseDouble(text);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (onNumberCountChange != null) {
                    onNumberCountChange.numberChange(count);
                }
            }
        });
        this.countEt.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (v == countEt) {
                        // Created on first touch and reused; the cast requires the field's context
                        // to be an Activity.
                        if (keyBoardDialog == null) {
                            keyBoardDialog = new KeyBoardDialog((Activity) v.getContext(), countEt, SceneType.NORMAL);
                        }
                            // Each touch rebuilds the bubble keyboard with the current maxCount
                            // and decimal setting, so later setMaxCount or
                            // keyBoradInputSupportDecimalInput calls apply from the next show.
                            keyBoardDialog.creat(KeyBoardDialogType.POP_BUBBLE).setEtFirstSelected(true).setGravity(Gravity.BOTTOM).setMaxNumber(StringHelp.formatDoubleCount(maxCount)).setBubbleOffset(0).setIsDecimalInput(isDecimalInput).setStockInput(true).show().setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                // Leaving the field blank on dismiss restores the last value set
                                // through a setter.
                                if (dialog.getEtCurrentShow().getText().toString().trim().length() < 1) {
                                    dialog.getEtCurrentShow().setText(befourCount);
                                }
                            }
                        });
                    }
                }
                // Returning false lets the EditText still handle the touch itself, such as focus
                // and cursor placement.
                return false;
            }
        });
    }

    /**
     * 设置默认值
     */
    private double count = 0;
    private String befourCount;
    /**
     * Default limit is Integer.MAX_VALUE / 2, that is 1073741823, computed in int before widening
     * to double.
     */
    private double maxCount = Integer.MAX_VALUE / 2;

    /**
     * befourShowCount is only shown in the brackets; count becomes the field text and the value
     * restored when the keyboard closes empty.
     */
    public void setCount(double befourShowCount, double count) {
        this.count = count;
        befourCount = StringHelp.formatDoubleCount(count);
        countEt.setText(befourCount);
        befourTv.setText("(" + StringHelp.formatDoubleCount(befourShowCount) + ")");
    }

    /**
     * Updates count and the restore value and keeps the formatted text as a tag, but leaves the
     * shown text and brackets as they are, so nothing is reported.
     */
    public void setEtCount(double count) {
        this.count = count;
        befourCount = StringHelp.formatDoubleCount(count);
        countEt.setTag(befourCount);
    }

    /**
     * The single-value form shows the same number in the field and in the brackets.
     */
    public void setCount(double count) {
        this.count = count;
        befourCount = StringHelp.formatDoubleCount(count);
        countEt.setText(befourCount);
        befourTv.setText("(" + befourCount + ")");
    }

    public void setOnNumberCountChange(OnNumberCountChange onNumberCountChange) {
        this.onNumberCountChange = onNumberCountChange;
    }

    /**
     * Runs the plus handler through callOnClick, so the same max check applies.
     */
    public void callClickAdd() {
        addCountTv.callOnClick();
    }

    private OnNumberCountChange onNumberCountChange;
    private KeyBoardDialog keyBoardDialog = null;

    public void setMaxCount(double maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addCountTv:
                // Steps only while below maxCount: with maxCount 5, count 5 stays 5 and count 4
                // becomes 5.
                if (count < maxCount) {
                    count += 1;
                }
                // Writing the text reports count through the watcher even when count did not
                // change.
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.removeCountTv:
                // Clamped at zero: 0.5 minus 1 gives -0.5, which is reset to 0.
                count -= 1;
                if (count < 0) {
                    count = 0;
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
        }
    }

    public interface OnNumberCountChange {
        public void numberChange(double count);
    }
}
