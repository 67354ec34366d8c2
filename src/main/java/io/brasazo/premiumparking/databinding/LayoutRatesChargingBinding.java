/*
 * Binds layout_rates_charging, whose root is a FrameLayout containing a RecyclerView, and exposes
 * that root twice: through getRoot and as the public rootLayout field. Both inflate overloads
 * delegate to bind, which finds rv_rates_charging_list among the root's descendants or throws a
 * NullPointerException carrying that id's resource name.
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

public final class LayoutRatesChargingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one argument.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvRatesChargingList;

  private LayoutRatesChargingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvRatesChargingList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvRatesChargingList = rvRatesChargingList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatesChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatesChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated FrameLayout rather than parent;
    // attaching, when asked for, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rates_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatesChargingBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when the list is present.
    FrameLayout rootLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_rates_charging_list;
      RecyclerView rvRatesChargingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRatesChargingList == null) {
        break missingId;
      }

      return new LayoutRatesChargingBinding((FrameLayout) rootView, rootLayout,
          rvRatesChargingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
