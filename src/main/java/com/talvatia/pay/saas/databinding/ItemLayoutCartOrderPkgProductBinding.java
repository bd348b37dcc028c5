/*
 * Binds the item_layout_cart_order_pkg_product layout, a LinearLayout row that shows count, price,
 * name and remark text plus a separator View. The inflate overloads create the view tree and pass
 * its root to bind, which also accepts a root inflated by other means. bind resolves each required
 * child in declaration order and throws on the first gap, so a returned binding always has all
 * five fields set. The private constructor only stores what bind has already checked.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemLayoutCartOrderPkgProductBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView countTv;

    public final View lineView;

    public final TextView priceTv;

    public final TextView productNameTv;

    public final TextView productRemarkTv;

    private ItemLayoutCartOrderPkgProductBinding(LinearLayout rootView, TextView countTv,
            View lineView, TextView priceTv, TextView productNameTv, TextView productRemarkTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.lineView = lineView;
        this.priceTv = priceTv;
        this.productNameTv = productNameTv;
        this.productRemarkTv = productRemarkTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLayoutCartOrderPkgProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLayoutCartOrderPkgProductBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the inflated root itself rather than the
        // parent, and bind needs that root to search and cast it. Attaching is then done by hand
        // only when the caller asks for it.
        View root = inflater.inflate(R.layout.item_layout_cart_order_pkg_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLayoutCartOrderPkgProductBinding bind(View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // Setting id before each lookup lets the code after the block report exactly which
            // view was absent. The last assignment made before a break is the one that survives.
            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.productNameTv;
            TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break missingId;
            }

            id = R.id.productRemarkTv;
            TextView productRemarkTv = ViewBindings.findChildViewById(rootView, id);
            if (productRemarkTv == null) {
                break missingId;
            }

            return new ItemLayoutCartOrderPkgProductBinding((LinearLayout) rootView, countTv,
                    lineView, priceTv, productNameTv, productRemarkTv);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // exception text. If the id is unknown to these resources, it throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
