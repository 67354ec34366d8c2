/*
 * Holds typed references to the thirteen child views of the activity_profile_reservation layout,
 * whose root is a ConstraintLayout. Five of those children are wrapped in their own binding
 * classes before they are stored: layoutOrderInfo, layoutOrderMetaInfo, layoutOrderPayNow,
 * layoutPartnerProduct and viewPromoCode. The rest, including several custom widgets, are kept as
 * found. Instances come from the inflate overloads, which inflate the layout and pass its root to
 * bind, or from bind called on an existing view. bind throws on the first id it cannot find, so
 * every field is non-null after construction.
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

public final class ActivityProfileReservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutReservation;

  @NonNull
  public final RefillWalletView cardRefillWallet;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RateDetailsCardView cvRateDetails;

  @NonNull
  public final CardView extendingLabel;

  /**
   * The field name and its type do not match. layoutOrderInfo holds a LayoutOrderSetupBinding
   * built from the view at layout_order_info, so the binding type, not the field name, shows which
   * layout class wraps it.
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
  public final TextView tvActiveParkingtime;

  @NonNull
  public final ViewPromoCodeBinding viewPromoCode;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  /**
   * Arguments are matched by position only. bind's final call must list the five wrapped bindings,
   * not their raw views, in exactly this order, or the code will not compile or fields will be
   * crossed.
   */
  private ActivityProfileReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayoutReservation, @NonNull RefillWalletView cardRefillWallet,
      @NonNull FrameLayout container, @NonNull RateDetailsCardView cvRateDetails,
      @NonNull CardView extendingLabel, @NonNull LayoutOrderSetupBinding layoutOrderInfo,
      @NonNull LayoutOrderMetaInfoBinding layoutOrderMetaInfo,
      @NonNull LayoutOrderPayNowBinding layoutOrderPayNow,
      @NonNull LayoutPartnerProductBinding layoutPartnerProduct, @NonNull ScrollView scrollContent,
      @NonNull TextView tvActiveParkingtime, @NonNull ViewPromoCodeBinding viewPromoCode,
      @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.bottomLayoutReservation = bottomLayoutReservation;
    this.cardRefillWallet = cardRefillWallet;
    this.container = container;
    this.cvRateDetails = cvRateDetails;
    this.extendingLabel = extendingLabel;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutOrderMetaInfo = layoutOrderMetaInfo;
    this.layoutOrderPayNow = layoutOrderPayNow;
    this.layoutPartnerProduct = layoutPartnerProduct;
    this.scrollContent = scrollContent;
    this.tvActiveParkingtime = tvActiveParkingtime;
    this.viewPromoCode = viewPromoCode;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which suits setting the returned root as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach true it would return the parent, and bind
    // would then search the wrong view. Attachment is done manually below, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return. id then still names
    // the lookup that failed, and only the first missing view in this order is reported.
    missingId: {
      id = R.id.bottom_layout_reservation;
      LinearLayout bottomLayoutReservation = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutReservation == null) {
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
      // Found as a plain View so it can be null-checked and reported by this class's message
      // before it is wrapped on the next lines.
      View layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }
      // The raw view is wrapped right after its check. The same find, check and wrap sequence
      // repeats for the other four nested bindings, at layout_order_meta_info,
      // layout_order_pay_now, layout_partner_product and view_promo_code.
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

      id = R.id.tv_active_parkingtime;
      TextView tvActiveParkingtime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveParkingtime == null) {
        break missingId;
      }

      id = R.id.view_promo_code;
      View viewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoCode == null) {
        break missingId;
      }
      ViewPromoCodeBinding binding_viewPromoCode = ViewPromoCodeBinding.bind(viewPromoCode);

      id = R.id.view_step_progress;
      // The generic lookup casts to the declared custom type on assignment. A different widget
      // class at view_step_progress fails here with ClassCastException rather than with the
      // missing-view message.
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded. The cast requires a ConstraintLayout root,
      // so a root of any other type fails here even with every child present.
      return new ActivityProfileReservationBinding((ConstraintLayout) rootView,
          bottomLayoutReservation, cardRefillWallet, container, cvRateDetails, extendingLabel,
          binding_layoutOrderInfo, binding_layoutOrderMetaInfo, binding_layoutOrderPayNow,
          binding_layoutPartnerProduct, scrollContent, tvActiveParkingtime, binding_viewPromoCode,
          viewStepProgress);
    }
    // Turns the numeric id into its package:type/entry resource name, so the exception tells the
    // maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
