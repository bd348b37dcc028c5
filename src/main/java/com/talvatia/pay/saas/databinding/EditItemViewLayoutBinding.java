/*
 * Binds the views of edit_item_view_layout to typed fields along the same path: inflate builds the
 * tree and passes its root to bind. bind collects seven children by id and throws a
 * NullPointerException naming the first one it cannot find. The ll field is not looked up like the
 * others; it is the root LinearLayout itself, so ll and rootView refer to the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class EditItemViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView content;

    @NonNull
    public final LinearLayout contentLL;

    @NonNull
    public final ImageView icon;

    /**
     * Same reference as rootView, but exposed publicly, while rootView is reached only through
     * getRoot.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView testTv;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView unbindTv;

    /**
     * Private, so instances only come from bind, after every lookup has returned non-null.
     */
    private EditItemViewLayoutBinding(@NonNull LinearLayout rootView,
                                      @NonNull CheckBox checkbox,
                                      @NonNull TextView content,
                                      @NonNull LinearLayout contentLL,
                                      @NonNull ImageView icon,
                                      @NonNull LinearLayout ll,
                                      @NonNull TextView testTv,
                                      @NonNull TextView title,
                                      @NonNull TextView unbindTv) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.content = content;
        this.contentLL = contentLL;
        this.icon = icon;
        this.ll = ll;
        this.testTv = testTv;
        this.title = title;
        this.unbindTv = unbindTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attachment happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_item_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditItemViewLayoutBinding bind(@NonNull View rootView) {
        // Set only on the path that breaks out of the labeled block, and read only after it.
        int id;
        missingId:
        {
        // The lookups are ordered, and the first one that returns null decides which id appears in
        // the exception message.
        CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) {
            id = R.id.checkbox;
            break missingId;
        }

        TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            id = R.id.content;
            break missingId;
        }

        LinearLayout contentLL = ViewBindings.findChildViewById(rootView, R.id.contentLL);
        if (contentLL == null) {
            id = R.id.contentLL;
            break missingId;
        }

        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            id = R.id.icon;
            break missingId;
        }

        // Taken directly instead of searched for, because findChildViewById only looks below the
        // root and would never match the root's own id. The cast fails with ClassCastException if
        // the root is not a LinearLayout.
        LinearLayout ll = (LinearLayout) rootView;

        TextView testTv = ViewBindings.findChildViewById(rootView, R.id.testTv);
        if (testTv == null) {
            id = R.id.testTv;
            break missingId;
        }

        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            id = R.id.title;
            break missingId;
        }

        TextView unbindTv = ViewBindings.findChildViewById(rootView, R.id.unbindTv);
        if (unbindTv == null) {
            id = R.id.unbindTv;
            break missingId;
        }

        // Casts the root a second time for rootView, which yields the same reference already
        // stored in ll.
        return new EditItemViewLayoutBinding((LinearLayout) rootView, checkbox, content, contentLL, icon, ll, testTv,
                title, unbindTv);
        }
        // Only reached through a break. The resource name in the message identifies which of the
        // seven children was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
