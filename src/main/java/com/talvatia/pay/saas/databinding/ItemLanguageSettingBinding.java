package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Binds item_language_setting: a ConstraintLayout root with three required TextViews. Their ids
 * are tv_language_icon, tv_language_name and tv_language_subtitle.
 */
public final class ItemLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLanguageIcon;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvLanguageSubtitle;

  private ItemLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLanguageIcon, @NonNull TextView tvLanguageName,
      @NonNull TextView tvLanguageSubtitle) {
    this.rootView = rootView;
    this.tvLanguageIcon = tvLanguageIcon;
    this.tvLanguageName = tvLanguageName;
    this.tvLanguageSubtitle = tvLanguageSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the layout for a given {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater that will be used to inflate the layout.
   * @return A new instance of ItemLanguageSettingBinding for the inflated root view.
   * @throws NullPointerException if the inflater parameter is null.
   */
  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the layout for a given {@link LayoutInflater} and attach it to the
   * specified parent.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent to attach the inflated view to. If attachToParent is true, this
   *     cannot be null.
   * @param attachToParent If true, attach the inflated view to the parent.
   * @return A new instance of ItemLanguageSettingBinding for the inflated root view.
   * @throws NullPointerException if parent is null when attachToParent is true.
   */
  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it.
    // The addView below is the only attach, so the view is never added twice.
    View root = inflater.inflate(R.layout.item_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the given view to a new instance of ItemLanguageSettingBinding.
   *
   * @param rootView The view that will be bound to the new instance of ItemLanguageSettingBinding.
   * @return The newly bound instance of ItemLanguageSettingBinding.
   * @throws NullPointerException if rootView is null or a required child view is missing.
   */
  @NonNull
  public static ItemLanguageSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Looked up in this order. If several are missing, the exception names tv_language_icon
      // first, then the name view, then the subtitle view.
      id = R.id.tv_language_icon;
      TextView tvLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageIcon == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_language_subtitle;
      TextView tvLanguageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSubtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemLanguageSettingBinding((ConstraintLayout) rootView, tvLanguageIcon,
          tvLanguageName, tvLanguageSubtitle);
    }
    // The id that caused the break becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
