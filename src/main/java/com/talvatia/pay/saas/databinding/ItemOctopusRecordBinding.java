/*
 * Wraps the inflated item_octopus_record layout, a LinearLayout holding account type, amount,
 * device and time text views, in an object exposing each as a typed field. inflate builds the tree
 * and passes it to bind, which looks the four views up in that order, casts the root and calls the
 * private constructor. The first view that cannot be found ends binding with a
 * NullPointerException naming its id.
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

public final class ItemOctopusRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountTypeTv;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView deviceTv;

    @NonNull
    public final TextView timeTv;

    private ItemOctopusRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountTypeTv, @NonNull TextView amountTv, @NonNull TextView deviceTv,
            @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.accountTypeTv = accountTypeTv;
        this.amountTv = amountTv;
        this.deviceTv = deviceTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOctopusRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOctopusRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only lends layout params; with attachToParent
        // true the parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_octopus_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOctopusRecordBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and reaches the throw; lookups follow
        // field order, so a row missing both amountTv and timeTv reports amountTv.
        missingId:
        {
            id = R.id.accountTypeTv;
            TextView accountTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTypeTv == null) {
                break missingId;
            }

            id = R.id.amountTv;
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.deviceTv;
            TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is handed a view that is not a
            // LinearLayout, such as one of the row's children.
            return new ItemOctopusRecordBinding((LinearLayout) rootView, accountTypeTv, amountTv,
                    deviceTv, timeTv);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
