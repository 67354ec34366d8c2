/*
 * Holds typed references to the views of the fragment_duration_filter layout, so callers don't
 * have to look them up by id. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves each required child by id in a fixed order and constructs the object only once all of
 * them are found. The first absent id aborts the whole call with a NullPointerException naming
 * that id. Once built, the instance does not change: every field is final and is set once by the
 * private constructor.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class FragmentDurationFilterBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot(). It is the same object as containerLayout,
   * because bind casts the root for that field instead of looking up a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View dividerDuration;

  @NonNull
  public final View dividerParking;

  @NonNull
  public final View dividerParkingTime;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final TextInputEditText etEnd;

  @NonNull
  public final TextInputEditText etStart;

  @NonNull
  public final Guideline glCenter;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group groupDuration;

  @NonNull
  public final ImageView ivSelectHour;

  @NonNull
  public final ImageView ivSelectMonth;

  @NonNull
  public final TextInputLayout tiEnd;

  @NonNull
  public final TextInputLayout tiStart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationValue;

  @NonNull
  public final TextView tvHourly;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found
   * before construction. The arguments are stored as given, with no copying or checks.
   */
  private FragmentDurationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull View dividerDuration, @NonNull View dividerParking, @NonNull View dividerParkingTime,
      @NonNull View dividerTitle, @NonNull TextInputEditText etEnd,
      @NonNull TextInputEditText etStart, @NonNull Guideline glCenter,
      @NonNull Group groupDuration, @NonNull ImageView ivSelectHour,
      @NonNull ImageView ivSelectMonth, @NonNull TextInputLayout tiEnd,
      @NonNull TextInputLayout tiStart, @NonNull Toolbar toolbar, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationValue, @NonNull TextView tvHourly, @NonNull TextView tvMonthly,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerLayout = containerLayout;
    this.dividerDuration = dividerDuration;
    this.dividerParking = dividerParking;
    this.dividerParkingTime = dividerParkingTime;
    this.dividerTitle = dividerTitle;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.glCenter = glCenter;
    this.groupDuration = groupDuration;
    this.ivSelectHour = ivSelectHour;
    this.ivSelectMonth = ivSelectMonth;
    this.tiEnd = tiEnd;
    this.tiStart = tiStart;
    this.toolbar = toolbar;
    this.tvDuration = tvDuration;
    this.tvDurationValue = tvDurationValue;
    this.tvHourly = tvHourly;
    this.tvMonthly = tvMonthly;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root held since construction; repeated calls yield the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without layout params derived from a parent and
   * is left detached.
   */
  @NonNull
  public static FragmentDurationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but it still receives parent, so the root's layout
   * params are built for that parent. Attaching, if requested, happens afterwards through addView.
   * When attachToParent is true, parent must be non-null, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentDurationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_duration_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same id checks apply whether the layout is inflated here
    // or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static FragmentDurationFilterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Labeled block: any failed lookup breaks out to the code after the block and skips
    // construction. Only a full pass through every lookup reaches the return.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is reused as the container instead of being found by id. This cast, like the one
      // at construction, throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.divider_duration;
      View dividerDuration = ViewBindings.findChildViewById(rootView, id);
      if (dividerDuration == null) {
        break missingId;
      }

      id = R.id.divider_parking;
      View dividerParking = ViewBindings.findChildViewById(rootView, id);
      if (dividerParking == null) {
        break missingId;
      }

      id = R.id.divider_parking_time;
      View dividerParkingTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerParkingTime == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.et_end;
      TextInputEditText etEnd = ViewBindings.findChildViewById(rootView, id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      TextInputEditText etStart = ViewBindings.findChildViewById(rootView, id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.group_duration;
      Group groupDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.iv_select_hour;
      ImageView ivSelectHour = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHour == null) {
        break missingId;
      }

      id = R.id.iv_select_month;
      ImageView ivSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMonth == null) {
        break missingId;
      }

      id = R.id.ti_end;
      TextInputLayout tiEnd = ViewBindings.findChildViewById(rootView, id);
      if (tiEnd == null) {
        break missingId;
      }

      id = R.id.ti_start;
      TextInputLayout tiStart = ViewBindings.findChildViewById(rootView, id);
      if (tiStart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_hourly;
      TextView tvHourly = ViewBindings.findChildViewById(rootView, id);
      if (tvHourly == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new FragmentDurationFilterBinding((ConstraintLayout) rootView, appBarLayout,
          containerLayout, dividerDuration, dividerParking, dividerParkingTime, dividerTitle,
          etEnd, etStart, glCenter, groupDuration, ivSelectHour, ivSelectMonth, tiEnd, tiStart,
          toolbar, tvDuration, tvDurationValue, tvHourly, tvMonthly, tvTitle);
    }
    // Example: if et_start is absent but all earlier ids are present, id is R.id.et_start here.
    // The message then ends with id/et_start, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
