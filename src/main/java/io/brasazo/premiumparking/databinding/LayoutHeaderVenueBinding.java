/*
 * Inflates or wraps the venue header layout and exposes its title, address, title container and
 * map/photo switch views as final fields. Both inflate overloads build the view from
 * R.layout.layout_header_venue and hand it to bind. bind looks up each required child in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. An instance holds
 * only references to views already in the hierarchy, so it keeps no other state.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * This class provides access to the venue header and the map/photo toggle view.
 */
public final class LayoutHeaderVenueBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes in the same cast view it passes as rootView, so this and
     * rootView always refer to one object.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * Public handle on the root RelativeLayout, identical to what getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnMap;

    @NonNull
    public final ImageView btnPhoto;

    @NonNull
    public final LinearLayout containerTitle;

    @NonNull
    public final LinearLayout mapPhotoSwitch;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private LayoutHeaderVenueBinding(@NonNull RelativeLayout root,
                                     @NonNull ImageView btnMap,
                                     @NonNull ImageView btnPhoto,
                                     @NonNull LinearLayout containerTitle,
                                     @NonNull RelativeLayout rootView,
                                     @NonNull LinearLayout mapPhotoSwitch,
                                     @NonNull TextView tvAddress,
                                     @NonNull AppCompatTextView tvTitle) {
        this.root = root;
        this.btnMap = btnMap;
        this.btnPhoto = btnPhoto;
        this.containerTitle = containerTitle;
        this.rootView = rootView;
        this.mapPhotoSwitch = mapPhotoSwitch;
        this.tvAddress = tvAddress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the inflated root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static LayoutHeaderVenueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutHeaderVenueBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the header root rather
        // than parent, and bind can cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.layout_header_venue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderVenueBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // reaching the throw with id still set to the missing view.
        missingId: {
            id = R.id.btn_map;
            ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
            if (btnMap == null) {
                break missingId;
            }

            id = R.id.btn_photo;
            ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.container_title;
            LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
            if (containerTitle == null) {
                break missingId;
            }

            // The cast comes before the remaining lookups, so a root that is not a RelativeLayout
            // fails here with ClassCastException even if the later views exist.
            RelativeLayout rootView0 = (RelativeLayout) rootView;
            id = R.id.mapPhotoSwitch;
            LinearLayout mapPhotoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mapPhotoSwitch == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutHeaderVenueBinding((RelativeLayout) rootView, btnMap, btnPhoto,
                    containerTitle, rootView0, mapPhotoSwitch, tvAddress, tvTitle);
        }
        // For example, if btn_photo is absent, the second lookup breaks out and the message names
        // that id in the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
