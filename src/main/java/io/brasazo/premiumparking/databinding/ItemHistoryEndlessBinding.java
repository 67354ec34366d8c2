/*
 * Holds typed references to the views of one history card with stopwatch and total fields, rooted
 * at a MaterialCardView: twenty looked-up children plus the root, which is exposed again as
 * cardView. Either inflate overload creates the card and forwards it to bind. bind checks every
 * child id in a fixed order, casts the root, and builds the object only when nothing is missing,
 * otherwise throwing with the first absent id's name. Every reference is final and assigned once.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.LicensePlateView;

public final class ItemHistoryEndlessBinding implements ViewBinding {
  /**
   * Same object as cardView; reachable from outside only through getRoot.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnProvideVehicle;

  @NonNull
  public final MaterialButton btnStop;

  /**
   * Set from the root itself, not from a child lookup, so it never needs an id check.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineLicenseEnd;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references, so one call
   * shows or hides all of them.
   */
  @NonNull
  public final Group groupProvideVehicle;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView tvEditVehicle;

  @NonNull
  public final LicensePlateView tvLicensePlate;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatTextView provideVehicleAlert;

  @NonNull
  public final AppCompatTextView rateName;

  /**
   * Typed AppCompatTextView while stopwatchTitle, total and totalTitle are plain TextView. Each
   * declared type must match the class in the layout, because the generic lookup result in bind is
   * cast on assignment and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView stopwatch;

  @NonNull
  public final TextView stopwatchTitle;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final AppCompatTextView tvVehicleColorAndType;

  @NonNull
  public final AppCompatTextView tvVehicleMake;

  @NonNull
  public final View backgroundView;

  /**
   * Looked up last in bind, so its id is reported only when every other child is present.
   */
  @NonNull
  public final View provideBackgroundView;

  /**
   * Twenty-two positional arguments fill twenty-two fields; the parameters provideVehicleGroup,
   * editVehicle, licensePlate, vehicleColorAndType and vehicleMake map to groupProvideVehicle and
   * the tv-prefixed fields. Adjacent arguments of equal type, such as total and totalTitle or
   * backgroundView and provideBackgroundView, can be swapped without a compile error, so the call
   * order must follow this parameter list.
   */
  private ItemHistoryEndlessBinding(@NonNull MaterialCardView root, @NonNull Barrier barrier,
      @NonNull MaterialButton btnProvideVehicle, @NonNull MaterialButton btnStop,
      @NonNull MaterialCardView cardView, @NonNull View divider,
      @NonNull Guideline guidelineLicenseEnd, @NonNull Group provideVehicleGroup,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView editVehicle,
      @NonNull LicensePlateView licensePlate, @NonNull AppCompatTextView locationName,
      @NonNull AppCompatTextView provideVehicleAlert, @NonNull AppCompatTextView rateName,
      @NonNull AppCompatTextView stopwatch, @NonNull TextView stopwatchTitle,
      @NonNull TextView total, @NonNull TextView totalTitle,
      @NonNull AppCompatTextView vehicleColorAndType, @NonNull AppCompatTextView vehicleMake,
      @NonNull View backgroundView, @NonNull View provideBackgroundView) {
    this.root = root;
    this.barrier = barrier;
    this.btnProvideVehicle = btnProvideVehicle;
    this.btnStop = btnStop;
    this.cardView = cardView;
    this.divider = divider;
    this.guidelineLicenseEnd = guidelineLicenseEnd;
    this.groupProvideVehicle = provideVehicleGroup;
    this.address = address;
    this.tvEditVehicle = editVehicle;
    this.tvLicensePlate = licensePlate;
    this.locationName = locationName;
    this.provideVehicleAlert = provideVehicleAlert;
    this.rateName = rateName;
    this.stopwatch = stopwatch;
    this.stopwatchTitle = stopwatchTitle;
    this.total = total;
    this.totalTitle = totalTitle;
    this.tvVehicleColorAndType = vehicleColorAndType;
    this.tvVehicleMake = vehicleMake;
    this.backgroundView = backgroundView;
    this.provideBackgroundView = provideBackgroundView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryEndlessBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryEndlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card rather than the parent; bind casts
    // that view to MaterialCardView and would fail on the parent. Passing parent still yields
    // fitting layout params.
    View root = inflater.inflate(R.layout.item_history_endless, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryEndlessBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported by name.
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

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // No id is recorded for this step, since the root is not searched for; a root of another
      // type throws ClassCastException here, before the divider lookup.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.tv_location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.tv_provide_vehicle_alert;
      AppCompatTextView provideVehicleAlert = ViewBindings.findChildViewById(rootView, id);
      if (provideVehicleAlert == null) {
        break missingId;
      }

      id = R.id.tv_rate_name;
      AppCompatTextView rateName = ViewBindings.findChildViewById(rootView, id);
      if (rateName == null) {
        break missingId;
      }

      id = R.id.tv_stopwatch;
      AppCompatTextView stopwatch = ViewBindings.findChildViewById(rootView, id);
      if (stopwatch == null) {
        break missingId;
      }

      id = R.id.tv_stopwatch_title;
      TextView stopwatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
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

      id = R.id.view_provide_background;
      View provideBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (provideBackgroundView == null) {
        break missingId;
      }

      // The root cast repeats the one made for cardView, so both fields share one reference.
      return new ItemHistoryEndlessBinding((MaterialCardView) rootView, barrier, btnProvideVehicle,
          btnStop, cardView, divider, guidelineLicenseEnd, provideVehicleGroup, address,
          editVehicle, licensePlate, locationName, provideVehicleAlert, rateName, stopwatch,
          stopwatchTitle, total, totalTitle, vehicleColorAndType, vehicleMake, backgroundView,
          provideBackgroundView);
    }
    // id is left at the first lookup that failed. With tv_stopwatch and tv_total both absent, the
    // check for tv_stopwatch runs first and breaks out, so only that name, in package:type/entry
    // form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
