/*
 * Binds a caller-owned list of OrderPhoto entries to a data-bound grid and reorders that list in
 * place while dragging. A long press hands the holder to the ViewHolderAction. Moves arrive
 * through onItemMove, which shifts the photo to its new index by adjacent swaps and reports the
 * move. Since the list is shared by reference, whoever supplied it sees the new order.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mUtilities.ViewHolderAction;

import java.util.ArrayList;
import java.util.Collections;

import app.binding2.OrderPhotoBinding;
import app.res.LayoutIds;

/**
 * Order photos in a grid that the user reorders by dragging. A long press hands the row to the
 * ViewHolderAction, which starts the drag; onItemMove moves the photo in the list.
 */
public class OrderPhotoAdapter extends RecyclerView.Adapter {

    /**
     * Raw list; each entry is cast to OrderPhoto when bound.
     */
    private final ArrayList photos;
    private final ViewHolderAction listener;

    public OrderPhotoAdapter(ArrayList photos, ViewHolderAction listener) {
        this.photos = photos;
        this.listener = listener;
    }

    /**
     * Shifts the photo one step at a time, so the photos in between keep their order.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A position at or past the end leaves the list untouched and sends no notification, yet
        // true is still returned.
        if (fromPosition < photos.size() && toPosition < photos.size()) {
            // Example: from 1 to 3 on [A,B,C,D] swaps 1 and 2, then 2 and 3, giving [A,C,D,B]; B
            // moves and C and D each shift back one.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(photos, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(photos, i, i - 1);
                }
            }
            // A single notifyItemMoved matches the one-slot rotation that the swaps produce.
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.grid_order_photo, parent, false);
        return new PhotoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderPhotoBinding binding = ((PhotoViewHolder) holder).binding;
        binding.setPhoto((OrderPhoto) photos.get(position));
        binding.executePendingBindings();
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        private final OrderPhotoBinding binding;

        private PhotoViewHolder(OrderPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // The holder goes to the listener on each long press; the adapter starts no drag
            // itself.
            listener.onViewHolder(this);
            // false leaves the long press unconsumed, so the view's other long-click handling can
            // still run.
            return false;
        }
    }
}
