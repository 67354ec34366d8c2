/*
 * Wraps the item_payment_method layout in typed fields for a guideline, two images and three
 * texts, plus container. container is not a child lookup but the root view itself. inflate creates
 * the tree and delegates to bind, which casts the root first and then resolves the six children in
 * order. The first child it fails to find ends the binding with an exception.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from a cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline glCardEnd;

  @NonNull
  public final ImageView card;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView cardExpire;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView defaultLabel;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline glCardEnd, @NonNull ImageView card,
      @NonNull ImageView more, @NonNull TextView cardExpire, @NonNull TextView cardNumber,
      @NonNull TextView defaultLabel) {
    this.rootView = rootView;
    this.container = container;
    this.glCardEnd = glCardEnd;
    this.card = card;
    this.more = more;
    this.cardExpire = cardExpire;
    this.cardNumber = cardNumber;
    this.defaultLabel = defaultLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own view; it is added to
    // parent only on request. That path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException even when every child is present. Because container is the root, it can
      // never be reported as missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.gl_card_end;
      Guideline glCardEnd = ViewBindings.findChildViewById(rootView, id);
      if (glCardEnd == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_card_expire;
      TextView cardExpire = ViewBindings.findChildViewById(rootView, id);
      if (cardExpire == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      // rootView and container receive the same object here.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, container, glCardEnd, card,
          more, cardExpire, cardNumber, defaultLabel);
    }
    // id names the lookup that failed. For example, with iv_card and iv_more present but
    // tv_card_expire absent, the message reports tv_card_expire.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
