/*
 * Binds the views of the app remark layout, whose root is a LinearLayout, to typed fields. The
 * inflate overloads create the tree and hand it to bind; bind can also be called on a tree
 * inflated elsewhere. bind resolves eight required children in a fixed order, stopping at the
 * first absent one and throwing with its resource name. Only when all eight resolve does it call
 * the private constructor, so a built binding never holds a null view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewAppRemarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout mainFlexBoxLayout;

  /**
   * Typed as LinearLayout, so the layout's view with this id must be one, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout mainTitleTv;

  @NonNull
  public final FlexboxLayout modifierFlexBoxLayout;

  @NonNull
  public final LinearLayout modifierTitleTv;

  /**
   * Plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View remarkLineView;

  @NonNull
  public final FlexboxLayout selectedFlexBoxLayout;

  @NonNull
  public final FrameLayout selectedParentLayout;

  @NonNull
  public final TextView selectedTitleTv;

  private ViewAppRemarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout mainFlexBoxLayout, @NonNull LinearLayout mainTitleTv,
      @NonNull FlexboxLayout modifierFlexBoxLayout, @NonNull LinearLayout modifierTitleTv,
      @NonNull View remarkLineView, @NonNull FlexboxLayout selectedFlexBoxLayout,
      @NonNull FrameLayout selectedParentLayout, @NonNull TextView selectedTitleTv) {
    this.rootView = rootView;
    this.mainFlexBoxLayout = mainFlexBoxLayout;
    this.mainTitleTv = mainTitleTv;
    this.modifierFlexBoxLayout = modifierFlexBoxLayout;
    this.modifierTitleTv = modifierTitleTv;
    this.remarkLineView = remarkLineView;
    this.selectedFlexBoxLayout = selectedFlexBoxLayout;
    this.selectedParentLayout = selectedParentLayout;
    this.selectedTitleTv = selectedTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: no layout params are generated, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppRemarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the explicit addView, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_app_remark_layout, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true with a null parent throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppRemarkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // First lookup; this order decides which id is reported when several views are missing. For
      // example, with both mainFlexBoxLayout and selectedTitleTv absent, only mainFlexBoxLayout is
      // named.
      id = R.id.mainFlexBoxLayout;
      FlexboxLayout mainFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.mainTitleTv;
      LinearLayout mainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.modifierFlexBoxLayout;
      FlexboxLayout modifierFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifierFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.modifierTitleTv;
      LinearLayout modifierTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (modifierTitleTv == null) {
        break missingId;
      }

      id = R.id.remarkLineView;
      View remarkLineView = ViewBindings.findChildViewById(rootView, id);
      if (remarkLineView == null) {
        break missingId;
      }

      id = R.id.selectedFlexBoxLayout;
      FlexboxLayout selectedFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.selectedParentLayout;
      FrameLayout selectedParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedParentLayout == null) {
        break missingId;
      }

      id = R.id.selectedTitleTv;
      TextView selectedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitleTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast requires a
      // LinearLayout root.
      return new ViewAppRemarkLayoutBinding((LinearLayout) rootView, mainFlexBoxLayout, mainTitleTv,
          modifierFlexBoxLayout, modifierTitleTv, remarkLineView, selectedFlexBoxLayout,
          selectedParentLayout, selectedTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/entry form, so a missing remarkLineView is
    // reported by its fully qualified id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
