/*
 * Binds the tickets layout: a FrameLayout root holding a required RecyclerView and a required
 * ShimmerFrameLayout. inflate builds the tree from R.layout.fragment_tickets. bind finds both
 * children by id and throws if either is absent, so both public fields are set on every instance.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final ShimmerFrameLayout shimmerTickets;

  private FragmentTicketsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTickets,
      @NonNull ShimmerFrameLayout shimmerTickets) {
    this.rootView = rootView;
    this.rvTickets = rvTickets;
    this.shimmerTickets = shimmerTickets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation even when attachToParent is false. When
   * attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // rv_tickets is checked first, so if both views are missing the message names rv_tickets.
    missingId: {
      id = R.id.rv_tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.shimmer_tickets;
      ShimmerFrameLayout shimmerTickets = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTickets == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentTicketsBinding((FrameLayout) rootView, rvTickets, shimmerTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
