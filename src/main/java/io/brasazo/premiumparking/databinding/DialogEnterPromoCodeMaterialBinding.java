/*
 * Binds the promo-code dialog layout under a FrameLayout root. inflate builds
 * R.layout.dialog_enter_promo_code_material, and bind finds a content LinearLayout, a progress
 * LinearLayout, the promo-code input and its TextInputLayout. Unlike the other bindings here, two
 * fields take prefixed names (etPromoCode, tilPromoCode) while the constructor parameters use
 * descriptive ones, so the constructor maps one naming scheme onto the other.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class DialogEnterPromoCodeMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputEditText etPromoCode;

  @NonNull
  public final TextInputLayout tilPromoCode;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The parameter order (content, input, input layout, progress) differs from the lookup order in
   * bind, so the call there passes its locals reordered to match.
   */
  private DialogEnterPromoCodeMaterialBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout contentLayout, @NonNull TextInputEditText promoCodeInput,
      @NonNull TextInputLayout promoCodeLayout, @NonNull LinearLayout progressLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
    // The input is stored under etPromoCode and its layout under tilPromoCode, matching the et_
    // and til_ prefixes of their IDs.
    this.etPromoCode = promoCodeInput;
    this.tilPromoCode = promoCodeLayout;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEnterPromoCodeMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPromoCodeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_promo_code_material, parent, false);
    // parent must be non-null when attachToParent is true, because the view is added here after
    // inflating with attachment turned off.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPromoCodeMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_promo_code, ll_content, ll_progress_for_popup, then til_promo_code. id always
    // holds the one being tried, so the exception names the first view absent in that order, for
    // example ll_content when both layouts are missing.
    missingId: {
      id = R.id.et_promo_code;
      TextInputEditText promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_progress_for_popup;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.til_promo_code;
      TextInputLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; otherwise a ClassCastException is
      // thrown here after all four lookups succeeded.
      return new DialogEnterPromoCodeMaterialBinding((FrameLayout) rootView, contentLayout,
          promoCodeInput, promoCodeLayout, progressLayout);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the message so
    // a failure shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
