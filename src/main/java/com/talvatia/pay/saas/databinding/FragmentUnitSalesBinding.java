/*
 * Binds the fragment_unit_sales layout to typed references for its ConstraintLayout root and five
 * required child views, one of them a RecyclerView. inflate builds the tree and passes its root to
 * bind. bind finds each child by id and returns a binding only when all five are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Constructed only through bind, so each public field is non-null on any instance a caller holds.
 */
public final class FragmentUnitSalesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomTLl;

    @NonNull
    public final LinearLayout topTLl;

    @NonNull
    public final TextView unitCountTv;

    @NonNull
    public final RecyclerView unitGoodsListRv;

    @NonNull
    public final TextView unitPriceTv;

    /**
     * Stores the references bind already checked; the two LinearLayout parameters share a type, so
     * their order must match the call in bind.
     */
    private FragmentUnitSalesBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomTLl, @NonNull LinearLayout topTLl,
            @NonNull TextView unitCountTv, @NonNull RecyclerView unitGoodsListRv,
            @NonNull TextView unitPriceTv) {
        this.rootView = rootView;
        this.bottomTLl = bottomTLl;
        this.topTLl = topTLl;
        this.unitCountTv = unitCountTv;
        this.unitGoodsListRv = unitGoodsListRv;
        this.unitPriceTv = unitPriceTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnitSalesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnitSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; a
        // non-null parent is required if attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_unit_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnitSalesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts the bind.
        int id;
        // A break leaves id holding the failed lookup. If bottomTLl and topTLl are found but
        // unitCountTv is not, id is R.id.unitCountTv when the throw below runs.
        missingId: {
            id = R.id.bottomTLl;
            LinearLayout bottomTLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomTLl == null) {
                break missingId;
            }

            id = R.id.topTLl;
            LinearLayout topTLl = ViewBindings.findChildViewById(rootView, id);
            if (topTLl == null) {
                break missingId;
            }

            id = R.id.unitCountTv;
            TextView unitCountTv = ViewBindings.findChildViewById(rootView, id);
            if (unitCountTv == null) {
                break missingId;
            }

            id = R.id.unitGoodsListRv;
            RecyclerView unitGoodsListRv = ViewBindings.findChildViewById(rootView, id);
            if (unitGoodsListRv == null) {
                break missingId;
            }

            id = R.id.unitPriceTv;
            TextView unitPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceTv == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentUnitSalesBinding((ConstraintLayout) rootView, bottomTLl, topTLl,
                    unitCountTv, unitGoodsListRv, unitPriceTv);
        }
        // Only reached by a break; the resource name identifies the absent view in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
