/*
 * Holds typed references to the ten required child views of one subscription row whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and code that already has the inflated
 * view can call bind directly. bind resolves each id in a fixed order and builds the instance only
 * when every view is found, so no field is ever null. Nothing here changes after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;

import io.brasazo.premiumparking.R;

public final class ItemGroupSubscriptionNonActivatedBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot; it is the same view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnDecline;

  @NonNull
  public final Guideline guidelineLocationEnd;

  @NonNull
  public final CircularProgressView declineLoadingProgress;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final AppCompatTextView locationName;

  @NonNull
  public final AppCompatTextView rateName;

  @NonNull
  public final AppCompatTextView renewDate;

  @NonNull
  public final View backgroundView;

  /**
   * Only bind calls this, after every argument has been null-checked. Arguments are matched by
   * position, and several neighbours share a type, such as btnContinue and btnDecline or the three
   * AppCompatTextView values, so swapping two compiles yet binds the wrong view.
   */
  private ItemGroupSubscriptionNonActivatedBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrier, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnDecline, @NonNull Guideline guidelineLocationEnd,
      @NonNull CircularProgressView declineLoadingProgress, @NonNull TextView groupName,
      @NonNull AppCompatTextView locationName, @NonNull AppCompatTextView rateName,
      @NonNull AppCompatTextView renewDate, @NonNull View backgroundView) {
    this.root = root;
    this.barrier = barrier;
    this.btnContinue = btnContinue;
    this.btnDecline = btnDecline;
    this.guidelineLocationEnd = guidelineLocationEnd;
    this.declineLoadingProgress = declineLoadingProgress;
    this.groupName = groupName;
    this.locationName = locationName;
    this.rateName = rateName;
    this.renewDate = renewDate;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupSubscriptionNonActivatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a view with no parent-derived layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSubscriptionNonActivatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // row, and bind would then search the wrong root. Passing parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.item_group_subscription_non_activated, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSubscriptionNonActivatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      MaterialButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.gl_location_end;
      Guideline guidelineLocationEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLocationEnd == null) {
        break missingId;
      }

      id = R.id.pb_decline_loading;
      CircularProgressView declineLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (declineLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      AppCompatTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.tv_rate_name;
      AppCompatTextView rateName = ViewBindings.findChildViewById(rootView, id);
      if (rateName == null) {
        break missingId;
      }

      id = R.id.tv_renew_date;
      AppCompatTextView renewDate = ViewBindings.findChildViewById(rootView, id);
      if (renewDate == null) {
        break missingId;
      }

      id = R.id.view_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemGroupSubscriptionNonActivatedBinding((ConstraintLayout) rootView, barrier,
          btnContinue, btnDecline, guidelineLocationEnd, declineLoadingProgress, groupName,
          locationName, rateName, renewDate, backgroundView);
    }
    // id still holds the value whose lookup came back null. With both tv_rate_name and
    // tv_renew_date absent, tv_rate_name is reported because its check runs first; getResourceName
    // returns it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
