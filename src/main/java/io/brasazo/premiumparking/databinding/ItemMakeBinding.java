/*
 * Binds the item_make layout, whose root is itself the single TextView, so root and text are one
 * object. inflate builds the view and bind wraps it; there are no children to look up.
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

public final class ItemMakeBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private ItemMakeBinding(@NonNull TextView root, @NonNull TextView text) {
     this.root = root;
     this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
     return root;
  }

  @NonNull
  public static ItemMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeBinding bind(@NonNull View rootView) {
    // The only check is for null, reported as NullPointerException with message rootView; a root
    // that is not a TextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView text = (TextView) rootView;
    return new ItemMakeBinding((TextView) rootView, text);
  }
}
