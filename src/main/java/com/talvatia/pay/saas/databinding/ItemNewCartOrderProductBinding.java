/*
 * Wraps one inflated item layout and exposes its root plus 27 typed child views as final fields,
 * so callers reach each child without repeated lookups. Control enters through either inflate
 * overload, which inflates the layout resource and hands the root to bind; bind can also be called
 * directly on a view that was inflated elsewhere. bind resolves every child by id in a fixed order
 * and builds the object only when all of them are present; otherwise it throws, naming the first
 * id that was absent. After construction nothing changes: every field is final and is set once by
 * the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Instances come only from bind, so holding one means every listed child was found under the root
 * and had the declared type at the time of binding.
 */
public final class ItemNewCartOrderProductBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; typed as ConstraintLayout because bind
     * casts the view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Flow helper; it positions the sibling views it references inside the root
     * rather than holding children of its own.
     */
    @NonNull
    public final Flow amtInfoFlow;

    /**
     * The public fields are final, so callers may change a view's state but cannot swap the
     * reference; each field holds exactly the view bind found for the matching id.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final LinearLayout couponLayout;

    @NonNull
    public final TextView couponTv;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final TextView dateSpaceTv;

    @NonNull
    public final TextView dateTimeTv;

    @NonNull
    public final TextView discountInfoTv;

    @NonNull
    public final TextView dishFinishTv;

    @NonNull
    public final TextView dishPackageTv;

    /**
     * Declared as a plain View, so any view class carrying this id passes the lookup; the other
     * fields require their exact declared type or a subclass.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView fixTagTv;

    /**
     * A project view class; the lookup succeeds only if the view with this id is an instance of
     * it.
     */
    @NonNull
    public final ListViewForScrollView pckProductListView;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final LinearLayout productLayout;

    @NonNull
    public final TextView productNameTv;

    @NonNull
    public final TextView productPreNameTv;

    /**
     * Held as a TextView despite its name, so the layout must place a TextView or subclass under
     * this id or binding fails with a ClassCastException.
     */
    @NonNull
    public final TextView productTypeIv;

    @NonNull
    public final TextView remakeInfoTv;

    @NonNull
    public final ImageView showIv;

    @NonNull
    public final TextView specMakeTv;

    @NonNull
    public final TextView tableLevelTv;

    @NonNull
    public final LinearLayout totalAmtLL;

    @NonNull
    public final TextView totalAmtTv;

    @NonNull
    public final Button updateCountBtn;

    /**
     * Private so the only route to an instance is through bind, after every lookup has returned
     * non-null; that is what makes the NonNull annotations on the fields hold.
     */
    private ItemNewCartOrderProductBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull Flow amtInfoFlow,
                                           @NonNull CheckBox checkBox,
                                           @NonNull TextView confirmTv,
                                           @NonNull TextView countTv,
                                           @NonNull LinearLayout couponLayout,
                                           @NonNull TextView couponTv,
                                           @NonNull LinearLayout dateLayout,
                                           @NonNull TextView dateSpaceTv,
                                           @NonNull TextView dateTimeTv,
                                           @NonNull TextView discountInfoTv,
                                           @NonNull TextView dishFinishTv,
                                           @NonNull TextView dishPackageTv,
                                           @NonNull View emptyView,
                                           @NonNull TextView fixTagTv,
                                           @NonNull ListViewForScrollView pckProductListView,
                                           @NonNull TextView priceTv,
                                           @NonNull LinearLayout productLayout,
                                           @NonNull TextView productNameTv,
                                           @NonNull TextView productPreNameTv,
                                           @NonNull TextView productTypeIv,
                                           @NonNull TextView remakeInfoTv,
                                           @NonNull ImageView showIv,
                                           @NonNull TextView specMakeTv,
                                           @NonNull TextView tableLevelTv,
                                           @NonNull LinearLayout totalAmtLL,
                                           @NonNull TextView totalAmtTv,
                                           @NonNull Button updateCountBtn) {
        // No checks are repeated here; the constructor relies on bind having rejected any null
        // before it is called.
        this.rootView = rootView;
        this.amtInfoFlow = amtInfoFlow;
        this.checkBox = checkBox;
        this.confirmTv = confirmTv;
        this.countTv = countTv;
        this.couponLayout = couponLayout;
        this.couponTv = couponTv;
        this.dateLayout = dateLayout;
        this.dateSpaceTv = dateSpaceTv;
        this.dateTimeTv = dateTimeTv;
        this.discountInfoTv = discountInfoTv;
        this.dishFinishTv = dishFinishTv;
        this.dishPackageTv = dishPackageTv;
        this.emptyView = emptyView;
        this.fixTagTv = fixTagTv;
        this.pckProductListView = pckProductListView;
        this.priceTv = priceTv;
        this.productLayout = productLayout;
        this.productNameTv = productNameTv;
        this.productPreNameTv = productPreNameTv;
        this.productTypeIv = productTypeIv;
        this.remakeInfoTv = remakeInfoTv;
        this.showIv = showIv;
        this.specMakeTv = specMakeTv;
        this.tableLevelTv = tableLevelTv;
        this.totalAmtLL = totalAmtLL;
        this.totalAmtTv = totalAmtTv;
        this.updateCountBtn = updateCountBtn;
    }

    /**
     * Returns the same view that bind received, on every call, which is the view to attach to a
     * window or parent; the children in the fields all sit beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build LayoutParams, so the
     * root's layout_ attributes are not applied and the caller must set or accept default params
     * when adding it somewhere.
     */
    @NonNull
    public static ItemNewCartOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is called on it
     * directly; with false the parent may be null and is used only for layout params.
     */
    @NonNull
    public static ItemNewCartOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create LayoutParams of the parent's type
        // from the root's layout_ attributes while still returning the layout root itself, not the
        // parent, so bind always receives the item view.
        View root = inflater.inflate(R.layout.item_new_cart_order_product, parent, false);
        // Attaching here instead of through the inflater keeps root pointing at the layout's own
        // top view; with attach set to true the inflater would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a missing child throws only after the view has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Works on a view from any source, not only inflate; it searches below rootView for each id in
     * turn and stops at the first one that is missing.
     */
    @NonNull
    public static ItemNewCartOrderProductBinding bind(@NonNull View rootView) {

        // Declared outside the lookup block so that, when the nested checks fall through, it still
        // holds the id whose lookup returned null, for the error message.
        int id;
        {
            // Lookups run in this fixed order, the same order as the constructor parameters; only
            // the first missing view is ever reported even if several are absent.
            id = R.id.amtInfoFlow;
            // findChildViewById returns null when no descendant of rootView has the id; the result
            // is cast to the variable's type, so a view of the wrong class throws a
            // ClassCastException here rather than reaching the null check.
            Flow amtInfoFlow = ViewBindings.findChildViewById(rootView, id);
            if (amtInfoFlow != null) {
                // Each step first stores the id it is about to look up, then tests the result; a
                // null leaves that id in place and skips every later lookup.
                id = R.id.checkBox;
                CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    id = R.id.confirmTv;
                    TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
                    if (confirmTv != null) {
                        id = R.id.countTv;
                        TextView countTv = ViewBindings.findChildViewById(rootView, id);
                        if (countTv != null) {
                            id = R.id.couponLayout;
                            LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
                            if (couponLayout != null) {
                                id = R.id.couponTv;
                                TextView couponTv = ViewBindings.findChildViewById(rootView, id);
                                if (couponTv != null) {
                                    id = R.id.dateLayout;
                                    LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (dateLayout != null) {
                                        id = R.id.dateSpaceTv;
                                        TextView dateSpaceTv = ViewBindings.findChildViewById(rootView, id);
                                        if (dateSpaceTv != null) {
                                            id = R.id.dateTimeTv;
                                            TextView dateTimeTv = ViewBindings.findChildViewById(rootView, id);
                                            if (dateTimeTv != null) {
                                                id = R.id.discountInfoTv;
                                                TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
                                                if (discountInfoTv != null) {
                                                    id = R.id.dishFinishTv;
                                                    TextView dishFinishTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (dishFinishTv != null) {
                                                        id = R.id.dishPackageTv;
                                                        TextView dishPackageTv = ViewBindings.findChildViewById(rootView, id);
                                                        if (dishPackageTv != null) {
                                                            id = R.id.emptyView;
                                                            // This lookup accepts any View class, so it fails
                                                            // only when the id is absent, never on type.
                                                            View emptyView = ViewBindings.findChildViewById(rootView, id);
                                                            if (emptyView != null) {
                                                                id = R.id.fixTagTv;
                                                                TextView fixTagTv = ViewBindings.findChildViewById(rootView, id);
                                                                if (fixTagTv != null) {
                                                                    id = R.id.pckProductListView;
                                                                    // The variable's type decides the cast, so this id
                                                                    // must map to the project list class or one of its
                                                                    // subclasses.
                                                                    ListViewForScrollView pckProductListView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (pckProductListView != null) {
                                                                        id = R.id.priceTv;
                                                                        TextView priceTv = ViewBindings.findChildViewById(rootView, id);
                                                                        if (priceTv != null) {
                                                                            id = R.id.productLayout;
                                                                            LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (productLayout != null) {
                                                                                id = R.id.productNameTv;
                                                                                TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
                                                                                if (productNameTv != null) {
                                                                                    id = R.id.productPreNameTv;
                                                                                    TextView productPreNameTv = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (productPreNameTv != null) {
                                                                                        id = R.id.productTypeIv;
                                                                                        // The cast here is to TextView, so an image view
                                                                                        // placed under this id would throw a
                                                                                        // ClassCastException instead of returning null.
                                                                                        TextView productTypeIv = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (productTypeIv != null) {
                                                                                            id = R.id.remakeInfoTv;
                                                                                            TextView remakeInfoTv = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (remakeInfoTv != null) {
                                                                                                id = R.id.showIv;
                                                                                                ImageView showIv = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (showIv != null) {
                                                                                                    id = R.id.specMakeTv;
                                                                                                    TextView specMakeTv = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (specMakeTv != null) {
                                                                                                        id = R.id.tableLevelTv;
                                                                                                        TextView tableLevelTv = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tableLevelTv != null) {
                                                                                                            id = R.id.totalAmtLL;
                                                                                                            LinearLayout totalAmtLL = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (totalAmtLL != null) {
                                                                                                                id = R.id.totalAmtTv;
                                                                                                                TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (totalAmtTv != null) {
                                                                                                                    id = R.id.updateCountBtn;
                                                                                                                    // The last lookup; only when this also succeeds are
                                                                                                                    // all 27 views known to be non-null and the object
                                                                                                                    // built.
                                                                                                                    Button updateCountBtn = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (updateCountBtn != null) {
                                                                                                                        // The root is cast, not looked up, so a layout whose
                                                                                                                        // top view is not a ConstraintLayout throws a
                                                                                                                        // ClassCastException here even when every child was
                                                                                                                        // found.
                                                                                                                        return new ItemNewCartOrderProductBinding((ConstraintLayout) rootView,
                                                                                                                                amtInfoFlow,
                                                                                                                                checkBox,
                                                                                                                                confirmTv,
                                                                                                                                countTv,
                                                                                                                                couponLayout,
                                                                                                                                couponTv,
                                                                                                                                dateLayout,
                                                                                                                                dateSpaceTv,
                                                                                                                                dateTimeTv,
                                                                                                                                discountInfoTv,
                                                                                                                                dishFinishTv,
                                                                                                                                dishPackageTv,
                                                                                                                                emptyView,
                                                                                                                                fixTagTv,
                                                                                                                                pckProductListView,
                                                                                                                                priceTv,
                                                                                                                                productLayout,
                                                                                                                                productNameTv,
                                                                                                                                productPreNameTv,
                                                                                                                                productTypeIv,
                                                                                                                                remakeInfoTv,
                                                                                                                                showIv,
                                                                                                                                specMakeTv,
                                                                                                                                tableLevelTv,
                                                                                                                                totalAmtLL,
                                                                                                                                totalAmtTv,
                                                                                                                                updateCountBtn);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if checkBox is absent, id still
        // equals R.id.checkBox and getResourceName yields the package-qualified name in the form
        // package:id/checkBox; an id with no resource entry would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources()
                .getResourceName(id);
        // Thrown as NullPointerException with the resolved name appended, so the crash message
        // names the missing view rather than showing only a numeric id; the return value is never
        // null on success.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
