/*
 * Gathers the views of the fragment_my_profile layout, whose root is a CoordinatorLayout, into
 * final fields that callers read directly. inflate inflates the layout and passes its root to
 * bind, which can also be called on its own with a root from that layout. bind resolves each
 * required id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with its resource name. Only a complete set reaches the private
 * constructor. The root is exposed both through getRoot and as profileContainer.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of fragment_my_profile.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * The CoordinatorLayout top view. bind casts rootView to this class, so changing the layout's
   * root element to another class makes every bind fail.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both arguments. It has no lookup
   * of its own and so never appears in a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout profileContainer;

  @NonNull
  public final AppCompatButton btnAllSubs;

  @NonNull
  public final AppCompatButton btnSignOut;

  @NonNull
  public final AppCompatButton btnTickets;

  @NonNull
  public final CardView cardAddPayment;

  @NonNull
  public final CardView cvContactInfo;

  @NonNull
  public final CardView cvDefaultSettings;

  @NonNull
  public final CardView cvSignIn;

  /**
   * A ConstraintLayout Group, so toggling its visibility applies to every view it references at
   * once. The referenced views are set in the layout, not here.
   */
  @NonNull
  public final Group groupVerifyEmail;

  @NonNull
  public final ImageView ivEmptyVehicle;

  /**
   * A nested ConstraintLayout found by id below the root. It is distinct from rootView, which is a
   * CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout layoutVehicleInfo;

  @NonNull
  public final ImageView licensePlateIcon;

  /**
   * A CircularProgressView. bind only locates it and changes none of its state.
   */
  @NonNull
  public final CircularProgressView pbResend;

  /**
   * Found by id like the others. bind does not depend on how other views are nested inside it,
   * since findChildViewById searches the whole tree under the root.
   */
  @NonNull
  public final NestedScrollView profileScrollView;

  @NonNull
  public final RecyclerView rvActiveSubs;

  @NonNull
  public final RecyclerView rvGroupSubscription;

  @NonNull
  public final AppCompatButton scanBtn;

  @NonNull
  public final TextView tvActiveSubsTitle;

  @NonNull
  public final TextView tvCardExpire;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSelectedVehicleLabel;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvVehicleState;

  @NonNull
  public final TextView tvVehiclesCount;

  /**
   * bind looks this view up with R.id.view_about2, so the id in the layout and that constant must
   * stay in step.
   */
  @NonNull
  public final ConstraintLayout viewAbout2;

  @NonNull
  public final ConstraintLayout viewFeedback;

  @NonNull
  public final ConstraintLayout viewHelp;

  @NonNull
  public final ConstraintLayout viewNotificationLayout;

  /**
   * Private and reached only from bind once every lookup is done. Many parameters share a type
   * (several CardViews, TextViews and ConstraintLayouts), so the order in bind's return must match
   * this list exactly, or views land in the wrong fields with no compile error.
   */
  private FragmentMyProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout profileContainer, @NonNull AppCompatButton btnAllSubs, @NonNull AppCompatButton btnSignOut, @NonNull AppCompatButton btnTickets, @NonNull CardView cardAddPayment, @NonNull CardView cvContactInfo, @NonNull CardView cvDefaultSettings, @NonNull CardView cvSignIn, @NonNull Group groupVerifyEmail, @NonNull ImageView ivEmptyVehicle, @NonNull ConstraintLayout layoutVehicleInfo, @NonNull ImageView licensePlateIcon, @NonNull CircularProgressView pbResend, @NonNull NestedScrollView profileScrollView, @NonNull RecyclerView rvActiveSubs, @NonNull RecyclerView rvGroupSubscription, @NonNull AppCompatButton scanBtn, @NonNull TextView tvActiveSubsTitle, @NonNull TextView tvCardExpire, @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvNew, @NonNull TextView tvPhone, @NonNull TextView tvResend, @NonNull TextView tvSelectedVehicleLabel, @NonNull TextView tvVehicle, @NonNull TextView tvVehicleState, @NonNull TextView tvVehiclesCount, @NonNull ConstraintLayout viewAbout2, @NonNull ConstraintLayout viewFeedback, @NonNull ConstraintLayout viewHelp, @NonNull ConstraintLayout viewNotificationLayout) {
    this.rootView = rootView;
    this.profileContainer = profileContainer;
    this.btnAllSubs = btnAllSubs;
    this.btnSignOut = btnSignOut;
    this.btnTickets = btnTickets;
    this.cardAddPayment = cardAddPayment;
    this.cvContactInfo = cvContactInfo;
    this.cvDefaultSettings = cvDefaultSettings;
    this.cvSignIn = cvSignIn;
    this.groupVerifyEmail = groupVerifyEmail;
    this.ivEmptyVehicle = ivEmptyVehicle;
    this.layoutVehicleInfo = layoutVehicleInfo;
    this.licensePlateIcon = licensePlateIcon;
    this.pbResend = pbResend;
    this.profileScrollView = profileScrollView;
    this.rvActiveSubs = rvActiveSubs;
    this.rvGroupSubscription = rvGroupSubscription;
    this.scanBtn = scanBtn;
    this.tvActiveSubsTitle = tvActiveSubsTitle;
    this.tvCardExpire = tvCardExpire;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
    this.tvSelectedVehicleLabel = tvSelectedVehicleLabel;
    this.tvVehicle = tvVehicle;
    this.tvVehicleState = tvVehicleState;
    this.tvVehiclesCount = tvVehiclesCount;
    this.viewAbout2 = viewAbout2;
    this.viewFeedback = viewFeedback;
    this.viewHelp = viewHelp;
    this.viewNotificationLayout = viewNotificationLayout;
  }

  /**
   * Returns the CoordinatorLayout root, identical to profileContainer.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching. Without a parent, the root's
   * layout_ attributes yield no LayoutParams.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout's own root. Attaching to parent here would make inflate
    // return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the CoordinatorLayout root of a fragment_my_profile hierarchy.
   * Returns a binding only when every required id resolves. Otherwise it throws
   * NullPointerException naming the first absent id, or ClassCastException when a view's class
   * differs from its field's type.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A break from any check jumps past the final return to the reporting code below, carrying the
    // last assigned id with it.
    missingId: {
      id = R.id.btn_all_subs;
      // findChildViewById looks through the root's descendants and yields null when none has this
      // id. The assignment then checks any view found against AppCompatButton.
      AppCompatButton btnAllSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnAllSubs == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      AppCompatButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      id = R.id.btn_tickets;
      AppCompatButton btnTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnTickets == null) {
        break missingId;
      }

      id = R.id.card_add_payment;
      CardView cardAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardAddPayment == null) {
        break missingId;
      }

      id = R.id.cv_contact_info;
      CardView cvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvContactInfo == null) {
        break missingId;
      }

      id = R.id.cv_default_settings;
      CardView cvDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvDefaultSettings == null) {
        break missingId;
      }

      id = R.id.cv_sign_in;
      CardView cvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cvSignIn == null) {
        break missingId;
      }

      id = R.id.group_verify_email;
      Group groupVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupVerifyEmail == null) {
        break missingId;
      }

      id = R.id.iv_empty_vehicle;
      ImageView ivEmptyVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyVehicle == null) {
        break missingId;
      }

      id = R.id.layout_vehicle_info;
      ConstraintLayout layoutVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleInfo == null) {
        break missingId;
      }

      id = R.id.license_plate_icon;
      ImageView licensePlateIcon = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateIcon == null) {
        break missingId;
      }

      id = R.id.pb_resend;
      CircularProgressView pbResend = ViewBindings.findChildViewById(rootView, id);
      if (pbResend == null) {
        break missingId;
      }

      id = R.id.profile_scroll_view;
      NestedScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.rv_active_subs;
      RecyclerView rvActiveSubs = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveSubs == null) {
        break missingId;
      }

      id = R.id.rv_group_subscription;
      RecyclerView rvGroupSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupSubscription == null) {
        break missingId;
      }

      // Lookup order follows field order, not screen position, so when several views are missing
      // the error always names the earliest one here.
      id = R.id.scan_btn;
      AppCompatButton scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.tv_active_subs_title;
      TextView tvActiveSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveSubsTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_expire;
      TextView tvCardExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpire == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_selected_vehicle_label;
      TextView tvSelectedVehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedVehicleLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_state;
      TextView tvVehicleState = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleState == null) {
        break missingId;
      }

      id = R.id.tv_vehicles_count;
      TextView tvVehiclesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVehiclesCount == null) {
        break missingId;
      }

      id = R.id.view_about2;
      ConstraintLayout viewAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout2 == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      ConstraintLayout viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_help;
      ConstraintLayout viewHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHelp == null) {
        break missingId;
      }

      id = R.id.view_notification_layout;
      ConstraintLayout viewNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationLayout == null) {
        break missingId;
      }

      // Both CoordinatorLayout arguments are the root itself, which makes profileContainer and
      // getRoot() the same view.
      return new FragmentMyProfileBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, btnAllSubs, btnSignOut, btnTickets, cardAddPayment, cvContactInfo, cvDefaultSettings, cvSignIn, groupVerifyEmail, ivEmptyVehicle, layoutVehicleInfo, licensePlateIcon, pbResend, profileScrollView, rvActiveSubs, rvGroupSubscription, scanBtn, tvActiveSubsTitle, tvCardExpire, tvEmail, tvName, tvNew, tvPhone, tvResend, tvSelectedVehicleLabel, tvVehicle, tvVehicleState, tvVehiclesCount, viewAbout2, viewFeedback, viewHelp, viewNotificationLayout);
    }
    // id holds whatever the last attempted lookup set. For example, if tv_resend is absent, the
    // earlier lookups through tv_phone have succeeded, id is R.id.tv_resend, and getResourceName
    // returns the package-qualified id/tv_resend name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only that one view. The ids after it were never looked up, so others may
    // also be missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
