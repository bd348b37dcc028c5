/*
 * Binds the layout_add_attribute layout, rooted at a LinearLayout, to fourteen typed views: ten
 * TextViews, a CheckBox, two LinearLayouts and a ListViewForScrollView from the app's own views
 * package. Callers go through inflate or bind. bind resolves every ID in declaration order, and
 * only a complete set reaches the private constructor, so every field of a binding is non-null and
 * fixed. A missing ID ends in a NullPointerException that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ListViewForScrollView;

/**
 * Field names match their resource IDs exactly, so moveupTx and movedownTx are separate IDs from
 * moveTopTx and moveBottomTx, and each needs its own element in the layout.
 */
public final class LayoutAddAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attriSpinnerTx;

  @NonNull
  public final TextView goneTx1;

  @NonNull
  public final TextView goneTx2;

  @NonNull
  public final TextView goneTx3;

  @NonNull
  public final TextView goneTx4;

  @NonNull
  public final TextView moveBottomTx;

  @NonNull
  public final TextView moveDelTx;

  @NonNull
  public final TextView moveTopTx;

  @NonNull
  public final TextView movedownTx;

  @NonNull
  public final TextView moveupTx;

  @NonNull
  public final CheckBox mulChoicCb;

  @NonNull
  public final LinearLayout mulLl;

  /**
   * This field is typed as the custom ListViewForScrollView, so the element with this ID must be
   * that class or a subclass of it. A plain ListView would fail the typed assignment in bind with
   * a ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView specItemListview;

  @NonNull
  public final LinearLayout upLl;

  /**
   * Only bind reaches this constructor, after all fourteen lookups have returned non-null views.
   */
  private LayoutAddAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attriSpinnerTx, @NonNull TextView goneTx1, @NonNull TextView goneTx2,
      @NonNull TextView goneTx3, @NonNull TextView goneTx4, @NonNull TextView moveBottomTx,
      @NonNull TextView moveDelTx, @NonNull TextView moveTopTx, @NonNull TextView movedownTx,
      @NonNull TextView moveupTx, @NonNull CheckBox mulChoicCb, @NonNull LinearLayout mulLl,
      @NonNull ListViewForScrollView specItemListview, @NonNull LinearLayout upLl) {
    this.rootView = rootView;
    this.attriSpinnerTx = attriSpinnerTx;
    this.goneTx1 = goneTx1;
    this.goneTx2 = goneTx2;
    this.goneTx3 = goneTx3;
    this.goneTx4 = goneTx4;
    this.moveBottomTx = moveBottomTx;
    this.moveDelTx = moveDelTx;
    this.moveTopTx = moveTopTx;
    this.movedownTx = movedownTx;
    this.moveupTx = moveupTx;
    this.mulChoicCb = mulChoicCb;
    this.mulLl = mulLl;
    this.specItemListview = specItemListview;
    this.upLl = upLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes get no parent to build layout parameters from,
   * and the caller attaches getRoot() itself.
   */
  @NonNull
  public static LayoutAddAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_add_attribute, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate methods end here, so inflation and manual binding share the same checks.
    return bind(root);
  }

  @NonNull
  public static LayoutAddAttributeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found;
    // only a full pass reaches the return inside it.
    missingId: {
      // Order matters only for reporting. If attriSpinnerTx and upLl are both absent, the message
      // names attriSpinnerTx, because the lookups stop at the first miss.
      id = R.id.attriSpinnerTx;
      TextView attriSpinnerTx = ViewBindings.findChildViewById(rootView, id);
      if (attriSpinnerTx == null) {
        break missingId;
      }

      id = R.id.goneTx1;
      TextView goneTx1 = ViewBindings.findChildViewById(rootView, id);
      if (goneTx1 == null) {
        break missingId;
      }

      id = R.id.goneTx2;
      TextView goneTx2 = ViewBindings.findChildViewById(rootView, id);
      if (goneTx2 == null) {
        break missingId;
      }

      id = R.id.goneTx3;
      TextView goneTx3 = ViewBindings.findChildViewById(rootView, id);
      if (goneTx3 == null) {
        break missingId;
      }

      id = R.id.goneTx4;
      TextView goneTx4 = ViewBindings.findChildViewById(rootView, id);
      if (goneTx4 == null) {
        break missingId;
      }

      id = R.id.moveBottomTx;
      TextView moveBottomTx = ViewBindings.findChildViewById(rootView, id);
      if (moveBottomTx == null) {
        break missingId;
      }

      id = R.id.moveDelTx;
      TextView moveDelTx = ViewBindings.findChildViewById(rootView, id);
      if (moveDelTx == null) {
        break missingId;
      }

      id = R.id.moveTopTx;
      TextView moveTopTx = ViewBindings.findChildViewById(rootView, id);
      if (moveTopTx == null) {
        break missingId;
      }

      id = R.id.movedownTx;
      TextView movedownTx = ViewBindings.findChildViewById(rootView, id);
      if (movedownTx == null) {
        break missingId;
      }

      id = R.id.moveupTx;
      TextView moveupTx = ViewBindings.findChildViewById(rootView, id);
      if (moveupTx == null) {
        break missingId;
      }

      id = R.id.mulChoicCb;
      // A view with this ID that is not a CheckBox throws ClassCastException here instead of being
      // reported as missing.
      CheckBox mulChoicCb = ViewBindings.findChildViewById(rootView, id);
      if (mulChoicCb == null) {
        break missingId;
      }

      id = R.id.mulLl;
      LinearLayout mulLl = ViewBindings.findChildViewById(rootView, id);
      if (mulLl == null) {
        break missingId;
      }

      id = R.id.specItemListview;
      ListViewForScrollView specItemListview = ViewBindings.findChildViewById(rootView, id);
      if (specItemListview == null) {
        break missingId;
      }

      id = R.id.upLl;
      LinearLayout upLl = ViewBindings.findChildViewById(rootView, id);
      if (upLl == null) {
        break missingId;
      }

      // The root element must be a LinearLayout; otherwise this cast throws ClassCastException
      // after every child lookup has passed.
      return new LayoutAddAttributeBinding((LinearLayout) rootView, attriSpinnerTx, goneTx1,
          goneTx2, goneTx3, goneTx4, moveBottomTx, moveDelTx, moveTopTx, movedownTx, moveupTx,
          mulChoicCb, mulLl, specItemListview, upLl);
    }
    // Turns the failed numeric ID into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
