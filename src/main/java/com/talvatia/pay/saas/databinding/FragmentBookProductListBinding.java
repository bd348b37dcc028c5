/*
 * Binds the views of the fragment_book_product_list layout to typed fields. inflate builds the
 * tree and hands its root to bind, which looks up each required child by id. bind throws with the
 * first missing id's name and otherwise stores all of them through the private constructor.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentBookProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final ListView cartListView;

  /**
   * Declared as plain View, so bind accepts any view class under this id and only a missing view
   * fails.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout nextStep;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView rightTitletv;

  @NonNull
  public final LinearLayout title;

  private FragmentBookProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amtLayout, @NonNull ListView cartListView, @NonNull View lineView,
      @NonNull LinearLayout nextStep, @NonNull TextView number, @NonNull TextView rightTitletv,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.amtLayout = amtLayout;
    this.cartListView = cartListView;
    this.lineView = lineView;
    this.nextStep = nextStep;
    this.number = number;
    this.rightTitletv = rightTitletv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; when
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_book_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookProductListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Checking stops at the first miss, so if both number and title are absent only number is
    // reported.
    missingId: {
      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The lookup uses the underscore id next_step while the field and parameter use nextStep, so
      // searching the layout for the field name will not find it.
      id = R.id.next_step;
      LinearLayout nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rightTitletv;
      TextView rightTitletv = ViewBindings.findChildViewById(rootView, id);
      if (rightTitletv == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentBookProductListBinding((ConstraintLayout) rootView, amtLayout, cartListView,
          lineView, nextStep, number, rightTitletv, title);
    }
    // The resource name gives the message a readable id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
