/*
 * Binds the web page layout: a RelativeLayout root holding a toolbar, a CircularProgressView and a
 * WebView. bind finds the three children by ID and exposes the root twice, once through getRoot
 * and once as container.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;

public final class LayoutWebCruiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar cruiseToolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircularProgressView progressBar;

  @NonNull
  public final WebView webView;

  private LayoutWebCruiseBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar cruiseToolbar,
      @NonNull RelativeLayout container, @NonNull CircularProgressView progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cruiseToolbar = cruiseToolbar;
    this.container = container;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebCruiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_web_cruise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebCruiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cruise_toolbar;
      Toolbar cruiseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cruiseToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // container is not looked up by ID. It is the root itself cast to RelativeLayout, so
      // container and getRoot always return the same view.
      RelativeLayout container = (RelativeLayout) rootView;

      // Because container comes from the root, an error can only name cruise_toolbar, progressBar
      // or webView, tried in that order.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutWebCruiseBinding((RelativeLayout) rootView, cruiseToolbar, container,
          progressBar, webView);
    }
    // At this point id is whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
