/*
 * Gives typed access to the views of R.layout.dialog_regsit_new_member, including an included
 * layout that is wrapped in its own binding. inflate creates the tree, adds it to a parent if
 * asked, and calls bind. bind searches for seven descendants in order, then constructs the binding
 * only once all are found. Otherwise it throws a NullPointerException naming the id that failed.
 * Both rootView_ and the public rootView hold the view passed to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberRegistView;

public final class DialogRegsitNewMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;
    /**
     * A binding rather than a view: it wraps the included layout whose root is the descendant with
     * id cancelView.
     */
    @NonNull
    public final ViewCancelConfirmLayoutBinding cancelView;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final TextView customTitleTv;
    @NonNull
    public final View line1;
    @NonNull
    public final MemberRegistView memberRegistView;
    /**
     * The same object as getRoot's view, cast to ConstraintLayout in bind.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView scrollView2;

    private DialogRegsitNewMemberBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ViewCancelConfirmLayoutBinding cancelView,
                                  @NonNull ImageView closeIv, @NonNull ConstraintLayout contentView,
                                  @NonNull TextView customTitleTv, @NonNull View line1,
                                  @NonNull MemberRegistView memberRegistView, @NonNull ConstraintLayout rootView2,
                                  @NonNull NestedScrollView scrollView2) {
        this.rootView_ = rootView;
        this.cancelView = cancelView;
        this.closeIv = closeIv;
        this.contentView = contentView;
        this.customTitleTv = customTitleTv;
        this.line1 = line1;
        this.memberRegistView = memberRegistView;
        this.rootView = rootView2;
        this.scrollView2 = scrollView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogRegsitNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRegsitNewMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_regsit_new_member, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it without a
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRegsitNewMemberBinding bind(@NonNull View rootView) {
        // A missing view breaks out of missingId and is reported below.
        int id = R.id.cancelView;
        missingId: {
            View cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }
            // The found view is wrapped in its own binding straight away, before the next lookup,
            // and the constructor stores that binding, not the raw view.
            ViewCancelConfirmLayoutBinding binding_cancelView = ViewCancelConfirmLayoutBinding.bind(cancelView);

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.contentView;
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.customTitleTv;
            TextView customTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (customTitleTv == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.memberRegistView;
            MemberRegistView memberRegistView = ViewBindings.findChildViewById(rootView, id);
            if (memberRegistView == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById skips the view
            // it is given. The cast throws ClassCastException for a non-ConstraintLayout root
            // before scrollView2 is even checked.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.scrollView2;
            NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            // rootView and rootView2 are the same object here, so rootView_ and the public
            // rootView field point to one view.
            return new DialogRegsitNewMemberBinding((ConstraintLayout) rootView, binding_cancelView,
                    closeIv, contentView, customTitleTv, line1, memberRegistView, rootView2,
                    scrollView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
