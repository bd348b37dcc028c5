/*
 * Gives typed access to the three text views of the reserve_edit_goods_item layout, whose root is
 * a ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind can
 * also take a root that was inflated elsewhere; it resolves goodsNameTv, goodsNumTv and
 * targetTableTv in that order and throws on the first one it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ReserveEditGoodsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView goodsNameTv;

    @NonNull
    public final TextView goodsNumTv;

    @NonNull
    public final TextView targetTableTv;

    /**
     * Private, so a binding exists only after bind has found all three views and none of the
     * fields can be null.
     */
    private ReserveEditGoodsItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView goodsNameTv, @NonNull TextView goodsNumTv,
                                        @NonNull TextView targetTableTv) {
        this.rootView = rootView;
        this.goodsNameTv = goodsNameTv;
        this.goodsNumTv = goodsNumTv;
        this.targetTableTv = targetTableTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReserveEditGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReserveEditGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root even when parent is given; parent then
        // only supplies layout params.
        View root = inflater.inflate(R.layout.reserve_edit_goods_item, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReserveEditGoodsItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Example: if goodsNumTv is absent, goodsNameTv passes, id becomes R.id.goodsNumTv,
            // the break skips targetTableTv, and the thrown message names goodsNumTv.
            id = R.id.goodsNameTv;
            TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsNameTv == null) {
                break missingId;
            }

            id = R.id.goodsNumTv;
            TextView goodsNumTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsNumTv == null) {
                break missingId;
            }

            id = R.id.targetTableTv;
            TextView targetTableTv = ViewBindings.findChildViewById(rootView, id);
            if (targetTableTv == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after all three lookups, so a root of
            // another type fails here with ClassCastException.
            return new ReserveEditGoodsItemBinding((ConstraintLayout) rootView, goodsNameTv,
                    goodsNumTv, targetTableTv);
        }
        // Converts the failed id to its full resource name for the message; an id unknown to the
        // resources makes this throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
