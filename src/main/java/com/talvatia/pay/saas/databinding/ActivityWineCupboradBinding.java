/*
 * Wraps the activity_wine_cupborad layout so that its twenty-six required child views are
 * reachable as typed final fields. Inflation goes through inflate, which builds the tree from that
 * layout resource and then calls bind; bind can also be called on a tree built elsewhere. bind
 * resolves each id under the given root in a fixed order, and only when every one is found does it
 * call the private constructor, so a returned instance never holds a null view. The root itself is
 * kept privately and exposed through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ActivityWineCupboradBinding implements ViewBinding {
    /**
     * The tree's root, cast from the view given to bind; the layout's top element must therefore
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView cashierNameTv;

    /**
     * Declared as TextView, so the element with this id may be any TextView subclass, for example
     * a Button, and still pass the typed assignment in bind.
     */
    @NonNull
    public final TextView changeTimeBtn;

    /**
     * Declared CheckBox, so the element with id checkBox must be a CheckBox or a subclass, or the
     * assignment in bind fails.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView checkCodeEt;

    @NonNull
    public final LinearLayout checkCodeLl;

    @NonNull
    public final TextView customerNameTv;

    @NonNull
    public final TextView getCheckCodeBtn;

    @NonNull
    public final TextView lastTakeTmTv;

    @NonNull
    public final TextView newStoreWineBtn;

    /**
     * Two distinct NoDataView fields with separate ids; bind looks each one up on its own, so the
     * layout must contain both.
     */
    @NonNull
    public final NoDataView noInfoDataView;

    @NonNull
    public final NoDataView noRecordDataView;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView printBtn;

    @NonNull
    public final TextView queryTv;

    @NonNull
    public final TextView remarkTitleTv;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final Spinner screenSp;

    @NonNull
    public final FrameLayout searchFy;

    @NonNull
    public final TextView storeWinePostionTv;

    @NonNull
    public final TextView sysTemRemarkTv;

    @NonNull
    public final TextView takeWinBtn;

    @NonNull
    public final RelativeLayout takeWineLy;

    @NonNull
    public final TextView takeWineTotalCountTv;

    @NonNull
    public final RecyclerView wineDetailsList;

    @NonNull
    public final RecyclerView wineRecordList;

    /**
     * Private, so the only way to obtain an instance is through bind or inflate, which null-check
     * all twenty-six views before calling it; the order of parameters matches the call in bind.
     */
    private ActivityWineCupboradBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomLayout,
            @NonNull TextView cashierNameTv, @NonNull TextView changeTimeBtn, @NonNull CheckBox checkBox,
            @NonNull TextView checkCodeEt, @NonNull LinearLayout checkCodeLl, @NonNull TextView customerNameTv,
            @NonNull TextView getCheckCodeBtn, @NonNull TextView lastTakeTmTv, @NonNull TextView newStoreWineBtn,
            @NonNull NoDataView noInfoDataView, @NonNull NoDataView noRecordDataView, @NonNull ImageView picIv,
            @NonNull TextView printBtn, @NonNull TextView queryTv, @NonNull TextView remarkTitleTv,
            @NonNull TextView remarkTv, @NonNull Spinner screenSp, @NonNull FrameLayout searchFy,
            @NonNull TextView storeWinePostionTv, @NonNull TextView sysTemRemarkTv, @NonNull TextView takeWinBtn,
            @NonNull RelativeLayout takeWineLy, @NonNull TextView takeWineTotalCountTv,
            @NonNull RecyclerView wineDetailsList, @NonNull RecyclerView wineRecordList) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cashierNameTv = cashierNameTv;
        this.changeTimeBtn = changeTimeBtn;
        this.checkBox = checkBox;
        this.checkCodeEt = checkCodeEt;
        this.checkCodeLl = checkCodeLl;
        this.customerNameTv = customerNameTv;
        this.getCheckCodeBtn = getCheckCodeBtn;
        this.lastTakeTmTv = lastTakeTmTv;
        this.newStoreWineBtn = newStoreWineBtn;
        this.noInfoDataView = noInfoDataView;
        this.noRecordDataView = noRecordDataView;
        this.picIv = picIv;
        this.printBtn = printBtn;
        this.queryTv = queryTv;
        this.remarkTitleTv = remarkTitleTv;
        this.remarkTv = remarkTv;
        this.screenSp = screenSp;
        this.searchFy = searchFy;
        this.storeWinePostionTv = storeWinePostionTv;
        this.sysTemRemarkTv = sysTemRemarkTv;
        this.takeWinBtn = takeWinBtn;
        this.takeWineLy = takeWineLy;
        this.takeWineTotalCountTv = takeWineTotalCountTv;
        this.wineDetailsList = wineDetailsList;
        this.wineRecordList = wineRecordList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the LinearLayout stored at construction; every public field is a descendant
        // of this view.
        return rootView;
    }

    @NonNull
    public static ActivityWineCupboradBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attach, so the root gets no layout params
        // from a container until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWineCupboradBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach argument here is fixed at false whatever the caller passes, so the returned
        // view is always the layout root that bind expects; attaching, when asked for, is done on
        // the next lines.
        View root = inflater.inflate(R.layout.activity_wine_cupborad, parent, false);
        if (attachToParent) {
            // Dereferences parent directly, so passing attachToParent as true with a null parent
            // throws NullPointerException.
            parent.addView(root);
        }
        // Lookups always run on the layout root, whether or not it was just attached.
        return bind(root);
    }

    /**
     * Can be used on a root that came from somewhere other than inflate, as long as that tree
     * holds every id below and its root is a LinearLayout.
     */
    @NonNull
    public static ActivityWineCupboradBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each break leaves this block with id naming the view that was not found; falling out of
        // the block is the only way to reach the throw.
        missingId: {
            id = R.id.bottomLayout;
            // findChildViewById is generic, so the cast to RelativeLayout is checked at this
            // assignment; an element of another type fails with ClassCastException before the null
            // check runs.
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.cashierNameTv;
            TextView cashierNameTv = ViewBindings.findChildViewById(rootView, id);
            if (cashierNameTv == null) {
                break missingId;
            }

            id = R.id.changeTimeBtn;
            TextView changeTimeBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeTimeBtn == null) {
                break missingId;
            }

            id = R.id.checkBox;
            // The same typed assignment applies to every lookup, so changing an element's type in
            // the layout requires the matching field type here.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.checkCodeEt;
            TextView checkCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (checkCodeEt == null) {
                break missingId;
            }

            id = R.id.checkCodeLl;
            LinearLayout checkCodeLl = ViewBindings.findChildViewById(rootView, id);
            if (checkCodeLl == null) {
                break missingId;
            }

            id = R.id.customerNameTv;
            TextView customerNameTv = ViewBindings.findChildViewById(rootView, id);
            if (customerNameTv == null) {
                break missingId;
            }

            id = R.id.getCheckCodeBtn;
            TextView getCheckCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (getCheckCodeBtn == null) {
                break missingId;
            }

            id = R.id.lastTakeTmTv;
            TextView lastTakeTmTv = ViewBindings.findChildViewById(rootView, id);
            if (lastTakeTmTv == null) {
                break missingId;
            }

            id = R.id.newStoreWineBtn;
            TextView newStoreWineBtn = ViewBindings.findChildViewById(rootView, id);
            if (newStoreWineBtn == null) {
                break missingId;
            }

            id = R.id.noInfoDataView;
            // Looked up as NoDataView; an element with this id of any other type fails at this
            // assignment rather than at the null check.
            NoDataView noInfoDataView = ViewBindings.findChildViewById(rootView, id);
            if (noInfoDataView == null) {
                break missingId;
            }

            id = R.id.noRecordDataView;
            NoDataView noRecordDataView = ViewBindings.findChildViewById(rootView, id);
            if (noRecordDataView == null) {
                break missingId;
            }

            id = R.id.picIv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.printBtn;
            TextView printBtn = ViewBindings.findChildViewById(rootView, id);
            if (printBtn == null) {
                break missingId;
            }

            id = R.id.queryTv;
            TextView queryTv = ViewBindings.findChildViewById(rootView, id);
            if (queryTv == null) {
                break missingId;
            }

            id = R.id.remarkTitleTv;
            TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTitleTv == null) {
                break missingId;
            }

            id = R.id.remarkTv;
            TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.screenSp;
            // A Spinner and the FrameLayout below are bound as whole containers; their contents
            // are not looked up here.
            Spinner screenSp = ViewBindings.findChildViewById(rootView, id);
            if (screenSp == null) {
                break missingId;
            }

            id = R.id.searchFy;
            FrameLayout searchFy = ViewBindings.findChildViewById(rootView, id);
            if (searchFy == null) {
                break missingId;
            }

            id = R.id.storeWinePostionTv;
            TextView storeWinePostionTv = ViewBindings.findChildViewById(rootView, id);
            if (storeWinePostionTv == null) {
                break missingId;
            }

            id = R.id.sysTemRemarkTv;
            TextView sysTemRemarkTv = ViewBindings.findChildViewById(rootView, id);
            if (sysTemRemarkTv == null) {
                break missingId;
            }

            id = R.id.takeWinBtn;
            TextView takeWinBtn = ViewBindings.findChildViewById(rootView, id);
            if (takeWinBtn == null) {
                break missingId;
            }

            id = R.id.takeWineLy;
            RelativeLayout takeWineLy = ViewBindings.findChildViewById(rootView, id);
            if (takeWineLy == null) {
                break missingId;
            }

            id = R.id.takeWineTotalCountTv;
            TextView takeWineTotalCountTv = ViewBindings.findChildViewById(rootView, id);
            if (takeWineTotalCountTv == null) {
                break missingId;
            }

            id = R.id.wineDetailsList;
            // The two RecyclerViews are separate ids and separate fields; only their presence is
            // checked, not any adapter or layout manager.
            RecyclerView wineDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (wineDetailsList == null) {
                break missingId;
            }

            id = R.id.wineRecordList;
            RecyclerView wineRecordList = ViewBindings.findChildViewById(rootView, id);
            if (wineRecordList == null) {
                break missingId;
            }

            // Only reached after all twenty-six lookups succeed; the unchecked cast to
            // LinearLayout is the one check not covered by the missing-id error below.
            return new ActivityWineCupboradBinding((LinearLayout) rootView, bottomLayout, cashierNameTv,
                    changeTimeBtn, checkBox, checkCodeEt, checkCodeLl, customerNameTv, getCheckCodeBtn,
                    lastTakeTmTv, newStoreWineBtn, noInfoDataView, noRecordDataView, picIv, printBtn, queryTv,
                    remarkTitleTv, remarkTv, screenSp, searchFy, storeWinePostionTv, sysTemRemarkTv, takeWinBtn,
                    takeWineLy, takeWineTotalCountTv, wineDetailsList, wineRecordList);
        }
        // Example: if picIv is absent, the first twelve lookups succeed, the thirteenth breaks out
        // with id set to R.id.picIv, and the message names it in the form package:id/picIv.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here with the resource name makes a layout that lacks a bound id fail at bind
        // time instead of through a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
