/*
 * Binds dialog_rate_group, whose root view is itself the rateGroup LinearLayout. bind does no ID
 * lookups at all, so it never reports a missing view. It fails only on a null root, or on a root
 * that is not a LinearLayout.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasazo.premiumparking.R;

public final class DialogRateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a child of it, so getRoot and this field point at one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rateGroup;

  private DialogRateGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rateGroup) {
    this.rootView = rootView;
    this.rateGroup = rateGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateGroupBinding bind(@NonNull View rootView) {
    // With no lookups here, this check turns a null rootView into a NullPointerException with the
    // message rootView. Without it, null would pass through the casts and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a LinearLayout.
    LinearLayout rateGroup = (LinearLayout) rootView;

    return new DialogRateGroupBinding((LinearLayout) rootView, rateGroup);
  }
}
