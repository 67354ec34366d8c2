/*
 * Binds the fragment_endless_parking layout, whose ConstraintLayout root holds a card, a button
 * and an included item layout. inflate creates the views and hands them to bind. bind looks up the
 * three children by id in order and wraps the included view in an ItemHistoryEndlessBinding. If an
 * id is not found, bind throws a NullPointerException naming the first such id.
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

public final class FragmentEndlessParkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnExpandParking;

  /**
   * A nested binding, not a view: its own fields give access to the views inside the included
   * layout.
   */
  @NonNull
  public final ItemHistoryEndlessBinding layoutItem;

  @NonNull
  public final MaterialButton tvHide;

  private FragmentEndlessParkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnExpandParking, @NonNull ItemHistoryEndlessBinding layoutItem,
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
  public static FragmentEndlessParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndlessParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params suit it; attaching is done separately, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_endless_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndlessParkingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_expand_parking;
      MaterialCardView btnExpandParking = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandParking == null) {
        break missingId;
      }

      id = R.id.layout_item;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so the nested bind never receives
      // null. Any exception thrown inside it propagates out of this method uncaught.
      ItemHistoryEndlessBinding binding_layoutItem = ItemHistoryEndlessBinding.bind(layoutItem);

      id = R.id.tv_hide;
      MaterialButton tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      return new FragmentEndlessParkingBinding((ConstraintLayout) rootView, btnExpandParking,
          binding_layoutItem, tvHide);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
