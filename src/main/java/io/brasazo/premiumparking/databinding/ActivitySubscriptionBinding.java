/*
 * Bundles the views of the activity_subscription layout into one object, with a ScrollView root
 * behind getRoot and a final field for each required view. Both inflate overloads parse that
 * layout and pass the result to bind. bind looks every view up by id, wraps the two included
 * sections in their own binding objects, and only then calls the private constructor. A missing
 * view ends in a NullPointerException naming its id, so a returned binding has no null field.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingLocationCardView;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the view it is given to ScrollView; a layout with another root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field holds the descendant found under the R.id whose snake-case name matches
   * it, for example btnReceipt from R.id.btn_receipt.
   */
  @NonNull
  public final MaterialButton btnChangeSubscription;

  @NonNull
  public final MaterialButton btnReactivate;

  @NonNull
  public final MaterialButton btnReceipt;

  @NonNull
  public final MaterialCardView containerPayment;

  @NonNull
  public final ParkingLocationCardView cvParkingLocationInfo;

  /**
   * Holds a binding for the section found under R.id.layout_card instead of the raw view, so the
   * section's own children are reached through it.
   */
  @NonNull
  public final ItemSpinnerCardBinding layoutCard;

  @NonNull
  public final LayoutReceiptInfoSubBinding layoutReceiptInfoSub;

  @NonNull
  public final TextView tvInformationLabel;

  private ActivitySubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnChangeSubscription, @NonNull MaterialButton btnReactivate,
      @NonNull MaterialButton btnReceipt, @NonNull MaterialCardView containerPayment,
      @NonNull ParkingLocationCardView cvParkingLocationInfo,
      @NonNull ItemSpinnerCardBinding layoutCard,
      @NonNull LayoutReceiptInfoSubBinding layoutReceiptInfoSub, @NonNull TextView tvInformationLabel) {
    this.rootView = rootView;
    this.btnChangeSubscription = btnChangeSubscription;
    this.btnReactivate = btnReactivate;
    this.btnReceipt = btnReceipt;
    this.containerPayment = containerPayment;
    this.cvParkingLocationInfo = cvParkingLocationInfo;
    this.layoutCard = layoutCard;
    this.layoutReceiptInfoSub = layoutReceiptInfoSub;
    this.tvInformationLabel = tvInformationLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params for parent without
    // attaching. Attaching is done below, so the view returned here is the layout's own root and
    // not parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Reaching the return means all eight lookups succeeded. If btn_change_subscription and
    // btn_reactivate are found but btn_receipt is not, the break leaves id at R.id.btn_receipt and
    // the remaining five are never looked up.
    missingId: {
      id = R.id.btn_change_subscription;
      MaterialButton btnChangeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSubscription == null) {
        break missingId;
      }

      id = R.id.btn_reactivate;
      MaterialButton btnReactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivate == null) {
        break missingId;
      }

      id = R.id.btn_receipt;
      MaterialButton btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.container_payment;
      MaterialCardView containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.id.cv_parking_location_info;
      ParkingLocationCardView cvParkingLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvParkingLocationInfo == null) {
        break missingId;
      }

      id = R.id.layout_card;
      View layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }
      // The nested bind receives the found section view rather than rootView, so its own lookups
      // stay inside that section.
      ItemSpinnerCardBinding binding_layoutCard = ItemSpinnerCardBinding.bind(layoutCard);

      id = R.id.layout_receipt_info_sub;
      View layoutReceiptInfoSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptInfoSub == null) {
        break missingId;
      }
      LayoutReceiptInfoSubBinding binding_layoutReceiptInfoSub = LayoutReceiptInfoSubBinding.bind(layoutReceiptInfoSub);

      id = R.id.tv_information_label;
      TextView tvInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationLabel == null) {
        break missingId;
      }

      return new ActivitySubscriptionBinding((ScrollView) rootView, btnChangeSubscription,
          btnReactivate, btnReceipt, containerPayment, cvParkingLocationInfo, binding_layoutCard,
          binding_layoutReceiptInfoSub, tvInformationLabel);
    }
    // Turns the int id into its full resource name so the message is readable;
    // Resources.NotFoundException is thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
