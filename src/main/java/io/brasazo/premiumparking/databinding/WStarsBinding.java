/*
 * Wraps the stars layout, a LinearLayout with five ImageViews exposed as star1 to star5. inflate
 * builds the layout from R.layout.w_stars and passes it to bind, which looks up the ids v_start1
 * through v_start5 in ascending order and maps each to the field with the same digit. Either all
 * five are found and a binding is returned, or a NullPointerException names the first one missing.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class WStarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  private WStarsBinding(@NonNull LinearLayout root, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5) {
    this.root = root;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding; add getRoot() to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; the addView below does so only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.w_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WStarsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so leaving the block early keeps the failing id for the
    // error message below.
    missingId: {
      id = R.id.v_start1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.v_start2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.v_start3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.v_start4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.v_start5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new WStarsBinding((LinearLayout) rootView, star1, star2, star3, star4, star5);
    }
    // If v_start4 is missing, star1 to star3 were found, id equals R.id.v_start4 and that
    // resource's name is reported, while v_start5 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
