/*
 * Binds a product-entry dialog's views to typed fields: inflate creates the view tree from the
 * layout and hands it to bind, which looks up each required child by id and then calls the private
 * constructor. Most entry rows are held as nested ItemRetailNoBarcodeProductFieldBinding objects,
 * each bound from its own included view, alongside plain buttons, check boxes and their row
 * containers. If any required view is absent, bind throws and no binding is created. Once built,
 * the binding holds only final references, so callers read fields directly and reach the root
 * through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogRetailNoBarcodeProductBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same LinearLayout object that is also stored in the public
     * rootView field.
     */
    @NonNull
    private final LinearLayout rootView_;
    /**
     * Each ItemRetailNoBarcodeProductFieldBinding field wraps a different included view but shares
     * the same item layout, so every row exposes the same set of inner views.
     */
    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding barcodeField;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding countField;

    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding memberPriceField;

    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding nameField;

    @NonNull
    public final CheckBox outBuyCb;

    @NonNull
    public final LinearLayout outBuyLl;

    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding priceField;

    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding purchasePriceField;

    /**
     * Set from rootView0 in bind, which is the root passed to bind cast to LinearLayout, so it
     * refers to the same object as rootView_ and getRoot().
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding sortField;

    @NonNull
    public final CheckBox syncMemberPriceCb;

    @NonNull
    public final LinearLayout syncMemberPriceLl;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding typeField;

    @NonNull
    public final ItemRetailNoBarcodeProductFieldBinding unitField;

    @NonNull
    public final CheckBox weightCb;

    @NonNull
    public final LinearLayout weightLl;

    private DialogRetailNoBarcodeProductBinding(@NonNull LinearLayout rootView_,
            @NonNull ItemRetailNoBarcodeProductFieldBinding barcodeField,
            @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
            @NonNull LinearLayout contentView,
            @NonNull ItemRetailNoBarcodeProductFieldBinding countField,
            @NonNull ItemRetailNoBarcodeProductFieldBinding memberPriceField,
            @NonNull ItemRetailNoBarcodeProductFieldBinding nameField, @NonNull CheckBox outBuyCb,
            @NonNull LinearLayout outBuyLl,
            @NonNull ItemRetailNoBarcodeProductFieldBinding priceField,
            @NonNull ItemRetailNoBarcodeProductFieldBinding purchasePriceField,
            @NonNull LinearLayout rootView,
            @NonNull ItemRetailNoBarcodeProductFieldBinding sortField,
            @NonNull CheckBox syncMemberPriceCb, @NonNull LinearLayout syncMemberPriceLl,
            @NonNull TextView titleTv, @NonNull ItemRetailNoBarcodeProductFieldBinding typeField,
            @NonNull ItemRetailNoBarcodeProductFieldBinding unitField,
            @NonNull CheckBox weightCb, @NonNull LinearLayout weightLl) {
        this.rootView_ = rootView_;
        this.barcodeField = barcodeField;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentView = contentView;
        this.countField = countField;
        this.memberPriceField = memberPriceField;
        this.nameField = nameField;
        this.outBuyCb = outBuyCb;
        this.outBuyLl = outBuyLl;
        this.priceField = priceField;
        this.purchasePriceField = purchasePriceField;
        this.rootView = rootView;
        this.sortField = sortField;
        this.syncMemberPriceCb = syncMemberPriceCb;
        this.syncMemberPriceLl = syncMemberPriceLl;
        this.titleTv = titleTv;
        this.typeField = typeField;
        this.unitField = unitField;
        this.weightCb = weightCb;
        this.weightLl = weightLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogRetailNoBarcodeProductBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached and gets no layout params
        // derived from a parent; the caller must add it wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRetailNoBarcodeProductBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always false here and is done separately below.
        View root = inflater.inflate(R.layout.dialog_retail_no_barcode_product, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so a missing view throws while the root is
        // already a child of parent.
        return bind(root);
    }

    @NonNull
    public static DialogRetailNoBarcodeProductBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view for the error message.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first absent view, so only that one id is
            // reported even if later ones are also missing.
            id = R.id.barcodeField;
            View barcodeField = ViewBindings.findChildViewById(rootView, id);
            if (barcodeField == null) {
                break missingId;
            }
            // The nested bind looks up the row's own children and may throw on its own if one of
            // them is missing, before any later id here is checked.
            ItemRetailNoBarcodeProductFieldBinding binding_barcodeField = ItemRetailNoBarcodeProductFieldBinding.bind(barcodeField);

            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.countField;
            View countField = ViewBindings.findChildViewById(rootView, id);
            if (countField == null) {
                break missingId;
            }
            ItemRetailNoBarcodeProductFieldBinding binding_countField = ItemRetailNoBarcodeProductFieldBinding.bind(countField);

            id = R.id.memberPriceField;
            View memberPriceField = ViewBindings.findChildViewById(rootView, id);
            if (memberPriceField == null) {
                break missingId;
            }
            ItemRetailNoBarcodeProductFieldBinding binding_memberPriceField = ItemRetailNoBarcodeProductFieldBinding.bind(memberPriceField);

            id = R.id.nameField;
            View nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }
            ItemRetailNoBarcodeProductFieldBinding binding_nameField = ItemRetailNoBarcodeProductFieldBinding.bind(nameField);

            id = R.id.outBuyCb;
            CheckBox outBuyCb = ViewBindings.findChildViewById(rootView, id);
            if (outBuyCb == null) {
                break missingId;
            }

            id = R.id.outBuyLl;
            LinearLayout outBuyLl = ViewBindings.findChildViewById(rootView, id);
            if (outBuyLl == null) {
                break missingId;
            }

            id = R.id.priceField;
            View priceField = ViewBindings.findChildViewById(rootView, id);
            if (priceField == null) {
                break missingId;
            }
            ItemRetailNoBarcodeProductFieldBinding binding_priceField = ItemRetailNoBarcodeProductFieldBinding.bind(priceField);

            id = R.id.purchasePriceField;
            View purchasePriceField = ViewBindings.findChildViewById(rootView, id);
            if (purchasePriceField == null) {
                break missingId;
            }
            ItemRetailNoBarcodeProductFieldBinding binding_purchasePriceField = ItemRetailNoBarcodeProductFieldBinding.bind(purchasePriceField);

            // The cast comes after the purchasePriceField check, so a root that is not a
            // LinearLayout throws ClassCastException only once every earlier view has been found.
            LinearLayout rootView0 = (LinearLayout) rootView;

            id = R.id.sortField;
            View sortField = ViewBindings.findChildViewById(rootView, id);
            if (sortField == null) {
                break missingId;
            }
            ItemRetailNoBarcodeProductFieldBinding binding_sortField = ItemRetailNoBarcodeProductFieldBinding.bind(sortField);

            id = R.id.syncMemberPriceCb;
            CheckBox syncMemberPriceCb = ViewBindings.findChildViewById(rootView, id);
            if (syncMemberPriceCb == null) {
                break missingId;
            }

            id = R.id.syncMemberPriceLl;
            LinearLayout syncMemberPriceLl = ViewBindings.findChildViewById(rootView, id);
            if (syncMemberPriceLl == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.typeField;
            View typeField = ViewBindings.findChildViewById(rootView, id);
            if (typeField == null) {
                break missingId;
            }
            ItemRetailNoBarcodeProductFieldBinding binding_typeField = ItemRetailNoBarcodeProductFieldBinding.bind(typeField);

            id = R.id.unitField;
            View unitField = ViewBindings.findChildViewById(rootView, id);
            if (unitField == null) {
                break missingId;
            }
            ItemRetailNoBarcodeProductFieldBinding binding_unitField = ItemRetailNoBarcodeProductFieldBinding.bind(unitField);

            id = R.id.weightCb;
            CheckBox weightCb = ViewBindings.findChildViewById(rootView, id);
            if (weightCb == null) {
                break missingId;
            }

            id = R.id.weightLl;
            LinearLayout weightLl = ViewBindings.findChildViewById(rootView, id);
            if (weightLl == null) {
                break missingId;
            }

            // The root is passed twice, first as the getRoot value and then as rootView0 for the
            // public rootView field; both refer to the same object.
            return new DialogRetailNoBarcodeProductBinding((LinearLayout) rootView, binding_barcodeField, cancelBtn, confirmBtn, contentView, binding_countField, binding_memberPriceField, binding_nameField, outBuyCb, outBuyLl, binding_priceField, binding_purchasePriceField, rootView0, binding_sortField, syncMemberPriceCb, syncMemberPriceLl, titleTv, binding_typeField, binding_unitField, weightCb, weightLl);
        }
        // Reached only through break, with id still holding the failed lookup; for example, if
        // titleTv is absent but every earlier view exists, id is R.id.titleTv and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returned, so callers of inflate or bind never get a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
