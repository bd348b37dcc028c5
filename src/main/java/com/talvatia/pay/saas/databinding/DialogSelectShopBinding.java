/*
 * Gives typed access to the dialog_select_shop layout, whose root is a ConstraintLayout holding
 * image, text, list, card, frame and relative-layout views, a RecyclerView and a
 * SmartRefreshLayout. The view under inclue_search is wrapped in its own
 * IncludeSearchProductLayoutBinding, so its children are reached through that nested object. The
 * inflate overloads build the tree and hand its root to bind. bind makes thirteen lookups, then
 * returns a binding, or throws naming the first ID it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSelectShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final RelativeLayout expendRl;

  /**
   * Holds a binding, not a view. bind creates it from the view found under inclue_search, so
   * callers use its fields to reach the included layout's children.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding inclueSearch;

  @NonNull
  public final View line1;

  @NonNull
  public final CardView mchntcdCv;

  @NonNull
  public final ImageView mchntcdIv;

  @NonNull
  public final RelativeLayout mchntcdRL;

  @NonNull
  public final TextView mchntcdTv;

  /**
   * The same instance that getRoot returns, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout searchFl;

  @NonNull
  public final RecyclerView shopRw;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView textView14;

  /**
   * Private and called only from bind once every lookup has passed, so every field is non-null.
   */
  private DialogSelectShopBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeIv, @NonNull ExpandableListView expandListView,
      @NonNull RelativeLayout expendRl, @NonNull IncludeSearchProductLayoutBinding inclueSearch,
      @NonNull View line1, @NonNull CardView mchntcdCv, @NonNull ImageView mchntcdIv,
      @NonNull RelativeLayout mchntcdRL, @NonNull TextView mchntcdTv,
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout searchFl,
      @NonNull RecyclerView shopRw, @NonNull SmartRefreshLayout srf, @NonNull TextView textView14) {
    this.rootLayout = rootLayout;
    this.closeIv = closeIv;
    this.expandListView = expandListView;
    this.expendRl = expendRl;
    this.inclueSearch = inclueSearch;
    this.line1 = line1;
    this.mchntcdCv = mchntcdCv;
    this.mchntcdIv = mchntcdIv;
    this.mchntcdRL = mchntcdRL;
    this.mchntcdTv = mchntcdTv;
    this.rootView = rootView;
    this.searchFl = searchFl;
    this.shopRw = shopRw;
    this.srf = srf;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout root rather than the parent.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectShopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first
    // missing ID in this order. The code after the block turns that ID into the error message.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.expandListView;
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      id = R.id.expendRl;
      RelativeLayout expendRl = ViewBindings.findChildViewById(rootView, id);
      if (expendRl == null) {
        break missingId;
      }

      id = R.id.inclue_search;
      View inclueSearch = ViewBindings.findChildViewById(rootView, id);
      if (inclueSearch == null) {
        break missingId;
      }
      // Binds the included layout as soon as its root is found. Anything that call throws passes
      // straight out of this method and never reaches the missing-ID message below.
      IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mchntcdCv;
      CardView mchntcdCv = ViewBindings.findChildViewById(rootView, id);
      if (mchntcdCv == null) {
        break missingId;
      }

      id = R.id.mchntcdIv;
      ImageView mchntcdIv = ViewBindings.findChildViewById(rootView, id);
      if (mchntcdIv == null) {
        break missingId;
      }

      id = R.id.mchntcdRL;
      RelativeLayout mchntcdRL = ViewBindings.findChildViewById(rootView, id);
      if (mchntcdRL == null) {
        break missingId;
      }

      id = R.id.mchntcdTv;
      TextView mchntcdTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntcdTv == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before searchFl, shopRw, srf and textView14 are checked, so a
      // missing view among those is then never reported.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.searchFl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.shopRw;
      RecyclerView shopRw = ViewBindings.findChildViewById(rootView, id);
      if (shopRw == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // The first argument and rootView_ are both casts of the same view, so rootLayout and
      // rootView end up identical.
      return new DialogSelectShopBinding((ConstraintLayout) rootView, closeIv, expandListView,
          expendRl, binding_inclueSearch, line1, mchntcdCv, mchntcdIv, mchntcdRL, mchntcdTv,
          rootView_, searchFl, shopRw, srf, textView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
