/*
 * Gives typed references to the eleven views of the fragment_purchase_confirmation layout, all
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each view by id in a fixed order. It then either builds the binding or throws with
 * the name of the first id it could not find. The references are final, so a binding always points
 * at the one view tree it was built from.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.widgets.ParkingStepsLayout;
import io.brasazo.premiumparking.widgets.VehicleFieldsLayout;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of fragment_purchase_confirmation.
 */
public final class FragmentPurchaseConfirmationBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VehicleFieldsLayout autoCompleteView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnManageVehicles;

  @NonNull
  public final LinearLayout containerNewVehicle;

  @NonNull
  public final FrameLayout fragmentContainerContactInfo;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group groupVehicles;

  @NonNull
  public final RecyclerView rvPurchaseConfirmation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRateName;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final ParkingStepsLayout viewHeader;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private FragmentPurchaseConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull VehicleFieldsLayout autoCompleteView, @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnManageVehicles, @NonNull LinearLayout containerNewVehicle, @NonNull FrameLayout fragmentContainerContactInfo, @NonNull Group groupVehicles, @NonNull RecyclerView rvPurchaseConfirmation, @NonNull TextView tvAddress, @NonNull TextView tvRateName, @NonNull TextView tvSubDesc, @NonNull ParkingStepsLayout viewHeader) {
    this.rootView = rootView;
    this.autoCompleteView = autoCompleteView;
    this.btnContinue = btnContinue;
    this.btnManageVehicles = btnManageVehicles;
    this.containerNewVehicle = containerNewVehicle;
    this.fragmentContainerContactInfo = fragmentContainerContactInfo;
    this.groupVehicles = groupVehicles;
    this.rvPurchaseConfirmation = rvPurchaseConfirmation;
    this.tvAddress = tvAddress;
    this.tvRateName = tvRateName;
    this.tvSubDesc = tvSubDesc;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is forced off, so the inflater can create layout
    // parameters that fit the parent's type; adding the view to the parent is left to the step
    // below.
    View root = inflater.inflate(R.layout.fragment_purchase_confirmation, parent, false);
    // If attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseConfirmationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, with id still holding the id
    // that was not found; reaching the return means every view was found.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported; with btn_continue
      // and tv_address both absent, the error names btn_continue.
      id = R.id.auto_complete_view;
      VehicleFieldsLayout autoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteView == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_manage_vehicles;
      AppCompatButton btnManageVehicles = ViewBindings.findChildViewById(rootView, id);
      if (btnManageVehicles == null) {
        break missingId;
      }

      id = R.id.container_new_vehicle;
      LinearLayout containerNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (containerNewVehicle == null) {
        break missingId;
      }

      id = R.id.fragment_container_contact_info;
      FrameLayout fragmentContainerContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerContactInfo == null) {
        break missingId;
      }

      id = R.id.group_vehicles;
      Group groupVehicles = ViewBindings.findChildViewById(rootView, id);
      if (groupVehicles == null) {
        break missingId;
      }

      id = R.id.rv_purchase_confirmation;
      RecyclerView rvPurchaseConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchaseConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_rate_name;
      TextView tvRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvRateName == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      TextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.view_header;
      ParkingStepsLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a ConstraintLayout then
      // fails with ClassCastException, not with the missing-view error.
      return new FragmentPurchaseConfirmationBinding((ConstraintLayout) rootView, autoCompleteView, btnContinue, btnManageVehicles, containerNewVehicle, fragmentContainerContactInfo, groupVehicles, rvPurchaseConfirmation, tvAddress, tvRateName, tvSubDesc, viewHeader);
    }
    // getResourceName turns the int id into its full resource name, such as one ending in
    // id/view_header, so the message names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
