/*
 * Exposes the LinearLayout root of shimmer_single_item_with_icon. No icon or other child is looked
 * up or kept, so getRoot returns the only view held.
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
 * A view binding class for the layout 'shimmer_single_item_with_icon'.
 */
public final class ShimmerSingleItemWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ShimmerSingleItemWithIconBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShimmerSingleItemWithIconBinding bind(@NonNull View view) {
    // Null is rejected explicitly, because the cast below would let null pass through and build a
    // binding with a null root.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSingleItemWithIconBinding((LinearLayout) view);
  }

  @NonNull
  public static ShimmerSingleItemWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSingleItemWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_single_item_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
