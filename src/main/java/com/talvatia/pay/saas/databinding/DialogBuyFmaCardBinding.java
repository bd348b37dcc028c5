/*
 * Binds the views of the dialog_buy_fma_card layout to typed final fields, so code that shows this
 * dialog reaches each widget without its own findViewById calls. Both inflate overloads inflate
 * that layout and pass the new root to bind, and bind can also be called alone on a root inflated
 * elsewhere. bind looks up 18 child views by id and stops at the first one that is absent. Only
 * when all are found does it call the private constructor, so a binding always holds every view
 * and keeps no state beyond those references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;

public final class DialogBuyFmaCardBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root to CardView, so the layout's
     * top element must stay a CardView or bind throws ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView balanceTv;

    @NonNull
    public final LinearLayout btnLy;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final LinearLayout cardRuleLl;

    @NonNull
    public final TextView cardTitleTv;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final TextView customerLevelTv;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final RecyclerView payTypeListView;

    @NonNull
    public final TextView payTypeTv;

    @NonNull
    public final FrameLayout phoneFy;

    @NonNull
    public final RecyclerView ruleRw;

    /**
     * RecyclerViewPager and ScrollPointsLayout come from the app's own views package.
     * findChildViewById casts to the declared type, so a layout element of another class at these
     * ids throws ClassCastException in bind rather than returning null.
     */
    @NonNull
    public final RecyclerViewPager rvp;

    @NonNull
    public final ScrollPointsLayout spl;

    @NonNull
    public final TextView vipPhoneTv;

    private DialogBuyFmaCardBinding(@NonNull CardView rootView, @NonNull TextView balanceTv,
                                    @NonNull LinearLayout btnLy, @NonNull Button cancelBtn, @NonNull LinearLayout cardRuleLl,
                                    @NonNull TextView cardTitleTv, @NonNull ImageView closeIv, @NonNull Button confirmBtn,
                                    @NonNull TextView customerLevelTv, @NonNull View line1, @NonNull View line2,
                                    @NonNull View line3, @NonNull RecyclerView payTypeListView, @NonNull TextView payTypeTv,
                                    @NonNull FrameLayout phoneFy, @NonNull RecyclerView ruleRw, @NonNull RecyclerViewPager rvp,
                                    @NonNull ScrollPointsLayout spl, @NonNull TextView vipPhoneTv) {
        this.rootView = rootView;
        this.balanceTv = balanceTv;
        this.btnLy = btnLy;
        this.cancelBtn = cancelBtn;
        this.cardRuleLl = cardRuleLl;
        this.cardTitleTv = cardTitleTv;
        this.closeIv = closeIv;
        this.confirmBtn = confirmBtn;
        this.customerLevelTv = customerLevelTv;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.payTypeListView = payTypeListView;
        this.payTypeTv = payTypeTv;
        this.phoneFy = phoneFy;
        this.ruleRw = ruleRw;
        this.rvp = rvp;
        this.spl = spl;
        this.vipPhoneTv = vipPhoneTv;
    }

    /**
     * Narrows the View of the ViewBinding contract to CardView, so callers get CardView methods
     * without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build layout params from, so the layout_
     * attributes on the root element are dropped; use the three-argument form with a parent when
     * they matter.
     */
    @NonNull
    public static DialogBuyFmaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyFmaCardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed so the inflater can make layout params from it, but attach stays false:
        // with true, inflate returns parent rather than the new root, and bind must get the root.
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_buy_fma_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception comes with the root
        // already attached to parent.
        return bind(root);
    }

    /**
     * Does no inflating, so it works on any view tree already built from this layout.
     */
    @NonNull
    public static DialogBuyFmaCardBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one breaks out and is reported.
        int id;
        missingId:
        {
            // id is set before each lookup so that, after a break, it still holds the id of the
            // view that was not found. The lookups run in field order, not layout order.
            id = R.id.balanceTv;
            TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
            if (balanceTv == null) {
                break missingId;
            }

            id = R.id.btnLy;
            LinearLayout btnLy = ViewBindings.findChildViewById(rootView, id);
            if (btnLy == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cardRuleLl;
            LinearLayout cardRuleLl = ViewBindings.findChildViewById(rootView, id);
            if (cardRuleLl == null) {
                break missingId;
            }

            id = R.id.cardTitleTv;
            TextView cardTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (cardTitleTv == null) {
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

            id = R.id.customerLevelTv;
            TextView customerLevelTv = ViewBindings.findChildViewById(rootView, id);
            if (customerLevelTv == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.payTypeListView;
            RecyclerView payTypeListView = ViewBindings.findChildViewById(rootView, id);
            if (payTypeListView == null) {
                break missingId;
            }

            id = R.id.payTypeTv;
            TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (payTypeTv == null) {
                break missingId;
            }

            id = R.id.phoneFy;
            FrameLayout phoneFy = ViewBindings.findChildViewById(rootView, id);
            if (phoneFy == null) {
                break missingId;
            }

            id = R.id.ruleRw;
            RecyclerView ruleRw = ViewBindings.findChildViewById(rootView, id);
            if (ruleRw == null) {
                break missingId;
            }

            id = R.id.rvp;
            RecyclerViewPager rvp = ViewBindings.findChildViewById(rootView, id);
            if (rvp == null) {
                break missingId;
            }

            id = R.id.spl;
            ScrollPointsLayout spl = ViewBindings.findChildViewById(rootView, id);
            if (spl == null) {
                break missingId;
            }

            id = R.id.vipPhoneTv;
            TextView vipPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (vipPhoneTv == null) {
                break missingId;
            }

            // Reached only when all 18 lookups found a view. The root cast here is the step that
            // needs the CardView top element.
            return new DialogBuyFmaCardBinding((CardView) rootView, balanceTv, btnLy, cancelBtn,
                    cardRuleLl, cardTitleTv, closeIv, confirmBtn, customerLevelTv, line1, line2, line3,
                    payTypeListView, payTypeTv, phoneFy, ruleRw, rvp, spl, vipPhoneTv);
        }
        // Example: if line2 is absent, the break leaves id at R.id.line2, getResourceName gives a
        // name of the form package:id/line2, and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name is thrown in every build type. A
        // layout edit that drops or renames a required id therefore fails at bind time rather than
        // later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
