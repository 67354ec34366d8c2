/*
 * Binds the activity_session_checkout layout's views to typed final fields so callers can use them
 * without looking each one up. Both inflate overloads build the view tree and pass its root to
 * bind. Callers that already have a tree can call bind directly. bind looks up fourteen ids under
 * that root, wraps the five included sub-layouts in their own binding classes, and calls the
 * private constructor only when every lookup has succeeded. After that the object just holds
 * references and does no further searching.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;
import io.brasazo.premiumparking.widgets.RateDetailsCardView;
import io.brasazo.premiumparking.widgets.RefillWalletView;

public final class ActivitySessionCheckoutBinding implements ViewBinding {
  /**
   * The tree's root, reachable only through getRoot(). bind casts the view it is given to
   * ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutSession;

  @NonNull
  public final RefillWalletView cardRefillWallet;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RateDetailsCardView cvRateDetails;

  @NonNull
  public final CardView extendingLabel;

  /**
   * This is a nested binding, not a raw view. bind found the include's root by the include's id
   * and passed it to LayoutOrderSetupBinding.bind, so the children of that sub-layout are reached
   * through this object.
   */
  @NonNull
  public final LayoutOrderSetupBinding layoutOrderInfo;

  @NonNull
  public final LayoutOrderMetaInfoBinding layoutOrderMetaInfo;

  @NonNull
  public final LayoutOrderPayNowBinding layoutOrderPayNow;

  @NonNull
  public final LayoutPartnerProductBinding layoutPartnerProduct;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvActiveEventMessage;

  @NonNull
  public final TextView tvActiveSessionForVehicle;

  @NonNull
  public final ViewPromoCodeBinding viewPromoCode;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  /**
   * Private, so an instance only comes from bind after every view it stores has been found. It
   * only assigns and does no checks of its own.
   */
  private ActivitySessionCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayoutSession, @NonNull RefillWalletView cardRefillWallet,
      @NonNull FrameLayout container, @NonNull RateDetailsCardView cvRateDetails,
      @NonNull CardView extendingLabel, @NonNull LayoutOrderSetupBinding layoutOrderInfo,
      @NonNull LayoutOrderMetaInfoBinding layoutOrderMetaInfo,
      @NonNull LayoutOrderPayNowBinding layoutOrderPayNow,
      @NonNull LayoutPartnerProductBinding layoutPartnerProduct, @NonNull ScrollView scrollContent,
      @NonNull TextView tvActiveEventMessage, @NonNull TextView tvActiveSessionForVehicle,
      @NonNull ViewPromoCodeBinding viewPromoCode, @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.bottomLayoutSession = bottomLayoutSession;
    this.cardRefillWallet = cardRefillWallet;
    this.container = container;
    this.cvRateDetails = cvRateDetails;
    this.extendingLabel = extendingLabel;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutOrderMetaInfo = layoutOrderMetaInfo;
    this.layoutOrderPayNow = layoutOrderPayNow;
    this.layoutPartnerProduct = layoutPartnerProduct;
    this.scrollContent = scrollContent;
    this.tvActiveEventMessage = tvActiveEventMessage;
    this.tvActiveSessionForVehicle = tvActiveSessionForVehicle;
    this.viewPromoCode = viewPromoCode;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, and the view is added afterwards if
    // asked. Done this way, inflate returns the layout's own root rather than the parent, which is
    // the view bind must receive. Passing parent still lets the inflater build layout params that
    // suit it.
    View root = inflater.inflate(R.layout.activity_session_checkout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Labelled block: a failed lookup breaks out to the code after the block, and success returns
    // from inside it. Reaching the code after the block therefore means id holds the id that was
    // not found. Lookups run in a fixed order, so if both bottom_layout_session and container are
    // missing, only bottom_layout_session is reported.
    missingId: {
      id = R.id.bottom_layout_session;
      LinearLayout bottomLayoutSession = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutSession == null) {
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

      id = R.id.cv_rate_details;
      RateDetailsCardView cvRateDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvRateDetails == null) {
        break missingId;
      }

      id = R.id.extending_label;
      CardView extendingLabel = ViewBindings.findChildViewById(rootView, id);
      if (extendingLabel == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      // An include is first found as a plain View by the include's id. A null here aborts exactly
      // like a direct view.
      View layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged out of this method.
      LayoutOrderSetupBinding binding_layoutOrderInfo = LayoutOrderSetupBinding.bind(layoutOrderInfo);

      id = R.id.layout_order_meta_info;
      View layoutOrderMetaInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderMetaInfo == null) {
        break missingId;
      }
      LayoutOrderMetaInfoBinding binding_layoutOrderMetaInfo = LayoutOrderMetaInfoBinding.bind(layoutOrderMetaInfo);

      id = R.id.layout_order_pay_now;
      View layoutOrderPayNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderPayNow == null) {
        break missingId;
      }
      LayoutOrderPayNowBinding binding_layoutOrderPayNow = LayoutOrderPayNowBinding.bind(layoutOrderPayNow);

      id = R.id.layout_partner_product;
      View layoutPartnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartnerProduct == null) {
        break missingId;
      }
      LayoutPartnerProductBinding binding_layoutPartnerProduct = LayoutPartnerProductBinding.bind(layoutPartnerProduct);

      id = R.id.scroll_content;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_active_event_message;
      TextView tvActiveEventMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveEventMessage == null) {
        break missingId;
      }

      id = R.id.tv_active_session_for_vehicle;
      TextView tvActiveSessionForVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSessionForVehicle == null) {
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

      // The root cast runs only after all fourteen lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException only when no view is missing.
      return new ActivitySessionCheckoutBinding((ConstraintLayout) rootView, bottomLayoutSession,
          cardRefillWallet, container, cvRateDetails, extendingLabel, binding_layoutOrderInfo,
          binding_layoutOrderMetaInfo, binding_layoutOrderPayNow, binding_layoutPartnerProduct,
          scrollContent, tvActiveEventMessage, tvActiveSessionForVehicle, binding_viewPromoCode,
          viewStepProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
