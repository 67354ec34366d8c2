/*
 * Binds view_advertisement, which has a LinearLayout root and two required children: a TextView
 * with id tv_ad_content and a view with id view_shadow. bind looks them up in order and builds the
 * binding only when both are present. Both inflate overloads finish in bind, so a layout missing
 * either id fails with a NullPointerException that names it.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * A view binding class for the layout 'view_advertisement'.
 */
public final class ViewAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final View viewShadow;

  private ViewAdvertisementBinding(@NonNull LinearLayout root, @NonNull TextView tvAdContent,
      @NonNull View viewShadow) {
    this.root = root;
    this.tvAdContent = tvAdContent;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ViewAdvertisementBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is overwritten before each one. If both views are
      // missing, the error names tv_ad_content, the first one checked.
      id = R.id.tv_ad_content;
      // findChildViewById is generic and takes its type from the assignment. A view with this id
      // that is not a TextView fails with a ClassCastException here.
      TextView tvAdContent = ViewBindings.findChildViewById(view, id);
      if (tvAdContent == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(view, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new ViewAdvertisementBinding((LinearLayout) view, tvAdContent, viewShadow);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
