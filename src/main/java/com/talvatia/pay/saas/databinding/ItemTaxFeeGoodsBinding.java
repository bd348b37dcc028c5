/*
 * Maps an item layout with a LinearLayout root to six typed fields: a CheckBox, exemptCheckBox,
 * and the TextViews formulaTv, goodsAmtTv, goodsNameTv, orgTaxAmtTv and taxAmtTv. The inflate
 * overloads inflate the layout and pass it to bind. bind looks the six IDs up in a fixed order and
 * constructs the binding only when every one resolves. The fields are final and reference the live
 * views, so reading or changing them through the binding acts on what the row displays.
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

public final class ItemTaxFeeGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CheckBox, so the view found under this ID must be a CheckBox or the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull
    public final CheckBox exemptCheckBox;

    @NonNull
    public final TextView formulaTv;

    @NonNull
    public final TextView goodsAmtTv;

    @NonNull
    public final TextView goodsNameTv;

    @NonNull
    public final TextView orgTaxAmtTv;

    @NonNull
    public final TextView taxAmtTv;

    private ItemTaxFeeGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox exemptCheckBox, @NonNull TextView formulaTv,
            @NonNull TextView goodsAmtTv, @NonNull TextView goodsNameTv,
            @NonNull TextView orgTaxAmtTv, @NonNull TextView taxAmtTv) {
        this.rootView = rootView;
        this.exemptCheckBox = exemptCheckBox;
        this.formulaTv = formulaTv;
        this.goodsAmtTv = goodsAmtTv;
        this.goodsNameTv = goodsNameTv;
        this.orgTaxAmtTv = orgTaxAmtTv;
        this.taxAmtTv = taxAmtTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaxFeeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaxFeeGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params during inflation while attaching waits for addView;
        // attachToParent true demands a non-null parent.
        View root = inflater.inflate(R.layout.item_tax_fee_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaxFeeGoodsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed check breaks to the throw with id left on the ID being searched. With
        // goodsAmtTv and taxAmtTv both missing, the search stops at goodsAmtTv and only that ID is
        // reported.
        missingId: {
            id = R.id.exemptCheckBox;
            CheckBox exemptCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (exemptCheckBox == null) {
                break missingId;
            }

            id = R.id.formulaTv;
            TextView formulaTv = ViewBindings.findChildViewById(rootView, id);
            if (formulaTv == null) {
                break missingId;
            }

            id = R.id.goodsAmtTv;
            TextView goodsAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsAmtTv == null) {
                break missingId;
            }

            id = R.id.goodsNameTv;
            TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsNameTv == null) {
                break missingId;
            }

            id = R.id.orgTaxAmtTv;
            TextView orgTaxAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (orgTaxAmtTv == null) {
                break missingId;
            }

            id = R.id.taxAmtTv;
            TextView taxAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (taxAmtTv == null) {
                break missingId;
            }

            // Arguments follow the constructor order; the five TextViews share a type, so a
            // reordering here would compile yet bind views to the wrong fields.
            return new ItemTaxFeeGoodsBinding((LinearLayout) rootView, exemptCheckBox, formulaTv,
                    goodsAmtTv, goodsNameTv, orgTaxAmtTv, taxAmtTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
