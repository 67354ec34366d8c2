/*
 * Binds the market header layout, a LinearLayout root, to its map and photo buttons, the container
 * found by ll_map_image_switch and the market text. bind checks four IDs in order, throws naming
 * the first one missing, and otherwise builds the binding. rootContainer is the root itself, cast,
 * so it equals getRoot().
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class LayoutHeaderMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout mapImageSwitch;

  @NonNull
  public final AppCompatTextView marketText;

  private LayoutHeaderMarketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapButton, @NonNull ImageView photoButton,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout mapImageSwitch,
      @NonNull AppCompatTextView marketText) {
    this.rootView = rootView;
    this.mapButton = mapButton;
    this.photoButton = photoButton;
    this.rootContainer = rootContainer;
    this.mapImageSwitch = mapImageSwitch;
    this.marketText = marketText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added below when requested, so bind
    // receives the inflated LinearLayout itself. Requesting attachment with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.layout_header_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderMarketBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The event header also uses btn_map and btn_photo. The search covers only this rootView's
      // subtree, so each binding finds its own buttons.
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

      // Runs after btn_map and btn_photo are found, so a missing button is reported before a wrong
      // root type shows up as ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ll_map_image_switch;
      LinearLayout mapImageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mapImageSwitch == null) {
        break missingId;
      }

      id = R.id.tv_market;
      AppCompatTextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      return new LayoutHeaderMarketBinding((LinearLayout) rootView, mapButton, photoButton,
          rootContainer, mapImageSwitch, marketText);
    }
    // id still holds the failed ID. For example, a missing tv_market gives a message ending with
    // id/tv_market.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
