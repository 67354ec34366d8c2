/*
 * Gives typed, non-null handles to the ConstraintLayout root of fragment_choose_ticket and twelve
 * of its children: a button, a close image, a RecyclerView, two spinners, two ConstraintLayout
 * Groups and five text views. The inflate overloads produce the tree and send it through bind,
 * which can also be used on a tree inflated elsewhere. bind verifies each child in turn and builds
 * the instance only once all twelve are found. Otherwise it throws, naming the first id that is
 * absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentChooseTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Group groupDuration;

  @NonNull
  public final Group groupStartTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final AppCompatSpinner spDuration;

  @NonNull
  public final AppCompatSpinner spStartTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentChooseTicketBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Group groupDuration, @NonNull Group groupStartTime, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvTickets, @NonNull AppCompatSpinner spDuration,
      @NonNull AppCompatSpinner spStartTime, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationTitle, @NonNull TextView tvName, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.groupDuration = groupDuration;
    this.groupStartTime = groupStartTime;
    this.ivClose = ivClose;
    this.rvTickets = rvTickets;
    this.spDuration = spDuration;
    this.spStartTime = spStartTime;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the result is a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the call returns the inflated root rather than
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_choose_ticket, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this line, so
      // attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks out of this block with id left at the failed lookup. The constructor
    // is then skipped and the code falls through to the exception.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.group_duration;
      // Groups are looked up by id like any other child. A view with this id that is not a Group
      // fails the assignment with ClassCastException.
      Group groupDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.group_start_time;
      Group groupStartTime = ViewBindings.findChildViewById(rootView, id);
      if (groupStartTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.sp_duration;
      AppCompatSpinner spDuration = ViewBindings.findChildViewById(rootView, id);
      if (spDuration == null) {
        break missingId;
      }

      id = R.id.sp_start_time;
      AppCompatSpinner spStartTime = ViewBindings.findChildViewById(rootView, id);
      if (spStartTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      TextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here. If the root class is wrong, that
      // surfaces as ClassCastException only when all twelve children were found.
      return new FragmentChooseTicketBinding((ConstraintLayout) rootView, btnDone, groupDuration,
          groupStartTime, ivClose, rvTickets, spDuration, spStartTime, tvDuration, tvDurationTitle,
          tvName, tvStartTime, tvTitle);
    }
    // getResourceName turns the int id into "package:type/name" form, for example ending in
    // "id/sp_duration", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
