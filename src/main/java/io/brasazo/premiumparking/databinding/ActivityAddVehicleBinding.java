/*
 * Binds the add-vehicle layout's views to typed fields so callers need no per-view lookups.
 * Callers either call inflate, which builds the layout and passes the new tree to bind, or call
 * bind on a tree they already have. bind looks up four child views by id and creates the object
 * only when every one is found. After that, the root is reached through getRoot and each child
 * through a final public field.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.widgets.VehicleFieldsLayout;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of activity_add_vehicle.
 */
public final class ActivityAddVehicleBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException before the object exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupSubsList;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final VehicleFieldsLayout vehicleView;

  /**
   * Private, so bind is the only way to get an instance, and every field is set to a view that was
   * found.
   */
  private ActivityAddVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSubsList, @NonNull RecyclerView rvSubscriptions, @NonNull TextView tvDescription, @NonNull VehicleFieldsLayout vehicleView) {
    this.rootView = rootView;
    this.groupSubsList = groupSubsList;
    this.rvSubscriptions = rvSubscriptions;
    this.tvDescription = tvDescription;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout params are
    // built from the parent without adding it. Adding is done just below, only on request.
    View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVehicleBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so when several views are missing only
    // the first one here is named.
    missingId: {
      id = R.id.group_subs_list;
      Group groupSubsList = ViewBindings.findChildViewById(rootView, id);
      if (groupSubsList == null) {
        break missingId;
      }

      id = R.id.rv_subscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vehicle_view;
      VehicleFieldsLayout vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      return new ActivityAddVehicleBinding((ConstraintLayout) rootView, groupSubsList, rvSubscriptions, tvDescription, vehicleView);
    }
    // Reached only through a break; id still holds the lookup that failed, and it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
