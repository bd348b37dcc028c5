/*
 * Wraps one inflated sales-goods row whose root is a ConstraintLayout, keeping direct references
 * to its nine TextViews and one LinearLayout so callers can set content without repeated id
 * lookups. Either inflate overload builds the tree from R.layout.item_layout_sales_goods_new and
 * hands it to bind. bind looks up every required child and builds the instance through the private
 * constructor. After construction an instance never changes, and all its references point into the
 * one view tree that was passed to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutSalesGoodsNewBinding implements ViewBinding {
    /**
     * The view bind received. bind casts it to ConstraintLayout, so binding a view of another type
     * throws ClassCastException before the constructor runs.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView feeAmountItemTv;

    @NonNull
    public final TextView goodsDisAmtTv;

    @NonNull
    public final TextView goodsNameSalesGoodsItem;

    @NonNull
    public final TextView groupSalesGoodsItem;

    @NonNull
    public final TextView numSalesGoodsItem;

    @NonNull
    public final TextView originalPriceTv;

    @NonNull
    public final LinearLayout salesGoodsItemLL;

    @NonNull
    public final TextView specSalesGoodsItem;

    @NonNull
    public final TextView totalSalesGoodsItem;

    @NonNull
    public final TextView unFeeAmountItemTv;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null and is stored without further checks.
     */
    private ItemLayoutSalesGoodsNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView feeAmountItemTv,
            @NonNull TextView goodsDisAmtTv, @NonNull TextView goodsNameSalesGoodsItem,
            @NonNull TextView groupSalesGoodsItem, @NonNull TextView numSalesGoodsItem,
            @NonNull TextView originalPriceTv, @NonNull LinearLayout salesGoodsItemLL,
            @NonNull TextView specSalesGoodsItem, @NonNull TextView totalSalesGoodsItem,
            @NonNull TextView unFeeAmountItemTv) {
        this.rootView = rootView;
        this.feeAmountItemTv = feeAmountItemTv;
        this.goodsDisAmtTv = goodsDisAmtTv;
        this.goodsNameSalesGoodsItem = goodsNameSalesGoodsItem;
        this.groupSalesGoodsItem = groupSalesGoodsItem;
        this.numSalesGoodsItem = numSalesGoodsItem;
        this.originalPriceTv = originalPriceTv;
        this.salesGoodsItemLL = salesGoodsItemLL;
        this.specSalesGoodsItem = specSalesGoodsItem;
        this.totalSalesGoodsItem = totalSalesGoodsItem;
        this.unFeeAmountItemTv = unFeeAmountItemTv;
    }

    /**
     * Returns the ConstraintLayout that was passed to bind. This is the view to add to a container
     * when inflate was called without attaching.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add getRoot() itself.
     */
    @NonNull
    public static ItemLayoutSalesGoodsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutSalesGoodsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets its layout params be applied to the root
        // while leaving attaching to the step below; a null parent is accepted here.
        View root = inflater.inflate(R.layout.item_layout_sales_goods_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutSalesGoodsNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before searching. When a lookup returns null and breaks
        // out of this block, id still names the first missing view in the listed order, and no
        // later checks run.
        missingId: {
            id = R.id.feeAmountItemTv;
            TextView feeAmountItemTv = ViewBindings.findChildViewById(rootView, id);
            if (feeAmountItemTv == null) {
                break missingId;
            }

            id = R.id.goodsDisAmtTv;
            TextView goodsDisAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsDisAmtTv == null) {
                break missingId;
            }

            id = R.id.goodsNameSalesGoodsItem;
            TextView goodsNameSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
            if (goodsNameSalesGoodsItem == null) {
                break missingId;
            }

            id = R.id.groupSalesGoodsItem;
            TextView groupSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
            if (groupSalesGoodsItem == null) {
                break missingId;
            }

            id = R.id.numSalesGoodsItem;
            TextView numSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
            if (numSalesGoodsItem == null) {
                break missingId;
            }

            id = R.id.originalPriceTv;
            TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceTv == null) {
                break missingId;
            }

            id = R.id.salesGoodsItemLL;
            LinearLayout salesGoodsItemLL = ViewBindings.findChildViewById(rootView, id);
            if (salesGoodsItemLL == null) {
                break missingId;
            }

            id = R.id.specSalesGoodsItem;
            TextView specSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
            if (specSalesGoodsItem == null) {
                break missingId;
            }

            id = R.id.totalSalesGoodsItem;
            TextView totalSalesGoodsItem = ViewBindings.findChildViewById(rootView, id);
            if (totalSalesGoodsItem == null) {
                break missingId;
            }

            id = R.id.unFeeAmountItemTv;
            TextView unFeeAmountItemTv = ViewBindings.findChildViewById(rootView, id);
            if (unFeeAmountItemTv == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the cast here requires the bound
            // root to be a ConstraintLayout.
            return new ItemLayoutSalesGoodsNewBinding((ConstraintLayout) rootView, feeAmountItemTv,
                    goodsDisAmtTv, goodsNameSalesGoodsItem, groupSalesGoodsItem, numSalesGoodsItem,
                    originalPriceTv, salesGoodsItemLL, specSalesGoodsItem, totalSalesGoodsItem,
                    unFeeAmountItemTv);
        }
        // Example: if feeAmountItemTv and goodsDisAmtTv are found but goodsNameSalesGoodsItem is
        // not, id still holds R.id.goodsNameSalesGoodsItem, and getResourceName turns it into its
        // full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
