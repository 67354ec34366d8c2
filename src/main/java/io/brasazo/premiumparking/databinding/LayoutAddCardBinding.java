/*
 * Binds the add-card layout, whose root is a LinearLayout, to typed references for its text
 * inputs, their TextInputLayout wrappers, the card and ACH payment sections, the payment-type
 * radio group and a camera icon. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves each of the twenty-three children by ID and calls the private constructor
 * only when every one is found; otherwise it throws, and no binding is created. bind can also be
 * called directly on a tree inflated elsewhere. The fields are final, so the binding keeps the
 * views found at bind time and never searches the tree again.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class LayoutAddCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException when the binding is
   * constructed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText bankAccountNumber;

  @NonNull
  public final TextInputEditText cardCv2;

  @NonNull
  public final TextInputEditText cardExpiry;

  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final LinearLayout achPaymentLayout;

  @NonNull
  public final RadioButton achRadioButton;

  @NonNull
  public final TextInputLayout bankAccountNumberLayout;

  @NonNull
  public final ConstraintLayout cardPaymentLayout;

  @NonNull
  public final TextInputLayout cardCv2Layout;

  @NonNull
  public final TextInputLayout cardExpiryLayout;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  /**
   * Unlike the other inputs, this field is typed as a plain EditText, so the view with this ID
   * only needs to be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText nameOnAccount;

  @NonNull
  public final TextInputLayout nameOnAccountLayout;

  @NonNull
  public final TextInputEditText paymentName;

  @NonNull
  public final TextInputLayout paymentNameLayout;

  @NonNull
  public final TextInputEditText routingNumber;

  @NonNull
  public final TextInputLayout routingNumberLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton creditCardRadioButton;

  @NonNull
  public final TextView expirationTimeTitle;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final TextInputLayout zipCodeLayout;

  @NonNull
  public final TextInputEditText zipCode;

  /**
   * Private, so instances come only from bind, which passes non-null views only. Many parameters
   * share the TextInputEditText or TextInputLayout type, so a swapped pair in bind's call would
   * still compile and silently bind the wrong views.
   */
  private LayoutAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText bankAccountNumber, @NonNull TextInputEditText cardCv2,
      @NonNull TextInputEditText cardExpiry, @NonNull TextInputEditText cardNumber,
      @NonNull LinearLayout achPaymentLayout, @NonNull RadioButton achRadioButton,
      @NonNull TextInputLayout bankAccountNumberLayout,
      @NonNull ConstraintLayout cardPaymentLayout, @NonNull TextInputLayout cardCv2Layout,
      @NonNull TextInputLayout cardExpiryLayout, @NonNull TextInputLayout cardNumberLayout,
      @NonNull EditText nameOnAccount, @NonNull TextInputLayout nameOnAccountLayout,
      @NonNull TextInputEditText paymentName, @NonNull TextInputLayout paymentNameLayout,
      @NonNull TextInputEditText routingNumber, @NonNull TextInputLayout routingNumberLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton creditCardRadioButton,
      @NonNull TextView expirationTimeTitle, @NonNull ImageView cameraIcon,
      @NonNull TextInputLayout zipCodeLayout, @NonNull TextInputEditText zipCode) {
    this.rootView = rootView;
    this.bankAccountNumber = bankAccountNumber;
    this.cardCv2 = cardCv2;
    this.cardExpiry = cardExpiry;
    this.cardNumber = cardNumber;
    this.achPaymentLayout = achPaymentLayout;
    this.achRadioButton = achRadioButton;
    this.bankAccountNumberLayout = bankAccountNumberLayout;
    this.cardPaymentLayout = cardPaymentLayout;
    this.cardCv2Layout = cardCv2Layout;
    this.cardExpiryLayout = cardExpiryLayout;
    this.cardNumberLayout = cardNumberLayout;
    this.nameOnAccount = nameOnAccount;
    this.nameOnAccountLayout = nameOnAccountLayout;
    this.paymentName = paymentName;
    this.paymentNameLayout = paymentNameLayout;
    this.routingNumber = routingNumber;
    this.routingNumberLayout = routingNumberLayout;
    this.radioGroup = radioGroup;
    this.creditCardRadioButton = creditCardRadioButton;
    this.expirationTimeTitle = expirationTimeTitle;
    this.cameraIcon = cameraIcon;
    this.zipCodeLayout = zipCodeLayout;
    this.zipCode = zipCode;
  }

  /**
   * Returns the same object that bind received. Attaching it to a window or parent displays every
   * view referenced by this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then cannot resolve the root's layout_* attributes
   * against a container, and the caller must add the root to a container, for example with
   * setContentView.
   */
  @NonNull
  public static LayoutAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so that it can produce layout params for the root.
   * Attachment is then done here by addView instead of by the inflater. This matters because
   * LayoutInflater returns the parent, not the inflated root, when it attaches, and bind needs the
   * root. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static LayoutAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the LinearLayout root of this layout. If it is given an enclosing container instead,
   * the lookups can still find the children, but getRoot then returns that container, or the cast
   * throws ClassCastException if the container is not a LinearLayout.
   */
  @NonNull
  public static LayoutAddCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, with id still
    // holding the ID that was not found. The lookups run in a fixed order, so when several views
    // are missing only the first one in this order is reported.
    missingId: {
      id = R.id.et_bank_account_number;
      TextInputEditText bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      // Example: if et_bank_account_number exists but et_card_cv2 does not, the first check
      // passes. id becomes R.id.et_card_cv2, the check below breaks, and the exception message
      // ends with id/et_card_cv2.
      id = R.id.et_card_cv2;
      TextInputEditText cardCv2 = ViewBindings.findChildViewById(rootView, id);
      if (cardCv2 == null) {
        break missingId;
      }

      id = R.id.et_card_expiry;
      TextInputEditText cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      TextInputEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.et_name_on_account;
      EditText nameOnAccount = ViewBindings.findChildViewById(rootView, id);
      if (nameOnAccount == null) {
        break missingId;
      }

      id = R.id.et_payment_name;
      TextInputEditText paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.et_routing_number;
      TextInputEditText routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.et_zip_code;
      TextInputEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.layout_ach_payment;
      LinearLayout achPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (achPaymentLayout == null) {
        break missingId;
      }

      id = R.id.layout_card_payment;
      ConstraintLayout cardPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentLayout == null) {
        break missingId;
      }

      id = R.id.radioButtonAch;
      RadioButton achRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (achRadioButton == null) {
        break missingId;
      }

      id = R.id.radioButtonCreditCard;
      RadioButton creditCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.ti_bank_account_number;
      TextInputLayout bankAccountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberLayout == null) {
        break missingId;
      }

      id = R.id.ti_card_cv2;
      TextInputLayout cardCv2Layout = ViewBindings.findChildViewById(rootView, id);
      if (cardCv2Layout == null) {
        break missingId;
      }

      id = R.id.ti_card_expiry;
      TextInputLayout cardExpiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiryLayout == null) {
        break missingId;
      }

      id = R.id.ti_card_number;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.ti_name_on_account;
      TextInputLayout nameOnAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameOnAccountLayout == null) {
        break missingId;
      }

      id = R.id.ti_payment_name;
      TextInputLayout paymentNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameLayout == null) {
        break missingId;
      }

      id = R.id.ti_routing_number;
      TextInputLayout routingNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberLayout == null) {
        break missingId;
      }

      id = R.id.ti_zip_code;
      TextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time_title;
      TextView expirationTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (expirationTimeTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups return non-null views. Because of this, every
      // @NonNull field of a returned binding actually holds a view.
      return new LayoutAddCardBinding((LinearLayout) rootView, bankAccountNumber, cardCv2,
          cardExpiry, cardNumber, achPaymentLayout, achRadioButton, bankAccountNumberLayout,
          cardPaymentLayout, cardCv2Layout, cardExpiryLayout, cardNumberLayout, nameOnAccount,
          nameOnAccountLayout, paymentName, paymentNameLayout, routingNumber, routingNumberLayout,
          radioGroup, creditCardRadioButton, expirationTimeTitle, cameraIcon, zipCodeLayout,
          zipCode);
    }
    // Converts the numeric ID into its resource name, of the form package:type/entry, so the
    // message names the view by its XML ID. getResourceName throws Resources.NotFoundException for
    // an ID that has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
