/*
 * Binds the partner product info popup layout to typed fields. `inflate` builds the tree from
 * `R.layout.fragment_partner_product_info_popup`, and `bind` resolves six required child views by
 * id before calling the private constructor. A missing id aborts `bind` with a
 * `NullPointerException` naming the first absent view in lookup order. A root that is not a
 * `ConstraintLayout` fails later, at the final cast.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPartnerProductInfoPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named `scroller` while its id is `R.id.SCROLLER_ID`, so renaming the field leaves
   * the lookup id untouched.
   */
  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivPartnerProd;

  @NonNull
  public final LinearLayout llContents;

  @NonNull
  public final TextView tvPartnerProdDesc;

  @NonNull
  public final TextView tvPartnerProdTitle;

  /**
   * Private and fed only by `bind`, so each of the six public fields is set once with a view that
   * was found.
   */
  private FragmentPartnerProductInfoPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scroller, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivPartnerProd, @NonNull LinearLayout llContents,
      @NonNull TextView tvPartnerProdDesc, @NonNull TextView tvPartnerProdTitle) {
    this.rootView = rootView;
    this.scroller = scroller;
    this.ivClose = ivClose;
    this.ivPartnerProd = ivPartnerProd;
    this.llContents = llContents;
    this.tvPartnerProdDesc = tvPartnerProdDesc;
    this.tvPartnerProdTitle = tvPartnerProdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerProductInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerProductInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used only for layout params and attaching is done afterwards, so `bind` receives
    // the inflated root itself rather than the parent. Passing `attachToParent` as true with a
    // `null` parent throws at `addView`.
    View root = inflater.inflate(R.layout.fragment_partner_product_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerProductInfoPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names: with both `iv_close` and `ll_contents`
      // absent, `id` stays `R.id.iv_close` when the block is left.
      id = R.id.SCROLLER_ID;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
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

      // Reached only when all six views were found. The `ConstraintLayout` cast can still fail
      // with a `ClassCastException` if the layout root has another type.
      return new FragmentPartnerProductInfoPopupBinding((ConstraintLayout) rootView, scroller,
          ivClose, ivPartnerProd, llContents, tvPartnerProdDesc, tvPartnerProdTitle);
    }
    // Converts the id to its `package:id/entry` resource name so the exception message shows the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
