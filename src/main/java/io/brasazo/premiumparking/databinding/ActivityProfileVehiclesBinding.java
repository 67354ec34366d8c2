/*
 * Binds the views of the activity_profile_vehicles layout to typed fields. inflate builds the
 * layout and hands its root to bind, which looks up each required id under that root and
 * constructs the binding only once all are found. A missing id stops binding with a
 * NullPointerException naming it. Field names differ from the ids; for example, addVehicleButton
 * is found under btn_add_vehicle.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ActivityProfileVehiclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addVehicleButton;

  /**
   * Guideline and Group are ConstraintLayout helper views, but bind requires them just like the
   * visible views, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline licenseTopGuideline;

  @NonNull
  public final Group noVehicleGroup;

  /**
   * Looked up under rv_vehicles, the same id name the subscription binding uses. Each lookup
   * searches only below its own root, so both layouts can carry the id.
   */
  @NonNull
  public final RecyclerView vehiclesRecyclerView;

  @NonNull
  public final TextView licensePlateText;

  @NonNull
  public final TextView noVehicleDescText;

  @NonNull
  public final TextView noVehicleTitleText;

  private ActivityProfileVehiclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addVehicleButton, @NonNull Guideline licenseTopGuideline,
      @NonNull Group noVehicleGroup, @NonNull RecyclerView vehiclesRecyclerView,
      @NonNull TextView licensePlateText, @NonNull TextView noVehicleDescText,
      @NonNull TextView noVehicleTitleText) {
    this.rootView = rootView;
    this.addVehicleButton = addVehicleButton;
    this.licenseTopGuideline = licenseTopGuideline;
    this.noVehicleGroup = noVehicleGroup;
    this.vehiclesRecyclerView = vehiclesRecyclerView;
    this.licensePlateText = licensePlateText;
    this.noVehicleDescText = noVehicleDescText;
    this.noVehicleTitleText = noVehicleTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching goes through parent.addView. A true
    // attachToParent with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in this order and the first one not found is the one reported. For instance, a
   * layout lacking both group_no_vehicle and tv_license_plate reports group_no_vehicle.
   */
  @NonNull
  public static ActivityProfileVehiclesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_vehicle;
      AppCompatButton addVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.gl_license_top;
      Guideline licenseTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (licenseTopGuideline == null) {
        break missingId;
      }

      id = R.id.group_no_vehicle;
      Group noVehicleGroup = ViewBindings.findChildViewById(rootView, id);
      if (noVehicleGroup == null) {
        break missingId;
      }

      id = R.id.rv_vehicles;
      RecyclerView vehiclesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      TextView licensePlateText = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateText == null) {
        break missingId;
      }

      id = R.id.tv_no_vehicle_desc;
      TextView noVehicleDescText = ViewBindings.findChildViewById(rootView, id);
      if (noVehicleDescText == null) {
        break missingId;
      }

      id = R.id.tv_no_vehicle_title;
      TextView noVehicleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noVehicleTitleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a root of another class throws
      // ClassCastException only once every id has been found.
      return new ActivityProfileVehiclesBinding((ConstraintLayout) rootView, addVehicleButton,
          licenseTopGuideline, noVehicleGroup, vehiclesRecyclerView, licensePlateText,
          noVehicleDescText, noVehicleTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
