/*
 * Binds the views of layout_order_subs_meta_info, a ConstraintLayout with paired title and value
 * text views, a change-start-date text view, a total inside a shimmer container, a group, a
 * barrier and a guideline, to public final fields. Both inflate overloads end in bind. bind looks
 * up each child id in a fixed order and either builds the binding or throws on the first id it
 * cannot find, so a returned instance never has a null field. The references never change after
 * construction.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

public final class LayoutOrderSubsMetaInfoBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind casts the given root to ConstraintLayout, so it is
   * always one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTotal;

  @NonNull
  public final TextView btnChangeStartDate;

  @NonNull
  public final Guideline glCenter;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views are shown or hidden together through this field.
   */
  @NonNull
  public final Group groupAccessHours;

  @NonNull
  public final ShimmerFrameLayout shimmerTotal;

  @NonNull
  public final TextView tvAccessHours;

  @NonNull
  public final TextView tvAccessHoursTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  /**
   * Unlike the other text fields this is typed AppCompatTextView, so the view found under
   * tv_details must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvRateName;

  @NonNull
  public final TextView tvRateNameTitle;

  @NonNull
  public final TextView tvRenewText;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Private so instances come only from bind, after every view was found.
   */
  private LayoutOrderSubsMetaInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTotal, @NonNull TextView btnChangeStartDate,
      @NonNull Guideline glCenter, @NonNull Group groupAccessHours,
      @NonNull ShimmerFrameLayout shimmerTotal, @NonNull TextView tvAccessHours,
      @NonNull TextView tvAccessHoursTitle, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull AppCompatTextView tvDetails,
      @NonNull TextView tvDuration, @NonNull TextView tvEndDate, @NonNull TextView tvEndDateTitle,
      @NonNull TextView tvRateName, @NonNull TextView tvRateNameTitle,
      @NonNull TextView tvRenewText, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.barrierTotal = barrierTotal;
    this.btnChangeStartDate = btnChangeStartDate;
    this.glCenter = glCenter;
    this.groupAccessHours = groupAccessHours;
    this.shimmerTotal = shimmerTotal;
    this.tvAccessHours = tvAccessHours;
    this.tvAccessHoursTitle = tvAccessHoursTitle;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDetails = tvDetails;
    this.tvDuration = tvDuration;
    this.tvEndDate = tvEndDate;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvRateName = tvRateName;
    this.tvRateNameTitle = tvRateNameTitle;
    this.tvRenewText = tvRenewText;
    this.tvStartDate = tvStartDate;
    this.tvStartDateTitle = tvStartDateTitle;
    this.tvTotal = tvTotal;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no layout params until the view is added
   * somewhere, and nothing is attached.
   */
  @NonNull
  public static LayoutOrderSubsMetaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets it generate the root's layout params, while attachToRoot stays false so
   * the inflater returns the inflated root and not parent, which is what bind needs; attaching is
   * then a plain addView.
   */
  @NonNull
  public static LayoutOrderSubsMetaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_subs_meta_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants, not the root itself, and yields null when the id
   * is absent.
   */
  @NonNull
  public static LayoutOrderSubsMetaInfoBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it names the first missing view.
    int id;
    // Labelled block: any failed lookup breaks to the error path below, and success returns from
    // inside, so code after the block runs only on failure.
    missingId: {
      // The lookup order decides what is reported: if both tv_address and tv_total are absent,
      // only tv_address is named because it is checked first.
      id = R.id.barrier_total;
      Barrier barrierTotal = ViewBindings.findChildViewById(rootView, id);
      if (barrierTotal == null) {
        break missingId;
      }

      id = R.id.btn_change_start_date;
      TextView btnChangeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStartDate == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.group_access_hours;
      Group groupAccessHours = ViewBindings.findChildViewById(rootView, id);
      if (groupAccessHours == null) {
        break missingId;
      }

      id = R.id.shimmer_total;
      ShimmerFrameLayout shimmerTotal = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTotal == null) {
        break missingId;
      }

      id = R.id.tv_access_hours;
      TextView tvAccessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessHours == null) {
        break missingId;
      }

      id = R.id.tv_access_hours_title;
      TextView tvAccessHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessHoursTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_details;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date_title;
      TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate_name;
      TextView tvRateName = ViewBindings.findChildViewById(rootView, id);
      if (tvRateName == null) {
        break missingId;
      }

      id = R.id.tv_rate_name_title;
      TextView tvRateNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_renew_text;
      TextView tvRenewText = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewText == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date_title;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the root cast is checked last, so a wrong
      // root type shows up as ClassCastException only when every child exists.
      return new LayoutOrderSubsMetaInfoBinding((ConstraintLayout) rootView, barrierTotal,
          btnChangeStartDate, glCenter, groupAccessHours, shimmerTotal, tvAccessHours,
          tvAccessHoursTitle, tvAddress, tvAddressTitle, tvDetails, tvDuration, tvEndDate,
          tvEndDateTitle, tvRateName, tvRateNameTitle, tvRenewText, tvStartDate, tvStartDateTitle,
          tvTotal, tvTotalLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // local may share the label's name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message then ends in, for example, id/tv_total when that was the first lookup to fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
