/*
 * Wraps the item_profile_active_subs layout, whose root is a MaterialCardView, in seventeen typed
 * fields. One of them, container, is the root itself rather than a child. inflate builds the tree
 * and hands the root to bind. bind resolves each child id in a fixed order, casting the root
 * partway through, and passes everything to the private constructor. An absent child throws,
 * naming its id, so a constructed binding never holds a null view. Any change to the layout's ids
 * or view types must be mirrored in bind's lookups and casts.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class ItemProfileActiveSubsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton provideVehicleButton;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MaterialCardView container;

  /**
   * Bound from cv_location_name, so the field name does not match its resource id.
   */
  @NonNull
  public final MaterialCardView locationCard;

  @NonNull
  public final Guideline glLicenseEnd;

  /**
   * Bound from group_provide_vehicle; searching the layout for a vehicle_group id will not find
   * it.
   */
  @NonNull
  public final Group vehicleGroup;

  @NonNull
  public final AppCompatImageView more;

  /**
   * Each of the three plate views has its own id: tv_license_plate, tv_license_plate2 and
   * tv_license_plate3. All three must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LicensePlateView licensePlate;

  @NonNull
  public final LicensePlateView secondLicensePlate;

  @NonNull
  public final LicensePlateView thirdLicensePlate;

  @NonNull
  public final AppCompatTextView locationName;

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

  /**
   * Bound from view_background, which is the last lookup in bind.
   */
  @NonNull
  public final View background;

  private ItemProfileActiveSubsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton provideVehicleButton,
      @NonNull MaterialCardView container, @NonNull MaterialCardView locationCard,
      @NonNull Guideline glLicenseEnd, @NonNull Group vehicleGroup,
      @NonNull AppCompatImageView more, @NonNull LicensePlateView licensePlate,
      @NonNull LicensePlateView secondLicensePlate, @NonNull LicensePlateView thirdLicensePlate,
      @NonNull AppCompatTextView locationName,
      @NonNull AppCompatTextView provideVehicleAlert, @NonNull AppCompatTextView rateName,
      @NonNull AppCompatTextView renewDate, @NonNull AppCompatTextView vehicleColorAndType,
      @NonNull AppCompatTextView vehicleMake, @NonNull View background) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.provideVehicleButton = provideVehicleButton;
    this.container = container;
    this.locationCard = locationCard;
    this.glLicenseEnd = glLicenseEnd;
    this.vehicleGroup = vehicleGroup;
    this.more = more;
    this.licensePlate = licensePlate;
    this.secondLicensePlate = secondLicensePlate;
    this.thirdLicensePlate = thirdLicensePlate;
    this.locationName = locationName;
    this.provideVehicleAlert = provideVehicleAlert;
    this.rateName = rateName;
    this.renewDate = renewDate;
    this.vehicleColorAndType = vehicleColorAndType;
    this.vehicleMake = vehicleMake;
    this.background = background;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileActiveSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileActiveSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself rather than the parent. The manual
    // addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_active_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileActiveSubsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // The cast runs after the barrier and btn_provide_vehicle lookups. If either of those is
      // missing, the missing-view error wins; only when both are found does a non-MaterialCardView
      // root raise ClassCastException here.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.cv_location_name;
      MaterialCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.gl_license_end;
      Guideline glLicenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (glLicenseEnd == null) {
        break missingId;
      }

      id = R.id.group_provide_vehicle;
      Group vehicleGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleGroup == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The lookup order continues through tv_license_plate2 and tv_license_plate3. If several
      // views are absent, the earliest in this sequence is the one reported.
      id = R.id.tv_license_plate;
      LicensePlateView licensePlate = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.tv_license_plate2;
      LicensePlateView secondLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (secondLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_license_plate3;
      LicensePlateView thirdLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (thirdLicensePlate == null) {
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
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // rootView and container receive the same object here.
      return new ItemProfileActiveSubsBinding((MaterialCardView) rootView, barrier,
          provideVehicleButton, container, locationCard, glLicenseEnd, vehicleGroup, more,
          licensePlate, secondLicensePlate, thirdLicensePlate, locationName,
          provideVehicleAlert, rateName, renewDate, vehicleColorAndType, vehicleMake, background);
    }
    // id holds the last lookup attempted. For example, if every view through tv_rate_name is found
    // but tv_renew_date is missing, the exception names tv_renew_date, and the views already found
    // are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
