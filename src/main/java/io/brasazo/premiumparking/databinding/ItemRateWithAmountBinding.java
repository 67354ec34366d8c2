/*
 * Binds the item_rate_with_amount layout, a LinearLayout root with two TextViews. Both inflate
 * paths end in bind, which finds the views by ID and builds the holder. bind throws a
 * NullPointerException naming the first ID it cannot find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemRateWithAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID tv_amount; the field drops the prefix.
   */
  @NonNull
  public final TextView amount;

  /**
   * Filled from the view with ID tv_hours.
   */
  @NonNull
  public final TextView hours;

  private ItemRateWithAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView hours) {
    this.rootView = rootView;
    this.amount = amount;
    this.hours = hours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateWithAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateWithAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_rate_with_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateWithAmountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // tv_amount is searched first, so if both views are missing only tv_amount is named in the
    // error.
    missingId: {
      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children were found, throwing
      // ClassCastException for any other root type.
      return new ItemRateWithAmountBinding((LinearLayout) rootView, amount, hours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
