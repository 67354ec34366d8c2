/*
 * Binds the item_event_locations_with_rate layout. inflate builds the tree and passes its root to
 * bind. bind finds seven required children by id, among them a button and a nested
 * ConstraintLayout, and stores them with the root in final fields. If the layout lacks any of
 * those ids, bind throws rather than returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of item_event_locations_with_rate.
 */
public final class ItemEventLocationsWithRateBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to ConstraintLayout, so a root of another type gives a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMoreInfo;

  /**
   * Found under location_meta_container. It is a ConstraintLayout nested inside the root and is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout locationMetaContainer;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvPayAtLocation;

  @NonNull
  public final TextView tvPrice;

  private ItemEventLocationsWithRateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnMoreInfo, @NonNull ConstraintLayout locationMetaContainer, @NonNull TextView tvDistance, @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationName, @NonNull TextView tvPayAtLocation, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.locationMetaContainer = locationMetaContainer;
    this.tvDistance = tvDistance;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationName = tvLocationName;
    this.tvPayAtLocation = tvPayAtLocation;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventLocationsWithRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching
   * happens here through addView, so bind receives the inflated root and not the parent. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemEventLocationsWithRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_locations_with_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_more_info, location_meta_container, tv_distance,
   * tv_location_address, tv_location_name, tv_pay_at_location, tv_price. The first missing id
   * stops the search, so any later missing ids go unreported.
   */
  @NonNull
  public static ItemEventLocationsWithRateBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_more_info;
      AppCompatButton btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.location_meta_container;
      ConstraintLayout locationMetaContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationMetaContainer == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_pay_at_location;
      TextView tvPayAtLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAtLocation == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemEventLocationsWithRateBinding((ConstraintLayout) rootView, btnMoreInfo, locationMetaContainer, tvDistance, tvLocationAddress, tvLocationName, tvPayAtLocation, tvPrice);
    }
    // For example, if tv_location_name is missing, the four lookups before it pass and the
    // exception names tv_location_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
