/*
 * Wraps the LinearLayout root of shimmer_two_line_item and keeps no child views. bind validates
 * and casts the view, and each inflate overload inflates the layout detached before handing the
 * result to bind.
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
 * A view binding class for the layout 'shimmer_two_line_item'.
 */
public final class ShimmerTwoLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ShimmerTwoLineItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShimmerTwoLineItemBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerTwoLineItemBinding((LinearLayout) view);
  }

  @NonNull
  public static ShimmerTwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. The inflater therefore returns
    // the layout root rather than the parent, which keeps the LinearLayout cast in bind valid.
    View root = inflater.inflate(R.layout.shimmer_two_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
