/*
 * Shows a grid of experience photos, an add tile and an uploading tile, and reports taps to a
 * listener. Each entry of the held list picks its row type: null is the add tile, a photo whose
 * isAdding is true is the uploading tile, and any other photo is a normal bound photo. The
 * uploading tile shows the image decoded from the file given through setPhotoFile, so that file
 * has to be set before such a row is bound. A tap on the add tile passes a null photo to the
 * listener, and a tap on a photo passes that photo.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ExperiencePhoto;

import java.io.File;
import java.util.ArrayList;

import app.binding2.ExperiencePhotoBaseBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public class PhotoAdapter extends RecyclerView.Adapter
{
    // 0 for AddPhotoViewHolder
    private final int addViewType = 0;

    // 1 for PhotoViewHolder
    private final int photoViewType = 1;

    // 2 for PhotoImageViewHolder
    private final int uploadingViewType = 2;

    // list of objects
    private ArrayList photos;

    private File photoFile = null;

    private final OnPhotoClickListener listener;

    public PhotoAdapter(ArrayList photos, OnPhotoClickListener listener) {
        super();

        this.photos = photos;
        this.listener = listener;
    }

    /**
     * Read only when an uploading row is bound. Setting it does not redraw rows already on screen.
     */
    public void setPhotoFile(File photoFile)
    {
        this.photoFile = photoFile;
    }

    public int getItemCount()
    {
        if (photos == null) {
            return 0;
        }

        return photos.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // For [null, p1 adding, p2], positions 0, 1 and 2 give types 0, 2 and 1.
        ExperiencePhoto photo = (ExperiencePhoto) photos.get(position);

        if (photo == null) {
            return addViewType;
        }

        // return the uploading view type if the photo is adding
        if (photo.isAdding()) {
            return uploadingViewType;
        }

        return photoViewType;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof PhotoViewHolder) {
            ExperiencePhoto photo = (ExperiencePhoto) photos.get(position);
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            photoHolder.bindPhoto(photo);
        } else if (holder instanceof PhotoImageViewHolder) {
            // Every uploading row shows the one image from photoFile, decoded again each time the
            // row is bound.
            Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());

            // get image view
            PhotoImageViewHolder photoImageViewHolder = (PhotoImageViewHolder)holder;
            photoImageViewHolder.photoImage.setImageBitmap(bitmap);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ExperiencePhotoBaseBinding binding;
        RecyclerView.ViewHolder viewHolder;

        // create a new view
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The final branch covers the uploading type and any other value.
        if (viewType == photoViewType) {
            binding = DataBindingUtil.inflate(inflater, LayoutIds.grid_experience_photo, parent, false);
            viewHolder = new PhotoViewHolder(binding);
        } else if (viewType == addViewType) {
            view = inflater.inflate(LayoutIds.item_add_photo, parent, false);
            viewHolder = new AddPhotoViewHolder(view);
        } else {
            view = inflater.inflate(LayoutIds.item_photo_uploading, parent, false);
            viewHolder = new PhotoImageViewHolder(view);
        }

        return viewHolder;
    }

    private class AddPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        LinearLayout addButton;

        @Override
        public void onClick(View view)
        {
            if (view.getId() == ViewIds.container) {
                // The position is passed along without a check. The null photo argument tells the
                // listener that this was the add tile.
                int position = getBindingAdapterPosition();
                // handle add button click event
                listener.onPhotoClick(position, null);
            }
        }

        private AddPhotoViewHolder(View view)
        {
            super(view);

            addButton = view.findViewById(ViewIds.container);

            // handle add button click event
            addButton.setOnClickListener(this);
        }
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ExperiencePhotoBaseBinding binding;

        @Override
        public void onClick(View view)
        {
            // get the selected photo object and position
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ExperiencePhoto photo = (ExperiencePhoto) photos.get(position);
            listener.onPhotoClick(position, photo);
        }

        private void bindPhoto(ExperiencePhoto photo) {
            // Every bound photo is marked as selected before its data is set.
            binding.setSelectedState(true);
            binding.setPhoto(photo);
            binding.executePendingBindings();
        }

        private PhotoViewHolder(@NonNull ExperiencePhotoBaseBinding viewBinding)
        {
            super(viewBinding.getRoot());

            binding = viewBinding;
            // Both the root and its inner container send taps to the same handler, so a tap on
            // either one reports this photo.
            binding.getRoot().setOnClickListener(this);

            LinearLayout addButton = this.binding.getRoot().findViewById(ViewIds.container);
            addButton.setOnClickListener(this);
        }
    }

    private class PhotoImageViewHolder extends RecyclerView.ViewHolder
    {
        ImageView photoImage;

        private PhotoImageViewHolder(View view)
        {
            super(view);

            photoImage = view.findViewById(ViewIds.photo_image);
        }
    }

    public interface OnPhotoClickListener
    {
        void onPhotoClick(int position, ExperiencePhoto photo);
    }
}
