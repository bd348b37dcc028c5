/*
 * Binds the setting_item_text_click_layout tree, rooted in a ConstraintLayout, to its info text,
 * logo image, name text and right-hand text view. The inflate overloads build the tree and pass
 * the root to bind. bind can also be given an existing root; it resolves infoMsgTv, logoIv, nameTv
 * and rightTextView in that order and throws on the first missing view. Every field of a returned
 * binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class SettingItemTextClickLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView infoMsgTv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView rightTextView;

    /**
     * Private, so a binding exists only after bind has found all four views.
     */
    private SettingItemTextClickLayoutBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView infoMsgTv, @NonNull ImageView logoIv, @NonNull TextView nameTv,
                                              @NonNull TextView rightTextView) {
        this.rootView = rootView;
        this.infoMsgTv = infoMsgTv;
        this.logoIv = logoIv;
        this.nameTv = nameTv;
        this.rightTextView = rightTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemTextClickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemTextClickLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root itself, and parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.setting_item_text_click_layout, parent, false);
        // When this is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemTextClickLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is set before each search so that a break leaves the failed id; if only
            // rightTextView is absent, the first three pass and the message names rightTextView.
            id = R.id.infoMsgTv;
            TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (infoMsgTv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // rightTextView is the only id here that is not among infoMsgTv, logoIv and nameTv,
            // the ids the other setting item bindings in this package also look up.
            id = R.id.rightTextView;
            TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
            if (rightTextView == null) {
                break missingId;
            }

            // Reached only with all four views non-null; the ConstraintLayout cast throws
            // ClassCastException for a root of any other type.
            return new SettingItemTextClickLayoutBinding((ConstraintLayout) rootView, infoMsgTv,
                    logoIv, nameTv, rightTextView);
        }
        // Produces the full package:type/entry name so the message identifies which layout entry
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
