/*
 * Binds the item_ticket_option_details layout to typed fields: a divider, a guideline and two text
 * views under a ConstraintLayout root. inflate creates the views and hands the root to bind, which
 * resolves each child by id and either returns a complete binding or throws, naming the first view
 * it could not find. The instance keeps no other state.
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

public final class ItemTicketOptionDetailsBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View dividerTotal;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final TextView tvTitleOptions;

  @NonNull
  public final TextView tvValueOptions;

  private ItemTicketOptionDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull View dividerTotal, @NonNull Guideline glCenter, @NonNull TextView tvTitleOptions,
      @NonNull TextView tvValueOptions) {
    this.root = root;
    this.dividerTotal = dividerTotal;
    this.glCenter = glCenter;
    this.tvTitleOptions = tvTitleOptions;
    this.tvValueOptions = tvValueOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTicketOptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that never attaches and supplies no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketOptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The explicit addView below does the attaching,
    // and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_ticket_option_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketOptionDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Checks the divider, the guideline, the title and then the value. A break leaves id at the
    // view that failed, and the code skips straight to the exception.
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

      id = R.id.tv_title_options;
      TextView tvTitleOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOptions == null) {
        break missingId;
      }

      id = R.id.tv_value_options;
      TextView tvValueOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOptions == null) {
        break missingId;
      }

      // All four children exist at this point. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ItemTicketOptionDetailsBinding((ConstraintLayout) rootView, dividerTotal, glCenter,
          tvTitleOptions, tvValueOptions);
    }
    // For example, a missing gl_center gives a message ending in package:id/gl_center, because id
    // was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
