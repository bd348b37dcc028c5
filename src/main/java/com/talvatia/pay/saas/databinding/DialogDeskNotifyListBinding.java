/*
 * Binds the dialog_desk_notify_list layout: a LinearLayout root holding an ImageView cancelBtn and
 * two ListViews, deskListView and notifyListView. Inflation always goes through bind, which checks
 * the three ids in order and throws on the first one not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogDeskNotifyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView here; because bind searches only under this root, the id name cancelBtn
     * resolves against this layout's tree alone.
     */
    @NonNull
    public final ImageView cancelBtn;

    @NonNull
    public final ListView deskListView;

    @NonNull
    public final ListView notifyListView;

    private DialogDeskNotifyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
            @NonNull ListView deskListView, @NonNull ListView notifyListView) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.deskListView = deskListView;
        this.notifyListView = notifyListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeskNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeskNotifyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; when attachToParent is true, addView attaches it
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_desk_notify_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeskNotifyListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If cancelBtn and deskListView are found but notifyListView is not, id ends as
        // R.id.notifyListView and the exception names it.
        missingId: {
            id = R.id.cancelBtn;
            ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.deskListView;
            ListView deskListView = ViewBindings.findChildViewById(rootView, id);
            if (deskListView == null) {
                break missingId;
            }

            id = R.id.notifyListView;
            ListView notifyListView = ViewBindings.findChildViewById(rootView, id);
            if (notifyListView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new DialogDeskNotifyListBinding((LinearLayout) rootView, cancelBtn, deskListView,
                    notifyListView);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
