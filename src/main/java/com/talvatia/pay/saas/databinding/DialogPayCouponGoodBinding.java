/*
 * Holds typed, non-null references to the widgets of the dialog_pay_coupon_good layout, so callers
 * can reach each one without doing their own lookups. A caller either inflates the layout through
 * one of the two inflate methods or passes an already inflated view to bind. Both paths end in
 * bind, which finds every required child by its resource id and only then calls the private
 * constructor. The resulting object never changes: the root and all 27 widget fields are final and
 * set once. A layout that lacks any listed id fails inside bind, so no binding with a null field
 * is ever returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogPayCouponGoodBinding implements ViewBinding {
    /**
     * The top-level view of the layout. bind casts the view it is given to LinearLayout, so the
     * layout's root element must be a LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public widget field holds the child found under the id of the same name. The declared
     * type is what the lookup is assigned to, so a layout element of an incompatible class fails
     * with a ClassCastException in bind.
     */
    @NonNull
    public final TextView amtTipTv;

    @NonNull
    public final CheckBox backTicketCb;

    @NonNull
    public final ImageButton barcodeBtn;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button cfCancelBtn;

    @NonNull
    public final Button cfSubmitBtn;

    @NonNull
    public final TextView codeEt;

    @NonNull
    public final LinearLayout confirmCodeLayout;

    @NonNull
    public final CheckBox couponDoneCb;

    @NonNull
    public final TextView couponPriceTv;

    @NonNull
    public final CheckBox customTicketCb;

    @NonNull
    public final LinearLayout inputCodeLayout;

    @NonNull
    public final TextView maxCountTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final CheckBox orderCellRb;

    @NonNull
    public final ImageView payIv;

    @NonNull
    public final LinearLayout productInfoLayout;

    @NonNull
    public final ListView productListView;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final TextView supTv;

    @NonNull
    public final TextView tcAddCountTv;

    @NonNull
    public final TextView tcCountEt;

    @NonNull
    public final LinearLayout tcCountLayout;

    @NonNull
    public final TextView tcRemoveCountTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Button verifyBtn;

    @NonNull
    public final CheckBox waitMakeRb;

    private DialogPayCouponGoodBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTipTv,
            @NonNull CheckBox backTicketCb, @NonNull ImageButton barcodeBtn, @NonNull Button cancelBtn,
            @NonNull Button cfCancelBtn, @NonNull Button cfSubmitBtn, @NonNull TextView codeEt,
            @NonNull LinearLayout confirmCodeLayout, @NonNull CheckBox couponDoneCb,
            @NonNull TextView couponPriceTv, @NonNull CheckBox customTicketCb,
            @NonNull LinearLayout inputCodeLayout, @NonNull TextView maxCountTv, @NonNull TextView nameTv,
            @NonNull CheckBox orderCellRb, @NonNull ImageView payIv,
            @NonNull LinearLayout productInfoLayout, @NonNull ListView productListView,
            @NonNull TextView remarkTv, @NonNull TextView supTv, @NonNull TextView tcAddCountTv,
            @NonNull TextView tcCountEt, @NonNull LinearLayout tcCountLayout,
            @NonNull TextView tcRemoveCountTv, @NonNull TextView titleTv, @NonNull Button verifyBtn,
            @NonNull CheckBox waitMakeRb) {
        this.rootView = rootView;
        this.amtTipTv = amtTipTv;
        this.backTicketCb = backTicketCb;
        this.barcodeBtn = barcodeBtn;
        this.cancelBtn = cancelBtn;
        this.cfCancelBtn = cfCancelBtn;
        this.cfSubmitBtn = cfSubmitBtn;
        this.codeEt = codeEt;
        this.confirmCodeLayout = confirmCodeLayout;
        this.couponDoneCb = couponDoneCb;
        this.couponPriceTv = couponPriceTv;
        this.customTicketCb = customTicketCb;
        this.inputCodeLayout = inputCodeLayout;
        this.maxCountTv = maxCountTv;
        this.nameTv = nameTv;
        this.orderCellRb = orderCellRb;
        this.payIv = payIv;
        this.productInfoLayout = productInfoLayout;
        this.productListView = productListView;
        this.remarkTv = remarkTv;
        this.supTv = supTv;
        this.tcAddCountTv = tcAddCountTv;
        this.tcCountEt = tcCountEt;
        this.tcCountLayout = tcCountLayout;
        this.tcRemoveCountTv = tcRemoveCountTv;
        this.titleTv = titleTv;
        this.verifyBtn = verifyBtn;
        this.waitMakeRb = waitMakeRb;
    }

    /**
     * Fulfils the ViewBinding contract; this is the view to pass to a dialog or window as its
     * content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. The layout's root then gets no
     * layout params from a parent, which suits a view that is later set as a dialog's content.
     */
    @NonNull
    public static DialogPayCouponGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, because parent.addView is called on it
     * directly and would throw a NullPointerException otherwise.
     */
    @NonNull
    public static DialogPayCouponGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout params for the
        // root; attachToRoot stays false so that the inflater returns the layout's own root
        // instead of the parent.
        View root = inflater.inflate(R.layout.dialog_pay_coupon_good, parent, false);
        // Attaching by hand after inflation keeps root pointing at the inflated view, which bind
        // needs, whatever the flag says.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent.
     * Only the first missing id is reported, even if several are absent.
     */
    @NonNull
    public static DialogPayCouponGoodBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor call. Falling past
        // the block's end therefore always means a view was missing.
        missingId: {
            // The id is stored before each lookup, which is what lets the error message name the
            // right view. For example, if the first nine lookups succeed and couponPriceTv is
            // absent, id equals R.id.couponPriceTv when the break happens.
            id = R.id.amtTipTv;
            // findChildViewById searches the views below rootView and returns null when nothing
            // carries the id, which makes the null check below the only guard.
            TextView amtTipTv = ViewBindings.findChildViewById(rootView, id);
            if (amtTipTv == null) {
                break missingId;
            }

            id = R.id.backTicketCb;
            CheckBox backTicketCb = ViewBindings.findChildViewById(rootView, id);
            if (backTicketCb == null) {
                break missingId;
            }

            id = R.id.barcodeBtn;
            ImageButton barcodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (barcodeBtn == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cfCancelBtn;
            Button cfCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cfCancelBtn == null) {
                break missingId;
            }

            id = R.id.cfSubmitBtn;
            Button cfSubmitBtn = ViewBindings.findChildViewById(rootView, id);
            if (cfSubmitBtn == null) {
                break missingId;
            }

            id = R.id.codeEt;
            TextView codeEt = ViewBindings.findChildViewById(rootView, id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.confirmCodeLayout;
            LinearLayout confirmCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmCodeLayout == null) {
                break missingId;
            }

            id = R.id.couponDoneCb;
            CheckBox couponDoneCb = ViewBindings.findChildViewById(rootView, id);
            if (couponDoneCb == null) {
                break missingId;
            }

            id = R.id.couponPriceTv;
            TextView couponPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (couponPriceTv == null) {
                break missingId;
            }

            id = R.id.customTicketCb;
            CheckBox customTicketCb = ViewBindings.findChildViewById(rootView, id);
            if (customTicketCb == null) {
                break missingId;
            }

            id = R.id.inputCodeLayout;
            LinearLayout inputCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputCodeLayout == null) {
                break missingId;
            }

            id = R.id.maxCountTv;
            TextView maxCountTv = ViewBindings.findChildViewById(rootView, id);
            if (maxCountTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.orderCellRb;
            CheckBox orderCellRb = ViewBindings.findChildViewById(rootView, id);
            if (orderCellRb == null) {
                break missingId;
            }

            id = R.id.payIv;
            ImageView payIv = ViewBindings.findChildViewById(rootView, id);
            if (payIv == null) {
                break missingId;
            }

            id = R.id.productInfoLayout;
            LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (productInfoLayout == null) {
                break missingId;
            }

            id = R.id.productListView;
            ListView productListView = ViewBindings.findChildViewById(rootView, id);
            if (productListView == null) {
                break missingId;
            }

            id = R.id.remarkTv;
            TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.supTv;
            TextView supTv = ViewBindings.findChildViewById(rootView, id);
            if (supTv == null) {
                break missingId;
            }

            id = R.id.tcAddCountTv;
            TextView tcAddCountTv = ViewBindings.findChildViewById(rootView, id);
            if (tcAddCountTv == null) {
                break missingId;
            }

            id = R.id.tcCountEt;
            TextView tcCountEt = ViewBindings.findChildViewById(rootView, id);
            if (tcCountEt == null) {
                break missingId;
            }

            id = R.id.tcCountLayout;
            LinearLayout tcCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (tcCountLayout == null) {
                break missingId;
            }

            id = R.id.tcRemoveCountTv;
            TextView tcRemoveCountTv = ViewBindings.findChildViewById(rootView, id);
            if (tcRemoveCountTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.verifyBtn;
            Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (verifyBtn == null) {
                break missingId;
            }

            id = R.id.waitMakeRb;
            CheckBox waitMakeRb = ViewBindings.findChildViewById(rootView, id);
            if (waitMakeRb == null) {
                break missingId;
            }

            // Reached only when all 27 lookups returned non-null views. The cast to LinearLayout
            // throws a ClassCastException if bind was handed a root of another class.
            return new DialogPayCouponGoodBinding((LinearLayout) rootView, amtTipTv, backTicketCb,
                    barcodeBtn, cancelBtn, cfCancelBtn, cfSubmitBtn, codeEt, confirmCodeLayout,
                    couponDoneCb, couponPriceTv, customTicketCb, inputCodeLayout, maxCountTv, nameTv,
                    orderCellRb, payIv, productInfoLayout, productListView, remarkTv, supTv, tcAddCountTv,
                    tcCountEt, tcCountLayout, tcRemoveCountTv, titleTv, verifyBtn, waitMakeRb);
        }
        // getResourceName turns the failing integer id into its package:type/entry name, so the
        // message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so callers see the failure right
        // at bind time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
