/*
 * Binds the table-sales row layout, rooted at a LinearLayout, by keeping references to its six
 * TextViews. The inflate overloads build the tree from R.layout.item_layout_table_sales and pass
 * it to bind. bind finds each child by id and either returns a new instance or throws, naming the
 * first child it could not find.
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

public final class ItemLayoutTableSalesBinding implements ViewBinding {
    /**
     * The same object bind received. bind casts it to LinearLayout, so passing a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView avgPriceTv;

    @NonNull
    public final TextView tableFactAmtTv;

    @NonNull
    public final TextView tableGuestCountTv;

    @NonNull
    public final TextView tableNameTv;

    @NonNull
    public final TextView tableOrderCountTv;

    @NonNull
    public final TextView tableOriPriceTv;

    private ItemLayoutTableSalesBinding(@NonNull LinearLayout rootView, @NonNull TextView avgPriceTv,
            @NonNull TextView tableFactAmtTv, @NonNull TextView tableGuestCountTv,
            @NonNull TextView tableNameTv, @NonNull TextView tableOrderCountTv,
            @NonNull TextView tableOriPriceTv) {
        this.rootView = rootView;
        this.avgPriceTv = avgPriceTv;
        this.tableFactAmtTv = tableFactAmtTv;
        this.tableGuestCountTv = tableGuestCountTv;
        this.tableNameTv = tableNameTv;
        this.tableOrderCountTv = tableOrderCountTv;
        this.tableOriPriceTv = tableOriPriceTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutTableSalesBinding inflate(@NonNull LayoutInflater inflater) {
        // The short form uses no parent and does not attach, so the caller adds getRoot() to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutTableSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the parent can generate layout params for
        // the root; adding happens only in the branch below.
        View root = inflater.inflate(R.layout.item_layout_table_sales, parent, false);
        // A true flag requires a non-null parent, since addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutTableSalesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, from avgPriceTv first to tableOriPriceTv last. id is
        // overwritten before each one, so a break leaves it on the view that was missing.
        missingId: {
            id = R.id.avgPriceTv;
            TextView avgPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (avgPriceTv == null) {
                break missingId;
            }

            id = R.id.tableFactAmtTv;
            TextView tableFactAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (tableFactAmtTv == null) {
                break missingId;
            }

            id = R.id.tableGuestCountTv;
            TextView tableGuestCountTv = ViewBindings.findChildViewById(rootView, id);
            if (tableGuestCountTv == null) {
                break missingId;
            }

            id = R.id.tableNameTv;
            TextView tableNameTv = ViewBindings.findChildViewById(rootView, id);
            if (tableNameTv == null) {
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

            // All six children were found, so the constructor receives only non-null views.
            return new ItemLayoutTableSalesBinding((LinearLayout) rootView, avgPriceTv,
                    tableFactAmtTv, tableGuestCountTv, tableNameTv, tableOrderCountTv,
                    tableOriPriceTv);
        }
        // Example: if only tableNameTv is absent, the first three lookups pass and the fourth
        // breaks, so the message carries the resource name of R.id.tableNameTv. The exception
        // thrown is an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
