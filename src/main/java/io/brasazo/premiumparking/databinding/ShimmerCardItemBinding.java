/*
 * Binds the placeholder card layout: a ConstraintLayout root with a Guideline and three plain
 * views, all found by ID. inflate builds the tree and passes it to bind, which finds the four
 * children in order. It returns a binding holding all of them or throws, naming the first one
 * absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ShimmerCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline cardEndGuideline;

  @NonNull
  public final View lineFirst;

  @NonNull
  public final View lineSecond;

  @NonNull
  public final View viewLp;

  private ShimmerCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline cardEndGuideline, @NonNull View lineFirst, @NonNull View lineSecond,
      @NonNull View viewLp) {
    this.rootView = rootView;
    this.cardEndGuideline = cardEndGuideline;
    this.lineFirst = lineFirst;
    this.lineSecond = lineSecond;
    this.viewLp = viewLp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.shimmer_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and IDs differ here: cardEndGuideline maps to gl_card_end, and lineFirst and
      // lineSecond map to view_line_first and view_line_second.
      id = R.id.gl_card_end;
      Guideline cardEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (cardEndGuideline == null) {
        break missingId;
      }

      id = R.id.view_line_first;
      // These children are typed as plain View, so any view class under these IDs is accepted;
      // only an absent ID makes bind throw.
      View lineFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineFirst == null) {
        break missingId;
      }

      id = R.id.view_line_second;
      View lineSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineSecond == null) {
        break missingId;
      }

      id = R.id.view_lp;
      View viewLp = ViewBindings.findChildViewById(rootView, id);
      if (viewLp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ShimmerCardItemBinding((ConstraintLayout) rootView, cardEndGuideline, lineFirst,
          lineSecond, viewLp);
    }
    // id still holds the ID of the lookup that broke out. For example, it is view_lp if the first
    // three lookups succeeded and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
