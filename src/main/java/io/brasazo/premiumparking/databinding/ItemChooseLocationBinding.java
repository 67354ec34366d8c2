/*
 * Binds the item_choose_location layout. inflate builds the view tree and passes its root to bind.
 * bind finds the four required children by id and stores them, with the root, in final fields. If
 * the layout lacks any of those ids, bind throws instead of returning a partial binding.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of item_choose_location.
 */
public final class ItemChooseLocationBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to ConstraintLayout, so a root of any other type ends in a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvPrice;

  private ItemChooseLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLocation, @NonNull TextView tvDistance, @NonNull TextView tvLocationAddress, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvDistance = tvDistance;
    this.tvLocationAddress = tvLocationAddress;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater gives the root no layout params from a container.
   */
  @NonNull
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching
   * happens here through addView, so the returned binding wraps the inflated root and not the
   * parent. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order iv_location, tv_distance, tv_location_address, tv_price. Only
   * the first missing id is reported, so a layout missing both tv_distance and tv_price names
   * tv_distance alone.
   */
  @NonNull
  public static ItemChooseLocationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemChooseLocationBinding((ConstraintLayout) rootView, ivLocation, tvDistance, tvLocationAddress, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
