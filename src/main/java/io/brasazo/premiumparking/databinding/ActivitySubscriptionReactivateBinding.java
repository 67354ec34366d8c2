/*
 * Bundles the views of the activity_subscription_reactivate layout into one object, with a
 * NestedScrollView root behind getRoot and a final field for each of its seven required views. The
 * inflate overloads parse the layout and hand it to bind, which looks each view up by id before
 * calling the private constructor. A returned binding therefore never holds a null field; a
 * missing view throws a NullPointerException naming its id instead.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.SubscriptionWalletExplainerLayout;

public final class ActivitySubscriptionReactivateBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the view it receives to NestedScrollView, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddCard;

  @NonNull
  public final AppCompatButton btnReactivate;

  /**
   * Typed as plain View, so the lookups under R.id.divider_wallet and R.id.divider_wallet_bot
   * accept a view of any class.
   */
  @NonNull
  public final View dividerWallet;

  @NonNull
  public final View dividerWalletBot;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final SubscriptionWalletExplainerLayout viewWalletExplainer;

  private ActivitySubscriptionReactivateBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAddCard, @NonNull AppCompatButton btnReactivate,
      @NonNull View dividerWallet, @NonNull View dividerWalletBot, @NonNull RecyclerView rvCards,
      @NonNull TextView tvPaymentTitle,
      @NonNull SubscriptionWalletExplainerLayout viewWalletExplainer) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnReactivate = btnReactivate;
    this.dividerWallet = dividerWallet;
    this.dividerWalletBot = dividerWalletBot;
    this.rvCards = rvCards;
    this.tvPaymentTitle = tvPaymentTitle;
    this.viewWalletExplainer = viewWalletExplainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionReactivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionReactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that, when attaching, the view returned below is the
    // layout's root rather than parent; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_subscription_reactivate, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionReactivateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in field order. For example, if only R.id.view_wallet_explainer is absent, the
    // six earlier views are found and the exception still names view_wallet_explainer.
    missingId: {
      id = R.id.btn_add_card;
      AppCompatButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_reactivate;
      AppCompatButton btnReactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivate == null) {
        break missingId;
      }

      id = R.id.divider_wallet;
      View dividerWallet = ViewBindings.findChildViewById(rootView, id);
      if (dividerWallet == null) {
        break missingId;
      }

      id = R.id.divider_wallet_bot;
      View dividerWalletBot = ViewBindings.findChildViewById(rootView, id);
      if (dividerWalletBot == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.view_wallet_explainer;
      SubscriptionWalletExplainerLayout viewWalletExplainer = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletExplainer == null) {
        break missingId;
      }

      return new ActivitySubscriptionReactivateBinding((NestedScrollView) rootView, btnAddCard,
          btnReactivate, dividerWallet, dividerWalletBot, rvCards, tvPaymentTitle,
          viewWalletExplainer);
    }
    // getResourceName gives the readable resource name for the message, or throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
