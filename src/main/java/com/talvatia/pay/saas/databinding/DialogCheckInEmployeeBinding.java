package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogCheckInEmployeeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindCardView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText cardNoEt;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView employeeRv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout newEmployeeView;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final RadioButton tabNewRb;

  @NonNull
  public final RadioButton tabUnboundRb;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RadioGroup typeRg;

  /**
   * Private, so instances come only from bind, which supplies views it has already null-checked.
   */
  private DialogCheckInEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bindCardView, @NonNull TextView cancelBtn, @NonNull EditText cardNoEt,
      @NonNull TextView confirmBtn, @NonNull RecyclerView employeeRv, @NonNull ImageView iconIv,
      @NonNull EditText nameEt, @NonNull LinearLayout newEmployeeView, @NonNull EditText phoneEt,
      @NonNull RadioButton tabNewRb, @NonNull RadioButton tabUnboundRb, @NonNull TextView tipTv,
      @NonNull RadioGroup typeRg) {
    this.rootView = rootView;
    this.bindCardView = bindCardView;
    this.cancelBtn = cancelBtn;
    this.cardNoEt = cardNoEt;
    this.confirmBtn = confirmBtn;
    this.employeeRv = employeeRv;
    this.iconIv = iconIv;
    this.nameEt = nameEt;
    this.newEmployeeView = newEmployeeView;
    this.phoneEt = phoneEt;
    this.tabNewRb = tabNewRb;
    this.tabUnboundRb = tabUnboundRb;
    this.tipTv = tipTv;
    this.typeRg = typeRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach; the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params for the root. The manual
    // addView below runs only on request and then requires the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_check_in_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInEmployeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it on the ID that came back null. With
    // this order, if both phoneEt and typeRg were missing, the exception would name phoneEt, the
    // earlier check.
    missingId: {
      id = R.id.bindCardView;
      LinearLayout bindCardView = ViewBindings.findChildViewById(rootView, id);
      if (bindCardView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cardNoEt;
      EditText cardNoEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNoEt == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.employeeRv;
      RecyclerView employeeRv = ViewBindings.findChildViewById(rootView, id);
      if (employeeRv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.newEmployeeView;
      LinearLayout newEmployeeView = ViewBindings.findChildViewById(rootView, id);
      if (newEmployeeView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.tabNewRb;
      RadioButton tabNewRb = ViewBindings.findChildViewById(rootView, id);
      if (tabNewRb == null) {
        break missingId;
      }

      id = R.id.tabUnboundRb;
      RadioButton tabUnboundRb = ViewBindings.findChildViewById(rootView, id);
      if (tabUnboundRb == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.typeRg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root must be a LinearLayout for this cast to pass,
      // otherwise ClassCastException is thrown.
      return new DialogCheckInEmployeeBinding((LinearLayout) rootView, bindCardView, cancelBtn,
          cardNoEt, confirmBtn, employeeRv, iconIv, nameEt, newEmployeeView, phoneEt, tabNewRb,
          tabUnboundRb, tipTv, typeRg);
    }
    // The integer ID is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
