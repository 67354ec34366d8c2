/*
 * Binds the vehicle form layout: a ConstraintLayout root holding five TextInputEditText fields,
 * five TextInputLayout wrappers and one Guideline. inflate creates the view tree and hands it to
 * bind, which finds all eleven children by ID in a fixed order and stops at the first one it
 * cannot find. A caller gets either a binding with every field non-null or a NullPointerException
 * naming that first absent ID.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class LayoutVehicleFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText actvColor;

  @NonNull
  public final TextInputEditText actvMake;

  @NonNull
  public final TextInputEditText actvType;

  @NonNull
  public final TextInputEditText etLicencePlate;

  @NonNull
  public final TextInputEditText etLicenceState;

  @NonNull
  public final Guideline glLicenseEnd;

  @NonNull
  public final TextInputLayout tiColor;

  @NonNull
  public final TextInputLayout tiLicencePlate;

  @NonNull
  public final TextInputLayout tiLicenceState;

  @NonNull
  public final TextInputLayout tiMake;

  @NonNull
  public final TextInputLayout tiType;

  private LayoutVehicleFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText actvColor, @NonNull TextInputEditText actvMake,
      @NonNull TextInputEditText actvType, @NonNull TextInputEditText etLicencePlate,
      @NonNull TextInputEditText etLicenceState, @NonNull Guideline glLicenseEnd,
      @NonNull TextInputLayout tiColor, @NonNull TextInputLayout tiLicencePlate,
      @NonNull TextInputLayout tiLicenceState, @NonNull TextInputLayout tiMake,
      @NonNull TextInputLayout tiType) {
    this.rootView = rootView;
    this.actvColor = actvColor;
    this.actvMake = actvMake;
    this.actvType = actvType;
    this.etLicencePlate = etLicencePlate;
    this.etLicenceState = etLicenceState;
    this.glLicenseEnd = glLicenseEnd;
    this.tiColor = tiColor;
    this.tiLicencePlate = tiLicencePlate;
    this.tiLicenceState = tiLicenceState;
    this.tiMake = tiMake;
    this.tiType = tiType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root, and attaching is left to addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vehicle_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error message: if several IDs are absent, the one tried
    // first here is reported. For example, a layout lacking both actv_make and ti_type reports
    // actv_make.
    missingId: {
      id = R.id.actv_color;
      // findChildViewById returns a generic View type that is cast on assignment. An ID found on a
      // view of another class therefore fails here with a ClassCastException rather than with the
      // missing-ID error.
      TextInputEditText actvColor = ViewBindings.findChildViewById(rootView, id);
      if (actvColor == null) {
        break missingId;
      }

      id = R.id.actv_make;
      TextInputEditText actvMake = ViewBindings.findChildViewById(rootView, id);
      if (actvMake == null) {
        break missingId;
      }

      id = R.id.actv_type;
      TextInputEditText actvType = ViewBindings.findChildViewById(rootView, id);
      if (actvType == null) {
        break missingId;
      }

      id = R.id.et_licence_plate;
      TextInputEditText etLicencePlate = ViewBindings.findChildViewById(rootView, id);
      if (etLicencePlate == null) {
        break missingId;
      }

      id = R.id.et_licence_state;
      TextInputEditText etLicenceState = ViewBindings.findChildViewById(rootView, id);
      if (etLicenceState == null) {
        break missingId;
      }

      // The Guideline is required like the text fields, so removing it from the layout also makes
      // bind throw, even though it only positions other views.
      id = R.id.gl_license_end;
      Guideline glLicenseEnd = ViewBindings.findChildViewById(rootView, id);
      if (glLicenseEnd == null) {
        break missingId;
      }

      id = R.id.ti_color;
      TextInputLayout tiColor = ViewBindings.findChildViewById(rootView, id);
      if (tiColor == null) {
        break missingId;
      }

      id = R.id.ti_licence_plate;
      TextInputLayout tiLicencePlate = ViewBindings.findChildViewById(rootView, id);
      if (tiLicencePlate == null) {
        break missingId;
      }

      id = R.id.ti_licence_state;
      TextInputLayout tiLicenceState = ViewBindings.findChildViewById(rootView, id);
      if (tiLicenceState == null) {
        break missingId;
      }

      id = R.id.ti_make;
      TextInputLayout tiMake = ViewBindings.findChildViewById(rootView, id);
      if (tiMake == null) {
        break missingId;
      }

      id = R.id.ti_type;
      TextInputLayout tiType = ViewBindings.findChildViewById(rootView, id);
      if (tiType == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new LayoutVehicleFieldsBinding((ConstraintLayout) rootView, actvColor, actvMake,
          actvType, etLicencePlate, etLicenceState, glLicenseEnd, tiColor, tiLicencePlate,
          tiLicenceState, tiMake, tiType);
    }
    // This point is reached only through a break, with id holding the failed lookup.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
