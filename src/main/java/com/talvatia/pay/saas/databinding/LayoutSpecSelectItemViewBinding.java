/*
 * Holds typed references to the twelve child views of one item layout, so callers don't need to
 * look them up by ID. inflate loads the layout straight into a caller's container and then hands
 * that container to bind. bind looks up each child in a fixed order and builds the binding only
 * when all are found. Otherwise it stops at the first absent view and throws an error naming that
 * ID. The root kept here is the container passed in, not a view created for this layout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutSpecSelectItemViewBinding implements ViewBinding {
  /**
   * The view that bind was given. After inflate this is the caller's parent container, so it can
   * also hold children that are not from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final Button addView;

  @NonNull
  public final TextView buyCountTv;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references, and
   * those views are listed in the layout, not here.
   */
  @NonNull
  public final Group countLayout;

  @NonNull
  public final View countLayoutBg;

  @NonNull
  public final Button editCountView;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final Button removeView;

  @NonNull
  public final TextView selectedTagTv;

  private LayoutSpecSelectItemViewBinding(@NonNull View rootView, @NonNull TextView addCountTv,
      @NonNull Button addView, @NonNull TextView buyCountTv, @NonNull Group countLayout,
      @NonNull View countLayoutBg, @NonNull Button editCountView, @NonNull View line3,
      @NonNull View line4, @NonNull TextView nameTv, @NonNull TextView removeCountTv,
      @NonNull Button removeView, @NonNull TextView selectedTagTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addView = addView;
    this.buyCountTv = buyCountTv;
    this.countLayout = countLayout;
    this.countLayoutBg = countLayoutBg;
    this.editCountView = editCountView;
    this.line3 = line3;
    this.line4 = line4;
    this.nameTv = nameTv;
    this.removeCountTv = removeCountTv;
    this.removeView = removeView;
    this.selectedTagTv = selectedTagTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming it, because the layout content has
    // to be placed into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the content to parent. bind then
    // runs on parent itself, so the lookups search parent's descendants.
    inflater.inflate(R.layout.layout_spec_select_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSpecSelectItemViewBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. When a lookup fails and control leaves the
    // labeled block, the code after the block can report which view was absent.
    int id;
    // Lookups run in declaration order, and the first null breaks out of the block, so later views
    // are never searched. For example, if addView is absent, nothing after addCountTv is looked
    // up.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addView;
      Button addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.countLayout;
      Group countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countLayoutBg;
      View countLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (countLayoutBg == null) {
        break missingId;
      }

      id = R.id.editCountView;
      Button editCountView = ViewBindings.findChildViewById(rootView, id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.removeView;
      Button removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.selectedTagTv;
      TextView selectedTagTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The binding keeps rootView as given,
      // without a cast.
      return new LayoutSpecSelectItemViewBinding(rootView, addCountTv, addView, buyCountTv,
          countLayout, countLayoutBg, editCountView, line3, line4, nameTv, removeCountTv,
          removeView, selectedTagTv);
    }
    // getResourceName gives the full package:type/entry name. If removeView were absent, id would
    // be R.id.removeView and the message would end with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
