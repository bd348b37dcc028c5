/*
 * Gives typed access to a settings row whose ConstraintLayout root holds three TextViews, an
 * ImageView and a SeekBar. Both inflate overloads end in bind. bind looks up every child by id
 * once and either returns a binding with every field filled or throws. The fields are final, so
 * the views found at bind time are the ones callers use for the life of the binding. getRoot
 * returns the root for adding to a container or list.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class SettingItemTextProgressLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which is how the ViewBinding interface exposes the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoMsgTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView valueTv;

  private SettingItemTextProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoMsgTv, @NonNull ImageView logoIv, @NonNull TextView nameTv,
      @NonNull SeekBar seekBar, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.infoMsgTv = infoMsgTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.seekBar = seekBar;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container; use the
   * three-argument form when those matter.
   */
  @NonNull
  public static SettingItemTextProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemTextProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only supplies layout params for the root, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.setting_item_text_progress_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemTextProgressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing. If logoIv and valueTv are both absent, the block stops at logoIv and the message
    // names only logoIv.
    missingId: {
      id = R.id.infoMsgTv;
      TextView infoMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (infoMsgTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here even when every child was found.
      return new SettingItemTextProgressLayoutBinding((ConstraintLayout) rootView, infoMsgTv,
          logoIv, nameTv, seekBar, valueTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
