/*
 * Wraps one inflated product-row view tree and exposes each of its 27 required child views as a
 * final field, so callers reach them without repeated lookups. Both inflate overloads build the
 * tree from item_layout_cart_order_product_heavy and pass it to bind. bind finds every child by
 * ID, then hands all of them to the private constructor in one call. The first ID that cannot be
 * found stops the work and raises an exception naming that ID, so a binding that is returned holds
 * only non-null references. After construction the object keeps no other state and does no further
 * work.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * @Description: 订单 商品模块
 */
public final class ItemLayoutCartOrderProductHeavyBinding implements ViewBinding {
    /**
     * Outermost view of the row. bind casts the view it receives to RelativeLayout, so the
     * layout's top element must be a RelativeLayout or a subclass of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addCountTv;

    /**
     * Typed as EditText, so the element with this ID must be an EditText. If a view with this ID
     * exists but has another widget type, the assignment in bind throws ClassCastException instead
     * of taking the missing-view path.
     */
    @NonNull
    public final EditText buyCountTv;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout countLayout;

    @NonNull
    public final ImageView deleteIv;

    @NonNull
    public final TextView dishCashierNameTv;

    @NonNull
    public final ImageView hurryDishIv;

    @NonNull
    public final TextView indexTv;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final Flow otherFlow;

    @NonNull
    public final ImageView payDoneIv;

    /**
     * Declared with the app's own list type from its views package. This binding only stores the
     * reference, and any behaviour comes from that class.
     */
    @NonNull
    public final ListViewForScrollView pckProductListView;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final Flow productInfoFlow;

    @NonNull
    public final LinearLayout productNameInfoLayout;

    @NonNull
    public final TextView productNameTv;

    @NonNull
    public final TextView productRemarkTv;

    @NonNull
    public final TextView productTimeTv;

    /**
     * Held as a TextView, so the element under this ID must be a TextView or a subclass for bind
     * to accept it.
     */
    @NonNull
    public final TextView productTypeIv;

    @NonNull
    public final TextView promotionInfoTv;

    @NonNull
    public final TextView promotionTv;

    @NonNull
    public final ImageView removeCountTv;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final LinearLayout rowActionLayout;

    @NonNull
    public final ImageView showPckBtn;

    @NonNull
    public final TextView specInfoTv;

    @NonNull
    public final TextView totalAmtTv;

    /**
     * Private, so bind is the only way to build an instance. bind calls it only after all 27
     * lookups succeed, so every argument is already non-null when it is stored.
     */
    private ItemLayoutCartOrderProductHeavyBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull ImageView addCountTv,
                                                   @NonNull EditText buyCountTv,
                                                   @NonNull CheckBox checkBox,
                                                   @NonNull RelativeLayout countLayout,
                                                   @NonNull ImageView deleteIv,
                                                   @NonNull TextView dishCashierNameTv,
                                                   @NonNull ImageView hurryDishIv,
                                                   @NonNull TextView indexTv,
                                                   @NonNull ConstraintLayout infoLayout,
                                                   @NonNull Flow otherFlow,
                                                   @NonNull ImageView payDoneIv,
                                                   @NonNull ListViewForScrollView pckProductListView,
                                                   @NonNull TextView priceTv,
                                                   @NonNull Flow productInfoFlow,
                                                   @NonNull LinearLayout productNameInfoLayout,
                                                   @NonNull TextView productNameTv,
                                                   @NonNull TextView productRemarkTv,
                                                   @NonNull TextView productTimeTv,
                                                   @NonNull TextView productTypeIv,
                                                   @NonNull TextView promotionInfoTv,
                                                   @NonNull TextView promotionTv,
                                                   @NonNull ImageView removeCountTv,
                                                   @NonNull RelativeLayout rightLayout,
                                                   @NonNull LinearLayout rowActionLayout,
                                                   @NonNull ImageView showPckBtn,
                                                   @NonNull TextView specInfoTv,
                                                   @NonNull TextView totalAmtTv) {
        this.rootView = rootView;
        this.addCountTv = addCountTv;
        this.buyCountTv = buyCountTv;
        this.checkBox = checkBox;
        this.countLayout = countLayout;
        this.deleteIv = deleteIv;
        this.dishCashierNameTv = dishCashierNameTv;
        this.hurryDishIv = hurryDishIv;
        this.indexTv = indexTv;
        this.infoLayout = infoLayout;
        this.otherFlow = otherFlow;
        this.payDoneIv = payDoneIv;
        this.pckProductListView = pckProductListView;
        this.priceTv = priceTv;
        this.productInfoFlow = productInfoFlow;
        this.productNameInfoLayout = productNameInfoLayout;
        this.productNameTv = productNameTv;
        this.productRemarkTv = productRemarkTv;
        this.productTimeTv = productTimeTv;
        this.productTypeIv = productTypeIv;
        this.promotionInfoTv = promotionInfoTv;
        this.promotionTv = promotionTv;
        this.removeCountTv = removeCountTv;
        this.rightLayout = rightLayout;
        this.rowActionLayout = rowActionLayout;
        this.showPckBtn = showPckBtn;
        this.specInfoTv = specInfoTv;
        this.totalAmtTv = totalAmtTv;
    }

    /**
     * Returns the exact view bind received. When inflate ran without attaching, this is the view
     * the caller has to add to a hierarchy.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no LayoutParams from a container and stays detached. The
     * caller must place getRoot() in a hierarchy.
     */
    @NonNull
    public static ItemLayoutCartOrderProductHeavyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * called on it directly.
     */
    @NonNull
    public static ItemLayoutCartOrderProductHeavyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply LayoutParams for
        // the root. Attaching is left to the explicit step below.
        View view = inflater.inflate(R.layout.item_layout_cart_order_product_heavy, parent, false);
        // The view is added to parent before bind runs. If a required child is then missing, bind
        // throws and the view stays in parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts a tree from any source, such as one inflated elsewhere. rootView must be a
     * RelativeLayout, and every required ID must be found among its descendants.
     */
    @NonNull
    public static ItemLayoutCartOrderProductHeavyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives every failed lookup a single exit. A break skips the return and
        // lands on the exception code below, with id still holding the ID that failed.
        missingId:
        {
            // id is set before each lookup. That is what lets the error message name the view that
            // was actually missing.
            id = R.id.addCountTv;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // carries this ID.
            ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first missing view and checks no later IDs, so each call reports
            // exactly one missing ID.
            if (addCountTv == null) {
                break missingId;
            }

            id = R.id.buyCountTv;
            EditText buyCountTv = ViewBindings.findChildViewById(rootView, id);
            if (buyCountTv == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.countLayout;
            RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.deleteIv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.dishCashierNameTv;
            TextView dishCashierNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dishCashierNameTv == null) {
                break missingId;
            }

            id = R.id.hurryDishIv;
            ImageView hurryDishIv = ViewBindings.findChildViewById(rootView, id);
            if (hurryDishIv == null) {
                break missingId;
            }

            id = R.id.indexTv;
            TextView indexTv = ViewBindings.findChildViewById(rootView, id);
            if (indexTv == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.otherFlow;
            Flow otherFlow = ViewBindings.findChildViewById(rootView, id);
            if (otherFlow == null) {
                break missingId;
            }

            id = R.id.payDoneIv;
            ImageView payDoneIv = ViewBindings.findChildViewById(rootView, id);
            if (payDoneIv == null) {
                break missingId;
            }

            id = R.id.pckProductListView;
            // If this ID resolves to a view that is not the app's list class, the assignment
            // throws ClassCastException. It does not reach the null check.
            ListViewForScrollView pckProductListView = ViewBindings.findChildViewById(rootView, id);
            if (pckProductListView == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.productInfoFlow;
            Flow productInfoFlow = ViewBindings.findChildViewById(rootView, id);
            if (productInfoFlow == null) {
                break missingId;
            }

            id = R.id.productNameInfoLayout;
            LinearLayout productNameInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (productNameInfoLayout == null) {
                break missingId;
            }

            id = R.id.productNameTv;
            TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
            if (productNameTv == null) {
                break missingId;
            }

            id = R.id.productRemarkTv;
            TextView productRemarkTv = ViewBindings.findChildViewById(rootView, id);
            if (productRemarkTv == null) {
                break missingId;
            }

            id = R.id.productTimeTv;
            TextView productTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (productTimeTv == null) {
                break missingId;
            }

            id = R.id.productTypeIv;
            // Same type rule as the field: a non-TextView under this ID fails with
            // ClassCastException, not with the missing-view message.
            TextView productTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (productTypeIv == null) {
                break missingId;
            }

            id = R.id.promotionInfoTv;
            TextView promotionInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (promotionInfoTv == null) {
                break missingId;
            }

            id = R.id.promotionTv;
            TextView promotionTv = ViewBindings.findChildViewById(rootView, id);
            if (promotionTv == null) {
                break missingId;
            }

            id = R.id.removeCountTv;
            ImageView removeCountTv = ViewBindings.findChildViewById(rootView, id);
            if (removeCountTv == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.rowActionLayout;
            LinearLayout rowActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowActionLayout == null) {
                break missingId;
            }

            id = R.id.showPckBtn;
            ImageView showPckBtn = ViewBindings.findChildViewById(rootView, id);
            if (showPckBtn == null) {
                break missingId;
            }

            id = R.id.specInfoTv;
            TextView specInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (specInfoTv == null) {
                break missingId;
            }

            // Final lookup. Passing its null check means all 27 views were found.
            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            // This cast is the only check on the root's type. A root that is not a RelativeLayout
            // throws ClassCastException here, after every child lookup has already succeeded.
            return new ItemLayoutCartOrderProductHeavyBinding((RelativeLayout) rootView, addCountTv,
                    buyCountTv, checkBox, countLayout, deleteIv, dishCashierNameTv, hurryDishIv,
                    indexTv, infoLayout, otherFlow, payDoneIv, pckProductListView, priceTv,
                    productInfoFlow, productNameInfoLayout, productNameTv, productRemarkTv,
                    productTimeTv, productTypeIv, promotionInfoTv, promotionTv, removeCountTv,
                    rightLayout, rowActionLayout, showPckBtn, specInfoTv, totalAmtTv);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // package:type/entry name. For example, if addCountTv is found but buyCountTv is not, id
        // still equals R.id.buyCountTv, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the absent view. No checked exception is declared, so a caller that
        // wants to recover must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
