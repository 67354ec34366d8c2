/*
 * Binds the phone verification fragment layout to typed fields. `inflate` builds the tree from
 * `R.layout.fragment_phone_verify`, and `bind` resolves ten required child views by id, plus the
 * root itself exposed as `fragmentPhoneVerify`, before the private constructor stores them. The
 * root therefore appears twice: as the private `rootView` returned by `getRoot` and as the public
 * `fragmentPhoneVerify` field, both the same `CoordinatorLayout` object. Three separate
 * `CircularProgressView` fields and a constraint `Group` are bound alongside the buttons and text
 * fields. `bind` throws a `NullPointerException` naming the first id that is missing.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class FragmentPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnResend;

  @NonNull
  public final MaterialButton btnVerify;

  /**
   * A `ConstraintLayout` `Group` is required like any widget, so a layout without
   * `container_content` makes `bind` fail.
   */
  @NonNull
  public final Group containerContent;

  @NonNull
  public final TextInputEditText etVerificationCode;

  /**
   * Holds the root view, not a child, so it is always the same object that `getRoot` returns.
   */
  @NonNull
  public final CoordinatorLayout fragmentPhoneVerify;

  @NonNull
  public final CircularProgressView progressBarLoading;

  @NonNull
  public final CircularProgressView progressBarResend;

  @NonNull
  public final CircularProgressView progressBarVerify;

  @NonNull
  public final TextInputLayout tiVerificationCode;

  @NonNull
  public final TextView tvEnterCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * `rootView` and `fragmentPhoneVerify` receive the same object from `bind`; the constructor
   * stores both without comparing them.
   */
  private FragmentPhoneVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnResend, @NonNull MaterialButton btnVerify,
      @NonNull Group containerContent, @NonNull TextInputEditText etVerificationCode,
      @NonNull CoordinatorLayout fragmentPhoneVerify,
      @NonNull CircularProgressView progressBarLoading,
      @NonNull CircularProgressView progressBarResend,
      @NonNull CircularProgressView progressBarVerify,
      @NonNull TextInputLayout tiVerificationCode, @NonNull TextView tvEnterCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.btnVerify = btnVerify;
    this.containerContent = containerContent;
    this.etVerificationCode = etVerificationCode;
    this.fragmentPhoneVerify = fragmentPhoneVerify;
    this.progressBarLoading = progressBarLoading;
    this.progressBarResend = progressBarResend;
    this.progressBarVerify = progressBarVerify;
    this.tiVerificationCode = tiVerificationCode;
    this.tvEnterCode = tvEnterCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching deferred so that `bind` gets the inflated root rather than `parent`.
    // Passing `attachToParent` as true with a `null` parent throws at `addView`.
    View root = inflater.inflate(R.layout.fragment_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first absent one decides the id reported.
      id = R.id.btn_resend;
      AppCompatButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.container_content;
      Group containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      TextInputEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // No lookup here: the field is the root view itself, taken by casting `rootView`. `id` is
      // not updated, and the cast runs before the remaining six lookups, so a root of another type
      // throws a `ClassCastException` even if later views are also missing.
      CoordinatorLayout fragmentPhoneVerify = (CoordinatorLayout) rootView;

      // The three progress views are resolved separately. If `progress_bar_resend` is missing but
      // `progress_bar_loading` is present, `id` holds `R.id.progress_bar_resend` at the break.
      id = R.id.progress_bar_loading;
      CircularProgressView progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar_resend;
      CircularProgressView progressBarResend = ViewBindings.findChildViewById(rootView, id);
      if (progressBarResend == null) {
        break missingId;
      }

      id = R.id.progress_bar_verify;
      CircularProgressView progressBarVerify = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVerify == null) {
        break missingId;
      }

      id = R.id.ti_verification_code;
      TextInputLayout tiVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tiVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_enter_code;
      TextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // `rootView` is cast again here and passed next to the already cast `fragmentPhoneVerify`;
      // both arguments are the same object.
      return new FragmentPhoneVerifyBinding((CoordinatorLayout) rootView, btnResend, btnVerify,
          containerContent, etVerificationCode, fragmentPhoneVerify, progressBarLoading,
          progressBarResend, progressBarVerify, tiVerificationCode, tvEnterCode, tvTitle);
    }
    // Converts the id into its `package:id/entry` resource name so the exception message shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
