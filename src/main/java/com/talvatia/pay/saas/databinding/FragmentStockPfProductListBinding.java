/*
 * Binds the fragment_stock_pf_product_list layout to typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up eight required child views by id and passes
 * them, with the root, to the private constructor. A binding is returned only when all eight
 * lookups succeed; otherwise bind throws, so callers never receive a binding with a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the root and eight child views as final fields; instances come only from bind, since the
 * constructor is private.
 */
public final class FragmentStockPfProductListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same ConstraintLayout that bind
     * received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout amtLayout;

    @NonNull
    public final ListView cartListView;

    @NonNull
    public final TextView chooseTradeTv;

    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout nextStep;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView rightTitletv;

    @NonNull
    public final LinearLayout title;

    /**
     * Only stores references; every null check has already happened in bind before this runs.
     */
    private FragmentStockPfProductListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout amtLayout, @NonNull ListView cartListView,
            @NonNull TextView chooseTradeTv, @NonNull View lineView,
            @NonNull LinearLayout nextStep, @NonNull TextView number,
            @NonNull TextView rightTitletv, @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.amtLayout = amtLayout;
        this.cartListView = cartListView;
        this.chooseTradeTv = chooseTradeTv;
        this.lineView = lineView;
        this.nextStep = nextStep;
        this.number = number;
        this.rightTitletv = rightTitletv;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStockPfProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree is built standalone and not added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockPfProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent, which is the view bind needs, while a supplied parent still shapes the
        // root's layout params. When attachToParent is true, parent must be non-null because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_stock_pf_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockPfProductListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts the bind.
        int id;
        // Breaking out of this labeled block leaves id holding the lookup that failed. For
        // example, if amtLayout and cartListView are found but chooseTradeTv is not, the third
        // check breaks with id equal to R.id.chooseTradeTv.
        missingId: {
            id = R.id.amtLayout;
            LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
            if (amtLayout == null) {
                break missingId;
            }

            id = R.id.cartListView;
            ListView cartListView = ViewBindings.findChildViewById(rootView, id);
            if (cartListView == null) {
                break missingId;
            }

            id = R.id.chooseTradeTv;
            TextView chooseTradeTv = ViewBindings.findChildViewById(rootView, id);
            if (chooseTradeTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.next_step;
            LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.rightTitletv;
            TextView rightTitletv = ViewBindings.findChildViewById(rootView, id);
            if (rightTitletv == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentStockPfProductListBinding((ConstraintLayout) rootView, amtLayout,
                    cartListView, chooseTradeTv, lineView, nextStep, number, rightTitletv, title);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the view that is absent from the inflated tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
