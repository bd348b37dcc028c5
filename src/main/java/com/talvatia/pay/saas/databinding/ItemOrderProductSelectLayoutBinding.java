/*
 * Holds typed references to the order product selection row: a CheckBox and three TextViews under
 * a LinearLayout root. inflate creates the row from R.layout.item_order_product_select_layout,
 * optionally attaches it, and passes it to bind. bind resolves the four children by id in order
 * and throws naming the first one missing.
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

public final class ItemOrderProductSelectLayoutBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout.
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

    /**
     * Private so that bind, which checks all four lookups for null, is the only source of
     * instances.
     */
    private ItemOrderProductSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull TextView priceTv) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment.
     */
    @NonNull
    public static ItemOrderProductSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderProductSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to compute layout params; the flag governs attachment
        // separately.
        View root = inflater.inflate(R.layout.item_order_product_select_layout, parent, false);
        // attachToParent true needs a non-null parent, since addView runs on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderProductSelectLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A missing view breaks here with id set to it. For example, if checkBox exists but
        // countTv does not, id is R.id.countTv, and nameTv and priceTv are never searched.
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

            // The cast requires the layout's top element to be a LinearLayout, or it throws
            // ClassCastException.
            return new ItemOrderProductSelectLayoutBinding((LinearLayout) rootView, checkBox, countTv,
                    nameTv, priceTv);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
