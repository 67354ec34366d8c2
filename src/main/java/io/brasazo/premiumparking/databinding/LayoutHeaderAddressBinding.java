/*
 * Binds the address header layout, rooted in a ConstraintLayout, to its market, search and title
 * texts and to a constraint Group. bind looks up the group first, then the three text views, and
 * throws naming the first missing ID. rootContainer is not looked up: it is the root view itself,
 * cast, so it and getRoot() refer to the same object.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class LayoutHeaderAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView marketText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so
   * changing titleGroup's visibility changes those views together.
   */
  @NonNull
  public final Group titleGroup;

  /**
   * The same object as rootView. It is public, while rootView itself is reachable only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private LayoutHeaderAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView marketText, @NonNull TextView searchText,
      @NonNull AppCompatTextView titleText, @NonNull Group titleGroup,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.marketText = marketText;
    this.searchText = searchText;
    this.titleText = titleText;
    this.titleGroup = titleGroup;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.group_title;
      Group titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // This cast runs only after group_title has been found. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view exception.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_market;
      AppCompatTextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutHeaderAddressBinding((ConstraintLayout) rootView, marketText, searchText,
          titleText, titleGroup, rootContainer);
    }
    // id still holds the ID of the lookup that failed, because each assignment happens before its
    // lookup. For example, when only tv_search is absent, id is R.id.tv_search and the message
    // ends with id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
