/*
 * Binds layout_rates_star, a FrameLayout root containing one RecyclerView, exposing the root via
 * getRoot and the public rootLayout field. inflate hands the inflated view to bind, which either
 * finds rv_rates_star_list among the root's descendants and builds the binding or throws a
 * NullPointerException with that id's resource name.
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

import io.brasazo.premiumparking.R;

public final class LayoutRatesStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same view as rootView; bind supplies both from its argument.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvRatesStarList;

  private LayoutRatesStarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvRatesStarList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvRatesStarList = rvRatesStarList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatesStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatesStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new FrameLayout instead of parent; a requested
    // attach is a separate addView that needs parent non-null.
    View root = inflater.inflate(R.layout.layout_rates_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatesStarBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of any other type throws ClassCastException whether or not
    // the list exists.
    FrameLayout rootLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_rates_star_list;
      RecyclerView rvRatesStarList = ViewBindings.findChildViewById(rootView, id);
      if (rvRatesStarList == null) {
        break missingId;
      }

      return new LayoutRatesStarBinding((FrameLayout) rootView, rootLayout, rvRatesStarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
