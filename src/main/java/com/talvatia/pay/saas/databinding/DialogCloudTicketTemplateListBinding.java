/*
 * Binds the dialog_cloud_ticket_template_list layout, a ConstraintLayout, to nineteen typed child
 * fields plus the root. inflate builds the tree and calls bind, which looks up each child by id in
 * a fixed order. bind aborts with an exception naming the first absent id; otherwise it passes
 * every view to the private constructor in one call. The public rootView field and getRoot share
 * the same root object, so changes through either affect one view. No field is null once an
 * instance exists, since the constructor is reached only after every lookup succeeded.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCloudTicketTemplateListBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same ConstraintLayout as the public rootView field, as both
   * come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RadioButton merchantSourceRb;

  @NonNull
  public final EditText providerAccountEt;

  @NonNull
  public final TextView providerAccountTv;

  @NonNull
  public final LinearLayout providerAccountView;

  @NonNull
  public final TextView providerLogoutTv;

  @NonNull
  public final Button providerQueryBtn;

  @NonNull
  public final LinearLayout providerQueryView;

  @NonNull
  public final RadioButton providerSourceRb;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionHintTv;

  @NonNull
  public final TextView sectionTitleTv;

  @NonNull
  public final LinearLayout sectionTitleView;

  @NonNull
  public final RadioGroup sourceGroup;

  @NonNull
  public final ListView templateListView;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after all lookups succeed; the arguments must follow the parameter order
   * exactly, since many neighbours share a type, such as the TextView parameters, and a swap would
   * still compile.
   */
  private DialogCloudTicketTemplateListBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView closeIv, @NonNull TextView descTv, @NonNull TextView emptyTv,
      @NonNull FrameLayout listContainer, @NonNull RadioButton merchantSourceRb,
      @NonNull EditText providerAccountEt, @NonNull TextView providerAccountTv,
      @NonNull LinearLayout providerAccountView, @NonNull TextView providerLogoutTv,
      @NonNull Button providerQueryBtn, @NonNull LinearLayout providerQueryView,
      @NonNull RadioButton providerSourceRb, @NonNull ConstraintLayout rootView,
      @NonNull TextView sectionHintTv, @NonNull TextView sectionTitleTv,
      @NonNull LinearLayout sectionTitleView, @NonNull RadioGroup sourceGroup,
      @NonNull ListView templateListView, @NonNull View titleLine, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.emptyTv = emptyTv;
    this.listContainer = listContainer;
    this.merchantSourceRb = merchantSourceRb;
    this.providerAccountEt = providerAccountEt;
    this.providerAccountTv = providerAccountTv;
    this.providerAccountView = providerAccountView;
    this.providerLogoutTv = providerLogoutTv;
    this.providerQueryBtn = providerQueryBtn;
    this.providerQueryView = providerQueryView;
    this.providerSourceRb = providerSourceRb;
    this.rootView = rootView;
    this.sectionHintTv = sectionHintTv;
    this.sectionTitleTv = sectionTitleTv;
    this.sectionTitleView = sectionTitleView;
    this.sourceGroup = sourceGroup;
    this.templateListView = templateListView;
    this.titleLine = titleLine;
    this.titleTv = titleTv;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout type, so callers need no cast to
   * reach layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is not placed in any hierarchy
   * and the caller must add it somewhere.
   */
  @NonNull
  public static DialogCloudTicketTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudTicketTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; when attachToParent is
    // true, the root is added on the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cloud_ticket_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudTicketTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any missing view into a jump past the return, with id left pointing
    // at the lookup that failed; later lookups are skipped.
    missingId: {
      id = R.id.closeIv;
      // Assignment casts the generic result to ImageView, so an id that belongs to a view of
      // another type throws ClassCastException rather than reaching the null check.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.merchantSourceRb;
      RadioButton merchantSourceRb = ViewBindings.findChildViewById(rootView, id);
      if (merchantSourceRb == null) {
        break missingId;
      }

      id = R.id.providerAccountEt;
      EditText providerAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (providerAccountEt == null) {
        break missingId;
      }

      id = R.id.providerAccountTv;
      TextView providerAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (providerAccountTv == null) {
        break missingId;
      }

      id = R.id.providerAccountView;
      LinearLayout providerAccountView = ViewBindings.findChildViewById(rootView, id);
      if (providerAccountView == null) {
        break missingId;
      }

      id = R.id.providerLogoutTv;
      TextView providerLogoutTv = ViewBindings.findChildViewById(rootView, id);
      if (providerLogoutTv == null) {
        break missingId;
      }

      id = R.id.providerQueryBtn;
      Button providerQueryBtn = ViewBindings.findChildViewById(rootView, id);
      if (providerQueryBtn == null) {
        break missingId;
      }

      id = R.id.providerQueryView;
      LinearLayout providerQueryView = ViewBindings.findChildViewById(rootView, id);
      if (providerQueryView == null) {
        break missingId;
      }

      id = R.id.providerSourceRb;
      RadioButton providerSourceRb = ViewBindings.findChildViewById(rootView, id);
      if (providerSourceRb == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id keeps providerSourceRb's value; a root that is not
      // a ConstraintLayout throws ClassCastException here, after twelve children were already
      // found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sectionHintTv;
      TextView sectionHintTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionHintTv == null) {
        break missingId;
      }

      id = R.id.sectionTitleTv;
      TextView sectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTv == null) {
        break missingId;
      }

      id = R.id.sectionTitleView;
      LinearLayout sectionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleView == null) {
        break missingId;
      }

      id = R.id.sourceGroup;
      RadioGroup sourceGroup = ViewBindings.findChildViewById(rootView, id);
      if (sourceGroup == null) {
        break missingId;
      }

      id = R.id.templateListView;
      ListView templateListView = ViewBindings.findChildViewById(rootView, id);
      if (templateListView == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is passed twice: once cast as the backing field for getRoot, and once as the
      // local root for the public rootView field.
      return new DialogCloudTicketTemplateListBinding((ConstraintLayout) rootView, closeIv, descTv,
          emptyTv, listContainer, merchantSourceRb, providerAccountEt, providerAccountTv,
          providerAccountView, providerLogoutTv, providerQueryBtn, providerQueryView,
          providerSourceRb, root, sectionHintTv, sectionTitleTv, sectionTitleView, sourceGroup,
          templateListView, titleLine, titleTv);
    }
    // For example, if emptyTv is missing, closeIv and descTv were found, id holds R.id.emptyTv,
    // and the message ends with id/emptyTv in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the method either returns a fully populated binding or
    // fails; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
