/*
 * Shows a grid of BitmapPhoto items in which a null entry is drawn as an add-photo footer instead
 * of a photo. getItemViewType maps null to the footer type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills in only real photos. The adapter works on the
 * caller's list directly: a photo's remove button deletes the entry in place, appends a null
 * footer again when the tail no longer has one, and refreshes the whole list. The footer's button
 * reports its position to the listener with a null photo.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.BitmapPhoto;

import java.util.ArrayList;

import app.binding2.BitmapPhotoBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public class BitmapPhotoAdapter extends RecyclerView.Adapter {
    private final int typePhoto = 1;
    private final int typeEmpty = 0;
    /**
     * Held by reference, so a removal made here also changes the caller's list; a null entry in it
     * stands for the footer row.
     */
    private ArrayList photos;
    private final OnBitmapPhotoClickListener listener;

    public interface OnBitmapPhotoClickListener {
        void onPhotoClick(int position, BitmapPhoto photo);
    }

    public BitmapPhotoAdapter(ArrayList photos, OnBitmapPhotoClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (photos == null) {
            return 0;
        }
        return photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the footer type. A null list never gets here, because getItemCount
        // then returns 0 and no position is requested.
        BitmapPhoto photo = (BitmapPhoto) photos.get(position);
        if (photo == null) {
            return typeEmpty;
        } else {
            return typePhoto;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders show no data, so only photo holders are bound.
        if (holder instanceof BitmapPhotoViewHolder) {
            BitmapPhoto photo = (BitmapPhoto) photos.get(position);
            ((BitmapPhotoViewHolder) holder).setPhoto(photo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than typePhoto, including typeEmpty, falls to the footer layout.
        if (viewType == typePhoto) {
            BitmapPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.grid_photo, parent, false);
            return new BitmapPhotoViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemAddPhoto, parent, false);
            return new AddFooterViewHolder(view);
        }
    }

    private class BitmapPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private BitmapPhotoBinding binding;

        private BitmapPhotoViewHolder(BitmapPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root and the remove button share one handler, but onClick acts only when the id
            // is removeButton, so a tap on the root does nothing.
            binding.getRoot().setOnClickListener(this);
            AppCompatImageView button = binding.getRoot().findViewById(ViewIds.removeButton);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            if (view.getId() == ViewIds.removeButton) {
                int position = getBindingAdapterPosition();
                // NO_POSITION (-1) means the holder is no longer tied to an adapter position, and
                // photos.remove(-1) would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                photos.remove(position);
                // Keep the add-photo footer (null item) at the end of the list
                int lastIndex = photos.size();
                BitmapPhoto lastPhoto = lastIndex > 0 ? (BitmapPhoto) photos.get(lastIndex -1) : null;
                // For example, removing a from [a, b, null] leaves [b, null], whose last entry is
                // null, so nothing is added; removing a from [a] leaves [], so [null] is built.
                if (lastIndex == 0 || lastPhoto != null) {
                    photos.add(null);
                }
                // A single full refresh covers both the removal and any footer that was appended.
                notifyDataSetChanged();
            }
        }

        private void setPhoto(BitmapPhoto photo) {
            binding.setPhoto(photo);
            binding.executePendingBindings();
        }
    }

    private class AddFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout addButton;

        private AddFooterViewHolder(View view) {
            super(view);
            addButton = view.findViewById(ViewIds.buttonLayout);
            addButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == ViewIds.buttonLayout) {
                int position = getBindingAdapterPosition();
                // The footer always reports a null photo together with its own adapter position.
                listener.onPhotoClick(position, null);
            }
        }
    }
}
