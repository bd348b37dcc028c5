/*
 * Binds the dialog_device_connect_layout layout: a LinearLayout root with a ListView, a Button
 * submitBtn and a TextView titleTv. inflate creates the view tree and hands it to bind, which
 * checks the three ids in order and throws with the name of the first absent one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogDeviceConnectLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; only bind constructs instances, after all three lookups succeed.
     */
    private DialogDeviceConnectLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ListView listView, @NonNull Button submitBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.listView = listView;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the layout's own root is returned; attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_device_connect_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceConnectLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If listView is found but submitBtn is not, id is R.id.submitBtn at the break and titleTv
        // is never searched.
        missingId: {
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
            return new DialogDeviceConnectLayoutBinding((LinearLayout) rootView, listView,
                    submitBtn, titleTv);
        }
        // The exception text carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
