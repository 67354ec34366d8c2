/*
 * Binds the start/stop-work layout to typed references. inflate builds the tree from
 * R.layout.fragment_start_stop_work. bind then finds ten required child views by id and passes
 * them, with the ConstraintLayout root, to a private constructor. A caller gets either a fully
 * populated instance or an exception, so every public field is non-null once a binding exists.
 * Callers reach the views through the fields and attach the tree through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentStartStopWorkBinding implements ViewBinding {
  /**
   * Held privately; getRoot is the only way to reach the root of the inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvDontShowAgain;

  @NonNull
  public final TextView tvMoreTime;

  @NonNull
  public final TextView tvStartDesc;

  @NonNull
  public final TextView tvStartTitle;

  @NonNull
  public final TextView tvStopDesc;

  @NonNull
  public final TextView tvStopTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It stores the
   * references without checking them again.
   */
  private FragmentStartStopWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ImageView ivStart, @NonNull ImageView ivStop,
      @NonNull TextView tvDontShowAgain, @NonNull TextView tvMoreTime, @NonNull TextView tvStartDesc,
      @NonNull TextView tvStartTitle, @NonNull TextView tvStopDesc, @NonNull TextView tvStopTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.tvDontShowAgain = tvDontShowAgain;
    this.tvMoreTime = tvMoreTime;
    this.tvStartDesc = tvStartDesc;
    this.tvStartTitle = tvStartTitle;
    this.tvStopDesc = tvStopDesc;
    this.tvStopTitle = tvStopTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentStartStopWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentStartStopWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type, while the attaching is left to the step below. bind then runs the
    // same way whether or not the root ends up attached.
    View root = inflater.inflate(R.layout.fragment_start_stop_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains the expected ids, including one inflated elsewhere. The root
   * itself must be a ConstraintLayout, or the cast in the constructor call fails with
   * ClassCastException.
   */
  @NonNull
  public static FragmentStartStopWorkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both iv_start and tv_title are absent, only iv_start is
    // reported.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tv_dont_show_again;
      TextView tvDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvDontShowAgain == null) {
        break missingId;
      }

      id = R.id.tv_more_time;
      TextView tvMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTime == null) {
        break missingId;
      }

      id = R.id.tv_start_desc;
      TextView tvStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDesc == null) {
        break missingId;
      }

      id = R.id.tv_start_title;
      TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_stop_desc;
      TextView tvStopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDesc == null) {
        break missingId;
      }

      id = R.id.tv_stop_title;
      TextView tvStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven of them are TextViews, so
      // swapping two would still compile but bind the wrong views.
      return new FragmentStartStopWorkBinding((ConstraintLayout) rootView, btnContinue, ivStart,
          ivStop, tvDontShowAgain, tvMoreTime, tvStartDesc, tvStartTitle, tvStopDesc, tvStopTitle,
          tvTitle);
    }
    // id still holds the value from the failing lookup. getResourceName turns it into the full
    // package:type/entry name for the message, and it throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
