/*
 * Binds the cancel-purchase dialog layout, a linear root holding a text input layout and its edit
 * field for a reason. Callers inflate the layout or bind an existing one. bind finds both views by
 * id, throws NullPointerException naming the first one missing, and only then builds the instance.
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

public final class DialogCancelPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the edit field and the enclosing reasonLayout have their own ids, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText reasonInput;

  @NonNull
  public final TextInputLayout reasonLayout;

  private DialogCancelPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText reasonInput, @NonNull TextInputLayout reasonLayout) {
    this.rootView = rootView;
    this.reasonInput = reasonInput;
    this.reasonLayout = reasonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_cancel_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit field is looked up before its layout, so if both are absent the error names
      // et_reason.
      id = R.id.et_reason;
      TextInputEditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.ti_reason;
      TextInputLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after both children are found.
      return new DialogCancelPurchaseBinding((LinearLayout) rootView, reasonInput, reasonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
