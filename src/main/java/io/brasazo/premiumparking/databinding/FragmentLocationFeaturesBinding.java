/*
 * Holds the two views of fragment_location_features, a CircularProgressView and a RecyclerView
 * beneath a ConstraintLayout root. inflate builds the layout and hands its root to bind. bind
 * looks up pb_progress and then rv_features, throws with the resource name of the first one that
 * is absent, and otherwise passes both to the private constructor.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of fragment_location_features.
 */
public final class FragmentLocationFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView pbProgress;

  @NonNull
  public final RecyclerView rvFeatures;

  private FragmentLocationFeaturesBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressView pbProgress, @NonNull RecyclerView rvFeatures) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rvFeatures = rvFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_features, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFeaturesBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // If pb_progress is missing, id is R.id.pb_progress at the break and rv_features is never
    // searched. The return runs only when both views are found.
    missingId: {
      id = R.id.pb_progress;
      CircularProgressView pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentLocationFeaturesBinding((ConstraintLayout) rootView, pbProgress, rvFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
