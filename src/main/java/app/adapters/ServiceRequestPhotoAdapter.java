/*
 * Shows service-request photos as data-bound rows in a RecyclerView and reports taps to a listener
 * with the photo and its position. There is a single view type, so every holder is a
 * PhotoViewHolder and the cast in onBindViewHolder always matches what onCreateViewHolder made.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ServiceRequestPhotoBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.ServiceRequestPhoto;

import java.util.ArrayList;

public class ServiceRequestPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ArrayList<ServiceRequestPhoto> photos;
    private final ServiceRequestPhotoClickListener listener;

    public ServiceRequestPhotoAdapter(ArrayList<ServiceRequestPhoto> photos, ServiceRequestPhotoClickListener listener)
    {
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getItemCount()
    {
        // A null list is shown as an empty list.
        if (photos == null)
            return 0;

        return photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ServiceRequestPhoto photo = photos.get(position);
        PhotoViewHolder.bind((PhotoViewHolder) holder, photo);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ServiceRequestPhotoBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_service_request_photo, parent, false);

        return new PhotoViewHolder(binding);
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ServiceRequestPhotoBinding binding;

        private PhotoViewHolder(ServiceRequestPhotoBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            // The row root and the inner container share one handler that ignores which view was
            // clicked, so the listener cannot tell which of the two was tapped.
            binding.getRoot().setOnClickListener(this);

            LinearLayout layoutDelete = binding.getRoot().findViewById(ViewIds.container);
            layoutDelete.setOnClickListener(this);
        }

        static void bind(PhotoViewHolder holder, ServiceRequestPhoto item)
        {
            holder.bindPhoto(item);
        }

        private void bindPhoto(ServiceRequestPhoto photo)
        {
            this.binding.setPhoto(photo);
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View v)
        {
            int position = getBindingAdapterPosition();
            // Taps on a holder whose row was removed report NO_POSITION and are dropped before the
            // list is indexed.
            if (position == RecyclerView.NO_POSITION)
                return;
            ServiceRequestPhoto clickedPhoto = photos.get(position);
            // The position is the one read at tap time, so it matches the photo just taken from
            // the list.
            listener.onPhotoClick(clickedPhoto, position);
        }
    }

    public interface ServiceRequestPhotoClickListener
    {
        void onPhotoClick(ServiceRequestPhoto photo, int position);
    }
}
