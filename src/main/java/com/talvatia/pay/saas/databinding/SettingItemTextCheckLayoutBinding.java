/*
 * Binds the setting_item_text_check_layout tree, rooted in a ConstraintLayout, to its CheckBox,
 * info text, logo image and name text. The inflate overloads build the view tree and pass its root
 * to bind. bind also works on a root inflated elsewhere; it resolves checkBox, infoMsgTv, logoIv
 * and nameTv in that order and throws on the first absent view. Each resulting field is non-null
 * and refers to a view in that one tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class SettingItemTextCheckLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView infoMsgTv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    /**
     * Private, so only bind creates instances, and only once all four views are found.
     */
    private SettingItemTextCheckLayoutBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CheckBox checkBox, @NonNull TextView infoMsgTv, @NonNull ImageView logoIv,
                                              @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.infoMsgTv = infoMsgTv;
        this.logoIv = logoIv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemTextCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemTextCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the return value; attaching happens in the separate step
        // below.
        View root = inflater.inflate(R.layout.setting_item_text_check_layout, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemTextCheckLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is updated before each search; if checkBox exists but logoIv does not, the break
            // leaves R.id.logoIv in id, nameTv is never searched, and the message names logoIv.
            id = R.id.checkBox;
            // Returns null when no view below the root has this id, and the block is then left
            // through the break.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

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

            // The ConstraintLayout cast comes after the lookups, so a root of another type throws
            // ClassCastException here rather than a missing-view error.
            return new SettingItemTextCheckLayoutBinding((ConstraintLayout) rootView, checkBox,
                    infoMsgTv, logoIv, nameTv);
        }
        // getResourceName expands the int id into a readable name for the message; an id the
        // resources do not know makes it throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
