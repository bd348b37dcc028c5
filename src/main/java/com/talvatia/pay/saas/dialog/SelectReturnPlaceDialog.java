/*
 * Asks whether returned goods go back to the store or to the supplier. Two radio buttons are kept
 * mutually exclusive by a shared change listener. On submit, the listener learns whether the store
 * option is checked, and the dialog closes on both buttons.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.talvatia.pay.saas.R;

public class SelectReturnPlaceDialog extends BaseDialog implements View.OnClickListener {
    RadioButton storeRb;
    RadioButton supplierRb;

    SelectPlaceListener listener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                if (listener != null) {
                    // true means the store; false covers every other state, including neither
                    // button checked.
                    listener.selectReturnPlace(storeRb.isChecked());
                }
                dismiss();
                break;
        }
    }

    public SelectReturnPlaceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectReturnPlaceDialog(@NonNull Context context) {
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_return_place);
        initView();
    }

    private void initView() {
        storeRb = findViewById(R.id.storeRb);
        supplierRb = findViewById(R.id.supplierRb);
        supplierRb.setOnCheckedChangeListener(onCheckedChangeListener);
        storeRb.setOnCheckedChangeListener(onCheckedChangeListener);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    /**
     * Each change sets the other button to the opposite state. Checking storeRb calls
     * supplierRb.setChecked(false), which fires this listener again and calls
     * storeRb.setChecked(true); storeRb is already true, so no further callback fires and the
     * chain stops.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.storeRb:
                    supplierRb.setChecked(!isChecked);
                    break;
                case R.id.supplierRb:
                    storeRb.setChecked(!isChecked);
                    break;
            }
        }
    };

    public void setListener(SelectPlaceListener listener) {
        this.listener = listener;
    }

    public interface SelectPlaceListener {
        void selectReturnPlace(boolean isStore);
    }
}
