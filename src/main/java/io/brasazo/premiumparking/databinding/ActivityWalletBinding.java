/*
 * Gives typed access to the wallet screen's add button, card input sub-layout, amounts list, two
 * shimmer placeholders, card spinner and amount label. inflate creates the layout and hands its
 * root to bind, which looks each view up by id in a fixed order and throws on the first one
 * missing. The constructor runs only once all are found, so no field of a built instance is null.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to NestedScrollView, so that must be the
   * layout's top view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton addButton;

  /**
   * A nested binding rather than a view, built by passing the view found for ll_card_input to
   * LayoutAddCardBinding.bind.
   */
  @NonNull
  public final LayoutAddCardBinding addCardLayout;

  @NonNull
  public final RecyclerView amountsList;

  /**
   * amountShimmer and paymentShimmer share a type and are told apart only by their ids,
   * shimmer_amount and shimmer_payment.
   */
  @NonNull
  public final ShimmerFrameLayout amountShimmer;

  @NonNull
  public final ShimmerFrameLayout paymentShimmer;

  @NonNull
  public final AppCompatSpinner cardsSpinner;

  @NonNull
  public final TextView amountLabel;

  private ActivityWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton addButton, @NonNull LayoutAddCardBinding addCardLayout,
      @NonNull RecyclerView amountsList, @NonNull ShimmerFrameLayout amountShimmer,
      @NonNull ShimmerFrameLayout paymentShimmer, @NonNull AppCompatSpinner cardsSpinner,
      @NonNull TextView amountLabel) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addCardLayout = addCardLayout;
    this.amountsList = amountsList;
    this.amountShimmer = amountShimmer;
    this.paymentShimmer = paymentShimmer;
    this.cardsSpinner = cardsSpinner;
    this.amountLabel = amountLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and attached by hand afterwards, so the parent only supplies
    // layout parameters; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the throw below names exactly the first view that
      // was not found.
      id = R.id.btn_add;
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ll_card_input;
      View addCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }
      // The sub-layout's binding is built right after its view is found, before the remaining
      // lookups.
      LayoutAddCardBinding binding_addCardLayout = LayoutAddCardBinding.bind(addCardLayout);

      id = R.id.rv_amounts;
      RecyclerView amountsList = ViewBindings.findChildViewById(rootView, id);
      if (amountsList == null) {
        break missingId;
      }

      id = R.id.shimmer_amount;
      ShimmerFrameLayout amountShimmer = ViewBindings.findChildViewById(rootView, id);
      if (amountShimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_payment;
      ShimmerFrameLayout paymentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (paymentShimmer == null) {
        break missingId;
      }

      id = R.id.sp_cards;
      AppCompatSpinner cardsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardsSpinner == null) {
        break missingId;
      }

      id = R.id.tv_label_amount;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed.
      return new ActivityWalletBinding((NestedScrollView) rootView, addButton, binding_addCardLayout,
          amountsList, amountShimmer, paymentShimmer, cardsSpinner, amountLabel);
    }
    // Reached only through a break; for example, if rv_amounts is absent, id is R.id.rv_amounts
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
