/*
 * Gives typed references to the seven views of the fragment_recognition_location layout, under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind fetches each view by
 * id in turn and either returns the binding or throws with the name of the first id that is
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of fragment_recognition_location.
 */
public final class FragmentRecognitionLocationBinding implements ViewBinding {
  /**
   * Returned only through getRoot; bind sets it by casting the given root view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRecognitionNo;

  @NonNull
  public final AppCompatButton btnRecognitionYes;

  @NonNull
  public final ImageView ivLocation;

  /**
   * ShimmerFrameLayout, from the Facebook shimmer library, animates a moving highlight over its
   * child views while its shimmer is running.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLocations;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvDistance;

  private FragmentRecognitionLocationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnRecognitionNo, @NonNull AppCompatButton btnRecognitionYes, @NonNull ImageView ivLocation, @NonNull ShimmerFrameLayout shimmerLocations, @NonNull TextView textAddress, @NonNull TextView textTitle, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.btnRecognitionNo = btnRecognitionNo;
    this.btnRecognitionYes = btnRecognitionYes;
    this.ivLocation = ivLocation;
    this.shimmerLocations = shimmerLocations;
    this.textAddress = textAddress;
    this.textTitle = textTitle;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecognitionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecognitionLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so the parent only shapes the layout parameters; whether to
    // add the view is decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_recognition_location, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecognitionLocationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null jumps past the return to the throw, carrying the failing id in
    // id.
    missingId: {
      // Checked first, so if both buttons are missing the error names btn_recognition_no.
      id = R.id.btn_recognition_no;
      AppCompatButton btnRecognitionNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecognitionNo == null) {
        break missingId;
      }

      id = R.id.btn_recognition_yes;
      AppCompatButton btnRecognitionYes = ViewBindings.findChildViewById(rootView, id);
      if (btnRecognitionYes == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.shimmer_locations;
      ShimmerFrameLayout shimmerLocations = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLocations == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a non-ConstraintLayout root raises
      // ClassCastException only when every view was found.
      return new FragmentRecognitionLocationBinding((ConstraintLayout) rootView, btnRecognitionNo, btnRecognitionYes, ivLocation, shimmerLocations, textAddress, textTitle, tvDistance);
    }
    // The full resource name, such as one ending in id/tv_distance, replaces the raw int in the
    // message; the thrown type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
