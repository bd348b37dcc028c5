/*
 * Binds the setting_item_text_icon_layout tree, rooted in a ConstraintLayout, to its info text,
 * logo image and name text. The inflate overloads build the tree and pass its root to bind. bind
 * can also be called on its own; it looks up infoMsgTv, logoIv and nameTv in that order and throws
 * on the first one absent. A returned binding therefore has all three fields set.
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

public final class SettingItemTextIconLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView infoMsgTv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    /**
     * Private, so the only route to an instance is bind, after all three lookups have succeeded.
     */
    private SettingItemTextIconLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView infoMsgTv, @NonNull ImageView logoIv, @NonNull TextView nameTv) {
        this.rootView = rootView;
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
    public static SettingItemTextIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is returned detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemTextIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root rather than parent; attaching is done separately so bind
        // always gets that root.
        View root = inflater.inflate(R.layout.setting_item_text_icon_layout, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemTextIconLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Assigning id first lets the error name the failed view; with infoMsgTv present and
            // logoIv missing, the message names logoIv and nameTv is never searched.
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

            // The cast to ConstraintLayout happens only now, so a root of another type throws
            // ClassCastException after the lookups.
            return new SettingItemTextIconLayoutBinding((ConstraintLayout) rootView, infoMsgTv, logoIv,
                    nameTv);
        }
        // getResourceName turns the int id into its full resource name; an unknown id makes it
        // throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
