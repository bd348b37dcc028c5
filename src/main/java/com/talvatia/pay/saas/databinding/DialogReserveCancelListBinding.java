/*
 * Binds R.layout.dialog_reserve_cancel_list to typed fields, one per needed view, plus a nested
 * binding for an included layout. inflate builds the tree and passes its root to bind. bind finds
 * six descendants in order and wraps the includeTitle view in ItemCancelReserveBinding. It
 * constructs the binding only once all six are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogReserveCancelListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;
    @NonNull
    public final RecyclerView cancelListRy;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView datePickTv;
    /**
     * A binding over the included layout whose root carries the id includeTitle, not the raw view.
     */
    @NonNull
    public final ItemCancelReserveBinding includeTitle;
    @NonNull
    public final View line;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textView15;

    private DialogReserveCancelListBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView cancelListRy, @NonNull ImageView closeIv,
                                    @NonNull TextView datePickTv,
                                    @NonNull ItemCancelReserveBinding includeTitle, @NonNull View line,
                                    @NonNull ConstraintLayout rootView2, @NonNull TextView textView15) {
        this.rootView_ = rootView;
        this.cancelListRy = cancelListRy;
        this.closeIv = closeIv;
        this.datePickTv = datePickTv;
        this.includeTitle = includeTitle;
        this.line = line;
        this.rootView = rootView2;
        this.textView15 = textView15;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogReserveCancelListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReserveCancelListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reserve_cancel_list, parent, false);
        // Inflation above used attachToRoot false so the returned view is the layout root; it is
        // added here only on request, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReserveCancelListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of missingId and is reported below.
        int id = R.id.cancelListRy;
        missingId: {
            RecyclerView cancelListRy = ViewBindings.findChildViewById(rootView, id);
            if (cancelListRy == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.datePickTv;
            TextView datePickTv = ViewBindings.findChildViewById(rootView, id);
            if (datePickTv == null) {
                break missingId;
            }

            id = R.id.includeTitle;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Built immediately after its view is found, so the nested binding exists before the
            // remaining lookups run.
            ItemCancelReserveBinding binding_includeTitle = ItemCancelReserveBinding.bind(includeTitle);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Taken by cast, not by lookup, since findChildViewById never matches the root itself;
            // a root of another type throws ClassCastException here.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            // rootView_ and the public rootView both receive the same root object.
            return new DialogReserveCancelListBinding((ConstraintLayout) rootView, cancelListRy, closeIv,
                    datePickTv, binding_includeTitle, line, rootView2, textView15);
        }
        // id still holds the last id tried, so the message names the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
