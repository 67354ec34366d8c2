/*
 * Gives typed references to the ten views of the fragment_reserve_in_advance layout, below a
 * ConstraintLayout root. Each inflate overload builds the tree from that layout and passes it to
 * bind. bind resolves each view by id in a fixed order. It either returns a binding holding all of
 * them or throws with the resource name of the first id it could not find. Any code using this
 * class gets the same set of references, whatever screen it belongs to.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import io.brasazo.premiumparking.widgets.ParkingStepsLayout;

import io.brasazo.premiumparking.R;

/**
 * The dialog (ReserveInAdvanceDialog) and the purchase step (ReserveInAdvanceFragment) share this layout.
 */
public final class FragmentReserveInAdvanceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind supplies it by casting the root view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A TextInputEditText from the Material library; its getText returns an Editable, not a String.
   */
  @NonNull
  public final TextInputEditText arrivalDateText;

  @NonNull
  public final AppCompatButton btnSeeRate;

  @NonNull
  public final TextInputEditText departureDateText;

  @NonNull
  public final AppCompatButton reserveButton;

  @NonNull
  public final ParkingStepsLayout stepIndicator;

  /**
   * This is the AppCompat Toolbar, not the platform android.widget.Toolbar, so it is the type to
   * pass to AppCompat calls such as setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArrivalDate;

  @NonNull
  public final TextView tvBlackoutMessage;

  @NonNull
  public final TextView tvDepartureDate;

  /**
   * Private, so the only way to get an instance is bind, once all ten views are known to be
   * non-null.
   */
  private FragmentReserveInAdvanceBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull TextInputEditText arrivalDateText, @NonNull AppCompatButton btnSeeRate, @NonNull TextInputEditText departureDateText, @NonNull AppCompatButton reserveButton, @NonNull ParkingStepsLayout stepIndicator, @NonNull Toolbar toolbar, @NonNull TextView tvArrivalDate, @NonNull TextView tvBlackoutMessage, @NonNull TextView tvDepartureDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrivalDateText = arrivalDateText;
    this.btnSeeRate = btnSeeRate;
    this.departureDateText = departureDateText;
    this.reserveButton = reserveButton;
    this.stepIndicator = stepIndicator;
    this.toolbar = toolbar;
    this.tvArrivalDate = tvArrivalDate;
    this.tvBlackoutMessage = tvBlackoutMessage;
    this.tvDepartureDate = tvDepartureDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveInAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveInAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root fitting layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_reserve_in_advance, parent, false);
    // Passing true with a null parent ends in a NullPointerException at addView, so attaching
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveInAdvanceBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // On the first null lookup control breaks out to the throw, with id still set to the failed
    // id; falling through to the return means all ten views were found.
    missingId: {
      // The order of these lookups decides which id is reported; if appbar and toolbar are both
      // missing, the error names appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrival_date_text;
      TextInputEditText arrivalDateText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateText == null) {
        break missingId;
      }

      id = R.id.btn_see_rate;
      AppCompatButton btnSeeRate = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeRate == null) {
        break missingId;
      }

      id = R.id.departure_date_text;
      TextInputEditText departureDateText = ViewBindings.findChildViewById(rootView, id);
      if (departureDateText == null) {
        break missingId;
      }

      id = R.id.reserve_button;
      AppCompatButton reserveButton = ViewBindings.findChildViewById(rootView, id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.step_indicator;
      ParkingStepsLayout stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_arrival_date;
      TextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDate == null) {
        break missingId;
      }

      id = R.id.tv_blackout_message;
      TextView tvBlackoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_departure_date;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type shows up as
      // ClassCastException instead of the missing-view message.
      return new FragmentReserveInAdvanceBinding((ConstraintLayout) rootView, appbar, arrivalDateText, btnSeeRate, departureDateText, reserveButton, stepIndicator, toolbar, tvArrivalDate, tvBlackoutMessage, tvDepartureDate);
    }
    // Turns the int id into a readable name, such as one ending in id/reserve_button, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
