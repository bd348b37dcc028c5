/*
 * Binds the dialog_select_remark layout: a LinearLayout root holding an EditText, a ScrollView, a
 * TagFlowLayout and a title TextView. inflate builds the tree and hands the root to bind. bind
 * resolves the four ids in a fixed order and returns an instance with them, or throws a
 * NullPointerException naming the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogSelectRemarkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText defineEt;

  @NonNull
  public final ScrollView scrollView;

  /**
   * TagFlowLayout is a third-party view class. It is looked up by id like the framework widgets,
   * and its id must match this type or the assignment fails.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleTv;

  private DialogSelectRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText defineEt,
      @NonNull ScrollView scrollView, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.defineEt = defineEt;
    this.scrollView = scrollView;
    this.tagFlowLayout = tagFlowLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent serves only for layout params. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_select_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRemarkBinding bind(@NonNull View rootView) {
    // On break, id holds the id of the first required view that was not found.
    int id;
    // The lookup order is defineEt, scrollView, tagFlowLayout, titleTv. For example, if scrollView
    // and titleTv are both absent, only scrollView is reported.
    missingId: {
      id = R.id.defineEt;
      EditText defineEt = ViewBindings.findChildViewById(rootView, id);
      if (defineEt == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogSelectRemarkBinding((LinearLayout) rootView, defineEt, scrollView,
          tagFlowLayout, titleTv);
    }
    // Yields a name such as package:id/tagFlowLayout, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
