/*
 * Binds view_license_plate differently from a standalone layout. inflate adds the layout's
 * contents straight into a required parent, and that parent becomes the binding's root. bind then
 * finds three Guidelines, a TextView and an AppCompatTextView under it, and throws, naming the
 * first missing id, if any is absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ViewLicensePlateBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline glStateBot;

  @NonNull
  public final Guideline glStateEnd;

  @NonNull
  public final Guideline glStateStart;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final AppCompatTextView tvState;

  private ViewLicensePlateBinding(@NonNull View rootView, @NonNull Guideline glStateBot,
      @NonNull Guideline glStateEnd, @NonNull Guideline glStateStart, @NonNull TextView tvPlate,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.glStateBot = glStateBot;
    this.glStateEnd = glStateEnd;
    this.glStateStart = glStateStart;
    this.tvPlate = tvPlate;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the inflated contents need a container to live
   * in.
   */
  @NonNull
  public static ViewLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so they become its children.
    inflater.inflate(R.layout.view_license_plate, parent);
    // Binding the parent works because the lookups search below the given view, where the new
    // children now sit.
    return bind(parent);
  }

  @NonNull
  public static ViewLicensePlateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go gl_state_bot, gl_state_end, gl_state_start, tv_plate, tv_state. The id left after
    // a break is the first missing one.
    missingId: {
      id = R.id.gl_state_bot;
      Guideline glStateBot = ViewBindings.findChildViewById(rootView, id);
      if (glStateBot == null) {
        break missingId;
      }

      id = R.id.gl_state_end;
      Guideline glStateEnd = ViewBindings.findChildViewById(rootView, id);
      if (glStateEnd == null) {
        break missingId;
      }

      id = R.id.gl_state_start;
      Guideline glStateStart = ViewBindings.findChildViewById(rootView, id);
      if (glStateStart == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // No cast is needed here, since the root stays a plain View.
      return new ViewLicensePlateBinding(rootView, glStateBot, glStateEnd, glStateStart, tvPlate,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
