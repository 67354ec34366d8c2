/*
 * Binds view_confirm_button, whose whole content is one TextView that the binding stores as both
 * root and text. Callers use inflate to create the view or bind to wrap an existing TextView.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasazo.premiumparking.R;

/**
 * A view binding class for the layout 'view_confirm_button'.
 */
public final class ViewConfirmButtonBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private ViewConfirmButtonBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.root;
  }

  @NonNull
  public static ViewConfirmButtonBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) view;
    // Both constructor arguments are the same view. A root that is not a TextView fails with a
    // ClassCastException at the cast above.
    return new ViewConfirmButtonBinding(text, text);
  }

  @NonNull
  public static ViewConfirmButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false gives a root with no parent layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfirmButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_confirm_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
