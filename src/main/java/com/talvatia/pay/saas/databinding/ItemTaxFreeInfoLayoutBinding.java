/*
 * Binds an item layout with a LinearLayout root holding a CheckBox, checkBox, and the TextViews
 * goodsNameTv, nameTv, priceTv and totalAmtTv. The inflate overloads create the tree and hand its
 * root to bind. bind resolves the five IDs in order and returns a binding only when all are
 * present, otherwise throwing with the first missing ID. No state is kept beyond these final view
 * references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTaxFreeInfoLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView goodsNameTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView totalAmtTv;

    private ItemTaxFreeInfoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkBox, @NonNull TextView goodsNameTv, @NonNull TextView nameTv,
            @NonNull TextView priceTv, @NonNull TextView totalAmtTv) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.goodsNameTv = goodsNameTv;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.totalAmtTv = totalAmtTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaxFreeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaxFreeInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params; attachment happens in the
        // addView below, which needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tax_free_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaxFreeInfoLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A miss breaks out to the throw with id still holding the failed ID. For example, with
        // checkBox and goodsNameTv present but nameTv absent, the message reports nameTv, and
        // priceTv and totalAmtTv are never searched.
        missingId: {
            id = R.id.checkBox;
            // findChildViewById looks only at descendants of rootView, never rootView itself, and
            // yields null if rootView is not a ViewGroup.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.goodsNameTv;
            TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsNameTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            return new ItemTaxFreeInfoLayoutBinding((LinearLayout) rootView, checkBox, goodsNameTv,
                    nameTv, priceTv, totalAmtTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
