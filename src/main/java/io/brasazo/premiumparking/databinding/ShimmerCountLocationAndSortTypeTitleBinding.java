/*
 * Binds the placeholder header layout: a ConstraintLayout root with two plain views found by the
 * IDs v_location_title and v_sort. bind returns a binding holding both or throws, naming whichever
 * one is absent first.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ShimmerCountLocationAndSortTypeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View locationTitle;

  @NonNull
  public final View sort;

  private ShimmerCountLocationAndSortTypeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View locationTitle, @NonNull View sort) {
    this.rootView = rootView;
    this.locationTitle = locationTitle;
    this.sort = sort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCountLocationAndSortTypeTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCountLocationAndSortTypeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterward only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_count_location_and_sort_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCountLocationAndSortTypeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // v_location_title is tried before v_sort, so a layout lacking both reports
      // v_location_title.
      id = R.id.v_location_title;
      View locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.v_sort;
      // This child is typed as View, so only the presence of the ID is checked, not the kind of
      // view.
      View sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ShimmerCountLocationAndSortTypeTitleBinding((ConstraintLayout) rootView,
          locationTitle, sort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
