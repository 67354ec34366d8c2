/*
 * Binds view_purchase_info, a ConstraintLayout with ten required children: TextViews, two of them
 * typed AppCompatTextView, a plain divider View and a LicensePlateView. inflate hands the fresh
 * root to bind. bind finds each child by id in a fixed order and either returns a binding with
 * every field non-null or throws with the name of the first missing id. Each lookup result is cast
 * to its field's type on assignment, so a layout tag of another type fails with
 * ClassCastException.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.LicensePlateView;

public final class ViewPurchaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEditVehicle;

  /**
   * Typed as plain View, so any kind of view under the divider id satisfies it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvColorAndType;

  @NonNull
  public final AppCompatTextView tvExpirationTime;

  @NonNull
  public final TextView tvExpirationTimeDesc;

  @NonNull
  public final TextView tvExpirationTimeTitle;

  /**
   * Typed LicensePlateView; the lookup below fails with ClassCastException if the view under
   * tv_license_plate is a different class.
   */
  @NonNull
  public final LicensePlateView tvLicensePlate;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final AppCompatTextView tvLocationName;

  @NonNull
  public final TextView tvMake;

  private ViewPurchaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEditVehicle, @NonNull View divider, @NonNull TextView tvColorAndType,
      @NonNull AppCompatTextView tvExpirationTime, @NonNull TextView tvExpirationTimeDesc,
      @NonNull TextView tvExpirationTimeTitle, @NonNull LicensePlateView tvLicensePlate,
      @NonNull TextView tvLocationAddress, @NonNull AppCompatTextView tvLocationName,
      @NonNull TextView tvMake) {
    this.rootView = rootView;
    this.btnEditVehicle = btnEditVehicle;
    this.divider = divider;
    this.tvColorAndType = tvColorAndType;
    this.tvExpirationTime = tvExpirationTime;
    this.tvExpirationTimeDesc = tvExpirationTimeDesc;
    this.tvExpirationTimeTitle = tvExpirationTimeTitle;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root. The parent only lends layout
    // params, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_purchase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPurchaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from btn_edit_vehicle to tv_make in field order. A break keeps id at the failed
    // lookup, so if divider and tv_make are both missing, only divider is named.
    missingId: {
      id = R.id.btn_edit_vehicle;
      TextView btnEditVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVehicle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_color_and_type;
      TextView tvColorAndType = ViewBindings.findChildViewById(rootView, id);
      if (tvColorAndType == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      AppCompatTextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time_desc;
      TextView tvExpirationTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time_title;
      TextView tvExpirationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      LicensePlateView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all ten children
      // were found.
      return new ViewPurchaseInfoBinding((ConstraintLayout) rootView, btnEditVehicle, divider,
          tvColorAndType, tvExpirationTime, tvExpirationTimeDesc, tvExpirationTimeTitle,
          tvLicensePlate, tvLocationAddress, tvLocationName, tvMake);
    }
    // getResourceName resolves the numeric id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
