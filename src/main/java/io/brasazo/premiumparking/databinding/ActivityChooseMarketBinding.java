/*
 * Binds the activity_choose_market layout, whose FrameLayout root holds a market list and a
 * shimmer placeholder. inflate produces the tree and delegates to bind. bind resolves both views
 * by id, then builds the binding, or throws naming the first id it could not find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

public final class ActivityChooseMarketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView marketsList;

  @NonNull
  public final ShimmerFrameLayout shimmerMarkets;

  /**
   * Private, so a binding exists only after bind has found both children.
   */
  private ActivityChooseMarketBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView marketsList, @NonNull ShimmerFrameLayout shimmerMarkets) {
    this.rootView = rootView;
    this.marketsList = marketsList;
    this.shimmerMarkets = shimmerMarkets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMarketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Either lookup failing jumps here to the error path, with id holding the id that failed.
    missingId: {
      id = R.id.rv_markets;
      RecyclerView marketsList = ViewBindings.findChildViewById(rootView, id);
      if (marketsList == null) {
        break missingId;
      }

      id = R.id.shimmer_markets;
      ShimmerFrameLayout shimmerMarkets = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMarkets == null) {
        break missingId;
      }

      // The root of this layout is expected to be a FrameLayout; the cast throws
      // ClassCastException otherwise.
      return new ActivityChooseMarketBinding((FrameLayout) rootView, marketsList, shimmerMarkets);
    }
    // getResourceName turns the int id back into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
