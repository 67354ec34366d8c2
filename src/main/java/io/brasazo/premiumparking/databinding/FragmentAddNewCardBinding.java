/*
 * Wraps the add-card fragment layout, whose root is a ScrollView, in typed fields: a continue
 * button, its progress view, a message text, a ParkingStepsLayout, and two included sections held
 * as nested bindings. bind resolves six IDs in order and builds a nested binding for each of the
 * two included sections as soon as it finds that section's root. Any missing ID, or any failure
 * inside a nested bind, ends the call with an exception, so no partly filled binding is returned.
 * The inflate overloads only create the view tree and delegate to bind.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class FragmentAddNewCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Despite the ll prefix, this holds a LayoutAddCardBinding, so the card form's own views are
   * reached through it rather than directly from this class.
   */
  @NonNull
  public final LayoutAddCardBinding llPaymentContainer;

  @NonNull
  public final CircularProgressView pbContinue;

  @NonNull
  public final TextView tvMessage;

  /**
   * Nested binding for the promo-code section, built from the view with ID view_promo_code.
   */
  @NonNull
  public final ViewPromoCodeBinding viewPromoCode;

  /**
   * A ParkingStepsLayout from this app's widgets package; bind fails with a ClassCastException if
   * the layout declares view_step_progress as any other type.
   */
  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  /**
   * Private, so a binding always comes from bind, with each of the six arguments checked for null
   * or produced by a nested bind.
   */
  private FragmentAddNewCardBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnContinue, @NonNull LayoutAddCardBinding llPaymentContainer,
      @NonNull CircularProgressView pbContinue, @NonNull TextView tvMessage,
      @NonNull ViewPromoCodeBinding viewPromoCode, @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llPaymentContainer = llPaymentContainer;
    this.pbContinue = pbContinue;
    this.tvMessage = tvMessage;
    this.viewPromoCode = viewPromoCode;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned ScrollView has no parent until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in every inflate here, attachment happens manually below, so bind receives the ScrollView
    // root and not parent.
    View root = inflater.inflate(R.layout.fragment_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCardBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups follow constructor order; a missing btn_continue is reported before anything
    // else is checked, even if later views are absent too.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ll_payment_container;
      View llPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentContainer == null) {
        break missingId;
      }
      // Builds the nested binding immediately, so the included card layout is validated before
      // pb_continue is looked up; an exception it throws leaves this method without reaching the
      // missing-ID message below.
      LayoutAddCardBinding binding_llPaymentContainer = LayoutAddCardBinding.bind(llPaymentContainer);

      id = R.id.pb_continue;
      CircularProgressView pbContinue = ViewBindings.findChildViewById(rootView, id);
      if (pbContinue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_promo_code;
      View viewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (viewPromoCode == null) {
        break missingId;
      }
      // Same pattern for the promo-code section: the returned nested binding, not the raw view, is
      // stored in viewPromoCode.
      ViewPromoCodeBinding binding_viewPromoCode = ViewPromoCodeBinding.bind(viewPromoCode);

      id = R.id.view_step_progress;
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      // The ScrollView cast ties this class to the layout's root tag; binding a view of another
      // type fails here only after all six lookups have succeeded.
      return new FragmentAddNewCardBinding((ScrollView) rootView, btnContinue,
          binding_llPaymentContainer, pbContinue, tvMessage, binding_viewPromoCode,
          viewStepProgress);
    }
    // id holds whichever of the six IDs failed first, e.g. io.brasazo.premiumparking:id/tv_message
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
