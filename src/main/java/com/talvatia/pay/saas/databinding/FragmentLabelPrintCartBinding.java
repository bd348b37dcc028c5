/*
 * Inflates the fragment_label_print_cart layout, or wraps a tree already inflated, and holds ten
 * required children in final fields. Both inflate overloads end in bind, which resolves the
 * children by id in a fixed order and throws a NullPointerException naming the first one absent.
 * The root is stored twice: the private rootView_ returned by getRoot and the public rootView
 * field both receive the same ConstraintLayout that bind was given.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentLabelPrintCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final LinearLayout countLayout;

  /**
   * Typed as plain View, so any widget kind carrying the lineView id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView productCountTv;

  /**
   * Not looked up by id like the other fields. bind fills it by casting its own argument, so it is
   * always the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView totalCountTv;

  private FragmentLabelPrintCartBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ListView cartListView, @NonNull Button clearBtn,
      @NonNull LinearLayout countLayout, @NonNull View lineView, @NonNull TextView nextBtn,
      @NonNull LinearLayout nextLayout, @NonNull TextView numberTv,
      @NonNull TextView productCountTv, @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout title, @NonNull TextView totalCountTv) {
    this.rootView_ = rootView_;
    this.cartListView = cartListView;
    this.clearBtn = clearBtn;
    this.countLayout = countLayout;
    this.lineView = lineView;
    this.nextBtn = nextBtn;
    this.nextLayout = nextLayout;
    this.numberTv = numberTv;
    this.productCountTv = productCountTv;
    this.rootView = rootView;
    this.title = title;
    this.totalCountTv = totalCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentLabelPrintCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelPrintCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_label_print_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelPrintCartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // Lookups run in this order. If cartListView is present but clearBtn is absent, id holds
      // R.id.clearBtn at the break and no later child is searched.
      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      // The root is cast here, between the productCountTv and title lookups, so a root that is not
      // a ConstraintLayout throws ClassCastException before title and totalCountTv are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalCountTv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      // A second cast of the same argument fills the private root field. rootView_ here is the
      // local from above and becomes the public rootView.
      return new FragmentLabelPrintCartBinding((ConstraintLayout) rootView, cartListView,
          clearBtn, countLayout, lineView, nextBtn, nextLayout, numberTv, productCountTv,
          rootView_, title, totalCountTv);
    }
    // getResourceName turns the id left by the break into its full name, so a missing totalCountTv
    // gives a message ending in id/totalCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
