/*
 * Gives typed access to the dialog_new_phone_number layout. inflate builds the view tree and hands
 * it to bind. bind finds the phone input and its TextInputLayout by ID, and throws a
 * NullPointerException naming the first ID it cannot find. The result holds the LinearLayout root
 * and both views as final fields.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class DialogNewPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etNewPhone and tiNewPhone are separate views found under their own IDs. Text is read from the
   * edit text, while hint or error state belongs to the layout.
   */
  @NonNull
  public final TextInputEditText etNewPhone;

  @NonNull
  public final TextInputLayout tiNewPhone;

  private DialogNewPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etNewPhone, @NonNull TextInputLayout tiNewPhone) {
    this.rootView = rootView;
    this.etNewPhone = etNewPhone;
    this.tiNewPhone = tiNewPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up first, so if both views are missing, the message names
      // et_new_phone.
      id = R.id.et_new_phone;
      TextInputEditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.ti_new_phone;
      TextInputLayout tiNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiNewPhone == null) {
        break missingId;
      }

      // Reached only when both lookups have succeeded. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new DialogNewPhoneNumberBinding((LinearLayout) rootView, etNewPhone, tiNewPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
