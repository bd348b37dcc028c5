/*
 * Wraps the order product row that carries count controls in a holder of typed references, under a
 * LinearLayout root. inflate builds it from R.layout.item_order_product_select_count_layout and
 * may attach it to a parent before handing it to bind. bind looks up nine children by id, in the
 * order the fields are declared. infoLayout is not looked up: it is the root view itself, so it
 * and getRoot return the same object. If any lookup finds nothing, bind throws with that id's
 * resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderProductSelectCountLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView field; unrelated to the ViewGroup.addView call made on parent in inflate.
     */
    @NonNull
    public final TextView addView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView editCountTv;

    /**
     * Refers to the same LinearLayout as rootView, because bind assigns the root here instead of
     * searching by id.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView removeView;

    @NonNull
    public final TextView tipCountTv;

    /**
     * Private; only bind constructs instances, passing the root twice, as rootView and as
     * infoLayout.
     */
    private ItemOrderProductSelectCountLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addView, @NonNull CheckBox checkBox, @NonNull LinearLayout countLayout,
            @NonNull TextView countTv, @NonNull TextView editCountTv, @NonNull LinearLayout infoLayout,
            @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull TextView removeView,
            @NonNull TextView tipCountTv) {
        this.rootView = rootView;
        this.addView = addView;
        this.checkBox = checkBox;
        this.countLayout = countLayout;
        this.countTv = countTv;
        this.editCountTv = editCountTv;
        this.infoLayout = infoLayout;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.removeView = removeView;
        this.tipCountTv = tipCountTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the full inflate with a null parent and no attachment.
     */
    @NonNull
    public static ItemOrderProductSelectCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderProductSelectCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the explicit addView below
        // performs any attachment.
        View root = inflater.inflate(R.layout.item_order_product_select_count_layout, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderProductSelectCountLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // All nine id lookups break to the shared throw, and id keeps the last one tried. If
        // addView, checkBox and countLayout are found but countTv is not, id is R.id.countTv on
        // exit.
        missingId: {
            id = R.id.addView;
            TextView addView = ViewBindings.findChildViewById(rootView, id);
            if (addView == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.countLayout;
            LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.editCountTv;
            TextView editCountTv = ViewBindings.findChildViewById(rootView, id);
            if (editCountTv == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only beneath the root, so the root is taken
            // directly rather than looked up. A root that is not a LinearLayout throws
            // ClassCastException here, before the remaining lookups run.
            LinearLayout infoLayout = (LinearLayout) rootView;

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

            id = R.id.removeView;
            TextView removeView = ViewBindings.findChildViewById(rootView, id);
            if (removeView == null) {
                break missingId;
            }

            id = R.id.tipCountTv;
            TextView tipCountTv = ViewBindings.findChildViewById(rootView, id);
            if (tipCountTv == null) {
                break missingId;
            }

            // The same root object is cast again and passed as both rootView and infoLayout.
            return new ItemOrderProductSelectCountLayoutBinding((LinearLayout) rootView, addView, checkBox,
                    countLayout, countTv, editCountTv, infoLayout, nameTv, priceTv, removeView, tipCountTv);
        }
        // id refers to the failed lookup; infoLayout can never be the id named here, since it has
        // no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
