/*
 * Collects the views of the fragment_location layout into one object whose final fields callers
 * read in place of their own findViewById calls. inflate builds the hierarchy from
 * R.layout.fragment_location and passes its root to bind; bind can also be called on its own with
 * a root already inflated from that layout. bind checks each required id in a fixed sequence and
 * throws on the first one that is absent, so the private constructor runs only once every view has
 * been found. Unlike the home and profile bindings, the root has no public field; container and
 * contentContainer are separate views found by id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of fragment_location.
 */
public final class FragmentLocationBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to ConstraintLayout by bind and returned by getRoot. It has
   * no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSessionChoice;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are ConstraintLayouts. findChildViewById does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CardView cvActiveSession;

  /**
   * Declared as plain View, so a view of any class at id divider satisfies bind. Callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View divider;

  /**
   * A FrameLayout at id fragment_map. Only its class is checked here, and nothing about what is
   * placed inside it.
   */
  @NonNull
  public final FrameLayout fragmentMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivGlobe;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llBottomMessage;

  @NonNull
  public final LinearLayout llCurrentOccupancy;

  /**
   * Typed as RecyclerView, so the view at ll_features must be a RecyclerView. A LinearLayout there
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView llFeatures;

  /**
   * A CardView. As with every field, the type declared here and the class in the layout must
   * agree, or bind fails at the assignment.
   */
  @NonNull
  public final CardView llLocation;

  @NonNull
  public final LinearLayout llLocationFeatures;

  @NonNull
  public final LinearLayout llProvideFeedback;

  @NonNull
  public final LinearLayout llRatesStructure;

  @NonNull
  public final LinearLayout llReserveInAdvance;

  @NonNull
  public final LinearLayout llSubscriptionRates;

  /**
   * A ShimmerFrameLayout. bind only locates it and starts no animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlackoutMessage;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocationMessage;

  @NonNull
  public final TextView tvOpeningHours;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShowOnMap;

  @NonNull
  public final TextView tvShowPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final TextView tvWebText;

  /**
   * Called only from bind after the last lookup succeeds. The argument order in bind's return must
   * match this parameter list, because many parameters share a type and a swap would still compile
   * but put views in the wrong fields.
   */
  private FragmentLocationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSessionChoice, @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentContainer, @NonNull CardView cvActiveSession, @NonNull View divider, @NonNull FrameLayout fragmentMap, @NonNull ImageView ivBack, @NonNull ImageView ivDirection, @NonNull ImageView ivGlobe, @NonNull ImageView ivGps, @NonNull ImageView ivMail, @NonNull ImageView ivMarker, @NonNull ImageView ivMobile, @NonNull ImageView ivWarning, @NonNull LinearLayout llBottomMessage, @NonNull LinearLayout llCurrentOccupancy, @NonNull RecyclerView llFeatures, @NonNull CardView llLocation, @NonNull LinearLayout llLocationFeatures, @NonNull LinearLayout llProvideFeedback, @NonNull LinearLayout llRatesStructure, @NonNull LinearLayout llReserveInAdvance, @NonNull LinearLayout llSubscriptionRates, @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvAddress, @NonNull TextView tvBlackoutMessage, @NonNull TextView tvDestinationAddress, @NonNull TextView tvEmail, @NonNull TextView tvLocationMessage, @NonNull TextView tvOpeningHours, @NonNull TextView tvPhone, @NonNull TextView tvShowOnMap, @NonNull TextView tvShowPhoto, @NonNull TextView tvTitle, @NonNull TextView tvWarning, @NonNull TextView tvWeb, @NonNull TextView tvWebText) {
    this.rootView = rootView;
    this.btnSessionChoice = btnSessionChoice;
    this.container = container;
    this.contentContainer = contentContainer;
    this.cvActiveSession = cvActiveSession;
    this.divider = divider;
    this.fragmentMap = fragmentMap;
    this.ivBack = ivBack;
    this.ivDirection = ivDirection;
    this.ivGlobe = ivGlobe;
    this.ivGps = ivGps;
    this.ivMail = ivMail;
    this.ivMarker = ivMarker;
    this.ivMobile = ivMobile;
    this.ivWarning = ivWarning;
    this.llBottomMessage = llBottomMessage;
    this.llCurrentOccupancy = llCurrentOccupancy;
    this.llFeatures = llFeatures;
    this.llLocation = llLocation;
    this.llLocationFeatures = llLocationFeatures;
    this.llProvideFeedback = llProvideFeedback;
    this.llRatesStructure = llRatesStructure;
    this.llReserveInAdvance = llReserveInAdvance;
    this.llSubscriptionRates = llSubscriptionRates;
    this.shimmer = shimmer;
    this.tvAddress = tvAddress;
    this.tvBlackoutMessage = tvBlackoutMessage;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvEmail = tvEmail;
    this.tvLocationMessage = tvLocationMessage;
    this.tvOpeningHours = tvOpeningHours;
    this.tvPhone = tvPhone;
    this.tvShowOnMap = tvShowOnMap;
    this.tvShowPhoto = tvShowPhoto;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.tvWeb = tvWeb;
    this.tvWebText = tvWebText;
  }

  /**
   * Returns the ConstraintLayout that bind received; container and contentContainer sit beneath
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes produce no LayoutParams, so the root's
   * size comes from whatever container it is later added to.
   */
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, which bind
    // needs. parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    // parent is dereferenced only here, so null is allowed exactly when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a freshly inflated root and a root the caller supplies go through the
    // same id checks.
    return bind(root);
  }

  /**
   * Precondition: rootView is the ConstraintLayout root of a fragment_location hierarchy. Returns
   * a binding with every field non-null, or throws: a missing id gives NullPointerException naming
   * it, and a wrong class gives ClassCastException.
   */
  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each failed check leaves this block by break and skips the return. The block ends in a
    // return, so it can be left in no other way.
    missingId: {
      // The first assignment. From here on, id always equals the id of the lookup in progress,
      // which is the value reported if that lookup fails.
      id = R.id.btn_session_choice;
      AppCompatButton btnSessionChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSessionChoice == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cv_active_session;
      CardView cvActiveSession = ViewBindings.findChildViewById(rootView, id);
      if (cvActiveSession == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the variable is typed View, this lookup can fail only when the view is absent,
      // never through a class mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_map;
      FrameLayout fragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.iv_globe;
      ImageView ivGlobe = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobe == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_mail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_bottom_message;
      LinearLayout llBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMessage == null) {
        break missingId;
      }

      id = R.id.ll_current_occupancy;
      LinearLayout llCurrentOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentOccupancy == null) {
        break missingId;
      }

      id = R.id.ll_features;
      // Unlike its neighbours, this result is a RecyclerView. A LinearLayout at this id would fail
      // at this assignment before the null check is reached.
      RecyclerView llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.ll_location;
      CardView llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_features;
      LinearLayout llLocationFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llLocationFeatures == null) {
        break missingId;
      }

      id = R.id.ll_provide_feedback;
      LinearLayout llProvideFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llProvideFeedback == null) {
        break missingId;
      }

      id = R.id.ll_rates_structure;
      LinearLayout llRatesStructure = ViewBindings.findChildViewById(rootView, id);
      if (llRatesStructure == null) {
        break missingId;
      }

      id = R.id.ll_reserve_in_advance;
      LinearLayout llReserveInAdvance = ViewBindings.findChildViewById(rootView, id);
      if (llReserveInAdvance == null) {
        break missingId;
      }

      id = R.id.ll_subscription_rates;
      LinearLayout llSubscriptionRates = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionRates == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_blackout_message;
      TextView tvBlackoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackoutMessage == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_location_message;
      TextView tvLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMessage == null) {
        break missingId;
      }

      id = R.id.tv_opening_hours;
      TextView tvOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHours == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_show_on_map;
      TextView tvShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOnMap == null) {
        break missingId;
      }

      id = R.id.tv_show_photo;
      TextView tvShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_web_text;
      TextView tvWebText = ViewBindings.findChildViewById(rootView, id);
      if (tvWebText == null) {
        break missingId;
      }

      // Only rootView is cast here. Every other argument already has its declared type from the
      // assignment that produced it, so this line can fail only if the root is not a
      // ConstraintLayout.
      return new FragmentLocationBinding((ConstraintLayout) rootView, btnSessionChoice, container, contentContainer, cvActiveSession, divider, fragmentMap, ivBack, ivDirection, ivGlobe, ivGps, ivMail, ivMarker, ivMobile, ivWarning, llBottomMessage, llCurrentOccupancy, llFeatures, llLocation, llLocationFeatures, llProvideFeedback, llRatesStructure, llReserveInAdvance, llSubscriptionRates, shimmer, tvAddress, tvBlackoutMessage, tvDestinationAddress, tvEmail, tvLocationMessage, tvOpeningHours, tvPhone, tvShowOnMap, tvShowPhoto, tvTitle, tvWarning, tvWeb, tvWebText);
    }
    // Reached only by break, with id naming the failed lookup. For example, if ll_location is
    // absent, every lookup from btn_session_choice through ll_features has succeeded, id is
    // R.id.ll_location, and the string is the package-qualified id/ll_location name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only one view, even when later ids are also missing, because the checks
    // stopped at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
