/*
 * Binds one inflated product-row layout and keeps direct references to its 27 required child views
 * in final fields. The view tree comes either from the inflate overloads, which read
 * item_layout_cart_order_product_new, or from a tree the caller already has, passed to bind. bind
 * resolves each child by ID in a fixed order and builds the object only if every lookup succeeds.
 * Otherwise it throws with the resource name of the first ID it could not find. The instance never
 * changes after construction and holds no state beyond these references.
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
public final class ItemLayoutCartOrderProductNewBinding implements ViewBinding {
    /**
     * Top-level view of the row. The cast in bind requires it to be a RelativeLayout or a subclass
     * of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addCountTv;

    /**
     * The element with this ID must be an EditText. A view of another type under this ID makes
     * bind throw ClassCastException rather than report it as missing.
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
     * Typed with the list class from the app's views package. The binding stores the reference and
     * adds no behaviour of its own.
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
     * Declared as TextView, so the layout element with this ID has to be a TextView or a subclass
     * of it.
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
     * Reachable only from bind, which calls it after every lookup has returned a view. All 28
     * arguments, including the root, are therefore non-null when stored.
     */
    private ItemLayoutCartOrderProductNewBinding(@NonNull RelativeLayout rootView,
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
     * Gives back the same root view bind was handed. After a non-attaching inflate, the caller
     * adds this view to its container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so no container LayoutParams are applied and nothing is
     * attached. The caller places getRoot() itself.
     */
    @NonNull
    public static ItemLayoutCartOrderProductNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since the method calls addView on it
     * without a check.
     */
    @NonNull
    public static ItemLayoutCartOrderProductNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but attachToRoot false gives the root matching LayoutParams
        // without attaching it. Attaching is decided separately below.
        View view = inflater.inflate(R.layout.item_layout_cart_order_product_new, parent, false);
        // The view joins parent before bind validates it. A missing child therefore leaves an
        // already-attached view behind when bind throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any existing tree, not only one from inflate. The root must be a RelativeLayout,
     * and all required IDs must exist among its descendants.
     */
    @NonNull
    public static ItemLayoutCartOrderProductNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared throw below. id keeps
        // the value of the lookup that failed.
        missingId:
        {
            // Setting id before each lookup keeps the later error message accurate about which
            // view was absent.
            id = R.id.addCountTv;
            // findChildViewById searches rootView's descendants and yields null when no view has
            // this ID.
            ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
            // Returns on the first miss. Any later missing IDs stay unreported until this one is
            // present.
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
            // A view under this ID that is not the app's list class causes ClassCastException at
            // this assignment, before the null check.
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
            // A non-TextView with this ID fails here with ClassCastException instead of the
            // missing-view exception.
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

            // Last of the 27 lookups. Getting past its check means every required view was found.
            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            // The root's type is checked only by this cast, after all child lookups. A
            // non-RelativeLayout root throws ClassCastException here.
            return new ItemLayoutCartOrderProductNewBinding((RelativeLayout) rootView, addCountTv,
                    buyCountTv, checkBox, countLayout, deleteIv, dishCashierNameTv, hurryDishIv,
                    indexTv, infoLayout, otherFlow, payDoneIv, pckProductListView, priceTv,
                    productInfoFlow, productNameInfoLayout, productNameTv, productRemarkTv,
                    productTimeTv, productTypeIv, promotionInfoTv, promotionTv, removeCountTv,
                    rightLayout, rowActionLayout, showPckBtn, specInfoTv, totalAmtTv);
        }
        // Runs only after a break. getResourceName maps the failing id to its full
        // package:type/entry name. If checkBox were the first view not found, id would equal
        // R.id.checkBox and that name would be reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view by name as an unchecked NullPointerException. Callers must catch
        // that type explicitly to recover.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
