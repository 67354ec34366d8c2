/*
 * Holds typed references to the views of the activity_partner_products_details layout, whose root
 * is a ConstraintLayout. Callers get an instance in one of two ways: either inflate overload
 * inflates the layout and hands its root to bind, or bind is called directly on a view that is
 * already inflated. bind looks up seven child views by id and stops at the first one it cannot
 * find, so every public field is non-null once an instance exists.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.brasazo.premiumparking.R;

public final class ActivityPartnerProductsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChooseTickets;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivPartnerProd;

  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final TextView tvPartnerProdDesc;

  @NonNull
  public final TextView tvPartnerProdTitle;

  /**
   * Arguments are positional, and scroller comes second, ahead of btnChooseTickets, which differs
   * from the field order. bind passes them in this same order, so reordering either side means
   * changing both.
   */
  private ActivityPartnerProductsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scroller, @NonNull Button btnChooseTickets, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivPartnerProd, @NonNull LinearLayout llContents,
      @NonNull TextView tvPartnerProdDesc, @NonNull TextView tvPartnerProdTitle) {
    this.rootView = rootView;
    this.btnChooseTickets = btnChooseTickets;
    this.ivClose = ivClose;
    this.ivPartnerProd = ivPartnerProd;
    this.llContents = llContents;
    this.scroller = scroller;
    this.tvPartnerProdDesc = tvPartnerProdDesc;
    this.tvPartnerProdTitle = tvPartnerProdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerProductsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerProductsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because LayoutInflater.inflate returns the
    // parent instead of the layout root when it attaches itself. Adding the view by hand keeps
    // root pointing at the layout, which bind needs. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_partner_products_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerProductsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls to the error path, with id still
    // holding the lookup that failed. The lookups run in order, so only the first missing view is
    // named.
    missingId: {
      id = R.id.SCROLLER_ID;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.btn_choose_tickets;
      Button btnChooseTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTickets == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_partner_prod;
      ShapeableImageView ivPartnerProd = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerProd == null) {
        break missingId;
      }

      id = R.id.ll_contents;
      LinearLayout llContents = ViewBindings.findChildViewById(rootView, id);
      if (llContents == null) {
        break missingId;
      }

      id = R.id.tv_partner_prod_desc;
      TextView tvPartnerProdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerProdDesc == null) {
        break missingId;
      }

      id = R.id.tv_partner_prod_title;
      TextView tvPartnerProdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerProdTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivityPartnerProductsDetailsBinding((ConstraintLayout) rootView,
          scroller, btnChooseTickets, ivClose, ivPartnerProd, llContents, tvPartnerProdDesc,
          tvPartnerProdTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which makes the
    // message point at one exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
