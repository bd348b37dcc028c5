/*
 * Asks which group of products to work with, either raw materials, finished products or all of
 * them, and reports the choice through SelectProductListener when confirm is pressed. Cancel and
 * confirm both close the dialog. If no listener has been set, confirm simply closes it.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;

public class SelectCheckProductDialog extends BaseDialog implements View.OnClickListener {
    RadioButton rawMaterialRb, productRb, allProductRb;
    SelectProductListener listener;
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            compoundButton.getId();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                if (listener != null) {
                    // The checked radio button picks the type; if neither the raw-material nor the
                    // product button is checked, all products are reported.
                    if (rawMaterialRb.isChecked()) {
                        listener.selectProductType(DataConstants.SCREEN_PRODUCT.RAW_MARERIAL);
                    } else if (productRb.isChecked()) {
                        listener.selectProductType(DataConstants.SCREEN_PRODUCT.NO_MARERIAL);
                    } else {
                        listener.selectProductType(DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
                    }
                }
                dismiss();
                break;
        }
    }

    public SelectCheckProductDialog(@NonNull Context context) {
        // Defaults to the full-screen dialog style.
        this(context, R.style.fullDialog);
    }

    public SelectCheckProductDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public void setListener(SelectProductListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_check_product);
        initView();
    }

    /**
     * The three radio buttons share one checked-change listener, and both buttons route to
     * onClick.
     */
    private void initView() {

        allProductRb = findViewById(R.id.allProductRb);
        productRb = findViewById(R.id.productsRb);
        rawMaterialRb = findViewById(R.id.rawMaterialRb);

        rawMaterialRb.setOnCheckedChangeListener(onCheckedChangeListener);
        productRb.setOnCheckedChangeListener(onCheckedChangeListener);
        allProductRb.setOnCheckedChangeListener(onCheckedChangeListener);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }

    public interface SelectProductListener {
        void selectProductType(DataConstants.SCREEN_PRODUCT type);
    }
}
