/*
 * Gives typed access to the views of the dialog_confirm_shift layout under a ConstraintLayout
 * root, including a RadioGroup and four RadioButtons. inflate produces the root and delegates to
 * bind. bind looks up eight children by id in a fixed order and throws NullPointerException
 * carrying the resource name of the first one absent. A constructed instance therefore has no null
 * fields. This class only stores the views and never reads or changes their state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 确认交班对话框的视图绑定类。
 * 对应 {@link R.layout#dialog_confirm_shift}。
 *
 * @see DialogConfirmShiftBinding#inflate(LayoutInflater)
 * @see DialogConfirmShiftBinding#bind(View)
 */
public final class DialogConfirmShiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    // -------- 界面控件 --------
    @NonNull
    public final FrameLayout bottomLayout;

    /**
     * The group and the buttons are held as separate fields. Which buttons sit inside this group
     * is set by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup jbTypeRg;

    /**
     * Typed as RadioButton. If the layout puts a different widget type under this id, bind's
     * assignment fails with ClassCastException.
     */
    @NonNull
    public final RadioButton skCb;

    @NonNull
    public final LinearLayout tipsLl;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RadioButton xReadingCb;

    @NonNull
    public final RadioButton yxCb;

    @NonNull
    public final RadioButton zReadingCb;

    /**
     * Called only from bind once all eight lookups succeed. It stores references, so the binding
     * and the inflated hierarchy share the same view objects.
     */
    private DialogConfirmShiftBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout bottomLayout,
            @NonNull RadioGroup jbTypeRg,
            @NonNull RadioButton skCb,
            @NonNull LinearLayout tipsLl,
            @NonNull TextView titleTv,
            @NonNull RadioButton xReadingCb,
            @NonNull RadioButton yxCb,
            @NonNull RadioButton zReadingCb
    ) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.jbTypeRg = jbTypeRg;
        this.skCb = skCb;
        this.tipsLl = tipsLl;
        this.titleTv = titleTv;
        this.xReadingCb = xReadingCb;
        this.yxCb = yxCb;
        this.zReadingCb = zReadingCb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmShiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmShiftBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the layout root, which bind expects to be
        // a ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_confirm_shift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmShiftBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the message after the block names the one
        // that is missing.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw. For
        // example, if tipsLl is absent, id still holds R.id.tipsLl when the throw runs.
        missingId:
        {
            id = R.id.bottomLayout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.jbTypeRg;
            RadioGroup jbTypeRg = ViewBindings.findChildViewById(rootView, id);
            if (jbTypeRg == null) {
                break missingId;
            }

            id = R.id.skCb;
            RadioButton skCb = ViewBindings.findChildViewById(rootView, id);
            if (skCb == null) {
                break missingId;
            }

            id = R.id.tipsLl;
            LinearLayout tipsLl = ViewBindings.findChildViewById(rootView, id);
            if (tipsLl == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.xReadingCb;
            RadioButton xReadingCb = ViewBindings.findChildViewById(rootView, id);
            if (xReadingCb == null) {
                break missingId;
            }

            id = R.id.yxCb;
            RadioButton yxCb = ViewBindings.findChildViewById(rootView, id);
            if (yxCb == null) {
                break missingId;
            }

            id = R.id.zReadingCb;
            RadioButton zReadingCb = ViewBindings.findChildViewById(rootView, id);
            if (zReadingCb == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root of the wrong type that also
            // lacks a child reports the missing child, not a ClassCastException.
            return new DialogConfirmShiftBinding(
                    (ConstraintLayout) rootView,
                    bottomLayout,
                    jbTypeRg,
                    skCb,
                    tipsLl,
                    titleTv,
                    xReadingCb,
                    yxCb,
                    zReadingCb
            );
        }
        // getResourceName gives the package-qualified id name, such as one ending in "id/tipsLl".
        // NullPointerException is used for every missing view in this class.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
