/*
 * Holds typed references to every view the main map screen needs: the Mapbox MapView, its overlay
 * buttons and icons, a search progress spinner, a filter badge, and two included layouts wrapped
 * in their own bindings. The root is a CoordinatorLayout, which is also exposed under a second
 * field name. inflate creates the layout and calls bind. bind walks the IDs in a fixed order and
 * returns a holder only when each lookup succeeds. Otherwise it throws, naming the first ID it
 * could not find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mapbox.maps.MapView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ChooseMarketButton;

public final class FragmentMainMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChooseMarketButton btnMarket;

  @NonNull
  public final MaterialButton btnSelectTime;

  @NonNull
  public final MaterialCardView cvEmptyLocations;

  @NonNull
  public final ImageView ivAttribution;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivMapboxLogo;

  @NonNull
  public final ImageView ivTraffic;

  /**
   * Binding for the included legend layout. Its root was located by R.id.legend_view, and the
   * views inside it are reached through this object.
   */
  @NonNull
  public final WLegendBinding legendView;

  /**
   * Refers to the same object as rootView. The layout's top-level CoordinatorLayout carries this
   * reference, so bind assigns it by cast instead of searching inside the root.
   */
  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  @NonNull
  public final MapView mvMain;

  /**
   * Binding for the included nearby-locations layout, built from the view found under
   * R.id.nearby_locations.
   */
  @NonNull
  public final LayoutNearbyLocationsBinding nearbyLocations;

  @NonNull
  public final CircularProgressView pbSearchProgress;

  @NonNull
  public final TextView tvFilterBadgeCounter;

  private FragmentMainMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChooseMarketButton btnMarket, @NonNull MaterialButton btnSelectTime,
      @NonNull MaterialCardView cvEmptyLocations, @NonNull ImageView ivAttribution,
      @NonNull ImageView ivCurrentLocation, @NonNull ImageView ivFilter, @NonNull ImageView ivList,
      @NonNull ImageView ivMapboxLogo, @NonNull ImageView ivTraffic,
      @NonNull WLegendBinding legendView, @NonNull CoordinatorLayout mainCoordinatorLayout,
      @NonNull MapView mvMain, @NonNull LayoutNearbyLocationsBinding nearbyLocations,
      @NonNull CircularProgressView pbSearchProgress, @NonNull TextView tvFilterBadgeCounter) {
    this.rootView = rootView;
    this.btnMarket = btnMarket;
    this.btnSelectTime = btnSelectTime;
    this.cvEmptyLocations = cvEmptyLocations;
    this.ivAttribution = ivAttribution;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivFilter = ivFilter;
    this.ivList = ivList;
    this.ivMapboxLogo = ivMapboxLogo;
    this.ivTraffic = ivTraffic;
    this.legendView = legendView;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.mvMain = mvMain;
    this.nearbyLocations = nearbyLocations;
    this.pbSearchProgress = pbSearchProgress;
    this.tvFilterBadgeCounter = tvFilterBadgeCounter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens through addView below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMapBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id holding the failed ID. For example,
    // if iv_traffic is missing, the checks for btnMarket through ivMapboxLogo pass, id becomes
    // R.id.iv_traffic, and the break skips the legend, map, list and badge lookups.
    missingId: {
      id = R.id.btn_market;
      ChooseMarketButton btnMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarket == null) {
        break missingId;
      }

      id = R.id.btn_select_time;
      MaterialButton btnSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTime == null) {
        break missingId;
      }

      id = R.id.cv_empty_locations;
      MaterialCardView cvEmptyLocations = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyLocations == null) {
        break missingId;
      }

      id = R.id.iv_attribution;
      ImageView ivAttribution = ViewBindings.findChildViewById(rootView, id);
      if (ivAttribution == null) {
        break missingId;
      }

      id = R.id.iv_current_location;
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_mapbox_logo;
      ImageView ivMapboxLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMapboxLogo == null) {
        break missingId;
      }

      id = R.id.iv_traffic;
      ImageView ivTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivTraffic == null) {
        break missingId;
      }

      id = R.id.legend_view;
      // The legend is fetched as a plain View and checked for null before WLegendBinding.bind
      // receives it, so that bind never sees null.
      View legendView = ViewBindings.findChildViewById(rootView, id);
      if (legendView == null) {
        break missingId;
      }
      WLegendBinding binding_legendView = WLegendBinding.bind(legendView);

      // The root itself fills this field, so no ID lookup or null check is needed. A root that is
      // not a CoordinatorLayout throws ClassCastException at this point instead.
      CoordinatorLayout mainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mv_main;
      MapView mvMain = ViewBindings.findChildViewById(rootView, id);
      if (mvMain == null) {
        break missingId;
      }

      id = R.id.nearby_locations;
      // Same two-step pattern as the legend: locate the included root, check it, then bind it with
      // its own class.
      View nearbyLocations = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLocations == null) {
        break missingId;
      }
      LayoutNearbyLocationsBinding binding_nearbyLocations = LayoutNearbyLocationsBinding.bind(nearbyLocations);

      id = R.id.pb_search_progress;
      CircularProgressView pbSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchProgress == null) {
        break missingId;
      }

      id = R.id.tv_filter_badge_counter;
      TextView tvFilterBadgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBadgeCounter == null) {
        break missingId;
      }

      // The first argument and mainCoordinatorLayout are the same cast root, so getRoot() and the
      // mainCoordinatorLayout field return one object.
      return new FragmentMainMapBinding((CoordinatorLayout) rootView, btnMarket, btnSelectTime,
          cvEmptyLocations, ivAttribution, ivCurrentLocation, ivFilter, ivList, ivMapboxLogo,
          ivTraffic, binding_legendView, mainCoordinatorLayout, mvMain, binding_nearbyLocations,
          pbSearchProgress, tvFilterBadgeCounter);
    }
    // Converts the failed numeric ID into its package:id/name form, so the exception message names
    // the missing layout entry, such as id/iv_traffic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
