/*
 * Gives typed access to the views of the dialog_find_desk_by_goods layout. Both inflate overloads
 * build the view tree and pass it to bind, which finds nine children by id in a fixed order and
 * hands them, with the root, to the private constructor. Since the constructor is private, bind is
 * the only way an instance is made. If any child is missing, binding stops with a
 * NullPointerException that names its id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogFindDeskByGoodsBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns. The trailing underscore keeps it apart from
   * the public rootView field, which holds a different view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout contentTitleView;

  @NonNull
  public final RecyclerView findDeskRy;

  @NonNull
  public final EditText goodsNameEt;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final NoDataView noDataView;

  /**
   * Same object as rootView_, because bind casts the root into it instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout parentView;

  /**
   * A child found under R.id.rootView, not the binding's root; getRoot returns the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView textView16;

  private DialogFindDeskByGoodsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView closeIv, @NonNull FrameLayout contentTitleView,
      @NonNull RecyclerView findDeskRy, @NonNull EditText goodsNameEt,
      @NonNull LinearLayout linearLayout5, @NonNull NoDataView noDataView,
      @NonNull ConstraintLayout parentView, @NonNull ConstraintLayout rootView,
      @NonNull TextView searchTv, @NonNull TextView textView16) {
    this.rootView_ = rootView_;
    this.closeIv = closeIv;
    this.contentTitleView = contentTitleView;
    this.findDeskRy = findDeskRy;
    this.goodsNameEt = goodsNameEt;
    this.linearLayout5 = linearLayout5;
    this.noDataView = noDataView;
    this.parentView = parentView;
    this.rootView = rootView;
    this.searchTv = searchTv;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogFindDeskByGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindDeskByGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is left to the next step. So
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_find_desk_by_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindDeskByGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in a fixed order and the first miss wins. If both searchTv and textView16 are
    // absent, id still holds R.id.searchTv at the break, so only searchTv is reported.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contentTitleView;
      FrameLayout contentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleView == null) {
        break missingId;
      }

      id = R.id.findDeskRy;
      RecyclerView findDeskRy = ViewBindings.findChildViewById(rootView, id);
      if (findDeskRy == null) {
        break missingId;
      }

      id = R.id.goodsNameEt;
      EditText goodsNameEt = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameEt == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. If not, this cast throws ClassCastException,
      // and the ids after it are never checked.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.rootView;
      // Named rootView2 because the parameter already uses rootView; this is the view stored in
      // the public rootView field.
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new DialogFindDeskByGoodsBinding((ConstraintLayout) rootView, closeIv,
          contentTitleView, findDeskRy, goodsNameEt, linearLayout5, noDataView, parentView,
          rootView2, searchTv, textView16);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
