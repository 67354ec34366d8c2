/*
 * Gives typed, non-null handles to a LinearLayout root and sixteen child views of the
 * fragment_choose_space_type layout: three dividers, three images, three ConstraintLayout rows and
 * seven text views. The inflate overloads build the tree from that layout and pass it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind checks the children one by one in a fixed
 * order. It either returns a binding with every field filled or throws on the first child it
 * cannot find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentChooseSpaceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerRateBottom;

  @NonNull
  public final View dividerRateMiddle;

  @NonNull
  public final View dividerRateTop;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivRegular;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout llChargeSpace;

  @NonNull
  public final ConstraintLayout llRegularSpace;

  @NonNull
  public final ConstraintLayout llStarSpace;

  @NonNull
  public final TextView tvChargeDescription;

  @NonNull
  public final TextView tvChargeTitle;

  @NonNull
  public final TextView tvRegularDescription;

  @NonNull
  public final TextView tvRegularTitle;

  @NonNull
  public final TextView tvStarDescription;

  @NonNull
  public final TextView tvStarTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentChooseSpaceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerRateBottom, @NonNull View dividerRateMiddle, @NonNull View dividerRateTop,
      @NonNull ImageView ivCharge, @NonNull ImageView ivRegular, @NonNull ImageView ivStar,
      @NonNull ConstraintLayout llChargeSpace, @NonNull ConstraintLayout llRegularSpace,
      @NonNull ConstraintLayout llStarSpace, @NonNull TextView tvChargeDescription,
      @NonNull TextView tvChargeTitle, @NonNull TextView tvRegularDescription,
      @NonNull TextView tvRegularTitle, @NonNull TextView tvStarDescription,
      @NonNull TextView tvStarTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerRateBottom = dividerRateBottom;
    this.dividerRateMiddle = dividerRateMiddle;
    this.dividerRateTop = dividerRateTop;
    this.ivCharge = ivCharge;
    this.ivRegular = ivRegular;
    this.ivStar = ivStar;
    this.llChargeSpace = llChargeSpace;
    this.llRegularSpace = llRegularSpace;
    this.llStarSpace = llStarSpace;
    this.tvChargeDescription = tvChargeDescription;
    this.tvChargeTitle = tvChargeTitle;
    this.tvRegularDescription = tvRegularDescription;
    this.tvRegularTitle = tvRegularTitle;
    this.tvStarDescription = tvStarDescription;
    this.tvStarTitle = tvStarTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSpaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSpaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing false makes inflate return the
    // layout's root instead of the parent, so bind always receives the view it expects. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_choose_space_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSpaceTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the written order, which is alphabetical by id name. When several views are
    // absent, only the first in this order is named in the exception.
    missingId: {
      id = R.id.divider_rate_bottom;
      // findChildViewById searches among rootView's children and their descendants. Its generic
      // result is cast to the variable's type, so a view of the wrong class fails with
      // ClassCastException rather than returning null.
      View dividerRateBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerRateBottom == null) {
        break missingId;
      }

      id = R.id.divider_rate_middle;
      View dividerRateMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerRateMiddle == null) {
        break missingId;
      }

      id = R.id.divider_rate_top;
      View dividerRateTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerRateTop == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_regular;
      ImageView ivRegular = ViewBindings.findChildViewById(rootView, id);
      if (ivRegular == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_charge_space;
      ConstraintLayout llChargeSpace = ViewBindings.findChildViewById(rootView, id);
      if (llChargeSpace == null) {
        break missingId;
      }

      id = R.id.ll_regular_space;
      ConstraintLayout llRegularSpace = ViewBindings.findChildViewById(rootView, id);
      if (llRegularSpace == null) {
        break missingId;
      }

      id = R.id.ll_star_space;
      ConstraintLayout llStarSpace = ViewBindings.findChildViewById(rootView, id);
      if (llStarSpace == null) {
        break missingId;
      }

      id = R.id.tv_charge_description;
      TextView tvChargeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeDescription == null) {
        break missingId;
      }

      id = R.id.tv_charge_title;
      TextView tvChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_regular_description;
      TextView tvRegularDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularDescription == null) {
        break missingId;
      }

      id = R.id.tv_regular_title;
      TextView tvRegularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularTitle == null) {
        break missingId;
      }

      id = R.id.tv_star_description;
      TextView tvStarDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStarDescription == null) {
        break missingId;
      }

      id = R.id.tv_star_title;
      TextView tvStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs only after all sixteen lookups succeed, so
      // a wrong root class shows up as ClassCastException only when no child is missing.
      return new FragmentChooseSpaceTypeBinding((LinearLayout) rootView, dividerRateBottom,
          dividerRateMiddle, dividerRateTop, ivCharge, ivRegular, ivStar, llChargeSpace,
          llRegularSpace, llStarSpace, tvChargeDescription, tvChargeTitle, tvRegularDescription,
          tvRegularTitle, tvStarDescription, tvStarTitle, tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives a
    // "package:type/name" string, for example ending in "id/tv_star_title" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
