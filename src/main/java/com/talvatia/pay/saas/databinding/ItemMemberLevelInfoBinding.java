/*
 * Binds the item_member_level_info layout, whose root is a CardView, to a TextView, a RecyclerView
 * and a NoDataView. The binding is created by inflating the layout or by calling bind on an
 * existing view. The root is kept twice: the private root field, which getRoot returns, and the
 * public rootView field both refer to the same CardView object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ItemMemberLevelInfoBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView buyLevelAmtTv;

  @NonNull
  public final RecyclerView couponRw;

  @NonNull
  public final NoDataView noCouponView;

  /**
   * bind does not look this up by ID; it is the view passed to bind, cast to CardView.
   */
  @NonNull
  public final CardView rootView;

  private ItemMemberLevelInfoBinding(@NonNull CardView root, @NonNull TextView buyLevelAmtTv,
      @NonNull RecyclerView couponRw, @NonNull NoDataView noCouponView,
      @NonNull CardView rootView) {
    this.root = root;
    this.buyLevelAmtTv = buyLevelAmtTv;
    this.couponRw = couponRw;
    this.noCouponView = noCouponView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMemberLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_level_info, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLevelInfoBinding bind(@NonNull View rootView) {
    int id;
    // Only three children are checked. The first one missing breaks out to the throw below, with
    // id naming that child.
    missingId: {
      id = R.id.buyLevelAmtTv;
      TextView buyLevelAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (buyLevelAmtTv == null) {
        break missingId;
      }

      id = R.id.couponRw;
      RecyclerView couponRw = ViewBindings.findChildViewById(rootView, id);
      if (couponRw == null) {
        break missingId;
      }

      id = R.id.noCouponView;
      NoDataView noCouponView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponView == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call. Both casts give the same
      // reference, and either one fails with a ClassCastException if the root is not a CardView.
      CardView rootView_ = (CardView) rootView;

      return new ItemMemberLevelInfoBinding((CardView) rootView, buyLevelAmtTv, couponRw,
          noCouponView, rootView_);
    }
    // This line is reached only through a break, so id always holds an ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
