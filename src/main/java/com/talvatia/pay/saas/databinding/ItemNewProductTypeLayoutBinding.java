/*
 * Wraps the inflated item_new_product_type_layout in an object with typed fields for a top and a
 * bottom set, each made of a Layout FrameLayout plus Btn, CountTv and LanguageBtn text views.
 * inflate builds the tree and hands it to bind, which looks each child up by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The root LinearLayout is
 * stored twice, privately for getRoot and in the public rootView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemNewProductTypeLayoutBinding implements ViewBinding {
    /**
     * Backs getRoot; it is the same LinearLayout instance as the public rootView field.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView bottomBtn;

    @NonNull
    public final TextView bottomCountTv;

    @NonNull
    public final TextView bottomLanguageBtn;

    @NonNull
    public final FrameLayout bottomLayout;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it can never be the cause
     * of a missing-view error.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView topBtn;

    @NonNull
    public final TextView topCountTv;

    @NonNull
    public final TextView topLanguageBtn;

    @NonNull
    public final FrameLayout topLayout;

    private ItemNewProductTypeLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView bottomBtn,
            @NonNull TextView bottomCountTv, @NonNull TextView bottomLanguageBtn,
            @NonNull FrameLayout bottomLayout, @NonNull LinearLayout rootView,
            @NonNull TextView topBtn, @NonNull TextView topCountTv, @NonNull TextView topLanguageBtn,
            @NonNull FrameLayout topLayout) {
        this.rootLayout = rootLayout;
        this.bottomBtn = bottomBtn;
        this.bottomCountTv = bottomCountTv;
        this.bottomLanguageBtn = bottomLanguageBtn;
        this.bottomLayout = bottomLayout;
        this.rootView = rootView;
        this.topBtn = topBtn;
        this.topCountTv = topCountTv;
        this.topLanguageBtn = topLanguageBtn;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemNewProductTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewProductTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent, when present, only supplies layout params;
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.item_new_product_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewProductTypeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block jumps past the return to the throw, with id still
        // holding the lookup that failed; the bottom set is checked before the top, so a layout
        // missing both bottomBtn and topBtn reports bottomBtn.
        missingId:
        {
            id = R.id.bottomBtn;
            TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtn == null) {
                break missingId;
            }

            id = R.id.bottomCountTv;
            TextView bottomCountTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomCountTv == null) {
                break missingId;
            }

            id = R.id.bottomLanguageBtn;
            TextView bottomLanguageBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomLanguageBtn == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Only a cast, not a lookup, so id keeps bottomLayout's value here; a root that is not
            // a LinearLayout throws ClassCastException rather than the missing-view error.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.topBtn;
            TextView topBtn = ViewBindings.findChildViewById(rootView, id);
            if (topBtn == null) {
                break missingId;
            }

            id = R.id.topCountTv;
            TextView topCountTv = ViewBindings.findChildViewById(rootView, id);
            if (topCountTv == null) {
                break missingId;
            }

            id = R.id.topLanguageBtn;
            TextView topLanguageBtn = ViewBindings.findChildViewById(rootView, id);
            if (topLanguageBtn == null) {
                break missingId;
            }

            id = R.id.topLayout;
            FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            return new ItemNewProductTypeLayoutBinding((LinearLayout) rootView, bottomBtn,
                    bottomCountTv, bottomLanguageBtn, bottomLayout, rootView1, topBtn, topCountTv,
                    topLanguageBtn, topLayout);
        }
        // getResourceName gives the package:type/entry name of the failed id, making the message
        // point at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
