/*
 * Wraps the dialog_add_proxy_receipt_layout view tree and gives typed references to its twenty-one
 * required views plus the ConstraintLayout root. Callers either use inflate, which builds the tree
 * and hands it to bind, or call bind on a tree they already hold. Either way, bind looks up every
 * view by id before the private constructor stores them. An instance therefore exists only when
 * all views were found, so every public field is non-null and can be used without checks.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAddProxyReceiptLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same View passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, it is final and set once from bind's lookup, so it always
   * names the same view inside rootView's tree.
   */
  @NonNull
  public final TextView amtTv;

  @NonNull
  public final EditText artistIdEt;

  @NonNull
  public final LinearLayout artistIdLy;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CheckBox countCashDrawerCb;

  @NonNull
  public final LinearLayout courierLy;

  @NonNull
  public final EditText courierNameEt;

  @NonNull
  public final CheckBox nonBizIncomeCb;

  @NonNull
  public final CheckBox printCb;

  /**
   * Two separate RadioGroups are required, and bind fails if either id is absent; the five
   * RadioButtons below are looked up on their own and are not tied to a group here.
   */
  @NonNull
  public final RadioGroup receiptTypeRg;

  @NonNull
  public final RadioGroup receiptTypeRg2;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final EditText trackingNoEt;

  @NonNull
  public final TextView typeDescTv;

  @NonNull
  public final RadioButton typeRb01;

  @NonNull
  public final RadioButton typeRb02;

  @NonNull
  public final RadioButton typeRb03;

  @NonNull
  public final RadioButton typeRb04;

  @NonNull
  public final RadioButton typeRb05;

  /**
   * Private, so bind is the only way to get an instance; the constructor only stores references
   * and checks nothing itself.
   */
  private DialogAddProxyReceiptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amtTv, @NonNull EditText artistIdEt, @NonNull LinearLayout artistIdLy,
      @NonNull ImageView closeIv, @NonNull Button confirmBtn, @NonNull LinearLayout contentView,
      @NonNull CheckBox countCashDrawerCb, @NonNull LinearLayout courierLy,
      @NonNull EditText courierNameEt, @NonNull CheckBox nonBizIncomeCb, @NonNull CheckBox printCb,
      @NonNull RadioGroup receiptTypeRg, @NonNull RadioGroup receiptTypeRg2,
      @NonNull EditText remarkEt, @NonNull EditText trackingNoEt, @NonNull TextView typeDescTv,
      @NonNull RadioButton typeRb01, @NonNull RadioButton typeRb02, @NonNull RadioButton typeRb03,
      @NonNull RadioButton typeRb04, @NonNull RadioButton typeRb05) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.artistIdEt = artistIdEt;
    this.artistIdLy = artistIdLy;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.contentView = contentView;
    this.countCashDrawerCb = countCashDrawerCb;
    this.courierLy = courierLy;
    this.courierNameEt = courierNameEt;
    this.nonBizIncomeCb = nonBizIncomeCb;
    this.printCb = printCb;
    this.receiptTypeRg = receiptTypeRg;
    this.receiptTypeRg2 = receiptTypeRg2;
    this.remarkEt = remarkEt;
    this.trackingNoEt = trackingNoEt;
    this.typeDescTv = typeDescTv;
    this.typeRb01 = typeRb01;
    this.typeRb02 = typeRb02;
    this.typeRb03 = typeRb03;
    this.typeRb04 = typeRb04;
    this.typeRb05 = typeRb05;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's own layout_ attributes are not
   * turned into layout params, and the caller must place the returned root itself.
   */
  @NonNull
  public static DialogAddProxyReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddProxyReceiptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_add_proxy_receipt_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all the listed ids; the ids are
   * looked up one after another, and the first one not found ends the search.
   */
  @NonNull
  public static DialogAddProxyReceiptLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id still holds the
    // id that failed and the code after the block can name it.
    missingId: {
      id = R.id.amtTv;
      // The result is assigned to a TextView through a generic method, so a view that has this id
      // but another class throws ClassCastException here instead of the missing-view error.
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.artistIdEt;
      EditText artistIdEt = ViewBindings.findChildViewById(rootView, id);
      if (artistIdEt == null) {
        break missingId;
      }

      id = R.id.artistIdLy;
      LinearLayout artistIdLy = ViewBindings.findChildViewById(rootView, id);
      if (artistIdLy == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countCashDrawerCb;
      CheckBox countCashDrawerCb = ViewBindings.findChildViewById(rootView, id);
      if (countCashDrawerCb == null) {
        break missingId;
      }

      id = R.id.courierLy;
      LinearLayout courierLy = ViewBindings.findChildViewById(rootView, id);
      if (courierLy == null) {
        break missingId;
      }

      id = R.id.courierNameEt;
      EditText courierNameEt = ViewBindings.findChildViewById(rootView, id);
      if (courierNameEt == null) {
        break missingId;
      }

      id = R.id.nonBizIncomeCb;
      CheckBox nonBizIncomeCb = ViewBindings.findChildViewById(rootView, id);
      if (nonBizIncomeCb == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = ViewBindings.findChildViewById(rootView, id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.receiptTypeRg;
      RadioGroup receiptTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (receiptTypeRg == null) {
        break missingId;
      }

      id = R.id.receiptTypeRg2;
      RadioGroup receiptTypeRg2 = ViewBindings.findChildViewById(rootView, id);
      if (receiptTypeRg2 == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.trackingNoEt;
      EditText trackingNoEt = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoEt == null) {
        break missingId;
      }

      id = R.id.typeDescTv;
      TextView typeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (typeDescTv == null) {
        break missingId;
      }

      id = R.id.typeRb01;
      RadioButton typeRb01 = ViewBindings.findChildViewById(rootView, id);
      if (typeRb01 == null) {
        break missingId;
      }

      id = R.id.typeRb02;
      RadioButton typeRb02 = ViewBindings.findChildViewById(rootView, id);
      if (typeRb02 == null) {
        break missingId;
      }

      id = R.id.typeRb03;
      RadioButton typeRb03 = ViewBindings.findChildViewById(rootView, id);
      if (typeRb03 == null) {
        break missingId;
      }

      id = R.id.typeRb04;
      RadioButton typeRb04 = ViewBindings.findChildViewById(rootView, id);
      if (typeRb04 == null) {
        break missingId;
      }

      id = R.id.typeRb05;
      RadioButton typeRb05 = ViewBindings.findChildViewById(rootView, id);
      if (typeRb05 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogAddProxyReceiptLayoutBinding((ConstraintLayout) rootView, amtTv, artistIdEt,
          artistIdLy, closeIv, confirmBtn, contentView, countCashDrawerCb, courierLy, courierNameEt,
          nonBizIncomeCb, printCb, receiptTypeRg, receiptTypeRg2, remarkEt, trackingNoEt, typeDescTv,
          typeRb01, typeRb02, typeRb03, typeRb04, typeRb05);
    }
    // getResourceName gives the full name of the failing id in package:type/entry form, so the
    // message says which view the layout lacks, for example an amtTv left out of the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
