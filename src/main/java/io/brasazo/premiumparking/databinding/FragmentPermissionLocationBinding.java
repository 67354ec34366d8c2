/*
 * Binds the location permission fragment layout to typed fields. `inflate` builds the tree from
 * `R.layout.fragment_permission_location` and passes its root to `bind`. `bind` resolves four
 * required views, including a `ConstraintLayout` `Guideline`, and returns an instance only when
 * all of them are present. Otherwise it throws a `NullPointerException` naming the first missing
 * id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.brasazo.premiumparking.R;

public final class FragmentPermissionLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUseLocation;

  /**
   * A `Guideline` is a layout helper, yet it is looked up by id like the visible widgets, so its
   * absence also makes `bind` fail.
   */
  @NonNull
  public final Guideline glCenterHorizontal;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from `bind` with all four views found.
   */
  private FragmentPermissionLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUseLocation, @NonNull Guideline glCenterHorizontal,
      @NonNull TextView tvSkip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnUseLocation = btnUseLocation;
    this.glCenterHorizontal = glCenterHorizontal;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays `false` so that the inflated root, not `parent`, reaches `bind`;
    // `parent` still supplies layout params. Attaching with a `null` parent throws at `addView`.
    View root = inflater.inflate(R.layout.fragment_permission_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if this button and `tv_title` are both missing, the message names
      // `btn_use_location`.
      id = R.id.btn_use_location;
      MaterialButton btnUseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUseLocation == null) {
        break missingId;
      }

      id = R.id.gl_center_horizontal;
      Guideline glCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens after the four lookups. A root that is not a `ConstraintLayout` causes a
      // `ClassCastException` rather than the missing-view message.
      return new FragmentPermissionLocationBinding((ConstraintLayout) rootView, btnUseLocation,
          glCenterHorizontal, tvSkip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
