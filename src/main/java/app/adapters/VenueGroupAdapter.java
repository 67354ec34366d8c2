/*
 * ArrayAdapter that renders VenueGroup items. Each row reuses the recycled view when there is one
 * and otherwise inflates the layout given at construction. It then binds the item at that position
 * through a VenueGroupViewHolder, which receives the activity and the Glide RequestManager.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestManager;

import io.brasazo.premiumparking.api.models.market_search_result.VenueGroup;

import java.util.List;

import app.adapters2.VenueGroupViewHolder;

public class VenueGroupAdapter extends ArrayAdapter<VenueGroup> {
    private int layoutResId;
    private AppCompatActivity activity;
    private RequestManager requestManager;

    public VenueGroupAdapter(AppCompatActivity activity, int layoutResourceId, List<VenueGroup> venues, RequestManager requestManager) {
        super(activity, layoutResourceId, venues);
        this.layoutResId = layoutResourceId;
        this.activity = activity;
        this.requestManager = requestManager;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if(view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false);
        }
        // A new holder is built on each call, and it receives the same RequestManager that was
        // supplied to the constructor.
        VenueGroupViewHolder holder = VenueGroupViewHolder.create(this.activity, view, this.requestManager);
        holder.bind(getItem(position));
        return view;
    }

}
