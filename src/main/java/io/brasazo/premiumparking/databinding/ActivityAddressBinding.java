/*
 * Binds the address layout's views to typed fields: a map, a progress view, a list, a toolbar and
 * an app bar with a collapsing toolbar. inflate builds the layout and passes the tree to bind, or
 * a caller can call bind on a tree it already has. bind looks up seven ids in a fixed order. One
 * of them, the header, is wrapped in its own LayoutHeaderAddressBinding. If any lookup returns
 * null, bind stops and throws a NullPointerException that names that id. Otherwise it builds the
 * object around the CoordinatorLayout root.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import io.brasazo.premiumparking.R;

/**
 * Holds the views of activity_address.
 */
public final class ActivityAddressBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CoordinatorLayout, so the layout's root has to be of that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Held as a nested binding rather than a bare View, so callers reach the header's contents
   * through it.
   */
  @NonNull
  public final LayoutHeaderAddressBinding header;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CircularProgressView progressForList;

  @NonNull
  public final RecyclerView rvLocationsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after each lookup has succeeded, so no field is ever null.
   */
  private ActivityAddressBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LayoutHeaderAddressBinding header, @NonNull MapView mapView, @NonNull CircularProgressView progressForList, @NonNull RecyclerView rvLocationsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.header = header;
    this.mapView = mapView;
    this.progressForList = progressForList;
    this.rvLocationsList = rvLocationsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params fit it. attachToRoot stays false, and
    // the add happens below when asked for.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is wrapped in its own binding right after the null
      // check.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the map view is looked up. Anything thrown here ends bind before the
      // later ids are checked.
      LayoutHeaderAddressBinding binding_header = LayoutHeaderAddressBinding.bind(header);

      // The field is mapView but the id is mapview, so the two names differ in case.
      id = R.id.mapview;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress_for_list;
      CircularProgressView progressForList = ViewBindings.findChildViewById(rootView, id);
      if (progressForList == null) {
        break missingId;
      }

      id = R.id.rv_locations_list;
      RecyclerView rvLocationsList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddressBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, binding_header, mapView, progressForList, rvLocationsList, toolbar);
    }
    // Only reached by a break; id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
