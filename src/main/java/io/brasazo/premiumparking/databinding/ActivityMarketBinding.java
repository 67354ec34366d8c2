/*
 * Binds the market screen layout: a map, a list, a photo strip, venue containers, a toolbar and an
 * app bar, under a CoordinatorLayout root. inflate builds the tree and passes it to bind, or a
 * caller can call bind on a tree it already has. bind looks up eleven ids in a fixed order. The
 * header, found as a plain View, is wrapped in a LayoutHeaderMarketBinding. If any lookup returns
 * null, bind throws a NullPointerException naming that id. Several fields are named differently
 * from their ids, so the id used for each field is the one given in bind.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mapbox.maps.MapView;
import io.brasazo.premiumparking.widgets.WrappingItemLayout;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of activity_market.
 */
public final class ActivityMarketBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CoordinatorLayout, so the layout root must have that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by R.id.appbar, not a matching app_bar id.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found by R.id.main_collapsing, so the field name does not match its id.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView destinationsList;

  /**
   * Held as a nested binding; the header's own views are reached through it.
   */
  @NonNull
  public final LayoutHeaderMarketBinding layoutHeaderMarket;

  /**
   * Found by R.id.iv_location.
   */
  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final MapView mapView;

  /**
   * Found by R.id.sv_photo_container.
   */
  @NonNull
  public final HorizontalScrollView photoContainer;

  @NonNull
  public final CircularProgressView progressForList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout venueContainer;

  /**
   * A WrappingItemLayout found by R.id.venue_groups_list.
   */
  @NonNull
  public final WrappingItemLayout venueGroupsList;

  /**
   * Arguments are positional, and several share a type, such as the two views typed by library
   * classes and the layouts. A swap here or in the call from bind would still compile but assign
   * the wrong views.
   */
  private ActivityMarketBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView destinationsList, @NonNull LayoutHeaderMarketBinding layoutHeaderMarket, @NonNull ImageView locationImage, @NonNull MapView mapView, @NonNull HorizontalScrollView photoContainer, @NonNull CircularProgressView progressForList, @NonNull Toolbar toolbar, @NonNull LinearLayout venueContainer, @NonNull WrappingItemLayout venueGroupsList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.destinationsList = destinationsList;
    this.layoutHeaderMarket = layoutHeaderMarket;
    this.locationImage = locationImage;
    this.mapView = mapView;
    this.photoContainer = photoContainer;
    this.progressForList = progressForList;
    this.toolbar = toolbar;
    this.venueContainer = venueContainer;
    this.venueGroupsList = venueGroupsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is done below on
    // request.
    View root = inflater.inflate(R.layout.activity_market, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so with several views missing only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.destinations_list;
      RecyclerView destinationsList = ViewBindings.findChildViewById(rootView, id);
      if (destinationsList == null) {
        break missingId;
      }

      id = R.id.layout_header_market;
      // Fetched as a plain View so a missing header is reported under its own id before any
      // wrapping.
      View layoutHeaderMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderMarket == null) {
        break missingId;
      }
      // Wrapping happens before the image lookup; an exception here stops bind before iv_location
      // and the later ids are checked.
      LayoutHeaderMarketBinding binding_layoutHeaderMarket = LayoutHeaderMarketBinding.bind(layoutHeaderMarket);

      id = R.id.iv_location;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sv_photo_container;
      HorizontalScrollView photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.progress_for_list;
      CircularProgressView progressForList = ViewBindings.findChildViewById(rootView, id);
      if (progressForList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.venue_container;
      LinearLayout venueContainer = ViewBindings.findChildViewById(rootView, id);
      if (venueContainer == null) {
        break missingId;
      }

      id = R.id.venue_groups_list;
      WrappingItemLayout venueGroupsList = ViewBindings.findChildViewById(rootView, id);
      if (venueGroupsList == null) {
        break missingId;
      }

      // Every local is non-null here, and the nested header binding is passed in place of the raw
      // header view.
      return new ActivityMarketBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, destinationsList, binding_layoutHeaderMarket, locationImage, mapView, photoContainer, progressForList, toolbar, venueContainer, venueGroupsList);
    }
    // id holds the first failed lookup, because a break leaves the block right after that id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
