/*
 * Binds the enter-email dialog layout. inflate creates the tree from R.layout.dialog_enter_email,
 * and bind pulls out the email EditText and its TextInputLayout under a LinearLayout root. If
 * either ID is absent, bind throws a NullPointerException that names it.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class DialogEnterEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as a plain EditText, so any EditText subclass with ID et_email satisfies bind.
   */
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  private DialogEnterEmailBinding(@NonNull LinearLayout root, @NonNull EditText emailInput,
      @NonNull TextInputLayout emailLayout) {
    this.root = root;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterEmailBinding bind(@NonNull View rootView) {
    int id;
    // et_email is checked before ti_email, so if both are missing, the message names et_email.
    missingId: {
      id = R.id.et_email;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.ti_email;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      return new DialogEnterEmailBinding((LinearLayout) rootView, emailInput, emailLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
