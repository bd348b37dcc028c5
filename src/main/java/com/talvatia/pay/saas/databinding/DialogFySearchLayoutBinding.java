/*
 * Gives typed access to the six named children of the dialog_fy_search_layout layout, whose root
 * is a LinearLayout. inflate builds the tree, and bind finds each child by id in the order
 * btnLayout, clearBtn, listView, refreshBtn, searchEt, searchLayout. bind then calls the private
 * constructor, or reports the first id not found in a NullPointerException instead.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogFySearchLayoutBinding implements ViewBinding {
  /**
   * The root, returned by getRoot. Unlike the six public fields, it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  private DialogFySearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull ImageView clearBtn, @NonNull ListView listView,
      @NonNull Button refreshBtn, @NonNull EditText searchEt, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.clearBtn = clearBtn;
    this.listView = listView;
    this.refreshBtn = refreshBtn;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the call returns the layout's root rather than the
    // parent. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fy_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFySearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, a layout lacking clearBtn leaves the block right after btnLayout is found, so
    // listView and the later ids are never searched.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Unchecked cast of the root. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new DialogFySearchLayoutBinding((LinearLayout) rootView, btnLayout, clearBtn, listView,
          refreshBtn, searchEt, searchLayout);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
