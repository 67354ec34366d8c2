/*
 * Binds the activity_event layout, whose FrameLayout root holds fourteen bound members. These
 * include an app bar with a collapsing toolbar, a map view, a scroll view, two progress
 * indicators, a location list and one included header layout with its own binding. inflate builds
 * the tree and passes it to bind. bind resolves each id in order, wraps the included header, and
 * builds the binding only when every lookup succeeded; otherwise it throws naming the first
 * missing id.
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

public final class ActivityEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final UnclickableCoordinatorLayout container;

  @NonNull
  public final ImageView locationImage;

  /**
   * Nested binding for the included event header layout, built by LayoutHeaderEventBinding.bind
   * from the included root view.
   */
  @NonNull
  public final LayoutHeaderEventBinding headerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * listProgress and mainProgress have the same type. bind maps progress_for_list to listProgress
   * and progress_main to mainProgress, so the compiler will not catch a swap between them.
   */
  @NonNull
  public final CircularProgressView listProgress;

  @NonNull
  public final CircularProgressView mainProgress;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public final HorizontalScrollView photoScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout venueLayout;

  /**
   * Private, so instances exist only after bind has resolved every view; the argument order must
   * match the call in bind.
   */
  private ActivityEventBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull UnclickableCoordinatorLayout container, @NonNull ImageView locationImage,
      @NonNull LayoutHeaderEventBinding headerLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull MapView mapView,
      @NonNull NestedScrollView scrollView, @NonNull CircularProgressView listProgress,
      @NonNull CircularProgressView mainProgress, @NonNull RecyclerView locationsList,
      @NonNull HorizontalScrollView photoScroll, @NonNull Toolbar toolbar,
      @NonNull LinearLayout venueLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.locationImage = locationImage;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.mapView = mapView;
    this.scrollView = scrollView;
    this.listProgress = listProgress;
    this.mainProgress = mainProgress;
    this.locationsList = locationsList;
    this.photoScroll = photoScroll;
    this.toolbar = toolbar;
    this.venueLayout = venueLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id left on the failing view, so the error path can name
    // it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_container;
      UnclickableCoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.layout_header_event;
      // Includes are found as plain View first and checked for null before being wrapped, so the
      // nested bind never receives null.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      LayoutHeaderEventBinding binding_headerLayout = LayoutHeaderEventBinding.bind(headerLayout);

      id = R.id.main_collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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

      // Uses the same progress_for_list id as activity_change_vehicle; the search is limited to
      // this rootView's tree.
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
      HorizontalScrollView photoScroll = ViewBindings.findChildViewById(rootView, id);
      if (photoScroll == null) {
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

      // Assumes the layout root is a FrameLayout; a different root type throws ClassCastException
      // here.
      return new ActivityEventBinding((FrameLayout) rootView, appBar, container, locationImage,
          binding_headerLayout, collapsingToolbar, mapView, scrollView, listProgress, mainProgress,
          locationsList, photoScroll, toolbar, venueLayout);
    }
    // Converts the int id of the first missing view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
