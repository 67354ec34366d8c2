/*
 * Binds si_text, a layout whose root is itself a TextView, so the root and the text field hold the
 * same object. bind checks for null, casts once, and passes that one view for both fields.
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
 * A view binding class for the layout 'si_text'.
 */
public final class SiTextBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SiTextBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.root;
  }

  @NonNull
  public static SiTextBinding bind(@NonNull View view) {
    // Null is rejected before the cast, because casting null would succeed and produce a binding
    // with null fields.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) view;
    // Passing one view twice means changes made through text also show on getRoot. There is no
    // separate child to look up.
    return new SiTextBinding(text, text);
  }

  @NonNull
  public static SiTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.si_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
