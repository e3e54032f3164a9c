/*
 * Lists ItemPhoto objects as data-bound rows and reports taps on the photo image to a listener.
 * onBindViewHolder casts each list element and binds it through bindPhoto and bindData. onClick
 * looks up the item at the holder's current adapter position instead of capturing it at bind time,
 * so the right photo is reported after the list has changed.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PhotoItemBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.ItemPhoto;

import java.util.ArrayList;

public class PhotoAdapter2 extends RecyclerView.Adapter {

    /**
     * Kept by reference and read both when binding and on click.
     */
    private final ArrayList photos;
    private final OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick(ItemPhoto photo);
    }

    public PhotoAdapter2(ArrayList photos, OnPhotoClickListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The photos list must not be null, since it is used without a check.
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            // Every element must be an ItemPhoto or the cast throws.
            final ItemPhoto photo = (ItemPhoto) photos.get(position);
            PhotoViewHolder.bindPhoto((PhotoViewHolder) holder, photo);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final PhotoItemBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_item_photo, parent, false);
        return new PhotoViewHolder(binding);
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private PhotoItemBinding binding;

        private PhotoViewHolder(PhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the image itself reacts to clicks, not the whole row
            View v2 = binding.getRoot();
            // The layout must contain a view with this id; the lookup is done once per holder, not
            // on every bind.
            ImageView v3 = v2.findViewById(ViewIds.imagePhoto);
            v3.setOnClickListener(this);
        }

        public static void bindPhoto(PhotoViewHolder holder, ItemPhoto photo) {
            holder.bindData(photo);
        }

        private void bindData(ItemPhoto photo) {
            binding.setPhoto(photo);
            // Applies the new photo at once so a recycled row doesn't briefly show the previous
            // one.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Read at click time, so the photo matches the row's current place in the list.
            final int position = getBindingAdapterPosition();
            // NO_POSITION happens while the row is being removed or the adapter is updating, so
            // the tap is ignored.
            if (position == RecyclerView.NO_POSITION) { return; }
            final ItemPhoto photo = (ItemPhoto) photos.get(position);
            listener.onPhotoClick(photo);
        }
    }
}
