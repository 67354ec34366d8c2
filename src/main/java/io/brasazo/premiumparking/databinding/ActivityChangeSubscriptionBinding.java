/*
 * Binds the activity_change_subscription layout to typed fields. Either inflate builds the view
 * tree from the layout resource and passes it to bind, or a caller hands bind a tree it inflated
 * itself. bind looks up six required views by id and gives them to the private constructor, along
 * with the root cast to ConstraintLayout. The result is immutable: it has public final view fields
 * and returns the root through getRoot. If any id is absent, bind throws rather than returning a
 * partial binding.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.brasazo.premiumparking.R;

public final class ActivityChangeSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final RecyclerView ratesList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView reviewCancellationPolicy;

  /**
   * Private, so instances come only from bind, which checks that every argument was found before
   * calling it.
   */
  private ActivityChangeSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton cancelButton,
      @NonNull RecyclerView ratesList, @NonNull Toolbar toolbar, @NonNull TextView description,
      @NonNull TextView reviewCancellationPolicy) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.ratesList = ratesList;
    this.toolbar = toolbar;
    this.description = description;
    this.reviewCancellationPolicy = reviewCancellationPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because then inflate returns the
    // layout's own root, which bind needs; passing true would return parent instead. Parent is
    // still passed so the root gets layout params built for it. When attachToParent is true,
    // parent must be non-null, because it is dereferenced below.
    View root = inflater.inflate(R.layout.activity_change_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor, leaving id set to
    // the view that failed. Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.rv_rates_list;
      RecyclerView ratesList = ViewBindings.findChildViewById(rootView, id);
      if (ratesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_review_cancellation_policy;
      TextView reviewCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (reviewCancellationPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChangeSubscriptionBinding((ConstraintLayout) rootView, appBarLayout,
          cancelButton, ratesList, toolbar, description, reviewCancellationPolicy);
    }
    // Turns the failing int id into its full resource name. For example, a missing btn_cancel
    // gives io.brasazo.premiumparking:id/btn_cancel, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
