/*
 * Gives typed access to the activity_message_center layout under a RelativeLayout root: a Button,
 * a LinearLayout, a WebView, two TextViews, a RecyclerView and a SmartRefreshLayout. inflate
 * builds the tree and bind resolves those seven children by id, throwing on the first one absent,
 * so every field of a constructed instance is set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a RelativeLayout, the same object bind was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final LinearLayout contentLL;

    /**
     * Holds a WebView; bind requires the child with id contentTv to be a WebView or subclass,
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final WebView contentTv;

    @NonNull
    public final TextView dateTimeTv;

    /**
     * A RecyclerView; bind only checks that it exists and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * From the smart refresh library imported above; bind requires it like the platform widgets.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind calls it only after every lookup returned non-null, and it stores the
     * references without checks.
     */
    private ActivityMessageCenterBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
            @NonNull LinearLayout contentLL, @NonNull WebView contentTv, @NonNull TextView dateTimeTv,
            @NonNull RecyclerView listView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.contentLL = contentLL;
        this.contentTv = contentTv;
        this.dateTimeTv = dateTimeTv;
        this.listView = listView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies layout parameters for the root; attachToParent true with a null
     * parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind receives the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_message_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Checks run cancelBtn first and titleTv last; if several children are absent, only the
        // earliest in this order is named.
        missingId: {
            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.contentLL;
            LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
            if (contentLL == null) {
                break missingId;
            }

            id = R.id.contentTv;
            WebView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.dateTimeTv;
            TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeTv == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The RelativeLayout cast is the final check and throws ClassCastException if the root
            // has another type.
            return new ActivityMessageCenterBinding((RelativeLayout) rootView, cancelBtn, contentLL, contentTv,
                    dateTimeTv, listView, smartRefreshLayout, titleTv);
        }
        // id was set just before the failed lookup, so its resource name identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
