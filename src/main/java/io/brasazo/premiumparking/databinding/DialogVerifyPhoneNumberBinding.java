/*
 * Binds the phone-verification dialog layout: a LinearLayout root and eight named children, among
 * them a resend button, the two FrameLayouts around it, a code input with its TextInputLayout, a
 * progress view and two text views. Callers either inflate the layout through inflate or hand an
 * existing root to bind. bind resolves the eight IDs in a fixed order, and the first miss aborts
 * with an exception that names it. A returned binding therefore never holds a null field, and its
 * fields stay tied to the one view tree it was built from.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class DialogVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppCompatButton, not a plain Button, so the field type must match the tag the layout declares
   * or the lookup in bind yields a ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnResend;

  /**
   * Declared as FrameLayout, so the layout must keep this ID on a FrameLayout; both this and the
   * next container are required by bind.
   */
  @NonNull
  public final FrameLayout containerBtnResend;

  @NonNull
  public final FrameLayout containerSwitchBtnResend;

  @NonNull
  public final TextInputEditText etVerificationCode;

  @NonNull
  public final CircularProgressView progressBarResend;

  @NonNull
  public final TextInputLayout tiVerificationCode;

  @NonNull
  public final TextView tvEnterCode;

  /**
   * Typed as AppCompatTextView rather than TextView; changing the layout's tag for tv_timer_value
   * means changing this type too.
   */
  @NonNull
  public final AppCompatTextView tvTimerValue;

  /**
   * Private and only called from bind, after each of the eight lookups has returned a non-null
   * view.
   */
  private DialogVerifyPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnResend, @NonNull FrameLayout containerBtnResend,
      @NonNull FrameLayout containerSwitchBtnResend, @NonNull TextInputEditText etVerificationCode,
      @NonNull CircularProgressView progressBarResend, @NonNull TextInputLayout tiVerificationCode,
      @NonNull TextView tvEnterCode, @NonNull AppCompatTextView tvTimerValue) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.containerBtnResend = containerBtnResend;
    this.containerSwitchBtnResend = containerSwitchBtnResend;
    this.etVerificationCode = etVerificationCode;
    this.progressBarResend = progressBarResend;
    this.tiVerificationCode = tiVerificationCode;
    this.tvEnterCode = tvEnterCode;
    this.tvTimerValue = tvTimerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root belongs to no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // done afterwards, and only when requested.
    View root = inflater.inflate(R.layout.dialog_verify_phone_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this line throws a
      // NullPointerException after the view tree has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters, btn_resend first and
    // tv_timer_value last; findChildViewById returns a result typed to the variable receiving it,
    // so a view of the wrong class fails here with a ClassCastException rather than with the
    // missing-ID message.
    missingId: {
      id = R.id.btn_resend;
      AppCompatButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.container_btn_resend;
      FrameLayout containerBtnResend = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnResend == null) {
        break missingId;
      }

      id = R.id.container_switch_btn_resend;
      FrameLayout containerSwitchBtnResend = ViewBindings.findChildViewById(rootView, id);
      if (containerSwitchBtnResend == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      TextInputEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.progress_bar_resend;
      CircularProgressView progressBarResend = ViewBindings.findChildViewById(rootView, id);
      if (progressBarResend == null) {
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

      id = R.id.tv_timer_value;
      AppCompatTextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue == null) {
        break missingId;
      }

      // Every local here is non-null at this point, because each null result left the block before
      // reaching this return.
      return new DialogVerifyPhoneNumberBinding((LinearLayout) rootView, btnResend,
          containerBtnResend, containerSwitchBtnResend, etVerificationCode, progressBarResend,
          tiVerificationCode, tvEnterCode, tvTimerValue);
    }
    // Only one name is ever reported: with both btn_resend and tv_enter_code missing, the message
    // names btn_resend, and a second bind attempt would be needed to find the next gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
