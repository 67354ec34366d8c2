/*
 * Gives typed access to the two text views of the vehicle explainer layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the resource and calls bind, which finds
 * tv_name and then tv_vehicle_explainer under the root, and throws, naming the first missing id,
 * if either is absent.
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

public final class LayoutSubscriptionVehicleExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView vehicleExplainerText;

  private LayoutSubscriptionVehicleExplainerBinding(@NonNull ConstraintLayout root,
                                                    @NonNull TextView nameText,
                                                    @NonNull TextView vehicleExplainerText) {
    this.root = root;
    this.nameText = nameText;
    this.vehicleExplainerText = vehicleExplainerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSubscriptionVehicleExplainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionVehicleExplainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subscription_vehicle_explainer, parent, false);
    // With attachToParent true, parent must be non-null or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionVehicleExplainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If tv_name is missing the block exits at the first check with id still R.id.tv_name, so
    // tv_vehicle_explainer is never looked up.
    missingId: {
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_explainer;
      TextView vehicleExplainerText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleExplainerText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new LayoutSubscriptionVehicleExplainerBinding((ConstraintLayout) rootView,
          nameText, vehicleExplainerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
