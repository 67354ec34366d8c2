/*
 * Wraps the root LinearLayout of the shimmer_signle_item_ticket layout, and exposes no child
 * views. Both inflate overloads funnel into bind, which checks for null and casts the view to
 * LinearLayout before storing it.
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
 * A view binding class for the layout 'shimmer_signle_item_ticket'.
 */
public final class ShimmerSignleItemTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ShimmerSignleItemTicketBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ShimmerSignleItemTicketBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerSignleItemTicketBinding((LinearLayout) view);
  }

  @NonNull
  public static ShimmerSignleItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSignleItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters.
    // Attachment is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_signle_item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
