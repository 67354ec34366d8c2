/*
 * Exposes the views of the dialog_select_vehicle layout as typed final fields under a
 * ConstraintLayout root. Both inflate overloads create the layout and pass its root to bind; bind
 * can also be called on a view that is already inflated. bind finds each required child by ID and
 * builds the binding only when all four are present, and otherwise it throws. The instance only
 * holds references: it keeps no state beyond the views it was given.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;

public final class DialogSelectVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popupContent;

  @NonNull
  public final CircularProgressView progress;

  /**
   * A ConstraintLayout Group, so one visibility change on it reaches every view it references.
   */
  @NonNull
  public final Group progressForPopup;

  @NonNull
  public final TextView tvPleaseWait;

  private DialogSelectVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popupContent, @NonNull CircularProgressView progress,
      @NonNull Group progressForPopup, @NonNull TextView tvPleaseWait) {
    this.rootView = rootView;
    this.popupContent = popupContent;
    this.progress = progress;
    this.progressForPopup = progressForPopup;
    this.tvPleaseWait = tvPleaseWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards, so bind always receives the
    // layout root itself; passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_select_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVehicleBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a goto: each failed lookup breaks out while id still holds the
    // ID it was looking for, and the code after the block reports that ID.
    missingId: {
      id = R.id.popup_content;
      TextView popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_for_popup;
      Group progressForPopup = ViewBindings.findChildViewById(rootView, id);
      if (progressForPopup == null) {
        break missingId;
      }

      id = R.id.tv_please_wait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      // The cast holds only when the bound view is this layout's ConstraintLayout root; any other
      // view type throws ClassCastException here, after all four children were found.
      return new DialogSelectVehicleBinding((ConstraintLayout) rootView, popupContent, progress,
          progressForPopup, tvPleaseWait);
    }
    // Turns the numeric ID into its full resource name, e.g.
    // io.brasazo.premiumparking:id/progress, so the exception names the missing view instead of an
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
