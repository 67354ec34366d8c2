/*
 * Wraps the fragment_connect_with_social layout in typed fields, so callers can reach its connect
 * and forgot buttons, password input, images, text and two progress indicators without looking
 * them up themselves. Both inflate methods build the view tree and pass its root to bind. bind
 * checks each required child in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root must be a CoordinatorLayout, and it is stored twice: as the
 * private root that getRoot returns and as the public fragSign field.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class FragmentConnectWithSocialBinding implements ViewBinding {
  /**
   * Top of the inflated layout, handed out by getRoot; it is the same object as fragSign.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final AppCompatButton btnForgot;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot refer
   * to one view.
   */
  @NonNull
  public final CoordinatorLayout fragSign;

  @NonNull
  public final ImageView ivArrowPath;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final ImageView ivPp;

  /**
   * The connect and forgot indicators are separate views, each found by its own id, so one can
   * change without touching the other.
   */
  @NonNull
  public final CircularProgressView progressBarConnect;

  @NonNull
  public final CircularProgressView progressBarForgot;

  @NonNull
  public final TextInputLayout tiPassword;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionEmail;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private FragmentConnectWithSocialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnConnect, @NonNull AppCompatButton btnForgot,
      @NonNull TextInputEditText etPassword, @NonNull CoordinatorLayout fragSign,
      @NonNull ImageView ivArrowPath, @NonNull ShapeableImageView ivPhoto, @NonNull ImageView ivPp,
      @NonNull CircularProgressView progressBarConnect,
      @NonNull CircularProgressView progressBarForgot, @NonNull TextInputLayout tiPassword,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionEmail) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnForgot = btnForgot;
    this.etPassword = etPassword;
    this.fragSign = fragSign;
    this.ivArrowPath = ivArrowPath;
    this.ivPhoto = ivPhoto;
    this.ivPp = ivPp;
    this.progressBarConnect = progressBarConnect;
    this.progressBarForgot = progressBarForgot;
    this.tiPassword = tiPassword;
    this.tvDescription = tvDescription;
    this.tvDescriptionEmail = tvDescriptionEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back unattached and the caller decides where
   * it goes.
   */
  @NonNull
  public static FragmentConnectWithSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWithSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build layout params for the root, but
    // attachToRoot stays false. With true, LayoutInflater would return the parent instead of the
    // layout root, and bind would search the wrong view. Attaching is done separately, by addView.
    View root = inflater.inflate(R.layout.fragment_connect_with_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first miss ends them. For example, if iv_photo is
   * absent, btn_connect, btn_forgot, et_password and iv_arrow_path are found first, id is left at
   * R.id.iv_photo, and the exception names it.
   */
  @NonNull
  public static FragmentConnectWithSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves this block before the constructor call and lands at the throw below, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.btn_connect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_forgot;
      AppCompatButton btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a CoordinatorLayout fails here with
      // ClassCastException, not with the missing-view exception.
      CoordinatorLayout fragSign = (CoordinatorLayout) rootView;

      id = R.id.iv_arrow_path;
      ImageView ivArrowPath = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPath == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pp;
      ImageView ivPp = ViewBindings.findChildViewById(rootView, id);
      if (ivPp == null) {
        break missingId;
      }

      id = R.id.progress_bar_connect;
      CircularProgressView progressBarConnect = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConnect == null) {
        break missingId;
      }

      id = R.id.progress_bar_forgot;
      CircularProgressView progressBarForgot = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForgot == null) {
        break missingId;
      }

      id = R.id.ti_password;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_email;
      TextView tvDescriptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmail == null) {
        break missingId;
      }

      return new FragmentConnectWithSocialBinding((CoordinatorLayout) rootView, btnConnect,
          btnForgot, etPassword, fragSign, ivArrowPath, ivPhoto, ivPp, progressBarConnect,
          progressBarForgot, tiPassword, tvDescription, tvDescriptionEmail);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views already found are discarded, so a failed bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
