/*
 * Wraps the inflated item_notify_msg_info layout, whose root is a RelativeLayout, in an object
 * with typed fields for its message and time text views. inflate builds the tree and hands it to
 * bind, which resolves msgTv then timeTv and throws a NullPointerException naming the first
 * missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemNotifyMsgInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView msgTv;

    @NonNull
    public final TextView timeTv;

    private ItemNotifyMsgInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView msgTv,
            @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.msgTv = msgTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; a non-null
        // parent is needed when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.item_notify_msg_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyMsgInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.msgTv;
            TextView msgTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind receives a view that is not a
            // RelativeLayout.
            return new ItemNotifyMsgInfoBinding((RelativeLayout) rootView, msgTv, timeTv);
        }
        // Reached only through a break; id then names the lookup that failed, in
        // package:type/entry form once resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
