/*
 * Holds typed references to the two text views of the order item record row, under a LinearLayout
 * root. inflate builds the row from R.layout.item_order_item_record and passes it to bind. bind
 * finds printTimeTv and then printTypeTv by id and throws with the first missing id's resource
 * name.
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

public final class ItemOrderItemRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView printTimeTv;

    @NonNull
    public final TextView printTypeTv;

    /**
     * Private; reached only from bind once both lookups have succeeded, so neither field is ever
     * null.
     */
    private ItemOrderItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView printTimeTv,
            @NonNull TextView printTypeTv) {
        this.rootView = rootView;
        this.printTimeTv = printTimeTv;
        this.printTypeTv = printTypeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderItemRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent contribute layout params while attachToParent
        // alone controls the later addView.
        View root = inflater.inflate(R.layout.item_order_item_record, parent, false);
        // With attachToParent true, parent has to be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderItemRecordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If printTimeTv is present but printTypeTv is not, id equals R.id.printTypeTv when the
        // block is left.
        missingId: {
            id = R.id.printTimeTv;
            TextView printTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (printTimeTv == null) {
                break missingId;
            }

            id = R.id.printTypeTv;
            TextView printTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (printTypeTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemOrderItemRecordBinding((LinearLayout) rootView, printTimeTv, printTypeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
