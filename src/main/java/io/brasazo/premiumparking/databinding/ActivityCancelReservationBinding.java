/*
 * Binds the cancel-reservation layout: a policy text view, an editable message field, a list and a
 * toolbar under a ConstraintLayout root. inflate builds the tree and passes it to bind, or a
 * caller can call bind on a tree it already has. bind checks the four ids in order and creates the
 * object only when all are found. Otherwise it throws a NullPointerException naming the first id
 * that is missing.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of activity_cancel_reservation.
 */
public final class ActivityCancelReservationBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadPolicy;

  @NonNull
  public final EditText message;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind creates instances, and only once every view is non-null.
   */
  private ActivityCancelReservationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView downloadPolicy, @NonNull EditText message, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.downloadPolicy = downloadPolicy;
    this.message = message;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to it without
    // adding it.
    View root = inflater.inflate(R.layout.activity_cancel_reservation, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelReservationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Order matters for the error: with several views missing, only the first in this order
    // appears in the exception.
    missingId: {
      id = R.id.download_policy;
      TextView downloadPolicy = ViewBindings.findChildViewById(rootView, id);
      if (downloadPolicy == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCancelReservationBinding((ConstraintLayout) rootView, downloadPolicy, message, recyclerView, toolbar);
    }
    // id still holds the failed lookup here, because each break leaves the block right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
