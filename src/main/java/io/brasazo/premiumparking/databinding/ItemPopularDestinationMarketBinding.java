/*
 * Wraps the item_popular_destination_market layout, whose root is a LinearLayout, in fields for a
 * photo and a name. inflate delegates to bind, which finds both children by id and throws if
 * either is absent.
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

import com.google.android.material.imageview.ShapeableImageView;

import io.brasazo.premiumparking.R;

public final class ItemPopularDestinationMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final TextView name;

  private ItemPopularDestinationMarketBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView photo, @NonNull TextView name) {
    this.rootView = rootView;
    this.photo = photo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularDestinationMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularDestinationMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so root stays the layout's own view; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_popular_destination_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularDestinationMarketBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of sibling item
      // bindings.
      return new ItemPopularDestinationMarketBinding((LinearLayout) rootView, photo, name);
    }
    // If iv_photo is found but tv_name is not, id holds R.id.tv_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
