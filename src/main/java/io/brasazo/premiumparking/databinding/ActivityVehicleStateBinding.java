/*
 * Binds the activity_vehicle_state layout: both inflate overloads parse it and pass it to bind,
 * which requires a RecyclerView under R.id.rv_states and otherwise throws a NullPointerException
 * naming that id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ActivityVehicleStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStates;

  /**
   * Reached only through bind once rv_states was found, so neither field is ever null.
   */
  private ActivityVehicleStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStates) {
    this.rootView = rootView;
    this.rvStates = rvStates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no container-derived layout params, and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the returned view is the layout's own root; the attach below needs
    // a non-null parent or throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vehicle_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleStateBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rv_states;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so a layout with a different root type throws a
      // ClassCastException.
      return new ActivityVehicleStateBinding((ConstraintLayout) rootView, rvStates);
    }
    // Produces the readable resource name for the message, or throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
