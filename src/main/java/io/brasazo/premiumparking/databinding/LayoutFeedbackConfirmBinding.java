/*
 * Binds the feedback-confirmation layout, rooted in a ConstraintLayout, to its done button, its
 * done icon and two text views. The inflate overloads build the tree and hand it to bind. bind
 * either finds all four children and constructs the binding, or throws naming the first missing
 * ID, so a partly filled binding is never returned.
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

public final class LayoutFeedbackConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView thankYouText;

  /**
   * Private. Only bind calls it, and only after every lookup has returned a non-null view.
   */
  private LayoutFeedbackConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull ImageView doneIcon,
      @NonNull TextView descriptionText, @NonNull TextView thankYouText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneIcon = doneIcon;
    this.descriptionText = descriptionText;
    this.thankYouText = thankYouText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so bind always
    // receives the inflated ConstraintLayout rather than the parent. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_feedback_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order btn_done, iv_done, tv_desc, tv_thank_you. If both iv_done and
    // tv_thank_you are missing, the break happens at iv_done, and only that ID is reported.
    missingId: {
      id = R.id.btn_done;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_thank_you;
      TextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new LayoutFeedbackConfirmBinding((ConstraintLayout) rootView, doneButton, doneIcon,
          descriptionText, thankYouText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
