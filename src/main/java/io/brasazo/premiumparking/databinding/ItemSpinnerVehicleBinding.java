/*
 * Gives typed access to the views of the item_spinner_vehicle row: a ConstraintLayout root
 * containing a guideline, two images, two text views and a LicensePlateView. inflate builds the
 * tree and forwards its root to bind. bind resolves the six children by id in order and returns a
 * binding only when every one is present. Otherwise it throws, naming the first id it could not
 * find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.LicensePlateView;

public final class ItemSpinnerVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline licenseEndGuideline;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final ImageView questionLicensePlateImage;

  @NonNull
  public final TextView colorAndTypeText;

  /**
   * Looked up under the id tv_license_plate. The lookup result is assigned as a LicensePlateView,
   * so the layout must declare that type at that id or bind throws ClassCastException.
   */
  @NonNull
  public final LicensePlateView licensePlateView;

  @NonNull
  public final TextView makeText;

  private ItemSpinnerVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline licenseEndGuideline, @NonNull ImageView extraImage,
      @NonNull ImageView questionLicensePlateImage, @NonNull TextView colorAndTypeText,
      @NonNull LicensePlateView licensePlateView, @NonNull TextView makeText) {
    this.rootView = rootView;
    this.licenseEndGuideline = licenseEndGuideline;
    this.extraImage = extraImage;
    this.questionLicensePlateImage = questionLicensePlateImage;
    this.colorAndTypeText = colorAndTypeText;
    this.licensePlateView = licensePlateView;
    this.makeText = makeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the returned root is always the row itself.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerVehicleBinding bind(@NonNull View rootView) {
    // No separate root cast or null check runs first. rootView is only cast to ConstraintLayout
    // when the binding is built, after all six children are found.
    int id;
    // id is overwritten before each lookup, so on a break it holds the id of the view that was
    // missing. For example, with iv_extra absent, the guideline lookup succeeds and the message
    // names iv_extra.
    missingId: {
      id = R.id.gl_license_end;
      Guideline licenseEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (licenseEndGuideline == null) {
        break missingId;
      }

      id = R.id.iv_extra;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.iv_question_license_plate;
      ImageView questionLicensePlateImage = ViewBindings.findChildViewById(rootView, id);
      if (questionLicensePlateImage == null) {
        break missingId;
      }

      id = R.id.tv_color_and_type;
      TextView colorAndTypeText = ViewBindings.findChildViewById(rootView, id);
      if (colorAndTypeText == null) {
        break missingId;
      }

      id = R.id.tv_license_plate;
      LicensePlateView licensePlateView = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateView == null) {
        break missingId;
      }

      id = R.id.tv_make;
      TextView makeText = ViewBindings.findChildViewById(rootView, id);
      if (makeText == null) {
        break missingId;
      }

      return new ItemSpinnerVehicleBinding((ConstraintLayout) rootView, licenseEndGuideline,
          extraImage, questionLicensePlateImage, colorAndTypeText, licensePlateView, makeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
