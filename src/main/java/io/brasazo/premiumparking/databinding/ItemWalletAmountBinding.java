/*
 * Binds the item_wallet_amount layout, whose root is itself an AppCompatCheckedTextView. That
 * means root and text are the same object, and bind only casts the root instead of searching for
 * children.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import io.brasazo.premiumparking.R;

public final class ItemWalletAmountBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView root;

  @NonNull
  public final AppCompatCheckedTextView text;

  private ItemWalletAmountBinding(@NonNull AppCompatCheckedTextView root,
      @NonNull AppCompatCheckedTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens only through the explicit addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletAmountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here. The cast throws ClassCastException unless the inflated root
    // is an AppCompatCheckedTextView, and the same object then serves as both root and text.
    AppCompatCheckedTextView text = (AppCompatCheckedTextView) rootView;

    return new ItemWalletAmountBinding((AppCompatCheckedTextView) rootView, text);
  }
}
