/*
 * Gives typed access to the dialog_progress layout, which holds a circular progress view and a
 * text view. inflate builds the view tree and bind finds the two views by ID. bind throws a
 * NullPointerException naming the first ID it cannot find. Otherwise it returns an instance
 * holding the LinearLayout root and both views.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircularProgressView comes from an external library rather than the Android framework, so its
   * own API is the one to use to control it.
   */
  @NonNull
  public final CircularProgressView progressView;

  /**
   * The field name differs from its ID: textView is bound to R.id.tv_text.
   */
  @NonNull
  public final TextView textView;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView progressView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent only supplies LayoutParams. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing, progress_view is the one
      // reported.
      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both views are found, so a missing ID is
      // reported before a wrong root type is.
      return new DialogProgressBinding((LinearLayout) rootView, progressView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
