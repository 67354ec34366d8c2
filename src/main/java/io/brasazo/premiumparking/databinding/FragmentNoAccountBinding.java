/*
 * Wraps the fragment_no_account layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required child by ID, binds the included toolbar through
 * LayoutToolbarMainBinding, and only then calls the private constructor, so a returned instance
 * has every field set. A layout lacking any required view ends in a NullPointerException naming
 * that view, and the root must be a ConstraintLayout for the final cast to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentNoAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnSignIn;

  @NonNull
  public final Guideline glImageBot;

  @NonNull
  public final Guideline glImageTop;

  /**
   * A nested binding over the view with ID inc_toolbar rather than a plain view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutToolbarMainBinding toolbarBinding;

  @NonNull
  public final ImageView ivNotAuth;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentNoAccountBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton btnSignIn, @NonNull Guideline glImageBot,
      @NonNull Guideline glImageTop, @NonNull LayoutToolbarMainBinding toolbarBinding,
      @NonNull ImageView ivNotAuth, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnSignIn = btnSignIn;
    this.glImageBot = glImageBot;
    this.glImageTop = glImageTop;
    this.toolbarBinding = toolbarBinding;
    this.ivNotAuth = ivNotAuth;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still letting parent supply layout
    // parameters; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_no_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // lookup order; for example, with btn_sign_in present but gl_image_bot absent, the message
    // names gl_image_bot and the later views are never checked.
    missingId: {
      id = R.id.btn_sign_in;
      AppCompatButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.gl_image_bot;
      Guideline glImageBot = ViewBindings.findChildViewById(rootView, id);
      if (glImageBot == null) {
        break missingId;
      }

      id = R.id.gl_image_top;
      Guideline glImageTop = ViewBindings.findChildViewById(rootView, id);
      if (glImageTop == null) {
        break missingId;
      }

      id = R.id.inc_toolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar is bound as its own binding as soon as its root is found, before the remaining
      // lookups run.
      LayoutToolbarMainBinding toolbarBinding = LayoutToolbarMainBinding.bind(incToolbar);

      id = R.id.iv_not_auth;
      ImageView ivNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivNotAuth == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNoAccountBinding((ConstraintLayout) rootView, btnSignIn, glImageBot,
          glImageTop, toolbarBinding, ivNotAuth, tvDescription, tvTitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID left in id into its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
