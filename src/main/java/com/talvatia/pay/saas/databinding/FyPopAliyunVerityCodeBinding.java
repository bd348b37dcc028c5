/*
 * Wraps the fy_pop_aliyun_verity_code layout, exposing its root RelativeLayout, an ImageView and a
 * WebView as typed fields. The inflate overloads build the view tree and hand it to bind, which
 * resolves both children in a fixed order and throws on the first one missing, so each field of a
 * returned binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FyPopAliyunVerityCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final WebView webView;

  private FyPopAliyunVerityCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FyPopAliyunVerityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FyPopAliyunVerityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand so that bind always receives the layout's
    // own root rather than the parent; attaching with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fy_pop_aliyun_verity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FyPopAliyunVerityCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets a break leave the failing ID behind: if closeIv exists
    // but webView does not, id ends as R.id.webView and the message names webView.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FyPopAliyunVerityCodeBinding((RelativeLayout) rootView, closeIv, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
