package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.databinding.ViewProductInfoLayoutBinding;

/**
 * The product info panel of the cashier's product area (product_group_list_layout): prices, member
 * price, discount, promotion and specs of a goods (view_product_info_layout). With no goods shown
 * it holds its empty picture.
 */
public class ProductInfoView extends ConstraintLayout {
    private ViewProductInfoLayoutBinding binding;

    public ProductInfoView(Context context) {
        super(context);
        init();
    }

    public ProductInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewProductInfoLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.emptyView.setVisibility(View.VISIBLE);
        View[] infoViews = {binding.productPriceFlow, binding.productPriceTagTv, binding.productPriceTv,
                binding.productMemberPriceTagTv, binding.productMemberPriceTv, binding.productDiscountTagTv,
                binding.productDiscountTv, binding.promotionInfoTv, binding.productSpecListView};
        for (View view : infoViews) {
            view.setVisibility(View.GONE);
        }
    }
}
