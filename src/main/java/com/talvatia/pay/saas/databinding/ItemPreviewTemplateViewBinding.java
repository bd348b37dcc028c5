/*
 * Binds the item_preview_template_view layout to final fields; that layout is a ConstraintLayout
 * holding an EditTemplateView preview, name and source labels, a cloud icon, several text views
 * (delete, edit, emit, select, test print) and separator views. inflate builds the tree and passes
 * its root to bind, which resolves seventeen children by ID in a fixed order and throws at the
 * first absent one, naming it. The binding holds two ConstraintLayouts: the inflated top element,
 * which getRoot returns, and an inner one whose ID is rootView, exposed under the field of that
 * name. Code that adds the item to a container must use getRoot, not the rootView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.view.EditTemplateView;

public final class ItemPreviewTemplateViewBinding implements ViewBinding {
  /**
   * The top element of the inflated layout and the value of getRoot; it is private, so only
   * getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView cloudTemplateIv;

  /**
   * deleteLineTv, editLineTv, emitLineTv, printLineTv and view2 are typed as plain View, so their
   * layout elements can be any view class.
   */
  @NonNull
  public final View deleteLineTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View editLineTv;

  /**
   * Must be an EditTemplateView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditTemplateView editTemplateView;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final View emitLineTv;

  @NonNull
  public final TextView emitTv;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final View printLineTv;

  /**
   * Despite its name, this is not the root: it is a child with ID rootView, while getRoot returns
   * the private root field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final TextView templateNameTv;

  @NonNull
  public final TextView templateSourceTv;

  @NonNull
  public final TextView testPrintTv;

  @NonNull
  public final View view2;

  @NonNull
  public final RelativeLayout viewTemplate;

  /**
   * The parameter rootView2 fills the rootView field. root comes from the cast in bind and
   * rootView2 from findChildViewById, so they are different objects.
   */
  private ItemPreviewTemplateViewBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView cloudTemplateIv, @NonNull View deleteLineTv, @NonNull TextView deleteTv,
      @NonNull View editLineTv, @NonNull EditTemplateView editTemplateView,
      @NonNull TextView editTv, @NonNull View emitLineTv, @NonNull TextView emitTv,
      @NonNull LinearLayout linearLayout3, @NonNull View printLineTv,
      @NonNull ConstraintLayout rootView2, @NonNull TextView selectTv,
      @NonNull TextView templateNameTv, @NonNull TextView templateSourceTv,
      @NonNull TextView testPrintTv, @NonNull View view2, @NonNull RelativeLayout viewTemplate) {
    this.root = root;
    this.cloudTemplateIv = cloudTemplateIv;
    this.deleteLineTv = deleteLineTv;
    this.deleteTv = deleteTv;
    this.editLineTv = editLineTv;
    this.editTemplateView = editTemplateView;
    this.editTv = editTv;
    this.emitLineTv = emitLineTv;
    this.emitTv = emitTv;
    this.linearLayout3 = linearLayout3;
    this.printLineTv = printLineTv;
    this.rootView = rootView2;
    this.selectTv = selectTv;
    this.templateNameTv = templateNameTv;
    this.templateSourceTv = templateSourceTv;
    this.testPrintTv = testPrintTv;
    this.view2 = view2;
    this.viewTemplate = viewTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemPreviewTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it lends layout params during inflation; with attachToParent true, a
   * null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemPreviewTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewTemplateViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id at the failing entry. For
    // example, if emitTv is missing, the eight searches from cloudTemplateIv to emitTv run and the
    // message names emitTv.
    missingId: {
      id = R.id.cloudTemplateIv;
      ImageView cloudTemplateIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTemplateIv == null) {
        break missingId;
      }

      id = R.id.deleteLineTv;
      View deleteLineTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteLineTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.editLineTv;
      View editLineTv = ViewBindings.findChildViewById(rootView, id);
      if (editLineTv == null) {
        break missingId;
      }

      id = R.id.editTemplateView;
      EditTemplateView editTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (editTemplateView == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.emitLineTv;
      View emitLineTv = ViewBindings.findChildViewById(rootView, id);
      if (emitLineTv == null) {
        break missingId;
      }

      id = R.id.emitTv;
      TextView emitTv = ViewBindings.findChildViewById(rootView, id);
      if (emitTv == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.printLineTv;
      View printLineTv = ViewBindings.findChildViewById(rootView, id);
      if (printLineTv == null) {
        break missingId;
      }

      // The local is named rootView2 because the parameter rootView already names the view being
      // bound.
      id = R.id.rootView;
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.selectTv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.templateNameTv;
      TextView templateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (templateNameTv == null) {
        break missingId;
      }

      id = R.id.templateSourceTv;
      TextView templateSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (templateSourceTv == null) {
        break missingId;
      }

      id = R.id.testPrintTv;
      TextView testPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (testPrintTv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewTemplate;
      RelativeLayout viewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (viewTemplate == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, else ClassCastException.
      return new ItemPreviewTemplateViewBinding((ConstraintLayout) rootView, cloudTemplateIv,
          deleteLineTv, deleteTv, editLineTv, editTemplateView, editTv, emitLineTv, emitTv,
          linearLayout3, printLineTv, rootView2, selectTv, templateNameTv, templateSourceTv,
          testPrintTv, view2, viewTemplate);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
