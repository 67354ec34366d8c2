/*
 * Gives typed access to the sign-in dialog layout, whose root is a LinearLayout holding two
 * TextInputEditText fields, their two TextInputLayout counterparts and a message TextView. inflate
 * creates the view tree and passes it to bind. bind checks five IDs in sequence, stops at the
 * first one it cannot find and reports it by resource name. A successful bind yields a binding in
 * which every public field is non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout tiName;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only through bind, and every view reference reaching it has passed
   * a null check.
   */
  private DialogSignInBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPassword, @NonNull TextInputLayout tiName,
      @NonNull TextInputLayout tiPassword, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPassword = etPassword;
    this.tiName = tiName;
    this.tiPassword = tiPassword;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached; the caller attaches getRoot() wherever it is needed, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to the inflater: if it were true, inflate would return
    // parent rather than the layout root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only below rootView, never rootView itself, so none of the five
    // IDs can match the root LinearLayout.
    missingId: {
      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ti_name;
      TextInputLayout tiName = ViewBindings.findChildViewById(rootView, id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.ti_password;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast relies on dialog_sign_in having a LinearLayout root; if the layout's root type
      // changes, this cast and the field type must change with it.
      return new DialogSignInBinding((LinearLayout) rootView, etName, etPassword, tiName, tiPassword,
          tvMessage);
    }
    // Reached only through a break, so id is the first of the five IDs that had no matching view;
    // if et_name and tv_message are both absent, only et_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
