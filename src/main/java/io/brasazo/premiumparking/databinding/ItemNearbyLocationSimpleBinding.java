/*
 * Binds the item_nearby_location_simple layout, a CardView root holding three AppCompatTextView
 * children for address, distance and location. inflate builds the tree and bind resolves
 * tv_address, tv_distance and tv_location in that order. bind returns a binding only if all three
 * exist and otherwise throws with the first missing id's resource name.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemNearbyLocationSimpleBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView location;

  /**
   * All three text parameters share a type, so their order here and in the call from bind is the
   * only thing keeping address, distance and location apart.
   */
  private ItemNearbyLocationSimpleBinding(@NonNull CardView root,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView distance,
      @NonNull AppCompatTextView location) {
    this.root = root;
    this.address = address;
    this.distance = distance;
    this.location = location;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemNearbyLocationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyLocationSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nearby_location_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyLocationSimpleBinding bind(@NonNull View rootView) {
    final String missingId;
    // Id of the child being looked up; reported if that child is missing.
    int id;
    missingId: {
      id = R.id.tv_address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // tv_location is checked last, so it is reported only when tv_address and tv_distance were
      // both found.
      id = R.id.tv_location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root cast comes after the lookups; a root that is not a CardView throws
      // ClassCastException even when all three children exist.
      return new ItemNearbyLocationSimpleBinding((CardView) rootView, address, distance, location);
    }
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
