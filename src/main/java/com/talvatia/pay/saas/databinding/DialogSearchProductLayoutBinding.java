/*
 * Binds the product search dialog layout to typed fields: a content area, a delete icon, the full
 * root, a FyKeyboardView, a product RecyclerView, a search button, a search text view, a search
 * row and a title. Instances come only from bind, reached directly or through the inflate methods.
 * bind resolves the views in a fixed order and throws at the first missing one, naming its
 * resource. The root serves twice, as rootView for getRoot and as the public fullView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;

/**
 * 商品搜索对话框
 */
public final class DialogSearchProductLayoutBinding implements ViewBinding {
    /**
     * Same object as fullView; kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView deleteIv;

    /**
     * Not a child lookup: bind assigns the root itself here, so this field can never be reported
     * missing.
     */
    @NonNull
    public final ConstraintLayout fullView;

    @NonNull
    public final FyKeyboardView keyboardView;

    @NonNull
    public final RecyclerView productGridView;

    @NonNull
    public final Button searchBtn;

    @NonNull
    public final TextView searchEt;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final TextView titleTv;

    private DialogSearchProductLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView deleteIv,
            @NonNull ConstraintLayout fullView, @NonNull FyKeyboardView keyboardView,
            @NonNull RecyclerView productGridView, @NonNull Button searchBtn,
            @NonNull TextView searchEt, @NonNull RelativeLayout searchLayout,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.deleteIv = deleteIv;
        this.fullView = fullView;
        this.keyboardView = keyboardView;
        this.productGridView = productGridView;
        this.searchBtn = searchBtn;
        this.searchEt = searchEt;
        this.searchLayout = searchLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSearchProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_search_product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSearchProductLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first and then looks the view up, so a break leaves id naming the
        // first absent view; for example, if contentLayout and deleteIv are found but keyboardView
        // is not, the message names keyboardView and later ids are never checked.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            // Cast rather than looked up, because the full view is the root; this cast runs after
            // the first two lookups, so a root of the wrong type throws ClassCastException only
            // once contentLayout and deleteIv have been found.
            ConstraintLayout fullView = (ConstraintLayout) rootView;

            id = R.id.keyboardView;
            FyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.productGridView;
            RecyclerView productGridView = ViewBindings.findChildViewById(rootView, id);
            if (productGridView == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            Button searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.searchEt;
            TextView searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogSearchProductLayoutBinding((ConstraintLayout) rootView, contentLayout,
                deleteIv, fullView, keyboardView, productGridView, searchBtn, searchEt,
                searchLayout, titleTv);
        }
        // The label and this local share a name, which Java allows because labels live in a
        // separate namespace; getResourceName turns the numeric id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
