/*
 * Binds the times-card row layout, rooted at a LinearLayout. It holds TextViews, a CheckBox, an
 * ImageView, a FrameLayout, and the root again under a second name. The inflate overloads create
 * the tree from R.layout.item_main_times_card_view and pass it to bind. bind looks up thirteen
 * children by id in a fixed order and builds the instance only if all are present; otherwise it
 * throws with the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMainTimesCardViewBinding implements ViewBinding {
    /**
     * Set from the same cast as rlCuspon, so rootView and rlCuspon always refer to one object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardNmTv;

    @NonNull
    public final TextView cardStatusTv;

    /**
     * Held as CheckBox, so the element with R.id.checkRb must be a CheckBox or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CheckBox checkRb;

    @NonNull
    public final TextView createTimeTv;

    @NonNull
    public final TextView currentUseTv;

    @NonNull
    public final TextView cusponDateTv;

    @NonNull
    public final TextView limitTv;

    @NonNull
    public final ImageView noUseIv;

    @NonNull
    public final TextView overShopTv;

    @NonNull
    public final FrameLayout rightFy;

    /**
     * Not looked up by id. bind assigns the root itself here, so anything changed through
     * rlCuspon, such as visibility or padding, applies to the whole row.
     */
    @NonNull
    public final LinearLayout rlCuspon;

    @NonNull
    public final TextView supportProductTv;

    @NonNull
    public final TextView supportShopTv;

    @NonNull
    public final TextView totalTimesTv;

    /**
     * Receives rootView and rlCuspon as the same LinearLayout; bind calls it only after every
     * lookup has succeeded.
     */
    private ItemMainTimesCardViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cardNmTv, @NonNull TextView cardStatusTv, @NonNull CheckBox checkRb,
            @NonNull TextView createTimeTv, @NonNull TextView currentUseTv,
            @NonNull TextView cusponDateTv, @NonNull TextView limitTv, @NonNull ImageView noUseIv,
            @NonNull TextView overShopTv, @NonNull FrameLayout rightFy,
            @NonNull LinearLayout rlCuspon, @NonNull TextView supportProductTv,
            @NonNull TextView supportShopTv, @NonNull TextView totalTimesTv) {
        this.rootView = rootView;
        this.cardNmTv = cardNmTv;
        this.cardStatusTv = cardStatusTv;
        this.checkRb = checkRb;
        this.createTimeTv = createTimeTv;
        this.currentUseTv = currentUseTv;
        this.cusponDateTv = cusponDateTv;
        this.limitTv = limitTv;
        this.noUseIv = noUseIv;
        this.overShopTv = overShopTv;
        this.rightFy = rightFy;
        this.rlCuspon = rlCuspon;
        this.supportProductTv = supportProductTv;
        this.supportShopTv = supportShopTv;
        this.totalTimesTv = totalTimesTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainTimesCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to add getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTimesCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.item_main_times_card_view, parent, false);
        // A null parent with this flag set to true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainTimesCardViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a break leaves id on the first missing child.
        // The lookup order matches the order of the constructor's arguments.
        missingId: {
            id = R.id.cardNmTv;
            TextView cardNmTv = ViewBindings.findChildViewById(rootView, id);
            if (cardNmTv == null) {
                break missingId;
            }

            id = R.id.cardStatusTv;
            TextView cardStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (cardStatusTv == null) {
                break missingId;
            }

            id = R.id.checkRb;
            CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
            if (checkRb == null) {
                break missingId;
            }

            id = R.id.createTimeTv;
            TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (createTimeTv == null) {
                break missingId;
            }

            id = R.id.currentUseTv;
            TextView currentUseTv = ViewBindings.findChildViewById(rootView, id);
            if (currentUseTv == null) {
                break missingId;
            }

            id = R.id.cusponDateTv;
            TextView cusponDateTv = ViewBindings.findChildViewById(rootView, id);
            if (cusponDateTv == null) {
                break missingId;
            }

            id = R.id.limitTv;
            TextView limitTv = ViewBindings.findChildViewById(rootView, id);
            if (limitTv == null) {
                break missingId;
            }

            id = R.id.noUseIv;
            ImageView noUseIv = ViewBindings.findChildViewById(rootView, id);
            if (noUseIv == null) {
                break missingId;
            }

            id = R.id.overShopTv;
            TextView overShopTv = ViewBindings.findChildViewById(rootView, id);
            if (overShopTv == null) {
                break missingId;
            }

            id = R.id.rightFy;
            FrameLayout rightFy = ViewBindings.findChildViewById(rootView, id);
            if (rightFy == null) {
                break missingId;
            }

            // This step has no null check and cannot break out, because the root is always
            // present. The cast throws ClassCastException if the root is not a LinearLayout,
            // before the remaining three lookups run.
            LinearLayout rlCuspon = (LinearLayout) rootView;

            id = R.id.supportProductTv;
            TextView supportProductTv = ViewBindings.findChildViewById(rootView, id);
            if (supportProductTv == null) {
                break missingId;
            }

            id = R.id.supportShopTv;
            TextView supportShopTv = ViewBindings.findChildViewById(rootView, id);
            if (supportShopTv == null) {
                break missingId;
            }

            id = R.id.totalTimesTv;
            TextView totalTimesTv = ViewBindings.findChildViewById(rootView, id);
            if (totalTimesTv == null) {
                break missingId;
            }

            return new ItemMainTimesCardViewBinding((LinearLayout) rootView, cardNmTv, cardStatusTv,
                    checkRb, createTimeTv, currentUseTv, cusponDateTv, limitTv, noUseIv, overShopTv,
                    rightFy, rlCuspon, supportProductTv, supportShopTv, totalTimesTv);
        }
        // Example: if every view through rightFy is found and supportProductTv passes but
        // supportShopTv is missing, that check breaks and the message gives the resource name of
        // R.id.supportShopTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
