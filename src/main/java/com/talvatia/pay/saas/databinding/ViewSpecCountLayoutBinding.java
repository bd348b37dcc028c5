/*
 * Turns the view_spec_count_layout resource into one object with a typed field for each required
 * child, so callers avoid repeated id lookups. Both inflate overloads end in bind, which looks up
 * seven children under the root in a fixed order. It builds the instance only when every child is
 * found, and otherwise throws, naming the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSpecCountLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final TextView buyCountEt;

  @NonNull
  public final Button editCountView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView removeCountTv;

  private ViewSpecCountLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCountTv,
      @NonNull TextView buyCountEt, @NonNull Button editCountView, @NonNull View line1,
      @NonNull View line2, @NonNull View lineView, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.buyCountEt = buyCountEt;
    this.editCountView = editCountView;
    this.line1 = line1;
    this.line2 = line2;
    this.lineView = lineView;
    this.removeCountTv = removeCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by addView below, so attachToParent true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.view_spec_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecCountLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // The successful path returns from inside this block, so reaching the code after it means a
    // lookup failed.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.buyCountEt;
      TextView buyCountEt = ViewBindings.findChildViewById(rootView, id);
      if (buyCountEt == null) {
        break missingId;
      }

      id = R.id.editCountView;
      Button editCountView = ViewBindings.findChildViewById(rootView, id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      // Even with all seven children found, the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ViewSpecCountLayoutBinding((ConstraintLayout) rootView, addCountTv, buyCountEt,
          editCountView, line1, line2, lineView, removeCountTv);
    }
    // getResourceName gives the full package:type/name form; if only line2 is absent, the message
    // ends in id/line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
