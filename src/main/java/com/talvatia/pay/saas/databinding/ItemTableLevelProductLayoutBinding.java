/*
 * Binds one item layout, a LinearLayout root with the TextViews nameTv and specTv, to final
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind searches
 * the root's descendants for each ID in order and constructs the binding only if both are present;
 * otherwise it throws before any object exists.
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

public final class ItemTableLevelProductLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView specTv;

    private ItemTableLevelProductLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nameTv, @NonNull TextView specTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.specTv = specTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableLevelProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableLevelProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation so the root still picks up layout
        // params from parent; true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_table_level_product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableLevelProductLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The first null lookup jumps to the throw with id still set to that lookup's ID; for
        // example, if nameTv exists but specTv does not, the error names specTv.
        missingId: {
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.specTv;
            TextView specTv = ViewBindings.findChildViewById(rootView, id);
            if (specTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemTableLevelProductLayoutBinding((LinearLayout) rootView, nameTv, specTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
