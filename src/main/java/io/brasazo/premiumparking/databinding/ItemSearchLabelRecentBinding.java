/*
 * Binds the item_search_label_recent layout, a LinearLayout root with a tv_clear and a tv_label
 * TextView. The inflate overloads inflate the layout and call bind. bind looks up both views in
 * order and throws a NullPointerException with the resource name of the first one missing.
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

public final class ItemSearchLabelRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvLabel;

  private ItemSearchLabelRecentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClear,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLabelRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLabelRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this layout's root is returned and passed to bind; attaching to parent is
    // done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_label_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLabelRecentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // tv_clear is checked first, so a layout with only tv_label present fails naming tv_clear.
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Both views were found; a root that is not a LinearLayout throws ClassCastException here.
      return new ItemSearchLabelRecentBinding((LinearLayout) rootView, tvClear, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
