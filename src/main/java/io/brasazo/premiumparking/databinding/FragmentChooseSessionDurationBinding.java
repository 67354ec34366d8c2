/*
 * Binds the fragment_choose_session_duration layout, rooted at a ConstraintLayout, to typed fields
 * for a scrolling content area, a step progress widget, a session hours list, a progress view,
 * several text views, and a nested binding for an included rates layout. inflate creates the tree
 * and hands it to bind. bind resolves thirteen IDs in a fixed order, binding the included layout
 * through LayoutRatesSpecialBinding.bind as soon as its root is found, and calls the private
 * constructor only after every lookup passes. A missing child stops the sequence and raises a
 * NullPointerException naming that ID.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class FragmentChooseSessionDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentSessionDuration;

  /**
   * Holds a binding object for the included layout rather than a view; the included views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutRatesSpecialBinding layoutRatesSpecial;

  /**
   * A ConstraintLayout found by ID, distinct from the root, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llShowRates;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final RecyclerView rvSessionHoursList;

  @NonNull
  public final TextView tvCallOffice;

  @NonNull
  public final TextView tvChooseDurationTitle;

  @NonNull
  public final TextView tvHowLong;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSessionsNotAvailable;

  @NonNull
  public final TextView tvViewRates;

  @NonNull
  public final TextView tvViewStarSpace;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  private FragmentChooseSessionDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentSessionDuration,
      @NonNull LayoutRatesSpecialBinding layoutRatesSpecial,
      @NonNull ConstraintLayout llShowRates, @NonNull CircularProgressView progressBar,
      @NonNull RecyclerView rvSessionHoursList, @NonNull TextView tvCallOffice,
      @NonNull TextView tvChooseDurationTitle, @NonNull TextView tvHowLong, @NonNull TextView tvMore,
      @NonNull TextView tvSessionsNotAvailable, @NonNull TextView tvViewRates,
      @NonNull TextView tvViewStarSpace, @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.contentSessionDuration = contentSessionDuration;
    this.layoutRatesSpecial = layoutRatesSpecial;
    this.llShowRates = llShowRates;
    this.progressBar = progressBar;
    this.rvSessionHoursList = rvSessionHoursList;
    this.tvCallOffice = tvCallOffice;
    this.tvChooseDurationTitle = tvChooseDurationTitle;
    this.tvHowLong = tvHowLong;
    this.tvMore = tvMore;
    this.tvSessionsNotAvailable = tvSessionsNotAvailable;
    this.tvViewRates = tvViewRates;
    this.tvViewStarSpace = tvViewStarSpace;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSessionDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, and the inflater has no container to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSessionDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches below when asked, so the returned view is the layout
    // root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_choose_session_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSessionDurationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is updated before every lookup. Example: if the first eight lookups succeed and tv_more
    // is absent, id is R.id.tv_more when the break fires.
    missingId: {
      id = R.id.content_session_duration;
      NestedScrollView contentSessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (contentSessionDuration == null) {
        break missingId;
      }

      id = R.id.layout_rates_special;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind that follows.
      View layoutRatesSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatesSpecial == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything it throws propagates straight out of this
      // method without passing through the missingId handling below.
      LayoutRatesSpecialBinding binding_layoutRatesSpecial = LayoutRatesSpecialBinding.bind(layoutRatesSpecial);

      id = R.id.ll_show_rates;
      ConstraintLayout llShowRates = ViewBindings.findChildViewById(rootView, id);
      if (llShowRates == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_session_hours_list;
      RecyclerView rvSessionHoursList = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionHoursList == null) {
        break missingId;
      }

      id = R.id.tv_call_office;
      TextView tvCallOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOffice == null) {
        break missingId;
      }

      id = R.id.tv_choose_duration_title;
      TextView tvChooseDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_how_long;
      TextView tvHowLong = ViewBindings.findChildViewById(rootView, id);
      if (tvHowLong == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_sessions_not_available;
      TextView tvSessionsNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionsNotAvailable == null) {
        break missingId;
      }

      id = R.id.tv_view_rates;
      TextView tvViewRates = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRates == null) {
        break missingId;
      }

      id = R.id.tv_view_star_space;
      TextView tvViewStarSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStarSpace == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      // findChildViewById returns a generic type, so a view of a different class under this ID
      // throws ClassCastException at the assignment instead of reaching the null check.
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, into the constructor.
      return new FragmentChooseSessionDurationBinding((ConstraintLayout) rootView,
          contentSessionDuration, binding_layoutRatesSpecial, llShowRates, progressBar,
          rvSessionHoursList, tvCallOffice, tvChooseDurationTitle, tvHowLong, tvMore,
          tvSessionsNotAvailable, tvViewRates, tvViewStarSpace, viewStepProgress);
    }
    // Reached only by a break. getResourceName converts the last attempted ID into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
