/*
 * Binds the item_layout_cart_make_product layout, a LinearLayout row with count, name and error
 * TextViews, a delete ImageView and a plain line View. Both inflate overloads pass the inflated
 * root to bind. bind resolves the five children in a fixed order and either returns a binding with
 * all of them set or throws, naming the first one it could not find. The instance keeps nothing
 * beyond these final references, set once in the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartMakeProductBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView countTv;

    public final ImageView deleteIv;

    public final TextView errorTv;

    public final View lineView;

    public final TextView productNameTv;

    private ItemLayoutCartMakeProductBinding(LinearLayout rootView, TextView countTv,
            ImageView deleteIv, TextView errorTv, View lineView, TextView productNameTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.deleteIv = deleteIv;
        this.errorTv = errorTv;
        this.lineView = lineView;
        this.productNameTv = productNameTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLayoutCartMakeProductBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params derived from a parent, and it is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ItemLayoutCartMakeProductBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_cart_make_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLayoutCartMakeProductBinding bind(View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // The checks run countTv, deleteIv, errorTv, lineView, productNameTv. If errorTv and
        // lineView are both absent, the break happens with id holding R.id.errorTv, so only
        // errorTv is reported, and lineView and productNameTv are never looked up.
        missingId: {
            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.errorTv;
            TextView errorTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.productNameTv;
            TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other view type raises
            // ClassCastException here, but only after all five lookups have passed.
            return new ItemLayoutCartMakeProductBinding((LinearLayout) rootView, countTv, deleteIv,
                    errorTv, lineView, productNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
