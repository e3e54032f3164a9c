/*
 * Shows OrderPhoto entries in three row kinds: saved photos bound through data binding, entries
 * flagged as adding shown as a pending image decoded from their temp file, and a null entry drawn
 * as an add-photo button. Taps on saved photos and on the add button both reach the listener's
 * onPhotoClick; the add button always passes a null photo.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.OrderPhoto;

import java.util.ArrayList;

import app.binding2.OrderPhotoBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public class OrderPhotoAdapter extends RecyclerView.Adapter {
    private final int typePhoto = 1;
    /**
     * Type values: a null entry gives 0, isAdding() gives 2, and any other photo gives 1.
     */
    private final int typeEmpty = 0;
    private final int typeAdd = 2;
    private ArrayList photos;
    private final OnPhotoActionListener listener;

    public interface OnPhotoActionListener {
        void onPhotoClick(int position, OrderPhoto photo);
    }

    public OrderPhotoAdapter(ArrayList photos, OnPhotoActionListener listener) {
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
        // For example, [p1, pendingUpload, null] gives types 1, 2, 0 in that order.
        OrderPhoto photo = (OrderPhoto) photos.get(position);
        if (photo == null) {
            return typeEmpty;
        } else if (photo.isAdding()){
            return typeAdd;
        } else {
            return typePhoto;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            OrderPhoto photo = (OrderPhoto) photos.get(position);
            ((PhotoViewHolder) holder).setPhoto(photo);
        } else if (holder instanceof ImagePhotoViewHolder) {
            // The temp file is decoded on every bind; if decodeFile cannot decode it, it returns
            // null and the image view is left empty.
            Bitmap myBitmap = BitmapFactory.decodeFile(((OrderPhoto) photos.get(position)).getTmpFile().getPath());
            ((ImagePhotoViewHolder) holder).photoView.setImageBitmap(myBitmap);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typePhoto) {
            OrderPhotoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.grid_order_photo, parent, false);
            return new PhotoViewHolder(binding);
        } else if (viewType == typeEmpty){
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemAddPhoto, parent, false);
            return new AddPhotoViewHolder(view);
        } else {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemPendingPhoto, parent, false);
            return new ImagePhotoViewHolder(view2);
        }
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OrderPhotoBinding binding;

        private PhotoViewHolder(OrderPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root and buttonLayout share a handler that does not check the view id, so a tap
            // on either one reports this photo.
            binding.getRoot().setOnClickListener(this);
            LinearLayout button = binding.getRoot().findViewById(ViewIds.buttonLayout);
            button.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            int position = getBindingAdapterPosition();
            // Ignores NO_POSITION (-1) and an empty list before calling get.
            if (position >= 0 && !photos.isEmpty()) {
                OrderPhoto photo = (OrderPhoto) photos.get(position);
                listener.onPhotoClick(position, photo);
            }
        }

        private void setPhoto(OrderPhoto photo) {
            binding.setPhoto(photo);
            binding.executePendingBindings();
        }
    }

    private class ImagePhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read directly by onBindViewHolder, which sets the decoded bitmap on it.
         */
        AppCompatImageView photoView;

        private ImagePhotoViewHolder(final View view) {
            super(view);
            photoView = view.findViewById(ViewIds.photoImage);
        }
    }

    private class AddPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout addButton;

        private AddPhotoViewHolder(View view) {
            super(view);
            addButton = view.findViewById(ViewIds.buttonLayout);
            addButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == ViewIds.buttonLayout) {
                int position = getBindingAdapterPosition();
                // Always passes a null photo; the position is passed on without a NO_POSITION
                // check.
                listener.onPhotoClick(position, null);
            }
        }
    }
}
