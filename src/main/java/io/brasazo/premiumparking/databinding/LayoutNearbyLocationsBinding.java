/*
 * Inflates or wraps the nearby-locations panel, a RelativeLayout holding a hide button, a title
 * and a RecyclerView, and exposes those three views. inflate builds the view from
 * R.layout.layout_nearby_locations and delegates to bind. bind checks the children in field order
 * and throws a NullPointerException naming the first missing id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * This class provides access to the layout for displaying other nearby locations.
 */
public final class LayoutNearbyLocationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final AppCompatButton btnHideNearbyLocations;

    @NonNull
    public final TextView nearbyLocationsTitle;

    @NonNull
    public final RecyclerView rvNearbyLocations;

    /**
     * Reached only from bind after all three lookups succeeded, so none of the public fields is
     * null.
     */
    private LayoutNearbyLocationsBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatButton btnHideNearbyLocations,
            @NonNull TextView nearbyLocationsTitle,
            @NonNull RecyclerView rvNearbyLocations) {
        this.root = root;
        this.btnHideNearbyLocations = btnHideNearbyLocations;
        this.nearbyLocationsTitle = nearbyLocationsTitle;
        this.rvNearbyLocations = rvNearbyLocations;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNearbyLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the inflated root; it must also be non-null when
     * attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static LayoutNearbyLocationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the panel root itself, which bind needs
        // because it casts that view to RelativeLayout.
        View root = inflater.inflate(R.layout.layout_nearby_locations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNearbyLocationsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        // Lookups run button, title, list; the first null breaks to the throw below with id naming
        // that view, and any later views are never searched.
        missingId: {
            id = R.id.btn_hide_nearby_locations;
            AppCompatButton btnHideNearbyLocations = ViewBindings.findChildViewById(rootView, id);
            if (btnHideNearbyLocations == null) {
                break missingId;
            }

            id = R.id.nearby_locations_title;
            TextView nearbyLocationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (nearbyLocationsTitle == null) {
                break missingId;
            }

            id = R.id.rv_nearby_locations;
            RecyclerView rvNearbyLocations = ViewBindings.findChildViewById(rootView, id);
            if (rvNearbyLocations == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the bound root is not a RelativeLayout.
            return new LayoutNearbyLocationsBinding((RelativeLayout) rootView,
                    btnHideNearbyLocations, nearbyLocationsTitle, rvNearbyLocations);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
