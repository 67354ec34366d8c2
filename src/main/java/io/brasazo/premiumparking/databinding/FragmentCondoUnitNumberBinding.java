/*
 * Gives typed, non-null handles to the ConstraintLayout root of fragment_condo_unit_number and six
 * children: a button, a text input layout with its edit text, a CircularProgressView and two text
 * views. The root also appears a second time as the public layout field. The inflate overloads
 * build the tree and hand it to bind. bind either fills every field or throws for the first id it
 * cannot find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class FragmentCondoUnitNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckAvailableSpace;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextInputEditText etCondoUnitNumber;

  @NonNull
  public final CircularProgressView pbCheck;

  @NonNull
  public final TextInputLayout tiCondoUnitNumber;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private FragmentCondoUnitNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckAvailableSpace, @NonNull ConstraintLayout layout,
      @NonNull TextInputEditText etCondoUnitNumber, @NonNull CircularProgressView pbCheck,
      @NonNull TextInputLayout tiCondoUnitNumber, @NonNull TextView tvError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheckAvailableSpace = btnCheckAvailableSpace;
    this.layout = layout;
    this.etCondoUnitNumber = etCondoUnitNumber;
    this.pbCheck = pbCheck;
    this.tiCondoUnitNumber = tiCondoUnitNumber;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCondoUnitNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params come from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCondoUnitNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_condo_unit_number, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCondoUnitNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out here with id still naming it, so later lookups and the
    // constructor are skipped.
    missingId: {
      id = R.id.btn_check_available_space;
      AppCompatButton btnCheckAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAvailableSpace == null) {
        break missingId;
      }

      // The root cast happens early, right after the button lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining children are
      // checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.et_condo_unit_number;
      TextInputEditText etCondoUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCondoUnitNumber == null) {
        break missingId;
      }

      id = R.id.pb_check;
      // CircularProgressView comes from a third-party library. The view with this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      CircularProgressView pbCheck = ViewBindings.findChildViewById(rootView, id);
      if (pbCheck == null) {
        break missingId;
      }

      id = R.id.ti_condo_unit_number;
      TextInputLayout tiCondoUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiCondoUnitNumber == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This repeats the cast already made for layout, so once that cast passed it cannot fail
      // here.
      return new FragmentCondoUnitNumberBinding((ConstraintLayout) rootView, btnCheckAvailableSpace,
          layout, etCondoUnitNumber, pbCheck, tiCondoUnitNumber, tvError, tvTitle);
    }
    // getResourceName gives a "package:type/name" string, for example ending in "id/pb_check", so
    // the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
