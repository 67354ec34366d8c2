/*
 * Gives typed access to the legend layout: a FrameLayout root with a close icon and four text
 * views. inflate inflates R.layout.w_legend and delegates to bind, which checks the five views in
 * a fixed order and throws on the first one it cannot find. The resulting object cannot be changed
 * after construction, and each field points at a view inside the tree returned by getRoot.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class WLegendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * All five view fields are public final and set once in the constructor, so callers read them
   * directly but cannot replace them.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView improveMapText;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView openStreetMapText;

  @NonNull
  public final TextView telemetrySettingsText;

  private WLegendBinding(@NonNull FrameLayout root, @NonNull ImageView closeIcon,
      @NonNull TextView improveMapText, @NonNull TextView mainText,
      @NonNull TextView openStreetMapText, @NonNull TextView telemetrySettingsText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.improveMapText = improveMapText;
    this.mainText = mainText;
    this.openStreetMapText = openStreetMapText;
    this.telemetrySettingsText = telemetrySettingsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root uses default layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to resolve layout params and attaching happens below when requested;
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.w_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WLegendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go close icon first, then the four texts; id is updated before each search so the
    // failure branch knows which view was missing.
    missingId: {
      id = R.id.btn_close_legend;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_mapbox_improve_this_map;
      TextView improveMapText = ViewBindings.findChildViewById(rootView, id);
      if (improveMapText == null) {
        break missingId;
      }

      id = R.id.tv_mapbox_main;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.tv_mapbox_openstreetmap;
      TextView openStreetMapText = ViewBindings.findChildViewById(rootView, id);
      if (openStreetMapText == null) {
        break missingId;
      }

      id = R.id.tv_mapbox_telemetry_settings;
      TextView telemetrySettingsText = ViewBindings.findChildViewById(rootView, id);
      if (telemetrySettingsText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new WLegendBinding((FrameLayout) rootView, closeIcon, improveMapText, mainText,
          openStreetMapText, telemetrySettingsText);
    }
    // For example, if the close icon and the main text are both absent, the block stops at
    // btn_close_legend and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
