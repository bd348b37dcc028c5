/*
 * Wraps the dialog_search_print_list_layout view tree in a binding whose fields hold a cancel
 * button, a list, a NoDataView and a refresh image. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or pass an already inflated root to bind
 * directly. bind looks up each child by id in a fixed order and fails on the first one absent, so
 * a constructed instance has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogSearchPrintListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final ListView listView;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final ImageView refreshBtn;

    /**
     * Private, so bind is the only way to build an instance, and it passes only views it has
     * already checked for null.
     */
    private DialogSearchPrintListLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
            @NonNull ListView listView, @NonNull NoDataView noDataView, @NonNull ImageView refreshBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.listView = listView;
        this.noDataView = noDataView;
        this.refreshBtn = refreshBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSearchPrintListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchPrintListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater only so the root's layout parameters can be
        // resolved against it; attaching happens on the next line, so with attachToParent true a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_search_print_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSearchPrintListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a break leaves this block it still holds
        // the id of the first view not found.
        missingId: {
            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose top element is another type fails
            // here with ClassCastException.
            return new DialogSearchPrintListLayoutBinding((LinearLayout) rootView, cancelBtn, listView, noDataView,
                refreshBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
