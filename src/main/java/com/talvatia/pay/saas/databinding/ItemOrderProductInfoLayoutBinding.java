/*
 * Holds typed references to the order product info row, under a LinearLayout root: one CheckBox
 * and four TextViews. inflate creates the row from R.layout.item_order_product_info_layout and can
 * attach it to a parent. It then passes the root to bind, which finds the five children by id in
 * order. bind returns the holder, or throws naming the first id it could not find.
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

public final class ItemOrderProductInfoLayoutBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView totalAmtTv;

    /**
     * Private; bind calls it only after confirming each of the five children exists, so every
     * field is non-null.
     */
    private ItemOrderProductInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull TextView priceTv,
            @NonNull TextView totalAmtTv) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.totalAmtTv = totalAmtTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument inflate with a null parent and false, leaving the
     * root detached.
     */
    @NonNull
    public static ItemOrderProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderProductInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params; attachment is decided by the
        // flag below.
        View root = inflater.inflate(R.layout.item_order_product_info_layout, parent, false);
        // A true flag with a null parent would fail at addView, so callers must pair them.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderProductInfoLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A null lookup jumps out with id set to that view's id. For example, a missing totalAmtTv
        // leaves id at R.id.totalAmtTv after the first four succeed.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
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

            // The cast requires the row's top element to be a LinearLayout.
            return new ItemOrderProductInfoLayoutBinding((LinearLayout) rootView, checkBox, countTv,
                    nameTv, priceTv, totalAmtTv);
        }
        // The resource name, not the raw integer, is put into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
