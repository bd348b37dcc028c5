/*
 * Binds the dialog_add_type layout, whose LinearLayout root must hold a title TextView and two
 * EditTexts, typeNameEt and typeXhEt; inflate builds the tree, and bind checks all three ids
 * before an instance with non-null fields is made.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText typeNameEt;

  @NonNull
  public final EditText typeXhEt;

  private DialogAddTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull EditText typeNameEt, @NonNull EditText typeXhEt) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.typeNameEt = typeNameEt;
    this.typeXhEt = typeXhEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that bind always receives the inflated root, not
    // the parent; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order titleTv, typeNameEt, typeXhEt, so if several are absent the
    // error names the first of them.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeNameEt;
      EditText typeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (typeNameEt == null) {
        break missingId;
      }

      id = R.id.typeXhEt;
      EditText typeXhEt = ViewBindings.findChildViewById(rootView, id);
      if (typeXhEt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new DialogAddTypeBinding((LinearLayout) rootView, titleTv, typeNameEt, typeXhEt);
    }
    // Reached only through a break; id holds the missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
