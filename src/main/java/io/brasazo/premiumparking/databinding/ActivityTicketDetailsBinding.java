/*
 * Bundles the views of the activity_ticket_details layout into one object, with a ConstraintLayout
 * root behind getRoot and a final field for each of twelve required views. Both inflate overloads
 * parse the layout and pass it to bind, which finds every view by id in field order and only then
 * calls the private constructor. If any lookup fails, bind throws a NullPointerException naming
 * the first missing id, so callers never receive a binding with a null field.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import io.brasazo.premiumparking.R;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  /**
   * Filled only by bind, which casts its argument to ConstraintLayout; a different root type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant found under the R.id whose snake-case name matches it,
   * for example tvTicketPrice from R.id.tv_ticket_price.
   */
  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final MaterialButton btnChooseTickets;

  @NonNull
  public final CardView cvPurchaseInfo;

  /**
   * A ConstraintLayout Group helper, which is still looked up and required like any other child.
   */
  @NonNull
  public final Group groupTicketDetails;

  @NonNull
  public final ImageView ivCloseCross;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ShimmerFrameLayout shimmerTicketDetails;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final TextView tvTicketInfo;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Called only from bind, once all twelve lookups have succeeded.
   */
  private ActivityTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChange, @NonNull MaterialButton btnChooseTickets,
      @NonNull CardView cvPurchaseInfo, @NonNull Group groupTicketDetails,
      @NonNull ImageView ivCloseCross, @NonNull ImageView ivPhoto,
      @NonNull ShimmerFrameLayout shimmerTicketDetails, @NonNull AppCompatTextView tvOrder,
      @NonNull TextView tvTicketInfo, @NonNull TextView tvTicketPrice,
      @NonNull TextView tvTicketTitle, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnChooseTickets = btnChooseTickets;
    this.cvPurchaseInfo = cvPurchaseInfo;
    this.groupTicketDetails = groupTicketDetails;
    this.ivCloseCross = ivCloseCross;
    this.ivPhoto = ivPhoto;
    this.shimmerTicketDetails = shimmerTicketDetails;
    this.tvOrder = tvOrder;
    this.tvTicketInfo = tvTicketInfo;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketTitle = tvTicketTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the returned view is the layout's own root. When parent is given,
    // it only shapes the layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // With twelve lookups in order, a layout missing both R.id.iv_photo and R.id.tv_time reports
    // only iv_photo, since the break at the first failure skips the rest.
    missingId: {
      id = R.id.btn_change;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_choose_tickets;
      MaterialButton btnChooseTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTickets == null) {
        break missingId;
      }

      id = R.id.cv_purchase_info;
      CardView cvPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvPurchaseInfo == null) {
        break missingId;
      }

      id = R.id.group_ticket_details;
      Group groupTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupTicketDetails == null) {
        break missingId;
      }

      id = R.id.iv_close_cross;
      ImageView ivCloseCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCross == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.shimmer_ticket_details;
      // findChildViewById returns the found view cast to the declared type, so a view of another
      // class under this id fails with a ClassCastException rather than a null.
      ShimmerFrameLayout shimmerTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTicketDetails == null) {
        break missingId;
      }

      id = R.id.tv_order;
      AppCompatTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_ticket_info;
      TextView tvTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketInfo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_title;
      TextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityTicketDetailsBinding((ConstraintLayout) rootView, btnChange,
          btnChooseTickets, cvPurchaseInfo, groupTicketDetails, ivCloseCross, ivPhoto,
          shimmerTicketDetails, tvOrder, tvTicketInfo, tvTicketPrice, tvTicketTitle, tvTime);
    }
    // getResourceName yields the full readable name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
