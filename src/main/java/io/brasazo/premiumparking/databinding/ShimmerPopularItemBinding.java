/*
 * Binds a ConstraintLayout root with one required child found by the ID icon. Unlike the other
 * lookup bindings, bind resolves the resource name inside the block before breaking out, so the
 * variable carries the message text instead of an int ID.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ShimmerPopularItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View icon;

  private ShimmerPopularItemBinding(@NonNull ConstraintLayout rootView, @NonNull View icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.shimmer_popular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPopularItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The child is typed as View, so any view with the ID icon satisfies the lookup.
      View icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        missingId = rootView.getResources().getResourceName(R.id.icon);
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ShimmerPopularItemBinding((ConstraintLayout) rootView, icon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
