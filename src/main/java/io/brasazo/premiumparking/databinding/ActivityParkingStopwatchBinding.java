/*
 * Binds the parking timer layout: action and floor buttons, a licence plate view, two shimmer
 * containers, a row of text views for the timer, the total, the discount, the floor and the
 * vehicle, and an included promo-code layout. inflate builds the tree and passes it to bind. bind
 * looks up twenty ids in a fixed order and wraps the promo-code view in a ViewPromoCodeBinding. If
 * any lookup returns null, bind throws a NullPointerException naming that id. The root and the
 * field named coordinator are both CoordinatorLayouts but are separate views, one returned by
 * getRoot and one found by id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import io.brasazo.premiumparking.widgets.LicensePlateView;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of activity_parking_stopwatch.
 */
public final class ActivityParkingStopwatchBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CoordinatorLayout, so the layout root must be of that type.
   * This is the view getRoot returns, not the coordinator field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnSetFloor;

  /**
   * A CoordinatorLayout found by R.id.coordinator among the root's descendants, held apart from
   * rootView even though the two share a type.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A Group found by R.id.group_selected_floor.
   */
  @NonNull
  public final Group groupSelectedFloor;

  /**
   * A LicensePlateView found by R.id.license_plate.
   */
  @NonNull
  public final LicensePlateView licensePlate;

  /**
   * shimmerInfo and shimmerTimer share a type and differ only by id, shimmer_info and
   * shimmer_timer, so the constructor order keeps them apart.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerInfo;

  @NonNull
  public final ShimmerFrameLayout shimmerTimer;

  @NonNull
  public final TextView tvAdMessage;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEditVehicle;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHours;

  /**
   * Hours, minutes and seconds are three separate TextViews with their own ids, not one combined
   * field.
   */
  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSelectedFloor;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVehicleColorAndType;

  @NonNull
  public final TextView tvVehicleMake;

  /**
   * Declared last and also passed last to the constructor, after the text views, to match the
   * order of lookups in bind.
   */
  @NonNull
  public final ViewPromoCodeBinding layoutPromoCode;

  /**
   * Nineteen parameters after the root are positional. Many are TextViews, so a reordering here or
   * in bind's call would still compile but assign the wrong views. Only bind calls this, after
   * every lookup succeeds.
   */
  private ActivityParkingStopwatchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnSetFloor, @NonNull CoordinatorLayout coordinator, @NonNull Group groupSelectedFloor, @NonNull LicensePlateView licensePlate, @NonNull ShimmerFrameLayout shimmerInfo, @NonNull ShimmerFrameLayout shimmerTimer, @NonNull TextView tvAdMessage, @NonNull TextView tvDirection, @NonNull TextView tvDiscount, @NonNull TextView tvEditVehicle, @NonNull TextView tvFloor, @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds, @NonNull TextView tvSelectedFloor, @NonNull TextView tvTotal, @NonNull TextView tvVehicleColorAndType, @NonNull TextView tvVehicleMake, @NonNull ViewPromoCodeBinding layoutPromoCode) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnSetFloor = btnSetFloor;
    this.coordinator = coordinator;
    this.groupSelectedFloor = groupSelectedFloor;
    this.licensePlate = licensePlate;
    this.shimmerInfo = shimmerInfo;
    this.shimmerTimer = shimmerTimer;
    this.tvAdMessage = tvAdMessage;
    this.tvDirection = tvDirection;
    this.tvDiscount = tvDiscount;
    this.tvEditVehicle = tvEditVehicle;
    this.tvFloor = tvFloor;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvSelectedFloor = tvSelectedFloor;
    this.tvTotal = tvTotal;
    this.tvVehicleColorAndType = tvVehicleColorAndType;
    this.tvVehicleMake = tvVehicleMake;
    this.layoutPromoCode = layoutPromoCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so it shapes the root's layout params without
    // adding it; adding follows only on request.
    View root = inflater.inflate(R.layout.activity_parking_stopwatch, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingStopwatchBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so with several views missing the
    // exception names only the earliest one here.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_set_floor;
      AppCompatButton btnSetFloor = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFloor == null) {
        break missingId;
      }

      // This lookup's result is held apart from rootView. The cast of rootView at the end is
      // separate from this id.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.group_selected_floor;
      Group groupSelectedFloor = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectedFloor == null) {
        break missingId;
      }

      id = R.id.license_plate;
      LicensePlateView licensePlate = ViewBindings.findChildViewById(rootView, id);
      if (licensePlate == null) {
        break missingId;
      }

      id = R.id.shimmer_info;
      ShimmerFrameLayout shimmerInfo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerInfo == null) {
        break missingId;
      }

      id = R.id.shimmer_timer;
      ShimmerFrameLayout shimmerTimer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTimer == null) {
        break missingId;
      }

      id = R.id.tv_ad_message;
      TextView tvAdMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdMessage == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_edit_vehicle;
      TextView tvEditVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditVehicle == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_selected_floor;
      TextView tvSelectedFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFloor == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color_and_type;
      TextView tvVehicleColorAndType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleColorAndType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_make;
      TextView tvVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleMake == null) {
        break missingId;
      }

      id = R.id.layout_promo_code;
      // Checked last, as a plain View, so a missing promo-code layout is reported under its own
      // id.
      View layoutPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCode == null) {
        break missingId;
      }
      // Wrapped only after its null check. Because it is the final step, an exception from this
      // call comes after all the other views were found.
      ViewPromoCodeBinding binding_layoutPromoCode = ViewPromoCodeBinding.bind(layoutPromoCode);

      // Reaching here means all twenty lookups returned views; the wrapped promo-code binding goes
      // last in the argument list.
      return new ActivityParkingStopwatchBinding((CoordinatorLayout) rootView, btnAction, btnSetFloor, coordinator, groupSelectedFloor, licensePlate, shimmerInfo, shimmerTimer, tvAdMessage, tvDirection, tvDiscount, tvEditVehicle, tvFloor, tvHours, tvMinutes, tvSeconds, tvSelectedFloor, tvTotal, tvVehicleColorAndType, tvVehicleMake, binding_layoutPromoCode);
    }
    // Reached only through a break, with id holding the lookup that returned null; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
