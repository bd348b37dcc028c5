/*
 * Holds typed, non-null references to the widgets of the dialog_pay_point_layout layout, including
 * two ConstraintLayout sections (confirmLayout and regLayout) and a custom SmsButton. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * view to bind. Both inflate paths delegate to bind. bind finds each of the 32 required children
 * by resource id in a fixed order and then calls the private constructor, so every field is final,
 * set once and non-null. The first id that cannot be found aborts bind with an exception naming
 * that id, and no binding is created.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SmsButton;

public final class DialogPayPointLayoutBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts it to LinearLayout, so the root element of the
     * layout must be a LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is the child found under the id of the same name, held with the declared
     * type, so the layout element must be that class or a subclass.
     */
    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final ConstraintLayout confirmLayout;

    @NonNull
    public final TextView memberIdTagTv;

    @NonNull
    public final TextView memberIdTv;

    /**
     * Declared as a plain View, so any widget class with this id satisfies the lookup.
     */
    @NonNull
    public final View memberLineView;

    @NonNull
    public final TextView memberNameTagTv;

    @NonNull
    public final TextView memberNameTv;

    @NonNull
    public final TextView memberTagTv;

    @NonNull
    public final ImageButton mobileDelBtn;

    /**
     * Declared as EditText, unlike the TextView fields around it, so the layout element under this
     * id must be an EditText or a subclass for bind to succeed.
     */
    @NonNull
    public final EditText mobileEt;

    @NonNull
    public final TextView pointAmtTagTv;

    @NonNull
    public final TextView pointAmtTv;

    @NonNull
    public final CheckBox pointCheckBox;

    @NonNull
    public final TextView pointOrderTagTv;

    @NonNull
    public final TextView pointOrderTv;

    @NonNull
    public final TextView pointTagTv;

    @NonNull
    public final TextView pointTotalTagTv;

    @NonNull
    public final TextView pointTotalTv;

    @NonNull
    public final TextView pointWillExpireTagTv;

    @NonNull
    public final TextView pointWillExpireTv;

    @NonNull
    public final Button queryCancelBtn;

    @NonNull
    public final Button regCancelBtn;

    @NonNull
    public final Button regConfirmBtn;

    @NonNull
    public final ConstraintLayout regLayout;

    @NonNull
    public final EditText regMobileEt;

    @NonNull
    public final TextView regMobileTagTv;

    @NonNull
    public final TextView regPromptTv;

    /**
     * Typed as SmsButton from the app's views package. The layout element must be that class or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final SmsButton regSendSmsBtn;

    @NonNull
    public final EditText regSmsEt;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final Button verifyBtn;

    /**
     * Private, so instances come only from bind, after every lookup has been checked for null. The
     * parameter order matches the argument list in bind and must be kept in step with it.
     */
    private DialogPayPointLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
            @NonNull Button confirmBtn, @NonNull ConstraintLayout confirmLayout,
            @NonNull TextView memberIdTagTv, @NonNull TextView memberIdTv,
            @NonNull View memberLineView, @NonNull TextView memberNameTagTv,
            @NonNull TextView memberNameTv, @NonNull TextView memberTagTv,
            @NonNull ImageButton mobileDelBtn, @NonNull EditText mobileEt,
            @NonNull TextView pointAmtTagTv, @NonNull TextView pointAmtTv,
            @NonNull CheckBox pointCheckBox, @NonNull TextView pointOrderTagTv,
            @NonNull TextView pointOrderTv, @NonNull TextView pointTagTv,
            @NonNull TextView pointTotalTagTv, @NonNull TextView pointTotalTv,
            @NonNull TextView pointWillExpireTagTv, @NonNull TextView pointWillExpireTv,
            @NonNull Button queryCancelBtn, @NonNull Button regCancelBtn,
            @NonNull Button regConfirmBtn, @NonNull ConstraintLayout regLayout,
            @NonNull EditText regMobileEt, @NonNull TextView regMobileTagTv,
            @NonNull TextView regPromptTv, @NonNull SmsButton regSendSmsBtn,
            @NonNull EditText regSmsEt, @NonNull TextView titleTv, @NonNull Button verifyBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.confirmLayout = confirmLayout;
        this.memberIdTagTv = memberIdTagTv;
        this.memberIdTv = memberIdTv;
        this.memberLineView = memberLineView;
        this.memberNameTagTv = memberNameTagTv;
        this.memberNameTv = memberNameTv;
        this.memberTagTv = memberTagTv;
        this.mobileDelBtn = mobileDelBtn;
        this.mobileEt = mobileEt;
        this.pointAmtTagTv = pointAmtTagTv;
        this.pointAmtTv = pointAmtTv;
        this.pointCheckBox = pointCheckBox;
        this.pointOrderTagTv = pointOrderTagTv;
        this.pointOrderTv = pointOrderTv;
        this.pointTagTv = pointTagTv;
        this.pointTotalTagTv = pointTotalTagTv;
        this.pointTotalTv = pointTotalTv;
        this.pointWillExpireTagTv = pointWillExpireTagTv;
        this.pointWillExpireTv = pointWillExpireTv;
        this.queryCancelBtn = queryCancelBtn;
        this.regCancelBtn = regCancelBtn;
        this.regConfirmBtn = regConfirmBtn;
        this.regLayout = regLayout;
        this.regMobileEt = regMobileEt;
        this.regMobileTagTv = regMobileTagTv;
        this.regPromptTv = regPromptTv;
        this.regSendSmsBtn = regSendSmsBtn;
        this.regSmsEt = regSmsEt;
        this.titleTv = titleTv;
        this.verifyBtn = verifyBtn;
    }

    /**
     * Fulfils the ViewBinding contract and returns the view that bind was given, already cast to
     * LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument inflate with a null parent and no attachment. The root's
     * layout params then come from the layout file alone.
     */
    @NonNull
    public static DialogPayPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is invoked on it
     * without a check.
     */
    @NonNull
    public static DialogPayPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflater returns the layout's own root.
        // The parent still serves to build layout params for that root.
        View root = inflater.inflate(R.layout.dialog_pay_point_layout, parent, false);
        // Adding the view by hand after inflation means root stays the inflated layout, which is
        // the view bind must receive.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves all 32 children in declaration order and stops at the first one not found, so later
     * ids are never looked up once one is missing.
     */
    @NonNull
    public static DialogPayPointLayoutBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that after a break it still holds the id that failed.
        int id;
        // Any failed lookup breaks out of this block past the constructor call. Reaching the code
        // after the block therefore always means a view is missing.
        missingId: {
            // The id is assigned before each lookup so the error path can report it. For example,
            // if cancelBtn and confirmBtn are found but confirmLayout is not, id holds
            // R.id.confirmLayout at the break.
            id = R.id.cancelBtn;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has the id. The null test right after it is the only check.
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirmBtn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            // The lookup is generic, and the cast to the declared type happens at this assignment.
            // So a view with this id that is not a ConstraintLayout throws a ClassCastException
            // here instead of hitting the null path.
            id = R.id.confirmLayout;
            ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.memberIdTagTv;
            TextView memberIdTagTv = ViewBindings.findChildViewById(rootView, id);
            if (memberIdTagTv == null) {
                break missingId;
            }

            id = R.id.memberIdTv;
            TextView memberIdTv = ViewBindings.findChildViewById(rootView, id);
            if (memberIdTv == null) {
                break missingId;
            }

            id = R.id.memberLineView;
            View memberLineView = ViewBindings.findChildViewById(rootView, id);
            if (memberLineView == null) {
                break missingId;
            }

            id = R.id.memberNameTagTv;
            TextView memberNameTagTv = ViewBindings.findChildViewById(rootView, id);
            if (memberNameTagTv == null) {
                break missingId;
            }

            id = R.id.memberNameTv;
            TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
            if (memberNameTv == null) {
                break missingId;
            }

            id = R.id.memberTagTv;
            TextView memberTagTv = ViewBindings.findChildViewById(rootView, id);
            if (memberTagTv == null) {
                break missingId;
            }

            id = R.id.mobileDelBtn;
            ImageButton mobileDelBtn = ViewBindings.findChildViewById(rootView, id);
            if (mobileDelBtn == null) {
                break missingId;
            }

            id = R.id.mobileEt;
            EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
            if (mobileEt == null) {
                break missingId;
            }

            id = R.id.pointAmtTagTv;
            TextView pointAmtTagTv = ViewBindings.findChildViewById(rootView, id);
            if (pointAmtTagTv == null) {
                break missingId;
            }

            id = R.id.pointAmtTv;
            TextView pointAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (pointAmtTv == null) {
                break missingId;
            }

            id = R.id.pointCheckBox;
            CheckBox pointCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (pointCheckBox == null) {
                break missingId;
            }

            id = R.id.pointOrderTagTv;
            TextView pointOrderTagTv = ViewBindings.findChildViewById(rootView, id);
            if (pointOrderTagTv == null) {
                break missingId;
            }

            id = R.id.pointOrderTv;
            TextView pointOrderTv = ViewBindings.findChildViewById(rootView, id);
            if (pointOrderTv == null) {
                break missingId;
            }

            id = R.id.pointTagTv;
            TextView pointTagTv = ViewBindings.findChildViewById(rootView, id);
            if (pointTagTv == null) {
                break missingId;
            }

            id = R.id.pointTotalTagTv;
            TextView pointTotalTagTv = ViewBindings.findChildViewById(rootView, id);
            if (pointTotalTagTv == null) {
                break missingId;
            }

            id = R.id.pointTotalTv;
            TextView pointTotalTv = ViewBindings.findChildViewById(rootView, id);
            if (pointTotalTv == null) {
                break missingId;
            }

            id = R.id.pointWillExpireTagTv;
            TextView pointWillExpireTagTv = ViewBindings.findChildViewById(rootView, id);
            if (pointWillExpireTagTv == null) {
                break missingId;
            }

            id = R.id.pointWillExpireTv;
            TextView pointWillExpireTv = ViewBindings.findChildViewById(rootView, id);
            if (pointWillExpireTv == null) {
                break missingId;
            }

            id = R.id.queryCancelBtn;
            Button queryCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (queryCancelBtn == null) {
                break missingId;
            }

            id = R.id.regCancelBtn;
            Button regCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (regCancelBtn == null) {
                break missingId;
            }

            id = R.id.regConfirmBtn;
            Button regConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (regConfirmBtn == null) {
                break missingId;
            }

            id = R.id.regLayout;
            ConstraintLayout regLayout = ViewBindings.findChildViewById(rootView, id);
            if (regLayout == null) {
                break missingId;
            }

            id = R.id.regMobileEt;
            EditText regMobileEt = ViewBindings.findChildViewById(rootView, id);
            if (regMobileEt == null) {
                break missingId;
            }

            id = R.id.regMobileTagTv;
            TextView regMobileTagTv = ViewBindings.findChildViewById(rootView, id);
            if (regMobileTagTv == null) {
                break missingId;
            }

            id = R.id.regPromptTv;
            TextView regPromptTv = ViewBindings.findChildViewById(rootView, id);
            if (regPromptTv == null) {
                break missingId;
            }

            // As with every lookup, a present view of the wrong class throws a ClassCastException
            // here, while an absent one takes the break and the NullPointerException path below.
            id = R.id.regSendSmsBtn;
            SmsButton regSendSmsBtn = ViewBindings.findChildViewById(rootView, id);
            if (regSendSmsBtn == null) {
                break missingId;
            }

            id = R.id.regSmsEt;
            EditText regSmsEt = ViewBindings.findChildViewById(rootView, id);
            if (regSmsEt == null) {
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

            // Reached only after all 32 lookups returned views. The cast of rootView to
            // LinearLayout throws if bind was handed a root of another class.
            return new DialogPayPointLayoutBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
                    confirmLayout, memberIdTagTv, memberIdTv, memberLineView, memberNameTagTv,
                    memberNameTv, memberTagTv, mobileDelBtn, mobileEt, pointAmtTagTv, pointAmtTv,
                    pointCheckBox, pointOrderTagTv, pointOrderTv, pointTagTv, pointTotalTagTv,
                    pointTotalTv, pointWillExpireTagTv, pointWillExpireTv, queryCancelBtn,
                    regCancelBtn, regConfirmBtn, regLayout, regMobileEt, regMobileTagTv, regPromptTv,
                    regSendSmsBtn, regSmsEt, titleTv, verifyBtn);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException thrown from bind, before any caller
        // can touch the binding's fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
