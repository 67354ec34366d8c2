/*
 * Binds the activity_change_vehicle layout: a ConstraintLayout root holding a container frame, a
 * circular progress indicator, a vehicle list and two text views. inflate builds the tree and ends
 * in bind, which resolves all five views by id or throws. Only after every view is found does bind
 * build the immutable binding.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;

public final class ActivityChangeVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final RecyclerView vehiclesList;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all five lookups have returned non-null.
   */
  private ActivityChangeVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull CircularProgressView progressBar,
      @NonNull RecyclerView vehiclesList, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.vehiclesList = vehiclesList;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The progress_for_list id is also used in activity_event. Ids are plain ints and the lookup
      // searches only below this rootView, so sharing one does not mix up the two layouts.
      id = R.id.progress_for_list;
      CircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_vehicles;
      RecyclerView vehiclesList = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesList == null) {
        break missingId;
      }

      id = R.id.tv_select_vehicle_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_select_vehicle_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ActivityChangeVehicleBinding((ConstraintLayout) rootView, container, progressBar,
          vehiclesList, description, title);
    }
    // Only reached by a break, when id holds the first id whose lookup returned null. That id
    // becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
