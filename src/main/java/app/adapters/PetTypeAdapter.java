/*
 * Shows one checkbox row per PetType, labelled with getNameTh and ticked when the type's id is in
 * selectedIds. Binding reads both lists. A click passes the PetType itself, its position and the
 * box's new state to the listener. The adapter never changes selectedIds, so the listener has to
 * update that list for later binds to show the new state.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.PetType;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

public class PetTypeAdapter extends RecyclerView.Adapter {

    private final ArrayList petTypes;
    /**
     * Compared with contains, which uses equals, so the stored ids must be the same type as the
     * values getId returns.
     */
    private ArrayList selectedIds;
    private final OnPetTypeCheckedListener listener;

    public PetTypeAdapter(ArrayList petTypes,
                          ArrayList selectedIds,
                          OnPetTypeCheckedListener listener) {
        this.petTypes = petTypes;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // petTypes must not be null, since it is used without a check.
        return petTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PetType petType = (PetType) petTypes.get(position);
        PetTypeViewHolder viewHolder = (PetTypeViewHolder) holder;
        viewHolder.checkBox.setText(petType.getNameTh());
        // A row is ticked only if its exact id object is equal to an entry here; a type missing
        // from the list binds unticked.
        final boolean isChecked = selectedIds.contains(petType.getId());
        viewHolder.checkBox.setChecked(isChecked);

        // Replaced on every bind, so a recycled holder reports the PetType and position it was
        // last bound to.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // onClick runs after the toggle, so this is the state the user just chose.
                boolean state = ((CheckBox) v).isChecked();
                listener.onPetTypeChecked(petType, position, state);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(LayoutIds.itemSelection, parent, false);
        return new PetTypeViewHolder(v);
    }

    public interface OnPetTypeCheckedListener {
        /**
         * Receives the PetType object along with its position and new checked state, so the
         * listener need not look it up.
         */
        void onPetTypeChecked(PetType petType, int position, boolean isChecked);
    }

    private static class PetTypeViewHolder extends RecyclerView.ViewHolder {

        MaterialCheckBox checkBox;
        LinearLayout container;

        private PetTypeViewHolder(View contactView) {
            super(contactView);
            this.checkBox = (MaterialCheckBox) contactView.findViewById(ViewIds.checkBox);
            this.container = (LinearLayout) contactView.findViewById(ViewIds.container);
            // Set once when the holder is created; binding does not touch the background.
            container.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
