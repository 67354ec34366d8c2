/*
 * Gives typed access to the dialog_refill_enter_other_amount layout: an amount input, its
 * TextInputLayout, and a popupContent view that is the root itself. inflate builds the view tree
 * and bind finds the two inputs by ID. bind throws a NullPointerException naming the first ID it
 * cannot find. Otherwise it returns an instance holding the root and these views.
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

public final class DialogRefillEnterOtherAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAmount;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child, so getRoot and popupContent
   * return one object.
   */
  @NonNull
  public final LinearLayout popupContent;

  @NonNull
  public final TextInputLayout tilAmount;

  private DialogRefillEnterOtherAmountBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAmount, @NonNull LinearLayout popupContent,
      @NonNull TextInputLayout tilAmount) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.popupContent = popupContent;
    this.tilAmount = tilAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefillEnterOtherAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefillEnterOtherAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_refill_enter_other_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefillEnterOtherAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so id is not changed here; if til_amount
      // is missing afterward, that ID is still the one reported. A root that is not a LinearLayout
      // throws ClassCastException at this point, before til_amount is checked.
      LinearLayout popupContent = (LinearLayout) rootView;

      // Looked up after et_amount, so when both are missing, the message names et_amount.
      id = R.id.til_amount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      return new DialogRefillEnterOtherAmountBinding((LinearLayout) rootView, etAmount,
          popupContent, tilAmount);
    }
    // id still holds the ID from the lookup that returned null, and getResourceName turns it into
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
