/*
 * Binds the fragment_heavy_table_list layout to typed fields, with a ConstraintLayout root and one
 * custom TableCanvasView among the children. inflate builds the view tree from the layout
 * resource, attaches it to a parent only on request, and passes the root to bind. bind resolves
 * every required child by ID in turn and calls the private constructor only when none is missing;
 * otherwise it throws a NullPointerException that names the first absent ID. After that the object
 * just holds the views, hands the root back through getRoot, and does no further lookups.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TableCanvasView;

/**
 * Each instance wraps exactly the tree it was created from; its fields are never reassigned, so
 * rebinding means calling bind or inflate again to get a new object.
 */
public final class FragmentHeavyTableListBinding implements ViewBinding {
  /**
   * The View given to bind, cast to ConstraintLayout; private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields from here on are public final and set once in the constructor; they are non-null
   * because bind checks each lookup result before constructing.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout amtLayout;

  /**
   * A ConstraintLayout helper that is itself a View in the tree, which is why it is bound by ID
   * like the ordinary widgets.
   */
  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final TextView callBtn;

  @NonNull
  public final TextView callNotifyNumTv;

  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RecyclerView deskTypeListView;

  @NonNull
  public final CheckBox eyeCb;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button openCashBoxBtn;

  @NonNull
  public final TextView reserveDeskBtn;

  @NonNull
  public final LinearLayout reserveDeskLayout;

  @NonNull
  public final TextView reserveDeskNumTv;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final Button tableActionBtn;

  @NonNull
  public final RadioButton tableAllRb;

  /**
   * The only field whose type comes from this app rather than the platform or androidx; the layout
   * must declare this ID with that class for bind to succeed.
   */
  @NonNull
  public final TableCanvasView tableCanvasDisplayView;

  @NonNull
  public final ScrollView tableCanvasScrollView;

  @NonNull
  public final RadioButton tableClearRb;

  @NonNull
  public final RadioButton tableNormalRb;

  @NonNull
  public final RadioButton tableOpenRb;

  @NonNull
  public final RadioButton tableOrderRb;

  @NonNull
  public final RadioButton tablePayDoneRb;

  @NonNull
  public final RadioButton tablePrePayRb;

  @NonNull
  public final RadioGroup tableStateRg;

  @NonNull
  public final TextView totalGuestsCountTv;

  @NonNull
  public final TextView waitPayAmtTv;

  @NonNull
  public final TextView waitPayCountTv;

  /**
   * Private, so bind is the only way to build one; parameters follow the same alphabetical order
   * as the lookups, and runs of like-typed ones, such as the RadioButtons from tableClearRb to
   * tablePrePayRb, would still compile if two were swapped, silently crossing the fields.
   */
  private FragmentHeavyTableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout amtLayout,
      @NonNull Flow bottomFlow, @NonNull TextView callBtn, @NonNull TextView callNotifyNumTv,
      @NonNull RecyclerView deskGridView, @NonNull RecyclerView deskTypeListView,
      @NonNull CheckBox eyeCb, @NonNull FrameLayout frameLayout, @NonNull Button openCashBoxBtn,
      @NonNull TextView reserveDeskBtn, @NonNull LinearLayout reserveDeskLayout,
      @NonNull TextView reserveDeskNumTv, @NonNull HorizontalScrollView scrollView,
      @NonNull Button tableActionBtn, @NonNull RadioButton tableAllRb,
      @NonNull TableCanvasView tableCanvasDisplayView, @NonNull ScrollView tableCanvasScrollView,
      @NonNull RadioButton tableClearRb, @NonNull RadioButton tableNormalRb,
      @NonNull RadioButton tableOpenRb, @NonNull RadioButton tableOrderRb,
      @NonNull RadioButton tablePayDoneRb, @NonNull RadioButton tablePrePayRb,
      @NonNull RadioGroup tableStateRg, @NonNull TextView totalGuestsCountTv,
      @NonNull TextView waitPayAmtTv, @NonNull TextView waitPayCountTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.amtLayout = amtLayout;
    this.bottomFlow = bottomFlow;
    this.callBtn = callBtn;
    this.callNotifyNumTv = callNotifyNumTv;
    this.deskGridView = deskGridView;
    this.deskTypeListView = deskTypeListView;
    this.eyeCb = eyeCb;
    this.frameLayout = frameLayout;
    this.openCashBoxBtn = openCashBoxBtn;
    this.reserveDeskBtn = reserveDeskBtn;
    this.reserveDeskLayout = reserveDeskLayout;
    this.reserveDeskNumTv = reserveDeskNumTv;
    this.scrollView = scrollView;
    this.tableActionBtn = tableActionBtn;
    this.tableAllRb = tableAllRb;
    this.tableCanvasDisplayView = tableCanvasDisplayView;
    this.tableCanvasScrollView = tableCanvasScrollView;
    this.tableClearRb = tableClearRb;
    this.tableNormalRb = tableNormalRb;
    this.tableOpenRb = tableOpenRb;
    this.tableOrderRb = tableOrderRb;
    this.tablePayDoneRb = tablePayDoneRb;
    this.tablePrePayRb = tablePrePayRb;
    this.tableStateRg = tableStateRg;
    this.totalGuestsCountTv = totalGuestsCountTv;
    this.waitPayAmtTv = waitPayAmtTv;
    this.waitPayCountTv = waitPayCountTv;
  }

  /**
   * Gives back the root bind received, which for an inflate call is the inflated layout root and
   * never the parent passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: no parent supplies layout params and nothing is attached, which leaves
   * placement to the caller.
   */
  @NonNull
  public static FragmentHeavyTableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeavyTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root instead of the parent; the
    // parent, when present, still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_heavy_table_list, parent, false);
    // parent.addView is called without a null check, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeavyTableListBinding bind(@NonNull View rootView) {
    // Kept outside the block so the value set just before a failed lookup survives the break and
    // can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw; for example, if
    // only waitPayAmtTv is absent, the lookups before it succeed, id is set to R.id.waitPayAmtTv,
    // the check breaks, and waitPayCountTv is never searched.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.bottomFlow;
      // Generic lookup: finding a view of another class under this ID throws ClassCastException
      // here instead of breaking to the missing-view error.
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = R.id.callBtn;
      TextView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.callNotifyNumTv;
      TextView callNotifyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (callNotifyNumTv == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      RecyclerView deskGridView = ViewBindings.findChildViewById(rootView, id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeListView;
      RecyclerView deskTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (deskTypeListView == null) {
        break missingId;
      }

      id = R.id.eyeCb;
      CheckBox eyeCb = ViewBindings.findChildViewById(rootView, id);
      if (eyeCb == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.openCashBoxBtn;
      Button openCashBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCashBoxBtn == null) {
        break missingId;
      }

      id = R.id.reserveDeskBtn;
      TextView reserveDeskBtn = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskBtn == null) {
        break missingId;
      }

      id = R.id.reserveDeskLayout;
      LinearLayout reserveDeskLayout = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskLayout == null) {
        break missingId;
      }

      id = R.id.reserveDeskNumTv;
      TextView reserveDeskNumTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveDeskNumTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableActionBtn;
      Button tableActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (tableActionBtn == null) {
        break missingId;
      }

      id = R.id.tableAllRb;
      RadioButton tableAllRb = ViewBindings.findChildViewById(rootView, id);
      if (tableAllRb == null) {
        break missingId;
      }

      id = R.id.tableCanvasDisplayView;
      // Same rule as the widgets: the view is searched for among the root's descendants, and the
      // result must be a TableCanvasView or the assignment fails.
      TableCanvasView tableCanvasDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (tableCanvasDisplayView == null) {
        break missingId;
      }

      id = R.id.tableCanvasScrollView;
      ScrollView tableCanvasScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tableCanvasScrollView == null) {
        break missingId;
      }

      id = R.id.tableClearRb;
      RadioButton tableClearRb = ViewBindings.findChildViewById(rootView, id);
      if (tableClearRb == null) {
        break missingId;
      }

      id = R.id.tableNormalRb;
      RadioButton tableNormalRb = ViewBindings.findChildViewById(rootView, id);
      if (tableNormalRb == null) {
        break missingId;
      }

      id = R.id.tableOpenRb;
      RadioButton tableOpenRb = ViewBindings.findChildViewById(rootView, id);
      if (tableOpenRb == null) {
        break missingId;
      }

      id = R.id.tableOrderRb;
      RadioButton tableOrderRb = ViewBindings.findChildViewById(rootView, id);
      if (tableOrderRb == null) {
        break missingId;
      }

      id = R.id.tablePayDoneRb;
      RadioButton tablePayDoneRb = ViewBindings.findChildViewById(rootView, id);
      if (tablePayDoneRb == null) {
        break missingId;
      }

      id = R.id.tablePrePayRb;
      RadioButton tablePrePayRb = ViewBindings.findChildViewById(rootView, id);
      if (tablePrePayRb == null) {
        break missingId;
      }

      id = R.id.tableStateRg;
      RadioGroup tableStateRg = ViewBindings.findChildViewById(rootView, id);
      if (tableStateRg == null) {
        break missingId;
      }

      id = R.id.totalGuestsCountTv;
      TextView totalGuestsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalGuestsCountTv == null) {
        break missingId;
      }

      id = R.id.waitPayAmtTv;
      TextView waitPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (waitPayAmtTv == null) {
        break missingId;
      }

      id = R.id.waitPayCountTv;
      TextView waitPayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (waitPayCountTv == null) {
        break missingId;
      }

      // Runs only after every check passed; the cast fails with ClassCastException when the
      // layout's root element is some type other than ConstraintLayout.
      return new FragmentHeavyTableListBinding((ConstraintLayout) rootView, actionLayout,
          amtLayout, bottomFlow, callBtn, callNotifyNumTv, deskGridView, deskTypeListView, eyeCb,
          frameLayout, openCashBoxBtn, reserveDeskBtn, reserveDeskLayout, reserveDeskNumTv,
          scrollView, tableActionBtn, tableAllRb, tableCanvasDisplayView, tableCanvasScrollView,
          tableClearRb, tableNormalRb, tableOpenRb, tableOrderRb, tablePayDoneRb, tablePrePayRb,
          tableStateRg, totalGuestsCountTv, waitPayAmtTv, waitPayCountTv);
    }
    // getResourceName maps the integer ID to package:id/entry form, so the message names the view,
    // for example ending in :id/waitPayAmtTv, instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
