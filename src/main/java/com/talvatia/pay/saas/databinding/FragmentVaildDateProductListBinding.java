/*
 * Binds the fragment_vaild_date_product_list layout to typed references for its ConstraintLayout
 * root and nine required child views. inflate creates the tree and passes the root to bind. bind
 * resolves each child by id and builds the binding, throwing a NullPointerException naming the
 * first missing id. The root is held twice: in the private rootView_ used by getRoot, and in a
 * public rootView field. bind fills both with the same cast object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances come only from bind, so rootView_ and rootView always refer to the same
 * ConstraintLayout.
 */
public final class FragmentVaildDateProductListBinding implements ViewBinding {
    /**
     * The trailing underscore keeps this private root apart from the public rootView field;
     * getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ListView cartListView;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final Button clearBtn;

    @NonNull
    public final View lineView;

    @NonNull
    public final View lineViewTop;

    @NonNull
    public final CheckBox masteralCb;

    @NonNull
    public final LinearLayout nextStep;

    /**
     * Set from the same cast root as rootView_, not from an id lookup, so it is never null once
     * bind returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout title;

    @NonNull
    public final TextView vaildDataTitle;

    /**
     * Takes the root twice, as the first and the ninth arguments. bind passes rootLayout in both
     * places, and a swap with another ConstraintLayout would still compile.
     */
    private FragmentVaildDateProductListBinding(@NonNull ConstraintLayout rootView_,
            @NonNull ListView cartListView, @NonNull LinearLayout checkLayout,
            @NonNull Button clearBtn, @NonNull View lineView, @NonNull View lineViewTop,
            @NonNull CheckBox masteralCb, @NonNull LinearLayout nextStep,
            @NonNull ConstraintLayout rootView, @NonNull LinearLayout title,
            @NonNull TextView vaildDataTitle) {
        this.rootView_ = rootView_;
        this.cartListView = cartListView;
        this.checkLayout = checkLayout;
        this.clearBtn = clearBtn;
        this.lineView = lineView;
        this.lineViewTop = lineViewTop;
        this.masteralCb = masteralCb;
        this.nextStep = nextStep;
        this.rootView = rootView;
        this.title = title;
        this.vaildDataTitle = vaildDataTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static FragmentVaildDateProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with a null parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVaildDateProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which bind needs;
        // addView requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_vaild_date_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVaildDateProductListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts the bind.
        int id;
        // A break leaves id set to the lookup that failed. If cartListView and checkLayout are
        // found but clearBtn is not, id is R.id.clearBtn at the throw.
        missingId: {
            id = R.id.cartListView;
            ListView cartListView = ViewBindings.findChildViewById(rootView, id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.checkLayout;
            LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkLayout == null) {
                break missingId;
            }

            id = R.id.clearBtn;
            Button clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.lineViewTop;
            View lineViewTop = ViewBindings.findChildViewById(rootView, id);
            if (lineViewTop == null) {
                break missingId;
            }

            id = R.id.masteralCb;
            CheckBox masteralCb = ViewBindings.findChildViewById(rootView, id);
            if (masteralCb == null) {
                break missingId;
            }

            id = R.id.next_step;
            LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            // The cast happens between the next_step and title lookups. A root that is not a
            // ConstraintLayout throws ClassCastException here, before title or vaildDataTitle are
            // checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vaildDataTitle;
            TextView vaildDataTitle = ViewBindings.findChildViewById(rootView, id);
            if (vaildDataTitle == null) {
                break missingId;
            }

            // rootLayout fills both root parameters; all nine child lookups have succeeded by this
            // point.
            return new FragmentVaildDateProductListBinding(rootLayout, cartListView,
                    checkLayout, clearBtn, lineView, lineViewTop, masteralCb, nextStep, rootLayout,
                    title, vaildDataTitle);
        }
        // Only reached through a break; getResourceName turns the failing id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
