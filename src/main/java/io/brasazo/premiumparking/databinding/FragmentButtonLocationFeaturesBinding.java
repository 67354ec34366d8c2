/*
 * Binds the fragment_button_location_features layout, whose top view is a ScrollView, to typed
 * fields for a title TextView and a WebView. Both inflate overloads route through bind. bind looks
 * up the two children by ID and throws, naming the missing ID, if either is absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentButtonLocationFeaturesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvTable;

  private FragmentButtonLocationFeaturesBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull TextView tvTitle, @NonNull WebView wvTable) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.wvTable = wvTable;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonLocationFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonLocationFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through the inflater, so the returned view is the layout root
    // either way. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_button_location_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonLocationFeaturesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // scrollView is the root itself, not a child lookup, so it and rootView are the same object
      // and it needs no ID check. A root that is not a ScrollView throws ClassCastException before
      // any lookup runs.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_table;
      WebView wvTable = ViewBindings.findChildViewById(rootView, id);
      if (wvTable == null) {
        break missingId;
      }

      return new FragmentButtonLocationFeaturesBinding((ScrollView) rootView, scrollView, tvTitle,
          wvTable);
    }
    // id still holds the last lookup attempted. Example: if the title was found but the WebView
    // was not, id is R.id.wv_table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
