/*
 * Gives typed access to the fourteen required child views of the receipt info card layout, so
 * callers reach each one without repeated id lookups. Both inflate overloads inflate the layout
 * resource and hand its root to bind, and bind can also be called on a view inflated elsewhere, so
 * every path ends there. bind resolves each id and either builds an instance through the private
 * constructor or throws, so an instance only exists when all fourteen views were found. The fields
 * are final and tie the binding to that one view tree for its lifetime.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import io.brasazo.premiumparking.R;

public final class LayoutReceiptInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the card because bind casts the layout root
   * to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView root;

  /**
   * The barrier and guideline are ConstraintLayout helpers that position other views and draw
   * nothing themselves.
   */
  @NonNull
  public final Barrier paymentMethodBarrier;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references,
   * so these two fields can show or hide whole sections at once.
   */
  @NonNull
  public final Group floorReminderGroup;

  @NonNull
  public final Group paymentInfoGroup;

  @NonNull
  public final RecyclerView purchaseDetailsList;

  /**
   * The shimmer frame animates a highlight across its children; nothing here starts or stops it.
   */
  @NonNull
  public final ShimmerFrameLayout infoShimmer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView floorTitleText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView parkingTimeText;

  @NonNull
  public final TextView parkingTimeTitleText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentMethodTitleText;

  private LayoutReceiptInfoBinding(@NonNull MaterialCardView root,
                                   @NonNull Barrier paymentMethodBarrier,
                                   @NonNull Guideline centerGuideline,
                                   @NonNull Group floorReminderGroup, @NonNull Group paymentInfoGroup,
                                   @NonNull RecyclerView purchaseDetailsList,
                                   @NonNull ShimmerFrameLayout infoShimmer, @NonNull TextView durationText,
                                   @NonNull TextView floorText, @NonNull TextView floorTitleText,
                                   @NonNull TextView orderNumberText, @NonNull TextView parkingTimeText,
                                   @NonNull TextView parkingTimeTitleText,
                                   @NonNull TextView paymentMethodText,
                                   @NonNull TextView paymentMethodTitleText) {
    this.root = root;
    this.paymentMethodBarrier = paymentMethodBarrier;
    this.centerGuideline = centerGuideline;
    this.floorReminderGroup = floorReminderGroup;
    this.paymentInfoGroup = paymentInfoGroup;
    this.purchaseDetailsList = purchaseDetailsList;
    this.infoShimmer = infoShimmer;
    this.durationText = durationText;
    this.floorText = floorText;
    this.floorTitleText = floorTitleText;
    this.orderNumberText = orderNumberText;
    this.parkingTimeText = parkingTimeText;
    this.parkingTimeTitleText = parkingTimeTitleText;
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodTitleText = paymentMethodTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Inflating without a parent means the root's layout_ attributes are not turned into layout
   * params and nothing is attached; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static LayoutReceiptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, so bind receives
    // the card; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_receipt_info, parent, false);
    // Attachment happens here instead; with attachToParent true a null parent throws a
    // NullPointerException on this call, so true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the return straight to the throw below,
    // with id still holding the id that failed; completing the block returns and skips that code.
    missingId: {
      id = R.id.barrier_payment_method;
      // findChildViewById returns null when no view under rootView has the id; its generic result
      // is cast to the declared type on assignment, so a view of another type with this id throws
      // ClassCastException here.
      Barrier paymentMethodBarrier = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodBarrier == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.group_floor_reminder;
      Group floorReminderGroup = ViewBindings.findChildViewById(rootView, id);
      if (floorReminderGroup == null) {
        break missingId;
      }

      id = R.id.group_payment_info;
      Group paymentInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoGroup == null) {
        break missingId;
      }

      id = R.id.rv_purchase_details;
      RecyclerView purchaseDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetailsList == null) {
        break missingId;
      }

      id = R.id.shimmer_info;
      ShimmerFrameLayout infoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (infoShimmer == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // For example, with tv_floor absent from the layout, the lookups up to tv_duration succeed,
      // this check breaks with id equal to R.id.tv_floor, and the message names that entry.
      id = R.id.tv_floor;
      TextView floorText = ViewBindings.findChildViewById(rootView, id);
      if (floorText == null) {
        break missingId;
      }

      id = R.id.tv_floor_title;
      TextView floorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (floorTitleText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.tv_parking_time;
      TextView parkingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (parkingTimeText == null) {
        break missingId;
      }

      id = R.id.tv_parking_time_title;
      TextView parkingTimeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (parkingTimeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      TextView paymentMethodTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type fails here
      // with a ClassCastException even when every child was found.
      return new LayoutReceiptInfoBinding((MaterialCardView) rootView, paymentMethodBarrier,
          centerGuideline, floorReminderGroup, paymentInfoGroup, purchaseDetailsList, infoShimmer,
          durationText, floorText, floorTitleText, orderNumberText, parkingTimeText,
          parkingTimeTitleText, paymentMethodText, paymentMethodTitleText);
    }
    // getResourceName gives the full package:type/entry form, such as one ending in id/tv_floor,
    // so the message names the id readably instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
