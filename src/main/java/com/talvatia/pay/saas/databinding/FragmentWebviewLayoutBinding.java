/*
 * Wraps the fragment_webview_layout layout, exposing its root LinearLayout and its
 * ProgressbarWebView child as typed fields. Both inflate overloads end in bind, which looks the
 * child up once and throws if it is absent, so a returned binding never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.webView.ProgressbarWebView;

public final class FragmentWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressbarWebView fyWebView;

  private FragmentWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressbarWebView fyWebView) {
    this.rootView = rootView;
    this.fyWebView = fyWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflated root itself goes to bind, while parent still
    // supplies layout params; parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fyWebView;
      ProgressbarWebView fyWebView = ViewBindings.findChildViewById(rootView, id);
      if (fyWebView == null) {
        break missingId;
      }

      return new FragmentWebviewLayoutBinding((LinearLayout) rootView, fyWebView);
    }
    // id still holds the lookup that failed, so the message names that view, for example as
    // package:id/fyWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
