/*
 * Holds typed references to the views of the cloud ticket template selection dialog, found once so
 * callers need no repeated lookups. An instance comes from bind, either called directly on an
 * already inflated root or reached through inflate, which creates the layout first. bind looks up
 * each required child by id in a fixed order and throws on the first one that is absent, so a
 * constructed binding never holds a null view. The root ConstraintLayout is stored twice: once in
 * the private field that getRoot returns and once in the public rootView field. Both refer to the
 * same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.view.EditTemplateView;

/**
 * 云打印小票模板选择弹窗 Binding。
 * <p>
 * 模板选择对话框，支持全选与预览。
 *
 * @see R.layout#dialog_cloud_ticket_template_select
 */
public final class DialogCloudTicketTemplateSelectBinding implements ViewBinding {
    /**
     * Backing field for getRoot. The trailing underscore is needed because the public field
     * rootView already takes that name; both fields point at the same layout.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final View contentLine;

    @NonNull
    public final TextView emptyTv;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final HorizontalScrollView previewHorizontalScrollView;

    @NonNull
    public final FrameLayout previewPanel;

    @NonNull
    public final NestedScrollView previewScrollView;

    @NonNull
    public final EditTemplateView previewTemplateView;

    /**
     * Same object as rootView_. bind fills it by casting the root it was given rather than by
     * searching for a child, so it never refers to a separate view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox selectAllCb;

    @NonNull
    public final RecyclerView templateRv;

    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView titleTv;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so each
     * argument is non-null. The references are stored as given, with no further checks.
     */
    private DialogCloudTicketTemplateSelectBinding(
            @NonNull ConstraintLayout rootView_,
            @NonNull LinearLayout bottomBar,
            @NonNull View bottomLine,
            @NonNull Button cancelBtn,
            @NonNull ImageView closeIv,
            @NonNull Button confirmBtn,
            @NonNull View contentLine,
            @NonNull TextView emptyTv,
            @NonNull FrameLayout listContainer,
            @NonNull HorizontalScrollView previewHorizontalScrollView,
            @NonNull FrameLayout previewPanel,
            @NonNull NestedScrollView previewScrollView,
            @NonNull EditTemplateView previewTemplateView,
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox selectAllCb,
            @NonNull RecyclerView templateRv,
            @NonNull View titleLine,
            @NonNull TextView titleTv
    ) {
        this.rootView_ = rootView_;
        this.bottomBar = bottomBar;
        this.bottomLine = bottomLine;
        this.cancelBtn = cancelBtn;
        this.closeIv = closeIv;
        this.confirmBtn = confirmBtn;
        this.contentLine = contentLine;
        this.emptyTv = emptyTv;
        this.listContainer = listContainer;
        this.previewHorizontalScrollView = previewHorizontalScrollView;
        this.previewPanel = previewPanel;
        this.previewScrollView = previewScrollView;
        this.previewTemplateView = previewTemplateView;
        this.rootView = rootView;
        this.selectAllCb = selectAllCb;
        this.templateRv = templateRv;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogCloudTicketTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloudTicketTemplateSelectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root and
        // not the parent; bind would otherwise receive the parent. A non-null parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.dialog_cloud_ticket_template_select, parent, false);
        // Attaching happens by hand after inflation. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCloudTicketTemplateSelectBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break out of the labelled block, the
        // error can then name the view that was not found.
        int id;
        // Each failed lookup breaks out of this block to the throw below, and reaching the return
        // inside means every required view exists. Because lookups run in a fixed order, only the
        // first missing id is reported even when several are absent.
        missingId: {
            id = R.id.bottomBar;
            // findChildViewById searches the views below rootView. A view that has a matching id
            // but a type other than the declared variable fails with ClassCastException at this
            // assignment instead of returning null.
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.contentLine;
            View contentLine = ViewBindings.findChildViewById(rootView, id);
            if (contentLine == null) {
                break missingId;
            }

            id = R.id.emptyTv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.previewHorizontalScrollView;
            HorizontalScrollView previewHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (previewHorizontalScrollView == null) {
                break missingId;
            }

            id = R.id.previewPanel;
            FrameLayout previewPanel = ViewBindings.findChildViewById(rootView, id);
            if (previewPanel == null) {
                break missingId;
            }

            id = R.id.previewScrollView;
            NestedScrollView previewScrollView = ViewBindings.findChildViewById(rootView, id);
            if (previewScrollView == null) {
                break missingId;
            }

            id = R.id.previewTemplateView;
            EditTemplateView previewTemplateView = ViewBindings.findChildViewById(rootView, id);
            if (previewTemplateView == null) {
                break missingId;
            }

            // The root itself is cast rather than searched for. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here, before selectAllCb and
            // the later lookups run.
            ConstraintLayout rootViewRef = (ConstraintLayout) rootView;

            id = R.id.selectAllCb;
            AppCompatCheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
            if (selectAllCb == null) {
                break missingId;
            }

            id = R.id.templateRv;
            RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
            if (templateRv == null) {
                break missingId;
            }

            id = R.id.titleLine;
            View titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The same root is passed twice: cast directly for rootView_, and through rootViewRef
            // for the public rootView field.
            return new DialogCloudTicketTemplateSelectBinding(
                    (ConstraintLayout) rootView,
                    bottomBar,
                    bottomLine,
                    cancelBtn,
                    closeIv,
                    confirmBtn,
                    contentLine,
                    emptyTv,
                    listContainer,
                    previewHorizontalScrollView,
                    previewPanel,
                    previewScrollView,
                    previewTemplateView,
                    rootViewRef,
                    selectAllCb,
                    templateRv,
                    titleLine,
                    titleTv
            );
        }
        // getResourceName turns the last tried id into its package-qualified name. For example, a
        // missing titleTv gives a message ending in "id/titleTv".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so callers of bind and
        // inflate are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
