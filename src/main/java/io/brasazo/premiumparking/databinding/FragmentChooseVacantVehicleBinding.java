/*
 * Wraps the fragment_choose_vacant_vehicle layout, whose LinearLayout root must contain a ListView
 * with id lv_vehicles. Inflate builds the tree, and bind checks for that one child and throws if
 * it is absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentChooseVacantVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvVehicles;

  private FragmentChooseVacantVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvVehicles) {
    this.rootView = rootView;
    this.lvVehicles = lvVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseVacantVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseVacantVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_vacant_vehicle, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseVacantVehicleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_vehicles;
      // With a single lookup, any failure means lv_vehicles is absent below the root. A view with
      // that id that is not a ListView throws ClassCastException instead.
      ListView lvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (lvVehicles == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentChooseVacantVehicleBinding((LinearLayout) rootView, lvVehicles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
