/*
 * Holds typed references to the refill-wallet card: an action button, a dismiss text, a percent
 * icon and a message text, all found under a CardView root. inflate builds the layout from
 * R.layout.view_refill_wallet and passes it to bind. bind looks up the four views in a fixed order
 * and either returns them together or throws, so no field is null once an instance exists.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.brasazo.premiumparking.R;

public final class ViewRefillWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final ImageView percentIcon;

  @NonNull
  public final TextView messageText;

  private ViewRefillWalletBinding(@NonNull CardView root, @NonNull MaterialButton actionButton,
      @NonNull TextView dismissText, @NonNull ImageView percentIcon,
      @NonNull TextView messageText) {
    this.root = root;
    this.actionButton = actionButton;
    this.dismissText = dismissText;
    this.percentIcon = percentIcon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewRefillWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefillWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that it
    // follows attachToParent, and a true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_refill_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefillWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      // The btn_dismiss view is read into a TextView, so the element with this id must be a
      // TextView or a subclass, or this assignment throws ClassCastException.
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.iv_percent;
      ImageView percentIcon = ViewBindings.findChildViewById(rootView, id);
      if (percentIcon == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all four views were found.
      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewRefillWalletBinding((CardView) rootView, actionButton, dismissText, percentIcon,
          messageText);
    }
    // id still holds the id whose lookup failed, so the exception names exactly that view, e.g.
    // the btn_action resource if the button is absent; only the first missing view is reported
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
