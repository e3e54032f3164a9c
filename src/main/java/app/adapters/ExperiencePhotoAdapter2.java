/*
 * Shows a list of ExperiencePhoto objects as data-bound grid cells in a RecyclerView and lets the
 * user reorder them. onCreateViewHolder inflates a binding per cell, and onBindViewHolder casts
 * the list element and sends it through bindPhoto to bindData. A long press enlarges the cell and
 * hands its holder to the listener. onItemMove then reorders the shared photo list in place and
 * tells the RecyclerView about the move. Every position reports the same view type.
 */
package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ExperiencePhotoBaseBinding;
import app.res.LayoutIds;
import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mUtilities.ViewHolderAction;

import java.util.ArrayList;
import java.util.Collections;

public class ExperiencePhotoAdapter2 extends RecyclerView.Adapter {

    /**
     * Returned for every position, so only one holder type exists and onCreateViewHolder never
     * needs to check it.
     */
    private final int viewTypeItem = 1;
    private final ViewHolderAction listener;
    /**
     * The caller's list is kept by reference, so the reordering done in onItemMove is visible to
     * whoever passed it in.
     */
    private ArrayList photos;

    public ExperiencePhotoAdapter2(ArrayList photos, ViewHolderAction listener) {
        this.listener = listener;
        this.photos = photos;
    }

    public void onItemDismiss(int position) {
        Log.d("DD", "Dismiss Item");
    }

    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both indices must be below the list size; if either is not, nothing moves, yet the
        // method still returns true.
        if (fromPosition < photos.size() && toPosition < photos.size()) {
            // Shift the item step by step so the neighbours keep their order
            if (fromPosition < toPosition) {
                // Moving down, e.g. 0 to 3 in [A,B,C,D], swaps (0,1), (1,2), (2,3) and gives
                // [B,C,D,A].
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(photos, i, i + 1);
                }
            } else {
                // Moving up, e.g. 3 to 0 in [A,B,C,D], swaps (3,2), (2,1), (1,0) and gives
                // [D,A,B,C].
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(photos, i, i - 1);
                }
            }
            // A single move notification lets the RecyclerView animate one item instead of
            // rebinding the whole list.
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.photos == null) return 0;
        return this.photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExperiencePhotoViewHolder) {
            // The list is untyped, so every element must be an ExperiencePhoto or this cast
            // throws.
            final ExperiencePhoto photo = (ExperiencePhoto) photos.get(position);
            ExperiencePhotoViewHolder.bindPhoto((ExperiencePhotoViewHolder) holder, photo);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the view to the RecyclerView.
        final ExperiencePhotoBaseBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.grid_experience_photo, parent, false);
        return new ExperiencePhotoViewHolder(binding);
    }

    private class ExperiencePhotoViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        private ExperiencePhotoBaseBinding binding;

        private ExperiencePhotoViewHolder(ExperiencePhotoBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The long-press listener is set once per holder and stays when the holder is
            // recycled.
            binding.getRoot().setOnLongClickListener(this);
        }

        public static void bindPhoto(ExperiencePhotoViewHolder holder, ExperiencePhoto photo) {
            holder.bindData(photo);
        }

        private void bindData(ExperiencePhoto photo) {
            // Holders are recycled, so the selected state is reset on every bind rather than kept
            // from the previous photo.
            binding.setSelectedState(false);
            binding.setPhoto(photo);
            // Applies the bindings at once so the cell shows the new photo before it is laid out,
            // not on a later frame.
            binding.executePendingBindings();
        }

        @Override
        public boolean onLongClick(View v) {
            // Enlarges the pressed cell to 110% as visual feedback; nothing in this adapter sets
            // the scale back.
            v.setScaleX(1.1f);
            v.setScaleY(1.1f);
            ViewHolderAction viewHolderAction = (ViewHolderAction) listener;
            viewHolderAction.onViewHolder(this);
            // Returning false leaves the long click unconsumed, so other handlers for the event
            // can still run.
            return false;
        }
    }
}
