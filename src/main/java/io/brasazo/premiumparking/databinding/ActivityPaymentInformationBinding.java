/*
 * Holds typed references to the fifteen child views of the activity_payment_information layout,
 * whose root is a NestedScrollView. There are two ways to get an instance: the inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on an existing view.
 * bind checks each id in turn and throws on the first one that is absent, so every public field is
 * non-null once an instance exists. One child, layoutWalletPayment, is stored as a nested
 * ItemSpinnerCardBinding rather than as a raw view.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.SubscriptionWalletExplainerLayout;

public final class ActivityPaymentInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View dividerPaymentsBottom;

  @NonNull
  public final View dividerPaymentsTop;

  @NonNull
  public final View dividerWalletBot;

  @NonNull
  public final View dividerWalletTop;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies visibility and similar properties to
   * every view it references, so one call on this field changes the whole referenced set together.
   */
  @NonNull
  public final Group groupWalletPayment;

  /**
   * Holds a binding object for an included layout, not the view itself. The included root is found
   * first and then wrapped by ItemSpinnerCardBinding.bind inside this class's bind.
   */
  @NonNull
  public final ItemSpinnerCardBinding layoutWalletPayment;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final TextView tvAddAmountToWallet;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvPaymentMethodWarning;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvRemoveWalletPayment;

  @NonNull
  public final TextView tvSecurityInfo;

  @NonNull
  public final TextView tvWalletPaymentTitle;

  /**
   * Filled from the id view_wallet_explainer, whose name does not match this field's name, so
   * search by that id when tracing it in the layout.
   */
  @NonNull
  public final SubscriptionWalletExplainerLayout walletExplainer;

  /**
   * bind passes every argument by position. Several parameters share the type View or TextView, so
   * swapping two of them would still compile and silently bind the wrong widget. Keep this order
   * in step with the call in bind.
   */
  private ActivityPaymentInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull View dividerPaymentsBottom, @NonNull View dividerPaymentsTop,
      @NonNull View dividerWalletBot, @NonNull View dividerWalletTop,
      @NonNull Group groupWalletPayment, @NonNull ItemSpinnerCardBinding layoutWalletPayment,
      @NonNull RecyclerView rvPayments, @NonNull TextView tvAddAmountToWallet,
      @NonNull TextView tvAddCard, @NonNull TextView tvPaymentMethodWarning,
      @NonNull TextView tvPaymentTitle, @NonNull TextView tvRemoveWalletPayment,
      @NonNull TextView tvSecurityInfo, @NonNull TextView tvWalletPaymentTitle,
      @NonNull SubscriptionWalletExplainerLayout walletExplainer) {
    this.rootView = rootView;
    this.dividerPaymentsBottom = dividerPaymentsBottom;
    this.dividerPaymentsTop = dividerPaymentsTop;
    this.dividerWalletBot = dividerWalletBot;
    this.dividerWalletTop = dividerWalletTop;
    this.groupWalletPayment = groupWalletPayment;
    this.layoutWalletPayment = layoutWalletPayment;
    this.rvPayments = rvPayments;
    this.tvAddAmountToWallet = tvAddAmountToWallet;
    this.tvAddCard = tvAddCard;
    this.tvPaymentMethodWarning = tvPaymentMethodWarning;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvRemoveWalletPayment = tvRemoveWalletPayment;
    this.tvSecurityInfo = tvSecurityInfo;
    this.tvWalletPaymentTitle = tvWalletPaymentTitle;
    this.walletExplainer = walletExplainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, for use when the root is set as an
    // activity's content or added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because inflate with attach true would return the
    // parent rather than the layout root. The view is then added by hand when requested. A null
    // parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_payment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the error path. At that point
    // id still holds the most recent lookup, so the message names the first missing view in lookup
    // order.
    missingId: {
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

      id = R.id.divider_wallet_bot;
      View dividerWalletBot = ViewBindings.findChildViewById(rootView, id);
      if (dividerWalletBot == null) {
        break missingId;
      }

      id = R.id.divider_wallet_top;
      View dividerWalletTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerWalletTop == null) {
        break missingId;
      }

      id = R.id.group_wallet_payment;
      Group groupWalletPayment = ViewBindings.findChildViewById(rootView, id);
      if (groupWalletPayment == null) {
        break missingId;
      }

      id = R.id.layout_wallet_payment;
      // Looked up as a plain View because its typed binding is created on the next line. The null
      // check comes first so that an absent include is reported by this class's missing-view
      // message.
      View layoutWalletPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletPayment == null) {
        break missingId;
      }
      // The constructor receives, and the layoutWalletPayment field stores, this wrapped binding
      // rather than the found view.
      ItemSpinnerCardBinding binding_layoutWalletPayment = ItemSpinnerCardBinding.bind(layoutWalletPayment);

      id = R.id.rv_payments;
      RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvPayments == null) {
        break missingId;
      }

      id = R.id.tv_add_amount_to_wallet;
      TextView tvAddAmountToWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAmountToWallet == null) {
        break missingId;
      }

      id = R.id.tv_add_card;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_warning;
      TextView tvPaymentMethodWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodWarning == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_remove_wallet_payment;
      TextView tvRemoveWalletPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveWalletPayment == null) {
        break missingId;
      }

      id = R.id.tv_security_info;
      TextView tvSecurityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityInfo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_payment_title;
      TextView tvWalletPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPaymentTitle == null) {
        break missingId;
      }

      id = R.id.view_wallet_explainer;
      // findChildViewById is generic, so assigning its result to this custom type inserts a cast.
      // A view of some other class at this id fails here with ClassCastException, not with the
      // missing-view error.
      SubscriptionWalletExplainerLayout walletExplainer = ViewBindings.findChildViewById(rootView, id);
      if (walletExplainer == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Any other root type fails on this cast even when all
      // fifteen children were found.
      return new ActivityPaymentInformationBinding((NestedScrollView) rootView,
          dividerPaymentsBottom, dividerPaymentsTop, dividerWalletBot, dividerWalletTop,
          groupWalletPayment, binding_layoutWalletPayment, rvPayments, tvAddAmountToWallet,
          tvAddCard, tvPaymentMethodWarning, tvPaymentTitle, tvRemoveWalletPayment,
          tvSecurityInfo, tvWalletPaymentTitle, walletExplainer);
    }
    // Resolves the failed id to its full package:type/entry resource name, so the exception names
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
