/*
 * Binds the dialog_bug_vip_level layout to typed references for its eight required child views,
 * including two RecyclerView lists and a NoDataView. Both inflate methods end in bind, which
 * resolves the children in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. A bound instance never holds a null child field, because the constructor is reached
 * only after all eight lookups succeed.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogBugVipLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyListTv;

  @NonNull
  public final ImageView levelLiftIv;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final ImageView levelRightIv;

  @NonNull
  public final NoDataView noDataIv;

  @NonNull
  public final RecyclerView payTypeRw;

  @NonNull
  public final FrameLayout rightLeftFl;

  @NonNull
  public final RecyclerView vipLevelBenefitRw;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private DialogBugVipLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView buyListTv,
      @NonNull ImageView levelLiftIv, @NonNull TextView levelNameTv,
      @NonNull ImageView levelRightIv, @NonNull NoDataView noDataIv,
      @NonNull RecyclerView payTypeRw, @NonNull FrameLayout rightLeftFl,
      @NonNull RecyclerView vipLevelBenefitRw) {
    this.rootView = rootView;
    this.buyListTv = buyListTv;
    this.levelLiftIv = levelLiftIv;
    this.levelNameTv = levelNameTv;
    this.levelRightIv = levelRightIv;
    this.noDataIv = noDataIv;
    this.payTypeRw = payTypeRw;
    this.rightLeftFl = rightLeftFl;
    this.vipLevelBenefitRw = vipLevelBenefitRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBugVipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBugVipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent only below, so
    // a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bug_vip_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBugVipLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order; a missing buyListTv is reported even if later views are
      // also absent.
      id = R.id.buyListTv;
      TextView buyListTv = ViewBindings.findChildViewById(rootView, id);
      if (buyListTv == null) {
        break missingId;
      }

      id = R.id.levelLiftIv;
      ImageView levelLiftIv = ViewBindings.findChildViewById(rootView, id);
      if (levelLiftIv == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.levelRightIv;
      ImageView levelRightIv = ViewBindings.findChildViewById(rootView, id);
      if (levelRightIv == null) {
        break missingId;
      }

      id = R.id.noDataIv;
      // The lookup result is cast to the variable's type, so an element with this ID that is not a
      // NoDataView fails with a ClassCastException rather than the missing-view error.
      NoDataView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.payTypeRw;
      RecyclerView payTypeRw = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRw == null) {
        break missingId;
      }

      id = R.id.rightLeftFl;
      FrameLayout rightLeftFl = ViewBindings.findChildViewById(rootView, id);
      if (rightLeftFl == null) {
        break missingId;
      }

      id = R.id.vipLevelBenefitRw;
      RecyclerView vipLevelBenefitRw = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelBenefitRw == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one, matching the
      // getRoot return type.
      return new DialogBugVipLevelBinding((LinearLayout) rootView, buyListTv, levelLiftIv,
          levelNameTv, levelRightIv, noDataIv, payTypeRw, rightLeftFl, vipLevelBenefitRw);
    }
    // Reached only via break; id still holds the ID that failed, resolved here to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
