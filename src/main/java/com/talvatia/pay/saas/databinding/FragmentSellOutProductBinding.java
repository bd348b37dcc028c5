/*
 * Binds the views of the sell-out product layout, whose root is a ConstraintLayout, to typed final
 * fields: a list view, a clear button, two plain View fields, text views, a RadioGroup and three
 * CenterRadioButton fields. inflate builds the tree from the layout resource and forwards the root
 * to bind. bind resolves twelve children by id in a fixed order and builds an instance only when
 * all are found; otherwise it throws a NullPointerException naming the first missing id. The
 * object holds no state beyond these view references, which the private constructor sets once.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CenterRadioButton;

public final class FragmentSellOutProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearBtn;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup, and callers get no
   * narrower type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView productNameTv;

  /**
   * Each CenterRadioButton is looked up by its own id rather than read from sellTypeRg, so all
   * three ids must be present on their own.
   */
  @NonNull
  public final CenterRadioButton productSellRb;

  @NonNull
  public final CenterRadioButton productSpecSellRb;

  @NonNull
  public final RadioGroup sellTypeRg;

  @NonNull
  public final CenterRadioButton specSellRb;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final LinearLayout title;

  private FragmentSellOutProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ListView cartListView,
      @NonNull Button clearBtn, @NonNull View line, @NonNull View lineView,
      @NonNull TextView productNameTv, @NonNull CenterRadioButton productSellRb,
      @NonNull CenterRadioButton productSpecSellRb, @NonNull RadioGroup sellTypeRg,
      @NonNull CenterRadioButton specSellRb, @NonNull TextView stateTv,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cartListView = cartListView;
    this.clearBtn = clearBtn;
    this.line = line;
    this.lineView = lineView;
    this.productNameTv = productNameTv;
    this.productSellRb = productSellRb;
    this.productSpecSellRb = productSpecSellRb;
    this.sellTypeRg = sellTypeRg;
    this.specSellRb = specSellRb;
    this.stateTv = stateTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellOutProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellOutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this call returns the layout root and not the parent;
    // when attaching is requested, it happens through addView, so bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_sell_out_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellOutProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported after the block.
    int id;
    // id is updated before every lookup, so leaving the block early keeps the failing id in it for
    // the message below.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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

      id = R.id.line;
      // No type narrower than View is needed, so only the absence of this id fails the check,
      // whatever widget carries it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productSellRb;
      CenterRadioButton productSellRb = ViewBindings.findChildViewById(rootView, id);
      if (productSellRb == null) {
        break missingId;
      }

      id = R.id.productSpecSellRb;
      CenterRadioButton productSpecSellRb = ViewBindings.findChildViewById(rootView, id);
      if (productSpecSellRb == null) {
        break missingId;
      }

      id = R.id.sellTypeRg;
      RadioGroup sellTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (sellTypeRg == null) {
        break missingId;
      }

      id = R.id.specSellRb;
      CenterRadioButton specSellRb = ViewBindings.findChildViewById(rootView, id);
      if (specSellRb == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All twelve lookups succeeded. Casting rootView assumes the layout's top element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSellOutProductBinding((ConstraintLayout) rootView, bottomLayout,
          cartListView, clearBtn, line, lineView, productNameTv, productSellRb, productSpecSellRb,
          sellTypeRg, specSellRb, stateTv, title);
    }
    // Resolves the id to its resource name. The exception names the first missing view in lookup
    // order, so if clearBtn and title are both absent, only clearBtn appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
