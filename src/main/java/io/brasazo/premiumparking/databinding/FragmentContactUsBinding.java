/*
 * Wraps the fragment_contact_us layout: call, crash and email buttons plus a version text view,
 * under a RelativeLayout root. inflate builds the views and hands the root to bind. bind finds the
 * four children by id in order, and either returns the binding or throws, naming the first id
 * missing.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final AppCompatButton btnCrash;

  @NonNull
  public final AppCompatButton btnEmail;

  @NonNull
  public final TextView versionNumber;

  /**
   * Private, so only bind can create an instance, and only once all four views are non-null.
   */
  private FragmentContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCall, @NonNull AppCompatButton btnCrash,
      @NonNull AppCompatButton btnEmail, @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCrash = btnCrash;
    this.btnEmail = btnEmail;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs; when
    // attachToParent is true, attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookups run btn_call, btn_crash, btn_email, version_number; e.g. if btn_email is absent, id
    // stays R.id.btn_email and the throw below names it.
    missingId: {
      id = R.id.btn_call;
      AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_crash;
      AppCompatButton btnCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnCrash == null) {
        break missingId;
      }

      id = R.id.btn_email;
      AppCompatButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another type fails with ClassCastException here, not
      // with the missing-view exception.
      return new FragmentContactUsBinding((RelativeLayout) rootView, btnCall, btnCrash, btnEmail,
          versionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
