/*
 * Binds the shimmer_single_item_whole_line layout, whose root is a LinearLayout and the only view
 * kept. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind. Both ways end in bind, which stores the root.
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
 * A view binding class for the layout 'shimmer_single_item_whole_line'.
 */
public final class ShimmerSingleItemWholeLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ShimmerSingleItemWholeLineBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShimmerSingleItemWholeLineBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSingleItemWholeLineBinding((LinearLayout) view);
  }

  @NonNull
  public static ShimmerSingleItemWholeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSingleItemWholeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_single_item_whole_line, parent, false);
    // Adding the view after inflation, rather than inside inflate, keeps one path for both cases.
    // With attachToParent true and parent null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
