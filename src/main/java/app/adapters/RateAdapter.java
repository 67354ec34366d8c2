/*
 * Lists ReoccurringRate items in a RecyclerView. Each row is inflated from the subscription-rates
 * layout into a ReoccurringRateViewHolder, which gets the shared click listener at creation and
 * its rate at bind time. The RateClickListener interface defined here is how the holder hands back
 * a rate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.api.models.ReoccurringRate;

import java.util.List;

import app.adapters2.ReoccurringRateViewHolder;

public class RateAdapter extends RecyclerView.Adapter<ReoccurringRateViewHolder> {

    private List<ReoccurringRate> rates;

    public interface RateClickListener {
        public void onRateClick(ReoccurringRate reoccurringRate);
    }
    private final RateClickListener rateClickListener;

    public RateAdapter(List<ReoccurringRate> rates, RateClickListener rateClickListener) {
        this.rates = rates;
        this.rateClickListener = rateClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ReoccurringRateViewHolder holder, int position) {
        holder.bind(rates.get(position));
    }

    @NonNull
    @Override
    public ReoccurringRateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReoccurringRateViewHolder.create(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_rates, parent, false), rateClickListener);
    }

    /**
     * Replaces only the list reference and does not notify the RecyclerView, so the caller must
     * trigger a refresh afterward.
     */
    public void setRates(List<ReoccurringRate> rates) {
        this.rates = rates;
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }
}
