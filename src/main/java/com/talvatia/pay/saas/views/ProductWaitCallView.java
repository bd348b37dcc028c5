/*
 * An underlined, bold, centered label that shows a product's wait-call state and is hidden while
 * no product is set. Tapping it opens SelectProductTimeDialog, seeded with the current wait time.
 * The dialog's result is written back into the product, with the flag "2" and the chosen time or
 * "0" and an empty time, and then the label is redrawn. Only the two-argument constructor runs
 * init, so views built the other ways get no styling, no click handler and no initial hide.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.SelectProductTimeDialog;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

public class ProductWaitCallView extends TextView  {
    private ProductModel productModel;

    public ProductWaitCallView(Context context) {
        super(context);

    }

    public ProductWaitCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductWaitCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductWaitCallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init() {
        setTextColor(Color.BLACK);
        // setFlags replaces all paint flags, so anti-aliasing is switched back on afterwards.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getPaint().setAntiAlias(true);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // No product is set yet, so this first update hides the view.
        updateUI();
    }

    private void showDialog() {
        SelectProductTimeDialog dialog = new SelectProductTimeDialog(getContext(), getWaitTime());
        dialog.setListener(new SelectProductTimeDialog.OnSeletProductTimeListener() {
            @Override
            public void OnSeletProductTime(boolean status, String time) {
                if (productModel != null) {
                    // "2" is the value isWaitTime checks for; declining stores "0" and clears the
                    // time.
                    productModel.setDishHasHurried(status ? "2" : "0");
                    if (status) {
                        productModel.goodsBasket = time;
                    } else {
                        productModel.goodsBasket = "";
                    }
                }
                // Runs even when no product is set, which keeps the view hidden.
                updateUI();
            }
        });
        dialog.show();
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        updateUI();
    }

    private void updateUI() {
       if (productModel == null) {
           setVisibility(GONE);
       } else {
           setVisibility(VISIBLE);
           // A time of "0" gets its own message. Any other time is placed between a prefix and a
           // minutes suffix, so "15" reads as prefix + "15" + suffix.
           if (isWaitTime()) {
               String time = getWaitTime();
               if ("0".equals(time)) {
                   setText(I18nUtils.getString(R.string.deng_jiao_bshou_dong));
               } else {
                   setText(I18nUtils.getString(R.string.deng_jiao_b) + time + I18nUtils.getString(R.string.time_minus));
               }
           } else {
               setText(I18nUtils.getString(R.string.bu_deng_jiao));
           }
       }
    }

    public boolean isWaitTime() {
        return productModel != null && "2".equals(productModel.getDishHasHurried());
    }

    public String getWaitTime() {
        if (productModel != null) {
            return productModel.goodsBasket;
        } else {
            return "";
        }
    }

}
