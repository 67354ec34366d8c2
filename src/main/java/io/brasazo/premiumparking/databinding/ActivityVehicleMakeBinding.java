/*
 * Binds the activity_vehicle_make layout: the inflate overloads parse it and hand it to bind,
 * which requires a RecyclerView under R.id.rv_make and otherwise throws a NullPointerException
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

public final class ActivityVehicleMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMake;

  /**
   * Only bind calls this, after rv_make was found, so both fields are non-null.
   */
  private ActivityVehicleMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMake) {
    this.rootView = rootView;
    this.rvMake = rvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so the view returned is the layout root; attaching below
    // requires a non-null parent or throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vehicle_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleMakeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rv_make;
      RecyclerView rvMake = ViewBindings.findChildViewById(rootView, id);
      if (rvMake == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's root is another
      // type.
      return new ActivityVehicleMakeBinding((ConstraintLayout) rootView, rvMake);
    }
    // Converts the id to its readable name, or throws Resources.NotFoundException for an unknown
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
