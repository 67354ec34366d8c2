/*
 * Binds a ConstraintLayout root with three plain views found by the IDs tv_create_at_shimmer,
 * view_image_shimmer and view_title_shimmer. bind looks them up in that order and returns a
 * binding holding all three, or throws a NullPointerException naming the first ID it could not
 * find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ShimmerItemArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View createAtShimmer;

  @NonNull
  public final View imageShimmer;

  @NonNull
  public final View titleShimmer;

  private ShimmerItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View createAtShimmer, @NonNull View imageShimmer, @NonNull View titleShimmer) {
    this.rootView = rootView;
    this.createAtShimmer = createAtShimmer;
    this.imageShimmer = imageShimmer;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching waits for addView and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID carries a tv_ prefix, but the field is typed as View, so the binding does not
      // require a TextView here.
      id = R.id.tv_create_at_shimmer;
      View createAtShimmer = ViewBindings.findChildViewById(rootView, id);
      if (createAtShimmer == null) {
        break missingId;
      }

      id = R.id.view_image_shimmer;
      View imageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageShimmer == null) {
        break missingId;
      }

      id = R.id.view_title_shimmer;
      View titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new ShimmerItemArticleBinding((ConstraintLayout) rootView, createAtShimmer,
          imageShimmer, titleShimmer);
    }
    // If view_title_shimmer is absent and the other two are present, the message ends in that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
