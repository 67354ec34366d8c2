/*
 * Binds a layout that exposes only its root view and resolves no children by ID. bind null-checks
 * the root and wraps it as a plain View of any type.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasazo.premiumparking.R;

public final class ShimmerItemHistoryActiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerItemHistoryActiveBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemHistoryActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemHistoryActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root. When attachToParent is true, the root is added to
    // parent here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.shimmer_item_history_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemHistoryActiveBinding bind(@NonNull View rootView) {
    // This null check is the only validation, so any non-null view is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemHistoryActiveBinding(rootView);
  }
}
