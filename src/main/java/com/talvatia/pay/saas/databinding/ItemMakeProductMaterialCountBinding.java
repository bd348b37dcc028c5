/*
 * Binds the material-count row layout, a LinearLayout holding five TextViews. Either inflate
 * overload builds R.layout.item_make_product_material_count and passes it to bind. bind resolves
 * all five views by id before constructing the instance through the private constructor.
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

public final class ItemMakeProductMaterialCountBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout there; a root of another type fails before
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actualCountTv;

    @NonNull
    public final TextView expectedCountTv;

    @NonNull
    public final TextView itemNameTv;

    @NonNull
    public final TextView unitTv;

    @NonNull
    public final TextView usageTv;

    private ItemMakeProductMaterialCountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actualCountTv, @NonNull TextView expectedCountTv,
            @NonNull TextView itemNameTv, @NonNull TextView unitTv, @NonNull TextView usageTv) {
        this.rootView = rootView;
        this.actualCountTv = actualCountTv;
        this.expectedCountTv = expectedCountTv;
        this.itemNameTv = itemNameTv;
        this.unitTv = unitTv;
        this.usageTv = usageTv;
    }

    /**
     * Returns that root, which is the view a caller adds to a container when inflate did not
     * attach it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMakeProductMaterialCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no container layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMakeProductMaterialCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_make_product_material_count, parent, false);
        // parent must be non-null when this is true, since addView is called on it without a
        // guard.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMakeProductMaterialCountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each of the five lookups. A null result breaks out with id
        // naming that view and skips all later checks.
        missingId: {
            id = R.id.actualCountTv;
            TextView actualCountTv = ViewBindings.findChildViewById(rootView, id);
            if (actualCountTv == null) {
                break missingId;
            }

            id = R.id.expectedCountTv;
            TextView expectedCountTv = ViewBindings.findChildViewById(rootView, id);
            if (expectedCountTv == null) {
                break missingId;
            }

            id = R.id.itemNameTv;
            TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemNameTv == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            id = R.id.usageTv;
            TextView usageTv = ViewBindings.findChildViewById(rootView, id);
            if (usageTv == null) {
                break missingId;
            }

            return new ItemMakeProductMaterialCountBinding((LinearLayout) rootView, actualCountTv,
                    expectedCountTv, itemNameTv, unitTv, usageTv);
        }
        // Example: if actualCountTv is found but expectedCountTv is not, the second check breaks,
        // id equals R.id.expectedCountTv, and getResourceName supplies the text appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
