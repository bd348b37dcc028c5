/*
 * Binds a drop-down item from items_drop_item whose root is a RelativeLayout holding a TextView
 * specDropTextView and an ImageView ycIv. inflate creates the tree and passes it to bind. bind
 * casts the root and looks up both children, throwing a NullPointerException naming the first
 * missing ID. The field dropRl receives the root view itself, not a separately looked-up child.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemsDropItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes root for both constructor arguments.
     */
    @NonNull
    public final RelativeLayout dropRl;
    @NonNull
    public final TextView specDropTextView;

    @NonNull
    public final ImageView ycIv;

    private ItemsDropItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dropRl,
                                 @NonNull TextView specDropTextView, @NonNull ImageView ycIv) {
        this.rootView = rootView;
        this.dropRl = dropRl;
        this.specDropTextView = specDropTextView;
        this.ycIv = ycIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemsDropItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemsDropItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only supplies LayoutParams here. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.items_drop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemsDropItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before any child is searched.
        RelativeLayout root = (RelativeLayout) rootView;
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        id = R.id.specDropTextView;
        TextView specDropTextView = ViewBindings.findChildViewById(rootView, id);
        if (specDropTextView == null) {
            // Each failure throws right away inside its own branch. specDropTextView is therefore
            // reported before ycIv is ever searched.
            missingId:
            {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only when specDropTextView was found.
        id = R.id.ycIv;
        ImageView ycIv = ViewBindings.findChildViewById(rootView, id);
        if (ycIv == null) {
            missingId:
            {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // root fills both rootView and dropRl, so getRoot() and dropRl return the same view.
        return new ItemsDropItemBinding(root, root, specDropTextView, ycIv);

    }
}
