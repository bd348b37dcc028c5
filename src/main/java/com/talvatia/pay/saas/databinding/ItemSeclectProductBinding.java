/*
 * Binds a selectable product row: a check box, an EditText, a nested LinearLayout, five text views
 * and the LinearLayout root. inflate builds the row and delegates to bind, which finds eight
 * children by ID in declared order and throws on the first absent one. The rlCuspon field is the
 * root itself, cast rather than looked up, so it and rootView are the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemSeclectProductBinding implements ViewBinding {
  /**
   * Returned by getRoot and also published as rlCuspon.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  /**
   * Child container found by ID, distinct from the root.
   */
  @NonNull
  public final LinearLayout changeCountLl;

  @NonNull
  public final CheckBox checkRb;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView productDisAmtTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView removeCountTv;

  /**
   * Alias of the root view, not a child, so changes to it apply to the whole row.
   */
  @NonNull
  public final LinearLayout rlCuspon;

  private ItemSeclectProductBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout changeCountLl, @NonNull CheckBox checkRb, @NonNull EditText countEt,
      @NonNull TextView countTv, @NonNull TextView productDisAmtTv,
      @NonNull TextView productNameTv, @NonNull TextView removeCountTv,
      @NonNull LinearLayout rlCuspon) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.changeCountLl = changeCountLl;
    this.checkRb = checkRb;
    this.countEt = countEt;
    this.countTv = countTv;
    this.productDisAmtTv = productDisAmtTv;
    this.productNameTv = productNameTv;
    this.removeCountTv = removeCountTv;
    this.rlCuspon = rlCuspon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeclectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeclectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true it must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_seclect_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeclectProductBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first; on a null result the break skips the rest, e.g. if
    // countEt is missing, countTv and the later children are never searched.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.changeCountLl;
      LinearLayout changeCountLl = ViewBindings.findChildViewById(rootView, id);
      if (changeCountLl == null) {
        break missingId;
      }

      id = R.id.checkRb;
      CheckBox checkRb = ViewBindings.findChildViewById(rootView, id);
      if (checkRb == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.productDisAmtTv;
      TextView productDisAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (productDisAmtTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // Cast after all lookups, so it throws ClassCastException if the root is not a LinearLayout
      // even though every child was found.
      LinearLayout rlCuspon = (LinearLayout) rootView;

      return new ItemSeclectProductBinding((LinearLayout) rootView, addCountTv, changeCountLl,
          checkRb, countEt, countTv, productDisAmtTv, productNameTv, removeCountTv, rlCuspon);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
