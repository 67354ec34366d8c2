/*
 * Holds typed references to the views of the fragment_articles layout, so callers do not repeat ID
 * lookups. Callers get an instance from inflate, which always ends in bind, or by calling bind on
 * a view tree that is already inflated. bind resolves each required child by ID and only then
 * calls the private constructor, so every public field is set once and is non-null. getRoot
 * returns the top CoordinatorLayout.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import io.brasazo.premiumparking.R;

public final class FragmentArticlesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView allArticlesList;

  @NonNull
  public final ShimmerFrameLayout shimmerArticles;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentArticlesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView allArticlesList,
      @NonNull ShimmerFrameLayout shimmerArticles, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.allArticlesList = allArticlesList;
    this.shimmerArticles = shimmerArticles;
    this.toolbar = toolbar;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand below. The parent can still
    // supply layout params, and the method returns the layout's own root rather than the parent.
    // If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is assigned before each lookup, so after a break it holds the ID that was not found.
    // Example: if appbar_layout exists but rv_all_articles does not, the second check breaks with
    // id equal to R.id.rv_all_articles.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById has a generic return type, so a view of another class under this ID
      // throws ClassCastException at the assignment rather than returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_all_articles;
      RecyclerView allArticlesList = ViewBindings.findChildViewById(rootView, id);
      if (allArticlesList == null) {
        break missingId;
      }

      id = R.id.shimmer_articles;
      ShimmerFrameLayout shimmerArticles = ViewBindings.findChildViewById(rootView, id);
      if (shimmerArticles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new FragmentArticlesBinding((CoordinatorLayout) rootView, appBarLayout,
          allArticlesList, shimmerArticles, toolbar, tvEmptyList);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its package:id/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
