package app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.OrderAdditionalHoursBaseBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.OrderAdditionalHours;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class OrderAdditionalHoursAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ArrayList<OrderAdditionalHours> hours;
    private final HoursActionListener listener;

    public OrderAdditionalHoursAdapter(ArrayList<OrderAdditionalHours> hours, HoursActionListener listener)
    {
        this.hours = hours;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        if (hours == null)
            return 0;

        return hours.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        OrderAdditionalHours h = hours.get(position);
        HoursViewHolder.bind((HoursViewHolder) holder, h);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OrderAdditionalHoursBaseBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_order_additional_hours, parent, false);

        return new HoursViewHolder(binding);
    }

    private class HoursViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private OrderAdditionalHoursBaseBinding binding;

        private HoursViewHolder(OrderAdditionalHoursBaseBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            // The root also routes here. Its id matches none of the buttons, so root taps leave
            // the action empty and are dropped below.
            binding.getRoot().setOnClickListener(this);

            View root = this.binding.getRoot();
            MaterialButton buttonDecline = root.findViewById(ViewIds.buttonDecline);
            MaterialButton buttonAccept = root.findViewById(ViewIds.buttonAccept);
            MaterialButton buttonCancel = root.findViewById(ViewIds.buttonCancel);

            buttonDecline.setOnClickListener(this);
            buttonAccept.setOnClickListener(this);
            buttonCancel.setOnClickListener(this);
        }

        static void bind(HoursViewHolder holder, OrderAdditionalHours hours)
        {
            holder.bindHours(hours);
        }

        private void bindHours(OrderAdditionalHours additionalHours)
        {
            this.binding.setAdditionalHours(additionalHours);
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View v)
        {
            // Read at click time so the item matches the row's current place after inserts or
            // removals.
            int adapterPos = getBindingAdapterPosition();
            if (adapterPos == RecyclerView.NO_POSITION)
                return;
            OrderAdditionalHours h = hours.get(adapterPos);

            // Empty means no action. Only the three button ids map to the strings the listener
            // receives.
            String action = "";
            int id = v.getId();

            if (id ==  ViewIds.buttonDecline)
                action = "decline";
            else if (id ==  ViewIds.buttonAccept)
                action = "accept";
            else if (id ==  ViewIds.buttonCancel)
                action = "cancel";

            // Drops taps on any view other than the three buttons, such as the root.
            if (TextUtils.isEmpty(action))
                return;

            listener.onHoursAction(action, h);
        }
    }

    /**
     * action is always "decline", "accept" or "cancel", never empty.
     */
    public interface HoursActionListener
    {
        void onHoursAction(String action, OrderAdditionalHours hours);
    }
}
