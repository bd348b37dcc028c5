/*
 * Binds view_shift_time_select, a LinearLayout root holding five TextViews: currentTv, monthTv,
 * todayTv, weekTv and yesterdayTv. inflate creates the tree and calls bind, which searches the ids
 * in field order and throws a NullPointerException with the resource name of the first absent id,
 * so a returned binding has all five set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewShiftTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final TextView yesterdayTv;

  /**
   * Private, so the only way to get an instance is through bind, and only after all five lookups
   * have succeeded.
   */
  private ViewShiftTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView currentTv,
      @NonNull TextView monthTv, @NonNull TextView todayTv, @NonNull TextView weekTv,
      @NonNull TextView yesterdayTv) {
    this.rootView = rootView;
    this.currentTv = currentTv;
    this.monthTv = monthTv;
    this.todayTv = todayTv;
    this.weekTv = weekTv;
    this.yesterdayTv = yesterdayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShiftTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShiftTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned root is the layout's
    // LinearLayout; the addView call below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shift_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShiftTimeSelectBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup; if todayTv is absent, the break leaves id at R.id.todayTv, and
    // weekTv and yesterdayTv are never searched for.
    missingId: {
      id = R.id.currentTv;
      TextView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.monthTv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.todayTv;
      TextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.yesterdayTv;
      TextView yesterdayTv = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayTv == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is another type, even when
      // all five children were found.
      return new ViewShiftTimeSelectBinding((LinearLayout) rootView, currentTv, monthTv, todayTv,
          weekTv, yesterdayTv);
    }
    // Resolves the failed id to its resource name so the message names the view rather than
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
