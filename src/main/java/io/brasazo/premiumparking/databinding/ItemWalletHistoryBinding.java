/*
 * Binds the item_wallet_history layout: three text views under a ConstraintLayout root. inflate
 * creates the tree and passes the root to bind. bind resolves tv_amount, tv_details and tv_name in
 * that order and builds the binding only if all three exist; otherwise it throws, naming the first
 * missing id.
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

public final class ItemWalletHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  private ItemWalletHistoryBinding(@NonNull ConstraintLayout root, @NonNull TextView tvAmount,
      @NonNull TextView tvDetails, @NonNull TextView tvName) {
    this.root = root;
    this.tvAmount = tvAmount;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The addView below performs the attach and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A miss breaks out of the block at once, so only the first absent view is reported. For
    // example, a layout lacking both tv_details and tv_name reports tv_details.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemWalletHistoryBinding((ConstraintLayout) rootView, tvAmount, tvDetails, tvName);
    }
    // getResourceName turns the stored id into text such as package:id/tv_amount for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
