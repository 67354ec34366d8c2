/*
 * Gives typed access to the views of the dialog_new_card layout, whose inputs come in a card group
 * and a group with names ending in Ach, plus a progress overlay. The inflate methods build the
 * view tree and pass it to bind. bind looks up each required child by ID in a fixed order and
 * stops at the first one that is missing. Otherwise it builds an instance whose public final
 * fields point at the views it found. Callers read these fields and add listeners to them
 * directly, and getRoot gives them the top CoordinatorLayout of the tree.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

/**
 * Instances can come only from bind, because the constructor is private. Every field is final and
 * set once, so an instance stays tied to the one view tree it was bound from.
 */
public final class DialogNewCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the passed
   * view to CoordinatorLayout, so a root of any other type fails with ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Buttons come in pairs: a plain name and the same name ending in Ach. Each is bound to its own
   * ID, so a listener set on one never reaches its partner.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnCancelAch;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSaveAch;

  /**
   * These checkbox pairs follow the same plain and Ach split. Their checked states are
   * independent, so code that reads a choice must use the field from the matching group.
   */
  @NonNull
  public final AppCompatCheckBox cbApplyToActive;

  @NonNull
  public final AppCompatCheckBox cbApplyToActiveAch;

  @NonNull
  public final AppCompatCheckBox cbMakeDefault;

  @NonNull
  public final AppCompatCheckBox cbMakeDefaultAch;

  /**
   * Each et field holds the text of one input. The ti field with the same suffix is a separate
   * view, found under its own ID.
   */
  @NonNull
  public final TextInputEditText etBankAccountNumber;

  @NonNull
  public final TextInputEditText etCardCv2;

  @NonNull
  public final TextInputEditText etCardExpiry;

  /**
   * Typed as plain EditText rather than TextInputEditText, as is etNameOnAccount below. Code using
   * these two fields gets only EditText methods without a cast.
   */
  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etNameOnAccount;

  @NonNull
  public final TextInputEditText etPaymentName;

  @NonNull
  public final TextInputEditText etRoutingNumber;

  @NonNull
  public final TextInputEditText etZipCode;

  /**
   * The two group containers are only found by ID here; this class never changes their visibility,
   * so which one shows is left to the layout file and to callers.
   */
  @NonNull
  public final LinearLayout layoutAchPayment;

  @NonNull
  public final LinearLayout layoutCardPayment;

  /**
   * popupContent and progressForPopup are separate containers, also left untouched by this class;
   * any switching between them happens in caller code.
   */
  @NonNull
  public final LinearLayout popupContent;

  @NonNull
  public final LinearLayout progressForPopup;

  /**
   * Bound to the ID radioGroup, the one camel-case ID in this layout. rbAchPayment and
   * rbCardPayment are looked up on their own, so bind does not check that they sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAchPayment;

  @NonNull
  public final RadioButton rbCardPayment;

  /**
   * Each ti field is the TextInputLayout found under the matching ti_ ID. Error or hint state set
   * on it is kept apart from the text held in the et field of the same suffix.
   */
  @NonNull
  public final TextInputLayout tiBankAccountNumber;

  @NonNull
  public final TextInputLayout tiCardCv2;

  @NonNull
  public final TextInputLayout tiCardExpiry;

  @NonNull
  public final TextInputLayout tiCardNumber;

  @NonNull
  public final TextInputLayout tiNameOnAccount;

  @NonNull
  public final TextInputLayout tiPaymentName;

  @NonNull
  public final TextInputLayout tiRoutingNumber;

  @NonNull
  public final TextInputLayout tiZipCode;

  /**
   * There is one warning text for each group, plus tvLoading, which is found under its own ID like
   * every other field.
   */
  @NonNull
  public final TextView tvDefaultWarning;

  @NonNull
  public final TextView tvDefaultWarningAch;

  @NonNull
  public final TextView tvLoading;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument is null here.
   * Many arguments share a type, so the order must match bind's call exactly; a swapped pair would
   * still compile and bind a field to the wrong view.
   */
  private DialogNewCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnCancelAch,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSaveAch,
      @NonNull AppCompatCheckBox cbApplyToActive, @NonNull AppCompatCheckBox cbApplyToActiveAch,
      @NonNull AppCompatCheckBox cbMakeDefault, @NonNull AppCompatCheckBox cbMakeDefaultAch,
      @NonNull TextInputEditText etBankAccountNumber, @NonNull TextInputEditText etCardCv2,
      @NonNull TextInputEditText etCardExpiry, @NonNull EditText etCardNumber,
      @NonNull EditText etNameOnAccount, @NonNull TextInputEditText etPaymentName,
      @NonNull TextInputEditText etRoutingNumber, @NonNull TextInputEditText etZipCode,
      @NonNull LinearLayout layoutAchPayment, @NonNull LinearLayout layoutCardPayment,
      @NonNull LinearLayout popupContent, @NonNull LinearLayout progressForPopup,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAchPayment,
      @NonNull RadioButton rbCardPayment, @NonNull TextInputLayout tiBankAccountNumber,
      @NonNull TextInputLayout tiCardCv2, @NonNull TextInputLayout tiCardExpiry,
      @NonNull TextInputLayout tiCardNumber, @NonNull TextInputLayout tiNameOnAccount,
      @NonNull TextInputLayout tiPaymentName, @NonNull TextInputLayout tiRoutingNumber,
      @NonNull TextInputLayout tiZipCode, @NonNull TextView tvDefaultWarning,
      @NonNull TextView tvDefaultWarningAch, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelAch = btnCancelAch;
    this.btnSave = btnSave;
    this.btnSaveAch = btnSaveAch;
    this.cbApplyToActive = cbApplyToActive;
    this.cbApplyToActiveAch = cbApplyToActiveAch;
    this.cbMakeDefault = cbMakeDefault;
    this.cbMakeDefaultAch = cbMakeDefaultAch;
    this.etBankAccountNumber = etBankAccountNumber;
    this.etCardCv2 = etCardCv2;
    this.etCardExpiry = etCardExpiry;
    this.etCardNumber = etCardNumber;
    this.etNameOnAccount = etNameOnAccount;
    this.etPaymentName = etPaymentName;
    this.etRoutingNumber = etRoutingNumber;
    this.etZipCode = etZipCode;
    this.layoutAchPayment = layoutAchPayment;
    this.layoutCardPayment = layoutCardPayment;
    this.popupContent = popupContent;
    this.progressForPopup = progressForPopup;
    this.radioGroup = radioGroup;
    this.rbAchPayment = rbAchPayment;
    this.rbCardPayment = rbCardPayment;
    this.tiBankAccountNumber = tiBankAccountNumber;
    this.tiCardCv2 = tiCardCv2;
    this.tiCardExpiry = tiCardExpiry;
    this.tiCardNumber = tiCardNumber;
    this.tiNameOnAccount = tiNameOnAccount;
    this.tiPaymentName = tiPaymentName;
    this.tiRoutingNumber = tiRoutingNumber;
    this.tiZipCode = tiZipCode;
    this.tvDefaultWarning = tvDefaultWarning;
    this.tvDefaultWarningAch = tvDefaultWarningAch;
    this.tvLoading = tvLoading;
  }

  /**
   * Returns the narrowed CoordinatorLayout type instead of View, so callers get CoordinatorLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. LayoutInflater then has no
   * parent to build LayoutParams from, so the layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static DialogNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If a parent is given, LayoutInflater still uses it to
    // build LayoutParams for the root, and addView below does any attaching. This keeps root as
    // the inflated view, not the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.dialog_new_card, parent, false);
    // Passing true requires a non-null parent, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first and then searches, so id always names the view being sought.
   * Trace: if btn_save_ach is absent, the first three lookups succeed, the fourth breaks out with
   * id equal to R.id.btn_save_ach, and that ID is the one reported.
   */
  @NonNull
  public static DialogNewCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value survives a break and names the view
    // that could not be found.
    int id;
    // A break out of this block skips the return inside it. Control reaches the throw below only
    // when some lookup has returned null.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when no view under rootView has this ID. The generic result
      // is cast to the declared type, so a view of another class under this ID fails with
      // ClassCastException instead of breaking out.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_ach;
      AppCompatButton btnCancelAch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAch == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_save_ach;
      AppCompatButton btnSaveAch = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAch == null) {
        break missingId;
      }

      id = R.id.cb_apply_to_active;
      AppCompatCheckBox cbApplyToActive = ViewBindings.findChildViewById(rootView, id);
      if (cbApplyToActive == null) {
        break missingId;
      }

      id = R.id.cb_apply_to_active_ach;
      AppCompatCheckBox cbApplyToActiveAch = ViewBindings.findChildViewById(rootView, id);
      if (cbApplyToActiveAch == null) {
        break missingId;
      }

      id = R.id.cb_make_default;
      AppCompatCheckBox cbMakeDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbMakeDefault == null) {
        break missingId;
      }

      id = R.id.cb_make_default_ach;
      AppCompatCheckBox cbMakeDefaultAch = ViewBindings.findChildViewById(rootView, id);
      if (cbMakeDefaultAch == null) {
        break missingId;
      }

      id = R.id.et_bank_account_number;
      TextInputEditText etBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_card_cv2;
      TextInputEditText etCardCv2 = ViewBindings.findChildViewById(rootView, id);
      if (etCardCv2 == null) {
        break missingId;
      }

      id = R.id.et_card_expiry;
      TextInputEditText etCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etCardExpiry == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_name_on_account;
      EditText etNameOnAccount = ViewBindings.findChildViewById(rootView, id);
      if (etNameOnAccount == null) {
        break missingId;
      }

      id = R.id.et_payment_name;
      TextInputEditText etPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentName == null) {
        break missingId;
      }

      id = R.id.et_routing_number;
      TextInputEditText etRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRoutingNumber == null) {
        break missingId;
      }

      id = R.id.et_zip_code;
      TextInputEditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.layout_ach_payment;
      LinearLayout layoutAchPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAchPayment == null) {
        break missingId;
      }

      id = R.id.layout_card_payment;
      LinearLayout layoutCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPayment == null) {
        break missingId;
      }

      id = R.id.popup_content;
      LinearLayout popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.progress_for_popup;
      LinearLayout progressForPopup = ViewBindings.findChildViewById(rootView, id);
      if (progressForPopup == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_ach_payment;
      RadioButton rbAchPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbAchPayment == null) {
        break missingId;
      }

      id = R.id.rb_card_payment;
      RadioButton rbCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbCardPayment == null) {
        break missingId;
      }

      id = R.id.ti_bank_account_number;
      TextInputLayout tiBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.ti_card_cv2;
      TextInputLayout tiCardCv2 = ViewBindings.findChildViewById(rootView, id);
      if (tiCardCv2 == null) {
        break missingId;
      }

      id = R.id.ti_card_expiry;
      TextInputLayout tiCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tiCardExpiry == null) {
        break missingId;
      }

      id = R.id.ti_card_number;
      TextInputLayout tiCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiCardNumber == null) {
        break missingId;
      }

      id = R.id.ti_name_on_account;
      TextInputLayout tiNameOnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tiNameOnAccount == null) {
        break missingId;
      }

      id = R.id.ti_payment_name;
      TextInputLayout tiPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tiPaymentName == null) {
        break missingId;
      }

      id = R.id.ti_routing_number;
      TextInputLayout tiRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiRoutingNumber == null) {
        break missingId;
      }

      id = R.id.ti_zip_code;
      TextInputLayout tiZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tiZipCode == null) {
        break missingId;
      }

      id = R.id.tv_default_warning;
      TextView tvDefaultWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultWarning == null) {
        break missingId;
      }

      id = R.id.tv_default_warning_ach;
      TextView tvDefaultWarningAch = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultWarningAch == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when all 34 lookups have found a view. The root is cast to CoordinatorLayout
      // only here, so a missing ID is reported before a wrong root type is.
      return new DialogNewCardBinding((CoordinatorLayout) rootView, btnCancel, btnCancelAch,
          btnSave, btnSaveAch, cbApplyToActive, cbApplyToActiveAch, cbMakeDefault,
          cbMakeDefaultAch, etBankAccountNumber, etCardCv2, etCardExpiry, etCardNumber,
          etNameOnAccount, etPaymentName, etRoutingNumber, etZipCode, layoutAchPayment,
          layoutCardPayment, popupContent, progressForPopup, radioGroup, rbAchPayment,
          rbCardPayment, tiBankAccountNumber, tiCardCv2, tiCardExpiry, tiCardNumber,
          tiNameOnAccount, tiPaymentName, tiRoutingNumber, tiZipCode, tvDefaultWarning,
          tvDefaultWarningAch, tvLoading);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
