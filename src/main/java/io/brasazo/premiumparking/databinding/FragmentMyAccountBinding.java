/*
 * Binds the views of the my-account layout to typed fields so a fragment can reach them without
 * doing its own lookups. A binding is made either by inflating the layout resource or by wrapping
 * a view that is already inflated, and both routes end in bind. bind finds each required child by
 * id, and the private constructor only stores what bind found. All fields are final and set once,
 * so a binding reflects the view tree as it was when bound. If a required child is absent, no
 * binding is created and the resource name of the first absent id is reported.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

@SuppressWarnings({"unused", "RedundantSuppression"})
public final class FragmentMyAccountBinding implements ViewBinding {
  // This is the same object as coordinator, and getRoot returns it.
  private final @NonNull CoordinatorLayout rootView;

  // This is the layout root itself, cast in bind, and is not a child found by id.
  public final @NonNull CoordinatorLayout coordinator;

  public final @NonNull AppCompatButton btnVerify;

  public final @NonNull LinearLayout containerPhones;

  public final @NonNull TextInputEditText etEmail;

  public final @NonNull TextInputEditText etFirstName;

  public final @NonNull TextInputEditText etLastName;

  public final @NonNull TextInputEditText etPhone;

  public final @NonNull RelativeLayout infoContainer;

  public final @NonNull NestedScrollView scrollContent;

  public final @NonNull TextInputLayout tiEmail;

  public final @NonNull TextInputLayout tiFirstName;

  public final @NonNull TextInputLayout tiLastName;

  public final @NonNull TextInputLayout tiPhone;

  public final @NonNull TextView tvContactInfo;

  public final @NonNull TextView tvVerifyHint;

  // Only bind calls this, after every lookup has returned a non-null view.
  private FragmentMyAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatButton btnVerify,
      @NonNull LinearLayout containerPhones, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etPhone, @NonNull RelativeLayout infoContainer,
      @NonNull NestedScrollView scrollContent, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiFirstName, @NonNull TextInputLayout tiLastName,
      @NonNull TextInputLayout tiPhone, @NonNull TextView tvContactInfo,
      @NonNull TextView tvVerifyHint) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.btnVerify = btnVerify;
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
  }

  @Override
  public @NonNull CoordinatorLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent and no attaching, so the caller must place the returned root itself.
  public static @NonNull FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below. This
    // way the view handed to bind is always the inflated layout root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any break leaves this block past the return and goes to the error path, with id still
    // holding the view that was not found.
    missingId: {
      // The root must be a CoordinatorLayout, or this cast throws ClassCastException before any
      // lookup runs.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      // The order of these lookups decides which id is reported when more than one view is absent.
      // Only the first absent id is named.
      id = R.id.btn_verify;
      // Null here means no view under rootView carries this id.
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.container_phones;
      LinearLayout containerPhones = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only when all fourteen lookups succeed. The root is passed twice, once as
      // rootView and once as coordinator.
      return new FragmentMyAccountBinding((CoordinatorLayout) rootView, coordinator, btnVerify,
          containerPhones, etEmail, etFirstName, etLastName, etPhone, infoContainer, scrollContent,
          tiEmail, tiFirstName, tiLastName, tiPhone, tvContactInfo, tvVerifyHint);
    }
    // For example, if et_email is absent while btn_verify and container_phones exist, id is
    // R.id.et_email at this point. The message then ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked, so callers of inflate receive it too. No partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
