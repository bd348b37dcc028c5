/*
 * Binds the layout_balance layout, rooted at a LinearLayout, to twelve typed views: seven
 * TextViews, three ImageViews, a LinearLayout and the app's TareWeightBtnView. Either inflate
 * method inflates the layout and hands the root to bind. bind resolves each ID in the order the
 * fields are declared and builds the binding only when none is missing. Every field is set once
 * and never changes afterwards.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TareWeightBtnView;

/**
 * Field names match their IDs exactly. blancePNetTv and blancePnetTitleTv are distinct IDs, as are
 * balanceZeroIv and blanceZeroTv, so each must match its layout element letter for letter.
 */
public final class LayoutBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView balanceZeroIv;

  @NonNull
  public final TextView blanceNetDescribeTv;

  @NonNull
  public final TextView blanceNetTv;

  @NonNull
  public final TextView blancePNetTv;

  @NonNull
  public final TextView blancePnetTitleTv;

  @NonNull
  public final ImageView blanceStableIv;

  @NonNull
  public final TextView blanceTareTv;

  @NonNull
  public final TextView blanceZeroTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final LinearLayout scaleInfoLl;

  @NonNull
  public final ImageView scaleNetIv;

  /**
   * This field is typed as the custom TareWeightBtnView, so the element with this ID must be that
   * class or a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final TareWeightBtnView tareWeightBtnView;

  /**
   * Private: only bind calls it, after all twelve lookups succeeded, so every argument is
   * non-null.
   */
  private LayoutBalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView balanceZeroIv,
      @NonNull TextView blanceNetDescribeTv, @NonNull TextView blanceNetTv,
      @NonNull TextView blancePNetTv, @NonNull TextView blancePnetTitleTv,
      @NonNull ImageView blanceStableIv, @NonNull TextView blanceTareTv,
      @NonNull TextView blanceZeroTv, @NonNull TextView noticeTv,
      @NonNull LinearLayout scaleInfoLl, @NonNull ImageView scaleNetIv,
      @NonNull TareWeightBtnView tareWeightBtnView) {
    this.rootView = rootView;
    this.balanceZeroIv = balanceZeroIv;
    this.blanceNetDescribeTv = blanceNetDescribeTv;
    this.blanceNetTv = blanceNetTv;
    this.blancePNetTv = blancePNetTv;
    this.blancePnetTitleTv = blancePnetTitleTv;
    this.blanceStableIv = blanceStableIv;
    this.blanceTareTv = blanceTareTv;
    this.blanceZeroTv = blanceZeroTv;
    this.noticeTv = noticeTv;
    this.scaleInfoLl = scaleInfoLl;
    this.scaleNetIv = scaleNetIv;
    this.tareWeightBtnView = tareWeightBtnView;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to place into a screen or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root gets no layout parameters from one; the caller must add getRoot()
   * to a container.
   */
  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout parameters while inflate
    // still returns the root, not parent.
    View root = inflater.inflate(R.layout.layout_balance, parent, false);
    // Attaching happens only after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out of this block to the error path below with id still holding the
    // failed ID; a complete pass returns from inside it.
    missingId: {
      // Lookups stop at the first miss, so the reported ID is the earliest absent one in this
      // order. For example, if balanceZeroIv exists but blanceNetDescribeTv does not, the message
      // names blanceNetDescribeTv.
      id = R.id.balanceZeroIv;
      ImageView balanceZeroIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceZeroIv == null) {
        break missingId;
      }

      id = R.id.blanceNetDescribeTv;
      TextView blanceNetDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (blanceNetDescribeTv == null) {
        break missingId;
      }

      id = R.id.blanceNetTv;
      TextView blanceNetTv = ViewBindings.findChildViewById(rootView, id);
      if (blanceNetTv == null) {
        break missingId;
      }

      id = R.id.blancePNetTv;
      TextView blancePNetTv = ViewBindings.findChildViewById(rootView, id);
      if (blancePNetTv == null) {
        break missingId;
      }

      id = R.id.blancePnetTitleTv;
      TextView blancePnetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (blancePnetTitleTv == null) {
        break missingId;
      }

      id = R.id.blanceStableIv;
      ImageView blanceStableIv = ViewBindings.findChildViewById(rootView, id);
      if (blanceStableIv == null) {
        break missingId;
      }

      id = R.id.blanceTareTv;
      TextView blanceTareTv = ViewBindings.findChildViewById(rootView, id);
      if (blanceTareTv == null) {
        break missingId;
      }

      id = R.id.blanceZeroTv;
      TextView blanceZeroTv = ViewBindings.findChildViewById(rootView, id);
      if (blanceZeroTv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.scaleInfoLl;
      LinearLayout scaleInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (scaleInfoLl == null) {
        break missingId;
      }

      id = R.id.scaleNetIv;
      ImageView scaleNetIv = ViewBindings.findChildViewById(rootView, id);
      if (scaleNetIv == null) {
        break missingId;
      }

      id = R.id.tareWeightBtnView;
      TareWeightBtnView tareWeightBtnView = ViewBindings.findChildViewById(rootView, id);
      if (tareWeightBtnView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root element is not a LinearLayout.
      return new LayoutBalanceBinding((LinearLayout) rootView, balanceZeroIv, blanceNetDescribeTv,
          blanceNetTv, blancePNetTv, blancePnetTitleTv, blanceStableIv, blanceTareTv, blanceZeroTv,
          noticeTv, scaleInfoLl, scaleNetIv, tareWeightBtnView);
    }
    // Maps the failed numeric ID to its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly bound object is never returned to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
