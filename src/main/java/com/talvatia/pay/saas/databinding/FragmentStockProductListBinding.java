/*
 * Binds the fragment_stock_product_list layout to typed references for its ConstraintLayout root
 * and thirteen required child views. inflate creates the tree and passes its root to bind. bind
 * finds each child by id under that root and builds the binding through the private constructor.
 * The first id that cannot be found stops the process with a NullPointerException naming that id,
 * so a returned binding has every field set. Callers that already hold an inflated tree of this
 * layout can call bind directly.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class FragmentStockProductListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind was given, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout amtLayout;

    @NonNull
    public final LinearLayout bottomBtnLayout;

    @NonNull
    public final ListView cartListView;

    @NonNull
    public final TextView chooseTradeTv;

    @NonNull
    public final Button clearBtn;

    @NonNull
    public final TextView immediatelyStockTv;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView noticeStockTv;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView symbolTv;

    @NonNull
    public final LinearLayout title;

    @NonNull
    public final RelativeLayout totalAmtLL;

    @NonNull
    public final TextView totalAmtTv;

    /**
     * Plain field assignment; the argument order must match the call at the end of bind, because
     * several parameters share a type and a swap would still compile.
     */
    private FragmentStockProductListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout amtLayout, @NonNull LinearLayout bottomBtnLayout,
            @NonNull ListView cartListView, @NonNull TextView chooseTradeTv,
            @NonNull Button clearBtn, @NonNull TextView immediatelyStockTv,
            @NonNull View lineView, @NonNull TextView noticeStockTv, @NonNull TextView number,
            @NonNull TextView symbolTv, @NonNull LinearLayout title,
            @NonNull RelativeLayout totalAmtLL, @NonNull TextView totalAmtTv) {
        this.rootView = rootView;
        this.amtLayout = amtLayout;
        this.bottomBtnLayout = bottomBtnLayout;
        this.cartListView = cartListView;
        this.chooseTradeTv = chooseTradeTv;
        this.clearBtn = clearBtn;
        this.immediatelyStockTv = immediatelyStockTv;
        this.lineView = lineView;
        this.noticeStockTv = noticeStockTv;
        this.number = number;
        this.symbolTv = symbolTv;
        this.title = title;
        this.totalAmtLL = totalAmtLL;
        this.totalAmtTv = totalAmtTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to add getRoot to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so LayoutInflater returns the layout's root instead of the
        // parent. Attaching is done separately with addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_stock_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockProductListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts the bind.
        int id;
        // On a break, control skips to the code after this block with id still set to the view
        // that was not found, which is how the error message knows what to report.
        missingId: {
            id = R.id.amtLayout;
            LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
            if (amtLayout == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and only the first failure is reported. If both
            // clearBtn and symbolTv were missing, the clearBtn check breaks first and symbolTv is
            // never looked up.
            id = R.id.bottomBtnLayout;
            LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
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

            id = R.id.clearBtn;
            Button clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.immediatelyStockTv;
            TextView immediatelyStockTv = ViewBindings.findChildViewById(rootView, id);
            if (immediatelyStockTv == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.noticeStockTv;
            TextView noticeStockTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeStockTv == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.symbolTv;
            TextView symbolTv = ViewBindings.findChildViewById(rootView, id);
            if (symbolTv == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.totalAmtLL;
            RelativeLayout totalAmtLL = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtLL == null) {
                break missingId;
            }

            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            // Runs only when all thirteen lookups returned a view; the cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentStockProductListBinding((ConstraintLayout) rootView, amtLayout,
                    bottomBtnLayout, cartListView, chooseTradeTv, clearBtn, immediatelyStockTv,
                    lineView, noticeStockTv, number, symbolTv, title, totalAmtLL, totalAmtTv);
        }
        // getResourceName converts the failing id to its resource name for the message; this line
        // runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
