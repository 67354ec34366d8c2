/*
 * Binds the activity_splash layout's views to typed final fields. inflate builds the tree and
 * passes its root to bind, which looks up seven ids and aborts at the first one not found. The
 * MotionLayout root is exposed twice, through getRoot() and through the public motionLayout field.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline glCenterVertical;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView logo;

  /**
   * The root itself, cast in bind rather than looked up by id. It is the same reference getRoot()
   * returns.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView viewBackground;

  private ActivitySplashBinding(@NonNull MotionLayout rootView, @NonNull FrameLayout container,
      @NonNull Guideline glCenterVertical, @NonNull Guideline glTop, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivTitle, @NonNull ImageView logo,
      @NonNull MotionLayout motionLayout, @NonNull ImageView viewBackground) {
    this.rootView = rootView;
    this.container = container;
    this.glCenterVertical = glCenterVertical;
    this.glTop = glTop;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTitle = ivTitle;
    this.logo = logo;
    this.motionLayout = motionLayout;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root bind needs. A
    // caller passing attachToParent true must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks to the error code below, and success returns inside the block. When
    // several views are missing, id names the first one in the order below.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gl_center_vertical;
      Guideline glCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (glCenterVertical == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root cast runs before the view_background lookup. A non-MotionLayout root therefore
      // throws ClassCastException even if view_background is also missing.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.view_background;
      ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ActivitySplashBinding((MotionLayout) rootView, container, glCenterVertical,
          glTop, ivLeft, ivRight, ivTitle, logo, motionLayout, viewBackground);
    }
    // getResourceName turns the missing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
