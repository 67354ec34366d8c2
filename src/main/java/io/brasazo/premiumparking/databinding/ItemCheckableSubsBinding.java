/*
 * Gives a typed reference to the single checkable text view of the item_checkable_subs layout,
 * whose root is a FrameLayout. inflate builds the tree and hands it to bind. bind either finds
 * that view or throws with its resource name.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of item_checkable_subs.
 */
public final class ItemCheckableSubsBinding implements ViewBinding {
  /**
   * This root is a FrameLayout rather than a ConstraintLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView ctvSubscription;

  private ItemCheckableSubsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatCheckedTextView ctvSubscription) {
    this.rootView = rootView;
    this.ctvSubscription = ctvSubscription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckableSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckableSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_checkable_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckableSubsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // There is one lookup, so the only id the error can name is ctv_subscription.
    missingId: {
      id = R.id.ctv_subscription;
      AppCompatCheckedTextView ctvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ctvSubscription == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type gives ClassCastException once the
      // lookup has succeeded.
      return new ItemCheckableSubsBinding((FrameLayout) rootView, ctvSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
