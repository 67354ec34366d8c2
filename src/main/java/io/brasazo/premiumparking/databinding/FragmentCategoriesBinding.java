/*
 * Binds the fragment_categories layout, rooted at a FrameLayout, to typed fields for its app bar,
 * toolbar, category list and shimmer placeholder. Both inflate overloads end in bind. bind checks
 * the four children in a fixed order and builds the instance only once all of them exist;
 * otherwise it throws, naming the first one missing.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import io.brasazo.premiumparking.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ShimmerFrameLayout shimmerCategories;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView categoriesList,
      @NonNull ShimmerFrameLayout shimmerCategories, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoriesList = categoriesList;
    this.shimmerCategories = shimmerCategories;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is returned detached, and the inflater gets no container
    // for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done below, so the method always returns the
    // layout root rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the view that failed.
    // Example: with the first three children present but the toolbar absent, id ends as
    // R.id.toolbar.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.shimmer_categories;
      ShimmerFrameLayout shimmerCategories = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast depends on the layout's top element type; a mismatch throws
      // ClassCastException.
      return new FragmentCategoriesBinding((FrameLayout) rootView, appBarLayout, categoriesList,
          shimmerCategories, toolbar);
    }
    // getResourceName resolves the numeric ID to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
