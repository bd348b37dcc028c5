/*
 * Binds the fragment_period_statics layout to four typed child views beneath a ConstraintLayout
 * root: a RecyclerView, two LinearLayouts and a TextView. inflate loads the layout without
 * attaching it, optionally adds it to the parent, then calls bind. bind finds each child by id in
 * turn and either returns a holder with all four set or throws NullPointerException naming the
 * first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentPeriodStaticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView periodGoodsListRv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final LinearLayout topPLl;

  private FragmentPeriodStaticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView periodGoodsListRv, @NonNull LinearLayout selectLl,
      @NonNull TextView selectTimeTv, @NonNull LinearLayout topPLl) {
    this.rootView = rootView;
    this.periodGoodsListRv = periodGoodsListRv;
    this.selectLl = selectLl;
    this.selectTimeTv = selectTimeTv;
    this.topPLl = topPLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeriodStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeriodStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params for that container while attachToRoot
    // stays false; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_period_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodStaticsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks stop at the first miss, so with both selectLl and topPLl absent, only selectLl
      // is reported.
      id = R.id.periodGoodsListRv;
      RecyclerView periodGoodsListRv = ViewBindings.findChildViewById(rootView, id);
      if (periodGoodsListRv == null) {
        break missingId;
      }

      id = R.id.selectLl;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.selectTimeTv;
      TextView selectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTv == null) {
        break missingId;
      }

      id = R.id.topPLl;
      LinearLayout topPLl = ViewBindings.findChildViewById(rootView, id);
      if (topPLl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException instead of returning.
      return new FragmentPeriodStaticsBinding((ConstraintLayout) rootView, periodGoodsListRv,
          selectLl, selectTimeTv, topPLl);
    }
    // getResourceName turns the numeric id held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
