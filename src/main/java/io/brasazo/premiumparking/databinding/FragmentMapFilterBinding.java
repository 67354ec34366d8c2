/*
 * Holds typed references to the map filter screen's views. These include a close icon, a radio
 * group with three location-type radio buttons, a features RecyclerView with its shimmer
 * placeholder, and three text views. The root is a CoordinatorLayout that is also exposed as
 * container. inflate creates the layout and calls bind. bind checks each ID in turn and returns a
 * complete holder, or throws naming the first ID it could not resolve.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

public final class FragmentMapFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because the root CoordinatorLayout itself is this view. It is
   * therefore assigned by cast in bind rather than found by a lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView ivCloseCross;

  @NonNull
  public final AppCompatRadioButton rbAllLocations;

  @NonNull
  public final AppCompatRadioButton rbCompetitorLocations;

  @NonNull
  public final AppCompatRadioButton rbPremiumLocations;

  /**
   * The group is looked up on its own, apart from its three radio buttons, and all four must exist
   * for bind to succeed.
   */
  @NonNull
  public final RadioGroup rgCompetitorChooser;

  @NonNull
  public final RecyclerView rvFeaturesFilter;

  /**
   * Shimmer placeholder bound next to rvFeaturesFilter; both are required views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFilter;

  @NonNull
  public final TextView tvFeaturesClear;

  @NonNull
  public final TextView tvFeaturesFilterTitle;

  @NonNull
  public final TextView tvFeaturesTitle;

  private FragmentMapFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull ImageView ivCloseCross,
      @NonNull AppCompatRadioButton rbAllLocations,
      @NonNull AppCompatRadioButton rbCompetitorLocations,
      @NonNull AppCompatRadioButton rbPremiumLocations, @NonNull RadioGroup rgCompetitorChooser,
      @NonNull RecyclerView rvFeaturesFilter, @NonNull ShimmerFrameLayout shimmerFilter,
      @NonNull TextView tvFeaturesClear, @NonNull TextView tvFeaturesFilterTitle,
      @NonNull TextView tvFeaturesTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivCloseCross = ivCloseCross;
    this.rbAllLocations = rbAllLocations;
    this.rbCompetitorLocations = rbCompetitorLocations;
    this.rbPremiumLocations = rbPremiumLocations;
    this.rgCompetitorChooser = rgCompetitorChooser;
    this.rvFeaturesFilter = rvFeaturesFilter;
    this.shimmerFilter = shimmerFilter;
    this.tvFeaturesClear = tvFeaturesClear;
    this.tvFeaturesFilterTitle = tvFeaturesFilterTitle;
    this.tvFeaturesTitle = tvFeaturesTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attachToRoot is false only shapes the root's layout params.
    // Attachment is done explicitly below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here with id still set to that ID. If
    // rb_premium_locations is absent, for example, the close icon and the first two radio buttons
    // pass, the break fires, and none of the later views are checked.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing-ID check can report.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.iv_close_cross;
      ImageView ivCloseCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCross == null) {
        break missingId;
      }

      id = R.id.rb_all_locations;
      AppCompatRadioButton rbAllLocations = ViewBindings.findChildViewById(rootView, id);
      if (rbAllLocations == null) {
        break missingId;
      }

      id = R.id.rb_competitor_locations;
      AppCompatRadioButton rbCompetitorLocations = ViewBindings.findChildViewById(rootView, id);
      if (rbCompetitorLocations == null) {
        break missingId;
      }

      id = R.id.rb_premium_locations;
      AppCompatRadioButton rbPremiumLocations = ViewBindings.findChildViewById(rootView, id);
      if (rbPremiumLocations == null) {
        break missingId;
      }

      id = R.id.rg_competitor_chooser;
      RadioGroup rgCompetitorChooser = ViewBindings.findChildViewById(rootView, id);
      if (rgCompetitorChooser == null) {
        break missingId;
      }

      id = R.id.rv_features_filter;
      RecyclerView rvFeaturesFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturesFilter == null) {
        break missingId;
      }

      id = R.id.shimmer_filter;
      ShimmerFrameLayout shimmerFilter = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFilter == null) {
        break missingId;
      }

      id = R.id.tv_features_clear;
      TextView tvFeaturesClear = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesClear == null) {
        break missingId;
      }

      id = R.id.tv_features_filter_title;
      TextView tvFeaturesFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_features_title;
      TextView tvFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesTitle == null) {
        break missingId;
      }

      // rootView and container are passed as the same object, which keeps getRoot() and container
      // identical.
      return new FragmentMapFilterBinding((CoordinatorLayout) rootView, container, ivCloseCross,
          rbAllLocations, rbCompetitorLocations, rbPremiumLocations, rgCompetitorChooser,
          rvFeaturesFilter, shimmerFilter, tvFeaturesClear, tvFeaturesFilterTitle, tvFeaturesTitle);
    }
    // getResourceName yields a package:id/name string for the failed ID, so the message identifies
    // which view in fragment_map_filter is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
