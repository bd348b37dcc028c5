/*
 * Binds the gift-card purchase row layout, rooted at a ConstraintLayout, holding a LinearLayout, a
 * Button and six TextViews. The inflate overloads build the tree from
 * R.layout.item_member_buy_gift_card_layout and hand it to bind. bind looks up all eight children
 * by id in field order and constructs the instance only when every one exists; otherwise it
 * throws, naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMemberBuyGiftCardLayoutBinding implements ViewBinding {
    /**
     * The same view bind received; the cast there requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Held as Button, so the element with R.id.actionTv must be a Button or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button actionTv;

    @NonNull
    public final TextView buyShopNameTv;

    @NonNull
    public final TextView giftCardNoTv;

    @NonNull
    public final TextView payAmtTv;

    @NonNull
    public final TextView payTimeTv;

    @NonNull
    public final TextView payTypeTv;

    @NonNull
    public final TextView stateTv;

    /**
     * Called only by bind, with all eight non-null children already resolved; no checks are
     * repeated here.
     */
    private ItemMemberBuyGiftCardLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionLayout, @NonNull Button actionTv,
            @NonNull TextView buyShopNameTv, @NonNull TextView giftCardNoTv,
            @NonNull TextView payAmtTv, @NonNull TextView payTimeTv, @NonNull TextView payTypeTv,
            @NonNull TextView stateTv) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.actionTv = actionTv;
        this.buyShopNameTv = buyShopNameTv;
        this.giftCardNoTv = giftCardNoTv;
        this.payAmtTv = payAmtTv;
        this.payTimeTv = payTimeTv;
        this.payTypeTv = payTypeTv;
        this.stateTv = stateTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberBuyGiftCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberBuyGiftCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies layout params for the root. attachToRoot is false, so the
        // explicit addView below is the only attach step.
        View root = inflater.inflate(R.layout.item_member_buy_gift_card_layout, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberBuyGiftCardLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup writes its id into id first, so the break carries the missing view's id out
        // of the block.
        missingId: {
            id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.actionTv;
            Button actionTv = ViewBindings.findChildViewById(rootView, id);
            if (actionTv == null) {
                break missingId;
            }

            id = R.id.buyShopNameTv;
            TextView buyShopNameTv = ViewBindings.findChildViewById(rootView, id);
            if (buyShopNameTv == null) {
                break missingId;
            }

            id = R.id.giftCardNoTv;
            TextView giftCardNoTv = ViewBindings.findChildViewById(rootView, id);
            if (giftCardNoTv == null) {
                break missingId;
            }

            id = R.id.payAmtTv;
            TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (payAmtTv == null) {
                break missingId;
            }

            id = R.id.payTimeTv;
            TextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (payTimeTv == null) {
                break missingId;
            }

            id = R.id.payTypeTv;
            TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (payTypeTv == null) {
                break missingId;
            }

            id = R.id.stateTv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            // Reached only when all eight checks passed; the ConstraintLayout cast is the last
            // point that can fail.
            return new ItemMemberBuyGiftCardLayoutBinding((ConstraintLayout) rootView, actionLayout,
                    actionTv, buyShopNameTv, giftCardNoTv, payAmtTv, payTimeTv, payTypeTv,
                    stateTv);
        }
        // Example: if actionLayout and actionTv are found but buyShopNameTv is missing, the third
        // check breaks, id equals R.id.buyShopNameTv, and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
