/*
 * Gives typed access to the item_ticket_counter row: a ConstraintLayout root with a name TextView
 * and a CounterView from the app's widgets package. inflate builds the tree and calls bind, which
 * finds both children by id and throws, naming the id, when one is absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.CounterView;

public final class ItemTicketCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CounterView counterView;

  private ItemTicketCounterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull CounterView counterView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.counterView = counterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.item_ticket_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_name is searched before view_counter, so if both are missing the message names tv_name.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_counter;
      // findChildViewById is generic, so the match is cast to CounterView on assignment. A
      // different view type at view_counter throws ClassCastException.
      CounterView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      return new ItemTicketCounterBinding((ConstraintLayout) rootView, nameText, counterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
