/*
 * Gives typed access to the item_spinner_card row: a ConstraintLayout root holding a guideline,
 * two images and three text views. inflate creates the view tree from the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only once
 * all six are found. A missing child stops the lookup and raises an exception naming that id.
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

public final class ItemSpinnerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root itself is exposed again under this name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline paymentEndGuideline;

  @NonNull
  public final ImageView additionalImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardExpireText;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView editText;

  private ItemSpinnerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull Guideline paymentEndGuideline,
      @NonNull ImageView additionalImage, @NonNull ImageView cardImage,
      @NonNull TextView cardExpireText, @NonNull TextView cardNumberText,
      @NonNull TextView editText) {
    this.rootView = rootView;
    this.layout = layout;
    this.paymentEndGuideline = paymentEndGuideline;
    this.additionalImage = additionalImage;
    this.cardImage = cardImage;
    this.cardExpireText = cardExpireText;
    this.cardNumberText = cardNumberText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout root rather than the parent.
    // parent still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCardBinding bind(@NonNull View rootView) {
    // The root is cast without a lookup because it is the layout element itself. A root of any
    // other type throws ClassCastException here, before any child is searched.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if iv_card is absent, the first two lookups pass and the exception names
    // iv_card.
    missingId: {
      id = R.id.gl_payment_end;
      Guideline paymentEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (paymentEndGuideline == null) {
        break missingId;
      }

      id = R.id.iv_additional;
      ImageView additionalImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalImage == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.tv_card_expire;
      TextView cardExpireText = ViewBindings.findChildViewById(rootView, id);
      if (cardExpireText == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new ItemSpinnerCardBinding((ConstraintLayout) rootView, layout, paymentEndGuideline,
          additionalImage, cardImage, cardExpireText, cardNumberText, editText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
