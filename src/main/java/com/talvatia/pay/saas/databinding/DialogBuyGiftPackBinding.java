/*
 * Binds the views of the dialog_buy_gift_pack layout, whose root is a FrameLayout, to typed final
 * fields. The inflate overloads inflate the layout and hand the root to bind. bind finds 11 child
 * views by id, breaks out at the first one missing, and otherwise builds the binding through the
 * private constructor. Callers then read the widgets straight from the public fields; the binding
 * holds no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogBuyGiftPackBinding implements ViewBinding {
    /**
     * Private root, exposed as FrameLayout by getRoot. bind casts the view it is given, so the
     * layout's top element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final FrameLayout giftPackFl;

    @NonNull
    public final RecyclerView giftPackRw;

    @NonNull
    public final TextView giftPackTv;

    @NonNull
    public final LinearLayout giftPriceLayout;

    @NonNull
    public final TextView giftPriceTv;

    /**
     * Typed as the app's NoDataView. If the element at this id is of another class, the lookup in
     * bind throws ClassCastException rather than returning null.
     */
    @NonNull
    public final NoDataView noDataIv;

    @NonNull
    public final RecyclerView payTypeRw;

    @NonNull
    public final CheckBox printReceiptCb;

    /**
     * Only bind calls this, and only with views that passed their null checks, so no field is ever
     * null.
     */
    private DialogBuyGiftPackBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
                                     @NonNull Button confirmBtn, @NonNull ConstraintLayout footerLayout,
                                     @NonNull FrameLayout giftPackFl, @NonNull RecyclerView giftPackRw,
                                     @NonNull TextView giftPackTv, @NonNull LinearLayout giftPriceLayout,
                                     @NonNull TextView giftPriceTv, @NonNull NoDataView noDataIv,
                                     @NonNull RecyclerView payTypeRw, @NonNull CheckBox printReceiptCb) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.footerLayout = footerLayout;
        this.giftPackFl = giftPackFl;
        this.giftPackRw = giftPackRw;
        this.giftPackTv = giftPackTv;
        this.giftPriceLayout = giftPriceLayout;
        this.giftPriceTv = giftPriceTv;
        this.noDataIv = noDataIv;
        this.payTypeRw = payTypeRw;
        this.printReceiptCb = printReceiptCb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the root element are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyGiftPackBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because inflate with true returns parent, not the root that
        // bind needs. Attaching is done by hand below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_buy_gift_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so a missing child throws with the root already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogBuyGiftPackBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one breaks out and is reported.
        int id;
        missingId:
        {
            // Each id is assigned before its lookup, so the code after the block can name
            // whichever view caused the break.
            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.giftPackFl;
            FrameLayout giftPackFl = ViewBindings.findChildViewById(rootView, id);
            if (giftPackFl == null) {
                break missingId;
            }

            id = R.id.giftPackRw;
            RecyclerView giftPackRw = ViewBindings.findChildViewById(rootView, id);
            if (giftPackRw == null) {
                break missingId;
            }

            id = R.id.giftPackTv;
            TextView giftPackTv = ViewBindings.findChildViewById(rootView, id);
            if (giftPackTv == null) {
                break missingId;
            }

            id = R.id.giftPriceLayout;
            LinearLayout giftPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftPriceLayout == null) {
                break missingId;
            }

            id = R.id.giftPriceTv;
            TextView giftPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (giftPriceTv == null) {
                break missingId;
            }

            id = R.id.noDataIv;
            NoDataView noDataIv = ViewBindings.findChildViewById(rootView, id);
            if (noDataIv == null) {
                break missingId;
            }

            id = R.id.payTypeRw;
            RecyclerView payTypeRw = ViewBindings.findChildViewById(rootView, id);
            if (payTypeRw == null) {
                break missingId;
            }

            id = R.id.printReceiptCb;
            CheckBox printReceiptCb = ViewBindings.findChildViewById(rootView, id);
            if (printReceiptCb == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check. A root of another type throws
            // ClassCastException here even after all 11 children were found.
            return new DialogBuyGiftPackBinding((FrameLayout) rootView, cancelBtn, confirmBtn,
                    footerLayout, giftPackFl, giftPackRw, giftPackTv, giftPriceLayout, giftPriceTv,
                    noDataIv, payTypeRw, printReceiptCb);
        }
        // Example: with no printReceiptCb in the layout, id is R.id.printReceiptCb at the break,
        // and the message ends with its resource name, of the form package:id/printReceiptCb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
