/*
 * Binds the fragment_check_login layout, whose top view is a CoordinatorLayout, to typed fields
 * for a login text field and its input layout, a sign-in button, a circular progress view and a
 * title. Callers either go through inflate, which hands the tree to bind, or call bind on an
 * existing tree. bind resolves the children by ID in order and constructs the binding only when
 * all are found; otherwise it throws, naming the first missing ID.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class FragmentCheckLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSignInPremium;

  @NonNull
  public final TextInputEditText etLogin;

  /**
   * The same object as the private root, exposed publicly. bind fills it from a cast of the root,
   * not from an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout llRoot;

  @NonNull
  public final CircularProgressView progressBarNext;

  @NonNull
  public final TextInputLayout tiLogin;

  @NonNull
  public final TextView tvTitle;

  private FragmentCheckLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSignInPremium, @NonNull TextInputEditText etLogin,
      @NonNull CoordinatorLayout llRoot, @NonNull CircularProgressView progressBarNext,
      @NonNull TextInputLayout tiLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSignInPremium = btnSignInPremium;
    this.etLogin = etLogin;
    this.llRoot = llRoot;
    this.progressBarNext = progressBarNext;
    this.tiLogin = tiLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the parent supplies layout params without
    // changing which view is returned. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the lookup in progress, so a break can report which view was missing. Example: if
    // et_login is absent, id is R.id.et_login when control leaves the block.
    missingId: {
      id = R.id.btn_sign_in_premium;
      MaterialButton btnSignInPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInPremium == null) {
        break missingId;
      }

      id = R.id.et_login;
      TextInputEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id, because it takes the root rather
      // than a child. A root that is not a CoordinatorLayout throws ClassCastException here, after
      // the first two lookups have already succeeded.
      CoordinatorLayout llRoot = (CoordinatorLayout) rootView;

      id = R.id.progress_bar_next;
      CircularProgressView progressBarNext = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNext == null) {
        break missingId;
      }

      id = R.id.ti_login;
      TextInputLayout tiLogin = ViewBindings.findChildViewById(rootView, id);
      if (tiLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCheckLoginBinding((CoordinatorLayout) rootView, btnSignInPremium, etLogin,
          llRoot, progressBarNext, tiLogin, tvTitle);
    }
    // Reached only by a break. The message carries the package:id/name form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
