/*
 * Holds typed references to the views of the rates structure screen under a NestedScrollView root:
 * three divider views, four included rate sections, a shimmer, a text view and a step-progress
 * layout. Each included section is wrapped in its own binding object rather than kept as a raw
 * view. inflate creates the layout and delegates to bind. bind resolves each ID in a fixed order
 * and hands each section's root to that section's binding. It constructs the holder only after all
 * ten child references exist; otherwise it stops at the first gap and reports that view's resource
 * name.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class FragmentLocationRatesStructureBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View dividerRatesCharging;

  @NonNull
  public final View dividerRatesSpecial;

  @NonNull
  public final View dividerRatesStar;

  /**
   * The four rate sections are exposed as binding objects, so their inner views are reached
   * through those objects' fields, not through fields of this class.
   */
  @NonNull
  public final LayoutRatesChargingBinding layoutRatesCharging;

  @NonNull
  public final LayoutRatesNormalBinding layoutRatesNormal;

  @NonNull
  public final LayoutRatesSpecialBinding layoutRatesSpecial;

  @NonNull
  public final LayoutRatesStarBinding layoutRatesStar;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvHowLong;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  private FragmentLocationRatesStructureBinding(@NonNull NestedScrollView rootView,
      @NonNull View dividerRatesCharging, @NonNull View dividerRatesSpecial,
      @NonNull View dividerRatesStar, @NonNull LayoutRatesChargingBinding layoutRatesCharging,
      @NonNull LayoutRatesNormalBinding layoutRatesNormal,
      @NonNull LayoutRatesSpecialBinding layoutRatesSpecial,
      @NonNull LayoutRatesStarBinding layoutRatesStar, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView tvHowLong, @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.dividerRatesCharging = dividerRatesCharging;
    this.dividerRatesSpecial = dividerRatesSpecial;
    this.dividerRatesStar = dividerRatesStar;
    this.layoutRatesCharging = layoutRatesCharging;
    this.layoutRatesNormal = layoutRatesNormal;
    this.layoutRatesSpecial = layoutRatesSpecial;
    this.layoutRatesStar = layoutRatesStar;
    this.shimmer = shimmer;
    this.tvHowLong = tvHowLong;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationRatesStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationRatesStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root layout params suited to that
    // parent without attaching it. The explicit addView below does the attaching, which means
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_rates_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationRatesStructureBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, leaving id set to the failed ID for the
    // error message. Lookups after the failed one are skipped, so only the first missing view is
    // ever reported.
    missingId: {
      id = R.id.divider_rates_charging;
      View dividerRatesCharging = ViewBindings.findChildViewById(rootView, id);
      if (dividerRatesCharging == null) {
        break missingId;
      }

      id = R.id.divider_rates_special;
      View dividerRatesSpecial = ViewBindings.findChildViewById(rootView, id);
      if (dividerRatesSpecial == null) {
        break missingId;
      }

      id = R.id.divider_rates_star;
      View dividerRatesStar = ViewBindings.findChildViewById(rootView, id);
      if (dividerRatesStar == null) {
        break missingId;
      }

      id = R.id.layout_rates_charging;
      // Each included section is first found as a plain View by its ID. The null check runs before
      // the section's own bind call, so that call never receives null.
      View layoutRatesCharging = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatesCharging == null) {
        break missingId;
      }
      LayoutRatesChargingBinding binding_layoutRatesCharging = LayoutRatesChargingBinding.bind(layoutRatesCharging);

      id = R.id.layout_rates_normal;
      View layoutRatesNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatesNormal == null) {
        break missingId;
      }
      LayoutRatesNormalBinding binding_layoutRatesNormal = LayoutRatesNormalBinding.bind(layoutRatesNormal);

      id = R.id.layout_rates_special;
      View layoutRatesSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatesSpecial == null) {
        break missingId;
      }
      LayoutRatesSpecialBinding binding_layoutRatesSpecial = LayoutRatesSpecialBinding.bind(layoutRatesSpecial);

      id = R.id.layout_rates_star;
      View layoutRatesStar = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatesStar == null) {
        break missingId;
      }
      LayoutRatesStarBinding binding_layoutRatesStar = LayoutRatesStarBinding.bind(layoutRatesStar);

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_how_long;
      TextView tvHowLong = ViewBindings.findChildViewById(rootView, id);
      if (tvHowLong == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a NestedScrollView fails
      // here with ClassCastException even when every child was found.
      return new FragmentLocationRatesStructureBinding((NestedScrollView) rootView,
          dividerRatesCharging, dividerRatesSpecial, dividerRatesStar, binding_layoutRatesCharging,
          binding_layoutRatesNormal, binding_layoutRatesSpecial, binding_layoutRatesStar, shimmer,
          tvHowLong, viewStepProgress);
    }
    // getResourceName turns the numeric ID into a package:id/name string. If tvHowLong's view is
    // absent, for example, the message ends in id/tv_how_long, which names the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
