/*
 * Holds typed references to the views of the location rates screen: a NestedScrollView root that
 * contains a RecyclerView, a ShimmerFrameLayout and a ParkingStepsLayout. inflate creates the
 * layout and passes its root to bind. bind can also be called on a view tree that already exists.
 * It looks up each child by ID and builds the holder only when all three are found, so any
 * instance it returns refers to real views.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class FragmentLocationRatesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvRatesStarList;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  private FragmentLocationRatesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvRatesStarList, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.rvRatesStarList = rvRatesStarList;
    this.shimmer = shimmer;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root without attaching it. Attaching is done by hand below, so a caller that passes true for
    // attachToParent must also supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationRatesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if shimmer is absent, id equals R.id.shimmer when the break happens and
    // the viewStepProgress lookup never runs.
    missingId: {
      id = R.id.rv_rates_star_list;
      RecyclerView rvRatesStarList = ViewBindings.findChildViewById(rootView, id);
      if (rvRatesStarList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind expects a NestedScrollView root and throws
      // ClassCastException for any other type.
      return new FragmentLocationRatesBinding((NestedScrollView) rootView, rvRatesStarList, shimmer,
          viewStepProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
