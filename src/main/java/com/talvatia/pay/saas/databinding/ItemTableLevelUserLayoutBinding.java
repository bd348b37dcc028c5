/*
 * Exposes the five TextViews of one item layout, countTv, nameTv, priceTv, tcAddCountTv and
 * tcRemoveCountTv, under a LinearLayout root. The inflate overloads create the view tree and hand
 * it to bind. bind resolves the IDs one after another and only then calls the private constructor,
 * so every field of a returned binding refers to a real view. The binding holds no state beyond
 * these final references.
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

public final class ItemTableLevelUserLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView tcAddCountTv;

    @NonNull
    public final TextView tcRemoveCountTv;

    private ItemTableLevelUserLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countTv, @NonNull TextView nameTv, @NonNull TextView priceTv,
            @NonNull TextView tcAddCountTv, @NonNull TextView tcRemoveCountTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.tcAddCountTv = tcAddCountTv;
        this.tcRemoveCountTv = tcRemoveCountTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableLevelUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableLevelUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately from inflation so parent still supplies layout params;
        // passing attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_table_level_user_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableLevelUserLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order countTv, nameTv, priceTv, tcAddCountTv, tcRemoveCountTv, and
        // the first failure stops the rest. Because id is reassigned before each search, the
        // exception names exactly that ID; a layout missing both priceTv and tcRemoveCountTv
        // reports priceTv only.
        missingId: {
            id = R.id.countTv;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // returns null when rootView is not a ViewGroup.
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

            id = R.id.tcAddCountTv;
            TextView tcAddCountTv = ViewBindings.findChildViewById(rootView, id);
            if (tcAddCountTv == null) {
                break missingId;
            }

            id = R.id.tcRemoveCountTv;
            TextView tcRemoveCountTv = ViewBindings.findChildViewById(rootView, id);
            if (tcRemoveCountTv == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order; all five are TextViews, so a swap
            // would still compile but would attach views to the wrong fields.
            return new ItemTableLevelUserLayoutBinding((LinearLayout) rootView, countTv, nameTv,
                    priceTv, tcAddCountTv, tcRemoveCountTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
