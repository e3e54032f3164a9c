/*
 * Shows the user's services as data-bound rows, where a null entry in the list becomes a loading
 * row. getItemViewType picks the row kind from nullness, onCreateViewHolder inflates the matching
 * layout, and only service rows are bound. A tap anywhere on a service row reports its position
 * and service to the ServiceClickListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ServiceBinding;
import app.res.LayoutIds;
import com.dorrelix.android.mModels.MyService;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter {

    private final ServiceClickListener listener;
    /**
     * Returned for non-null entries; TYPE_EMPTY marks null entries, which show the loading layout.
     */
    private final int TYPE_SERVICE = 1;
    private final int TYPE_EMPTY = 0;
    /**
     * Shared with the caller, not copied, so a caller that adds or removes a null entry changes
     * the rows once it notifies the adapter.
     */
    private ArrayList services;

    public ServiceAdapter(ArrayList services, ServiceClickListener listener) {
        this.services = services;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemViewType is never reached for it.
        if (services == null)
            return 0;
        return services.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (services.get(position) != null) {
            return TYPE_SERVICE;
        } else {
            return TYPE_EMPTY;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows carry no data, so nothing is bound for them.
        if (holder instanceof ServiceViewHolder) {
            final MyService service = (MyService) services.get(position);
            ServiceViewHolder.bind(((ServiceViewHolder) holder), service);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SERVICE) {
            ServiceBinding binding = (ServiceBinding) DataBindingUtil.inflate(inflater, LayoutIds.list_my_service, parent, false);
            return new ServiceViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemLoading, parent, false);
            return new ServiceAdapter.EmptyServiceViewHolder(view);
        }
    }

    private class ServiceViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private ServiceBinding binding;

        private static void bind(ServiceViewHolder holder, MyService service) {
            holder.fill(service);
        }

        private void fill(MyService service) {
            binding.setService(service);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            int position = this.getBindingAdapterPosition();
            // Ignores taps while the holder has no adapter position, such as during removal.
            if (position == RecyclerView.NO_POSITION)
                return;
            MyService service = (MyService) services.get(position);
            listener.onServiceClick(position, service);
        }

        private ServiceViewHolder(ServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row root is the click target.
            binding.getRoot().setOnClickListener(this);
        }
    }

    /**
     * Holder for the loading layout; it keeps no view references.
     */
    private static class EmptyServiceViewHolder extends RecyclerView.ViewHolder {

        private EmptyServiceViewHolder(View view) {
            super(view);
        }
    }

    public interface ServiceClickListener {
        void onServiceClick(int position, MyService service);
    }
}
