/*
 * Gives typed access to the views of the dialog_dis_old_weak_user layout, whose root must be a
 * ScrollView. The two inflate overloads create the tree from that resource and both end in bind,
 * which also serves a tree inflated elsewhere. bind resolves fourteen descendants by id, one after
 * another, and either hands them all to the private constructor or throws naming the first id it
 * could not resolve. The resulting object only holds references and adds no behavior to the views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * dialog_dis_old_weak_user 的数据绑定类
 */
public final class DialogDisOldWeakUserBinding implements ViewBinding {

    /**
     * A ScrollView holds a single direct child, so the bound views sit inside that child; the
     * lookups in bind search at any depth below the root, which is why this nesting does not
     * matter.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText cardNoEt;

    @NonNull
    public final EditText childBirthEt;

    @NonNull
    public final TextView childBirthLabel;

    @NonNull
    public final EditText childNameEt;

    @NonNull
    public final TextView childNameLabel;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final RadioButton rbNA;

    @NonNull
    public final RadioButton rbPWD;

    @NonNull
    public final RadioButton rbSC;

    @NonNull
    public final RadioButton rbSoloParent;

    @NonNull
    public final EditText tinNumberEt;

    @NonNull
    public final TextView tinNumberLabel;

    @NonNull
    public final TextView titleTv;

    /**
     * A FlexboxLayout, not a RadioGroup, so it gives no built-in one-checked-at-a-time behavior;
     * the four RadioButtons are bound one by one and any exclusion among them is left to the
     * caller.
     */
    @NonNull
    public final FlexboxLayout typeRadioGroup;

    /**
     * Reached only from bind, once every lookup has produced a non-null view.
     */
    private DialogDisOldWeakUserBinding(
        @NonNull ScrollView rootView,
        @NonNull EditText cardNoEt,
        @NonNull EditText childBirthEt,
        @NonNull TextView childBirthLabel,
        @NonNull EditText childNameEt,
        @NonNull TextView childNameLabel,
        @NonNull EditText nameEt,
        @NonNull RadioButton rbNA,
        @NonNull RadioButton rbPWD,
        @NonNull RadioButton rbSC,
        @NonNull RadioButton rbSoloParent,
        @NonNull EditText tinNumberEt,
        @NonNull TextView tinNumberLabel,
        @NonNull TextView titleTv,
        @NonNull FlexboxLayout typeRadioGroup
    ) {
        this.rootView = rootView;
        this.cardNoEt = cardNoEt;
        this.childBirthEt = childBirthEt;
        this.childBirthLabel = childBirthLabel;
        this.childNameEt = childNameEt;
        this.childNameLabel = childNameLabel;
        this.nameEt = nameEt;
        this.rbNA = rbNA;
        this.rbPWD = rbPWD;
        this.rbSC = rbSC;
        this.rbSoloParent = rbSoloParent;
        this.tinNumberEt = tinNumberEt;
        this.tinNumberLabel = tinNumberLabel;
        this.titleTv = titleTv;
        this.typeRadioGroup = typeRadioGroup;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and no attachment: the root comes back detached and without
     * parent-derived LayoutParams.
     */
    @NonNull
    public static DialogDisOldWeakUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDisOldWeakUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind always receives this layout's own ScrollView; with
        // attachToRoot true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_dis_old_weak_user, parent, false);
        // A true flag with a null parent throws NullPointerException on this addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDisOldWeakUserBinding bind(@NonNull View rootView) {
        // Holds the id being searched, updated before each lookup, so the code after the block can
        // report exactly which view was absent.
        int id;
        missingId: {
            id = R.id.cardNoEt;
            // findChildViewById returns null for an absent id; the cast to EditText is implicit in
            // the assignment, so a view of the wrong type throws ClassCastException instead of
            // taking the break.
            EditText cardNoEt = ViewBindings.findChildViewById(rootView, id);
            if (cardNoEt == null) {
                break missingId;
            }

            id = R.id.childBirthEt;
            EditText childBirthEt = ViewBindings.findChildViewById(rootView, id);
            if (childBirthEt == null) {
                break missingId;
            }

            id = R.id.childBirthLabel;
            TextView childBirthLabel = ViewBindings.findChildViewById(rootView, id);
            if (childBirthLabel == null) {
                break missingId;
            }

            id = R.id.childNameEt;
            EditText childNameEt = ViewBindings.findChildViewById(rootView, id);
            if (childNameEt == null) {
                break missingId;
            }

            id = R.id.childNameLabel;
            TextView childNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (childNameLabel == null) {
                break missingId;
            }

            id = R.id.nameEt;
            EditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.rbNA;
            RadioButton rbNA = ViewBindings.findChildViewById(rootView, id);
            if (rbNA == null) {
                break missingId;
            }

            id = R.id.rbPWD;
            RadioButton rbPWD = ViewBindings.findChildViewById(rootView, id);
            if (rbPWD == null) {
                break missingId;
            }

            id = R.id.rbSC;
            RadioButton rbSC = ViewBindings.findChildViewById(rootView, id);
            if (rbSC == null) {
                break missingId;
            }

            id = R.id.rbSoloParent;
            RadioButton rbSoloParent = ViewBindings.findChildViewById(rootView, id);
            if (rbSoloParent == null) {
                break missingId;
            }

            id = R.id.tinNumberEt;
            EditText tinNumberEt = ViewBindings.findChildViewById(rootView, id);
            if (tinNumberEt == null) {
                break missingId;
            }

            id = R.id.tinNumberLabel;
            TextView tinNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (tinNumberLabel == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.typeRadioGroup;
            FlexboxLayout typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (typeRadioGroup == null) {
                break missingId;
            }

            // The ScrollView cast is the last check and runs only after all fourteen lookups have
            // passed.
            return new DialogDisOldWeakUserBinding((ScrollView) rootView, cardNoEt, childBirthEt,
                    childBirthLabel, childNameEt, childNameLabel, nameEt, rbNA, rbPWD, rbSC,
                    rbSoloParent, tinNumberEt, tinNumberLabel, titleTv, typeRadioGroup);
        }
        // Turns the numeric id into its resource name, so a missing nameEt is reported by name
        // rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a handler that catches only other exception types
        // will not intercept a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
