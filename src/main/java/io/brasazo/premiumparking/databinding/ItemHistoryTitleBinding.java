/*
 * Binds the item_history_title layout, a LinearLayout root holding a divider view and a label
 * text, to typed fields. The inflate overloads build the tree and hand it to bind, which must find
 * both children or throw.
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

public final class ItemHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  private ItemHistoryTitleBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull TextView label) {
    this.root = root;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters.
   */
  @NonNull
  public static ItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up divider first, then tv_label; a missing child leaves its id in id and breaks to the
   * throw, so with both absent the message names only divider. The final cast throws
   * ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ItemHistoryTitleBinding bind(@NonNull View rootView) {
    final String missingId;
    // Id of the child being looked up; reported if that child is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemHistoryTitleBinding((LinearLayout) rootView, divider, label);
    }
    missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
