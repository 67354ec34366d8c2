/*
 * Holds typed references to the views of the item_profile_vehicle layout, whose root is a
 * CardView. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * ten child views by ID in a fixed order and builds the holder only when every one is found. The
 * first ID that cannot be found is turned into its resource name and thrown in a
 * NullPointerException, so a layout lacking any of these views fails at bind time rather than on
 * later field access.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.LicensePlateView;

public final class ItemProfileVehicleBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the passed root to CardView, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnVehicle;

  @NonNull
  public final View dividerVehicle;

  @NonNull
  public final Guideline glLicenseEnd;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView rvVehiclesSubs;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final LicensePlateView tvLicensePlate;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvSubsTitle;

  @NonNull
  public final TextView tvType;

  private ItemProfileVehicleBinding(@NonNull CardView rootView, @NonNull ConstraintLayout btnVehicle,
      @NonNull View dividerVehicle, @NonNull Guideline glLicenseEnd, @NonNull AppCompatImageView ivMore,
      @NonNull RecyclerView rvVehiclesSubs, @NonNull TextView tvColor,
      @NonNull LicensePlateView tvLicensePlate, @NonNull TextView tvMake,
      @NonNull TextView tvSubsTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnVehicle = btnVehicle;
    this.dividerVehicle = dividerVehicle;
    this.glLicenseEnd = glLicenseEnd;
    this.ivMore = ivMore;
    this.rvVehiclesSubs = rvVehiclesSubs;
    this.tvColor = tvColor;
    this.tvLicensePlate = tvLicensePlate;
    this.tvMake = tvMake;
    this.tvSubsTitle = tvSubsTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view tree is built detached, with no parent to
   * supply layout params for its root.
   */
  @NonNull
  public static ItemProfileVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * parent.addView.
   */
  @NonNull
  public static ItemProfileVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and inflate returns
    // this layout's own root rather than the parent; attaching happens by hand below, so bind
    // still receives the right view.
    View root = inflater.inflate(R.layout.item_profile_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, such as a recycled list item view,
   * searching rootView's descendants for each ID.
   */
  @NonNull
  public static ItemProfileVehicleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's ID. Because the
    // lookups run top to bottom, if btn_vehicle is found but divider_vehicle is not, the message
    // names divider_vehicle and the remaining eight views are never searched.
    missingId: {
      id = R.id.btn_vehicle;
      ConstraintLayout btnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicle == null) {
        break missingId;
      }

      id = R.id.divider_vehicle;
      View dividerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (dividerVehicle == null) {
        break missingId;
      }

      id = R.id.gl_license_end;
      Guideline glLicenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (glLicenseEnd == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_vehicles_subs;
      RecyclerView rvVehiclesSubs = ViewBindings.findChildViewById(rootView, id);
      if (rvVehiclesSubs == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      LicensePlateView tvLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      id = R.id.tv_subs_title;
      TextView tvSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new ItemProfileVehicleBinding((CardView) rootView, btnVehicle, dividerVehicle,
          glLicenseEnd, ivMore, rvVehiclesSubs, tvColor, tvLicensePlate, tvMake, tvSubsTitle,
          tvType);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which becomes
    // the end of the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
