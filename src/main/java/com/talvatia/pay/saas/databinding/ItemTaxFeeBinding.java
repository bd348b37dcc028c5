/*
 * Binds an item layout consisting of a LinearLayout root with the TextViews amtTv and nameTv.
 * Either inflate overload leads to bind, which requires both IDs to resolve beneath the root
 * before the private constructor runs, so a returned binding always has both fields set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTaxFeeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amtTv;

    @NonNull
    public final TextView nameTv;

    private ItemTaxFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
            @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.amtTv = amtTv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaxFeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaxFeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the addView below rather than by the inflater; true with a
        // null parent throws there.
        View root = inflater.inflate(R.layout.item_tax_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaxFeeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups go amtTv then nameTv. The first miss exits the block with id on that ID, and
        // getResourceName turns it into the full package:type/entry name for the message.
        missingId: {
            id = R.id.amtTv;
            TextView amtTv = ViewBindings.findChildViewById(rootView, id);
            if (amtTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            return new ItemTaxFeeBinding((LinearLayout) rootView, amtTv, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
