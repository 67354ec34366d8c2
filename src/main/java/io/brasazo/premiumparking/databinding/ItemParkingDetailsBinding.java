/*
 * Wraps the item_parking_details layout in typed view fields. inflate builds the view tree and
 * passes its root to bind; bind looks up each child by id and hands them to the private
 * constructor, so every instance comes from bind. A missing child throws instead of leaving a null
 * field.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ItemParkingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTotal;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ItemParkingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTotal, @NonNull Guideline glCenter, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.dividerTotal = dividerTotal;
    this.glCenter = glCenter;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view, which bind needs; attaching inside
    // inflate would return the parent instead. The view is attached by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_parking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider_total;
      View dividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerTotal == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException, not the missing-view error.
      return new ItemParkingDetailsBinding((ConstraintLayout) rootView, dividerTotal, glCenter,
          subtitle, title, value);
    }
    // id still holds the last lookup tried. For example, if tv_subtitle is absent, divider_total
    // and gl_center were already found and discarded, and the message names tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
