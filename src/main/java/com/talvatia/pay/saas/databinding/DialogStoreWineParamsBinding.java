/*
 * Builds a typed handle over the dialog_store_wine_params layout, a LinearLayout root holding
 * cancel and submit buttons, three EditTexts, a CountryPhoneView and an UploadPicView. Both
 * inflate overloads end in bind, which resolves each child by id once and passes them all to the
 * private constructor, so a returned binding has every child field filled. If any child is absent,
 * bind throws before a binding is built, and because the fields are final the references stay
 * fixed for the binding's life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.CountryPhoneView;
import com.talvatia.pay.saas.views.UploadPicView;

public final class DialogStoreWineParamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CountryPhoneView countryPhoneView;

  @NonNull
  public final EditText customerNameEt;

  @NonNull
  public final EditText dayEt;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final UploadPicView uploadPicView;

  /**
   * Called only from bind after every lookup has succeeded, which keeps the non-null annotations
   * true; the three EditText parameters share a type, so swapping two of them would compile yet
   * wire the wrong fields.
   */
  private DialogStoreWineParamsBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull CountryPhoneView countryPhoneView, @NonNull EditText customerNameEt,
      @NonNull EditText dayEt, @NonNull EditText remarkEt, @NonNull Button submitBtn,
      @NonNull UploadPicView uploadPicView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.countryPhoneView = countryPhoneView;
    this.customerNameEt = customerNameEt;
    this.dayEt = dayEt;
    this.remarkEt = remarkEt;
    this.submitBtn = submitBtn;
    this.uploadPicView = uploadPicView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreWineParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: a null parent with false means no parent-derived layout parameters and no
    // addView, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreWineParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // the parent; attaching happens separately below, and passing true for attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_store_wine_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreWineParamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.countryPhoneView;
      CountryPhoneView countryPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (countryPhoneView == null) {
        break missingId;
      }

      id = R.id.customerNameEt;
      EditText customerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (customerNameEt == null) {
        break missingId;
      }

      // Example: if dayEt and remarkEt are both absent, the jump happens here with id set to
      // dayEt, so remarkEt is never checked or reported.
      id = R.id.dayEt;
      EditText dayEt = ViewBindings.findChildViewById(rootView, id);
      if (dayEt == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.uploadPicView;
      UploadPicView uploadPicView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException, only after all seven lookups have passed.
      return new DialogStoreWineParamsBinding((LinearLayout) rootView, cancelBtn,
          countryPhoneView, customerNameEt, dayEt, remarkEt, submitBtn, uploadPicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
