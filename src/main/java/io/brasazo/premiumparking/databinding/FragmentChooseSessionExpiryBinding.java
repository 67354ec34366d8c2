/*
 * Gives typed, non-null handles to the ConstraintLayout root of the fragment_choose_session_expiry
 * layout and six of its child views, one of them a ParkingStepsLayout. Either inflate overload
 * creates the view tree and passes it to bind, while bind alone can wrap a tree that already
 * exists. Both paths end in the private constructor, so each instance has all its fields filled.
 * bind stops at the first child it cannot find and throws, so no partly filled binding is ever
 * returned.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class FragmentChooseSessionExpiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextInputEditText etExpiry;

  @NonNull
  public final TextInputLayout tiExpiry;

  @NonNull
  public final AppCompatTextView tvEndlessMessage;

  @NonNull
  public final TextView tvExpiryTitle;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  private FragmentChooseSessionExpiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout layout,
      @NonNull TextInputEditText etExpiry, @NonNull TextInputLayout tiExpiry,
      @NonNull AppCompatTextView tvEndlessMessage, @NonNull TextView tvExpiryTitle,
      @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layout = layout;
    this.etExpiry = etExpiry;
    this.tiExpiry = tiExpiry;
    this.tvEndlessMessage = tvEndlessMessage;
    this.tvExpiryTitle = tvExpiryTitle;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSessionExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSessionExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent only supplies layout params, and any attaching is done on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_choose_session_expiry, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSessionExpiryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing view. That skips
    // the constructor and falls through to the throw below.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with the right id but the wrong class throws ClassCastException here rather than
      // yielding null.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root itself doubles as the layout field. This cast throws ClassCastException if the
      // root is not a ConstraintLayout, but it runs only after btn_continue has been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.et_expiry;
      TextInputEditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.ti_expiry;
      TextInputLayout tiExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tiExpiry == null) {
        break missingId;
      }

      id = R.id.tv_endless_message;
      AppCompatTextView tvEndlessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEndlessMessage == null) {
        break missingId;
      }

      id = R.id.tv_expiry_title;
      TextView tvExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTitle == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      return new FragmentChooseSessionExpiryBinding((ConstraintLayout) rootView, btnContinue,
          layout, etExpiry, tiExpiry, tvEndlessMessage, tvExpiryTitle, viewStepProgress);
    }
    // getResourceName turns the int into a readable "package:type/name" string, for example ending
    // in "id/et_expiry", so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
