/*
 * Binds the views of the activity_profile_subscription layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up every required id under that root and wraps each included sub-layout
 * in its own binding class. It calls the private constructor only after every lookup succeeds, so
 * a half-filled binding never exists. The first missing id aborts binding with a
 * NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;
import io.brasazo.premiumparking.widgets.RateDetailsCardView;
import io.brasazo.premiumparking.widgets.RefillWalletView;

public final class ActivityProfileSubscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts the
   * passed view to ConstraintLayout, so a root of any other class cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id bottom_layout_subscription, not bottom_layout. Since the field name and the
   * id differ, renaming either side means keeping the lookup in bind in step.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnVehicleAction;

  @NonNull
  public final RefillWalletView cardRefillWallet;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout containerPayment;

  @NonNull
  public final RateDetailsCardView cvRateDetails;

  /**
   * The three divider fields are typed as plain View, so any view class in the layout is accepted
   * for them. The more specific fields fail with ClassCastException at the assignment in bind if
   * the layout's class for that id does not match.
   */
  @NonNull
  public final View dividerPaymentsBottom;

  @NonNull
  public final View dividerPaymentsTop;

  @NonNull
  public final View dividerVehicleBot;

  @NonNull
  public final CardView extendingLabel;

  /**
   * layoutCard and layoutWallet are two separate views under different ids. Each is wrapped in its
   * own ItemSpinnerCardBinding, so the same sub-layout shape appears twice without the two
   * bindings sharing views.
   */
  @NonNull
  public final ItemSpinnerCardBinding layoutCard;

  @NonNull
  public final LayoutOrderPayNowBinding layoutOrderPayNow;

  @NonNull
  public final LayoutOrderSubsMetaInfoBinding layoutOrderSubsMetaInfo;

  @NonNull
  public final ItemSpinnerCardBinding layoutWallet;

  @NonNull
  public final RecyclerView rvVehicles;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ShimmerFrameLayout shimmerPayment;

  @NonNull
  public final TextView tvActiveParkingtime;

  @NonNull
  public final TextView tvCcDetails;

  @NonNull
  public final TextView tvPaymentMethodTitle;

  @NonNull
  public final ViewPromoCodeBinding viewPromoCode;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActivityProfileSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatButton btnVehicleAction,
      @NonNull RefillWalletView cardRefillWallet, @NonNull FrameLayout container,
      @NonNull ConstraintLayout containerPayment, @NonNull RateDetailsCardView cvRateDetails,
      @NonNull View dividerPaymentsBottom, @NonNull View dividerPaymentsTop,
      @NonNull View dividerVehicleBot, @NonNull CardView extendingLabel,
      @NonNull ItemSpinnerCardBinding layoutCard,
      @NonNull LayoutOrderPayNowBinding layoutOrderPayNow,
      @NonNull LayoutOrderSubsMetaInfoBinding layoutOrderSubsMetaInfo,
      @NonNull ItemSpinnerCardBinding layoutWallet, @NonNull RecyclerView rvVehicles,
      @NonNull NestedScrollView scrollContent, @NonNull ShimmerFrameLayout shimmerPayment,
      @NonNull TextView tvActiveParkingtime, @NonNull TextView tvCcDetails,
      @NonNull TextView tvPaymentMethodTitle, @NonNull ViewPromoCodeBinding viewPromoCode,
      @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnVehicleAction = btnVehicleAction;
    this.cardRefillWallet = cardRefillWallet;
    this.container = container;
    this.containerPayment = containerPayment;
    this.cvRateDetails = cvRateDetails;
    this.dividerPaymentsBottom = dividerPaymentsBottom;
    this.dividerPaymentsTop = dividerPaymentsTop;
    this.dividerVehicleBot = dividerVehicleBot;
    this.extendingLabel = extendingLabel;
    this.layoutCard = layoutCard;
    this.layoutOrderPayNow = layoutOrderPayNow;
    this.layoutOrderSubsMetaInfo = layoutOrderSubsMetaInfo;
    this.layoutWallet = layoutWallet;
    this.rvVehicles = rvVehicles;
    this.scrollContent = scrollContent;
    this.shimmerPayment = shimmerPayment;
    this.tvActiveParkingtime = tvActiveParkingtime;
    this.tvCcDetails = tvCcDetails;
    this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    this.viewPromoCode = viewPromoCode;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent until the
   * caller adds it to a hierarchy.
   */
  @NonNull
  public static ActivityProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only to build layout params, with attachToRoot fixed to
   * false, and attaching happens through an explicit addView. attachToParent true therefore needs
   * a non-null parent, or addView throws NullPointerException. Because bind runs after addView, a
   * missing id leaves the root already added to parent when the exception escapes.
   */
  @NonNull
  public static ActivityProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids, not only one built by inflate. Ids are tried in
   * the fixed order below and binding stops at the first miss, so the exception names only the
   * first missing id in that order.
   */
  @NonNull
  public static ActivityProfileSubscriptionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_layout_subscription;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_vehicle_action;
      AppCompatButton btnVehicleAction = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleAction == null) {
        break missingId;
      }

      id = R.id.card_refill_wallet;
      RefillWalletView cardRefillWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardRefillWallet == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_payment;
      ConstraintLayout containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.id.cv_rate_details;
      RateDetailsCardView cvRateDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvRateDetails == null) {
        break missingId;
      }

      id = R.id.divider_payments_bottom;
      View dividerPaymentsBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentsBottom == null) {
        break missingId;
      }

      id = R.id.divider_payments_top;
      View dividerPaymentsTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentsTop == null) {
        break missingId;
      }

      id = R.id.divider_vehicle_bot;
      View dividerVehicleBot = ViewBindings.findChildViewById(rootView, id);
      if (dividerVehicleBot == null) {
        break missingId;
      }

      id = R.id.extending_label;
      CardView extendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendingLabel == null) {
        break missingId;
      }

      id = R.id.layout_card;
      // Included layouts are found as a plain View first and only then handed to their own bind.
      // Any exception thrown by that inner bind passes straight out of this method, bypassing the
      // missingId block.
      View layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }
      ItemSpinnerCardBinding binding_layoutCard = ItemSpinnerCardBinding.bind(layoutCard);

      id = R.id.layout_order_pay_now;
      View layoutOrderPayNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderPayNow == null) {
        break missingId;
      }
      LayoutOrderPayNowBinding binding_layoutOrderPayNow = LayoutOrderPayNowBinding.bind(layoutOrderPayNow);

      id = R.id.layout_order_subs_meta_info;
      View layoutOrderSubsMetaInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderSubsMetaInfo == null) {
        break missingId;
      }
      LayoutOrderSubsMetaInfoBinding binding_layoutOrderSubsMetaInfo = LayoutOrderSubsMetaInfoBinding.bind(layoutOrderSubsMetaInfo);

      id = R.id.layout_wallet;
      View layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }
      ItemSpinnerCardBinding binding_layoutWallet = ItemSpinnerCardBinding.bind(layoutWallet);

      id = R.id.rv_vehicles;
      RecyclerView rvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicles == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.shimmer_payment;
      ShimmerFrameLayout shimmerPayment = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPayment == null) {
        break missingId;
      }

      id = R.id.tv_active_parkingtime;
      TextView tvActiveParkingtime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveParkingtime == null) {
        break missingId;
      }

      id = R.id.tv_cc_details;
      TextView tvCcDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCcDetails == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      TextView tvPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.view_promo_code;
      View viewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoCode == null) {
        break missingId;
      }
      ViewPromoCodeBinding binding_viewPromoCode = ViewPromoCodeBinding.bind(viewPromoCode);

      id = R.id.view_step_progress;
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout happens here, after
      // all lookups, so a wrong root class surfaces as ClassCastException only when no id is
      // missing.
      return new ActivityProfileSubscriptionBinding((ConstraintLayout) rootView, bottomLayout,
          btnVehicleAction, cardRefillWallet, container, containerPayment, cvRateDetails,
          dividerPaymentsBottom, dividerPaymentsTop, dividerVehicleBot, extendingLabel,
          binding_layoutCard, binding_layoutOrderPayNow, binding_layoutOrderSubsMetaInfo,
          binding_layoutWallet, rvVehicles, scrollContent, shimmerPayment, tvActiveParkingtime,
          tvCcDetails, tvPaymentMethodTitle, binding_viewPromoCode, viewStepProgress);
    }
    // Example: if btn_vehicle_action is absent, id still holds R.id.btn_vehicle_action when the
    // block is left. getResourceName turns it into a package:type/entry name ending in
    // id/btn_vehicle_action, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
