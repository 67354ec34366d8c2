/*
 * Binds the choose-floor dialog layout: a linear root that holds a list of floors and a title
 * text. inflate creates the layout and passes it to bind. bind looks up the list and the title by
 * id, throws NullPointerException naming the first one missing, and uses the root itself as the
 * content layout.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class DialogChooseFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView floorsList;

  /**
   * Same object as rootView; bind casts the root rather than looking it up, so there is no id to
   * check for it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private DialogChooseFloorBinding(@NonNull LinearLayout rootView, @NonNull ListView floorsList,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.floorsList = floorsList;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_choose_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFloorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_floors;
      ListView floorsList = ViewBindings.findChildViewById(rootView, id);
      if (floorsList == null) {
        break missingId;
      }

      // This cast sits between the two lookups: if lv_floors exists but the root is not a
      // LinearLayout, ClassCastException is thrown before tv_title is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogChooseFloorBinding((LinearLayout) rootView, floorsList, contentLayout,
          titleText);
    }
    // Reached only through a break, with id naming the missing view, for example tv_title when the
    // list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
