/*
 * Wraps one checkbox and a count label as a selectable spec option. setItemModel builds the
 * checkbox text from the item's main-language name, an optional sub-language name in parentheses
 * and, when the price is positive, a smaller "+price"; it then sets the checked state and the
 * count label. The style flag only picks the text colour list and the background drawable in
 * initView. The enabled state and click listeners are forwarded to the inner checkbox, so callers
 * can treat this view as the checkbox.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.StringHelp;

/***
 * 规格
 */
public class SpecItemView extends LinearLayout {

    private View rootView;
    private CheckBox specItemCb;
    TextView specCountTv;
    private boolean isNewStyle;

    public SpecItemView(Context context, boolean isNewStyle) {
        super(context);
        this.isNewStyle = isNewStyle;
        initView();
    }

    private void initView() {
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_spec_item_view, this);
        this.specItemCb = rootView.findViewById(R.id.specItemCb);
        specCountTv = rootView.findViewById(R.id.specCountTv);

        if (isNewStyle) {
            specItemCb.setTextColor(CustomApplicaiton.applicaiton.getResources().getColorStateList(R.color.new_product_spec_item_color));
            specItemCb.setBackgroundResource(R.drawable.new_check_style_bg);
        } else {
            specItemCb.setTextColor(CustomApplicaiton.applicaiton.getResources().getColorStateList(R.color.new2_product_spec_item_color));
            specItemCb.setBackgroundResource(R.drawable.new2_check_style_bg);
        }

    }

    public void setText(String txt) {
        specItemCb.setText(txt);
    }

    public void setChecked(boolean isCkeck) {
        specItemCb.setChecked(isCkeck);
    }

    public boolean isChecked() {
        return specItemCb.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        specItemCb.setEnabled(enabled);
    }

    public CheckBox getSpecItemCb() {
        return specItemCb;
    }

    /**
     * isPackage is not used here. A count above 0 is shown formatted, and any other count removes
     * the label from layout.
     */
    private void setCount(boolean isPackage, double count) {
        if (count > 0) {
            specCountTv.setText(StringHelp.formatDoubleCount(count));
            specCountTv.setVisibility(View.VISIBLE);
        } else {
            specCountTv.setVisibility(View.GONE);
        }

    }

    /**
     * Package items use getPkgGoodsExtraPrice and other items use getBasePrice, and a price of 0
     * adds no price text. Example: name "Ice", sub-language name "Hielo" and price 200 give
     * "Ice(Hielo)", a tab, then "+" with formatSymbolMoneyFen(200), and that price part is drawn
     * at 60% size.
     */
    public void setItemModel(int index, SpecItemModel model, boolean isPackage, boolean isChecked, double count) {
        long price;
        if (isPackage) {
            price = model.getPkgGoodsExtraPrice();
        } else {
            price = model.getBasePrice();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(model.getDetailDescMainLanguage());
        String sub = model.getDetailDescBySubLanguage();
        if (!TextUtils.isEmpty(sub)) {
            spannableStringBuilder.append("(");
            spannableStringBuilder.append(sub);
            spannableStringBuilder.append(")");
        }
        if (price > 0) {
            spannableStringBuilder.append("\t");
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append("+" + StringHelp.formatSymbolMoneyFen(price));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            spannableStringBuilder.setSpan(sizeSpan, start, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        specItemCb.setText(spannableStringBuilder);
        // Sets the id to index + 1000, so index 2 gets id 1002 and sibling item views get distinct
        // ids.
        rootView.setId(index + 1000);

        // A required item is always shown checked, but the count label still follows the isChecked
        // argument, so a required item passed as unchecked shows no count.
        if (model.isMust()) {
            specItemCb.setChecked(true);
        } else {
            specItemCb.setChecked(isChecked);
        }
        if (!isChecked) {
            count = 0;
        }
        setCount(isPackage, count);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Attaches the listener to the checkbox instead of this layout, so the view passed to
        // onClick is the checkbox.
        specItemCb.setOnClickListener(onClickListener);
    }
}
