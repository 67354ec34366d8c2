/*
 * Binds the item_nearby_location layout, a RelativeLayout root, to typed fields for an image card,
 * the image inside it, and the distance, address and name texts. inflate builds the tree and bind
 * resolves the five children by id. bind returns a binding only when all are present and otherwise
 * throws with the resource name of the first absent id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemNearbyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * imageCard and locationImage are found separately; findChildViewById searches the root's
   * children and their descendants, so a child nested inside the card is still found.
   */
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView locationAddress;

  /**
   * locationName is typed AppCompatTextView while distance and locationAddress are plain TextView;
   * the lookup result is cast to the declared type, so the layout's view must match.
   */
  @NonNull
  public final AppCompatTextView locationName;

  private ItemNearbyLocationBinding(@NonNull RelativeLayout root, @NonNull CardView imageCard,
      @NonNull ImageView locationImage, @NonNull TextView distance,
      @NonNull TextView locationAddress, @NonNull AppCompatTextView locationName) {
    this.root = root;
    this.imageCard = imageCard;
    this.locationImage = locationImage;
    this.distance = distance;
    this.locationAddress = locationAddress;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNearbyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView does it only when attachToParent is true, and a
   * null parent then throws NullPointerException.
   */
  @NonNull
  public static ItemNearbyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nearby_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyLocationBinding bind(@NonNull View rootView) {
    final String missingId;
    // Id of the child being looked up; reported if that child is missing.
    int id;
    missingId: {
      // Order matters for the error: with cv_image_location and tv_distance both missing, the
      // break happens at this first lookup and only cv_image_location is named.
      id = R.id.cv_image_location;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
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
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      return new ItemNearbyLocationBinding((RelativeLayout) rootView, imageCard, locationImage,
          distance, locationAddress, locationName);
    }
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
