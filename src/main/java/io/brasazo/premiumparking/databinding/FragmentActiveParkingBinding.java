/*
 * Binds the active-parking fragment layout: a ConstraintLayout root with an expand card, a hide
 * button and an included history item. The included item gets its own ItemHistoryActiveBinding,
 * built by that class's bind from the child view found here. The lookups run in order, so the
 * nested binding is built before tv_hide is checked. The first ID that cannot be found stops the
 * process with an exception.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.brasazo.premiumparking.R;

public final class FragmentActiveParkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnExpandParking;

  /**
   * A nested binding rather than a view: the included layout's children are reached through this
   * object, and its root through layoutItem.getRoot().
   */
  @NonNull
  public final ItemHistoryActiveBinding layoutItem;

  /**
   * Despite the tv prefix, the field is a MaterialButton, so the layout must declare tv_hide with
   * that type.
   */
  @NonNull
  public final MaterialButton tvHide;

  private FragmentActiveParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnExpandParking, @NonNull ItemHistoryActiveBinding layoutItem,
      @NonNull MaterialButton tvHide) {
    this.rootView = rootView;
    this.btnExpandParking = btnExpandParking;
    this.layoutItem = layoutItem;
    this.tvHide = tvHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching is requested, so that
    // the returned root is the fragment's own ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_active_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveParkingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_expand_parking;
      MaterialCardView btnExpandParking = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandParking == null) {
        break missingId;
      }

      id = R.id.layout_item;
      // Fetched as a plain View because its type is left for ItemHistoryActiveBinding.bind to
      // handle; the ID layout_item must sit on the include's root.
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates straight out of this method,
      // before tv_hide is looked up.
      ItemHistoryActiveBinding binding_layoutItem = ItemHistoryActiveBinding.bind(layoutItem);

      id = R.id.tv_hide;
      MaterialButton tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      return new FragmentActiveParkingBinding((ConstraintLayout) rootView, btnExpandParking,
          binding_layoutItem, tvHide);
    }
    // Only failures from this method's own three lookups reach this line; errors inside the nested
    // bind never pass through it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
