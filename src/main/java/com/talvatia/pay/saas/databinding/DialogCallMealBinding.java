/*
 * Binds the views of the dialog_call_meal layout to typed final fields for the code that runs that
 * dialog. The inflate overloads inflate the layout and pass the root to bind. bind looks up 20
 * children by id in field order, breaks out at the first one missing, and reports it by resource
 * name. The root, a ConstraintLayout, is held twice: in the private rootView_ returned by getRoot
 * and in the public rootView field, both set from the same object in bind. Once built, the binding
 * keeps only these view references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogCallMealBinding implements ViewBinding {
    /**
     * Backs getRoot and holds the same ConstraintLayout as the public rootView field below; the
     * two fields refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final AppCompatCheckBox callMealPrintCb;

    @NonNull
    public final CommonTabLayout callMealTabLayout;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Button customCallBtn;

    @NonNull
    public final ImageView customNoticeIv;

    /**
     * Guideline views only position other children in the ConstraintLayout, yet bind still treats
     * them as required and fails if either id is absent.
     */
    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline9;

    /**
     * NumKeyboardView and NoDataView are app classes and CommonTabLayout comes from a tab-layout
     * library. A layout element of another class at their ids makes bind throw ClassCastException.
     */
    @NonNull
    public final NumKeyboardView keyBoardView;

    @NonNull
    public final TextView mealCodeTv;

    @NonNull
    public final RecyclerView mealOrderRy;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final ImageView noticeIv;

    @NonNull
    public final Button placeAllMealTv;

    @NonNull
    public final Button refreshBtn;

    /**
     * Public handle on the root layout itself, the same object getRoot returns. bind fills it by
     * casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox scanCallMealCb;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView textView35;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final View view15;

    @NonNull
    public final View view19;

    /**
     * The parameter named rootView goes to rootView_, and rootView2 goes to the public rootView
     * field. bind passes the same ConstraintLayout for both, so the crossed naming changes nothing
     * at run time.
     */
    private DialogCallMealBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatCheckBox callMealPrintCb,
                                  @NonNull CommonTabLayout callMealTabLayout, @NonNull ImageView closeIv,
                                  @NonNull Button customCallBtn, @NonNull ImageView customNoticeIv,
                                  @NonNull Guideline guideline4, @NonNull Guideline guideline9,
                                  @NonNull NumKeyboardView keyBoardView, @NonNull TextView mealCodeTv,
                                  @NonNull RecyclerView mealOrderRy, @NonNull NoDataView noDataView,
                                  @NonNull ImageView noticeIv, @NonNull Button placeAllMealTv,
                                  @NonNull Button refreshBtn, @NonNull ConstraintLayout rootView2,
                                  @NonNull AppCompatCheckBox scanCallMealCb, @NonNull Button submitBtn,
                                  @NonNull TextView textView35, @NonNull TextView textView37, @NonNull View view15,
                                  @NonNull View view19) {
        this.rootView_ = rootView;
        this.callMealPrintCb = callMealPrintCb;
        this.callMealTabLayout = callMealTabLayout;
        this.closeIv = closeIv;
        this.customCallBtn = customCallBtn;
        this.customNoticeIv = customNoticeIv;
        this.guideline4 = guideline4;
        this.guideline9 = guideline9;
        this.keyBoardView = keyBoardView;
        this.mealCodeTv = mealCodeTv;
        this.mealOrderRy = mealOrderRy;
        this.noDataView = noDataView;
        this.noticeIv = noticeIv;
        this.placeAllMealTv = placeAllMealTv;
        this.refreshBtn = refreshBtn;
        this.rootView = rootView2;
        this.scanCallMealCb = scanCallMealCb;
        this.submitBtn = submitBtn;
        this.textView35 = textView35;
        this.textView37 = textView37;
        this.view15 = view15;
        this.view19 = view19;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns rootView_, not the public rootView, though both refer to the same view after
        // bind.
        return rootView_;
    }

    @NonNull
    public static DialogCallMealBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root element's layout_ attributes yield no layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallMealBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the new root, which bind requires;
        // with true, inflate would return parent. A true attachToParent needs a non-null parent
        // for the addView call.
        View root = inflater.inflate(R.layout.dialog_call_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment comes before binding, so a missing child throws after the root has joined
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogCallMealBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one breaks out and is reported.
        int id;
        missingId:
        {
            // Each lookup first stores its id, so a break leaves id naming the missing view for
            // the message after the block.
            id = R.id.callMealPrintCb;
            AppCompatCheckBox callMealPrintCb = ViewBindings.findChildViewById(rootView, id);
            if (callMealPrintCb == null) {
                break missingId;
            }

            id = R.id.callMealTabLayout;
            CommonTabLayout callMealTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (callMealTabLayout == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.customCallBtn;
            Button customCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (customCallBtn == null) {
                break missingId;
            }

            id = R.id.customNoticeIv;
            ImageView customNoticeIv = ViewBindings.findChildViewById(rootView, id);
            if (customNoticeIv == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline9;
            Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
            if (guideline9 == null) {
                break missingId;
            }

            id = R.id.keyBoardView;
            NumKeyboardView keyBoardView = ViewBindings.findChildViewById(rootView, id);
            if (keyBoardView == null) {
                break missingId;
            }

            id = R.id.mealCodeTv;
            TextView mealCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (mealCodeTv == null) {
                break missingId;
            }

            id = R.id.mealOrderRy;
            RecyclerView mealOrderRy = ViewBindings.findChildViewById(rootView, id);
            if (mealOrderRy == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.noticeIv;
            ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
            if (noticeIv == null) {
                break missingId;
            }

            id = R.id.placeAllMealTv;
            Button placeAllMealTv = ViewBindings.findChildViewById(rootView, id);
            if (placeAllMealTv == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            // Taken by casting the root, since findChildViewById searches only below the view it
            // is given. A root that is not a ConstraintLayout throws ClassCastException here,
            // before the last six lookups run.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.scanCallMealCb;
            AppCompatCheckBox scanCallMealCb = ViewBindings.findChildViewById(rootView, id);
            if (scanCallMealCb == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView textView35 = ViewBindings.findChildViewById(rootView, id);
            if (textView35 == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView textView37 = ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            // view15 and view19 are typed only as View, so callers get no subclass methods on
            // them, and any class at those ids passes the lookup.
            id = R.id.view15;
            View view15 = ViewBindings.findChildViewById(rootView, id);
            if (view15 == null) {
                break missingId;
            }

            id = R.id.view19;
            View view19 = ViewBindings.findChildViewById(rootView, id);
            if (view19 == null) {
                break missingId;
            }

            // Casts the root a second time for rootView_, giving the same object already held in
            // rootView2.
            return new DialogCallMealBinding((ConstraintLayout) rootView, callMealPrintCb,
                    callMealTabLayout, closeIv, customCallBtn, customNoticeIv, guideline4, guideline9,
                    keyBoardView, mealCodeTv, mealOrderRy, noDataView, noticeIv, placeAllMealTv,
                    refreshBtn, rootView2, scanCallMealCb, submitBtn, textView35, textView37, view15,
                    view19);
        }
        // Example: if the layout lacks textView37, id is R.id.textView37 at the break, and the
        // message ends with a name of the form package:id/textView37.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown in every build, so removing or renaming any of the 20 ids fails at bind, before
        // any field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
