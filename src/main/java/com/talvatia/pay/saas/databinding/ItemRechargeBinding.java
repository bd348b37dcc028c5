/*
 * Binds item_recharge to final fields: two TextViews found by id, plus the LinearLayout root,
 * which is exposed both through getRoot and as rechagreRuleLy. inflate passes its root to bind.
 * bind looks up giveTxtTv and then rechagreTv and throws an exception naming whichever is absent
 * first.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giveTxtTv;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to this field
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rechagreRuleLy;

  @NonNull
  public final TextView rechagreTv;

  private ItemRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView giveTxtTv,
      @NonNull LinearLayout rechagreRuleLy, @NonNull TextView rechagreTv) {
    this.rootView = rootView;
    this.giveTxtTv = giveTxtTv;
    this.rechagreRuleLy = rechagreRuleLy;
    this.rechagreTv = rechagreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the recharge root, which bind needs. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.giveTxtTv;
      TextView giveTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (giveTxtTv == null) {
        break missingId;
      }

      // This step has no lookup and no null check, because the root itself fills this field. id is
      // not updated here, so the missing-view message can only ever name giveTxtTv or rechagreTv.
      LinearLayout rechagreRuleLy = (LinearLayout) rootView;

      id = R.id.rechagreTv;
      TextView rechagreTv = ViewBindings.findChildViewById(rootView, id);
      if (rechagreTv == null) {
        break missingId;
      }

      // The first argument and rechagreRuleLy are the same LinearLayout instance, so the cast must
      // succeed for both.
      return new ItemRechargeBinding((LinearLayout) rootView, giveTxtTv, rechagreRuleLy, rechagreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
