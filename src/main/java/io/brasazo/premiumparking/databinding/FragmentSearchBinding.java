/*
 * Gives typed access to the five required views of the fragment_search layout, whose root is a
 * ConstraintLayout. The inflate methods inflate the layout and hand the root to bind. bind looks
 * up each view by id and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. Unlike the CoordinatorLayout bindings, the root is not also exposed
 * as a separate public field.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.ChooseMarketButton;

public final class FragmentSearchBinding implements ViewBinding {
    /**
     * Reached only through getRoot; it is the same view that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChooseMarketButton marketButton;

    @NonNull
    public final CircularProgressView progressBar;

    @NonNull
    public final RecyclerView recentAndPopularList;

    @NonNull
    public final RecyclerView searchResultsList;

    @NonNull
    public final SearchView locationSearch;

    private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChooseMarketButton marketButton, @NonNull CircularProgressView progressBar,
            @NonNull RecyclerView recentAndPopularList, @NonNull RecyclerView searchResultsList,
            @NonNull SearchView locationSearch) {
        this.rootView = rootView;
        this.marketButton = marketButton;
        this.progressBar = progressBar;
        this.recentAndPopularList = recentAndPopularList;
        this.searchResultsList = searchResultsList;
        this.locationSearch = locationSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The root is added by hand only when it
        // is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break leaves id pointing at the view that
        // was not found. Checks run in the order shown, so with both btn_market and sv_location
        // missing, btn_market is the one reported.
        missingId: {
            id = R.id.btn_market;
            ChooseMarketButton marketButton = ViewBindings.findChildViewById(rootView, id);
            if (marketButton == null) {
                break missingId;
            }

            id = R.id.pb_search_progress;
            CircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_recent_and_popular;
            RecyclerView recentAndPopularList = ViewBindings.findChildViewById(rootView, id);
            if (recentAndPopularList == null) {
                break missingId;
            }

            id = R.id.rv_search_results;
            RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsList == null) {
                break missingId;
            }

            id = R.id.sv_location;
            SearchView locationSearch = ViewBindings.findChildViewById(rootView, id);
            if (locationSearch == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed. A root that is not a
            // ConstraintLayout is therefore noticed last, as a ClassCastException rather than a
            // missing-view error.
            return new FragmentSearchBinding((ConstraintLayout) rootView, marketButton, progressBar, recentAndPopularList, searchResultsList, locationSearch);
        }
        // getResourceName turns the numeric id into its readable package:id/entry name, so the
        // message names the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
