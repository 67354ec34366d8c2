/*
 * Wraps the fragment_order_rate_info layout, whose root is a NestedScrollView, as typed final
 * fields. Both inflate overloads create the tree and pass its root to bind. bind looks up each
 * required child by ID and casts the root partway through. It then exposes that one object twice,
 * as the private root returned by getRoot and as the public scrollContainer. A missing view ends
 * in a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentOrderRateInfoBinding implements ViewBinding {
  /**
   * The same NestedScrollView object as scrollContainer; both fields receive the one cast root
   * from bind.
   */
  @NonNull
  private final NestedScrollView rootScroll;

  @NonNull
  public final ConstraintLayout bsOrderRate;

  @NonNull
  public final View dividerTotal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Not a child lookup: it is the root itself, so changing its scroll state changes what getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final RecyclerView rvTicketDetails;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvValueTotal;

  /**
   * view and view1 are plain View fields found by IDs of the same names; bind requires both of
   * them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private; bind passes scrollContainer for both the first and the sixth argument.
   */
  private FragmentOrderRateInfoBinding(@NonNull NestedScrollView rootScroll,
      @NonNull ConstraintLayout bsOrderRate, @NonNull View dividerTotal, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTotal, @NonNull NestedScrollView scrollContainer,
      @NonNull RecyclerView rvDetails, @NonNull RecyclerView rvTicketDetails,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleTotal,
      @NonNull TextView tvValueTotal, @NonNull View view, @NonNull View view1) {
    this.rootScroll = rootScroll;
    this.bsOrderRate = bsOrderRate;
    this.dividerTotal = dividerTotal;
    this.ivClose = ivClose;
    this.llTotal = llTotal;
    this.scrollContainer = scrollContainer;
    this.rvDetails = rvDetails;
    this.rvTicketDetails = rvTicketDetails;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleTotal = tvTitleTotal;
    this.tvValueTotal = tvValueTotal;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static FragmentOrderRateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching while parent still provides layout parameters; addView
    // below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_rate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRateInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the first missing view; since the root cast
    // sits after ll_total, a non-NestedScrollView root with the first four views present fails
    // there with a ClassCastException, before rv_details and later views are checked.
    missingId: {
      id = R.id.bs_order_rate;
      ConstraintLayout bsOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (bsOrderRate == null) {
        break missingId;
      }

      id = R.id.divider_total;
      View dividerTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerTotal == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // The root view itself is also exposed as the scroll container.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.rv_ticket_details;
      RecyclerView rvTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketDetails == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tv_value_total;
      TextView tvValueTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTotal == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // scrollContainer appears twice because the root and the scroll container are the same view.
      return new FragmentOrderRateInfoBinding(scrollContainer, bsOrderRate, dividerTotal,
          ivClose, llTotal, scrollContainer, rvDetails, rvTicketDetails, tvTime, tvTitle,
          tvTitleTotal, tvValueTotal, view, view1);
    }
    // Reached only by a break; the resource name of the ID left in id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
