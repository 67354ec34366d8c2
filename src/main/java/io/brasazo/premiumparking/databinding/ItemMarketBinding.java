/*
 * Binds the item_market layout, a RelativeLayout holding a selection icon and a text, to typed
 * fields. inflate builds the tree and calls bind, which requires both children and throws naming
 * the first one absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView marketItem;

  private ItemMarketBinding(@NonNull RelativeLayout root, @NonNull ImageView selectIcon,
      @NonNull TextView marketItem) {
    this.root = root;
    this.selectIcon = selectIcon;
    this.marketItem = marketItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBinding bind(@NonNull View rootView) {
    final String missingId;
    // Id of the child being looked up; reported if that child is missing.
    int id;
    // iv_is_select is checked before tv_market_item, so if both are missing the message names
    // iv_is_select.
    missingId: {
      id = R.id.iv_is_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_market_item;
      TextView marketItem = ViewBindings.findChildViewById(rootView, id);
      if (marketItem == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemMarketBinding((RelativeLayout) rootView, selectIcon, marketItem);
    }
    // The name is in package:type/entry form, for example ending in id/tv_market_item when that
    // child was the one missing.
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
