/*
 * Wraps the inflated item_octopus_discount layout, a LinearLayout with a single discountInfoTv
 * text view, so callers get that view as a typed field. inflate builds the tree and passes it to
 * bind, which looks up discountInfoTv and throws a NullPointerException with its resource name if
 * it is absent.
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

public final class ItemOctopusDiscountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView discountInfoTv;

    private ItemOctopusDiscountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView discountInfoTv) {
        this.rootView = rootView;
        this.discountInfoTv = discountInfoTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOctopusDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOctopusDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; parent must not be null
        // when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_octopus_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOctopusDiscountBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.discountInfoTv;
            TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (discountInfoTv == null) {
                break missingId;
            }

            return new ItemOctopusDiscountBinding((LinearLayout) rootView, discountInfoTv);
        }
        // With only one lookup, a failure here always names discountInfoTv, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
