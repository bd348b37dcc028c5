/*
 * Binds the layout_introduce layout to typed fields. The layout is a RelativeLayout root with a
 * Banner view from the com.youth.banner library and a gotoAppBtn button. inflate inflates the
 * layout and passes it to bind, which resolves both ids before the private constructor runs, so
 * both fields are non-null in any instance.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.youth.banner.Banner;

public final class LayoutIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final Button gotoAppBtn;

  private LayoutIntroduceBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull Button gotoAppBtn) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.gotoAppBtn = gotoAppBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bannerView is looked up first, so when both views are absent the exception names bannerView.
    // The view under that id must be a Banner, or the assignment fails with ClassCastException.
    missingId: {
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.gotoAppBtn;
      Button gotoAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoAppBtn == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new LayoutIntroduceBinding((RelativeLayout) rootView, bannerView, gotoAppBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
