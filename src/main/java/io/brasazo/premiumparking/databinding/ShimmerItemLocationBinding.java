/*
 * Wraps the root view of the location placeholder layout and nothing else. No child IDs are looked
 * up, so bind can fail only on a null root.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasazo.premiumparking.R;

public final class ShimmerItemLocationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerItemLocationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterward; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.shimmer_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemLocationBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, this failure names rootView rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemLocationBinding(rootView);
  }
}
