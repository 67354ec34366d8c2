/*
 * Binds the event header layout, a LinearLayout root, to its map and photo buttons and their
 * switch container, the title container and title text, the starts and ends time rows, and two
 * further text views. inflate creates the tree and passes it to bind. bind looks up twelve
 * children in a fixed order, reports the first missing one by its resource name, and otherwise
 * builds the binding through the private constructor. rootContainer is the root itself, not a
 * looked-up child, so it and getRoot() return the same view.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class LayoutHeaderEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * The same object as rootView, taken from the same cast in bind.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout mapPhotoSwitch;

  @NonNull
  public final TextView endsText;

  @NonNull
  public final LinearLayout endsContainer;

  @NonNull
  public final TextView startsText;

  @NonNull
  public final LinearLayout startsContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView tvParkingFor;

  @NonNull
  public final TextView tvScreenTitleSecondary;

  /**
   * Several parameters share the LinearLayout or TextView type, so their positions must match
   * bind's call exactly. The compiler would not catch a swapped pair such as startsText and
   * endsText.
   */
  private LayoutHeaderEventBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapButton, @NonNull ImageView photoButton,
      @NonNull LinearLayout timeContainer, @NonNull RelativeLayout titleContainer,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout mapPhotoSwitch,
      @NonNull TextView endsText, @NonNull LinearLayout endsContainer,
      @NonNull TextView startsText, @NonNull LinearLayout startsContainer,
      @NonNull AppCompatTextView titleText, @NonNull TextView tvParkingFor,
      @NonNull TextView tvScreenTitleSecondary) {
    this.rootView = rootView;
    this.mapButton = mapButton;
    this.photoButton = photoButton;
    this.timeContainer = timeContainer;
    this.titleContainer = titleContainer;
    this.rootContainer = rootContainer;
    this.mapPhotoSwitch = mapPhotoSwitch;
    this.endsText = endsText;
    this.endsContainer = endsContainer;
    this.startsText = startsText;
    this.startsContainer = startsContainer;
    this.titleText = titleText;
    this.tvParkingFor = tvParkingFor;
    this.tvScreenTitleSecondary = tvScreenTitleSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment happens by hand below. This way
    // bind gets the inflated LinearLayout, not the parent, which LayoutInflater would return if it
    // attached the view itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderEventBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Example: if container_title is missing, the checks for btn_map, btn_photo and container_time
    // pass. id becomes R.id.container_title, the break skips the return, and the exception names
    // id/container_title.
    missingId: {
      id = R.id.btn_map;
      ImageView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      ImageView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.container_time;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.container_title;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Control reaches this line only if the first four lookups succeeded. A root that is not a
      // LinearLayout then fails here with ClassCastException, before the remaining IDs are
      // checked.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.mapPhotoSwitch;
      LinearLayout mapPhotoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mapPhotoSwitch == null) {
        break missingId;
      }

      id = R.id.tv_ends;
      TextView endsText = ViewBindings.findChildViewById(rootView, id);
      if (endsText == null) {
        break missingId;
      }

      id = R.id.tv_ends_container;
      LinearLayout endsContainer = ViewBindings.findChildViewById(rootView, id);
      if (endsContainer == null) {
        break missingId;
      }

      id = R.id.tv_starts;
      TextView startsText = ViewBindings.findChildViewById(rootView, id);
      if (startsText == null) {
        break missingId;
      }

      id = R.id.tv_starts_container;
      LinearLayout startsContainer = ViewBindings.findChildViewById(rootView, id);
      if (startsContainer == null) {
        break missingId;
      }

      // The address header also uses tv_title. Each binding searches only the subtree under its
      // own root, so both layouts can appear in one hierarchy without one binding picking up the
      // other's view.
      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_parking_for;
      TextView tvParkingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingFor == null) {
        break missingId;
      }

      id = R.id.tv_screen_title_secondary;
      TextView tvScreenTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitleSecondary == null) {
        break missingId;
      }

      return new LayoutHeaderEventBinding((LinearLayout) rootView, mapButton, photoButton,
          timeContainer, titleContainer, rootContainer, mapPhotoSwitch, endsText, endsContainer,
          startsText, startsContainer, titleText, tvParkingFor, tvScreenTitleSecondary);
    }
    // Builds the message from the resource name of the ID that failed, so the error points at the
    // XML ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
