/*
 * Wraps the fragment_occupancy_message layout, with its five percent choices, a provide button, a
 * selector container, a list and its texts, as typed final fields. Both inflate overloads create
 * the tree and pass the root to bind. bind looks up fifteen children in a fixed order and builds
 * the binding only when all are found. If a lookup fails, bind throws a NullPointerException
 * naming the first missing view. The root is cast to LinearLayout and returned by getRoot.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentOccupancyMessageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The five btn fields are TextView instances, not buttons, so only TextView methods apply to
   * them without a cast.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn100;

  @NonNull
  public final TextView btn25;

  @NonNull
  public final TextView btn50;

  @NonNull
  public final TextView btn75;

  @NonNull
  public final AppCompatButton btnProvideOccupancy;

  /**
   * A LinearLayout lookup; bind casts through the generic lookup, so a different view type under
   * this ID fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final LinearLayout containerPercentsSelector;

  @NonNull
  public final View dividerOccupancy;

  /**
   * Typed as plain View, so any view with the iv_indicator ID satisfies bind.
   */
  @NonNull
  public final View ivIndicator;

  @NonNull
  public final TextView noNearbyLocations;

  /**
   * Only located here; no adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView rvNearbyList;

  @NonNull
  public final TextView tvNearbyLocationTitle;

  @NonNull
  public final TextView tvOccupancyMessage;

  @NonNull
  public final TextView tvOccupancyTitle;

  @NonNull
  public final TextView tvPercentsTitle;

  /**
   * Private; bind is the only caller and passes only views already checked for null.
   */
  private FragmentOccupancyMessageBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btn0,
      @NonNull TextView btn100, @NonNull TextView btn25, @NonNull TextView btn50,
      @NonNull TextView btn75, @NonNull AppCompatButton btnProvideOccupancy,
      @NonNull LinearLayout containerPercentsSelector, @NonNull View dividerOccupancy,
      @NonNull View ivIndicator, @NonNull TextView noNearbyLocations,
      @NonNull RecyclerView rvNearbyList, @NonNull TextView tvNearbyLocationTitle,
      @NonNull TextView tvOccupancyMessage, @NonNull TextView tvOccupancyTitle,
      @NonNull TextView tvPercentsTitle) {
    this.rootLayout = rootLayout;
    this.btn0 = btn0;
    this.btn100 = btn100;
    this.btn25 = btn25;
    this.btn50 = btn50;
    this.btn75 = btn75;
    this.btnProvideOccupancy = btnProvideOccupancy;
    this.containerPercentsSelector = containerPercentsSelector;
    this.dividerOccupancy = dividerOccupancy;
    this.ivIndicator = ivIndicator;
    this.noNearbyLocations = noNearbyLocations;
    this.rvNearbyList = rvNearbyList;
    this.tvNearbyLocationTitle = tvNearbyLocationTitle;
    this.tvOccupancyMessage = tvOccupancyMessage;
    this.tvOccupancyTitle = tvOccupancyTitle;
    this.tvPercentsTitle = tvPercentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentOccupancyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOccupancyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout parameters, and addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_occupancy_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOccupancyMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing ID; lookups follow ID
    // text order, so btn_100 is checked before btn_25, and with both missing the message names
    // btn_100.
    missingId: {
      id = R.id.btn_0;
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_100;
      TextView btn100 = ViewBindings.findChildViewById(rootView, id);
      if (btn100 == null) {
        break missingId;
      }

      id = R.id.btn_25;
      TextView btn25 = ViewBindings.findChildViewById(rootView, id);
      if (btn25 == null) {
        break missingId;
      }

      id = R.id.btn_50;
      TextView btn50 = ViewBindings.findChildViewById(rootView, id);
      if (btn50 == null) {
        break missingId;
      }

      id = R.id.btn_75;
      TextView btn75 = ViewBindings.findChildViewById(rootView, id);
      if (btn75 == null) {
        break missingId;
      }

      id = R.id.btn_provide_occupancy;
      AppCompatButton btnProvideOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (btnProvideOccupancy == null) {
        break missingId;
      }

      id = R.id.container_percents_selector;
      LinearLayout containerPercentsSelector = ViewBindings.findChildViewById(rootView, id);
      if (containerPercentsSelector == null) {
        break missingId;
      }

      id = R.id.divider_occupancy;
      View dividerOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (dividerOccupancy == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      View ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.no_nearby_locations;
      TextView noNearbyLocations = ViewBindings.findChildViewById(rootView, id);
      if (noNearbyLocations == null) {
        break missingId;
      }

      id = R.id.rv_nearby_list;
      RecyclerView rvNearbyList = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyList == null) {
        break missingId;
      }

      id = R.id.tv_nearby_location_title;
      TextView tvNearbyLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_occupancy_message;
      TextView tvOccupancyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupancyMessage == null) {
        break missingId;
      }

      id = R.id.tv_occupancy_title;
      TextView tvOccupancyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupancyTitle == null) {
        break missingId;
      }

      id = R.id.tv_percents_title;
      TextView tvPercentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentsTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every lookup has passed.
      return new FragmentOccupancyMessageBinding((LinearLayout) rootView, btn0, btn100, btn25, btn50,
          btn75, btnProvideOccupancy, containerPercentsSelector, dividerOccupancy, ivIndicator,
          noNearbyLocations, rvNearbyList, tvNearbyLocationTitle, tvOccupancyMessage,
          tvOccupancyTitle, tvPercentsTitle);
    }
    // Reached only by a break, with id still holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
