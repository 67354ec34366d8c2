/*
 * Binds the help-center layout: a progress view, a web view and an included toolbar under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up the three
 * ids in order and wraps the toolbar in a LayoutToolbarMainBinding. If any lookup returns null, it
 * throws a NullPointerException naming that id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;

/**
 * Holds the views of activity_help_center.
 */
public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView pbHelpCenter;

  /**
   * A nested binding rather than a View; callers reach the toolbar's own views through it.
   */
  @NonNull
  public final LayoutToolbarMainBinding toolbarHelpCenter;

  @NonNull
  public final WebView wvHelpCenter;

  /**
   * Private; instances come only from bind, with every field set.
   */
  private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressView pbHelpCenter, @NonNull LayoutToolbarMainBinding toolbarHelpCenter, @NonNull WebView wvHelpCenter) {
    this.rootView = rootView;
    this.pbHelpCenter = pbHelpCenter;
    this.toolbarHelpCenter = toolbarHelpCenter;
    this.wvHelpCenter = wvHelpCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it is the step below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pb_help_center;
      CircularProgressView pbHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (pbHelpCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_help_center;
      // Fetched as a plain View and null-checked before it is wrapped, so a missing toolbar is
      // reported by its own id.
      View toolbarHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpCenter == null) {
        break missingId;
      }
      // Runs before the web view lookup. An exception from this call ends bind before
      // wv_help_center is checked.
      LayoutToolbarMainBinding binding_toolbarHelpCenter = LayoutToolbarMainBinding.bind(toolbarHelpCenter);

      id = R.id.wv_help_center;
      WebView wvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (wvHelpCenter == null) {
        break missingId;
      }

      return new ActivityHelpCenterBinding((ConstraintLayout) rootView, pbHelpCenter, binding_toolbarHelpCenter, wvHelpCenter);
    }
    // Reached only through a break; the resource name of the last assigned id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
