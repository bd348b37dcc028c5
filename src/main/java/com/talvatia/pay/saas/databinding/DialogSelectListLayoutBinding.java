/*
 * Binds a list selection dialog layout with a search text field and its container, a list, a
 * bottom frame, a plain view and a title. Every binding is created through bind, which checks the
 * six children in declaration order and throws naming the first one absent. When all six are
 * found, bind wraps them together with the LinearLayout root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSelectListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout bottomBtnLayout;

    @NonNull
    public final EditText etSearch;

    /**
     * Declared as plain View, so any widget type under this id satisfies bind; only its absence
     * fails.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final TextView titleTv;

    private DialogSelectListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bottomBtnLayout, @NonNull EditText etSearch,
            @NonNull View lineView, @NonNull ListView listView,
            @NonNull FrameLayout searchContainer, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomBtnLayout = bottomBtnLayout;
        this.etSearch = etSearch;
        this.lineView = lineView;
        this.listView = listView;
        this.searchContainer = searchContainer;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller must add getRoot() to a container or dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent to the inflater without attaching lets layout parameters resolve,
        // while addView below does the attaching and so needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run bottomBtnLayout, etSearch, lineView, listView, searchContainer, titleTv; a
        // tree without etSearch and listView reports etSearch and stops there.
        missingId: {
            id = R.id.bottomBtnLayout;
            FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.searchContainer;
            FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Casting rootView gives getRoot its LinearLayout type; a differently typed root
            // throws ClassCastException only after all six lookups pass.
            return new DialogSelectListLayoutBinding((LinearLayout) rootView, bottomBtnLayout,
                etSearch, lineView, listView, searchContainer, titleTv);
        }
        // getResourceName yields the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
