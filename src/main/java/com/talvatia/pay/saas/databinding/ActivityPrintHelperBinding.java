/*
 * Gives typed access to the activity_print_helper layout, whose ConstraintLayout root is stored
 * twice: privately as rootLayout, which getRoot returns, and publicly as rootView. inflate builds
 * the tree and bind resolves six descendants by id, throwing on the first one absent. The root is
 * not looked up by id; bind takes the view it receives and passes it to both root parameters.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityPrintHelperBinding implements ViewBinding {
    /**
     * Private counterpart of the public rootView field; both refer to the one root object bind was
     * given.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final FrameLayout listContentView;

    /**
     * A public handle on the same root as rootLayout, not a child, so callers can reach the root
     * through it without getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView shopNameTv;

    @NonNull
    public final ImageView userExitIv;

    @NonNull
    public final TextView userNameTv;

    /**
     * Declared as plain View, so any view type carrying this id satisfies bind.
     */
    @NonNull
    public final View view16;

    private ActivityPrintHelperBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout constraintLayout4, @NonNull FrameLayout listContentView,
            @NonNull ConstraintLayout rootView, @NonNull TextView shopNameTv, @NonNull ImageView userExitIv,
            @NonNull TextView userNameTv, @NonNull View view16) {
        this.rootLayout = rootLayout;
        this.constraintLayout4 = constraintLayout4;
        this.listContentView = listContentView;
        this.rootView = rootView;
        this.shopNameTv = shopNameTv;
        this.userExitIv = userExitIv;
        this.userNameTv = userNameTv;
        this.view16 = view16;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPrintHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_print_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintHelperBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.listContentView;
            FrameLayout listContentView = ViewBindings.findChildViewById(rootView, id);
            if (listContentView == null) {
                break missingId;
            }

            // The root is cast between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before shopNameTv and the later children are checked. Such a
            // failure is never reported as a missing view.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.shopNameTv;
            TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
            if (shopNameTv == null) {
                break missingId;
            }

            id = R.id.userExitIv;
            ImageView userExitIv = ViewBindings.findChildViewById(rootView, id);
            if (userExitIv == null) {
                break missingId;
            }

            id = R.id.userNameTv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            id = R.id.view16;
            View view16 = ViewBindings.findChildViewById(rootView, id);
            if (view16 == null) {
                break missingId;
            }

            // The root is cast a second time here and passed in both as rootLayout and as
            // rootView_, so the two fields hold the same object.
            return new ActivityPrintHelperBinding((ConstraintLayout) rootView, constraintLayout4, listContentView,
                    rootView_, shopNameTv, userExitIv, userNameTv, view16);
        }
        // id holds the value set just before the failing lookup; a root cast failure never reaches
        // this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
