/*
 * Binds the dialog_desk_revser_list layout: a LinearLayout root with a LinearLayout bottomLv, two
 * Buttons, an ImageView refreshIv, a TextView titleTv, a RecyclerView and a SmartRefreshLayout.
 * Inflation always ends in bind, which searches the seven ids in a fixed order. The binding is
 * constructed only when every id is present. The first absent id ends the search and is reported
 * by name in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogDeskRevserListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLv;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final ImageView refreshIv;

    /**
     * Found by its own id, independently of smartRefreshLayout; bind does not check how the two
     * are nested.
     */
    @NonNull
    public final RecyclerView reserveListView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind passes every reference only after its null check.
     */
    private DialogDeskRevserListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomLv, @NonNull Button cancelBtn, @NonNull ImageView refreshIv,
            @NonNull RecyclerView reserveListView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull Button submitBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomLv = bottomLv;
        this.cancelBtn = cancelBtn;
        this.refreshIv = refreshIv;
        this.reserveListView = reserveListView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeskRevserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeskRevserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the inflater returns this layout's root; attaching, if
        // requested, happens through addView on a parent that must be non-null.
        View root = inflater.inflate(R.layout.dialog_desk_revser_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeskRevserListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With bottomLv, cancelBtn and refreshIv present and reserveListView absent, id holds
        // R.id.reserveListView when the block is left, and smartRefreshLayout, submitBtn and
        // titleTv are not looked up.
        missingId: {
            id = R.id.bottomLv;
            LinearLayout bottomLv = ViewBindings.findChildViewById(rootView, id);
            if (bottomLv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.refreshIv;
            ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
            if (refreshIv == null) {
                break missingId;
            }

            id = R.id.reserveListView;
            RecyclerView reserveListView = ViewBindings.findChildViewById(rootView, id);
            if (reserveListView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            // The generic lookup result is cast to SmartRefreshLayout at this assignment, so a
            // view of another class with this id throws ClassCastException rather than counting as
            // missing.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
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

            // The cast requires the layout's root to be a LinearLayout.
            return new DialogDeskRevserListBinding((LinearLayout) rootView, bottomLv, cancelBtn,
                    refreshIv, reserveListView, smartRefreshLayout, submitBtn, titleTv);
        }
        // Resolves the failing id to its resource name so the exception identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
