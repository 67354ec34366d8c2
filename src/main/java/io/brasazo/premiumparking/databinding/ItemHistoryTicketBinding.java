/*
 * Binds the item_history_ticket layout, whose root is a CardView, to typed references for a ticket
 * image, an order number text and a time text. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves each required child by id and returns a binding only when all
 * are present; otherwise it throws with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemHistoryTicketBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Not found by a child lookup: bind casts rootView for this field as well, so cardView and
   * getRoot return the same card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ticketImage;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final TextView ticketTime;

  private ItemHistoryTicketBinding(@NonNull CardView root, @NonNull CardView cardView,
      @NonNull ImageView ticketImage, @NonNull AppCompatTextView orderNumber,
      @NonNull TextView ticketTime) {
    this.root = root;
    this.cardView = cardView;
    this.ticketImage = ticketImage;
    this.orderNumber = orderNumber;
    this.ticketTime = ticketTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent supplied but attach forced to false, so the parent's layout
   * parameters apply and attaching is left to addView below; attachToParent true with a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static ItemHistoryTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTicketBinding bind(@NonNull View rootView) {
    final String missingId;
    // Id of the child being looked up; reported if that child is missing.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      // Lookups run in this fixed order, so if tv_order_number and tv_time_ticket are both
      // missing, only tv_order_number is reported.
      id = R.id.iv_ticket;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.tv_time_ticket;
      TextView ticketTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketTime == null) {
        break missingId;
      }

      return new ItemHistoryTicketBinding((CardView) rootView, cardView, ticketImage, orderNumber,
          ticketTime);
    }
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
