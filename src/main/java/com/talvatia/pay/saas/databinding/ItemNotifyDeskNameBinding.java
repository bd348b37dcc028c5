/*
 * Wraps the inflated item_notify_desk_name layout, whose root is a FrameLayout, in an object with
 * typed fields for its name and count text views. inflate builds the tree and passes it to bind,
 * which looks up countTv and then nameTv and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemNotifyDeskNameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView nameTv;

    private ItemNotifyDeskNameBinding(@NonNull FrameLayout rootView, @NonNull TextView countTv,
            @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyDeskNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyDeskNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; parent must be non-null
        // when attachToParent is true, as addView is then called on it.
        View root = inflater.inflate(R.layout.item_notify_desk_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyDeskNameBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the return, leaving id set to the lookup that returned null so the
        // throw below can name it; with both views absent that is countTv, checked first.
        missingId:
        {
            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            return new ItemNotifyDeskNameBinding((FrameLayout) rootView, countTv, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
