/*
 * Binds the views of the activity_receipt layout, whose root is a ScrollView, to typed fields.
 * inflate creates the layout and passes its root to bind. bind finds each required id under that
 * root, wraps the included receipt info layout in LayoutReceiptInfoBinding, and builds the
 * instance only after every lookup succeeds. The first missing id ends binding with a
 * NullPointerException naming it. Field names follow the view's role rather than the id, such as
 * addTimeButton for btn_add_time.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingLocationCardView;

public final class ActivityReceiptBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot. bind casts the given view to ScrollView, so this
   * binding cannot wrap a tree rooted in any other class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton addTimeButton;

  /**
   * Typed as TextView although its id is btn_apply_promo_code. The assignment in bind casts to
   * TextView, so the layout may use any TextView subclass, a Button included, but no other view
   * class.
   */
  @NonNull
  public final TextView applyPromoCodeText;

  @NonNull
  public final MaterialButton buyAgainButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton receiptButton;

  @NonNull
  public final MaterialCardView extendSessionCard;

  @NonNull
  public final ParkingLocationCardView parkingLocationInfoCard;

  @NonNull
  public final LayoutReceiptInfoBinding receiptInfoBinding;

  @NonNull
  public final CircularProgressView buyAgainProgress;

  @NonNull
  public final TextView editVehicleInfoText;

  @NonNull
  public final TextView timeRemindText;

  /**
   * Requires an AppCompatTextView or a subclass under tv_timer_value; a plain TextView there fails
   * the cast in bind.
   */
  @NonNull
  public final AppCompatTextView timerValueText;

  private ActivityReceiptBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton addTimeButton, @NonNull TextView applyPromoCodeText,
      @NonNull MaterialButton buyAgainButton, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton receiptButton, @NonNull MaterialCardView extendSessionCard,
      @NonNull ParkingLocationCardView parkingLocationInfoCard,
      @NonNull LayoutReceiptInfoBinding receiptInfoBinding,
      @NonNull CircularProgressView buyAgainProgress, @NonNull TextView editVehicleInfoText,
      @NonNull TextView timeRemindText, @NonNull AppCompatTextView timerValueText) {
    this.rootView = rootView;
    this.addTimeButton = addTimeButton;
    this.applyPromoCodeText = applyPromoCodeText;
    this.buyAgainButton = buyAgainButton;
    this.cancelButton = cancelButton;
    this.receiptButton = receiptButton;
    this.extendSessionCard = extendSessionCard;
    this.parkingLocationInfoCard = parkingLocationInfoCard;
    this.receiptInfoBinding = receiptInfoBinding;
    this.buyAgainProgress = buyAgainProgress;
    this.editVehicleInfoText = editVehicleInfoText;
    this.timeRemindText = timeRemindText;
    this.timerValueText = timerValueText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binding runs after addView, so when attachToParent is true and an id is missing, the root
   * stays attached to parent even though the exception escapes. attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss. With both btn_cancel and
   * tv_time_remind absent, only btn_cancel is reported.
   */
  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_time;
      MaterialButton addTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (addTimeButton == null) {
        break missingId;
      }

      id = R.id.btn_apply_promo_code;
      TextView applyPromoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCodeText == null) {
        break missingId;
      }

      id = R.id.btn_buy_again;
      MaterialButton buyAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_receipt;
      MaterialButton receiptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      id = R.id.cv_extend_session;
      MaterialCardView extendSessionCard = ViewBindings.findChildViewById(rootView, id);
      if (extendSessionCard == null) {
        break missingId;
      }

      id = R.id.cv_parking_location_info;
      ParkingLocationCardView parkingLocationInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (parkingLocationInfoCard == null) {
        break missingId;
      }

      // The include is found as a plain View, then bound by LayoutReceiptInfoBinding.bind and
      // stored in receiptInfoBinding. Any exception from that inner bind passes straight out of
      // this method instead of through the missingId path.
      id = R.id.layout_receipt_info;
      View layoutReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiptInfo == null) {
        break missingId;
      }
      LayoutReceiptInfoBinding binding_receiptInfoBinding = LayoutReceiptInfoBinding.bind(layoutReceiptInfo);

      id = R.id.pb_buy_again;
      CircularProgressView buyAgainProgress = ViewBindings.findChildViewById(rootView, id);
      if (buyAgainProgress == null) {
        break missingId;
      }

      id = R.id.tv_edit_vehicle_info;
      TextView editVehicleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleInfoText == null) {
        break missingId;
      }

      id = R.id.tv_time_remind;
      TextView timeRemindText = ViewBindings.findChildViewById(rootView, id);
      if (timeRemindText == null) {
        break missingId;
      }

      id = R.id.tv_timer_value;
      AppCompatTextView timerValueText = ViewBindings.findChildViewById(rootView, id);
      if (timerValueText == null) {
        break missingId;
      }

      return new ActivityReceiptBinding((ScrollView) rootView, addTimeButton, applyPromoCodeText,
          buyAgainButton, cancelButton, receiptButton, extendSessionCard, parkingLocationInfoCard,
          binding_receiptInfoBinding, buyAgainProgress, editVehicleInfoText, timeRemindText,
          timerValueText);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns it into a package:type/entry name, so a missing tv_timer_value gives a message ending
    // in id/tv_timer_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
