/*
 * Binds a small dialog layout holding an image view and a text view to typed fields. bind checks
 * the two children in order, showPicIv then textView17. It either returns the binding with the
 * LinearLayout root or throws naming the first absent id, and both inflate methods end in bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectMchlogoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView showPicIv;

    /**
     * Looked up by the id textView17 and must be a TextView or a subclass.
     */
    @NonNull
    public final TextView textView17;

    private DialogSelectMchlogoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView showPicIv, @NonNull TextView textView17) {
        this.rootView = rootView;
        this.showPicIv = showPicIv;
        this.textView17 = textView17;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectMchlogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectMchlogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while telling the inflater not to attach keeps layout parameters and
        // leaves attaching to the step below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_mchlogo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectMchlogoBinding bind(@NonNull View rootView) {
        int id;
        // If showPicIv is missing, the break comes before textView17 is checked, so at most one
        // missing id is ever reported.
        missingId: {
            id = R.id.showPicIv;
            ImageView showPicIv = ViewBindings.findChildViewById(rootView, id);
            if (showPicIv == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            return new DialogSelectMchlogoBinding((LinearLayout) rootView, showPicIv, textView17);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
