/*
 * Binds the view_parking_location layout. inflate builds the tree and passes its root to bind.
 * bind finds sixteen required children by id and stores them with the root in final fields. These
 * children include ConstraintLayout helpers (a Barrier, a Guideline and a Group), two
 * ShimmerFrameLayouts, three LicensePlateViews and several text views. If the layout lacks any of
 * those ids, bind throws instead of returning a partial binding. Several field names differ from
 * their ids, so changing the layout means matching the ids that bind uses, not the field names.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import io.brasazo.premiumparking.widgets.LicensePlateView;

import io.brasazo.premiumparking.R;

/**
 * The content of ParkingLocationCardView, which inflates it into itself.
 */
public final class ViewParkingLocationBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to ConstraintLayout, so a root of any other type gives a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This helper is required like the visible views: bind fails if the layout has no view with id
   * barrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnProvideVehicle;

  /**
   * Found under id gl_license_end. The field name does not follow the id, so search the layout for
   * gl_license_end when changing it.
   */
  @NonNull
  public final Guideline guidelineLicenseEnd;

  /**
   * Found under id group_provide_vehicle, with the words of the field name in a different order
   * from the id.
   */
  @NonNull
  public final Group provideVehicleGroup;

  /**
   * Found under id shimmer_location. rateShimmer comes from shimmer_rate.
   */
  @NonNull
  public final ShimmerFrameLayout locationShimmer;

  @NonNull
  public final ShimmerFrameLayout rateShimmer;

  /**
   * Found under id tv_address. Like the other AppCompatTextView fields, its field name drops the
   * tv_ prefix of the id.
   */
  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView editVehicle;

  /**
   * The three LicensePlateView fields come from tv_license_plate, tv_license_plate2 and
   * tv_license_plate3, and each is required. A view of another type at one of these ids fails at
   * runtime with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final LicensePlateView licensePlate;

  @NonNull
  public final LicensePlateView licensePlate2;

  @NonNull
  public final LicensePlateView licensePlate3;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatTextView rateName;

  @NonNull
  public final AppCompatTextView vehicleColorAndType;

  @NonNull
  public final AppCompatTextView vehicleMake;

  /**
   * Found under id view_background. It is typed only as View, so any view class at that id binds.
   */
  @NonNull
  public final View backgroundView;

  private ViewParkingLocationBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull MaterialButton btnProvideVehicle, @NonNull Guideline guidelineLicenseEnd, @NonNull Group provideVehicleGroup, @NonNull ShimmerFrameLayout locationShimmer, @NonNull ShimmerFrameLayout rateShimmer, @NonNull AppCompatTextView address, @NonNull AppCompatTextView editVehicle, @NonNull LicensePlateView licensePlate, @NonNull LicensePlateView licensePlate2, @NonNull LicensePlateView licensePlate3, @NonNull AppCompatTextView locationName, @NonNull AppCompatTextView rateName, @NonNull AppCompatTextView vehicleColorAndType, @NonNull AppCompatTextView vehicleMake, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnProvideVehicle = btnProvideVehicle;
    this.guidelineLicenseEnd = guidelineLicenseEnd;
    this.provideVehicleGroup = provideVehicleGroup;
    this.locationShimmer = locationShimmer;
    this.rateShimmer = rateShimmer;
    this.address = address;
    this.editVehicle = editVehicle;
    this.licensePlate = licensePlate;
    this.licensePlate2 = licensePlate2;
    this.licensePlate3 = licensePlate3;
    this.locationName = locationName;
    this.rateName = rateName;
    this.vehicleColorAndType = vehicleColorAndType;
    this.vehicleMake = vehicleMake;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParkingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. addView
   * attaches the root afterwards, so bind receives the root itself. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static ViewParkingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_parking_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All sixteen ids are checked in alphabetical order of their names, from barrier to
   * view_background, and the search stops at the first one missing. A layout missing several ids
   * therefore reports only the first of them in that order.
   */
  @NonNull
  public static ViewParkingLocationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_provide_vehicle;
      MaterialButton btnProvideVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnProvideVehicle == null) {
        break missingId;
      }

      id = R.id.gl_license_end;
      Guideline guidelineLicenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLicenseEnd == null) {
        break missingId;
      }

      id = R.id.group_provide_vehicle;
      Group provideVehicleGroup = ViewBindings.findChildViewById(rootView, id);
      if (provideVehicleGroup == null) {
        break missingId;
      }

      id = R.id.shimmer_location;
      ShimmerFrameLayout locationShimmer = ViewBindings.findChildViewById(rootView, id);
      if (locationShimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_rate;
      ShimmerFrameLayout rateShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rateShimmer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_edit_vehicle;
      AppCompatTextView editVehicle = ViewBindings.findChildViewById(rootView, id);
      if (editVehicle == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      LicensePlateView licensePlate = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.tv_license_plate2;
      LicensePlateView licensePlate2 = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate2 == null) {
        break missingId;
      }

      id = R.id.tv_license_plate3;
      LicensePlateView licensePlate3 = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate3 == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.tv_rate_name;
      AppCompatTextView rateName = ViewBindings.findChildViewById(rootView, id);
      if (rateName == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color_and_type;
      AppCompatTextView vehicleColorAndType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleColorAndType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_make;
      AppCompatTextView vehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMake == null) {
        break missingId;
      }

      id = R.id.view_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The arguments must follow the order of the private constructor's parameters. The compiler
      // rejects most swaps, but swapping two AppCompatTextView or two LicensePlateView arguments
      // would compile and bind the wrong views.
      return new ViewParkingLocationBinding((ConstraintLayout) rootView, barrier, btnProvideVehicle, guidelineLicenseEnd, provideVehicleGroup, locationShimmer, rateShimmer, address, editVehicle, licensePlate, licensePlate2, licensePlate3, locationName, rateName, vehicleColorAndType, vehicleMake, backgroundView);
    }
    // For example, if tv_rate_name is absent, the twelve lookups before it pass and the message
    // names tv_rate_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
