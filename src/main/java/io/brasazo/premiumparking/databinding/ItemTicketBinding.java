/*
 * Gives typed access to the item_ticket row, a CardView root holding an image card, an image, a
 * content ConstraintLayout and six text views. inflate builds the tree and hands its root to bind.
 * bind resolves eight children by id in a fixed sequence and also exposes the root itself as
 * cardView. The binding is returned only when all eight lookups succeed; the first absent view
 * stops the search and is named in the exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested CardView found under cv_image, distinct from the root.
   */
  @NonNull
  public final CardView imageCard;

  /**
   * The root CardView itself, held a second time under this name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ticketImage;

  /**
   * Found under the id relativeLayout but typed as ConstraintLayout. The layout must declare that
   * type at that id or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView amountText;

  /**
   * canceledText and orderNumberText are typed as AppCompatTextView; the other texts are plain
   * TextView.
   */
  @NonNull
  public final AppCompatTextView canceledText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatTextView orderNumberText;

  @NonNull
  public final TextView ticketNameText;

  @NonNull
  public final TextView timeText;

  private ItemTicketBinding(@NonNull CardView rootView, @NonNull CardView imageCard,
      @NonNull CardView cardView, @NonNull ImageView ticketImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView amountText,
      @NonNull AppCompatTextView canceledText, @NonNull TextView descriptionText,
      @NonNull AppCompatTextView orderNumberText, @NonNull TextView ticketNameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.cardView = cardView;
    this.ticketImage = ticketImage;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.canceledText = canceledText;
    this.descriptionText = descriptionText;
    this.orderNumberText = orderNumberText;
    this.ticketNameText = ticketNameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the CardView. parent must be non-null
    // when attachToParent is true and otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, with
    // cv_image and iv_ticket present but relativeLayout absent, the message names relativeLayout.
    missingId: {
      id = R.id.cv_image;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      // The root cast sits after the cv_image lookup. A root that is not a CardView therefore only
      // throws ClassCastException once the image card has been found.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_ticket;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount_ticket;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_canceled;
      AppCompatTextView canceledText = ViewBindings.findChildViewById(rootView, id);
      if (canceledText == null) {
        break missingId;
      }

      id = R.id.tv_description_ticket;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_name;
      TextView ticketNameText = ViewBindings.findChildViewById(rootView, id);
      if (ticketNameText == null) {
        break missingId;
      }

      id = R.id.tv_time_ticket;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemTicketBinding((CardView) rootView, imageCard, cardView, ticketImage,
          contentLayout, amountText, canceledText, descriptionText, orderNumberText, ticketNameText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
