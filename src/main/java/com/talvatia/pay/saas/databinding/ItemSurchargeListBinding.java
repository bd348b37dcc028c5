/*
 * Gives typed access to one item layout: a LinearLayout root holding the TextViews surchargeAmtTv
 * and surchargeNameTv. Both inflate overloads end in bind, which finds each child by ID beneath
 * the root and builds the binding only when every lookup succeeds, so no field of a returned
 * binding is null.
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

public final class ItemSurchargeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView surchargeAmtTv;

    @NonNull
    public final TextView surchargeNameTv;

    private ItemSurchargeListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView surchargeAmtTv, @NonNull TextView surchargeNameTv) {
        this.rootView = rootView;
        this.surchargeAmtTv = surchargeAmtTv;
        this.surchargeNameTv = surchargeNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSurchargeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSurchargeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from that parent
        // without adding it to the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_surcharge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSurchargeListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this block and skips the return, leaving id on the ID just
        // tried, so the message names the first missing view: with surchargeAmtTv present and
        // surchargeNameTv absent it reports surchargeNameTv's full resource name.
        missingId: {
            id = R.id.surchargeAmtTv;
            TextView surchargeAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (surchargeAmtTv == null) {
                break missingId;
            }

            id = R.id.surchargeNameTv;
            TextView surchargeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (surchargeNameTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type would throw
            // ClassCastException.
            return new ItemSurchargeListBinding((LinearLayout) rootView, surchargeAmtTv,
                    surchargeNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
