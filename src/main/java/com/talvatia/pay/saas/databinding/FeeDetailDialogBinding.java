/*
 * Gives typed access to the views of fee_detail_dialog, whose root is a ConstraintLayout. As in
 * the other bindings, inflate produces the tree and passes the root to bind. bind resolves sixteen
 * required children and either returns a binding holding all of them or throws, naming the first
 * one it could not find. Here bind checks each lookup with nested conditions instead of early
 * breaks. The public view fields are declared after the methods, which Java allows; each is still
 * assigned exactly once in the constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FeeDetailDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view that was given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Private; bind calls it only after all sixteen lookups have returned non-null views.
     */
    private FeeDetailDialogBinding(
            ConstraintLayout rootView,
            ImageView closeIv,
            Button confirmTv,
            TextView feeDetailDescTv,
            TextView feeTitleTv,
            NestedScrollView nestedScrollView5,
            NestedScrollView nestedScrollView6,
            ImageView noticeIv,
            TextView orderAmtStr,
            TextView orderAmtTv,
            TextView serviceNoticeTv,
            TextView unUseFeeAmtTv,
            TextView unUseFeeTitleTv,
            TextView usUseFeeStrTv,
            TextView useFeeAmtTv,
            TextView useFeeStrTv,
            TextView useFeeTitleTv) {
        // These assignments target final fields declared further down. Declaration order does not
        // limit where a constructor may assign a final field, so each field gets its single value
        // here.
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.feeDetailDescTv = feeDetailDescTv;
        this.feeTitleTv = feeTitleTv;
        this.nestedScrollView5 = nestedScrollView5;
        this.nestedScrollView6 = nestedScrollView6;
        this.noticeIv = noticeIv;
        this.orderAmtStr = orderAmtStr;
        this.orderAmtTv = orderAmtTv;
        this.serviceNoticeTv = serviceNoticeTv;
        this.unUseFeeAmtTv = unUseFeeAmtTv;
        this.unUseFeeTitleTv = unUseFeeTitleTv;
        this.usUseFeeStrTv = usUseFeeStrTv;
        this.useFeeAmtTv = useFeeAmtTv;
        this.useFeeStrTv = useFeeStrTv;
        this.useFeeTitleTv = useFeeTitleTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root comes back detached from any container.
     */
    public static FeeDetailDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Unlike the other bindings, the parameters carry no nullness annotations, but the same rule
     * holds: attachToParent true with a null parent fails at addView.
     */
    public static FeeDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, so a given parent only
        // influences the root's layout parameters; attachment is done below.
        View root = inflater.inflate(R.layout.fee_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeeDetailDialogBinding bind(View rootView) {
        // Assigned before each lookup rather than after a failure. When a lookup returns null, the
        // value left here is the id of that missing view.
        int id;
        missingId:
        {
            // Example: if closeIv and confirmTv are found but feeDetailDescTv is not, id is still
            // R.id.feeDetailDescTv when the nested ifs fall through. That name is what the
            // exception reports.
            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv != null) {
                id = R.id.confirmTv;
                Button confirmTv = ViewBindings.findChildViewById(rootView, id);
                if (confirmTv != null) {
                    id = R.id.feeDetailDescTv;
                    TextView feeDetailDescTv = ViewBindings.findChildViewById(rootView, id);
                    if (feeDetailDescTv != null) {
                        id = R.id.feeTitleTv;
                        TextView feeTitleTv = ViewBindings.findChildViewById(rootView, id);
                        if (feeTitleTv != null) {
                            id = R.id.nestedScrollView5;
                            NestedScrollView nestedScrollView5 = ViewBindings.findChildViewById(rootView, id);
                            if (nestedScrollView5 != null) {
                                id = R.id.nestedScrollView6;
                                NestedScrollView nestedScrollView6 = ViewBindings.findChildViewById(rootView, id);
                                if (nestedScrollView6 != null) {
                                    id = R.id.noticeIv;
                                    ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
                                    if (noticeIv != null) {
                                        id = R.id.orderAmtStr;
                                        TextView orderAmtStr = ViewBindings.findChildViewById(rootView, id);
                                        if (orderAmtStr != null) {
                                            id = R.id.orderAmtTv;
                                            TextView orderAmtTv = ViewBindings.findChildViewById(rootView, id);
                                            if (orderAmtTv != null) {
                                                id = R.id.serviceNoticeTv;
                                                TextView serviceNoticeTv = ViewBindings.findChildViewById(rootView, id);
                                                if (serviceNoticeTv != null) {
                                                    id = R.id.unUseFeeAmtTv;
                                                    TextView unUseFeeAmtTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (unUseFeeAmtTv != null) {
                                                        id = R.id.unUseFeeTitleTv;
                                                        TextView unUseFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
                                                        if (unUseFeeTitleTv != null) {
                                                            id = R.id.usUseFeeStrTv;
                                                            TextView usUseFeeStrTv = ViewBindings.findChildViewById(rootView, id);
                                                            if (usUseFeeStrTv != null) {
                                                                id = R.id.useFeeAmtTv;
                                                                TextView useFeeAmtTv = ViewBindings.findChildViewById(rootView, id);
                                                                if (useFeeAmtTv != null) {
                                                                    id = R.id.useFeeStrTv;
                                                                    TextView useFeeStrTv = ViewBindings.findChildViewById(rootView, id);
                                                                    if (useFeeStrTv != null) {
                                                                        id = R.id.useFeeTitleTv;
                                                                        TextView useFeeTitleTv = ViewBindings.findChildViewById(rootView, id);
                                                                        if (useFeeTitleTv != null) {
                                                                            // Only reached when every one of the sixteen nested
                                                                            // checks passed. The cast throws ClassCastException
                                                                            // if the root is not a ConstraintLayout.
                                                                            return new FeeDetailDialogBinding((ConstraintLayout) rootView, closeIv, confirmTv, feeDetailDescTv, feeTitleTv, nestedScrollView5, nestedScrollView6, noticeIv, orderAmtStr, orderAmtTv, serviceNoticeTv, unUseFeeAmtTv, unUseFeeTitleTv, usUseFeeStrTv, useFeeAmtTv, useFeeStrTv, useFeeTitleTv);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any nested check fails. getResourceName converts the last id tried into
        // package:type/name text for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Each public field is assigned only in the constructor, and is never null because bind builds
     * an instance only after checking every view.
     */
    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Button confirmTv;

    @NonNull
    public final TextView feeDetailDescTv;

    @NonNull
    public final TextView feeTitleTv;

    @NonNull
    public final NestedScrollView nestedScrollView5;

    @NonNull
    public final NestedScrollView nestedScrollView6;

    @NonNull
    public final ImageView noticeIv;

    @NonNull
    public final TextView orderAmtStr;

    @NonNull
    public final TextView orderAmtTv;

    @NonNull
    public final TextView serviceNoticeTv;

    @NonNull
    public final TextView unUseFeeAmtTv;

    @NonNull
    public final TextView unUseFeeTitleTv;

    @NonNull
    public final TextView usUseFeeStrTv;

    @NonNull
    public final TextView useFeeAmtTv;

    @NonNull
    public final TextView useFeeStrTv;

    @NonNull
    public final TextView useFeeTitleTv;

}
