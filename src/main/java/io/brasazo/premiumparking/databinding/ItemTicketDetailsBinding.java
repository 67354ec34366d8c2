/*
 * Holds typed references to the views of the item_ticket_details layout so callers can reach them
 * without their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id and throws if any is absent, and it can also be
 * called directly on a view that is already inflated. Every field is final and set once in the
 * private constructor, so an instance that exists holds all five child views.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemTicketDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the public fields are views found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View dividerTotal;

  @NonNull
  public final RecyclerView rvTicketDetailsOptions;

  @NonNull
  public final TextView tvNonRefundable;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleTicket;

  private ItemTicketDetailsBinding(@NonNull ConstraintLayout root, @NonNull View dividerTotal,
      @NonNull RecyclerView rvTicketDetailsOptions, @NonNull TextView tvNonRefundable,
      @NonNull TextView tvTime, @NonNull TextView tvTitleTicket) {
    this.root = root;
    this.dividerTotal = dividerTotal;
    this.rvTicketDetailsOptions = rvTicketDetailsOptions;
    this.tvNonRefundable = tvNonRefundable;
    this.tvTime = tvTime;
    this.tvTitleTicket = tvTitleTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater has nothing to build the root's layout params from, and the
    // new view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without adding the
    // view. Attaching is then done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in the order the fields are declared and stop at the first null. Only that one
    // missing view is reported, and views after it are never checked.
    missingId: {
      id = R.id.divider_total;
      View dividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerTotal == null) {
        break missingId;
      }

      id = R.id.rv_ticket_details_options;
      RecyclerView rvTicketDetailsOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketDetailsOptions == null) {
        break missingId;
      }

      id = R.id.tv_non_refundable;
      TextView tvNonRefundable = ViewBindings.findChildViewById(rootView, id);
      if (tvNonRefundable == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_ticket;
      TextView tvTitleTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTicket == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTicketDetailsBinding((ConstraintLayout) rootView, dividerTotal,
          rvTicketDetailsOptions, tvNonRefundable, tvTime, tvTitleTicket);
    }
    // Gives the full resource name. For example, if the first three lookups succeed and tv_time
    // fails, id still holds R.id.tv_time and the message ends in package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
