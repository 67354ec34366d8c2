/*
 * Binds view_choose_market, whose ConstraintLayout root is exposed both through getRoot and
 * through the public layout field. bind casts the view first, then looks up the iv_down image and
 * the tv_market_name text. A missing child ends in a NullPointerException that names its id. Both
 * inflate overloads pass the detached inflated root to bind.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * A view binding class for the layout 'view_choose_market'.
 */
public final class ViewChooseMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView tvMarketName;

  private ViewChooseMarketBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivDown,
      @NonNull TextView tvMarketName) {
    this.root = root;
    this.layout = layout;
    this.ivDown = ivDown;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ViewChooseMarketBinding bind(@NonNull View view) {
    // The cast comes first, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before either child lookup runs.
    ConstraintLayout layout = (ConstraintLayout) view;

    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(view, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      // Reached only once iv_down has been found. If both views are absent, the error names
      // iv_down.
      TextView tvMarketName = ViewBindings.findChildViewById(view, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // The same root object fills both the root and layout fields, so getRoot() and layout always
      // refer to one view.
      return new ViewChooseMarketBinding(layout, layout, ivDown, tvMarketName);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewChooseMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_choose_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
