/*
 * Holds typed references to the views of the keyboard_num_layout resource, so callers can reach
 * those views without doing their own ID lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing view tree to bind. Both paths end in bind, which
 * looks up every ID in a fixed order and calls the private constructor only after all of them are
 * found. A binding therefore exists only when all its views were found, and every field then stays
 * fixed for the life of the binding. The root must be a ConstraintLayout, which getRoot hands back
 * for placing the tree on screen.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Every public field is final and is set once by the constructor, so the references cannot be
 * swapped later. The views themselves stay mutable and belong to the inflated tree.
 */
public final class KeyboardNumLayoutBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which returns it typed as the layout's
   * root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clear;

  @NonNull
  public final Button confirm;

  @NonNull
  public final View conifrmEmpty1;

  @NonNull
  public final View conifrmEmpty2;

  /**
   * contentView and flow1 to flow4 are typed as Flow, so the elements with these IDs must be Flow
   * widgets for bind to succeed.
   */
  @NonNull
  public final Flow contentView;

  @NonNull
  public final FrameLayout del;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final Flow flow1;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final Flow flow3;

  @NonNull
  public final Flow flow4;

  @NonNull
  public final Button num0;

  @NonNull
  public final Button num00;

  @NonNull
  public final Button num1;

  @NonNull
  public final Button num2;

  @NonNull
  public final Button num3;

  @NonNull
  public final Button num4;

  @NonNull
  public final Button num5;

  @NonNull
  public final Button num6;

  @NonNull
  public final Button num7;

  @NonNull
  public final Button num8;

  @NonNull
  public final Button num9;

  @NonNull
  public final Button numRight;

  /**
   * The constructor is private and only bind calls it, after every lookup has succeeded, so none
   * of the arguments is null when it runs.
   */
  private KeyboardNumLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button clear,
      @NonNull Button confirm, @NonNull View conifrmEmpty1, @NonNull View conifrmEmpty2,
      @NonNull Flow contentView, @NonNull FrameLayout del, @NonNull ImageView delIv,
      @NonNull Flow flow1, @NonNull Flow flow2, @NonNull Flow flow3, @NonNull Flow flow4,
      @NonNull Button num0, @NonNull Button num00, @NonNull Button num1, @NonNull Button num2,
      @NonNull Button num3, @NonNull Button num4, @NonNull Button num5, @NonNull Button num6,
      @NonNull Button num7, @NonNull Button num8, @NonNull Button num9, @NonNull Button numRight) {
    this.rootView = rootView;
    this.clear = clear;
    this.confirm = confirm;
    this.conifrmEmpty1 = conifrmEmpty1;
    this.conifrmEmpty2 = conifrmEmpty2;
    this.contentView = contentView;
    this.del = del;
    this.delIv = delIv;
    this.flow1 = flow1;
    this.flow2 = flow2;
    this.flow3 = flow3;
    this.flow4 = flow4;
    this.num0 = num0;
    this.num00 = num00;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numRight = numRight;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent to build layout
   * parameters from. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static KeyboardNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the root even if attachToParent is
   * false.
   */
  @NonNull
  public static KeyboardNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which is the view bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.keyboard_num_layout, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any ID fails the same way as a direct
    // call to bind.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all twenty-three IDs looked up below.
   */
  @NonNull
  public static KeyboardNumLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it, with
    // id still holding the ID that was not found. A full pass returns from inside the block
    // instead.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only that one ID is reported. For
      // example, with clear present and confirm absent, id ends as R.id.confirm and the message
      // names confirm even if later IDs are also missing.
      id = R.id.clear;
      // findChildViewById casts the view it finds to the declared type. An element with this ID
      // but of another class therefore throws ClassCastException here instead of yielding null.
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.conifrmEmpty1;
      View conifrmEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (conifrmEmpty1 == null) {
        break missingId;
      }

      id = R.id.conifrmEmpty2;
      View conifrmEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (conifrmEmpty2 == null) {
        break missingId;
      }

      id = R.id.contentView;
      Flow contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.del;
      FrameLayout del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.delIv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.flow1;
      Flow flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.flow2;
      Flow flow2 = ViewBindings.findChildViewById(rootView, id);
      if (flow2 == null) {
        break missingId;
      }

      id = R.id.flow3;
      Flow flow3 = ViewBindings.findChildViewById(rootView, id);
      if (flow3 == null) {
        break missingId;
      }

      id = R.id.flow4;
      Flow flow4 = ViewBindings.findChildViewById(rootView, id);
      if (flow4 == null) {
        break missingId;
      }

      id = R.id.num0;
      Button num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num00;
      Button num00 = ViewBindings.findChildViewById(rootView, id);
      if (num00 == null) {
        break missingId;
      }

      id = R.id.num1;
      Button num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      Button num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      Button num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      Button num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      Button num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      Button num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      Button num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      Button num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      Button num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.numRight;
      Button numRight = ViewBindings.findChildViewById(rootView, id);
      if (numRight == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new KeyboardNumLayoutBinding((ConstraintLayout) rootView, clear, confirm,
          conifrmEmpty1, conifrmEmpty2, contentView, del, delIv, flow1, flow2, flow3, flow4, num0,
          num00, num1, num2, num3, num4, num5, num6, num7, num8, num9, numRight);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
