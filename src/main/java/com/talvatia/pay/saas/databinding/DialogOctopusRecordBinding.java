/*
 * Binds an inflated dialog_octopus_record layout to typed fields for its cancel button, two image
 * views, list view, two text views and three linear layouts. The inflate overloads create the tree
 * and pass its root to bind. Calling bind directly also works on a view inflated some other way.
 * bind checks each of the nine children by id in a fixed order and casts the root to LinearLayout.
 * It throws on the first missing child, so a returned binding never has an unset field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogOctopusRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logoIv;

  /**
   * One of two TextView fields, both resolved by bind with no default text or value set here.
   */
  @NonNull
  public final TextView octopusBalanceTv;

  @NonNull
  public final TextView octopusNoTv;

  @NonNull
  public final LinearLayout recordListLayout;

  @NonNull
  public final LinearLayout swipeCardLayout;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate overloads that
   * call it.
   */
  private DialogOctopusRecordBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout contentView, @NonNull ImageView gifIv, @NonNull ListView listView,
      @NonNull ImageView logoIv, @NonNull TextView octopusBalanceTv, @NonNull TextView octopusNoTv,
      @NonNull LinearLayout recordListLayout, @NonNull LinearLayout swipeCardLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentView = contentView;
    this.gifIv = gifIv;
    this.listView = listView;
    this.logoIv = logoIv;
    this.octopusBalanceTv = octopusBalanceTv;
    this.octopusNoTv = octopusNoTv;
    this.recordListLayout = recordListLayout;
    this.swipeCardLayout = swipeCardLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOctopusRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOctopusRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true and parent is null,
    // addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_octopus_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOctopusRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records the id before looking it up, so a break leaves id set to exactly the child
    // that was not found.
    missingId: {
      id = R.id.cancelBtn;
      // findChildViewById walks the children of the root and never matches the root itself, so the
      // root cannot stand in for a missing child.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gifIv;
      ImageView gifIv = ViewBindings.findChildViewById(rootView, id);
      if (gifIv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.octopusBalanceTv;
      TextView octopusBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (octopusBalanceTv == null) {
        break missingId;
      }

      id = R.id.octopusNoTv;
      TextView octopusNoTv = ViewBindings.findChildViewById(rootView, id);
      if (octopusNoTv == null) {
        break missingId;
      }

      id = R.id.recordListLayout;
      LinearLayout recordListLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordListLayout == null) {
        break missingId;
      }

      id = R.id.swipeCardLayout;
      LinearLayout swipeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeCardLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise a ClassCastException is thrown and no
      // binding is returned.
      return new DialogOctopusRecordBinding((LinearLayout) rootView, cancelBtn, contentView, gifIv,
          listView, logoIv, octopusBalanceTv, octopusNoTv, recordListLayout, swipeCardLayout);
    }
    // For example, if recordListLayout alone were absent, the eight earlier lookups succeed, id
    // equals R.id.recordListLayout, and the message ends with id/recordListLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
