package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogChangePromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomBtnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView noPromotionBtn;

  @NonNull
  public final TextView specTipsTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, with every argument supplied by bind after its null checks, which keeps the non-null
   * annotations on the fields true.
   */
  private DialogChangePromotionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomBtnLayout, @NonNull Button cancelBtn,
      @NonNull GridView gridView, @NonNull TextView noPromotionBtn, @NonNull TextView specTipsTv,
      @NonNull Button submitBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancelBtn = cancelBtn;
    this.gridView = gridView;
    this.noPromotionBtn = noPromotionBtn;
    this.specTipsTv = specTipsTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root returned by getRoot stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the root's
    // layout params. Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePromotionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing child jumps from its break to the code after this block, where id still names
    // the view that was not found; for example, the gridView ID if that lookup returned null.
    missingId: {
      id = R.id.bottomBtnLayout;
      RelativeLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.noPromotionBtn;
      TextView noPromotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (noPromotionBtn == null) {
        break missingId;
      }

      id = R.id.specTipsTv;
      TextView specTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (specTipsTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast requires the top element to
      // be a ConstraintLayout.
      return new DialogChangePromotionLayoutBinding((ConstraintLayout) rootView, bottomBtnLayout,
          cancelBtn, gridView, noPromotionBtn, specTipsTv, submitBtn, titleTv);
    }
    // Reports the missing view by resource name rather than by integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
