/*
 * Gives typed access to the views of the dialog_find_goods layout, including a nested item layout
 * wrapped in its own binding. Each inflate overload hands the inflated tree to bind, which looks
 * up nine children by id and binds the goods_item_root child through
 * ItemDialogFindGoodsBinding.bind. It then passes everything to the private constructor. The first
 * child not found ends binding with a NullPointerException naming its id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;

public final class DialogFindGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Holds a binding for the included item rather than a bare view, so that item's children are
   * reached through this field's own fields.
   */
  @NonNull
  public final ItemDialogFindGoodsBinding goodsItemRoot;

  @NonNull
  public final FyKeyboardView keyboardView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * The root itself, the same object getRoot returns, obtained by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton searchClearBtn;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView topSearchTv;

  private DialogFindGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ItemDialogFindGoodsBinding goodsItemRoot, @NonNull FyKeyboardView keyboardView,
      @NonNull View line, @NonNull View line2, @NonNull ConstraintLayout parentView,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton searchClearBtn,
      @NonNull TextView textView16, @NonNull TextView topSearchTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.goodsItemRoot = goodsItemRoot;
    this.keyboardView = keyboardView;
    this.line = line;
    this.line2 = line2;
    this.parentView = parentView;
    this.recyclerView = recyclerView;
    this.searchClearBtn = searchClearBtn;
    this.textView16 = textView16;
    this.topSearchTv = topSearchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_find_goods, parent, false);
    // The inflater was told not to attach, because otherwise it would return the parent instead of
    // the layout's root, and bind needs the root. Attaching is done here instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The id uses underscores while the field is goodsItemRoot. A plain View is enough for the
      // lookup because the wrapper binding supplies the typing.
      id = R.id.goods_item_root;
      View goodsItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (goodsItemRoot == null) {
        break missingId;
      }
      // Binds the item's own children before keyboardView and the rest are checked. Any exception
      // thrown there is not caught here, so it leaves bind as it is.
      ItemDialogFindGoodsBinding binding_goodsItemRoot = ItemDialogFindGoodsBinding.bind(goodsItemRoot);

      id = R.id.keyboardView;
      FyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Unchecked cast of the root. A root of another type throws ClassCastException here, ahead
      // of the recyclerView lookup.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchClearBtn;
      ImageButton searchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchClearBtn == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.topSearchTv;
      TextView topSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (topSearchTv == null) {
        break missingId;
      }

      return new DialogFindGoodsBinding((ConstraintLayout) rootView, closeIv, binding_goodsItemRoot,
          keyboardView, line, line2, parentView, recyclerView, searchClearBtn, textView16,
          topSearchTv);
    }
    // id is the last value set before the break. For example, it is R.id.line2 when every view up
    // to line was found but line2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
