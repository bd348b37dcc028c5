/*
 * Binds the item_layout_cart_order_product layout, a RelativeLayout row with 27 child views of
 * mixed types, among them a CheckBox, an EditText, two Flow helpers, nested layouts and a
 * ListViewForScrollView. Both inflate overloads build the tree and pass its root to bind, and bind
 * is the only place an instance is created. bind resolves each child with one lookup and one null
 * check, in alphabetical order of the field names, and throws on the first id it cannot find, so
 * every public field of a returned binding is non-null. All fields are final and are set once, so
 * the binding holds no mutable state of its own.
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

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

public final class ItemLayoutCartOrderProductBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that type. getRoot returns this same
     * object.
     */
    private final RelativeLayout rootView;

    /**
     * An ImageView, not a TextView, as is removeCountTv, so it has no setText. Callers work with
     * it through ImageView and View methods.
     */
    public final ImageView addCountTv;

    /**
     * An EditText, so callers can both read its text and let it be edited in place.
     */
    public final EditText buyCountTv;

    public final CheckBox checkBox;

    public final RelativeLayout countLayout;

    public final ImageView deleteIv;

    public final TextView dishCashierNameTv;

    public final ImageView hurryDishIv;

    public final TextView indexTv;

    public final ConstraintLayout infoLayout;

    /**
     * Flow is a ConstraintLayout helper that arranges the views it references and draws nothing
     * itself. It takes effect only inside a ConstraintLayout.
     */
    public final Flow otherFlow;

    public final ImageView payDoneIv;

    /**
     * Exposed at its own project type rather than as ListView, so its specific methods are
     * reachable without a cast.
     */
    public final ListViewForScrollView pckProductListView;

    public final TextView priceTv;

    public final Flow productInfoFlow;

    public final LinearLayout productNameInfoLayout;

    public final TextView productNameTv;

    public final TextView productRemarkTv;

    public final TextView productTimeTv;

    /**
     * Declared as a TextView even though its name ends in Iv. Callers use TextView methods on it.
     */
    public final TextView productTypeIv;

    public final TextView promotionInfoTv;

    public final TextView promotionTv;

    public final ImageView removeCountTv;

    public final RelativeLayout rightLayout;

    public final LinearLayout rowActionLayout;

    public final ImageView showPckBtn;

    public final TextView specInfoTv;

    public final TextView totalAmtTv;

    /**
     * Only bind calls this constructor, after every argument has passed its null check, so it
     * stores the references without checking them again.
     */
    private ItemLayoutCartOrderProductBinding(RelativeLayout rootView, ImageView addCountTv,
            EditText buyCountTv, CheckBox checkBox, RelativeLayout countLayout,
            ImageView deleteIv, TextView dishCashierNameTv, ImageView hurryDishIv,
            TextView indexTv, ConstraintLayout infoLayout, Flow otherFlow, ImageView payDoneIv,
            ListViewForScrollView pckProductListView, TextView priceTv, Flow productInfoFlow,
            LinearLayout productNameInfoLayout, TextView productNameTv, TextView productRemarkTv,
            TextView productTimeTv, TextView productTypeIv, TextView promotionInfoTv,
            TextView promotionTv, ImageView removeCountTv, RelativeLayout rightLayout,
            LinearLayout rowActionLayout, ImageView showPckBtn, TextView specInfoTv,
            TextView totalAmtTv) {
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

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent supplied, the layout_ attributes on the root element cannot be resolved into
     * layout params. The caller must set them when it adds the view to a container.
     */
    public static ItemLayoutCartOrderProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLayoutCartOrderProductBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the row's root rather than the parent.
        // Adding the root afterwards keeps the value passed to bind as the row itself.
        View root = inflater.inflate(R.layout.item_layout_cart_order_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a RelativeLayout that holds all 27 ids below it. The lookups
     * search the children of rootView and their descendants, not rootView itself.
     */
    public static ItemLayoutCartOrderProductBinding bind(View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // Each of the 27 lookups follows the same three steps: set id, find the view, break out if
        // it is absent. For example, a root lacking showPckBtn passes the first 24 checks and
        // breaks with id equal to R.id.showPckBtn, and the exception names that id. specInfoTv and
        // totalAmtTv are then never looked up.
        missingId: {
            id = R.id.addCountTv;
            ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
            if (addCountTv == null) {
                break missingId;
            }

            id = R.id.buyCountTv;
            // findChildViewById is generic, so the assignment inserts an implicit cast to
            // EditText. A view with this id but of another type throws ClassCastException here
            // rather than reaching the null break.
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
            // Flow is found like any other child because it is a View subclass with its own id,
            // even though it is never drawn.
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

            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            // The root cast is the last step, so a root of the wrong type is reported only after
            // all 27 children have been found.
            return new ItemLayoutCartOrderProductBinding((RelativeLayout) rootView, addCountTv,
                    buyCountTv, checkBox, countLayout, deleteIv, dishCashierNameTv, hurryDishIv,
                    indexTv, infoLayout, otherFlow, payDoneIv, pckProductListView, priceTv,
                    productInfoFlow, productNameInfoLayout, productNameTv, productRemarkTv,
                    productTimeTv, productTypeIv, promotionInfoTv, promotionTv, removeCountTv,
                    rightLayout, rowActionLayout, showPckBtn, specInfoTv, totalAmtTv);
        }
        // Reached only through a break. id still holds the resource id of the failing lookup,
        // which getResourceName resolves into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
