/*
 * Binds the item_nearby_locations layout, a LinearLayout root, to typed fields for a more-info
 * button, a nested LinearLayout meta container and three text views for name, address and
 * distance. inflate builds the view tree and bind looks up the five children by id in a fixed
 * order. bind returns a complete binding or throws with the resource name of the first child not
 * found.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemNearbyLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button moreInfoButton;

  /**
   * metaContainer has the same type as the root but is a distinct child found by
   * location_meta_container, not the root itself.
   */
  @NonNull
  public final LinearLayout metaContainer;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationName;

  /**
   * distance, locationAddress and locationName are all TextView, so only parameter order keeps
   * them apart; reordering them here without changing the call in bind compiles but misassigns the
   * views.
   */
  private ItemNearbyLocationsBinding(@NonNull LinearLayout root, @NonNull Button moreInfoButton,
      @NonNull LinearLayout metaContainer, @NonNull TextView distance,
      @NonNull TextView locationAddress, @NonNull TextView locationName) {
    this.root = root;
    this.moreInfoButton = moreInfoButton;
    this.metaContainer = metaContainer;
    this.distance = distance;
    this.locationAddress = locationAddress;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNearbyLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when true, addView attaches the root
    // afterwards, and with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_nearby_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyLocationsBinding bind(@NonNull View rootView) {
    final String missingId;
    // Id of the child being looked up; reported if that child is missing.
    int id;
    missingId: {
      id = R.id.btn_more_info;
      Button moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.location_meta_container;
      LinearLayout metaContainer = ViewBindings.findChildViewById(rootView, id);
      if (metaContainer == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so the binding never holds a null
      // child; a root that is not a LinearLayout throws ClassCastException here.
      return new ItemNearbyLocationsBinding((LinearLayout) rootView, moreInfoButton, metaContainer,
          distance, locationAddress, locationName);
    }
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
