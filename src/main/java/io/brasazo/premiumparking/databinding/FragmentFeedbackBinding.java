/*
 * Gives typed access to the fragment_feedback layout: a FrameLayout root with text fields, input
 * layouts, images, text views and an included layout. Callers get an instance from inflate or
 * bind; inflate inflates the layout and then calls bind, so both paths run the same checks. bind
 * resolves twelve children by id in a fixed order and wraps the included view in a
 * LayoutFeedbackConfirmBinding. It constructs the object only if every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). Unlike the other fields it is not looked up by id; it is the
   * view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnUploadImage;

  /**
   * Typed as the nested binding rather than a View, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutFeedbackConfirmBinding containerConfirm;

  /**
   * Looked up by id, so this is a child of the FrameLayout root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout containerFeedback;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final ImageView ivCloseImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiFeedback;

  @NonNull
  public final TextView tvSupportInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private FragmentFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnUploadImage, @NonNull LayoutFeedbackConfirmBinding containerConfirm,
      @NonNull ConstraintLayout containerFeedback, @NonNull CardView cvImage,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etFeedback,
      @NonNull ImageView ivCloseImage, @NonNull ImageView ivImage, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiFeedback, @NonNull TextView tvSupportInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUploadImage = btnUploadImage;
    this.containerConfirm = containerConfirm;
    this.containerFeedback = containerFeedback;
    this.cvImage = cvImage;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.ivCloseImage = ivCloseImage;
    this.ivImage = ivImage;
    this.tiEmail = tiEmail;
    this.tiFeedback = tiFeedback;
    this.tvSupportInfo = tvSupportInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params without attaching. If attachToParent is true and parent is null,
   * the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the error path. When several ids are
    // absent, the order of the lookups decides which one is reported.
    missingId: {
      id = R.id.btn_upload_image;
      AppCompatTextView btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.container_confirm;
      View containerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (containerConfirm == null) {
        break missingId;
      }
      // Wrapped only after the null check has passed; an exception from the nested bind is not
      // caught here.
      LayoutFeedbackConfirmBinding binding_containerConfirm = LayoutFeedbackConfirmBinding.bind(containerConfirm);

      id = R.id.container_feedback;
      ConstraintLayout containerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (containerFeedback == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      AppCompatEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close_image;
      ImageView ivCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ti_email;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.ti_feedback;
      TextInputLayout tiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tiFeedback == null) {
        break missingId;
      }

      id = R.id.tv_support_info;
      TextView tvSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentFeedbackBinding((FrameLayout) rootView, btnUploadImage,
          binding_containerConfirm, containerFeedback, cvImage, etEmail, etFeedback, ivCloseImage,
          ivImage, tiEmail, tiFeedback, tvSupportInfo, tvTitle);
    }
    // Example: with iv_image absent and all earlier ids present, id equals R.id.iv_image when the
    // break occurs, so the message ends in id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
