/*
 * Binds a price-editing dialog's views, including the in-dialog NumKeyboardView, to typed fields
 * for fast access. The inflate overloads create the view tree and pass its root to bind, which
 * looks up each child by id in a fixed order and builds the binding only if all are present. The
 * first missing id stops the search and is reported in a thrown exception, so a binding always has
 * every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;

public final class DialogRetailQuickEditPriceBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; the cast in bind requires it to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final EditText countEt;

    /**
     * Typed as EditText, so the view under this id must be editable; a different view type fails
     * the cast in bind with ClassCastException rather than returning null.
     */
    @NonNull
    public final EditText discountRateTv;

    @NonNull
    public final TextView grossProfitRateTv;

    @NonNull
    public final EditText memberPriceEt;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final NumKeyboardView numKeyboardView;

    @NonNull
    public final TextView oldPriceTv;

    @NonNull
    public final EditText priceEt;

    @NonNull
    public final TextView priceTitleTv;

    @NonNull
    public final TextView purchasePriceTv;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final TextView savePrintBtn;

    /**
     * Only bind calls this, once every lookup has succeeded, so no field is ever null.
     */
    private DialogRetailQuickEditPriceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeIv, @NonNull EditText countEt, @NonNull EditText discountRateTv,
            @NonNull TextView grossProfitRateTv, @NonNull EditText memberPriceEt,
            @NonNull TextView nameTv, @NonNull NumKeyboardView numKeyboardView,
            @NonNull TextView oldPriceTv, @NonNull EditText priceEt,
            @NonNull TextView priceTitleTv, @NonNull TextView purchasePriceTv,
            @NonNull TextView saveBtn, @NonNull TextView savePrintBtn) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.countEt = countEt;
        this.discountRateTv = discountRateTv;
        this.grossProfitRateTv = grossProfitRateTv;
        this.memberPriceEt = memberPriceEt;
        this.nameTv = nameTv;
        this.numKeyboardView = numKeyboardView;
        this.oldPriceTv = oldPriceTv;
        this.priceEt = priceEt;
        this.priceTitleTv = priceTitleTv;
        this.purchasePriceTv = purchasePriceTv;
        this.saveBtn = saveBtn;
        this.savePrintBtn = savePrintBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRetailQuickEditPriceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller is responsible for adding the returned root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRetailQuickEditPriceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so the inflater only uses parent for layout params;
        // attaching happens in the step below.
        View root = inflater.inflate(R.layout.dialog_retail_quick_edit_price, parent, false);
        // A true flag needs a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRetailQuickEditPriceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view for the error message.
        int id;
        missingId: {
            // Each id is checked in turn and the search stops at the first absent view.
            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.countEt;
            EditText countEt = ViewBindings.findChildViewById(rootView, id);
            if (countEt == null) {
                break missingId;
            }

            id = R.id.discountRateTv;
            EditText discountRateTv = ViewBindings.findChildViewById(rootView, id);
            if (discountRateTv == null) {
                break missingId;
            }

            id = R.id.grossProfitRateTv;
            TextView grossProfitRateTv = ViewBindings.findChildViewById(rootView, id);
            if (grossProfitRateTv == null) {
                break missingId;
            }

            id = R.id.memberPriceEt;
            EditText memberPriceEt = ViewBindings.findChildViewById(rootView, id);
            if (memberPriceEt == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.numKeyboardView;
            // The keyboard is looked up like any other child; if it is absent, the message names
            // numKeyboardView and no binding is returned.
            NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
            if (numKeyboardView == null) {
                break missingId;
            }

            id = R.id.oldPriceTv;
            TextView oldPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceTv == null) {
                break missingId;
            }

            id = R.id.priceEt;
            EditText priceEt = ViewBindings.findChildViewById(rootView, id);
            if (priceEt == null) {
                break missingId;
            }

            id = R.id.priceTitleTv;
            TextView priceTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTitleTv == null) {
                break missingId;
            }

            id = R.id.purchasePriceTv;
            TextView purchasePriceTv = ViewBindings.findChildViewById(rootView, id);
            if (purchasePriceTv == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.savePrintBtn;
            TextView savePrintBtn = ViewBindings.findChildViewById(rootView, id);
            if (savePrintBtn == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; a root of another type throws
            // ClassCastException after all child lookups have passed.
            return new DialogRetailQuickEditPriceBinding((LinearLayout) rootView, closeIv, countEt, discountRateTv, grossProfitRateTv, memberPriceEt, nameTv, numKeyboardView, oldPriceTv, priceEt, priceTitleTv, purchasePriceTv, saveBtn, savePrintBtn);
        }
        // id still holds the last attempted lookup, which is the one that returned null, so the
        // message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
