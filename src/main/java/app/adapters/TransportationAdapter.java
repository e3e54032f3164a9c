/*
 * Shows a single-choice radio list of TransportationType entries. The selected id is kept by the
 * adapter and passed into every row's binding with that row's type, so the binding decides which
 * button appears checked. Tapping a radio button stores that type's id, rebinds every row so the
 * previous choice clears, and then reports the chosen type to the listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TransportationTypeItemBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.TransportationType;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;

public class TransportationAdapter extends RecyclerView.Adapter {

    public interface OnTransportationSelectedListener {
        void onTransportationSelected(TransportationType type);
    }

    private final OnTransportationSelectedListener listener;
    private final ArrayList types;

    /**
     * Null means nothing is selected; an Integer lets null stay distinct from every real id.
     */
    private Integer selectedId = null;

    public TransportationAdapter(ArrayList _types,
                                 OnTransportationSelectedListener _listener) {
        this.types = _types;
        this.listener = _listener;
    }

    /**
     * notifyDataSetChanged rebinds every row because the position of the previously selected row
     * is not tracked.
     */
    public void setSelectedId(Integer _selectedId) {
        this.selectedId = _selectedId;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        TransportationType type =
                (TransportationType) types.get(position);
        // The cast holds because onCreateViewHolder only ever builds TransportationViewHolder.
        TransportationViewHolder.bind((TransportationViewHolder) viewHolder, type, this.selectedId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());

        TransportationTypeItemBinding binding =
                DataBindingUtil.inflate(layoutInflater,
                        LayoutIds.list_radio_button,
                        parent,
                        false);
        return new TransportationViewHolder(binding);
    }

    private class TransportationViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TransportationTypeItemBinding binding;
        private MaterialRadioButton radioButton;

        static void bind(TransportationViewHolder viewHolder,
                         TransportationType type,
                         Integer selectedId) {
            viewHolder.bindTransportation(type, selectedId);
        }

        private void bindTransportation(TransportationType type,
                                        Integer selectedId) {
            binding.setTransportationType(type);
            // Every row receives the same selectedId so it can compare it with the id of its own
            // type.
            binding.setSelectedId(selectedId);
            binding.executePendingBindings();
        }

        private TransportationViewHolder(TransportationTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.radioButton =
                    binding.getRoot().findViewById(ViewIds.transportationRadio);
            // The listener is set once per holder; onClick finds the row by its current position,
            // so binding never has to rewire it.
            this.radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The id check limits the handler to the radio button it was registered on.
            if (v.getId() == ViewIds.transportationRadio) {
                try {
                    // A position of -1 makes get throw; the exception is printed and the selection
                    // stays as it was.
                    int position = getBindingAdapterPosition();
                    TransportationType type =
                            (TransportationType) types.get(position);
                    selectedId = type.getId();
                    // The field already holds the id from the line above; this call stores it
                    // again and triggers the rebind.
                    setSelectedId(selectedId);
                    // The listener is told after the rebind is requested, so the list already
                    // reflects the new choice.
                    listener.onTransportationSelected(type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
