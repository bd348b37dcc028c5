/*
 * Binds the fragment_table_sales_statistics layout to typed references for its ConstraintLayout
 * root and seven required child views, one of them a RecyclerView. inflate produces the tree and
 * passes the root to bind. bind resolves each child by id in turn and hands them all to the
 * private constructor. A missing id ends bind with a NullPointerException naming it, so callers
 * only ever get fully populated bindings.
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
 * The only way to obtain an instance is bind, reached directly or through inflate.
 */
public final class FragmentTableSalesStatisticsBinding implements ViewBinding {
    /**
     * Private so callers reach it only through getRoot, which returns the exact view passed to
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomTableLl;

    @NonNull
    public final TextView tableFactAmtTv;

    /**
     * Typed as the androidx RecyclerView, so the layout must use that class at this id;
     * findChildViewById's result is assigned to this type without a check.
     */
    @NonNull
    public final RecyclerView tableGoodsListRv;

    @NonNull
    public final TextView tableGuestCountTv;

    @NonNull
    public final TextView tableOrderCountTv;

    @NonNull
    public final TextView tableOriPriceTv;

    @NonNull
    public final LinearLayout topTableLl;

    /**
     * Only assigns; all validation happens in bind before this is called.
     */
    private FragmentTableSalesStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomTableLl, @NonNull TextView tableFactAmtTv,
            @NonNull RecyclerView tableGoodsListRv, @NonNull TextView tableGuestCountTv,
            @NonNull TextView tableOrderCountTv, @NonNull TextView tableOriPriceTv,
            @NonNull LinearLayout topTableLl) {
        this.rootView = rootView;
        this.bottomTableLl = bottomTableLl;
        this.tableFactAmtTv = tableFactAmtTv;
        this.tableGoodsListRv = tableGoodsListRv;
        this.tableGuestCountTv = tableGuestCountTv;
        this.tableOrderCountTv = tableOrderCountTv;
        this.tableOriPriceTv = tableOriPriceTv;
        this.topTableLl = topTableLl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTableSalesStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTableSalesStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root rather than the parent.
        // When attachToParent is true the root is added with addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_table_sales_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTableSalesStatisticsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts the bind.
        int id;
        // When a lookup fails, the break lands after this block with id still holding that view's
        // id. For example, if bottomTableLl is found but tableFactAmtTv is not, id is
        // R.id.tableFactAmtTv.
        missingId: {
            id = R.id.bottomTableLl;
            LinearLayout bottomTableLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomTableLl == null) {
                break missingId;
            }

            id = R.id.tableFactAmtTv;
            TextView tableFactAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (tableFactAmtTv == null) {
                break missingId;
            }

            id = R.id.tableGoodsListRv;
            RecyclerView tableGoodsListRv = ViewBindings.findChildViewById(rootView, id);
            if (tableGoodsListRv == null) {
                break missingId;
            }

            id = R.id.tableGuestCountTv;
            TextView tableGuestCountTv = ViewBindings.findChildViewById(rootView, id);
            if (tableGuestCountTv == null) {
                break missingId;
            }

            id = R.id.tableOrderCountTv;
            TextView tableOrderCountTv = ViewBindings.findChildViewById(rootView, id);
            if (tableOrderCountTv == null) {
                break missingId;
            }

            id = R.id.tableOriPriceTv;
            TextView tableOriPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (tableOriPriceTv == null) {
                break missingId;
            }

            id = R.id.topTableLl;
            LinearLayout topTableLl = ViewBindings.findChildViewById(rootView, id);
            if (topTableLl == null) {
                break missingId;
            }

            // Executes only if all seven lookups found a view; casting a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new FragmentTableSalesStatisticsBinding((ConstraintLayout) rootView, bottomTableLl,
                    tableFactAmtTv, tableGoodsListRv, tableGuestCountTv, tableOrderCountTv,
                    tableOriPriceTv, topTableLl);
        }
        // getResourceName maps the failing numeric id to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
