/*
 * Wraps the item_popular_destination_home layout in typed fields for a photo card, a top divider,
 * a photo, an address and a name. inflate builds the view tree and passes the root to bind. bind
 * resolves the five children in a fixed order and passes them to the private constructor. The
 * first absent child stops the binding and its id is reported in the exception.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemPopularDestinationHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from cv_photo, separate from photo, which is bound from iv_photo. Both ids must exist in
   * the layout.
   */
  @NonNull
  public final CardView photoCard;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  private ItemPopularDestinationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView photoCard, @NonNull View dividerTop, @NonNull ImageView photo,
      @NonNull TextView address, @NonNull TextView name) {
    this.rootView = rootView;
    this.photoCard = photoCard;
    this.dividerTop = dividerTop;
    this.photo = photo;
    this.address = address;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularDestinationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularDestinationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view rather than the parent. The later addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_popular_destination_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularDestinationHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cv_photo;
      CardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ItemPopularDestinationHomeBinding((ConstraintLayout) rootView, photoCard,
          dividerTop, photo, address, name);
    }
    // For example, if cv_photo and divider_top are found but iv_photo is not, id is R.id.iv_photo
    // when the block exits, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
