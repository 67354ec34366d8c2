/*
 * Binds the sign-in screen layout: a toolbar and a frame container, both under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind finds both views by id, or throws a
 * NullPointerException naming the first one it cannot find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of activity_auth.
 */
public final class ActivityAuthBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so the layout root must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Toolbar held in a field named auth and found by R.id.auth.
   */
  @NonNull
  public final Toolbar auth;

  @NonNull
  public final FrameLayout containerAuth;

  /**
   * Private; instances come only from bind, after both lookups succeed.
   */
  private ActivityAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar auth, @NonNull FrameLayout containerAuth) {
    this.rootView = rootView;
    this.auth = auth;
    this.containerAuth = containerAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The toolbar is checked before the container, so if both are missing the toolbar's id is the
    // one reported.
    missingId: {
      id = R.id.auth;
      Toolbar auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.container_auth;
      FrameLayout containerAuth = ViewBindings.findChildViewById(rootView, id);
      if (containerAuth == null) {
        break missingId;
      }

      return new ActivityAuthBinding((ConstraintLayout) rootView, auth, containerAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
