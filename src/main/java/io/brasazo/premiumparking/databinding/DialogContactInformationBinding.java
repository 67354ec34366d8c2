/*
 * Binds the contact-information dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_contact_information and hands it to bind. bind looks up four text inputs and
 * their matching TextInputLayouts by ID and keeps them with the LinearLayout root. Callers either
 * inflate through this class or pass an already inflated view to bind. In both cases all eight
 * views must exist, or construction fails with a NullPointerException naming the first missing ID.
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

public final class DialogContactInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Each input has a matching layout field below (emailInput with emailLayout, and so on), paired
   * by the shared suffix of their IDs, such as et_email and ti_email.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final TextInputEditText secondNameInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextInputLayout secondNameLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogContactInformationBinding(@NonNull LinearLayout root,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputEditText phoneNumberInput, @NonNull TextInputEditText secondNameInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull TextInputLayout secondNameLayout) {
    this.root = root;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.phoneNumberInput = phoneNumberInput;
    this.secondNameInput = secondNameInput;
    this.emailLayout = emailLayout;
    this.firstNameLayout = firstNameLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.secondNameLayout = secondNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view itself afterwards, so parent only
    // supplies layout parameters here; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break out of this labeled block
    // leaves id holding the ID that failed. Lookups run in a fixed order, so if et_email and
    // ti_email are both absent, the error names et_email.
    missingId: {
      id = R.id.et_email;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.et_second_name;
      TextInputEditText secondNameInput = ViewBindings.findChildViewById(rootView, id);
      if (secondNameInput == null) {
        break missingId;
      }

      id = R.id.ti_email;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.ti_first_name;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.ti_phone_number;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.ti_second_name;
      TextInputLayout secondNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondNameLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogContactInformationBinding((LinearLayout) rootView, emailInput, firstNameInput,
          phoneNumberInput, secondNameInput, emailLayout, firstNameLayout, phoneNumberLayout,
          secondNameLayout);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, ending in
    // id/et_phone_number for that view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
