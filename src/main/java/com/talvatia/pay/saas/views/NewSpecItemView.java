/*
 * Displays one spec item as a chip with a name, an optional second-language name, an extra price,
 * a recommend marker and a tag label, and a background that reflects selection. The container
 * reuses these views, so setItemModel rebinds the parts on each call and stores the item index as
 * a tag on the chip and on the tag label. setListener sends clicks from both to one listener,
 * which tells them apart by view id.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class NewSpecItemView extends FrameLayout {
    private TextView nameTv;
    private TextView priceTv;
    private TextView languageNameTv;
    private TextView recommendTv;
    private TextView tagTv;

    private View rootView;
    private View contentLayout;

    public NewSpecItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout and returns this view itself, so
        // rootView is the chip the container holds, and its tag and click listener are this view's
        // own.
        rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_product_spec_item_layout, this);
        contentLayout = rootView.findViewById(R.id.contentLayout);

        nameTv = rootView.findViewById(R.id.nameTv);
        languageNameTv = rootView.findViewById(R.id.languageNameTv);
        priceTv = rootView.findViewById(R.id.priceTv);
        recommendTv = rootView.findViewById(R.id.recommendTv);
        tagTv = rootView.findViewById(R.id.tagTv);
    }


    /**
     * Treats the item as selected when it is mandatory or when select is true. An item whose
     * product is not selling, or which is over-sold, gets the unavailable style; any other item
     * gets the normal style.
     */
    public void setItemModel(int specItemIndex, SpecItemModel itemModel, boolean isPackageProduct, boolean select) {
        boolean isSelect = false;
        if (itemModel.isMust()) {
            isSelect = true;
        } else if (select) {
            isSelect = true;
        } else {
            isSelect = false;
        }
        /**
         * 套餐子商品应该显示额外加价
         */
        long basePrice = isPackageProduct ? itemModel.getPkgGoodsExtraPrice() : itemModel.getBasePrice();
        /*规格为单品  并且是停售或者已估清，显示顶替商品*/
        if ((itemModel.productModel != null && itemModel.productModel.isNotSell()) || itemModel.isOverSell) {


            // Price hidden with GONE but the recommend marker with INVISIBLE, so the marker keeps
            // its space in the layout.
            priceTv.setVisibility(View.GONE);
            recommendTv.setVisibility(View.INVISIBLE);
            tagTv.setVisibility(View.VISIBLE);
            // Chooses between two messages: one when the item is backed by a product, another when
            // it is only marked over-sold.
            if (itemModel.productModel != null) {
                tagTv.setText(I18nUtils.getString(R.string.geng_huan_shang_pin));
            } else {
                tagTv.setText(I18nUtils.getString(R.string.yi_gu_qing));
            }
            tagTv.setTextColor(Color.RED);

            SpannableStringBuilder nameStr = new SpannableStringBuilder();
            if (itemModel.productModel != null) {
                // A red prefix, size argument 12, goes before the name only when the item is
                // backed by a product.
                StringHelp.hignStr(nameStr, I18nUtils.getString(R.string.qing), Color.RED, 12);
            }
            nameStr.append(itemModel.getDetailDescMainLanguage());
            nameTv.setTypeface(Typeface.DEFAULT);

            nameTv.setText(nameStr);
            languageNameTv.setTypeface(Typeface.DEFAULT);

            contentLayout.setBackgroundResource(isSelect ? R.drawable.style_view_selected : R.drawable.round_all_gray_bg);

        } else {
            // Zero or negative prices hide the label; a price of 150 shows "+ " followed by
            // formatSymbolMoneyFen(150).
            if (basePrice > 0) {
                priceTv.setVisibility(View.VISIBLE);
                priceTv.setText("+ " + StringHelp.formatSymbolMoneyFen(basePrice));
                priceTv.setTextColor(Color.GRAY);
            } else {
                priceTv.setVisibility(View.GONE);
            }


            SpannableStringBuilder nameStr = new SpannableStringBuilder();
            // A positive changed detail id shows the tag label in black, unlike the red label of
            // the unavailable style.
            if (itemModel.getChangedSpecDetailId() > 0L) {
                tagTv.setText(I18nUtils.getString(R.string.geng_huan_shang_pin));
                tagTv.setTextColor(Color.BLACK);
                tagTv.setVisibility(View.VISIBLE);
            } else {
                tagTv.setVisibility(View.GONE);
            }


            nameStr.append(itemModel.getDetailDescMainLanguage());
            nameTv.setTypeface(Typeface.DEFAULT_BOLD);
            nameTv.setText(nameStr);
            recommendTv.setVisibility(itemModel.isDefSelect() ? View.VISIBLE : View.INVISIBLE);
            contentLayout.setBackgroundResource(isSelect ? R.drawable.style_view_selected : R.drawable.round_all_whilte_gray_line_bg);
        }
        // Applies to both styles; an empty or null second-language name removes the line with
        // GONE.
        String languageStr = itemModel.getDetailDescBySubLanguage();
        if (!TextUtils.isEmpty(languageStr)) {
            languageNameTv.setText(languageStr);
            languageNameTv.setVisibility(View.VISIBLE);
        } else {
            languageNameTv.setVisibility(View.GONE);
        }

        // Both tags are cast to Integer by the container's click handlers, so they are written on
        // every bind.
        rootView.setTag(specItemIndex);
        tagTv.setTag(specItemIndex);
    }


    public void setListener(OnClickListener onClickListener) {
        tagTv.setOnClickListener(onClickListener);
        rootView.setOnClickListener(onClickListener);
    }
}
