/*
 * Binds the item_search_recent_and_popular layout, a LinearLayout root with one TextView,
 * tv_item_text. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * the text view and otherwise throws a NullPointerException naming the missing ID.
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

public final class ItemSearchRecentAndPopularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemText;

  private ItemSearchRecentAndPopularBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecentAndPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecentAndPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back rather than the parent; the following
    // addView needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_recent_and_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecentAndPopularBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress so the error can name it.
    int id;
    // The only exit from this block is a null lookup of tv_item_text, so reaching the error always
    // means that view is missing.
    missingId: {
      id = R.id.tv_item_text;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup succeeds and throws ClassCastException for any
      // other root type.
      return new ItemSearchRecentAndPopularBinding((LinearLayout) rootView, tvItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
