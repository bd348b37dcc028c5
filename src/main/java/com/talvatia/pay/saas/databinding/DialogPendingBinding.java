/*
 * Gives typed access to the views of the dialog_pending layout. Both inflate overloads build the
 * view tree from R.layout.dialog_pending and pass its root to bind. Callers that already have an
 * inflated root can call bind directly. bind looks up all eighteen child views by ID and hands
 * them, with the root, to the private constructor. The fields are final and set once, and getRoot
 * returns the same LinearLayout that was bound. If any required child is absent, bind throws
 * rather than returning a partly filled binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPendingBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the given root to LinearLayout, so the layout's root
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the view whose R.id name matches the field name. Only bind
     * calls the constructor, and it rejects null lookups first, so none of these fields is ever
     * null.
     */
    @NonNull
    public final LinearLayout bottomBtnLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ListView cartProductListView;

    @NonNull
    public final TextView cashierNameTv;

    @NonNull
    public final Button getOrderBtn;

    @NonNull
    public final LinearLayout leftLy;

    /**
     * Looked up as a plain View, so a widget of any type with this ID satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final Button multRemoveOrderBtn;

    @NonNull
    public final TextView orderMemoTv;

    @NonNull
    public final Button printBackTv;

    @NonNull
    public final Button printCustomOrderTv;

    @NonNull
    public final Button printLabelBtn;

    @NonNull
    public final Button removeOrderBtn;

    @NonNull
    public final RelativeLayout rightLy;

    @NonNull
    public final ListView titleListView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView totalAmtTv;

    @NonNull
    public final TextView totalCountTv;

    /**
     * Private, so instances come only from bind, which has already checked every argument. It just
     * stores the references and does no lookup of its own.
     */
    private DialogPendingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBtnLayout,
                                 @NonNull RelativeLayout bottomLayout, @NonNull ListView cartProductListView,
                                 @NonNull TextView cashierNameTv, @NonNull Button getOrderBtn,
                                 @NonNull LinearLayout leftLy, @NonNull View line, @NonNull Button multRemoveOrderBtn,
                                 @NonNull TextView orderMemoTv, @NonNull Button printBackTv,
                                 @NonNull Button printCustomOrderTv, @NonNull Button printLabelBtn,
                                 @NonNull Button removeOrderBtn, @NonNull RelativeLayout rightLy,
                                 @NonNull ListView titleListView, @NonNull TextView titleTv, @NonNull TextView totalAmtTv,
                                 @NonNull TextView totalCountTv) {
        this.rootView = rootView;
        this.bottomBtnLayout = bottomBtnLayout;
        this.bottomLayout = bottomLayout;
        this.cartProductListView = cartProductListView;
        this.cashierNameTv = cashierNameTv;
        this.getOrderBtn = getOrderBtn;
        this.leftLy = leftLy;
        this.line = line;
        this.multRemoveOrderBtn = multRemoveOrderBtn;
        this.orderMemoTv = orderMemoTv;
        this.printBackTv = printBackTv;
        this.printCustomOrderTv = printCustomOrderTv;
        this.printLabelBtn = printLabelBtn;
        this.removeOrderBtn = removeOrderBtn;
        this.rightLy = rightLy;
        this.titleListView = titleListView;
        this.titleTv = titleTv;
        this.totalAmtTv = totalAmtTv;
        this.totalCountTv = totalCountTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored at construction. It is typed as LinearLayout rather than View,
        // so callers need no cast.
        return rootView;
    }

    @NonNull
    public static DialogPendingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_* attributes from the XML are not resolved
        // against any container. Use the three-argument form when a parent is available.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Always inflates with attach set to false. The parent only supplies layout parameters
        // here, and the explicit addView below does the attaching. Inflating with true would
        // return the parent instead of the layout root, and bind would then get the wrong view.
        View root = inflater.inflate(R.layout.dialog_pending, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPendingBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block to the error path, while full success
        // returns from inside it. The lines after the block therefore run only when a view is
        // missing.
        missingId: {
            // Lookups run in field order. When several views are missing, the first absent one in
            // this sequence is the one named in the error.
            id = R.id.bottomBtnLayout;
            // Searches the children of rootView, not rootView itself, and returns null rather than
            // throwing when no view has the ID.
            LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cartProductListView;
            ListView cartProductListView = ViewBindings.findChildViewById(rootView, id);
            if (cartProductListView == null) {
                break missingId;
            }

            id = R.id.cashierNameTv;
            TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
            if (cashierNameTv == null) {
                break missingId;
            }

            id = R.id.getOrderBtn;
            Button getOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (getOrderBtn == null) {
                break missingId;
            }

            id = R.id.leftLy;
            LinearLayout leftLy = ViewBindings.findChildViewById(rootView, id);
            if (leftLy == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.multRemoveOrderBtn;
            Button multRemoveOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (multRemoveOrderBtn == null) {
                break missingId;
            }

            id = R.id.orderMemoTv;
            TextView orderMemoTv = ViewBindings.findChildViewById(rootView, id);
            if (orderMemoTv == null) {
                break missingId;
            }

            id = R.id.printBackTv;
            Button printBackTv = ViewBindings.findChildViewById(rootView, id);
            if (printBackTv == null) {
                break missingId;
            }

            id = R.id.printCustomOrderTv;
            Button printCustomOrderTv = ViewBindings.findChildViewById(rootView, id);
            if (printCustomOrderTv == null) {
                break missingId;
            }

            id = R.id.printLabelBtn;
            Button printLabelBtn = ViewBindings.findChildViewById(rootView, id);
            if (printLabelBtn == null) {
                break missingId;
            }

            id = R.id.removeOrderBtn;
            Button removeOrderBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeOrderBtn == null) {
                break missingId;
            }

            id = R.id.rightLy;
            RelativeLayout rightLy = ViewBindings.findChildViewById(rootView, id);
            if (rightLy == null) {
                break missingId;
            }

            id = R.id.titleListView;
            ListView titleListView = ViewBindings.findChildViewById(rootView, id);
            if (titleListView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            id = R.id.totalCountTv;
            TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
            if (totalCountTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, for
            // example a view inflated from some other layout.
            return new DialogPendingBinding((LinearLayout) rootView, bottomBtnLayout, bottomLayout,
                    cartProductListView, cashierNameTv, getOrderBtn, leftLy, line, multRemoveOrderBtn, orderMemoTv,
                    printBackTv, printCustomOrderTv, printLabelBtn, removeOrderBtn, rightLy, titleListView, titleTv,
                    totalAmtTv, totalCountTv);
        }
        // Reached only through a break, so id still holds the ID of the lookup that failed.
        // Example: if titleTv is missing, id is R.id.titleTv, and getResourceName yields its full
        // name in package:id/titleTv form for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException. Code that binds roots of
        // uncertain origin must be ready to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
