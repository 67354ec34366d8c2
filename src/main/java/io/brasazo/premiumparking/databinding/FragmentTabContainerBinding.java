/*
 * Wraps the fragment_tab_container layout, which has a LinearLayout root and one required
 * FrameLayout child, container_tab. inflate builds the tree, and bind resolves that child and
 * throws if it is absent.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class FragmentTabContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants; non-null once an instance exists.
   */
  @NonNull
  public final FrameLayout containerTab;

  private FragmentTabContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerTab) {
    this.rootView = rootView;
    this.containerTab = containerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root to parent afterwards only when asked. In
   * that case parent must be non-null.
   */
  @NonNull
  public static FragmentTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentTabContainerBinding bind(@NonNull View rootView) {
    // The lookup breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.container_tab;
      FrameLayout containerTab = ViewBindings.findChildViewById(rootView, id);
      if (containerTab == null) {
        break missingId;
      }

      return new FragmentTabContainerBinding((LinearLayout) rootView, containerTab);
    }
    // With a single lookup, the id reported here is always container_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
