/*
 * Inflates the fragment_language_setting layout, or wraps a tree already inflated, and binds an
 * EditText, a RecyclerView and an included sub-layout that gets its own
 * ViewCancelConfirmLayoutBinding. bind resolves these by id in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLanguageSearch;

  /**
   * Holds a nested binding rather than a View; the views inside the included layout are reached
   * through its fields.
   */
  @NonNull
  public final ViewCancelConfirmLayoutBinding include;

  @NonNull
  public final RecyclerView languageRw;

  private FragmentLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLanguageSearch, @NonNull ViewCancelConfirmLayoutBinding include,
      @NonNull RecyclerView languageRw) {
    this.rootView = rootView;
    this.etLanguageSearch = etLanguageSearch;
    this.include = include;
    this.languageRw = languageRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.et_language_search;
      EditText etLanguageSearch = ViewBindings.findChildViewById(rootView, id);
      if (etLanguageSearch == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is found as a plain View by its id, then passed to the nested binding's bind.
      // Whatever that call does with its own children happens before languageRw is looked up.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewCancelConfirmLayoutBinding binding_include = ViewCancelConfirmLayoutBinding.bind(include);

      id = R.id.languageRw;
      RecyclerView languageRw = ViewBindings.findChildViewById(rootView, id);
      if (languageRw == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, the type getRoot returns.
      return new FragmentLanguageSettingBinding((LinearLayout) rootView, etLanguageSearch,
          binding_include, languageRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
