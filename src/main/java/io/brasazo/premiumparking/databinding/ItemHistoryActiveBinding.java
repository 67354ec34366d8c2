/*
 * Holds typed references to the views of one history card whose root is a MaterialCardView:
 * sixteen looked-up children plus the root itself. The inflate overloads produce the card and pass
 * it to bind, which checks each child id in a fixed order, casts the root, and constructs the
 * binding only when nothing is missing; otherwise it throws with the name of the first absent id.
 * The root field and cardView refer to the same object, and all references stay fixed once built.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ItemHistoryActiveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the same object that it also stores in cardView.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnAddTime;

  @NonNull
  public final MaterialButton btnProvideVehicle;

  /**
   * Not a child lookup: it is rootView cast to MaterialCardView, so changes made through this
   * field affect the whole card returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineLicenseEnd;

  /**
   * A ConstraintLayout Group, so changing its visibility is applied to each view it references
   * rather than to a view of its own.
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

  @NonNull
  public final AppCompatTextView timeRemind;

  @NonNull
  public final AppCompatTextView tvVehicleColorAndType;

  @NonNull
  public final AppCompatTextView tvVehicleMake;

  @NonNull
  public final View backgroundView;

  /**
   * Several parameters are named differently from the fields they fill: provideVehicleGroup sets
   * groupProvideVehicle, and editVehicle, licensePlate, vehicleColorAndType and vehicleMake set
   * the tv-prefixed fields. Arguments bind by position, and most of them are AppCompatTextView, so
   * a reordered call still compiles but attaches text to the wrong view.
   */
  private ItemHistoryActiveBinding(@NonNull MaterialCardView root, @NonNull Barrier barrier,
      @NonNull MaterialButton btnAddTime, @NonNull MaterialButton btnProvideVehicle,
      @NonNull MaterialCardView cardView, @NonNull View divider,
      @NonNull Guideline guidelineLicenseEnd, @NonNull Group provideVehicleGroup,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView editVehicle,
      @NonNull LicensePlateView licensePlate, @NonNull AppCompatTextView locationName,
      @NonNull AppCompatTextView provideVehicleAlert, @NonNull AppCompatTextView rateName,
      @NonNull AppCompatTextView timeRemind, @NonNull AppCompatTextView vehicleColorAndType,
      @NonNull AppCompatTextView vehicleMake, @NonNull View backgroundView) {
    this.root = root;
    this.barrier = barrier;
    this.btnAddTime = btnAddTime;
    this.btnProvideVehicle = btnProvideVehicle;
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
    this.timeRemind = timeRemind;
    this.tvVehicleColorAndType = vehicleColorAndType;
    this.tvVehicleMake = vehicleMake;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card: a null parent and false mean no parent-derived layout params
    // and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card itself as the returned view, which bind
    // needs; with true the parent would come back instead. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_history_active, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_add_time;
      MaterialButton btnAddTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTime == null) {
        break missingId;
      }

      id = R.id.btn_provide_vehicle;
      MaterialButton btnProvideVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnProvideVehicle == null) {
        break missingId;
      }

      // The cast happens here, between the third and fourth lookups, so a root that is not a
      // MaterialCardView throws ClassCastException even when later children such as divider are
      // also missing.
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

      id = R.id.tv_time_remind;
      AppCompatTextView timeRemind = ViewBindings.findChildViewById(rootView, id);
      if (timeRemind == null) {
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

      // rootView is cast again for the root field, giving root and cardView the same reference.
      return new ItemHistoryActiveBinding((MaterialCardView) rootView, barrier, btnAddTime,
          btnProvideVehicle, cardView, divider, guidelineLicenseEnd, provideVehicleGroup, address,
          editVehicle, licensePlate, locationName, provideVehicleAlert, rateName, timeRemind,
          vehicleColorAndType, vehicleMake, backgroundView);
    }
    // id holds the first lookup that returned null in the order above; if tv_time_remind and
    // view_background are both absent, the message names tv_time_remind. The name comes back in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
