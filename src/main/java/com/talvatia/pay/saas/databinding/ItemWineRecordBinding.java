/*
 * Binds a record row from item_wine_record: a RelativeLayout with five text views for an expiry
 * time, a phone, a number, a position and a status. Both inflate overloads inflate the layout and
 * pass it to bind. bind resolves each child by ID in order and throws a NullPointerException
 * naming the first ID it cannot find. Callers then set text through the public fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemWineRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expireTimeTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView wineNumTv;

  @NonNull
  public final TextView winePosTv;

  @NonNull
  public final TextView wineRecordStatusTv;

  private ItemWineRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expireTimeTv, @NonNull TextView phoneTv, @NonNull TextView wineNumTv,
       @NonNull TextView winePosTv, @NonNull TextView wineRecordStatusTv) {
    this.rootView = rootView;
    this.expireTimeTv = expireTimeTv;
    this.phoneTv = phoneTv;
    this.wineNumTv = wineNumTv;
    this.winePosTv = winePosTv;
    this.wineRecordStatusTv = wineRecordStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done below. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_wine_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWineRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups happen in field order, and id is updated before each one so the failure branch can
      // report it.
      id = R.id.expireTimeTv;
      TextView expireTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.wineNumTv;
      TextView wineNumTv = ViewBindings.findChildViewById(rootView, id);
      if (wineNumTv == null) {
        break missingId;
      }


      id = R.id.winePosTv;
      TextView winePosTv = ViewBindings.findChildViewById(rootView, id);
      if (winePosTv == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor call means all five children were found.
      id = R.id.wineRecordStatusTv;
      TextView wineRecordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (wineRecordStatusTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemWineRecordBinding((RelativeLayout) rootView, expireTimeTv, phoneTv, wineNumTv,
          winePosTv, wineRecordStatusTv);
    }
    // Example: if phoneTv is absent, the block breaks with id holding R.id.phoneTv, and
    // expireTimeTv's earlier success does not matter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
