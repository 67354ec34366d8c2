/*
 * Holds the root LinearLayout of shimmer_single_item for callers that either inflate the layout or
 * bind an existing view. Each inflate overload passes false to the inflater and then calls bind on
 * the new view.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasazo.premiumparking.R;

/**
 * A view binding class for the layout 'shimmer_single_item'.
 */
public final class ShimmerSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ShimmerSingleItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShimmerSingleItemBinding bind(@NonNull View view) {
    // A null view fails here with a NullPointerException, and a view that is not a LinearLayout
    // fails on the cast below with a ClassCastException.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSingleItemBinding((LinearLayout) view);
  }

  @NonNull
  public static ShimmerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
