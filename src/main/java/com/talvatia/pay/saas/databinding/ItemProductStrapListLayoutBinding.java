/*
 * Holds references to the nine TextViews of an inflated item_product_strap_list_layout tree, whose
 * root is a LinearLayout. inflate creates the tree from the layout resource and hands the root to
 * bind, and bind can also wrap a tree built elsewhere. bind looks the children up in order from
 * detailBtn through shopNameTv. It constructs the binding only when all nine are present;
 * otherwise it throws with the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemProductStrapListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the layout view with this id must be a TextView or subclass; the same
   * holds for reprintBtn.
   */
  @NonNull
  public final TextView detailBtn;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final TextView operatorTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView reprintBtn;

  @NonNull
  public final TextView scrapCountTv;

  @NonNull
  public final TextView scrapTimeTv;

  @NonNull
  public final TextView shopNameTv;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemProductStrapListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailBtn, @NonNull TextView indexTv, @NonNull TextView operatorTv,
      @NonNull TextView orderNoTv, @NonNull TextView remarkTv, @NonNull TextView reprintBtn,
      @NonNull TextView scrapCountTv, @NonNull TextView scrapTimeTv, @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.indexTv = indexTv;
    this.operatorTv = operatorTv;
    this.orderNoTv = orderNoTv;
    this.remarkTv = remarkTv;
    this.reprintBtn = reprintBtn;
    this.scrapCountTv = scrapCountTv;
    this.scrapTimeTv = scrapTimeTv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemProductStrapListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root's layout_ attributes yield no layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductStrapListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root and not parent;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_product_strap_list_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductStrapListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block leaves id holding the id of the lookup that returned null.
    missingId: {
      id = R.id.detailBtn;
      TextView detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.operatorTv;
      TextView operatorTv = ViewBindings.findChildViewById(rootView, id);
      if (operatorTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.reprintBtn;
      TextView reprintBtn = ViewBindings.findChildViewById(rootView, id);
      if (reprintBtn == null) {
        break missingId;
      }

      id = R.id.scrapCountTv;
      TextView scrapCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scrapCountTv == null) {
        break missingId;
      }

      id = R.id.scrapTimeTv;
      TextView scrapTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (scrapTimeTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned views; throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemProductStrapListLayoutBinding((LinearLayout) rootView, detailBtn, indexTv,
          operatorTv, orderNoTv, remarkTv, reprintBtn, scrapCountTv, scrapTimeTv, shopNameTv);
    }
    // Example: a layout without scrapTimeTv clears the seven lookups before it, breaks with id
    // equal to R.id.scrapTimeTv, and the message ends with :id/scrapTimeTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException, so any handler for that case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
