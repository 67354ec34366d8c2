/*
 * Wraps the fragment_notifications layout, which holds six SwitchCompat toggles, their eight text
 * views and a divider, as typed final fields. Both inflate overloads build the tree and pass its
 * root to bind. bind finds all fifteen children by ID in a fixed order and builds the instance
 * only when every lookup succeeds. If any lookup fails, bind throws a NullPointerException naming
 * that view instead of returning a partly filled binding. The root is cast to ConstraintLayout and
 * returned unchanged by getRoot.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is set once in the constructor and never
   * replaced.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; bind accepts any
   * view that carries the divider ID.
   */
  @NonNull
  public final View dividerNotifications;

  /**
   * The six SwitchCompat fields each come from a lookup of their own ID; if a layout change drops
   * or renames one, bind throws instead of leaving the field null.
   */
  @NonNull
  public final SwitchCompat swEmailReminder;

  @NonNull
  public final SwitchCompat swEmailSessionEnded;

  @NonNull
  public final SwitchCompat swEmailSessionStarted;

  @NonNull
  public final SwitchCompat swPhoneReminder;

  @NonNull
  public final SwitchCompat swPhoneSessionEnded;

  @NonNull
  public final SwitchCompat swPhoneSessionStarted;

  /**
   * All eight TextView fields are filled the same way, each from its own ID, with no check on its
   * text.
   */
  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvEmailReminder;

  @NonNull
  public final TextView tvEmailSessionEnded;

  @NonNull
  public final TextView tvEmailSessionStarted;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvPhoneReminder;

  @NonNull
  public final TextView tvPhoneSessionEnded;

  @NonNull
  public final TextView tvPhoneSessionStarted;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null; each argument is stored in the field of the same name.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View dividerNotifications, @NonNull SwitchCompat swEmailReminder,
      @NonNull SwitchCompat swEmailSessionEnded, @NonNull SwitchCompat swEmailSessionStarted,
      @NonNull SwitchCompat swPhoneReminder, @NonNull SwitchCompat swPhoneSessionEnded,
      @NonNull SwitchCompat swPhoneSessionStarted, @NonNull TextView tvAppTitle,
      @NonNull TextView tvEmailReminder, @NonNull TextView tvEmailSessionEnded,
      @NonNull TextView tvEmailSessionStarted, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvPhoneReminder, @NonNull TextView tvPhoneSessionEnded,
      @NonNull TextView tvPhoneSessionStarted) {
    this.rootLayout = rootLayout;
    this.dividerNotifications = dividerNotifications;
    this.swEmailReminder = swEmailReminder;
    this.swEmailSessionEnded = swEmailSessionEnded;
    this.swEmailSessionStarted = swEmailSessionStarted;
    this.swPhoneReminder = swPhoneReminder;
    this.swPhoneSessionEnded = swPhoneSessionEnded;
    this.swPhoneSessionStarted = swPhoneSessionStarted;
    this.tvAppTitle = tvAppTitle;
    this.tvEmailReminder = tvEmailReminder;
    this.tvEmailSessionEnded = tvEmailSessionEnded;
    this.tvEmailSessionStarted = tvEmailSessionStarted;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPhoneReminder = tvPhoneReminder;
    this.tvPhoneSessionEnded = tvPhoneSessionEnded;
    this.tvPhoneSessionStarted = tvPhoneSessionStarted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the returned root
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value is still readable after a break.
    int id;
    // Lookups run in the order written, divider first and tv_phone_session_started last; when
    // several views are missing, only the first one met is reported, so with both
    // sw_email_reminder and tv_app_title absent the message names sw_email_reminder.
    missingId: {
      id = R.id.divider_notifications;
      View dividerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (dividerNotifications == null) {
        break missingId;
      }

      id = R.id.sw_email_reminder;
      SwitchCompat swEmailReminder = ViewBindings.findChildViewById(rootView, id);
      if (swEmailReminder == null) {
        break missingId;
      }

      id = R.id.sw_email_session_ended;
      SwitchCompat swEmailSessionEnded = ViewBindings.findChildViewById(rootView, id);
      if (swEmailSessionEnded == null) {
        break missingId;
      }

      id = R.id.sw_email_session_started;
      SwitchCompat swEmailSessionStarted = ViewBindings.findChildViewById(rootView, id);
      if (swEmailSessionStarted == null) {
        break missingId;
      }

      id = R.id.sw_phone_reminder;
      SwitchCompat swPhoneReminder = ViewBindings.findChildViewById(rootView, id);
      if (swPhoneReminder == null) {
        break missingId;
      }

      id = R.id.sw_phone_session_ended;
      SwitchCompat swPhoneSessionEnded = ViewBindings.findChildViewById(rootView, id);
      if (swPhoneSessionEnded == null) {
        break missingId;
      }

      id = R.id.sw_phone_session_started;
      SwitchCompat swPhoneSessionStarted = ViewBindings.findChildViewById(rootView, id);
      if (swPhoneSessionStarted == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_reminder;
      TextView tvEmailReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailReminder == null) {
        break missingId;
      }

      id = R.id.tv_email_session_ended;
      TextView tvEmailSessionEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSessionEnded == null) {
        break missingId;
      }

      id = R.id.tv_email_session_started;
      TextView tvEmailSessionStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSessionStarted == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_reminder;
      TextView tvPhoneReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneReminder == null) {
        break missingId;
      }

      id = R.id.tv_phone_session_ended;
      TextView tvPhoneSessionEnded = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSessionEnded == null) {
        break missingId;
      }

      id = R.id.tv_phone_session_started;
      TextView tvPhoneSessionStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSessionStarted == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it runs only after all fifteen
      // lookups have succeeded.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, dividerNotifications,
          swEmailReminder, swEmailSessionEnded, swEmailSessionStarted, swPhoneReminder,
          swPhoneSessionEnded, swPhoneSessionStarted, tvAppTitle, tvEmailReminder,
          tvEmailSessionEnded, tvEmailSessionStarted, tvEmailTitle, tvPhoneReminder,
          tvPhoneSessionEnded, tvPhoneSessionStarted);
    }
    // Reached only through a break. The resource name, for example
    // io.brasazo.premiumparking:id/sw_phone_reminder, identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
