/*
 * Binds the item_venue_group layout: two image views, a WrappingItemLayout and a text view under a
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind resolves the four
 * children in declaration order and stops at the first one it cannot find, then throws with that
 * view's resource name. A binding is built only when every child exists.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.WrappingItemLayout;

public final class ItemVenueGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as the app's own WrappingItemLayout; the lookup below returns whatever view holds
   * lw_venues, typed to this field.
   */
  @NonNull
  public final WrappingItemLayout lwVenues;

  @NonNull
  public final TextView tvName;

  private ItemVenueGroupBinding(@NonNull LinearLayout root, @NonNull ImageView ivChevron,
      @NonNull ImageView ivIcon, @NonNull WrappingItemLayout lwVenues, @NonNull TextView tvName) {
    this.root = root;
    this.ivChevron = ivChevron;
    this.ivIcon = ivIcon;
    this.lwVenues = lwVenues;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVenueGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVenueGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then adds the view itself when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_venue_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVenueGroupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The order is iv_chevron, iv_icon, lw_venues, tv_name. For example, if iv_icon is missing,
    // the break leaves id at R.id.iv_icon, and lw_venues and tv_name are not searched.
    missingId: {
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lw_venues;
      WrappingItemLayout lwVenues = ViewBindings.findChildViewById(rootView, id);
      if (lwVenues == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ItemVenueGroupBinding((LinearLayout) rootView, ivChevron, ivIcon, lwVenues,
          tvName);
    }
    // Builds the error text from the id left by the failed lookup, giving for example
    // package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
