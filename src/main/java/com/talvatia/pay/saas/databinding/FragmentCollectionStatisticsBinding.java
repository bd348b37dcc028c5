/*
 * Binds fragment_collection_statistics, a ConstraintLayout root that holds a Guideline and two
 * RecyclerViews, to typed, non-null fields. inflate builds the view tree and calls bind. bind
 * looks up the three children by id and throws, naming the first one missing, so a returned
 * instance never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class FragmentCollectionStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a view in the tree, so it is looked up and must exist like any other required
   * child.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * The names of both RecyclerView fields are camel-case forms of the ids ry_collection_content
   * and ry_collection_title.
   */
  @NonNull
  public final RecyclerView ryCollectionContent;

  @NonNull
  public final RecyclerView ryCollectionTitle;

  private FragmentCollectionStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull RecyclerView ryCollectionContent,
      @NonNull RecyclerView ryCollectionTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ryCollectionContent = ryCollectionContent;
    this.ryCollectionTitle = ryCollectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false so the layout's own root is returned. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_collection_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view not found.
    int id;
    // The three lookups run in the order guideline3, content, title, and the first null carries
    // its id to the throw.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ry_collection_content;
      RecyclerView ryCollectionContent = ViewBindings.findChildViewById(rootView, id);
      if (ryCollectionContent == null) {
        break missingId;
      }

      id = R.id.ry_collection_title;
      RecyclerView ryCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryCollectionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; it runs only after all three
      // lookups have passed.
      return new FragmentCollectionStatisticsBinding((ConstraintLayout) rootView, guideline3,
          ryCollectionContent, ryCollectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
