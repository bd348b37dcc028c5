/*
 * Wraps the one-row product item layout, whose root is a FastClickableConstraintlayout, in a
 * holder with one typed field for each of its six child views. inflate builds the tree from
 * R.layout.item_one_row_product_layout and can attach it to a parent. It then passes the root to
 * bind, which looks up each child by id in a fixed order. bind either builds the holder or throws
 * with the name of the first id it could not find. The fields are final, so a holder's references
 * never change after construction.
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
import com.talvatia.pay.saas.views.FastClickableConstraintlayout;

public final class ItemOneRowProductLayoutBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which returns it typed as FastClickableConstraintlayout
     * rather than plain View.
     */
    @NonNull
    private final FastClickableConstraintlayout rootView;

    @NonNull
    public final TextView barCodeTv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView unitTv;

    private ItemOneRowProductLayoutBinding(@NonNull FastClickableConstraintlayout rootView,
            @NonNull TextView barCodeTv, @NonNull TextView countTv, @NonNull LinearLayout infoLayout,
            @NonNull TextView nameTv, @NonNull TextView priceTv, @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.barCodeTv = barCodeTv;
        this.countTv = countTv;
        this.infoLayout = infoLayout;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public FastClickableConstraintlayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a parent and
     * stays detached.
     */
    @NonNull
    public static ItemOneRowProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOneRowProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from it,
        // while the caller's flag alone decides whether addView follows.
        View root = inflater.inflate(R.layout.item_one_row_product_layout, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneRowProductLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out of this block to the shared throw below. For example, if
        // barCodeTv and countTv are found but infoLayout is not, id still holds R.id.infoLayout
        // when control leaves.
        missingId: {
            id = R.id.barCodeTv;
            TextView barCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (barCodeTv == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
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

            id = R.id.unitTv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FastClickableConstraintlayout;
            // any other root type fails here with ClassCastException.
            return new ItemOneRowProductLayoutBinding((FastClickableConstraintlayout) rootView, barCodeTv,
                    countTv, infoLayout, nameTv, priceTv, unitTv);
        }
        // Reached only by a break, so id is the lookup that returned null; getResourceName turns
        // it into a readable name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
