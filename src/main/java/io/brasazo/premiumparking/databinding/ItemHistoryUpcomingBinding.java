/*
 * Binds the item_history_upcoming layout, rooted in a MaterialCardView, to typed references:
 * ConstraintLayout helpers (barrier, guideline, group), a button, an icon, three LicensePlateView
 * plates, several texts and a background view. inflate builds the view tree and passes it to bind,
 * which resolves fifteen children by id in a fixed order. bind stops at the first child that is
 * absent and throws with that id's resource name. Only when every lookup succeeds does the private
 * constructor run and store each reference in a final field, so a returned binding never holds a
 * null child.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public final class ItemHistoryUpcomingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  /**
   * Barrier, Guideline and Group are ConstraintLayout helper views; they are bound like any other
   * child, so the layout must contain each of them or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton provideVehicleButton;

  /**
   * Not a child: bind fills it with rootView itself, so it and getRoot return the same card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline licenseEndGuideline;

  @NonNull
  public final Group provideVehicleGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView address;

  /**
   * The three plates share one type and are told apart only by id: tv_license_plate,
   * tv_license_plate2 and tv_license_plate3.
   */
  @NonNull
  public final LicensePlateView licensePlate;

  @NonNull
  public final LicensePlateView licensePlate2;

  @NonNull
  public final LicensePlateView licensePlate3;

  @NonNull
  public final AppCompatTextView provideVehicleAlert;

  @NonNull
  public final AppCompatTextView rateName;

  @NonNull
  public final AppCompatTextView renewDate;

  @NonNull
  public final AppCompatTextView vehicleColorAndType;

  @NonNull
  public final AppCompatTextView vehicleMake;

  @NonNull
  public final View viewBackground;

  /**
   * Parameters are positional and several share a type (six AppCompatTextView, three
   * LicensePlateView), so swapping two of the same type still compiles but binds the wrong views;
   * the call in bind must follow this order.
   */
  private ItemHistoryUpcomingBinding(@NonNull MaterialCardView root, @NonNull Barrier barrier,
      @NonNull MaterialButton provideVehicleButton, @NonNull MaterialCardView cardView,
      @NonNull Guideline licenseEndGuideline, @NonNull Group provideVehicleGroup,
      @NonNull ImageView icon, @NonNull AppCompatTextView address,
      @NonNull LicensePlateView licensePlate, @NonNull LicensePlateView licensePlate2,
      @NonNull LicensePlateView licensePlate3, @NonNull AppCompatTextView provideVehicleAlert,
      @NonNull AppCompatTextView rateName, @NonNull AppCompatTextView renewDate,
      @NonNull AppCompatTextView vehicleColorAndType, @NonNull AppCompatTextView vehicleMake,
      @NonNull View viewBackground) {
    this.root = root;
    this.barrier = barrier;
    this.provideVehicleButton = provideVehicleButton;
    this.cardView = cardView;
    this.licenseEndGuideline = licenseEndGuideline;
    this.provideVehicleGroup = provideVehicleGroup;
    this.icon = icon;
    this.address = address;
    this.licensePlate = licensePlate;
    this.licensePlate2 = licensePlate2;
    this.licensePlate3 = licensePlate3;
    this.provideVehicleAlert = provideVehicleAlert;
    this.rateName = rateName;
    this.renewDate = renewDate;
    this.vehicleColorAndType = vehicleColorAndType;
    this.vehicleMake = vehicleMake;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching, when asked, happens through
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_history_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryUpcomingBinding bind(@NonNull View rootView) {
    final String missingId;
    // Id of the child being looked up; reported if that child is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break leaves id naming the child that was
      // not found; for example, if tv_rate_name is absent, the ten lookups before it succeed and
      // the message ends with that id's resource name.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_provide_vehicle;
      MaterialButton provideVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (provideVehicleButton == null) {
        break missingId;
      }

      // A cast, not a lookup, so it can never take the missing-id path; it throws
      // ClassCastException instead if the root is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.gl_license_end;
      Guideline licenseEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (licenseEndGuideline == null) {
        break missingId;
      }

      id = R.id.group_provide_vehicle;
      Group provideVehicleGroup = ViewBindings.findChildViewById(rootView, id);
      if (provideVehicleGroup == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      // tv_license_plate2 and tv_license_plate3 are as required as this first plate, so a layout
      // with only one plate fails at the next lookup.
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

      id = R.id.tv_renew_date;
      AppCompatTextView renewDate = ViewBindings.findChildViewById(rootView, id);
      if (renewDate == null) {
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
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ItemHistoryUpcomingBinding((MaterialCardView) rootView, barrier,
          provideVehicleButton, cardView, licenseEndGuideline, provideVehicleGroup, icon, address,
          licensePlate, licensePlate2, licensePlate3, provideVehicleAlert, rateName, renewDate,
          vehicleColorAndType, vehicleMake, viewBackground);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its
    // package:type/entry name for the message.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
