/*
 * Holds typed references to the views of the dialog_yed_pay_gateway layout, so callers can reach
 * them without doing their own lookups. A caller gets an instance from one of the two inflate
 * methods, which build the view tree and pass its root to bind. A caller can also call bind
 * directly on a tree it has already inflated. bind looks up every required child by id and either
 * returns a binding with all fields filled or throws, so a caller never receives an instance with
 * a missing view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogYedPayGatewayBinding implements ViewBinding {
    /**
     * Holds the same view that bind received, cast to LinearLayout; getRoot hands it back to the
     * caller.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cameraLayout;

    @NonNull
    public final RadioGroup cameraRg;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final LinearLayout qfpayOptionsLayout;

    @NonNull
    public final RadioButton rbCameraBack;

    @NonNull
    public final RadioButton rbCameraFront;

    @NonNull
    public final RadioButton rbQrcodePay;

    @NonNull
    public final RadioButton rbScanPay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout scanTypeLayout;

    @NonNull
    public final RadioGroup scanTypeRg;

    @NonNull
    public final TextView titleTv;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private DialogYedPayGatewayBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout cameraLayout,
                                     @NonNull RadioGroup cameraRg,
                                     @NonNull Button cancelBtn,
                                     @NonNull LinearLayout qfpayOptionsLayout,
                                     @NonNull RadioButton rbCameraBack,
                                     @NonNull RadioButton rbCameraFront,
                                     @NonNull RadioButton rbQrcodePay,
                                     @NonNull RadioButton rbScanPay,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull LinearLayout scanTypeLayout,
                                     @NonNull RadioGroup scanTypeRg,
                                     @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cameraLayout = cameraLayout;
        this.cameraRg = cameraRg;
        this.cancelBtn = cancelBtn;
        this.qfpayOptionsLayout = qfpayOptionsLayout;
        this.rbCameraBack = rbCameraBack;
        this.rbCameraFront = rbCameraFront;
        this.rbQrcodePay = rbQrcodePay;
        this.rbScanPay = rbScanPay;
        this.recyclerView = recyclerView;
        this.scanTypeLayout = scanTypeLayout;
        this.scanTypeRg = scanTypeRg;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYedPayGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root is returned detached and its XML layout
        // parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYedPayGatewayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater's attach flag is always false, so a given parent only supplies layout
        // parameters for the root. Attachment is done by hand below, and a true flag with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_yed_pay_gateway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before bind runs, so if a required child is missing, the root has
        // already been added to parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static DialogYedPayGatewayBinding bind(@NonNull View rootView) {
        // Holds the id of the first view not found. Every break out of the labeled block assigns
        // it first, which satisfies Java's definite-assignment rule for the code after the block.
        int id;
        missingId:
        {
        // findChildViewById searches below the root, not the root itself. The lookups run in this
        // fixed order and stop at the first null, so if both cancelBtn and titleTv are absent,
        // only cancelBtn is reported.
        LinearLayout cameraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cameraLayout);
        if (cameraLayout == null) {
            id = R.id.cameraLayout;
            break missingId;
        }

        RadioGroup cameraRg = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.cameraRg);
        if (cameraRg == null) {
            id = R.id.cameraRg;
            break missingId;
        }

        Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
        if (cancelBtn == null) {
            id = R.id.cancelBtn;
            break missingId;
        }

        LinearLayout qfpayOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.qfpayOptionsLayout);
        if (qfpayOptionsLayout == null) {
            id = R.id.qfpayOptionsLayout;
            break missingId;
        }

        RadioButton rbCameraBack = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbCameraBack);
        if (rbCameraBack == null) {
            id = R.id.rbCameraBack;
            break missingId;
        }

        RadioButton rbCameraFront = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbCameraFront);
        if (rbCameraFront == null) {
            id = R.id.rbCameraFront;
            break missingId;
        }

        RadioButton rbQrcodePay = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbQrcodePay);
        if (rbQrcodePay == null) {
            id = R.id.rbQrcodePay;
            break missingId;
        }

        RadioButton rbScanPay = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rbScanPay);
        if (rbScanPay == null) {
            id = R.id.rbScanPay;
            break missingId;
        }

        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            id = R.id.recyclerView;
            break missingId;
        }

        LinearLayout scanTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.scanTypeLayout);
        if (scanTypeLayout == null) {
            id = R.id.scanTypeLayout;
            break missingId;
        }

        RadioGroup scanTypeRg = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.scanTypeRg);
        if (scanTypeRg == null) {
            id = R.id.scanTypeRg;
            break missingId;
        }

        TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
        if (titleTv == null) {
            id = R.id.titleTv;
            break missingId;
        }

        // Only reached when all twelve lookups succeeded. The cast throws ClassCastException if
        // the view passed to bind is not a LinearLayout.
        return new DialogYedPayGatewayBinding((LinearLayout) rootView, cameraLayout, cameraRg, cancelBtn,
                qfpayOptionsLayout, rbCameraBack, rbCameraFront, rbQrcodePay, rbScanPay,
                recyclerView, scanTypeLayout, scanTypeRg, titleTv);
        }
        // Only reached through a break. getResourceName turns the numeric id into
        // package:type/name text, so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
