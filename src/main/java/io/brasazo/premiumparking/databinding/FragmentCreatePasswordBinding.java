/*
 * Wraps the fragment_create_password layout: a create-account button, password input and wrapper,
 * a progress indicator and three text views under a CoordinatorLayout root. The inflate methods
 * build the view tree and pass its root to bind. bind finds the children by id in a fixed order
 * and either builds the binding or throws, naming the first missing id. The root is kept twice, as
 * the private field getRoot returns and as the public fragSign field.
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

public final class FragmentCreatePasswordBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; it is the same view object as fragSign.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it always refers to the
   * root itself.
   */
  @NonNull
  public final CoordinatorLayout fragSign;

  /**
   * Found through R.id.pb_create_account, an id that does not match this field's name; a search by
   * field name in the layout will not find it.
   */
  @NonNull
  public final CircularProgressView progressBarCreateAccount;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextView tvAlreadyHaveAccount;

  @NonNull
  public final TextView tvCreatePassword;

  @NonNull
  public final TextView tvJoinPp;

  /**
   * Private; only bind constructs instances, after each lookup has returned non-null.
   */
  private FragmentCreatePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCreateAccount, @NonNull TextInputEditText etPassword,
      @NonNull CoordinatorLayout fragSign,
      @NonNull CircularProgressView progressBarCreateAccount, @NonNull TextInputLayout tiPassword,
      @NonNull TextView tvAlreadyHaveAccount, @NonNull TextView tvCreatePassword,
      @NonNull TextView tvJoinPp) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.etPassword = etPassword;
    this.fragSign = fragSign;
    this.progressBarCreateAccount = progressBarCreateAccount;
    this.tiPassword = tiPassword;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvCreatePassword = tvCreatePassword;
    this.tvJoinPp = tvJoinPp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; with attachToRoot true the inflater would
    // return the parent, and bind would search the wrong view. addView below attaches the root
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break skips the return and reaches the throw with id naming the failed lookup.
    missingId: {
      id = R.id.btn_create_account;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // A cast, not a lookup: a non-CoordinatorLayout root raises ClassCastException here, before
      // the remaining ids are checked.
      CoordinatorLayout fragSign = (CoordinatorLayout) rootView;

      // Example: if pb_create_account is missing, btn_create_account and et_password have already
      // been found, id stays R.id.pb_create_account, and the message names that id.
      id = R.id.pb_create_account;
      CircularProgressView progressBarCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCreateAccount == null) {
        break missingId;
      }

      id = R.id.ti_password;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      id = R.id.tv_already_have_account;
      TextView tvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_create_password;
      TextView tvCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePassword == null) {
        break missingId;
      }

      id = R.id.tv_join_pp;
      TextView tvJoinPp = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinPp == null) {
        break missingId;
      }

      return new FragmentCreatePasswordBinding((CoordinatorLayout) rootView, btnCreateAccount,
          etPassword, fragSign, progressBarCreateAccount, tiPassword, tvAlreadyHaveAccount,
          tvCreatePassword, tvJoinPp);
    }
    // Converts the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
