/*
 * Gives typed access to the nine child views of item_member_name_list_layout: four TextViews, two
 * ImageViews, two LinearLayouts and one more TextView, all under a ConstraintLayout root. inflate
 * creates the view tree and forwards it to bind. bind resolves each child by ID one after another
 * and builds the binding only when all nine are present. A missing child stops the lookups at that
 * point and raises a NullPointerException carrying that ID's resource name, so a binding with null
 * fields is never created.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemMemberNameListLayoutBinding implements ViewBinding {
  /**
   * The root view given to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView cardNameTv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView levelNameTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  /**
   * The arguments are positional. Since several share the TextView type, their order must match
   * the field assignments below, or views end up swapped without a compile error.
   */
  private ItemMemberNameListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceTv, @NonNull TextView cardNameTv, @NonNull ImageView checkIv,
      @NonNull TextView levelNameTv, @NonNull ImageView logoIv, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTv, @NonNull LinearLayout phoneLayout, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.cardNameTv = cardNameTv;
    this.checkIv = checkIv;
    this.levelNameTv = levelNameTv;
    this.logoIv = logoIv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberNameListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is unattached and has no layout parameters generated for
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberNameListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout parameters,
    // and attaching is done by addView.
    View root = inflater.inflate(R.layout.item_member_name_list_layout, parent, false);
    // A true value with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberNameListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that, after a break, id still names the
      // view that failed.
      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.cardNameTv;
      TextView cardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTv == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another type under this ID would fail with a
      // ClassCastException at the assignment rather than come back as null.
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      TextView levelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (levelNameTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the root passed to bind is of
      // another type.
      return new ItemMemberNameListLayoutBinding((ConstraintLayout) rootView, balanceTv, cardNameTv,
          checkIv, levelNameTv, logoIv, nameLayout, nameTv, phoneLayout, phoneTv);
    }
    // getResourceName converts the failing numeric ID into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
