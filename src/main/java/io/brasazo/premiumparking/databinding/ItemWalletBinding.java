/*
 * Binds the item_wallet layout: a radio button and two text views under a ConstraintLayout root.
 * inflate builds the views and hands the root to bind. bind finds each child by id in declaration
 * order and returns a complete binding, or throws with the name of the first view it cannot find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatRadioButton rbCheck;

  @NonNull
  public final TextView tvNameAndCost;

  @NonNull
  public final TextView tvTax;

  private ItemWalletBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatRadioButton rbCheck, @NonNull TextView tvNameAndCost,
      @NonNull TextView tvTax) {
    this.root = root;
    this.rbCheck = rbCheck;
    this.tvNameAndCost = tvNameAndCost;
    this.tvTax = tvTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Checks rb_check, then tv_name_and_cost, then tv_tax. The first null breaks out with id still
    // naming that view, and later lookups are skipped.
    missingId: {
      id = R.id.rb_check;
      AppCompatRadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tv_name_and_cost;
      TextView tvNameAndCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndCost == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      // All three children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemWalletBinding((ConstraintLayout) rootView, rbCheck, tvNameAndCost, tvTax);
    }
    // For example, if tv_tax is the only view missing, id is R.id.tv_tax here and the message ends
    // in package:id/tv_tax.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
