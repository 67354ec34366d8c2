/*
 * Binds view_location_title, whose root is a CardView holding an AppCompatTextView. The root is
 * stored twice, as rootView and as cardView. Only the text view is looked up by id, so
 * text_location_title is the one missing id bind can report.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ViewLocationTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView textLocationTitle;

  private ViewLocationTitleBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView textLocationTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textLocationTitle = textLocationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_location_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocationTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens first, so a root that is not a CardView throws ClassCastException before
      // any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.text_location_title;
      AppCompatTextView textLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLocationTitle == null) {
        break missingId;
      }

      // The same object is passed as both first arguments, so cardView and getRoot() are
      // identical.
      return new ViewLocationTitleBinding((CardView) rootView, cardView, textLocationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
