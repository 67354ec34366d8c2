/*
 * Provides typed access to the article fragment layout, whose CoordinatorLayout root holds eleven
 * named views, among them an app bar, a collapsing toolbar, an image, title and body text, and a
 * nearby-locations list with its title and a Group. inflate inflates the layout and defers to
 * bind; bind may also be called on an existing root. bind resolves the eleven IDs one after
 * another and either builds the binding with all of them or throws, naming the first ID it could
 * not find. The fields are final and set once, so a binding always refers to the same view tree.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.brasazo.premiumparking.R;

public final class FragmentArticleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it as a CoordinatorLayout so callers
   * need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout container;

  /**
   * A ConstraintLayout Group: toggling its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group groupNearby;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  /**
   * Only the view is bound here; attaching an adapter and a layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvNearbyLocations;

  /**
   * The androidx.appcompat Toolbar, so the layout must use that class and not the platform
   * android.widget.Toolbar, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBody;

  /**
   * Named tvCreateAt after its ID tv_create_at; renaming the ID in the layout renames this field
   * as well.
   */
  @NonNull
  public final TextView tvCreateAt;

  @NonNull
  public final TextView tvNearbyLocationTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve parameters, in the same order as the lookups in bind; callers outside this class cannot
   * construct one, since the constructor is private.
   */
  private FragmentArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout container,
      @NonNull Group groupNearby, @NonNull ImageView ivImage,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull RecyclerView rvNearbyLocations,
      @NonNull Toolbar toolbar, @NonNull TextView tvBody, @NonNull TextView tvCreateAt,
      @NonNull TextView tvNearbyLocationTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.groupNearby = groupNearby;
    this.ivImage = ivImage;
    this.mainCollapsing = mainCollapsing;
    this.rvNearbyLocations = rvNearbyLocations;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvCreateAt = tvCreateAt;
    this.tvNearbyLocationTitle = tvNearbyLocationTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; useful when the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is always passed to the inflater, so the returned root is this layout's
    // CoordinatorLayout even when attaching to parent.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent fails at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants but not the root itself, so no ID here can
    // resolve to the CoordinatorLayout.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The generic ID container resolves to whichever descendant carries it first; the
      // LinearLayout type is enforced only through this variable's declared type.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_nearby;
      Group groupNearby = ViewBindings.findChildViewById(rootView, id);
      if (groupNearby == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.rv_nearby_locations;
      RecyclerView rvNearbyLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyLocations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_create_at;
      TextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tv_nearby_location_title;
      TextView tvNearbyLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyLocationTitle == null) {
        break missingId;
      }

      // Last of the eleven lookups; only when it succeeds is every local non-null and the binding
      // built.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a CoordinatorLayout, which also makes
      // getRoot()'s return type correct.
      return new FragmentArticleBinding((CoordinatorLayout) rootView, appbarLayout, container,
          groupNearby, ivImage, mainCollapsing, rvNearbyLocations, toolbar, tvBody, tvCreateAt,
          tvNearbyLocationTitle, tvTitle);
    }
    // A single failure is reported per call: if iv_image and tv_body are both missing, the message
    // names only iv_image, the one looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
