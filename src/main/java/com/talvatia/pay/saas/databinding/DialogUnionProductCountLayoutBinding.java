/*
 * Binds the dialog_union_product_count_layout tree, rooted in a ConstraintLayout, to three
 * CheckBoxes, a ListView, a RemarkLayout, two LinearLayouts and five TextViews. inflate creates
 * the tree and passes it to bind, which resolves each of the twelve ids in a fixed order. The
 * binding is built only when all are found. If one is absent, bind stops at it and throws a
 * NullPointerException whose message carries that id's resource name, so no partial binding is
 * ever returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;

/**
 * Every public field is final and non-null after construction, so callers that got the binding
 * from bind can use the fields without null checks.
 */
public final class DialogUnionProductCountLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox allCheckBox;

    @NonNull
    public final CheckBox backStockCb;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView countTagTv;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView nameTv;

    /**
     * Typed as CheckBox here, so the view with this id in the layout must be a CheckBox or a
     * subclass of it.
     */
    @NonNull
    public final CheckBox printBackRb;

    /**
     * A project view type; bind only finds it by id and casts it, with no further setup here.
     */
    @NonNull
    public final RemarkLayout remarkLayout;

    @NonNull
    public final TextView selectTotalCountTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView totalCountTv;

    /**
     * Private: the only caller is bind, after all twelve lookups have returned non-null views.
     */
    private DialogUnionProductCountLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox allCheckBox, @NonNull CheckBox backStockCb,
            @NonNull LinearLayout checkLayout, @NonNull LinearLayout contentLayout,
            @NonNull TextView countTagTv, @NonNull ListView listView, @NonNull TextView nameTv,
            @NonNull CheckBox printBackRb, @NonNull RemarkLayout remarkLayout,
            @NonNull TextView selectTotalCountTv, @NonNull TextView titleTv,
            @NonNull TextView totalCountTv) {
        this.rootView = rootView;
        this.allCheckBox = allCheckBox;
        this.backStockCb = backStockCb;
        this.checkLayout = checkLayout;
        this.contentLayout = contentLayout;
        this.countTagTv = countTagTv;
        this.listView = listView;
        this.nameTv = nameTv;
        this.printBackRb = printBackRb;
        this.remarkLayout = remarkLayout;
        this.selectTotalCountTv = selectTotalCountTv;
        this.titleTv = titleTv;
        this.totalCountTv = totalCountTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnionProductCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: a null parent and false mean the root is returned without container
        // layout params and without being added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnionProductCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root and not the parent, and bind
        // needs the layout root as its argument.
        View root = inflater.inflate(R.layout.dialog_union_product_count_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnionProductCountLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.allCheckBox;
            // If rootView is not a ViewGroup, this first search returns null and bind reports
            // allCheckBox as missing.
            CheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (allCheckBox == null) {
                break missingId;
            }

            id = R.id.backStockCb;
            CheckBox backStockCb = ViewBindings.findChildViewById(rootView, id);
            if (backStockCb == null) {
                break missingId;
            }

            id = R.id.checkLayout;
            LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.countTagTv;
            TextView countTagTv = ViewBindings.findChildViewById(rootView, id);
            if (countTagTv == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.printBackRb;
            CheckBox printBackRb = ViewBindings.findChildViewById(rootView, id);
            if (printBackRb == null) {
                break missingId;
            }

            id = R.id.remarkLayout;
            // The inferred cast to RemarkLayout fails with ClassCastException if a different view
            // class carries this id.
            RemarkLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (remarkLayout == null) {
                break missingId;
            }

            id = R.id.selectTotalCountTv;
            TextView selectTotalCountTv = ViewBindings.findChildViewById(rootView, id);
            if (selectTotalCountTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.totalCountTv;
            TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
            if (totalCountTv == null) {
                break missingId;
            }

            // Casting the root assumes a ConstraintLayout at the top of the tree; any other root
            // type throws ClassCastException here, after all lookups have passed.
            return new DialogUnionProductCountLayoutBinding((ConstraintLayout) rootView, allCheckBox,
                    backStockCb, checkLayout, contentLayout, countTagTv, listView, nameTv, printBackRb,
                    remarkLayout, selectTotalCountTv, titleTv, totalCountTv);
        }
        // id still holds the value of the failed step; a missing totalCountTv, the last lookup,
        // yields a name ending in id/totalCountTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
