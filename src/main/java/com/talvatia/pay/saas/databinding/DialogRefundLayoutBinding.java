/*
 * Holds typed references to the views of R.layout.dialog_refund_layout so callers can reach them
 * without looking each one up again. inflate builds the view tree, adds it to a parent if asked,
 * and passes the new root to bind. bind looks up nineteen descendants by id in a fixed order and
 * constructs the binding only once every one is found. If a lookup fails, bind stops and throws a
 * NullPointerException that names the missing id. The view given to bind is kept privately for
 * getRoot, while the public rootView field holds a separate descendant.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;

public final class DialogRefundLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;
    @NonNull
    public final RelativeLayout amtLayout;
    @NonNull
    public final TextView amtTv;
    @NonNull
    public final CheckBox backStockCb;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ListView payTypeListView;
    @NonNull
    public final CheckBox printBackRb;
    @NonNull
    public final LinearLayout printLayout;
    @NonNull
    public final CheckBox printTicketCb;
    @NonNull
    public final ListView productListView;
    @NonNull
    public final RadioButton refundAllRb;
    @NonNull
    public final TextView refundAmtEt;
    @NonNull
    public final TextView refundAmtTv;
    @NonNull
    public final RadioButton refundCustomRb;
    @NonNull
    public final TextView refundTitleTv;
    @NonNull
    public final RadioGroup refundTypeRg;
    @NonNull
    public final RemarkLayout remarkTv;
    /**
     * This is a descendant found by the id rootView, not the view passed to bind, so it and
     * getRoot refer to different objects.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Private, so a binding exists only after bind has found every child; the first rootView fills
     * rootView_ and rootView2 fills the public rootView field.
     */
    private DialogRefundLayoutBinding(@NonNull LinearLayout rootView,
                                      @NonNull RelativeLayout amtLayout, @NonNull TextView amtTv,
                                      @NonNull CheckBox backStockCb, @NonNull LinearLayout bottomLayout,
                                      @NonNull ListView payTypeListView, @NonNull CheckBox printBackRb,
                                      @NonNull LinearLayout printLayout, @NonNull CheckBox printTicketCb,
                                      @NonNull ListView productListView, @NonNull RadioButton refundAllRb,
                                      @NonNull TextView refundAmtEt, @NonNull TextView refundAmtTv,
                                      @NonNull RadioButton refundCustomRb, @NonNull TextView refundTitleTv,
                                      @NonNull RadioGroup refundTypeRg, @NonNull RemarkLayout remarkTv,
                                      @NonNull LinearLayout rootView2, @NonNull TextView titleTv,
                                      @NonNull LinearLayout topLayout) {
        this.rootView_ = rootView;
        this.amtLayout = amtLayout;
        this.amtTv = amtTv;
        this.backStockCb = backStockCb;
        this.bottomLayout = bottomLayout;
        this.payTypeListView = payTypeListView;
        this.printBackRb = printBackRb;
        this.printLayout = printLayout;
        this.printTicketCb = printTicketCb;
        this.productListView = productListView;
        this.refundAllRb = refundAllRb;
        this.refundAmtEt = refundAmtEt;
        this.refundAmtTv = refundAmtTv;
        this.refundCustomRb = refundCustomRb;
        this.refundTitleTv = refundTitleTv;
        this.refundTypeRg = refundTypeRg;
        this.remarkTv = remarkTv;
        this.rootView = rootView2;
        this.titleTv = titleTv;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogRefundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are dropped and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRefundLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself; with true it would return
        // parent, and bind would then search and cast the wrong view. parent is still passed so
        // the root gets layout params of the parent's type.
        View root = inflater.inflate(R.layout.dialog_refund_layout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static DialogRefundLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of missingId and is reported below.
        int id = R.id.amtLayout;
        // Each step stores its id before searching, so after a break id names the view that
        // failed; the constructor is reached only when all nineteen lookups return a view.
        missingId: {
            // findChildViewById searches beneath rootView and skips rootView itself, so only a
            // descendant with this id counts.
            RelativeLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
            if (amtLayout == null) {
                break missingId;
            }

            // Example: if amtLayout is found but amtTv is not, id already holds R.id.amtTv at the
            // break, so the message ends in id/amtTv rather than id/amtLayout.
            id = R.id.amtTv;
            TextView amtTv = ViewBindings.findChildViewById(rootView, id);
            if (amtTv == null) {
                break missingId;
            }

            id = R.id.backStockCb;
            CheckBox backStockCb = ViewBindings.findChildViewById(rootView, id);
            if (backStockCb == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.payTypeListView;
            ListView payTypeListView = ViewBindings.findChildViewById(rootView, id);
            if (payTypeListView == null) {
                break missingId;
            }

            id = R.id.printBackRb;
            CheckBox printBackRb = ViewBindings.findChildViewById(rootView, id);
            if (printBackRb == null) {
                break missingId;
            }

            id = R.id.printLayout;
            LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
            if (printLayout == null) {
                break missingId;
            }

            id = R.id.printTicketCb;
            CheckBox printTicketCb = ViewBindings.findChildViewById(rootView, id);
            if (printTicketCb == null) {
                break missingId;
            }

            id = R.id.productListView;
            ListView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.refundAllRb;
            RadioButton refundAllRb = ViewBindings.findChildViewById(rootView, id);
            if (refundAllRb == null) {
                break missingId;
            }

            id = R.id.refundAmtEt;
            TextView refundAmtEt = ViewBindings.findChildViewById(rootView, id);
            if (refundAmtEt == null) {
                break missingId;
            }

            id = R.id.refundAmtTv;
            TextView refundAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (refundAmtTv == null) {
                break missingId;
            }

            id = R.id.refundCustomRb;
            RadioButton refundCustomRb = ViewBindings.findChildViewById(rootView, id);
            if (refundCustomRb == null) {
                break missingId;
            }

            id = R.id.refundTitleTv;
            TextView refundTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (refundTitleTv == null) {
                break missingId;
            }

            id = R.id.refundTypeRg;
            RadioGroup refundTypeRg = ViewBindings.findChildViewById(rootView, id);
            if (refundTypeRg == null) {
                break missingId;
            }

            id = R.id.remarkTv;
            RemarkLayout remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Searched like any other child, so the layout must hold a descendant with id
            // rootView; the root's own id would not match here.
            LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other view type throws
            // ClassCastException here, even after every lookup succeeded.
            return new DialogRefundLayoutBinding((LinearLayout) rootView, amtLayout, amtTv, backStockCb,
                    bottomLayout, payTypeListView, printBackRb, printLayout, printTicketCb, productListView,
                    refundAllRb, refundAmtEt, refundAmtTv, refundCustomRb, refundTitleTv, refundTypeRg,
                    remarkTv, rootView2, titleTv, topLayout);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
