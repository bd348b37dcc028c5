/*
 * Binds the setting_item_edit_input_layout tree, rooted in a ConstraintLayout, to its EditText,
 * info text, logo image and name text. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up editText, infoMsgTv, logoIv and nameTv in that order and throws on
 * the first one it cannot find. Once built, each field is non-null and points into the one
 * inflated tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class SettingItemEditInputLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView infoMsgTv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    /**
     * Private, so every instance has passed the lookups in bind and holds no null views.
     */
    private SettingItemEditInputLayoutBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull EditText editText, @NonNull TextView infoMsgTv, @NonNull ImageView logoIv,
                                              @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.editText = editText;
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
    public static SettingItemEditInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemEditInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root, which bind expects, rather than parent.
        View root = inflater.inflate(R.layout.setting_item_edit_input_layout, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemEditInputLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Setting id first lets a break leave the failed id behind; with editText present but
            // infoMsgTv missing, id is R.id.infoMsgTv and the message names it.
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // R.id values are shared across the app, so infoMsgTv, logoIv and nameTv are the same
            // ints as in the other setting item bindings; each is searched only within this
            // rootView.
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

            // Runs only when all four views were found; the ConstraintLayout cast fails with
            // ClassCastException for any other root type.
            return new SettingItemEditInputLayoutBinding((ConstraintLayout) rootView, editText,
                    infoMsgTv, logoIv, nameTv);
        }
        // The full resource name makes the message identify the layout entry that is missing, not
        // just a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
