/*
 * Shows services as a checklist, ticking those whose id appears in selectedIds, and reports each
 * tick change to the listener with the row position. The adapter only reads selectedIds, so
 * keeping it up to date after a change is the listener's job.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Service;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ServiceSelectAdapter extends RecyclerView.Adapter
{
    private final ArrayList services;

    private final ArrayList selectedIds;

    private final OnServiceCheckedListener listener;

    public ServiceSelectAdapter(ArrayList services, ArrayList selectedIds, OnServiceCheckedListener listener)
    {
        super();

        this.services = services;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Service service = (Service) services.get(position);
        ServiceViewHolder vh = (ServiceViewHolder) holder;

        vh.checkBox.setText(service.getNameTh());
        // contains compares by equals, so selectedIds must hold values of the same type that getId
        // returns.
        boolean checked = selectedIds.contains(service.getId());

        // A click listener does not fire on setChecked, so restoring the state here never reports
        // a change. Each bind attaches a new listener, which replaces the one from the holder's
        // previous row.
        vh.checkBox.setChecked(checked);
        vh.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled by the time the click listener runs, so isChecked is
                // the new state.
                boolean checked = ((CheckBox) view).isChecked();
                listener.onServiceChecked(position, checked);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(LayoutIds.item_service_check, parent, false);
        return new ServiceViewHolder(view);
    }

    public interface OnServiceCheckedListener
    {
        void onServiceChecked(int position, boolean isChecked);
    }

    private static class ServiceViewHolder extends RecyclerView.ViewHolder
    {
        MaterialCheckBox checkBox;

        LinearLayout container;

        private ServiceViewHolder(View view)
        {
            super(view);

            checkBox = view.findViewById(ViewIds.service_name);
            container = view.findViewById(ViewIds.container);

            // set transparent background
            container.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
