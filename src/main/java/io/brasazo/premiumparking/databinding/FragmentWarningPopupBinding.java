/*
 * Binds the warning-popup layout. bind finds three required TextViews by id and also exposes the
 * ConstraintLayout root a second time, as warningPopupLayout. inflate builds the tree from
 * R.layout.fragment_warning_popup and then defers to bind, so inflating and wrapping an existing
 * tree end in the same checks.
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

import io.brasazo.premiumparking.R;

public final class FragmentWarningPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addLater;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final TextView tvName;

  /**
   * The same object as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout warningPopupLayout;

  private FragmentWarningPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addLater, @NonNull TextView addTime, @NonNull TextView tvName,
      @NonNull ConstraintLayout warningPopupLayout) {
    this.rootView = rootView;
    this.addLater = addLater;
    this.addTime = addTime;
    this.tvName = tvName;
    this.warningPopupLayout = warningPopupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentWarningPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warning_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Only the three TextViews can trigger the exception; the root is never looked up.
    missingId: {
      id = R.id.add_later;
      TextView addLater = ViewBindings.findChildViewById(rootView, id);
      if (addLater == null) {
        break missingId;
      }

      id = R.id.add_time;
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root layout is also exposed as its own binding field.
      ConstraintLayout warningPopupLayout = (ConstraintLayout) rootView;

      // Passes the root twice, as rootView and as warningPopupLayout. findChildViewById searches
      // only the root's children, so the root's own id is taken by cast rather than by lookup.
      return new FragmentWarningPopupBinding((ConstraintLayout) rootView, addLater, addTime,
          tvName, warningPopupLayout);
    }
    // id names whichever of add_later, add_time or tv_name was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
