/*
 * Binds layout_rates_special, a FrameLayout root wrapping a RecyclerView, to typed fields, with
 * the root available from getRoot and again as rootLayout. Both inflate overloads funnel into
 * bind, which finds rv_rates_special_list among the root's descendants or throws a
 * NullPointerException naming the missing id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

public final class LayoutRatesSpecialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical reference to rootView; both come from the one view given to bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvRatesSpecialList;

  private LayoutRatesSpecialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvRatesSpecialList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvRatesSpecialList = rvRatesSpecialList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatesSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatesSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind gets the inflated
    // FrameLayout; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_rates_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatesSpecialBinding bind(@NonNull View rootView) {
    FrameLayout rootLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_rates_special_list;
      RecyclerView rvRatesSpecialList = ViewBindings.findChildViewById(rootView, id);
      if (rvRatesSpecialList == null) {
        break missingId;
      }

      // Reached only if the list was found; otherwise control leaves the labelled block and the
      // error below reports rv_rates_special_list by resource name.
      return new LayoutRatesSpecialBinding((FrameLayout) rootView, rootLayout, rvRatesSpecialList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
