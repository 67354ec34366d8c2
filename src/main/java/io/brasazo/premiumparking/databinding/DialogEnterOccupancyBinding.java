/*
 * Binds the occupancy-entry dialog layout, whose root is a ConstraintLayout. inflate builds
 * R.layout.dialog_enter_occupancy, and bind resolves the occupancy input, its TextInputLayout and
 * a title TextView by ID. The three lookups run in a fixed order, and the first missing one aborts
 * with a NullPointerException carrying its resource name.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class DialogEnterOccupancyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextInputEditText occupancyInput;

  @NonNull
  public final TextInputLayout occupancyLayout;

  /**
   * Typed as TextView, so bind accepts any TextView subclass found under ID tv_title.
   */
  @NonNull
  public final TextView titleView;

  private DialogEnterOccupancyBinding(@NonNull ConstraintLayout root,
      @NonNull TextInputEditText occupancyInput, @NonNull TextInputLayout occupancyLayout,
      @NonNull TextView titleView) {
    this.root = root;
    this.occupancyInput = occupancyInput;
    this.occupancyLayout = occupancyLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEnterOccupancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's own layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterOccupancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_occupancy, parent, false);
    // The inflater was told not to attach, so this manual addView is the only attachment; a null
    // parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterOccupancyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. The
    // order is et_occupancy, til_occupancy, then tv_title.
    missingId: {
      id = R.id.et_occupancy;
      TextInputEditText occupancyInput = ViewBindings.findChildViewById(rootView, id);
      if (occupancyInput == null) {
        break missingId;
      }

      id = R.id.til_occupancy;
      TextInputLayout occupancyLayout = ViewBindings.findChildViewById(rootView, id);
      if (occupancyLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown rather than the missing-view error.
      return new DialogEnterOccupancyBinding((ConstraintLayout) rootView, occupancyInput,
          occupancyLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
