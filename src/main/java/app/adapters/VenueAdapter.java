/*
 * ArrayAdapter that renders Venue items. It inflates the layout given at construction for any row
 * without a recycled view, then binds the item at that position through a VenueViewHolder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import io.brasazo.premiumparking.api.models.market_search_result.Venue;

import java.util.List;

import app.adapters2.VenueViewHolder;

public class VenueAdapter extends ArrayAdapter<Venue> {
    private int layoutResId;
    private AppCompatActivity activity;

    public VenueAdapter(AppCompatActivity activity, int layoutResourceId, List<Venue> venues) {
        super(activity, layoutResourceId, venues);
        this.layoutResId = layoutResourceId;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if(view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
        }
        // A fresh holder is made on every call, whether the view was recycled or newly inflated.
        VenueViewHolder holder = VenueViewHolder.create(this.activity, view);
        holder.bind(getItem(position));
        return view;
    }

}
