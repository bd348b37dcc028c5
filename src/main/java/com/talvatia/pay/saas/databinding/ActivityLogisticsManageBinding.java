/*
 * Gives typed access to the root and the 25 named descendants of the activity_logistics_manage
 * layout, so callers reach each view through a field instead of repeated id lookups. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind resolves every
 * child by id and throws on the first one it cannot find; otherwise it creates the holder through
 * the private constructor. Instances therefore exist only with every field set, and getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TopMenuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLogisticsManageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and holds the descendant whose id resource has the same
     * name as the field; none is reassigned, so a holder stays tied to the one tree it was bound
     * to.
     */
    @NonNull
    public final TextView advancePayTv;

    @NonNull
    public final RelativeLayout btnRl;

    @NonNull
    public final TextView cancelReasonTv;

    @NonNull
    public final RecyclerView goodsRv;

    @NonNull
    public final LinearLayout goodsRvLl;

    @NonNull
    public final TextView goodsSumTv;

    /**
     * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still treats it as
     * required like every other child.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final RecyclerView orderRv;

    @NonNull
    public final Button partInStockBtn;

    @NonNull
    public final Button printeBtn;

    /**
     * Declared as TextView, so bind accepts a TextView or any subclass with this id; a child of
     * another type makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TextView queryBtn;

    @NonNull
    public final EditText queryEt;

    @NonNull
    public final TextView realGoodsSumTv;

    /**
     * From the smart refresh library imported above; bind requires it in the same way as the
     * platform widgets.
     */
    @NonNull
    public final SmartRefreshLayout refreshRl;

    @NonNull
    public final Button rejectBtn;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final TextView scanInStockTv;

    @NonNull
    public final Spinner screenSp;

    @NonNull
    public final TextView stockTimeTv;

    @NonNull
    public final TextView stockUnitTv;

    @NonNull
    public final Button submitOrCancelBtn;

    @NonNull
    public final TopMenuView topMenuView;

    @NonNull
    public final TextView totalAmtTv;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * constructor itself validates nothing and only stores references.
     */
    private ActivityLogisticsManageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advancePayTv,
            @NonNull RelativeLayout btnRl, @NonNull TextView cancelReasonTv, @NonNull RecyclerView goodsRv,
            @NonNull LinearLayout goodsRvLl, @NonNull TextView goodsSumTv, @NonNull Guideline guideline,
            @NonNull LinearLayout leftLayout, @NonNull TextView orderId, @NonNull RecyclerView orderRv,
            @NonNull Button partInStockBtn, @NonNull Button printeBtn, @NonNull TextView queryBtn,
            @NonNull EditText queryEt, @NonNull TextView realGoodsSumTv, @NonNull SmartRefreshLayout refreshRl,
            @NonNull Button rejectBtn, @NonNull TextView remarkTv, @NonNull TextView scanInStockTv,
            @NonNull Spinner screenSp, @NonNull TextView stockTimeTv, @NonNull TextView stockUnitTv,
            @NonNull Button submitOrCancelBtn, @NonNull TopMenuView topMenuView, @NonNull TextView totalAmtTv) {
        // Arguments map one-to-one onto fields; adding a view to this binding means a new field,
        // parameter and assignment here, plus a lookup in bind and an argument in the constructor
        // call there.
        this.rootView = rootView;
        this.advancePayTv = advancePayTv;
        this.btnRl = btnRl;
        this.cancelReasonTv = cancelReasonTv;
        this.goodsRv = goodsRv;
        this.goodsRvLl = goodsRvLl;
        this.goodsSumTv = goodsSumTv;
        this.guideline = guideline;
        this.leftLayout = leftLayout;
        this.orderId = orderId;
        this.orderRv = orderRv;
        this.partInStockBtn = partInStockBtn;
        this.printeBtn = printeBtn;
        this.queryBtn = queryBtn;
        this.queryEt = queryEt;
        this.realGoodsSumTv = realGoodsSumTv;
        this.refreshRl = refreshRl;
        this.rejectBtn = rejectBtn;
        this.remarkTv = remarkTv;
        this.scanInStockTv = scanInStockTv;
        this.screenSp = screenSp;
        this.stockTimeTv = stockTimeTv;
        this.stockUnitTv = stockUnitTv;
        this.submitOrCancelBtn = submitOrCancelBtn;
        this.topMenuView = topMenuView;
        this.totalAmtTv = totalAmtTv;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * constraint APIs without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false); with no parent, the inflater cannot resolve the
     * root's layout_ attributes against a container, so they are dropped.
     */
    @NonNull
    public static ActivityLogisticsManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies layout parameters for the root and, if attachToParent is true,
     * becomes its container; attachToParent true with a null parent throws NullPointerException at
     * addView.
     */
    @NonNull
    public static ActivityLogisticsManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout root itself; with true it
        // would return parent, and bind would then search the parent instead of this layout.
        View root = inflater.inflate(R.layout.activity_logistics_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a freshly inflated tree gets the same presence and
        // type checks as a view bound directly.
        return bind(root);
    }

    /**
     * Takes a view inflated elsewhere and searches its descendants with
     * ViewBindings.findChildViewById. Fails with NullPointerException naming the first absent id,
     * or with ClassCastException if a child has an unexpected type or the root is not a
     * ConstraintLayout.
     */
    @NonNull
    public static ActivityLogisticsManageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // The labeled block lets every null check jump to the single error path below; because id
        // is set just before each lookup, it holds the failing id when the block is left by break.
        missingId: {
            // Checks run in field order, so if both advancePayTv and totalAmtTv are absent, only
            // advancePayTv is reported and the later lookups never run.
            id = R.id.advancePayTv;
            TextView advancePayTv = ViewBindings.findChildViewById(rootView, id);
            if (advancePayTv == null) {
                break missingId;
            }

            id = R.id.btnRl;
            RelativeLayout btnRl = ViewBindings.findChildViewById(rootView, id);
            if (btnRl == null) {
                break missingId;
            }

            id = R.id.cancelReasonTv;
            TextView cancelReasonTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelReasonTv == null) {
                break missingId;
            }

            id = R.id.goodsRv;
            RecyclerView goodsRv = ViewBindings.findChildViewById(rootView, id);
            if (goodsRv == null) {
                break missingId;
            }

            id = R.id.goodsRvLl;
            LinearLayout goodsRvLl = ViewBindings.findChildViewById(rootView, id);
            if (goodsRvLl == null) {
                break missingId;
            }

            id = R.id.goodsSumTv;
            TextView goodsSumTv = ViewBindings.findChildViewById(rootView, id);
            if (goodsSumTv == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.orderId;
            TextView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.orderRv;
            RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
            if (orderRv == null) {
                break missingId;
            }

            id = R.id.partInStockBtn;
            Button partInStockBtn = ViewBindings.findChildViewById(rootView, id);
            if (partInStockBtn == null) {
                break missingId;
            }

            id = R.id.printeBtn;
            Button printeBtn = ViewBindings.findChildViewById(rootView, id);
            if (printeBtn == null) {
                break missingId;
            }

            id = R.id.queryBtn;
            TextView queryBtn = ViewBindings.findChildViewById(rootView, id);
            if (queryBtn == null) {
                break missingId;
            }

            id = R.id.queryEt;
            EditText queryEt = ViewBindings.findChildViewById(rootView, id);
            if (queryEt == null) {
                break missingId;
            }

            id = R.id.realGoodsSumTv;
            TextView realGoodsSumTv = ViewBindings.findChildViewById(rootView, id);
            if (realGoodsSumTv == null) {
                break missingId;
            }

            id = R.id.refreshRl;
            SmartRefreshLayout refreshRl = ViewBindings.findChildViewById(rootView, id);
            if (refreshRl == null) {
                break missingId;
            }

            id = R.id.rejectBtn;
            Button rejectBtn = ViewBindings.findChildViewById(rootView, id);
            if (rejectBtn == null) {
                break missingId;
            }

            id = R.id.remarkTv;
            TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.scanInStockTv;
            TextView scanInStockTv = ViewBindings.findChildViewById(rootView, id);
            if (scanInStockTv == null) {
                break missingId;
            }

            id = R.id.screenSp;
            Spinner screenSp = ViewBindings.findChildViewById(rootView, id);
            if (screenSp == null) {
                break missingId;
            }

            id = R.id.stockTimeTv;
            TextView stockTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockTimeTv == null) {
                break missingId;
            }

            id = R.id.stockUnitTv;
            TextView stockUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (stockUnitTv == null) {
                break missingId;
            }

            id = R.id.submitOrCancelBtn;
            Button submitOrCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitOrCancelBtn == null) {
                break missingId;
            }

            id = R.id.topMenuView;
            TopMenuView topMenuView = ViewBindings.findChildViewById(rootView, id);
            if (topMenuView == null) {
                break missingId;
            }

            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            // Reached only after all 25 lookups succeed; the root cast happens last, so a root of
            // the wrong type surfaces as ClassCastException only when every child was found.
            return new ActivityLogisticsManageBinding((ConstraintLayout) rootView, advancePayTv, btnRl,
                    cancelReasonTv, goodsRv, goodsRvLl, goodsSumTv, guideline, leftLayout, orderId, orderRv,
                    partInStockBtn, printeBtn, queryBtn, queryEt, realGoodsSumTv, refreshRl, rejectBtn, remarkTv,
                    scanInStockTv, screenSp, stockTimeTv, stockUnitTv, submitOrCancelBtn, topMenuView, totalAmtTv);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers of bind and inflate need no try block; the exception propagates
        // out of either inflate method unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
