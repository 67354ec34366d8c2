/*
 * Binds the send-button layout, a FrameLayout holding a circular progress view and a text label,
 * to typed fields. inflate creates the view tree and delegates to bind, which finds the progress
 * view and then the label and throws if either is missing, so callers can use both fields without
 * null checks.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;

public final class ViewSendButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView text;

  private ViewSendButtonBinding(@NonNull FrameLayout root,
      @NonNull CircularProgressView progressView, @NonNull TextView text) {
    this.root = root;
    this.progressView = progressView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSendButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below, and with attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_send_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progress first, then tv_text, so if both are absent the error names progress.
    missingId: {
      id = R.id.progress;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type causes a ClassCastException here.
      return new ViewSendButtonBinding((FrameLayout) rootView, progressView, text);
    }
    // Converts the numeric id into its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
