/*
 * Gives typed access to the dialog_switch_url layout, a LinearLayout root with a title, a
 * current-URL text view, a radio group with three radio buttons, a checkbox and a bottom
 * FrameLayout. The inflate overloads create the view tree and pass it to bind, which resolves the
 * eight children in alphabetical order and either builds the binding through the private
 * constructor or throws naming the first id it could not find. The binding only holds references;
 * it sets no listeners, text or checked state on the views.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogSwitchUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox amLogCb;

  @NonNull
  public final FrameLayout bottomBtnLayout;

  @NonNull
  public final TextView currentUrlTv;

  @NonNull
  public final RadioButton grayUrlRb;

  @NonNull
  public final RadioButton proUrlRb;

  @NonNull
  public final RadioButton testUrlRb;

  @NonNull
  public final TextView titleTv;

  /**
   * Held alongside its three radio buttons, each of which bind finds separately by its own id from
   * the root rather than through this group.
   */
  @NonNull
  public final RadioGroup urlTypeRg;

  /**
   * The three RadioButton parameters share a type, so passing them out of order would compile yet
   * bind the wrong buttons to grayUrlRb, proUrlRb and testUrlRb.
   */
  private DialogSwitchUrlBinding(@NonNull LinearLayout rootView, @NonNull CheckBox amLogCb,
      @NonNull FrameLayout bottomBtnLayout, @NonNull TextView currentUrlTv,
      @NonNull RadioButton grayUrlRb, @NonNull RadioButton proUrlRb, @NonNull RadioButton testUrlRb,
      @NonNull TextView titleTv, @NonNull RadioGroup urlTypeRg) {
    this.rootView = rootView;
    this.amLogCb = amLogCb;
    this.bottomBtnLayout = bottomBtnLayout;
    this.currentUrlTv = currentUrlTv;
    this.grayUrlRb = grayUrlRb;
    this.proUrlRb = proUrlRb;
    this.testUrlRb = testUrlRb;
    this.titleTv = titleTv;
    this.urlTypeRg = urlTypeRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root instead of the parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_switch_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.amLogCb;
      CheckBox amLogCb = ViewBindings.findChildViewById(rootView, id);
      if (amLogCb == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      FrameLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.currentUrlTv;
      TextView currentUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (currentUrlTv == null) {
        break missingId;
      }

      // Example: with only testUrlRb absent, grayUrlRb and proUrlRb are found here and next, then
      // the jump leaves id set to testUrlRb for the error.
      id = R.id.grayUrlRb;
      RadioButton grayUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (grayUrlRb == null) {
        break missingId;
      }

      id = R.id.proUrlRb;
      RadioButton proUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (proUrlRb == null) {
        break missingId;
      }

      id = R.id.testUrlRb;
      RadioButton testUrlRb = ViewBindings.findChildViewById(rootView, id);
      if (testUrlRb == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.urlTypeRg;
      RadioGroup urlTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (urlTypeRg == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; the cast still fails with ClassCastException
      // if the root is not a LinearLayout.
      return new DialogSwitchUrlBinding((LinearLayout) rootView, amLogCb, bottomBtnLayout,
          currentUrlTv, grayUrlRb, proUrlRb, testUrlRb, titleTv, urlTypeRg);
    }
    // Gives a name of the form package:id/entry, for example "com.talvatia.pay.saas:id/urlTypeRg"
    // when urlTypeRg is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
