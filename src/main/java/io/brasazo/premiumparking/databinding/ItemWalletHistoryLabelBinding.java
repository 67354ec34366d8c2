/*
 * Binds the item_wallet_history_label layout: a LinearLayout root holding one required text view.
 * inflate builds the views and passes the root to bind, which finds tv_label beneath it. bind
 * returns the binding, or throws naming the id if the view is absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemWalletHistoryLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvLabel;

  private ItemWalletHistoryLabelBinding(@NonNull LinearLayout root, @NonNull TextView tvLabel) {
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletHistoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletHistoryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get layout params, then attaches by hand. That path needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_history_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletHistoryLabelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // There is only one lookup. A null result breaks out of the block and leaves id set to
    // R.id.tv_label for the error below.
    missingId: {
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemWalletHistoryLabelBinding((LinearLayout) rootView, tvLabel);
    }
    // Produces a message such as Missing required view with ID: package:id/tv_label when the
    // layout lacks that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
