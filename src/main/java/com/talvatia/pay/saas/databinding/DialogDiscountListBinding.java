/*
 * Gives typed access to the four child views of the dialog_discount_list layout, whose root must
 * be a LinearLayout; inflate builds the tree and delegates to bind, which checks each id in turn
 * and throws on the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * dialog_discount_list 的数据绑定类
 */
public final class DialogDiscountListBinding implements ViewBinding {

    /**
     * The layout root returned by getRoot; the four public fields all refer to views beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView discountListListView;

    /**
     * Typed as the project's NoDataView, so the view under this id must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final NoDataView discountListNoDataView;

    @NonNull
    public final TextView discountListTitleTv;

    @NonNull
    public final TextView infoMsgTv;

    private DialogDiscountListBinding(
        @NonNull LinearLayout rootView,
        @NonNull ListView discountListListView,
        @NonNull NoDataView discountListNoDataView,
        @NonNull TextView discountListTitleTv,
        @NonNull TextView infoMsgTv
    ) {
        this.rootView = rootView;
        this.discountListListView = discountListListView;
        this.discountListNoDataView = discountListNoDataView;
        this.discountListTitleTv = discountListTitleTv;
        this.infoMsgTv = infoMsgTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view this layout's LinearLayout even when a parent
        // is given; the parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.dialog_discount_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiscountListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup so the failure path knows which one broke out.
            id = R.id.discountListListView;
            ListView discountListListView = ViewBindings.findChildViewById(rootView, id);
            if (discountListListView == null) {
                break missingId;
            }

            id = R.id.discountListNoDataView;
            NoDataView discountListNoDataView = ViewBindings.findChildViewById(rootView, id);
            if (discountListNoDataView == null) {
                break missingId;
            }

            id = R.id.discountListTitleTv;
            TextView discountListTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (discountListTitleTv == null) {
                break missingId;
            }

            id = R.id.infoMsgTv;
            TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (infoMsgTv == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with ClassCastException if the layout's top
            // view is another type.
            return new DialogDiscountListBinding((LinearLayout) rootView, discountListListView,
                    discountListNoDataView, discountListTitleTv, infoMsgTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if infoMsgTv is absent while the other three exist, the first three lookups
        // pass and the message names infoMsgTv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
