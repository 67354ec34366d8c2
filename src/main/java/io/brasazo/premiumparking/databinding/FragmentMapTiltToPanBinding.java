/*
 * Holds typed references to the views of the tilt-to-pan map screen: two image buttons, a location
 * image, a Mapbox MapView and a horizontal photo scroller under a FrameLayout root. inflate
 * creates the layout and passes its root to bind. bind finds the five children by ID in a fixed
 * order and builds the holder only when every one is present.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import io.brasazo.premiumparking.R;

public final class FragmentMapTiltToPanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final HorizontalScrollView svPhotoContainer;

  private FragmentMapTiltToPanBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnMap,
      @NonNull ImageView btnPhoto, @NonNull ImageView ivLocation, @NonNull MapView mapView,
      @NonNull HorizontalScrollView svPhotoContainer) {
    this.rootView = rootView;
    this.btnMap = btnMap;
    this.btnPhoto = btnPhoto;
    this.ivLocation = ivLocation;
    this.mapView = mapView;
    this.svPhotoContainer = svPhotoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapTiltToPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapTiltToPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attachment happens through
    // the explicit addView, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_tilt_to_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapTiltToPanBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id set to the failed ID. If map_view is missing, for example,
    // the three image lookups pass and the photo container is never looked up.
    missingId: {
      id = R.id.btn_map;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sv_photo_container;
      HorizontalScrollView svPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (svPhotoContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException even
      // after all children are found.
      return new FragmentMapTiltToPanBinding((FrameLayout) rootView, btnMap, btnPhoto, ivLocation,
          mapView, svPhotoContainer);
    }
    // The numeric ID is turned into its package:id/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
