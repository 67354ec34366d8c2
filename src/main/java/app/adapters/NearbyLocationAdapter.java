/*
 * Shows stored location entities in a RecyclerView. Each row is inflated from the nearby-locations
 * layout into a NearbyLocationViewHolder2 and bound to the entity and index at its position. The
 * user's latitude and longitude become a single platform Location, which goes to every holder at
 * creation together with the position listener.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.api.room.entity.Location;

import java.util.List;

import app.adapters2.NearbyLocationViewHolder2;

public class NearbyLocationAdapter extends RecyclerView.Adapter<NearbyLocationViewHolder2> {
    /**
     * The entity Location type and the platform Location share a simple name, so both are written
     * fully qualified.
     */
    protected List<io.brasazo.premiumparking.api.room.entity.Location> locations;
    protected android.location.Location userLocation;
    protected Activity activity;
    /**
     * Holds the PositionListener passed to the constructor, despite its field name.
     */
    protected PositionListener positionCallback;

    public NearbyLocationAdapter(List<io.brasazo.premiumparking.api.room.entity.Location> locations, double lat, double lng, Activity activity, PositionListener positionListener){
        this.locations = locations;
        this.userLocation = new android.location.Location("");
        userLocation.setLatitude(lat);
        userLocation.setLongitude(lng);
        this.activity = activity;
        this.positionCallback = positionListener;
    }

    @Override
    public void onBindViewHolder(NearbyLocationViewHolder2 holder, int position) {
        holder.bind(locations.get(position),position);
    }

    @Override
    public NearbyLocationViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return NearbyLocationViewHolder2.create(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_locations, parent, false), userLocation, positionCallback);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
