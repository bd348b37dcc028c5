package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DialogChangePaymentMethodBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView methodTitleTv;

  @NonNull
  public final RecyclerView newPaymentMethodRv;

  @NonNull
  public final RecyclerView paymentRecordRv;

  @NonNull
  public final TextView recordTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind, which passes only views it has confirmed exist.
   */
  private DialogChangePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button cancelBtn, @NonNull ImageView closeIv,
      @NonNull Button confirmBtn, @NonNull ConstraintLayout contentView,
      @NonNull TextView methodTitleTv, @NonNull RecyclerView newPaymentMethodRv,
      @NonNull RecyclerView paymentRecordRv, @NonNull TextView recordTitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.confirmBtn = confirmBtn;
    this.contentView = contentView;
    this.methodTitleTv = methodTitleTv;
    this.newPaymentMethodRv = newPaymentMethodRv;
    this.paymentRecordRv = paymentRecordRv;
    this.recordTitleTv = recordTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach; the caller adds the root
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies that parent's layout params type to the
    // root without attaching it. The attach then happens here only when asked, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_change_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, falling through to the
    // error path with id still set to the ID just searched for. For example, if only the cancel
    // button is absent, id holds the cancelBtn ID.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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
      // findChildViewById searches the root's children, so this is a separate nested
      // ConstraintLayout, not the root itself.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.methodTitleTv;
      TextView methodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (methodTitleTv == null) {
        break missingId;
      }

      id = R.id.newPaymentMethodRv;
      RecyclerView newPaymentMethodRv = ViewBindings.findChildViewById(rootView, id);
      if (newPaymentMethodRv == null) {
        break missingId;
      }

      id = R.id.paymentRecordRv;
      RecyclerView paymentRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecordRv == null) {
        break missingId;
      }

      id = R.id.recordTitleTv;
      TextView recordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a tree whose top view has another type fails here
      // with ClassCastException.
      return new DialogChangePaymentMethodBinding((ConstraintLayout) rootView, bottomLayout,
          cancelBtn, closeIv, confirmBtn, contentView, methodTitleTv, newPaymentMethodRv,
          paymentRecordRv, recordTitleTv, titleTv);
    }
    // The message uses the full resource name for the missing ID, which is easier to trace back to
    // the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
