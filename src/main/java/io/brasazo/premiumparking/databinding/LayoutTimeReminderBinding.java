/*
 * Gives typed access to the four required children of the time reminder layout, whose root is a
 * LinearLayout: an image view and three text views. The inflate overloads inflate the resource and
 * call bind, which looks up the ids in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class LayoutTimeReminderBinding implements ViewBinding {
  /**
   * getRoot returns the LinearLayout because bind casts the layout root to that type; a root of
   * another type fails the cast.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The only non-text child; the lookup result is cast to ImageView on assignment, so a view of
   * another type with this id throws ClassCastException.
   */
  @NonNull
  public final ImageView activeSessionIcon;

  @NonNull
  public final TextView addTimeText;

  @NonNull
  public final TextView timeRemindText;

  @NonNull
  public final TextView timerValueText;

  private LayoutTimeReminderBinding(@NonNull LinearLayout root,
                                    @NonNull ImageView activeSessionIcon, @NonNull TextView addTimeText,
                                    @NonNull TextView timeRemindText, @NonNull TextView timerValueText) {
    this.root = root;
    this.activeSessionIcon = activeSessionIcon;
    this.addTimeText = addTimeText;
    this.timeRemindText = timeRemindText;
    this.timerValueText = timerValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTimeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment; the caller
    // adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_time_reminder, parent, false);
    // Attaching comes before bind, so if the layout is missing a child, the root has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeReminderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks to the code after this block; for example, with tv_timer_value
    // absent, three lookups succeed and id ends as R.id.tv_timer_value.
    missingId: {
      id = R.id.iv_active_session;
      ImageView activeSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeSessionIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView addTimeText = ViewBindings.findChildViewById(rootView, id);
      if (addTimeText == null) {
        break missingId;
      }

      id = R.id.tv_time_remind;
      TextView timeRemindText = ViewBindings.findChildViewById(rootView, id);
      if (timeRemindText == null) {
        break missingId;
      }

      id = R.id.tv_timer_value;
      TextView timerValueText = ViewBindings.findChildViewById(rootView, id);
      if (timerValueText == null) {
        break missingId;
      }

      // Reached only when all four views were found, so no field of the new binding is null.
      return new LayoutTimeReminderBinding((LinearLayout) rootView, activeSessionIcon, addTimeText,
          timeRemindText, timerValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
