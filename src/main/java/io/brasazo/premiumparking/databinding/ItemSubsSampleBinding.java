/*
 * Binds the item_subs_sample layout, a lone TextView that serves as both root and sampleText, so
 * no child lookup is needed. inflate creates the view and bind wraps one that already exists.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasazo.premiumparking.R;

public final class ItemSubsSampleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sampleText;

  private ItemSubsSampleBinding(@NonNull TextView rootView, @NonNull TextView sampleText) {
    this.rootView = rootView;
    this.sampleText = sampleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_subs_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubsSampleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object is stored twice, once as root and once as sampleText, so changes
    // through either field affect the one TextView.
    TextView sampleText = (TextView) rootView;

    return new ItemSubsSampleBinding((TextView) rootView, sampleText);
  }
}
