/*
 * Turns a list shared with its owner into RecyclerView rows of two kinds. getItemViewType looks at
 * whether the entry is null, onCreateViewHolder inflates a data-bound experience card or a plain
 * loading view for that type, and onBindViewHolder fills in only the cards. The adapter keeps the
 * list by reference, so the owner changes it and then notifies the adapter. A card tap looks up
 * its entry at the holder's current adapter position before calling the listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Experience;

import java.util.ArrayList;

import app.binding2.ExperienceBinding;
import app.res.LayoutIds;

/**
 * The professional's experiences. A null entry is the loading row the list adds while the next
 * page loads; tapping an experience card reports it with its position.
 */
public class ExperienceAdapter extends RecyclerView.Adapter {
    /**
     * These are the view-type codes that getItemViewType returns. onCreateViewHolder checks only
     * for typeExperience, so any other code gets the loading holder.
     */
    private final int typeExperience = 1;
    private final int typeLoading = 0;
    private final ArrayList experiences;
    private final OnExperienceClickListener listener;

    public interface OnExperienceClickListener {
        void onExperienceClick(int position, Experience experience);
    }

    public ExperienceAdapter(ArrayList experiences, OnExperienceClickListener listener) {
        this.experiences = experiences;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks for a view type or a binding
        // until the list exists.
        return experiences == null ? 0 : experiences.size();
    }

    @Override
    public int getItemViewType(int position) {
        return experiences.get(position) != null ? typeExperience : typeLoading;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeExperience) {
            ExperienceBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_experience, parent, false);
            return new ExperienceViewHolder(binding);
        }
        return new LoadingViewHolder(inflater.inflate(LayoutIds.itemLoading, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading holders carry no data, so only experience cards get bound.
        // executePendingBindings applies the new experience right away instead of on the next
        // frame, so a recycled card does not briefly show its previous experience.
        if (holder instanceof ExperienceViewHolder) {
            ExperienceBinding binding = ((ExperienceViewHolder) holder).binding;
            binding.setExperience((Experience) experiences.get(position));
            binding.executePendingBindings();
        }
    }

    private class ExperienceViewHolder extends RecyclerView.ViewHolder {
        private final ExperienceBinding binding;

        private ExperienceViewHolder(ExperienceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not saved at bind time, so it
                    // stays correct after inserts or removals. NO_POSITION means the holder is
                    // being removed or is not laid out yet, and the tap is dropped.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onExperienceClick(position, (Experience) experiences.get(position));
                }
            });
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingViewHolder(View view) {
            super(view);
        }
    }
}
