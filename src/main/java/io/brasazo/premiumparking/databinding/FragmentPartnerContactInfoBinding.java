/*
 * Binds the partner contact info fragment layout to typed fields. `inflate` builds the view tree
 * from `R.layout.fragment_partner_contact_info` and hands its root to `bind`. `bind` looks up
 * sixteen required child views by id and passes them, with the root, to the private constructor.
 * The constructor is reachable only through `bind`, and `bind` returns only after every lookup
 * succeeds, so each public field of a returned instance holds a view. A layout lacking any of
 * these ids makes `bind` throw a `NullPointerException` naming the first absent id, instead of
 * returning a partly filled binding.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class FragmentPartnerContactInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object that was passed to `bind`, cast to
   * `CoordinatorLayout`, and `getRoot` exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPostal;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiFirstName;

  @NonNull
  public final TextInputLayout tiLastName;

  @NonNull
  public final TextInputLayout tiPhone;

  @NonNull
  public final TextInputLayout tiPostal;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  /**
   * Private, so the only way to get an instance is through `bind`, which supplies a found view for
   * every argument. The constructor stores the references without checking them again.
   */
  private FragmentPartnerContactInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSend, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etPostal,
      @NonNull LinearLayout infoContainer, @NonNull CircularProgressView progress,
      @NonNull ScrollView scrollContent, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiFirstName, @NonNull TextInputLayout tiLastName,
      @NonNull TextInputLayout tiPhone, @NonNull TextInputLayout tiPostal,
      @NonNull TextView tvContactInfo, @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.etPostal = etPostal;
    this.infoContainer = infoContainer;
    this.progress = progress;
    this.scrollContent = scrollContent;
    this.tiEmail = tiEmail;
    this.tiFirstName = tiFirstName;
    this.tiLastName = tiLastName;
    this.tiPhone = tiPhone;
    this.tiPostal = tiPostal;
    this.tvContactInfo = tvContactInfo;
    this.viewStepProgress = viewStepProgress;
  }

  /**
   * Returns the very view that `bind` received, the same instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentPartnerContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is passed as `false` even when `attachToParent` is true. With `true`,
    // `LayoutInflater` would return the parent rather than the inflated root, and `bind` would
    // search the wrong view. Passing `parent` still lets the inflater build layout params that
    // suit that parent.
    View root = inflater.inflate(R.layout.fragment_partner_contact_info, parent, false);
    // Attaching happens only after inflation. If `attachToParent` is true while `parent` is
    // `null`, `addView` throws a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerContactInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a break `id` names exactly the view just
      // found missing. Lookups run in field order: if both `et_email` and `et_phone` are absent,
      // `id` still holds `R.id.et_email` when the block is left, and only that one is reported.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_postal;
      TextInputEditText etPostal = ViewBindings.findChildViewById(rootView, id);
      if (etPostal == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.ti_email;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.ti_first_name;
      TextInputLayout tiFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tiFirstName == null) {
        break missingId;
      }

      id = R.id.ti_last_name;
      TextInputLayout tiLastName = ViewBindings.findChildViewById(rootView, id);
      if (tiLastName == null) {
        break missingId;
      }

      id = R.id.ti_phone;
      TextInputLayout tiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      id = R.id.ti_postal;
      TextInputLayout tiPostal = ViewBindings.findChildViewById(rootView, id);
      if (tiPostal == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A root that is not a
      // `CoordinatorLayout` therefore ends in a `ClassCastException` rather than the missing-view
      // message.
      return new FragmentPartnerContactInfoBinding((CoordinatorLayout) rootView, btnSend, etEmail,
          etFirstName, etLastName, etPhone, etPostal, infoContainer, progress, scrollContent,
          tiEmail, tiFirstName, tiLastName, tiPhone, tiPostal, tvContactInfo, viewStepProgress);
    }
    // `getResourceName` turns the numeric id into its `package:id/entry` form, ending in something
    // like `id/btn_send`, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
