/*
 * Binds shimmer_two_line_item_with_icon, keeping its ConstraintLayout root and a required child
 * with id icon. bind looks the child up under the root and fails with the resource name when it is
 * absent. Both inflate overloads end in bind, so a layout that lacks the icon fails at inflation
 * time.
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
 * A view binding class for the layout 'shimmer_two_line_item_with_icon'.
 */
public final class ShimmerTwoLineItemWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View icon;

  private ShimmerTwoLineItemWithIconBinding(@NonNull ConstraintLayout root, @NonNull View icon) {
    this.root = root;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShimmerTwoLineItemWithIconBinding bind(@NonNull View view) {
    int id;
    // The labelled block lets each lookup jump straight to the shared error below. id is set
    // before each lookup, so the message names the view that was missing.
    missingId: {
      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing icon is reported before a
      // wrong root type.
      return new ShimmerTwoLineItemWithIconBinding((ConstraintLayout) view, icon);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShimmerTwoLineItemWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTwoLineItemWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_two_line_item_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
