/*
 * Binds the dialog_cloud_ticket_template_save layout, rooted at a LinearLayout, to nineteen typed
 * child views. inflate builds the tree and passes its root to bind, which resolves each child by
 * id in order. bind either builds the binding from all of them or throws, naming the first missing
 * id. Unlike the other bindings here, the public rootView field is not the inflated root but a
 * child found by id, so code that needs the outermost view must use getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCloudTicketTemplateSaveBinding implements ViewBinding {
  /**
   * The top-level view passed to bind; getRoot returns it, and it is a different object from the
   * public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RadioButton createModeRb;

  @NonNull
  public final LinearLayout createTemplateView;

  @NonNull
  public final TextView industryTv;

  @NonNull
  public final CheckBox merchantDefaultCb;

  @NonNull
  public final LinearLayout merchantExtraView;

  @NonNull
  public final RadioButton merchantScopeRb;

  @NonNull
  public final RadioButton overwriteModeRb;

  @NonNull
  public final TextView overwriteTemplateTv;

  @NonNull
  public final LinearLayout overwriteTemplateView;

  @NonNull
  public final EditText providerAccountEt;

  @NonNull
  public final LinearLayout providerInputView;

  @NonNull
  public final RadioButton providerScopeRb;

  /**
   * A descendant LinearLayout found by id, so changes to its visibility or layout params reach
   * only its own subtree, not the whole dialog.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup saveModeGroup;

  @NonNull
  public final RadioGroup scopeGroup;

  @NonNull
  public final TextView scopeTipTv;

  @NonNull
  public final TextView selectedCountTv;

  @NonNull
  public final EditText templateNameEt;

  /**
   * Reached only from bind; rootView_ and rootView receive different objects, so swapping those
   * two arguments would still compile yet make getRoot return the inner layout.
   */
  private DialogCloudTicketTemplateSaveBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView closeIv, @NonNull RadioButton createModeRb,
      @NonNull LinearLayout createTemplateView, @NonNull TextView industryTv,
      @NonNull CheckBox merchantDefaultCb, @NonNull LinearLayout merchantExtraView,
      @NonNull RadioButton merchantScopeRb, @NonNull RadioButton overwriteModeRb,
      @NonNull TextView overwriteTemplateTv, @NonNull LinearLayout overwriteTemplateView,
      @NonNull EditText providerAccountEt, @NonNull LinearLayout providerInputView,
      @NonNull RadioButton providerScopeRb, @NonNull LinearLayout rootView,
      @NonNull RadioGroup saveModeGroup, @NonNull RadioGroup scopeGroup,
      @NonNull TextView scopeTipTv, @NonNull TextView selectedCountTv,
      @NonNull EditText templateNameEt) {
    this.rootView_ = rootView_;
    this.closeIv = closeIv;
    this.createModeRb = createModeRb;
    this.createTemplateView = createTemplateView;
    this.industryTv = industryTv;
    this.merchantDefaultCb = merchantDefaultCb;
    this.merchantExtraView = merchantExtraView;
    this.merchantScopeRb = merchantScopeRb;
    this.overwriteModeRb = overwriteModeRb;
    this.overwriteTemplateTv = overwriteTemplateTv;
    this.overwriteTemplateView = overwriteTemplateView;
    this.providerAccountEt = providerAccountEt;
    this.providerInputView = providerInputView;
    this.providerScopeRb = providerScopeRb;
    this.rootView = rootView;
    this.saveModeGroup = saveModeGroup;
    this.scopeGroup = scopeGroup;
    this.scopeTipTv = scopeTipTv;
    this.selectedCountTv = selectedCountTv;
    this.templateNameEt = templateNameEt;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and gives the outer view, not the field
   * named rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogCloudTicketTemplateSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true, the root is added by
   * hand, so parent must then be non-null.
   */
  @NonNull
  public static DialogCloudTicketTemplateSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cloud_ticket_template_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudTicketTemplateSaveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view and the rest are never searched, so the message
    // reports a single absent id even when several are absent.
    missingId: {
      id = R.id.closeIv;
      // The generic result is cast to ImageView on assignment, so a view of another type under
      // this id throws ClassCastException.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.createModeRb;
      RadioButton createModeRb = ViewBindings.findChildViewById(rootView, id);
      if (createModeRb == null) {
        break missingId;
      }

      id = R.id.createTemplateView;
      LinearLayout createTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (createTemplateView == null) {
        break missingId;
      }

      id = R.id.industryTv;
      TextView industryTv = ViewBindings.findChildViewById(rootView, id);
      if (industryTv == null) {
        break missingId;
      }

      id = R.id.merchantDefaultCb;
      CheckBox merchantDefaultCb = ViewBindings.findChildViewById(rootView, id);
      if (merchantDefaultCb == null) {
        break missingId;
      }

      id = R.id.merchantExtraView;
      LinearLayout merchantExtraView = ViewBindings.findChildViewById(rootView, id);
      if (merchantExtraView == null) {
        break missingId;
      }

      id = R.id.merchantScopeRb;
      RadioButton merchantScopeRb = ViewBindings.findChildViewById(rootView, id);
      if (merchantScopeRb == null) {
        break missingId;
      }

      id = R.id.overwriteModeRb;
      RadioButton overwriteModeRb = ViewBindings.findChildViewById(rootView, id);
      if (overwriteModeRb == null) {
        break missingId;
      }

      id = R.id.overwriteTemplateTv;
      TextView overwriteTemplateTv = ViewBindings.findChildViewById(rootView, id);
      if (overwriteTemplateTv == null) {
        break missingId;
      }

      id = R.id.overwriteTemplateView;
      LinearLayout overwriteTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (overwriteTemplateView == null) {
        break missingId;
      }

      id = R.id.providerAccountEt;
      EditText providerAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (providerAccountEt == null) {
        break missingId;
      }

      id = R.id.providerInputView;
      LinearLayout providerInputView = ViewBindings.findChildViewById(rootView, id);
      if (providerInputView == null) {
        break missingId;
      }

      id = R.id.providerScopeRb;
      RadioButton providerScopeRb = ViewBindings.findChildViewById(rootView, id);
      if (providerScopeRb == null) {
        break missingId;
      }

      // A child layout with the id "rootView", distinct from the inflated root
      id = R.id.rootView;
      // Only the root's descendants are searched, so an id of rootView placed on the root element
      // itself would not match here and bind would throw.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.saveModeGroup;
      RadioGroup saveModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveModeGroup == null) {
        break missingId;
      }

      id = R.id.scopeGroup;
      RadioGroup scopeGroup = ViewBindings.findChildViewById(rootView, id);
      if (scopeGroup == null) {
        break missingId;
      }

      id = R.id.scopeTipTv;
      TextView scopeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (scopeTipTv == null) {
        break missingId;
      }

      id = R.id.selectedCountTv;
      TextView selectedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountTv == null) {
        break missingId;
      }

      id = R.id.templateNameEt;
      EditText templateNameEt = ViewBindings.findChildViewById(rootView, id);
      if (templateNameEt == null) {
        break missingId;
      }

      // The cast root becomes rootView_ and the looked-up rootLayout becomes the public rootView
      // field; a root that is not a LinearLayout throws ClassCastException here, only after all
      // nineteen lookups pass.
      return new DialogCloudTicketTemplateSaveBinding((LinearLayout) rootView, closeIv, createModeRb,
          createTemplateView, industryTv, merchantDefaultCb, merchantExtraView, merchantScopeRb,
          overwriteModeRb, overwriteTemplateTv, overwriteTemplateView, providerAccountEt,
          providerInputView, providerScopeRb, rootLayout, saveModeGroup, scopeGroup, scopeTipTv,
          selectedCountTv, templateNameEt);
    }
    // For example, if only templateNameEt is absent, every earlier lookup succeeds, id ends as
    // R.id.templateNameEt, and the message ends with id/templateNameEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
