/*
 * Binds a three-view dialog layout of a close icon, a RecyclerView and a title. Either inflate
 * method feeds the new tree into bind. bind looks up the three children in order and returns a
 * binding holding them plus the root, or throws naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 选择子台
 */
public final class DialogSelectDeskChildListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * closeIv and the other public fields are final and set once, so a binding keeps pointing at
     * the views of the tree it was built from.
     */
    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTv;

    private DialogSelectDeskChildListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeIv, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectDeskChildListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectDeskChildListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here; a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_select_desk_child_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectDeskChildListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; for instance, a tree lacking recyclerView breaks with
        // id equal to R.id.recyclerView after closeIv succeeded, and titleTv is never looked up.
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogSelectDeskChildListLayoutBinding((LinearLayout) rootView, closeIv,
                recyclerView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
