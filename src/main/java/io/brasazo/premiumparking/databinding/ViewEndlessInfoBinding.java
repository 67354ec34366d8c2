/*
 * Binds the view_endless_info layout, a ConstraintLayout root with nine required children: a
 * Barrier, a Guideline, a Group, a RecyclerView and five TextViews. Both inflate overloads pass
 * the new root to bind. bind finds the children one by one and builds the binding only when every
 * lookup succeeds; otherwise it throws with the name of the first id it failed on. Callers then
 * get final, non-null references and need no findViewById calls of their own.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class ViewEndlessInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Guideline and Group are ConstraintLayout helper views. They sit in the view tree and
   * are looked up like any other child, so each must be present in the layout or bind throws.
   */
  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Group groupPayment;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final TextView tvDetailsTitle;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPaymentTitle;

  private ViewEndlessInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPayment, @NonNull Guideline glCenter, @NonNull Group groupPayment,
      @NonNull RecyclerView rvDetails, @NonNull TextView tvConfirm,
      @NonNull TextView tvConfirmTitle, @NonNull TextView tvDetailsTitle,
      @NonNull TextView tvPayment, @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.barrierPayment = barrierPayment;
    this.glCenter = glCenter;
    this.groupPayment = groupPayment;
    this.rvDetails = rvDetails;
    this.tvConfirm = tvConfirm;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvPayment = tvPayment;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEndlessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEndlessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. The parent only supplies
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_endless_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEndlessInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, from barrier_payment to tv_payment_title. A break leaves id
    // unchanged, so the exception names the first missing view: if tv_confirm and tv_payment are
    // both absent, only tv_confirm is reported.
    missingId: {
      id = R.id.barrier_payment;
      Barrier barrierPayment = ViewBindings.findChildViewById(rootView, id);
      if (barrierPayment == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.group_payment;
      Group groupPayment = ViewBindings.findChildViewById(rootView, id);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_title;
      TextView tvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tv_details_title;
      TextView tvDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new ViewEndlessInfoBinding((ConstraintLayout) rootView, barrierPayment, glCenter,
          groupPayment, rvDetails, tvConfirm, tvConfirmTitle, tvDetailsTitle, tvPayment,
          tvPaymentTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
