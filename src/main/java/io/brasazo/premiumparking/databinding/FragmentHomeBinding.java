/*
 * Binds the views of the fragment_home layout into one object of final fields, so callers reach
 * each view without their own id lookups. A caller either calls inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a root view already inflated from that
 * layout. bind resolves each required child id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, so a built object never holds a null view. The root view is also exposed as
 * containerHome.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import io.brasazo.premiumparking.widgets.HomePaletteView;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to ConstraintLayout, so a root of
   * any other class fails with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the very same object as rootView, because bind passes rootView for both arguments. It is
   * never looked up by id, so it can never be the id a missing-view error names.
   */
  @NonNull
  public final ConstraintLayout containerHome;

  /**
   * Each public view field is final and is set once by the constructor from a successful lookup in
   * bind, so callers may use it without a null check for the life of this binding.
   */
  @NonNull
  public final AppCompatButton btnDestinations;

  @NonNull
  public final AppCompatButton btnExpandParking;

  @NonNull
  public final AppCompatButton btnFindParking;

  @NonNull
  public final AppCompatButton btnFoundLocation;

  @NonNull
  public final AppCompatButton btnSeeLocations;

  @NonNull
  public final CardView cardPremiumLocations;

  @NonNull
  public final CardView cardRegularLocations;

  @NonNull
  public final FrameLayout containerActiveParking;

  @NonNull
  public final CardView cvLocationFound;

  @NonNull
  public final AppCompatEditText etParkingName;

  @NonNull
  public final ImageView glideResult;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references,
   * which lets one call switch a whole set of views on or off.
   */
  @NonNull
  public final Group groupActiveParkingState;

  @NonNull
  public final Group groupDestination;

  @NonNull
  public final Group groupSearchState;

  @NonNull
  public final ImageView imageClosestLocation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTurnOnLocation;

  @NonNull
  public final LinearLayout panelHomeLegal;

  /**
   * Typed as HomePaletteView, so the view with id panel_home_palette must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HomePaletteView panelHomePalette;

  @NonNull
  public final RecyclerView rvNearbyList;

  @NonNull
  public final RecyclerView rvNearbyLocations;

  @NonNull
  public final RecyclerView rvPopularDestinations;

  @NonNull
  public final ShimmerFrameLayout shimmerPopularDestination;

  @NonNull
  public final TextView textClosestAddress;

  @NonNull
  public final TextView textQueryHint;

  @NonNull
  public final TextView tvParkAgain;

  @NonNull
  public final TextView tvParkAnother;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerHome, @NonNull AppCompatButton btnDestinations, @NonNull AppCompatButton btnExpandParking, @NonNull AppCompatButton btnFindParking, @NonNull AppCompatButton btnFoundLocation, @NonNull AppCompatButton btnSeeLocations, @NonNull CardView cardPremiumLocations, @NonNull CardView cardRegularLocations, @NonNull FrameLayout containerActiveParking, @NonNull CardView cvLocationFound, @NonNull AppCompatEditText etParkingName, @NonNull ImageView glideResult, @NonNull Group groupActiveParkingState, @NonNull Group groupDestination, @NonNull Group groupSearchState, @NonNull ImageView imageClosestLocation, @NonNull ImageView ivSearch, @NonNull LinearLayout llTurnOnLocation, @NonNull LinearLayout panelHomeLegal, @NonNull HomePaletteView panelHomePalette, @NonNull RecyclerView rvNearbyList, @NonNull RecyclerView rvNearbyLocations, @NonNull RecyclerView rvPopularDestinations, @NonNull ShimmerFrameLayout shimmerPopularDestination, @NonNull TextView textClosestAddress, @NonNull TextView textQueryHint, @NonNull TextView tvParkAgain, @NonNull TextView tvParkAnother) {
    this.rootView = rootView;
    this.containerHome = containerHome;
    this.btnDestinations = btnDestinations;
    this.btnExpandParking = btnExpandParking;
    this.btnFindParking = btnFindParking;
    this.btnFoundLocation = btnFoundLocation;
    this.btnSeeLocations = btnSeeLocations;
    this.cardPremiumLocations = cardPremiumLocations;
    this.cardRegularLocations = cardRegularLocations;
    this.containerActiveParking = containerActiveParking;
    this.cvLocationFound = cvLocationFound;
    this.etParkingName = etParkingName;
    this.glideResult = glideResult;
    this.groupActiveParkingState = groupActiveParkingState;
    this.groupDestination = groupDestination;
    this.groupSearchState = groupSearchState;
    this.imageClosestLocation = imageClosestLocation;
    this.ivSearch = ivSearch;
    this.llTurnOnLocation = llTurnOnLocation;
    this.panelHomeLegal = panelHomeLegal;
    this.panelHomePalette = panelHomePalette;
    this.rvNearbyList = rvNearbyList;
    this.rvNearbyLocations = rvNearbyLocations;
    this.rvPopularDestinations = rvPopularDestinations;
    this.shimmerPopularDestination = shimmerPopularDestination;
    this.textClosestAddress = textClosestAddress;
    this.textQueryHint = textQueryHint;
    this.tvParkAgain = tvParkAgain;
    this.tvParkAnother = tvParkAnother;
  }

  /**
   * Returns the inflated or bound top view, the same object as containerHome, as the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no LayoutParams from the root element's
   * layout_ attributes. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. parent is still passed so the root gets LayoutParams that match that container.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand afterwards. parent must be non-null whenever attachToParent is
    // true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, so the same id checks apply whether or not the caller
    // inflated the layout itself.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the ConstraintLayout top of a fragment_home hierarchy. Each
   * required view is found beneath it, and the first one that is absent aborts with
   * NullPointerException, so a partial binding is never returned.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A labeled block: any failed check breaks out past the return and reaches the code that
    // reports whichever id was assigned last.
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // in this sequence, not all of them.
      id = R.id.btn_destinations;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id. Its generic return type means that a view of the wrong class throws
      // ClassCastException at this assignment rather than yielding null.
      AppCompatButton btnDestinations = ViewBindings.findChildViewById(rootView, id);
      if (btnDestinations == null) {
        break missingId;
      }

      id = R.id.btn_expand_parking;
      AppCompatButton btnExpandParking = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandParking == null) {
        break missingId;
      }

      id = R.id.btn_find_parking;
      AppCompatButton btnFindParking = ViewBindings.findChildViewById(rootView, id);
      if (btnFindParking == null) {
        break missingId;
      }

      id = R.id.btn_found_location;
      AppCompatButton btnFoundLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnFoundLocation == null) {
        break missingId;
      }

      id = R.id.btn_see_locations;
      AppCompatButton btnSeeLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeLocations == null) {
        break missingId;
      }

      id = R.id.card_premium_locations;
      CardView cardPremiumLocations = ViewBindings.findChildViewById(rootView, id);
      if (cardPremiumLocations == null) {
        break missingId;
      }

      id = R.id.card_regular_locations;
      CardView cardRegularLocations = ViewBindings.findChildViewById(rootView, id);
      if (cardRegularLocations == null) {
        break missingId;
      }

      id = R.id.container_active_parking;
      FrameLayout containerActiveParking = ViewBindings.findChildViewById(rootView, id);
      if (containerActiveParking == null) {
        break missingId;
      }

      id = R.id.cv_location_found;
      CardView cvLocationFound = ViewBindings.findChildViewById(rootView, id);
      if (cvLocationFound == null) {
        break missingId;
      }

      id = R.id.et_parking_name;
      AppCompatEditText etParkingName = ViewBindings.findChildViewById(rootView, id);
      if (etParkingName == null) {
        break missingId;
      }

      id = R.id.glide_result;
      ImageView glideResult = ViewBindings.findChildViewById(rootView, id);
      if (glideResult == null) {
        break missingId;
      }

      id = R.id.group_active_parking_state;
      Group groupActiveParkingState = ViewBindings.findChildViewById(rootView, id);
      if (groupActiveParkingState == null) {
        break missingId;
      }

      id = R.id.group_destination;
      Group groupDestination = ViewBindings.findChildViewById(rootView, id);
      if (groupDestination == null) {
        break missingId;
      }

      id = R.id.group_search_state;
      Group groupSearchState = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchState == null) {
        break missingId;
      }

      id = R.id.image_closest_location;
      ImageView imageClosestLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageClosestLocation == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_turn_on_location;
      LinearLayout llTurnOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOnLocation == null) {
        break missingId;
      }

      id = R.id.panel_home_legal;
      LinearLayout panelHomeLegal = ViewBindings.findChildViewById(rootView, id);
      if (panelHomeLegal == null) {
        break missingId;
      }

      id = R.id.panel_home_palette;
      HomePaletteView panelHomePalette = ViewBindings.findChildViewById(rootView, id);
      if (panelHomePalette == null) {
        break missingId;
      }

      id = R.id.rv_nearby_list;
      RecyclerView rvNearbyList = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyList == null) {
        break missingId;
      }

      id = R.id.rv_nearby_locations;
      RecyclerView rvNearbyLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvNearbyLocations == null) {
        break missingId;
      }

      id = R.id.rv_popular_destinations;
      RecyclerView rvPopularDestinations = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularDestinations == null) {
        break missingId;
      }

      id = R.id.shimmer_popular_destination;
      ShimmerFrameLayout shimmerPopularDestination = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPopularDestination == null) {
        break missingId;
      }

      id = R.id.text_closest_address;
      TextView textClosestAddress = ViewBindings.findChildViewById(rootView, id);
      if (textClosestAddress == null) {
        break missingId;
      }

      id = R.id.text_query_hint;
      TextView textQueryHint = ViewBindings.findChildViewById(rootView, id);
      if (textQueryHint == null) {
        break missingId;
      }

      id = R.id.tv_park_again;
      TextView tvParkAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvParkAgain == null) {
        break missingId;
      }

      id = R.id.tv_park_another;
      TextView tvParkAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvParkAnother == null) {
        break missingId;
      }

      // Both ConstraintLayout arguments come from rootView, which is why containerHome equals
      // getRoot(). The cast fails if the root is any other class.
      return new FragmentHomeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, btnDestinations, btnExpandParking, btnFindParking, btnFoundLocation, btnSeeLocations, cardPremiumLocations, cardRegularLocations, containerActiveParking, cvLocationFound, etParkingName, glideResult, groupActiveParkingState, groupDestination, groupSearchState, imageClosestLocation, ivSearch, llTurnOnLocation, panelHomeLegal, panelHomePalette, rvNearbyList, rvNearbyLocations, rvPopularDestinations, shimmerPopularDestination, textClosestAddress, textQueryHint, tvParkAgain, tvParkAnother);
    }
    // Control reaches here only through a break, so id still holds the value whose lookup failed.
    // getResourceName turns it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_expand_parking is absent, id is R.id.btn_expand_parking when the break runs,
    // and btn_find_parking and the later ids are never looked up. The message then ends with the
    // app package followed by :id/btn_expand_parking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
