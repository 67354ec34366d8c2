/*
 * Binds the fragment_choose_location layout, rooted at a ConstraintLayout, to typed fields for a
 * close icon, a locations list, a shimmer placeholder, a sort label, a title and two empty-state
 * texts. inflate builds the view tree and passes it to bind. bind resolves seven children by ID in
 * a set order and only then calls the private constructor, so an instance exists only when the
 * layout has all of them. The root is exposed both through getRoot and as contentConstraintLayout,
 * which are the same object.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import io.brasazo.premiumparking.R;

public final class FragmentChooseLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final ImageView ivCloseCross;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final ShimmerFrameLayout shimmerLocations;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final MaterialTextView tvSort;

  private FragmentChooseLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentConstraintLayout, @NonNull ImageView ivCloseCross,
      @NonNull RecyclerView locationsList, @NonNull ShimmerFrameLayout shimmerLocations,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvLocationTitle, @NonNull MaterialTextView tvSort) {
    this.rootView = rootView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.ivCloseCross = ivCloseCross;
    this.locationsList = locationsList;
    this.shimmerLocations = shimmerLocations;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back unattached, with no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this method returns the layout root. Attaching happens below
    // only when requested, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is written before each findChildViewById call, so a break leaves it at the ID that
    // failed. Example: with the close icon and the list present but shimmer_locations absent, the
    // third check breaks and id is R.id.shimmer_locations.
    missingId: {
      // Taken from a cast of the root instead of a lookup, so there is no ID to check. A root of
      // another type throws ClassCastException before any lookup runs.
      ConstraintLayout contentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close_cross;
      ImageView ivCloseCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCross == null) {
        break missingId;
      }

      // The ID rv_locations fills the field locationsList, so field names do not always match
      // their IDs.
      id = R.id.rv_locations;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.shimmer_locations;
      ShimmerFrameLayout shimmerLocations = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLocations == null) {
        break missingId;
      }

      id = R.id.tv_empty_locations_description;
      // The two empty-state texts are looked up separately, so either one missing stops the bind
      // on its own ID.
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_locations_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      MaterialTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as contentConstraintLayout.
      return new FragmentChooseLocationBinding((ConstraintLayout) rootView,
          contentConstraintLayout, ivCloseCross, locationsList, shimmerLocations,
          tvEmptyDescription, tvEmptyTitle, tvLocationTitle, tvSort);
    }
    // getResourceName turns the stored ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
