/*
 * Binds the fragment_history layout, rooted in a CoordinatorLayout, to typed fields. The fields
 * cover a RecyclerView, a SwipeRefreshLayout, a ShimmerFrameLayout, an empty-state container,
 * guidelines and an included toolbar. inflate produces the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order, wraps the included toolbar in a
 * LayoutToolbarMainBinding and reuses the root as coordinatorLayout. The object is constructed
 * only once every lookup succeeds; the first id not found causes a NullPointerException carrying
 * that id's resource name.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.NoConnectionLayout;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot() returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnFindParking;

  @NonNull
  public final ConstraintLayout containerEmptyParkings;

  /**
   * Assigned from the root itself in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline glCarTop;

  @NonNull
  public final Guideline glImageBot;

  @NonNull
  public final Guideline glImageTop;

  /**
   * Nested binding for the included toolbar layout; its fields reach the views inside that layout.
   */
  @NonNull
  public final LayoutToolbarMainBinding incToolbar;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCarLot;

  /**
   * bind only requires that a view with this id exists. A view of another type would fail with
   * ClassCastException when assigned.
   */
  @NonNull
  public final NoConnectionLayout layoutNoConnection;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ShimmerFrameLayout shimmerHistory;

  @NonNull
  public final SwipeRefreshLayout srHistory;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Called only by bind, once every lookup has returned a view.
   */
  private FragmentHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnFindParking, @NonNull ConstraintLayout containerEmptyParkings,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline glCarTop,
      @NonNull Guideline glImageBot, @NonNull Guideline glImageTop,
      @NonNull LayoutToolbarMainBinding incToolbar, @NonNull ImageView ivCar,
      @NonNull ImageView ivCarLot, @NonNull NoConnectionLayout layoutNoConnection,
      @NonNull RecyclerView rvHistory, @NonNull ShimmerFrameLayout shimmerHistory,
      @NonNull SwipeRefreshLayout srHistory, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnFindParking = btnFindParking;
    this.containerEmptyParkings = containerEmptyParkings;
    this.coordinatorLayout = coordinatorLayout;
    this.glCarTop = glCarTop;
    this.glImageBot = glImageBot;
    this.glImageTop = glImageTop;
    this.incToolbar = incToolbar;
    this.ivCar = ivCar;
    this.ivCarLot = ivCarLot;
    this.layoutNoConnection = layoutNoConnection;
    this.rvHistory = rvHistory;
    this.shimmerHistory = shimmerHistory;
    this.srHistory = srHistory;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but never attaches. Attachment is a separate
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path after this block, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.btn_find_parking;
      AppCompatButton btnFindParking = ViewBindings.findChildViewById(rootView, id);
      if (btnFindParking == null) {
        break missingId;
      }

      id = R.id.container_empty_parkings;
      ConstraintLayout containerEmptyParkings = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyParkings == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it has no id check. The cast throws
      // ClassCastException if the root is of another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.gl_car_top;
      Guideline glCarTop = ViewBindings.findChildViewById(rootView, id);
      if (glCarTop == null) {
        break missingId;
      }

      id = R.id.gl_image_bot;
      Guideline glImageBot = ViewBindings.findChildViewById(rootView, id);
      if (glImageBot == null) {
        break missingId;
      }

      id = R.id.gl_image_top;
      Guideline glImageTop = ViewBindings.findChildViewById(rootView, id);
      if (glImageTop == null) {
        break missingId;
      }

      id = R.id.inc_toolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check; its exceptions propagate uncaught.
      LayoutToolbarMainBinding binding_incToolbar = LayoutToolbarMainBinding.bind(incToolbar);

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_car_lot;
      ImageView ivCarLot = ViewBindings.findChildViewById(rootView, id);
      if (ivCarLot == null) {
        break missingId;
      }

      id = R.id.layout_no_connection;
      NoConnectionLayout layoutNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoConnection == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.shimmer_history;
      ShimmerFrameLayout shimmerHistory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHistory == null) {
        break missingId;
      }

      id = R.id.sr_history;
      SwipeRefreshLayout srHistory = ViewBindings.findChildViewById(rootView, id);
      if (srHistory == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The first argument and coordinatorLayout are the same root object.
      return new FragmentHistoryBinding((CoordinatorLayout) rootView, btnFindParking,
          containerEmptyParkings, coordinatorLayout, glCarTop, glImageBot, glImageTop,
          binding_incToolbar, ivCar, ivCarLot, layoutNoConnection, rvHistory, shimmerHistory,
          srHistory, tvEmptyTitle);
    }
    // Example: if sr_history is absent, every earlier lookup succeeded, id is R.id.sr_history, and
    // the message ends in id/sr_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
