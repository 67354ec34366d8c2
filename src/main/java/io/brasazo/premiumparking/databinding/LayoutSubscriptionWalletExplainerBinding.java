/*
 * Gives typed access to the three text views of the wallet explainer layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up tv_name, tv_total and
 * tv_wallet_explainer in that order and builds the binding only when all three are found. The
 * tv_name id is shared with LayoutSubscriptionVehicleExplainerBinding, but each binding resolves
 * it only under its own root.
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

public final class LayoutSubscriptionWalletExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView walletExplainerText;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private LayoutSubscriptionWalletExplainerBinding(@NonNull ConstraintLayout root,
                                                   @NonNull TextView nameText,
                                                   @NonNull TextView totalText,
                                                   @NonNull TextView walletExplainerText) {
    this.root = root;
    this.nameText = nameText;
    this.totalText = totalText;
    this.walletExplainerText = walletExplainerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSubscriptionWalletExplainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionWalletExplainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the ConstraintLayout root itself, which bind casts; a
    // given parent still provides its layout params.
    View root = inflater.inflate(R.layout.layout_subscription_wallet_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionWalletExplainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A miss breaks to the throw below; for example, with tv_total absent, tv_name is found, the
    // second check breaks, and the message names the tv_total id.
    missingId: {
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_explainer;
      TextView walletExplainerText = ViewBindings.findChildViewById(rootView, id);
      if (walletExplainerText == null) {
        break missingId;
      }

      return new LayoutSubscriptionWalletExplainerBinding((ConstraintLayout) rootView, nameText,
          totalText, walletExplainerText);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
