/*
 * Renders equipment as a checklist in which each row is a checkbox labelled with the item's name
 * and checked when the item's id is in the shared selectedIds list. The adapter never changes
 * selectedIds; a tap only reports the row position and the new checked state to
 * OnEquipmentCheckedListener, which is left to update the list and redraw.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Equipment;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

public class EquipmentAdapter extends RecyclerView.Adapter {

    public interface OnEquipmentCheckedListener {
        void onEquipmentChecked(int position, boolean isChecked);
    }

    private final OnEquipmentCheckedListener listener;
    private final ArrayList equipments;
    /**
     * Shared with the caller; membership is tested with contains, so the stored ids must be equal
     * to the boxed value returned by getId.
     */
    private final ArrayList selectedIds;

    public EquipmentAdapter(ArrayList _equipments,
                            ArrayList _selectedIds,
                            OnEquipmentCheckedListener _listener) {
        equipments = _equipments;
        selectedIds = _selectedIds;
        listener = _listener;
    }

    @Override
    public int getItemCount() {
        return equipments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        Equipment equipment = (Equipment) equipments.get(position);

        EquipmentViewHolder equipmentViewHolder =
                (EquipmentViewHolder) viewHolder;
        equipmentViewHolder.checkBox.setText(equipment.getNameTh());

        // Recomputed on every bind, so a recycled checkbox never keeps the checked state of the
        // row it showed before.
        boolean checked =
                selectedIds.contains(equipment.getId());
        equipmentViewHolder.checkBox.setChecked(checked);
        // A click listener rather than a checked-change listener, so the setChecked call above
        // never fires the callback; only user taps do.
        equipmentViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkbox = (CheckBox) view;
                // When onClick runs the checkbox has already toggled, so this is the state after
                // the tap.
                boolean isChecked = checkbox.isChecked();
                // position is the value captured when this row was last bound.
                listener.onEquipmentChecked(position, isChecked);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.itemEquipment, parent, false);
        return new EquipmentViewHolder(view);
    }

    private static class EquipmentViewHolder extends RecyclerView.ViewHolder {

        MaterialCheckBox checkBox;
        LinearLayout container;

        private EquipmentViewHolder(View itemView) {
            super(itemView);
            this.checkBox =
                    itemView.findViewById(ViewIds.equipmentCheckBox);
            this.container =
                    itemView.findViewById(ViewIds.equipmentContainer);
            // Set once when the holder is created, so it applies to every row later bound into
            // this holder.
            this.container.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
