/*
 * Binds each ServiceRequestPin in a caller-supplied list to a data-bound card and reports taps
 * through OnPinClickListener. There is a single view type. Each card's click listener is attached
 * once when its holder is made and looks the pin up by the holder's position at tap time, so it
 * stays right as holders are recycled.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ServiceRequestPin;

import java.util.ArrayList;

import app.binding2.ServiceRequestPinBaseBinding;
import app.res.LayoutIds;

/**
 * The specialist's pinned service requests as a row of cards; tapping a card reports its pin.
 */
public class ServiceRequestPinAdapter extends RecyclerView.Adapter {

    /**
     * Used only to obtain the LayoutInflater for the cards.
     */
    private final Activity activity;
    private final ArrayList<ServiceRequestPin> pins;
    private final OnPinClickListener listener;

    public interface OnPinClickListener {
        void onPinClick(ServiceRequestPin pin);
    }

    public ServiceRequestPinAdapter(Activity activity, ArrayList<ServiceRequestPin> pins, OnPinClickListener listener) {
        this.activity = activity;
        this.pins = pins;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return pins == null ? 0 : pins.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ServiceRequestPinBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.list_service_request_pin, parent, false);
        return new PinViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServiceRequestPinBaseBinding binding = ((PinViewHolder) holder).binding;
        // executePendingBindings applies the pin now rather than on the next frame, so a recycled
        // card does not briefly show the previous pin.
        binding.setServiceRequestPin(pins.get(position));
        binding.executePendingBindings();
    }

    private class PinViewHolder extends RecyclerView.ViewHolder {
        private final ServiceRequestPinBaseBinding binding;

        private PinViewHolder(ServiceRequestPinBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the card is being removed or the adapter has pending
                    // changes, so the tap is ignored.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onPinClick(pins.get(position));
                }
            });
        }
    }
}
