/*
 * Holds the ConstraintLayout root of shimmer_two_line_view_with_icon and its child view with id
 * icon. Callers reach bind either directly or through an inflate overload. bind finds the icon
 * with ViewBindings.findChildViewById and then either builds the binding or throws.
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

/**
 * A view binding class for the layout 'shimmer_two_line_view_with_icon'.
 */
public final class ShimmerTwoLineViewWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View icon;

  private ShimmerTwoLineViewWithIconBinding(@NonNull ConstraintLayout root, @NonNull View icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShimmerTwoLineViewWithIconBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // id is declared outside the block so it is still readable after the break. There
      // getResourceName turns it into a readable package:type/entry name for the error message.
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      return new ShimmerTwoLineViewWithIconBinding((ConstraintLayout) view, icon);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShimmerTwoLineViewWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTwoLineViewWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself, which bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.shimmer_two_line_view_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
