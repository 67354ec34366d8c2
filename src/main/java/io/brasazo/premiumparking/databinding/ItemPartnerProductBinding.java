/*
 * Wraps the item_partner_product layout in typed fields for a cover image, a kind image, an
 * added-info text and a title. Both inflate overloads end in bind, which resolves the four
 * children in a fixed order and throws on the first one that is absent. The constructor is
 * private, so a binding exists only when all four views were found.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.brasazo.premiumparking.R;

public final class ItemPartnerProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final ShapeableImageView kind;

  @NonNull
  public final AppCompatTextView addedInfo;

  @NonNull
  public final TextView title;

  private ItemPartnerProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull ShapeableImageView kind,
      @NonNull AppCompatTextView addedInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.kind = kind;
    this.addedInfo = addedInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself while letting a given parent
    // supply layout params. Attaching happens afterwards, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_partner_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerProductBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order iv_cover, iv_kind, tv_added_info, tv_title, and that order
      // decides which id is reported when several are missing.
      id = R.id.iv_cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_kind;
      ShapeableImageView kind = ViewBindings.findChildViewById(rootView, id);
      if (kind == null) {
        break missingId;
      }

      id = R.id.tv_added_info;
      AppCompatTextView addedInfo = ViewBindings.findChildViewById(rootView, id);
      if (addedInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type raises ClassCastException
      // here.
      return new ItemPartnerProductBinding((ConstraintLayout) rootView, cover, kind, addedInfo,
          title);
    }
    // For example, if iv_cover exists but iv_kind does not, the block is left with id equal to
    // R.id.iv_kind, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
