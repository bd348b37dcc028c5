/*
 * Wraps the inflated item_new_product_small_img_layout_retail_fast layout in an object whose
 * sixteen public fields point at its child views, so callers skip repeated id lookups. Both
 * inflate overloads build the view tree and pass it to bind, which looks up each child by id in a
 * fixed order, casts the root to FastClickableConstraintlayout and calls the private constructor.
 * If any child is absent, bind stops at that lookup and throws a NullPointerException naming the
 * first missing id. The fields are final and set once, so the object is a fixed set of references
 * with no behaviour of its own.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.FastClickableConstraintlayout;

public final class ItemNewProductSmallImgLayoutRetailFastBinding implements ViewBinding {
    /**
     * Private and returned by getRoot, whose override narrows the ViewBinding return type to
     * FastClickableConstraintlayout so callers need no cast.
     */
    @NonNull
    private final FastClickableConstraintlayout rootView;

    /**
     * Every public field is final and filled once in the constructor, so it refers to the same
     * child view for the life of this object.
     */
    @NonNull
    public final LinearLayout addTableLevelLayout;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView formulaSpecTv;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final LinearLayout memberPriceLayout;

    @NonNull
    public final TextView memberPriceTv;

    @NonNull
    public final TextView nameLanguageTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final RelativeLayout productSellLayout;

    @NonNull
    public final TextView productSellTv;

    @NonNull
    public final TextView productSpecTag;

    @NonNull
    public final TextView selectCountTv;

    @NonNull
    public final TextView stockLimitTv;

    @NonNull
    public final TextView whsTv;

    /**
     * Private so that instances come only from bind, after each of its lookups has returned a
     * non-null view.
     */
    private ItemNewProductSmallImgLayoutRetailFastBinding(
            @NonNull FastClickableConstraintlayout rootView,
            @NonNull LinearLayout addTableLevelLayout,
            @NonNull TextView countTv,
            @NonNull TextView formulaSpecTv,
            @NonNull ConstraintLayout infoLayout,
            @NonNull LinearLayout memberPriceLayout,
            @NonNull TextView memberPriceTv,
            @NonNull TextView nameLanguageTv,
            @NonNull TextView nameTv,
            @NonNull ImageView picIv,
            @NonNull TextView priceTv,
            @NonNull RelativeLayout productSellLayout,
            @NonNull TextView productSellTv,
            @NonNull TextView productSpecTag,
            @NonNull TextView selectCountTv,
            @NonNull TextView stockLimitTv,
            @NonNull TextView whsTv) {
        this.rootView = rootView;
        this.addTableLevelLayout = addTableLevelLayout;
        this.countTv = countTv;
        this.formulaSpecTv = formulaSpecTv;
        this.infoLayout = infoLayout;
        this.memberPriceLayout = memberPriceLayout;
        this.memberPriceTv = memberPriceTv;
        this.nameLanguageTv = nameLanguageTv;
        this.nameTv = nameTv;
        this.picIv = picIv;
        this.priceTv = priceTv;
        this.productSellLayout = productSellLayout;
        this.productSellTv = productSellTv;
        this.productSpecTag = productSpecTag;
        this.selectCountTv = selectCountTv;
        this.stockLimitTv = stockLimitTv;
        this.whsTv = whsTv;
    }

    /**
     * Returns the same stored instance on every call; nothing is inflated or looked up again.
     */
    @Override
    @NonNull
    public FastClickableConstraintlayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewProductSmallImgLayoutRetailFastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewProductSmallImgLayoutRetailFastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and the add happens below, so the parent only supplies layout
        // params during inflation; parent must be non-null when attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_new_product_small_img_layout_retail_fast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewProductSmallImgLayoutRetailFastBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // A break from this labeled block skips the return and lands on the throw; lookups run in
        // field order, so if countTv and nameTv are both absent the message names countTv.
        missingId:
        {
            id = R.id.addTableLevelLayout;
            LinearLayout addTableLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (addTableLevelLayout == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.formulaSpecTv;
            TextView formulaSpecTv = ViewBindings.findChildViewById(rootView, id);
            if (formulaSpecTv == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.memberPriceLayout;
            LinearLayout memberPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (memberPriceLayout == null) {
                break missingId;
            }

            id = R.id.memberPriceTv;
            TextView memberPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (memberPriceTv == null) {
                break missingId;
            }

            id = R.id.nameLanguageTv;
            TextView nameLanguageTv = ViewBindings.findChildViewById(rootView, id);
            if (nameLanguageTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.picIv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.productSellLayout;
            RelativeLayout productSellLayout = ViewBindings.findChildViewById(rootView, id);
            if (productSellLayout == null) {
                break missingId;
            }

            id = R.id.productSellTv;
            TextView productSellTv = ViewBindings.findChildViewById(rootView, id);
            if (productSellTv == null) {
                break missingId;
            }

            id = R.id.productSpecTag;
            TextView productSpecTag = ViewBindings.findChildViewById(rootView, id);
            if (productSpecTag == null) {
                break missingId;
            }

            id = R.id.selectCountTv;
            TextView selectCountTv = ViewBindings.findChildViewById(rootView, id);
            if (selectCountTv == null) {
                break missingId;
            }

            id = R.id.stockLimitTv;
            TextView stockLimitTv = ViewBindings.findChildViewById(rootView, id);
            if (stockLimitTv == null) {
                break missingId;
            }

            id = R.id.whsTv;
            TextView whsTv = ViewBindings.findChildViewById(rootView, id);
            if (whsTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // FastClickableConstraintlayout, for instance when a child of the layout is passed
            // instead of its root.
            return new ItemNewProductSmallImgLayoutRetailFastBinding((FastClickableConstraintlayout) rootView, addTableLevelLayout,
                    countTv, formulaSpecTv, infoLayout, memberPriceLayout, memberPriceTv,
                    nameLanguageTv, nameTv, picIv, priceTv, productSellLayout,
                    productSellTv, productSpecTag, selectCountTv, stockLimitTv, whsTv);
        }
        // getResourceName returns the package:type/entry form of the id, so the message points at
        // the exact entry that bind could not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
