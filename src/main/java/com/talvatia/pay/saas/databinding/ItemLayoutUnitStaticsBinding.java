/*
 * Holds the unit-statistics row: a LinearLayout with three TextViews, resolved once by bind after
 * either inflate overload builds R.layout.item_layout_unit_statics.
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

public final class ItemLayoutUnitStaticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView unitCountTv;

    @NonNull
    public final TextView unitNameTv;

    @NonNull
    public final TextView unitPriceTv;

    /**
     * Called only from bind, once all three lookups have succeeded.
     */
    private ItemLayoutUnitStaticsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView unitCountTv, @NonNull TextView unitNameTv,
            @NonNull TextView unitPriceTv) {
        this.rootView = rootView;
        this.unitCountTv = unitCountTv;
        this.unitNameTv = unitNameTv;
        this.unitPriceTv = unitPriceTv;
    }

    /**
     * Returns the LinearLayout that bind received; this is the view to place in a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutUnitStaticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutUnitStaticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_unit_statics, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutUnitStaticsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id of the lookup in progress, so breaking out leaves the missing
        // view's id for the message below.
        missingId: {
            id = R.id.unitCountTv;
            TextView unitCountTv = ViewBindings.findChildViewById(rootView, id);
            if (unitCountTv == null) {
                break missingId;
            }

            id = R.id.unitNameTv;
            TextView unitNameTv = ViewBindings.findChildViewById(rootView, id);
            if (unitNameTv == null) {
                break missingId;
            }

            id = R.id.unitPriceTv;
            TextView unitPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceTv == null) {
                break missingId;
            }

            return new ItemLayoutUnitStaticsBinding((LinearLayout) rootView, unitCountTv,
                    unitNameTv, unitPriceTv);
        }
        // Example: if unitCountTv and unitNameTv are present but unitPriceTv is absent, the third
        // check breaks, id equals R.id.unitPriceTv, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
