/*
 * Holds typed references to the three views of the view_counter layout: a ConstraintLayout root,
 * two ImageViews and a TextView. Both inflate overloads end in bind. bind looks up each child by
 * id and builds the instance only when all three exist; otherwise it throws, naming the first id
 * it could not find.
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

public final class ViewCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvCount;

  private ViewCounterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and attaching is done by hand below, so bind gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_counter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failed lookup. Lookups run iv_minus, then
    // iv_plus, then tv_count, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new ViewCounterBinding((ConstraintLayout) rootView, ivMinus, ivPlus, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
