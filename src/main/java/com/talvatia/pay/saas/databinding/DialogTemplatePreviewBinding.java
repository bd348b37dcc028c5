/*
 * Binds the dialog_template_preview layout to typed fields. inflate creates the view tree and
 * passes it to bind, and a caller that already has the tree can call bind directly, so both paths
 * end in bind. bind looks up ten required children by id and hands them to the private
 * constructor; getRoot returns the ConstraintLayout at the top. If any child is absent, bind
 * throws a NullPointerException naming that id and returns no partial binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.view.EditTemplateView;

/**
 * Holds one final reference per view, so a binding never changes after construction and stays tied
 * to the tree it was built from.
 */
public final class DialogTemplatePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final View line1;

    @NonNull
    public final TextView name76;

    /**
     * Same object as rootView: bind fills it by casting the root, not by a child lookup.
     */
    @NonNull
    public final ConstraintLayout roowView;

    @NonNull
    public final EditTemplateView template58;

    @NonNull
    public final EditTemplateView template76;

    @NonNull
    public final EditTemplateView template80;

    @NonNull
    public final TextView textView42;

    @NonNull
    public final NestedScrollView view58;

    @NonNull
    public final NestedScrollView view80;

    /**
     * Only bind calls this, and it has already checked that every argument is non-null.
     */
    private DialogTemplatePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
            @NonNull HorizontalScrollView horizontalScrollView, @NonNull View line1, @NonNull TextView name76,
            @NonNull ConstraintLayout roowView, @NonNull EditTemplateView template58,
            @NonNull EditTemplateView template76, @NonNull EditTemplateView template80,
            @NonNull TextView textView42, @NonNull NestedScrollView view58, @NonNull NestedScrollView view80) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.horizontalScrollView = horizontalScrollView;
        this.line1 = line1;
        this.name76 = name76;
        this.roowView = roowView;
        this.template58 = template58;
        this.template76 = template76;
        this.template80 = template80;
        this.textView42 = textView42;
        this.view58 = view58;
        this.view80 = view80;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and is
        // not attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root itself
        // rather than the parent, and any parent only supplies layout params; the attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.dialog_template_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTemplatePreviewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.closeIv;
            // The found view is cast to ImageView at assignment, so a view with this id of another
            // class throws ClassCastException instead of taking the missing-view path.
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.name76;
            TextView name76 = ViewBindings.findChildViewById(rootView, id);
            if (name76 == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the root's own view is taken by
            // cast; this throws ClassCastException if the tree passed in is not topped by a
            // ConstraintLayout.
            ConstraintLayout roowView = (ConstraintLayout) rootView;

            id = R.id.template58;
            EditTemplateView template58 = ViewBindings.findChildViewById(rootView, id);
            if (template58 == null) {
                break missingId;
            }

            id = R.id.template76;
            EditTemplateView template76 = ViewBindings.findChildViewById(rootView, id);
            if (template76 == null) {
                break missingId;
            }

            id = R.id.template80;
            EditTemplateView template80 = ViewBindings.findChildViewById(rootView, id);
            if (template80 == null) {
                break missingId;
            }

            id = R.id.textView42;
            TextView textView42 = ViewBindings.findChildViewById(rootView, id);
            if (textView42 == null) {
                break missingId;
            }

            id = R.id.view58;
            NestedScrollView view58 = ViewBindings.findChildViewById(rootView, id);
            if (view58 == null) {
                break missingId;
            }

            id = R.id.view80;
            NestedScrollView view80 = ViewBindings.findChildViewById(rootView, id);
            if (view80 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root is passed twice, once as the
            // private rootView and once as roowView.
            return new DialogTemplatePreviewBinding((ConstraintLayout) rootView, closeIv,
                    horizontalScrollView, line1, name76, roowView, template58, template76, template80,
                    textView42, view58, view80);
        }
        // id still holds the lookup that failed, because each step assigns id before searching.
        // For example, a missing closeIv yields a name ending in id/closeIv. Only the first
        // missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
