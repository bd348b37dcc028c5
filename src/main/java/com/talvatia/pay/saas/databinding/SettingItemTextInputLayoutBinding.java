/*
 * Binds the setting_item_text_input_layout tree, rooted in a ConstraintLayout, to an EditText, a
 * separate editTextView text view, and the info, logo and name views. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves five ids in order, editText,
 * editTextView, infoMsgTv, logoIv and nameTv, and throws on the first one it cannot find. All
 * fields of a returned binding are non-null and point into that one tree.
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

public final class SettingItemTextInputLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as EditText, while editTextView below is a plain TextView; the two ids are looked
     * up separately and both must be present.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView editTextView;

    @NonNull
    public final TextView infoMsgTv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    /**
     * Private, so instances come only from bind, once all five views have been found.
     */
    private SettingItemTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull EditText editText, @NonNull TextView editTextView,
                                              @NonNull TextView infoMsgTv, @NonNull ImageView logoIv, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.editText = editText;
        this.editTextView = editTextView;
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
    public static SettingItemTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root, which is what bind casts and stores.
        View root = inflater.inflate(R.layout.setting_item_text_input_layout, parent, false);
        // parent must be non-null whenever this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemTextInputLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Setting id before each search keeps the failed id after a break; if editText exists
            // but editTextView does not, the message names editTextView and the last three ids are
            // never searched.
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // A view with this id that is not a TextView fails at this assignment with
            // ClassCastException rather than the missing-view error.
            id = R.id.editTextView;
            TextView editTextView = ViewBindings.findChildViewById(rootView, id);
            if (editTextView == null) {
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

            // Runs only when all five lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new SettingItemTextInputLayoutBinding((ConstraintLayout) rootView, editText,
                    editTextView, infoMsgTv, logoIv, nameTv);
        }
        // getResourceName gives the full package:type/entry name of the failed id for the message;
        // an id the resources do not know makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
