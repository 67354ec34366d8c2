/*
 * Binds the wallet history screen, whose top view is itself the coordinator layout, together with
 * a transactions list and an empty-list text. inflate creates the layout and passes its root to
 * bind. bind checks the two child views by id and throws NullPointerException naming the first one
 * missing.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ActivityWalletHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the passed root, so getRoot() and this
   * field return the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView transactionsList;

  @NonNull
  public final TextView emptyListText;

  private ActivityWalletHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView transactionsList,
      @NonNull TextView emptyListText) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.transactionsList = transactionsList;
    this.emptyListText = emptyListText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast needs no lookup and sits before the id checks, so a root of another type throws
      // ClassCastException before any child is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_transactions;
      RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
      if (transactionsList == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      return new ActivityWalletHistoryBinding((CoordinatorLayout) rootView, coordinatorLayout,
          transactionsList, emptyListText);
    }
    // Reached only through a break, with id still holding the view that was not found, for example
    // R.id.tv_empty_list when only the list exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
