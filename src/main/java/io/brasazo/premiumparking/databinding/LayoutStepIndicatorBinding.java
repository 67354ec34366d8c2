/*
 * Gives typed access to the five required children of the step indicator layout, whose root is a
 * ConstraintLayout: a barrier, a group, a progress bar and two text views. inflate passes the
 * inflated root to bind, which looks up each id in order and either constructs the binding or
 * throws, naming the first missing id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class LayoutStepIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier stepsBarrier;

  @NonNull
  public final Group progressGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView stepsText;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout's tv_title view must be that
   * type or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private LayoutStepIndicatorBinding(@NonNull ConstraintLayout root,
                                     @NonNull Barrier stepsBarrier, @NonNull Group progressGroup,
                                     @NonNull ProgressBar progressBar, @NonNull TextView stepsText,
                                     @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.stepsBarrier = stepsBarrier;
    this.progressGroup = progressGroup;
    this.progressBar = progressBar;
    this.stepsText = stepsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStepIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout's root, which bind then casts to
    // ConstraintLayout; attaching, if asked, is done by addView below.
    View root = inflater.inflate(R.layout.layout_step_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from any check lands after this block at the throw, with id naming the failed
    // lookup.
    missingId: {
      id = R.id.barrier_steps;
      Barrier stepsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (stepsBarrier == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView stepsText = ViewBindings.findChildViewById(rootView, id);
      if (stepsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup is cast to AppCompatTextView on assignment, so a view with this id that
      // is not an AppCompatTextView throws ClassCastException rather than reaching the null check.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutStepIndicatorBinding((ConstraintLayout) rootView, stepsBarrier, progressGroup,
          progressBar, stepsText, titleText);
    }
    // For example, a layout without progress_bar passes the first two lookups and ends here with
    // id equal to R.id.progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
