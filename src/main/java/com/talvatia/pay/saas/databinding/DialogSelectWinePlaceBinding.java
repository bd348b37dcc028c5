/*
 * Gives typed access to the views of the dialog_select_wine_place layout: a LinearLayout root
 * holding a button, a title text view, two NoDataView children and two RecyclerView lists. inflate
 * builds the view tree and passes its root to bind. bind looks up each child by id and either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogSelectWinePlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final NoDataView noInfoDataView;

  @NonNull
  public final NoDataView noRecordDataView;

  @NonNull
  public final RecyclerView placeInfoRw;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView winePlaceRw;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private DialogSelectWinePlaceBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull NoDataView noInfoDataView, @NonNull NoDataView noRecordDataView,
      @NonNull RecyclerView placeInfoRw, @NonNull TextView title,
      @NonNull RecyclerView winePlaceRw) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.noInfoDataView = noInfoDataView;
    this.noRecordDataView = noRecordDataView;
    this.placeInfoRw = placeInfoRw;
    this.title = title;
    this.winePlaceRw = winePlaceRw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWinePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params for it. addView
   * attaches the root separately, so bind receives the inflated root rather than the parent.
   * Passing attachToParent as true needs a non-null parent.
   */
  @NonNull
  public static DialogSelectWinePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_wine_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWinePlaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // A break leaves id set to the lookup that failed. For example, a layout lacking placeInfoRw
    // stops there, and the message names placeInfoRw even if title is also missing.
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.noInfoDataView;
      NoDataView noInfoDataView = ViewBindings.findChildViewById(rootView, id);
      if (noInfoDataView == null) {
        break missingId;
      }

      id = R.id.noRecordDataView;
      NoDataView noRecordDataView = ViewBindings.findChildViewById(rootView, id);
      if (noRecordDataView == null) {
        break missingId;
      }

      id = R.id.placeInfoRw;
      RecyclerView placeInfoRw = ViewBindings.findChildViewById(rootView, id);
      if (placeInfoRw == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.winePlaceRw;
      RecyclerView winePlaceRw = ViewBindings.findChildViewById(rootView, id);
      if (winePlaceRw == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogSelectWinePlaceBinding((LinearLayout) rootView, addBtn, noInfoDataView,
          noRecordDataView, placeInfoRw, title, winePlaceRw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
