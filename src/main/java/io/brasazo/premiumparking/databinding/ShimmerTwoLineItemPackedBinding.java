/*
 * Binds shimmer_two_line_item_packed and holds its root LinearLayout as the only reference. The
 * binding has no other state, and the final field never changes after construction.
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
 * A view binding class for the layout 'shimmer_two_line_item_packed'.
 */
public final class ShimmerTwoLineItemPackedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ShimmerTwoLineItemPackedBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShimmerTwoLineItemPackedBinding bind(@NonNull View view) {
    // Checks for a null view before the cast, which would otherwise let a null root slip into the
    // binding. A view that is not a LinearLayout still fails at the cast with a
    // ClassCastException.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerTwoLineItemPackedBinding((LinearLayout) view);
  }

  @NonNull
  public static ShimmerTwoLineItemPackedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTwoLineItemPackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null here, since it is only consulted for layout parameters.
    View root = inflater.inflate(R.layout.shimmer_two_line_item_packed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
