/*
 * Binds the activity_endless_checkout layout, whose NestedScrollView root holds seventeen bound
 * members. Three of these are included layouts: bind finds each one's root view and wraps it with
 * that layout's own binding class, so the field holds a nested binding rather than a view. inflate
 * builds the tree and passes it to bind. bind looks up every id in field order and throws for the
 * first one missing. Only then does it call the private constructor, so each public field of a
 * returned binding is set.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class ActivityEndlessCheckoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier remindsBarrier;

  /**
   * Holds the nested binding for the included Google Pay button layout, not the view itself.
   */
  @NonNull
  public final GooglepayBuyWithButtonBinding googlePayButton;

  @NonNull
  public final AppCompatButton startParkingButton;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View reminderDivider;

  @NonNull
  public final Group reminderGroup;

  /**
   * Nested binding for the included order setup layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutOrderSetupBinding orderInfoLayout;

  @NonNull
  public final ViewPromoCodeBinding promoCodeLayout;

  @NonNull
  public final RecyclerView remindsList;

  @NonNull
  public final ShimmerFrameLayout shimmerReminds;

  @NonNull
  public final TextView activeEventMessage;

  @NonNull
  public final TextView activeSessionVehicle;

  @NonNull
  public final TextView blackoutMessage;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView endlessTerms;

  @NonNull
  public final TextView remindStopTitle;

  @NonNull
  public final TextView sessionTerms;

  @NonNull
  public final ParkingStepsLayout stepProgress;

  /**
   * Several parameters share the TextView type. If two of them swap places in the call from bind,
   * the code still compiles but binds the wrong views, so argument order must match the
   * declaration.
   */
  private ActivityEndlessCheckoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier remindsBarrier, @NonNull GooglepayBuyWithButtonBinding googlePayButton,
      @NonNull AppCompatButton startParkingButton, @NonNull View reminderDivider,
      @NonNull Group reminderGroup, @NonNull LayoutOrderSetupBinding orderInfoLayout,
      @NonNull ViewPromoCodeBinding promoCodeLayout, @NonNull RecyclerView remindsList,
      @NonNull ShimmerFrameLayout shimmerReminds, @NonNull TextView activeEventMessage,
      @NonNull TextView activeSessionVehicle, @NonNull TextView blackoutMessage,
      @NonNull TextView discount, @NonNull TextView endlessTerms, @NonNull TextView remindStopTitle,
      @NonNull TextView sessionTerms, @NonNull ParkingStepsLayout stepProgress) {
    this.rootView = rootView;
    this.remindsBarrier = remindsBarrier;
    this.googlePayButton = googlePayButton;
    this.startParkingButton = startParkingButton;
    this.reminderDivider = reminderDivider;
    this.reminderGroup = reminderGroup;
    this.orderInfoLayout = orderInfoLayout;
    this.promoCodeLayout = promoCodeLayout;
    this.remindsList = remindsList;
    this.shimmerReminds = shimmerReminds;
    this.activeEventMessage = activeEventMessage;
    this.activeSessionVehicle = activeSessionVehicle;
    this.blackoutMessage = blackoutMessage;
    this.discount = discount;
    this.endlessTerms = endlessTerms;
    this.remindStopTitle = remindStopTitle;
    this.sessionTerms = sessionTerms;
    this.stepProgress = stepProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndlessCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndlessCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attaching, when requested, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_endless_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndlessCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left on the failing view. Later lookups,
    // including nested bindings, are then skipped.
    missingId: {
      id = R.id.barrier_reminds;
      Barrier remindsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (remindsBarrier == null) {
        break missingId;
      }

      id = R.id.btn_google_pay;
      // Found as a plain View because the included layout's root is only wrapped on the next line.
      // The null check runs first, so GooglepayBuyWithButtonBinding.bind is never given null.
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which resolves that layout's views below this
      // view.
      GooglepayBuyWithButtonBinding binding_googlePayButton = GooglepayBuyWithButtonBinding.bind(googlePayButton);

      id = R.id.btn_start_parking;
      AppCompatButton startParkingButton = ViewBindings.findChildViewById(rootView, id);
      if (startParkingButton == null) {
        break missingId;
      }

      id = R.id.divider_reminder;
      // Looked up as a generic View, matching the field type, so no specific widget class is
      // required for this id.
      View reminderDivider = ViewBindings.findChildViewById(rootView, id);
      if (reminderDivider == null) {
        break missingId;
      }

      id = R.id.group_reminder;
      Group reminderGroup = ViewBindings.findChildViewById(rootView, id);
      if (reminderGroup == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      // Same include pattern as the Google Pay button: find the included root, check it for null,
      // then wrap it in its own binding.
      View orderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoLayout == null) {
        break missingId;
      }
      LayoutOrderSetupBinding binding_orderInfoLayout = LayoutOrderSetupBinding.bind(orderInfoLayout);

      id = R.id.layout_promo_code;
      // Same include pattern again, with the view wrapped by ViewPromoCodeBinding.
      View promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }
      ViewPromoCodeBinding binding_promoCodeLayout = ViewPromoCodeBinding.bind(promoCodeLayout);

      id = R.id.rv_reminds;
      RecyclerView remindsList = ViewBindings.findChildViewById(rootView, id);
      if (remindsList == null) {
        break missingId;
      }

      id = R.id.shimmer_reminds;
      ShimmerFrameLayout shimmerReminds = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReminds == null) {
        break missingId;
      }

      id = R.id.tv_active_event_message;
      TextView activeEventMessage = ViewBindings.findChildViewById(rootView, id);
      if (activeEventMessage == null) {
        break missingId;
      }

      id = R.id.tv_active_session_for_vehicle;
      TextView activeSessionVehicle = ViewBindings.findChildViewById(rootView, id);
      if (activeSessionVehicle == null) {
        break missingId;
      }

      id = R.id.tv_blackout_message;
      TextView blackoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (blackoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tv_endless_terms;
      TextView endlessTerms = ViewBindings.findChildViewById(rootView, id);
      if (endlessTerms == null) {
        break missingId;
      }

      id = R.id.tv_remind_stop_title;
      TextView remindStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindStopTitle == null) {
        break missingId;
      }

      id = R.id.tv_session_terms;
      TextView sessionTerms = ViewBindings.findChildViewById(rootView, id);
      if (sessionTerms == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      ParkingStepsLayout stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      // Casts the root to NestedScrollView and passes the three nested bindings, not their raw
      // views. The argument order mirrors the constructor's parameter list.
      return new ActivityEndlessCheckoutBinding((NestedScrollView) rootView, remindsBarrier,
          binding_googlePayButton, startParkingButton, reminderDivider, reminderGroup,
          binding_orderInfoLayout, binding_promoCodeLayout, remindsList, shimmerReminds,
          activeEventMessage, activeSessionVehicle, blackoutMessage, discount, endlessTerms,
          remindStopTitle, sessionTerms, stepProgress);
    }
    // Reached only via break. The id of the first missing view is turned into a readable resource
    // name, for example io.brasazo.premiumparking:id/tv_discount if that text view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
