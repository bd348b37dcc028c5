/*
 * Wraps the dialog_edit_reserve_notice resource in typed fields under a ConstraintLayout root.
 * inflate builds the tree and hands the root to bind, which checks eight required children in
 * order and throws on the first one that is absent. Two children, bottomView and itemTitleView,
 * are not exposed as raw views. Each is exposed as the binding type of the layout it holds, built
 * by passing the found view to that type's bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * Instances come only from bind, so every final field is non-null once construction finishes.
 */
public final class DialogEditReserveNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding for the included bottom layout, not the View itself. Reach that layout's
   * children through this object.
   */
  @NonNull
  public final ViewCancelConfirmLayoutBinding bottomView;

  /**
   * A binding for the included item layout, built the same way as bottomView.
   */
  @NonNull
  public final ReserveEditGoodsItemBinding itemTitleView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NestedScrollView nestedScrollView5;

  @NonNull
  public final TextView selectDeskTv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  private DialogEditReserveNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCancelConfirmLayoutBinding bottomView,
      @NonNull ReserveEditGoodsItemBinding itemTitleView, @NonNull ListView listView,
      @NonNull NestedScrollView nestedScrollView5, @NonNull TextView selectDeskTv,
      @NonNull TextView textView10, @NonNull TextView textView34, @NonNull TextView textView36) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemTitleView = itemTitleView;
    this.listView = listView;
    this.nestedScrollView5 = nestedScrollView5;
    this.selectDeskTv = selectDeskTv;
    this.textView10 = textView10;
    this.textView34 = textView34;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static DialogEditReserveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachment is asked for, it is done with addView so that the
   * returned value stays the layout root. A non-null parent still supplies layout parameters for
   * the root. If attachToParent is true and parent is null, this throws NullPointerException.
   */
  @NonNull
  public static DialogEditReserveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_reserve_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and returns the filled binding. If any ID is not
   * found, it throws NullPointerException naming the first one.
   */
  @NonNull
  public static DialogEditReserveNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the ID that failed.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found, before the later lookups. Any
      // failure inside that wrapping therefore surfaces before itemTitleView, listView and the
      // text views are checked.
      ViewCancelConfirmLayoutBinding bindingBottomView = ViewCancelConfirmLayoutBinding.bind(bottomView);

      id = R.id.itemTitleView;
      View itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }
      ReserveEditGoodsItemBinding bindingItemTitleView = ReserveEditGoodsItemBinding.bind(itemTitleView);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView5;
      NestedScrollView nestedScrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView5 == null) {
        break missingId;
      }

      id = R.id.selectDeskTv;
      TextView selectDeskTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDeskTv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout, even with all children present, throws ClassCastException at this point.
      return new DialogEditReserveNoticeBinding((ConstraintLayout) rootView, bindingBottomView,
          bindingItemTitleView, listView, nestedScrollView5, selectDeskTv, textView10, textView34,
          textView36);
    }
    // Example: if R.id.selectDeskTv is absent, id holds that ID and the message ends with its
    // resource name, in the form package:id/selectDeskTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
