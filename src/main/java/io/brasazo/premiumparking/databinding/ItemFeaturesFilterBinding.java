/*
 * Binds the item_features_filter layout. inflate builds the tree and passes its root to bind. bind
 * finds the two required children by id and stores them with the root in final fields. If either
 * id is absent, bind throws rather than returning a partial binding.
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
 * Holds the views of item_features_filter.
 */
public final class ItemFeaturesFilterBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to ConstraintLayout, so a root of another type gives a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeatureSelected;

  @NonNull
  public final TextView tvFeatureTitle;

  private ItemFeaturesFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFeatureSelected, @NonNull TextView tvFeatureTitle) {
    this.rootView = rootView;
    this.ivFeatureSelected = ivFeatureSelected;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. addView
   * attaches it afterwards, so bind receives the inflated root. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static ItemFeaturesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_features_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_feature_selected is checked before tv_feature_title. If both are missing, only
   * iv_feature_selected is reported.
   */
  @NonNull
  public static ItemFeaturesFilterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_feature_selected;
      ImageView ivFeatureSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureSelected == null) {
        break missingId;
      }

      id = R.id.tv_feature_title;
      TextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      return new ItemFeaturesFilterBinding((ConstraintLayout) rootView, ivFeatureSelected, tvFeatureTitle);
    }
    // id holds the lookup that failed, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
