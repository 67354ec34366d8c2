/*
 * Binds view_clear_button, a layout made of a single TextView that acts as both the root and the
 * text field. Both inflate overloads inflate the layout detached, attach it by hand if asked, and
 * pass the view to bind.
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
 * A view binding class for the layout 'view_clear_button'.
 */
public final class ViewClearButtonBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private ViewClearButtonBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.root;
  }

  @NonNull
  public static ViewClearButtonBinding bind(@NonNull View view) {
    // Null is checked explicitly, because a null cast would otherwise produce a binding whose two
    // fields are null.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) view;
    return new ViewClearButtonBinding(text, text);
  }

  @NonNull
  public static ViewClearButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClearButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_clear_button, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
