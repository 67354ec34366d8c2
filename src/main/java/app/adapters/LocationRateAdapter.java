/*
 * Feeds a list of LocationRate items to a RecyclerView. Each row is inflated from the
 * event-locations-with-rate layout, wrapped in an EventLocationRateViewHolder, and then bound to
 * the rate at its position along with that position index. The user's latitude and longitude are
 * held as one Location. That Location, the position listener and the position callback are handed
 * to each holder when it is created.
 */
package app.adapters;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.api.models.LocationRate;

import java.util.List;

import app.adapters2.EventLocationRateViewHolder;

public class LocationRateAdapter extends RecyclerView.Adapter<EventLocationRateViewHolder> {
    protected List<LocationRate> rates;
    protected Location location;
    protected PositionListener positionListener;
    protected PositionCallback positionCallback;

    public LocationRateAdapter(List<LocationRate> rates, double lat, double lng, PositionListener positionListener, PositionCallback positionCallback){
        this.rates = rates;
        // Built once here, so every holder created by this adapter receives the same Location
        // instance.
        this.location = new Location("");
        location.setLatitude(lat);
        location.setLongitude(lng);
        this.positionListener = positionListener;
        this.positionCallback = positionCallback;
    }

    @Override
    public void onBindViewHolder(EventLocationRateViewHolder holder, int position) {
        holder.bind(rates.get(position),position);
    }

    @Override
    public EventLocationRateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return EventLocationRateViewHolder.create(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_locations_with_rate, parent, false), location, positionListener, positionCallback);
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }
}
