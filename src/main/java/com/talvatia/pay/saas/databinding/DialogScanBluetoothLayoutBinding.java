/*
 * Binds a device-list dialog's views (a ListView, a refresh button, a close icon, a title and a
 * bottom button area) to typed fields. inflate creates the tree from its layout and calls bind,
 * which checks each required child by id in a fixed order and only then constructs the binding. If
 * a view is missing, the first one found absent is named in a thrown exception and no binding is
 * created.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogScanBluetoothLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout bottomBtnLayout;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final View lineView1;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ImageView refreshBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Only bind constructs this, once all six children have been found.
     */
    private DialogScanBluetoothLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout bottomBtnLayout, @NonNull ImageView closeIv,
            @NonNull View lineView1, @NonNull ListView listView,
            @NonNull ImageView refreshBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomBtnLayout = bottomBtnLayout;
        this.closeIv = closeIv;
        this.lineView1 = lineView1;
        this.listView = listView;
        this.refreshBtn = refreshBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScanBluetoothLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScanBluetoothLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; parent only shapes layout params, and
        // when attachToParent is true it must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_scan_bluetooth_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScanBluetoothLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view for the error message.
        int id;
        missingId: {
            // Lookups stop at the first absent view, leaving its id in id for the error below.
            id = R.id.bottomBtnLayout;
            FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.lineView1;
            View lineView1 = ViewBindings.findChildViewById(rootView, id);
            if (lineView1 == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout,
            // after every child lookup has passed.
            return new DialogScanBluetoothLayoutBinding((LinearLayout) rootView, bottomBtnLayout, closeIv, lineView1, listView, refreshBtn, titleTv);
        }
        // Only reached through break, so id is always the lookup that returned null; the thrown
        // exception carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
