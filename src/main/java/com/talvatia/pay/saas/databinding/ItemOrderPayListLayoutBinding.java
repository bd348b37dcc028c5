/*
 * Wraps the order payment list row, rooted in a ConstraintLayout, in a holder of typed references
 * to its nine children. Among them is a plain divider-style View and a ConstraintLayout Flow
 * helper, found by id just like the widgets. inflate creates the tree from
 * R.layout.item_order_pay_list_layout and optionally attaches it. It then calls bind, which
 * resolves the children in a fixed order. bind builds the holder only when all are present;
 * otherwise it throws naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemOrderPayListLayoutBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared and looked up as a TextView, so code using it gets only TextView methods regardless
     * of its name.
     */
    @NonNull
    public final TextView depositDisAmtCb;

    @NonNull
    public final TextView infoPrice;

    @NonNull
    public final TextView infoTv;

    /**
     * Typed as plain View, so only generic View operations are available on it.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final Button refundBtn;

    @NonNull
    public final ImageView showIv;

    /**
     * Flow is a ConstraintLayout helper; it takes part in the lookup and the missing-id check the
     * same way as the visible widgets.
     */
    @NonNull
    public final Flow topFlow;

    /**
     * Private so that bind, which rejects any null lookup, is the only way to create an instance.
     */
    private ItemOrderPayListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView depositDisAmtCb, @NonNull TextView infoPrice, @NonNull TextView infoTv,
            @NonNull View lineView, @NonNull TextView nameTv, @NonNull TextView priceTv,
            @NonNull Button refundBtn, @NonNull ImageView showIv, @NonNull Flow topFlow) {
        this.rootView = rootView;
        this.depositDisAmtCb = depositDisAmtCb;
        this.infoPrice = infoPrice;
        this.infoTv = infoTv;
        this.lineView = lineView;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.refundBtn = refundBtn;
        this.showIv = showIv;
        this.topFlow = topFlow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root has no parent-derived layout
     * params.
     */
    @NonNull
    public static ItemOrderPayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater only borrows parent for layout params; the
        // explicit addView below handles attachment.
        View root = inflater.inflate(R.layout.item_order_pay_list_layout, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderPayListLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block gives all nine lookups one failure exit. id always holds the id last
        // tried. For example, if the six views up to priceTv are found but refundBtn is not, the
        // exception names refundBtn and the later showIv and topFlow are never searched.
        missingId: {
            id = R.id.depositDisAmtCb;
            TextView depositDisAmtCb = ViewBindings.findChildViewById(rootView, id);
            if (depositDisAmtCb == null) {
                break missingId;
            }

            id = R.id.infoPrice;
            TextView infoPrice = ViewBindings.findChildViewById(rootView, id);
            if (infoPrice == null) {
                break missingId;
            }

            id = R.id.infoTv;
            TextView infoTv = ViewBindings.findChildViewById(rootView, id);
            if (infoTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            // A plain View lookup still fails the bind if no view with this id exists.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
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

            id = R.id.refundBtn;
            Button refundBtn = ViewBindings.findChildViewById(rootView, id);
            if (refundBtn == null) {
                break missingId;
            }

            id = R.id.showIv;
            ImageView showIv = ViewBindings.findChildViewById(rootView, id);
            if (showIv == null) {
                break missingId;
            }

            id = R.id.topFlow;
            Flow topFlow = ViewBindings.findChildViewById(rootView, id);
            if (topFlow == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; otherwise
            // ClassCastException is thrown here.
            return new ItemOrderPayListLayoutBinding((ConstraintLayout) rootView, depositDisAmtCb,
                    infoPrice, infoTv, lineView, nameTv, priceTv, refundBtn, showIv, topFlow);
        }
        // Only reached through a break, with id pointing at the failed lookup; its resource name
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
