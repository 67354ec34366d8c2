/*
 * Binds the subscription-rates layout. inflate builds the tree from
 * R.layout.fragment_subscription_rates, and bind resolves four required children: a no-connection
 * layout, a circular progress view, a RecyclerView and a step-progress layout. It then wraps them
 * with the ConstraintLayout root. Construction happens only after all four lookups succeed, so no
 * field of an existing instance is null.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.NoConnectionLayout;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

public final class FragmentSubscriptionRatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoConnectionLayout layoutNoConnection;

  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final RecyclerView rvSubRates;

  @NonNull
  public final ParkingStepsLayout viewStepProgress;

  /**
   * Called only from bind, after each view has been found.
   */
  private FragmentSubscriptionRatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoConnectionLayout layoutNoConnection, @NonNull CircularProgressView progress,
      @NonNull RecyclerView rvSubRates, @NonNull ParkingStepsLayout viewStepProgress) {
    this.rootView = rootView;
    this.layoutNoConnection = layoutNoConnection;
    this.progress = progress;
    this.rvSubRates = rvSubRates;
    this.viewStepProgress = viewStepProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, adds the root to parent only if asked, then binds. parent may be null only
   * when attachToParent is false.
   */
  @NonNull
  public static FragmentSubscriptionRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the root is added below only on request.
    View root = inflater.inflate(R.layout.fragment_subscription_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to the declared type of its field. A view found under the id
   * but of another class therefore fails with ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static FragmentSubscriptionRatesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // view_step_progress is checked last, so it is reported only when the other three were found.
    missingId: {
      id = R.id.layout_no_connection;
      NoConnectionLayout layoutNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoConnection == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_sub_rates;
      RecyclerView rvSubRates = ViewBindings.findChildViewById(rootView, id);
      if (rvSubRates == null) {
        break missingId;
      }

      id = R.id.view_step_progress;
      ParkingStepsLayout viewStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewStepProgress == null) {
        break missingId;
      }

      return new FragmentSubscriptionRatesBinding((ConstraintLayout) rootView, layoutNoConnection,
          progress, rvSubRates, viewStepProgress);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
