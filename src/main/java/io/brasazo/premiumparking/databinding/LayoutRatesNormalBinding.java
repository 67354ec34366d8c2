/*
 * Binds layout_rates_normal, a FrameLayout root with one RecyclerView, reachable both through
 * getRoot and the public rootLayout field. inflate calls bind on the inflated root, and bind
 * returns a binding only when rv_rates_normal_list is found among the root's descendants,
 * otherwise throwing a NullPointerException with that id's resource name.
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

public final class LayoutRatesNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, since bind passes one argument for both.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvRatesNormalList;

  private LayoutRatesNormalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvRatesNormalList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvRatesNormalList = rvRatesNormalList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatesNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatesNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root that bind expects; parent only
    // supplies layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rates_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatesNormalBinding bind(@NonNull View rootView) {
    // Cast first, so a non-FrameLayout root throws ClassCastException before the list lookup is
    // tried.
    FrameLayout rootLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_rates_normal_list;
      RecyclerView rvRatesNormalList = ViewBindings.findChildViewById(rootView, id);
      if (rvRatesNormalList == null) {
        break missingId;
      }

      return new LayoutRatesNormalBinding((FrameLayout) rootView, rootLayout, rvRatesNormalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
