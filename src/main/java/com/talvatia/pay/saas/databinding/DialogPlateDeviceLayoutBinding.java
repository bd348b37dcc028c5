/*
 * Gives typed access to the nine child views of the dialog_plate_device_layout layout and to its
 * LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by ID, in a fixed order, and builds an immutable instance through the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that view's
 * resource instead of returning.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPlateDeviceLayoutBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so binding any other root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view whose R.id name matches the field name. Fields are final
     * and non-null, because only bind constructs instances after checking every lookup.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout configLayout;

    /**
     * Flow is a ConstraintLayout helper, not a container, but bind still requires a view with this
     * ID and fails if the layout lacks one.
     */
    @NonNull
    public final Flow contentLayout;

    @NonNull
    public final LinearLayout deviceTypeLayout;

    /**
     * Looked up as a plain View, so any widget type carrying this ID is accepted.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView msgTv;

    @NonNull
    public final LinearLayout rateLayout;

    @NonNull
    public final TextView rateTv;

    @NonNull
    public final TextView titleTv;

    private DialogPlateDeviceLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
                                           @NonNull ConstraintLayout configLayout, @NonNull Flow contentLayout,
                                           @NonNull LinearLayout deviceTypeLayout, @NonNull View lineView,
                                           @NonNull TextView msgTv, @NonNull LinearLayout rateLayout,
                                           @NonNull TextView rateTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.configLayout = configLayout;
        this.contentLayout = contentLayout;
        this.deviceTypeLayout = deviceTypeLayout;
        this.lineView = lineView;
        this.msgTv = msgTv;
        this.rateLayout = rateLayout;
        this.rateTv = rateTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlateDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_* attributes are not applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlateDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root rather than the
        // parent. When attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.dialog_plate_device_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlateDeviceLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks to the error path after this block. When every view is found, the
        // method returns from inside it.
        missingId: {
            // Views are checked in this order, and the first one missing is the one reported.
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.configLayout;
            ConstraintLayout configLayout = ViewBindings.findChildViewById(rootView, id);
            if (configLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            Flow contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.deviceTypeLayout;
            LinearLayout deviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeLayout == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.msgTv;
            TextView msgTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTv == null) {
                break missingId;
            }

            id = R.id.rateLayout;
            LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateLayout == null) {
                break missingId;
            }

            id = R.id.rateTv;
            TextView rateTv = ViewBindings.findChildViewById(rootView, id);
            if (rateTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded, so the constructor never receives
            // null.
            return new DialogPlateDeviceLayoutBinding((LinearLayout) rootView, checkBox, configLayout,
                    contentLayout, deviceTypeLayout, lineView, msgTv, rateLayout, rateTv, titleTv);
        }
        // id still holds the ID of the failed lookup. For a missing rateTv, the message ends with
        // the resource name in package:id/rateTv form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
