/*
 * Binds the setting_item_deposit_list_layout tree, whose root is a LinearLayout, to its add
 * button, its ListViewForScrollView and its name text. The inflate overloads inflate the layout
 * and pass the root to bind. bind can also be used on its own: it finds addBtn, listView and
 * nameTv in that order below the root and throws on the first that is absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class SettingItemDepositListLayoutBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, not a ConstraintLayout, so getRoot and the cast in bind
     * both use that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addBtn;

    @NonNull
    public final ListViewForScrollView listView;

    @NonNull
    public final TextView nameTv;

    /**
     * Private, so callers go through bind, and all fields are guaranteed to be set.
     */
    private SettingItemDepositListLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
                                                @NonNull ListViewForScrollView listView, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.listView = listView;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemDepositListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemDepositListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself; attaching, if
        // requested, is done separately below.
        View root = inflater.inflate(R.layout.setting_item_deposit_list_layout, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemDepositListLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is assigned before each search so the error below can name the view that was
            // missing, e.g. R.id.listView when addBtn exists but the list does not.
            id = R.id.addBtn;
            Button addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.listView;
            // Resolved by id like the plain widgets; a view with this id that is not a
            // ListViewForScrollView fails at this assignment with ClassCastException.
            ListViewForScrollView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails only here, after all three children were
            // found.
            return new SettingItemDepositListLayoutBinding((LinearLayout) rootView, addBtn, listView,
                    nameTv);
        }
        // getResourceName turns the int id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
