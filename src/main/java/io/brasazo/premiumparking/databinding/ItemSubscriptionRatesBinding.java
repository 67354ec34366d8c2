/*
 * Gives typed access to the item_subscription_rates row: a LinearLayout root with a name text and
 * a description text. inflate builds the tree and passes it to bind, which finds both texts by id
 * and throws if either is missing.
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

public final class ItemSubscriptionRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rateDescriptionText;

  @NonNull
  public final TextView rateNameText;

  private ItemSubscriptionRatesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rateDescriptionText, @NonNull TextView rateNameText) {
    this.rootView = rootView;
    this.rateDescriptionText = rateDescriptionText;
    this.rateNameText = rateNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionRatesBinding bind(@NonNull View rootView) {
    // Lookup order is description first, then name, so when both are absent the exception names
    // tv_sub_rate_desc. id always holds the id last searched.
    int id;
    missingId: {
      id = R.id.tv_sub_rate_desc;
      TextView rateDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (rateDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_sub_rate_name;
      TextView rateNameText = ViewBindings.findChildViewById(rootView, id);
      if (rateNameText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after both children are found. A wrong root type
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ItemSubscriptionRatesBinding((LinearLayout) rootView, rateDescriptionText,
          rateNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
