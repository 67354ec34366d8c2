/*
 * Gives typed access to the fifteen required child views of the layout_receipt_info_sub card: a
 * guideline, three visibility groups, a shimmer frame and ten text views. Both inflate overloads
 * inflate that resource and pass its root to bind, which can also be called directly on a view
 * inflated elsewhere. bind looks up each id and either builds an instance through the private
 * constructor or throws, so no instance has a null field. Several ids, such as gl_center,
 * shimmer_info and tv_order_number, also appear in LayoutReceiptInfoBinding; because each lookup
 * searches under the given root, the same R.id values resolve to different views in each layout.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import io.brasazo.premiumparking.R;

public final class LayoutReceiptInfoSubBinding implements ViewBinding {
  /**
   * bind casts the layout root to MaterialCardView before storing it here, so getRoot can return
   * the card type without a further cast.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Setting a Group's visibility applies it to every view that group references, so the access
   * hours, payment method and renew date sections can be hidden as units.
   */
  @NonNull
  public final Group accessHoursGroup;

  @NonNull
  public final Group paymentMethodGroup;

  @NonNull
  public final Group renewDateGroup;

  @NonNull
  public final ShimmerFrameLayout infoShimmer;

  @NonNull
  public final TextView accessHoursText;

  @NonNull
  public final TextView accessHoursTitleText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentMethodTitleText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView renewDateText;

  @NonNull
  public final TextView renewDateTitleText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startDateTitleText;

  /**
   * Private so every instance passes through bind's null checks; the arguments come in the same
   * order bind looks them up.
   */
  private LayoutReceiptInfoSubBinding(@NonNull MaterialCardView root,
                                      @NonNull Guideline centerGuideline, @NonNull Group accessHoursGroup,
                                      @NonNull Group paymentMethodGroup, @NonNull Group renewDateGroup,
                                      @NonNull ShimmerFrameLayout infoShimmer,
                                      @NonNull TextView accessHoursText,
                                      @NonNull TextView accessHoursTitleText,
                                      @NonNull TextView orderNumberText,
                                      @NonNull TextView paymentMethodText,
                                      @NonNull TextView paymentMethodTitleText, @NonNull TextView rateText,
                                      @NonNull TextView renewDateText,
                                      @NonNull TextView renewDateTitleText, @NonNull TextView startDateText,
                                      @NonNull TextView startDateTitleText) {
    this.root = root;
    this.centerGuideline = centerGuideline;
    this.accessHoursGroup = accessHoursGroup;
    this.paymentMethodGroup = paymentMethodGroup;
    this.renewDateGroup = renewDateGroup;
    this.infoShimmer = infoShimmer;
    this.accessHoursText = accessHoursText;
    this.accessHoursTitleText = accessHoursTitleText;
    this.orderNumberText = orderNumberText;
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodTitleText = paymentMethodTitleText;
    this.rateText = rateText;
    this.renewDateText = renewDateText;
    this.renewDateTitleText = renewDateTitleText;
    this.startDateText = startDateText;
    this.startDateTitleText = startDateTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutReceiptInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // params and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card root itself for bind to cast, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_receipt_info_sub, parent, false);
    // Passing true with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptInfoSubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed check breaks out of this block to the throw below with id still holding the
    // failed id; finishing the block returns, so the throw runs only on a miss.
    missingId: {
      id = R.id.gl_center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.group_access_hours;
      Group accessHoursGroup = ViewBindings.findChildViewById(rootView, id);
      if (accessHoursGroup == null) {
        break missingId;
      }

      id = R.id.group_payment_method;
      Group paymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.group_renew_date;
      Group renewDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (renewDateGroup == null) {
        break missingId;
      }

      id = R.id.shimmer_info;
      ShimmerFrameLayout infoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (infoShimmer == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so when both tv_access_hours
      // and tv_rate are absent only tv_access_hours is reported.
      id = R.id.tv_access_hours;
      TextView accessHoursText = ViewBindings.findChildViewById(rootView, id);
      if (accessHoursText == null) {
        break missingId;
      }

      id = R.id.tv_access_hours_title;
      TextView accessHoursTitleText = ViewBindings.findChildViewById(rootView, id);
      if (accessHoursTitleText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_title;
      TextView paymentMethodTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleText == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.tv_renew_date;
      TextView renewDateText = ViewBindings.findChildViewById(rootView, id);
      if (renewDateText == null) {
        break missingId;
      }

      id = R.id.tv_renew_date_title;
      TextView renewDateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (renewDateTitleText == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.tv_start_date_title;
      TextView startDateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitleText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // bind was given a root that is not a MaterialCardView.
      return new LayoutReceiptInfoSubBinding((MaterialCardView) rootView, centerGuideline,
          accessHoursGroup, paymentMethodGroup, renewDateGroup, infoShimmer, accessHoursText,
          accessHoursTitleText, orderNumberText, paymentMethodText, paymentMethodTitleText, rateText,
          renewDateText, renewDateTitleText, startDateText, startDateTitleText);
    }
    // The resource name rather than the raw integer goes into the message, e.g. one ending in
    // id/tv_rate when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
