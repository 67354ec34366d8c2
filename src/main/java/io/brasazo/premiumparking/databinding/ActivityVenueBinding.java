/*
 * Holds direct references to the views the venue screen's layout needs: the app bar, map, lists,
 * progress indicators and two nested sub-layouts. Callers reach them without repeated lookups. A
 * caller either inflates the layout through one of the two inflate methods or wraps an already
 * inflated tree with bind. Both paths end in bind, which finds each required view by id, stops at
 * the first one absent, and only then calls the private constructor. The fields of a built
 * instance are final and never reassigned.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mapbox.maps.MapView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.UnclickableCoordinatorLayout;

public final class ActivityVenueBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so the layout's top view must
   * be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UnclickableCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView locationImage;

  /**
   * Not a view but the binding of a sub-layout, built by passing the view found for
   * layout_header_venue to LayoutHeaderVenueBinding.bind; its children are reached through this
   * nested object.
   */
  @NonNull
  public final LayoutHeaderVenueBinding layoutHeaderVenue;

  /**
   * Built the same way as layoutHeaderVenue, from the view found for layout_web_cruise.
   */
  @NonNull
  public final LayoutWebCruiseBinding layoutWebCruise;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * listProgress and mainProgress share a type and are told apart only by their ids,
   * progress_for_list and progress_main.
   */
  @NonNull
  public final CircularProgressView listProgress;

  @NonNull
  public final CircularProgressView mainProgress;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final HorizontalScrollView photoContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout venueLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * instance is null.
   */
  private ActivityVenueBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull UnclickableCoordinatorLayout coordinatorLayout, @NonNull ImageView locationImage,
      @NonNull LayoutHeaderVenueBinding layoutHeaderVenue,
      @NonNull LayoutWebCruiseBinding layoutWebCruise,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull MapView mapView,
      @NonNull NestedScrollView scrollView, @NonNull CircularProgressView listProgress,
      @NonNull CircularProgressView mainProgress, @NonNull RecyclerView locationsList,
      @NonNull HorizontalScrollView photoContainer, @NonNull Toolbar toolbar,
      @NonNull LinearLayout venueLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.locationImage = locationImage;
    this.layoutHeaderVenue = layoutHeaderVenue;
    this.layoutWebCruise = layoutWebCruise;
    this.mainCollapsing = mainCollapsing;
    this.mapView = mapView;
    this.scrollView = scrollView;
    this.listProgress = listProgress;
    this.mainProgress = mainProgress;
    this.locationsList = locationsList;
    this.photoContainer = photoContainer;
    this.toolbar = toolbar;
    this.venueLayout = venueLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it; attaching
    // is never left to the inflater but done by hand just below.
    View root = inflater.inflate(R.layout.activity_venue, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVenueBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup returns null it still holds the id of the
    // view that was not found; for example, if appbar is found but cl_container is not, the
    // message names cl_container.
    int id;
    // Every break jumps to the error after this block; the only normal exit is the return at its
    // end.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_container;
      UnclickableCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.layout_header_venue;
      View layoutHeaderVenue = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderVenue == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the lookups that
      // follow.
      LayoutHeaderVenueBinding binding_layoutHeaderVenue = LayoutHeaderVenueBinding.bind(layoutHeaderVenue);

      id = R.id.layout_web_cruise;
      View layoutWebCruise = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebCruise == null) {
        break missingId;
      }
      LayoutWebCruiseBinding binding_layoutWebCruise = LayoutWebCruiseBinding.bind(layoutWebCruise);

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.ns_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progress_for_list;
      CircularProgressView listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.progress_main;
      CircularProgressView mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.rv_locations_list;
      RecyclerView locationsList = ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.sv_photo_container;
      HorizontalScrollView photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.venue_layout;
      LinearLayout venueLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after every lookup passes, so a missing view is reported
      // before a wrong root type raises ClassCastException.
      return new ActivityVenueBinding((FrameLayout) rootView, appBar, coordinatorLayout,
          locationImage, binding_layoutHeaderVenue, binding_layoutWebCruise, mainCollapsing, mapView,
          scrollView, listProgress, mainProgress, locationsList, photoContainer, toolbar,
          venueLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
