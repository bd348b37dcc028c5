/*
 * Exposes the print template list layout's LinearLayout root and twelve required children as typed
 * public fields: eight TextViews, the LinearLayout cloudTemplateToolbar, the RecyclerView
 * previewList, the ListView templateListView and a plain View named view17. bind looks all twelve
 * up in alphabetical order and throws on the first one missing, and both inflate overloads
 * delegate to bind. The four cloudTemplate fields whose names end in Btn are declared as TextView,
 * so callers get TextView methods, not Button methods, on them.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewPrintTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cloudTemplateImportBtn;

  @NonNull
  public final TextView cloudTemplateIntroBtn;

  @NonNull
  public final TextView cloudTemplateLocalBtn;

  @NonNull
  public final TextView cloudTemplateSaveBtn;

  @NonNull
  public final TextView cloudTemplateTitleTv;

  @NonNull
  public final LinearLayout cloudTemplateToolbar;

  @NonNull
  public final TextView howToEditTv;

  @NonNull
  public final RecyclerView previewList;

  @NonNull
  public final TextView templateDescTv;

  @NonNull
  public final ListView templateListView;

  @NonNull
  public final TextView templateNameTv;

  /**
   * view17 is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view17;

  /**
   * Eight of the twelve parameters are TextViews, often next to each other, so a reordered call
   * would still compile and bind the wrong views to the fields; the order here matches the call in
   * bind.
   */
  private ViewPrintTemplateListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cloudTemplateImportBtn, @NonNull TextView cloudTemplateIntroBtn,
      @NonNull TextView cloudTemplateLocalBtn, @NonNull TextView cloudTemplateSaveBtn,
      @NonNull TextView cloudTemplateTitleTv, @NonNull LinearLayout cloudTemplateToolbar,
      @NonNull TextView howToEditTv, @NonNull RecyclerView previewList,
      @NonNull TextView templateDescTv, @NonNull ListView templateListView,
      @NonNull TextView templateNameTv, @NonNull View view17) {
    this.rootView = rootView;
    this.cloudTemplateImportBtn = cloudTemplateImportBtn;
    this.cloudTemplateIntroBtn = cloudTemplateIntroBtn;
    this.cloudTemplateLocalBtn = cloudTemplateLocalBtn;
    this.cloudTemplateSaveBtn = cloudTemplateSaveBtn;
    this.cloudTemplateTitleTv = cloudTemplateTitleTv;
    this.cloudTemplateToolbar = cloudTemplateToolbar;
    this.howToEditTv = howToEditTv;
    this.previewList = previewList;
    this.templateDescTv = templateDescTv;
    this.templateListView = templateListView;
    this.templateNameTv = templateNameTv;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrintTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrintTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from that
    // parent; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.view_print_template_list, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrintTemplateListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // For example, if previewList is absent, the seven earlier lookups succeed, id becomes
    // R.id.previewList at the break, and templateDescTv through view17 are never checked. The
    // message then names previewList.
    missingId: {
      id = R.id.cloudTemplateImportBtn;
      TextView cloudTemplateImportBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudTemplateImportBtn == null) {
        break missingId;
      }

      id = R.id.cloudTemplateIntroBtn;
      TextView cloudTemplateIntroBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudTemplateIntroBtn == null) {
        break missingId;
      }

      id = R.id.cloudTemplateLocalBtn;
      TextView cloudTemplateLocalBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudTemplateLocalBtn == null) {
        break missingId;
      }

      id = R.id.cloudTemplateSaveBtn;
      TextView cloudTemplateSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (cloudTemplateSaveBtn == null) {
        break missingId;
      }

      id = R.id.cloudTemplateTitleTv;
      TextView cloudTemplateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTemplateTitleTv == null) {
        break missingId;
      }

      id = R.id.cloudTemplateToolbar;
      LinearLayout cloudTemplateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cloudTemplateToolbar == null) {
        break missingId;
      }

      id = R.id.howToEditTv;
      TextView howToEditTv = ViewBindings.findChildViewById(rootView, id);
      if (howToEditTv == null) {
        break missingId;
      }

      id = R.id.previewList;
      RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      id = R.id.templateDescTv;
      TextView templateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (templateDescTv == null) {
        break missingId;
      }

      id = R.id.templateListView;
      // The generic return means a view under this id that is not a ListView throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      ListView templateListView = ViewBindings.findChildViewById(rootView, id);
      if (templateListView == null) {
        break missingId;
      }

      id = R.id.templateNameTv;
      TextView templateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (templateNameTv == null) {
        break missingId;
      }

      id = R.id.view17;
      // Because view17 is declared as View, a view of any class under this id is accepted; only
      // its absence breaks out.
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewPrintTemplateListBinding((LinearLayout) rootView, cloudTemplateImportBtn,
          cloudTemplateIntroBtn, cloudTemplateLocalBtn, cloudTemplateSaveBtn, cloudTemplateTitleTv,
          cloudTemplateToolbar, howToEditTv, previewList, templateDescTv, templateListView,
          templateNameTv, view17);
    }
    // The failed id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
