/*
 * Gives typed access to a layout whose LinearLayout root contains the TextViews tvName, tvCount
 * and tvPrice. The inflate overloads inflate the layout and pass it to bind, which looks up each
 * ID and throws at the first one missing, so a binding is created only when all three exist.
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

/**
 * 临时商品项 Binding
 */
public final class ItemTempPackageProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvPrice;

    /**
     * Parameters come in the order tvCount, tvName, tvPrice, unlike the field declarations. bind
     * passes them in this order, and since all are TextViews a swapped call would compile and mix
     * up the fields.
     */
    private ItemTempPackageProductBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView tvCount,
                                          @NonNull TextView tvName,
                                          @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemTempPackageProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTempPackageProductBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // parent only provides layout params here; attaching is the separate addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_temp_package_product, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemTempPackageProductBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tvCount, tvName, tvPrice, and each throws on the spot with the resource name
        // of the ID just searched, so a layout lacking both tvName and tvPrice reports tvName.
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        id = R.id.tvPrice;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new ItemTempPackageProductBinding((LinearLayout) rootView, tvCount, tvName, tvPrice);
    }
}
