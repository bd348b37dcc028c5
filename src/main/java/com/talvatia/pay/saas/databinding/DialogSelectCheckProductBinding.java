/*
 * Binds a selection dialog layout made of three radio buttons, a radio group and a title. bind
 * resolves those five children from the root in a fixed order. Both inflate and bind therefore
 * either yield a binding whose fields are all non-null or throw with the name of the first absent
 * id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 选择盘点类型
 */
public final class DialogSelectCheckProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton allProductRb;

    /**
     * The binding only holds references; which button is checked is kept by the views, not by this
     * class.
     */
    @NonNull
    public final RadioGroup blanceRg;

    @NonNull
    public final RadioButton productsRb;

    @NonNull
    public final RadioButton rawMaterialRb;

    @NonNull
    public final TextView title;

    private DialogSelectCheckProductBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton allProductRb, @NonNull RadioGroup blanceRg,
            @NonNull RadioButton productsRb, @NonNull RadioButton rawMaterialRb,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.allProductRb = allProductRb;
        this.blanceRg = blanceRg;
        this.productsRb = productsRb;
        this.rawMaterialRb = rawMaterialRb;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCheckProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the inflated root are not applied, so a caller
        // that adds it to a container later gets that container's default parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCheckProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while telling the inflater not to attach keeps parent-based layout
        // parameters; attaching is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_check_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCheckProductBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is allProductRb, blanceRg, productsRb, rawMaterialRb, title; if both
        // productsRb and title are missing, only productsRb is reported because the first break
        // ends the search.
        missingId: {
            id = R.id.allProductRb;
            RadioButton allProductRb = ViewBindings.findChildViewById(rootView, id);
            if (allProductRb == null) {
                break missingId;
            }

            id = R.id.blanceRg;
            RadioGroup blanceRg = ViewBindings.findChildViewById(rootView, id);
            if (blanceRg == null) {
                break missingId;
            }

            id = R.id.productsRb;
            RadioButton productsRb = ViewBindings.findChildViewById(rootView, id);
            if (productsRb == null) {
                break missingId;
            }

            id = R.id.rawMaterialRb;
            RadioButton rawMaterialRb = ViewBindings.findChildViewById(rootView, id);
            if (rawMaterialRb == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root itself must be a LinearLayout
            // or the cast throws ClassCastException.
            return new DialogSelectCheckProductBinding((LinearLayout) rootView, allProductRb,
                blanceRg, productsRb, rawMaterialRb, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
