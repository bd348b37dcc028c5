/*
 * Binds a return-product dialog's views to typed fields, including custom TitleTextView and
 * RemarkLayout views and a ConstraintLayout Flow helper. inflate builds the tree from its layout
 * and passes the root to bind, which finds each child by id in order and constructs the binding
 * only when all eight are present. A missing view ends the search and raises an exception naming
 * that id, so callers never see a partly filled binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.TitleTextView;

public final class DialogReturnProductBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The fully qualified type is the same android.widget.CheckBox class as the imported CheckBox
     * used for printBackRb.
     */
    @NonNull
    public final android.widget.CheckBox backStockCb;

    @NonNull
    public final TitleTextView countTe;

    @NonNull
    public final View lineView;

    @NonNull
    public final TitleTextView nameTe;

    @NonNull
    public final CheckBox printBackRb;

    @NonNull
    public final RemarkLayout remarkLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Flow topFlow;

    /**
     * Called only from bind after all lookups succeed, so every stored field is non-null.
     */
    private DialogReturnProductBinding(@NonNull RelativeLayout rootView,
            @NonNull android.widget.CheckBox backStockCb, @NonNull TitleTextView countTe,
            @NonNull View lineView, @NonNull TitleTextView nameTe,
            @NonNull CheckBox printBackRb, @NonNull RemarkLayout remarkLayout,
            @NonNull TextView titleTv, @NonNull Flow topFlow) {
        this.rootView = rootView;
        this.backStockCb = backStockCb;
        this.countTe = countTe;
        this.lineView = lineView;
        this.nameTe = nameTe;
        this.printBackRb = printBackRb;
        this.remarkLayout = remarkLayout;
        this.titleTv = titleTv;
        this.topFlow = topFlow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReturnProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is handled by the check below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_return_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReturnProductBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view for the error message.
        int id;
        // Lookups proceed in field order; whichever view is absent first is the one reported.
        missingId: {
            id = R.id.backStockCb;
            android.widget.CheckBox backStockCb = ViewBindings.findChildViewById(rootView, id);
            if (backStockCb == null) {
                break missingId;
            }

            id = R.id.countTe;
            TitleTextView countTe = ViewBindings.findChildViewById(rootView, id);
            if (countTe == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.nameTe;
            TitleTextView nameTe = ViewBindings.findChildViewById(rootView, id);
            if (nameTe == null) {
                break missingId;
            }

            id = R.id.printBackRb;
            CheckBox printBackRb = ViewBindings.findChildViewById(rootView, id);
            if (printBackRb == null) {
                break missingId;
            }

            id = R.id.remarkLayout;
            RemarkLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (remarkLayout == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topFlow;
            // Flow is a helper view and is looked up by id like the visible children; its absence
            // fails the bind the same way.
            Flow topFlow = ViewBindings.findChildViewById(rootView, id);
            if (topFlow == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException here,
            // after every child has been found.
            return new DialogReturnProductBinding((RelativeLayout) rootView, backStockCb, countTe, lineView, nameTe, printBackRb, remarkLayout, titleTv, topFlow);
        }
        // id still holds the failed lookup; for example, if nameTe is absent, id is R.id.nameTe
        // and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
