/*
 * Wraps the fragment_contact_info layout in typed fields: first name, last name, email and phone
 * inputs with their TextInputLayout wrappers, a phones container, a scroll view, an info
 * container, two text labels and a ParkingStepsLayout. The inflate methods build the view tree and
 * pass its root to bind. bind finds all fourteen children by id, in declaration order, and stops
 * at the first one missing. The root must be a CoordinatorLayout; unlike some sibling bindings, it
 * is kept only as the private field that getRoot returns.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class FragmentContactInfoBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind gets it by casting the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerPhones;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  /**
   * Each input field comes with a matching TextInputLayout (tiEmail, tiFirstName, tiLastName,
   * tiPhone); each is found by its own id, so either may be missing on its own.
   */
  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final LinearLayout infoContainer;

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
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvVerifyHint;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private FragmentContactInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerPhones, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etPhone, @NonNull LinearLayout infoContainer,
      @NonNull ScrollView scrollContent, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiFirstName, @NonNull TextInputLayout tiLastName,
      @NonNull TextInputLayout tiPhone, @NonNull TextView tvContactInfo,
      @NonNull TextView tvVerifyHint, @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.containerPhones = containerPhones;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.infoContainer = infoContainer;
    this.scrollContent = scrollContent;
    this.tiEmail = tiEmail;
    this.tiFirstName = tiFirstName;
    this.tiLastName = tiLastName;
    this.tiPhone = tiPhone;
    this.tvContactInfo = tvContactInfo;
    this.tvVerifyHint = tvVerifyHint;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root and not the parent; the parent only supplies layout params. Attaching, when asked for,
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any break jumps past the return to the throw, with id set to the view that was not found.
    missingId: {
      id = R.id.container_phones;
      FrameLayout containerPhones = ViewBindings.findChildViewById(rootView, id);
      if (containerPhones == null) {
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

      // Example: if et_phone is absent, the four lookups before it succeed, id stays
      // R.id.et_phone, and the message names that id even if later views such as ti_phone are
      // missing too.
      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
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

      id = R.id.tv_contact_info;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_verify_hint;
      TextView tvVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyHint == null) {
        break missingId;
      }

      // This lookup is typed to the project's own ParkingStepsLayout, so the view with this id in
      // the layout must be of that class.
      id = R.id.view_step_progress;
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a CoordinatorLayout
      // fails with ClassCastException rather than the missing-view exception.
      return new FragmentContactInfoBinding((CoordinatorLayout) rootView, containerPhones, etEmail,
          etFirstName, etLastName, etPhone, infoContainer, scrollContent, tiEmail, tiFirstName,
          tiLastName, tiPhone, tvContactInfo, tvVerifyHint, viewStepProgress);
    }
    // Turns the numeric id into its resource name, so the error reads as a layout id and not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
