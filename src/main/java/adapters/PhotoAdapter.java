package adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.ProfessionalPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.binding2.ProfessionalPhotoItemBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * The professional's gallery grid. A photo whose isAdding() is true is the tile of the upload in
 * progress and shows the pending file; every other photo is a regular tile. A long press on a
 * regular tile asks the listener to start a drag, and DragCallback moves the photo in the list.
 */
public class PhotoAdapter extends RecyclerView.Adapter {
    private final int photoViewType = 1;
    private final int uploadingViewType = 2;

    private final ArrayList<ProfessionalPhoto> photos;
    private final OnPhotoClickListener listener;
    private final OnDragStartListener dragListener;
    /**
     * Shown by every uploading tile; set before such a tile is bound.
     */
    private File pendingFile;

    public interface OnPhotoClickListener {
        void onPhotoClick(ProfessionalPhoto model);
    }

    public interface OnDragStartListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public PhotoAdapter(ArrayList<ProfessionalPhoto> photos, OnPhotoClickListener listener, OnDragStartListener dragListener) {
        this.photos = photos;
        this.listener = listener;
        this.dragListener = dragListener;
    }

    public void setPendingFile(File pendingFile) {
        this.pendingFile = pendingFile;
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return photos.get(position).isAdding() ? uploadingViewType : photoViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == photoViewType) {
            ProfessionalPhotoItemBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_photo, parent, false);
            return new PhotoViewHolder(binding);
        }
        return new UploadingViewHolder(inflater.inflate(LayoutIds.item_photo_uploading, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            ProfessionalPhotoItemBinding binding = ((PhotoViewHolder) holder).binding;
            binding.setPhoto(photos.get(position));
            binding.setPosition(position);
            binding.executePendingBindings();
        } else if (pendingFile != null) {
            // decodeFile gives null for a file it cannot read, which leaves the tile empty.
            ((UploadingViewHolder) holder).photoImage.setImageBitmap(BitmapFactory.decodeFile(pendingFile.getAbsolutePath()));
        }
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ProfessionalPhotoItemBinding binding;

        private PhotoViewHolder(ProfessionalPhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onPhotoClick(photos.get(position));
                }
            });
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    dragListener.onStartDrag(PhotoViewHolder.this);
                    return true;
                }
            });
        }
    }

    private static class UploadingViewHolder extends RecyclerView.ViewHolder {
        private final ImageView photoImage;

        private UploadingViewHolder(View view) {
            super(view);
            photoImage = view.findViewById(ViewIds.photo_image);
        }
    }

    /**
     * Drags move a photo to the slot under it in any direction; there is no swipe. The list order
     * is what the gallery later saves as positions.
     */
    public static class DragCallback extends ItemTouchHelper.Callback {
        private final PhotoAdapter adapter;

        public DragCallback(PhotoAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start only through OnDragStartListener, which the gallery gates.
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            adapter.photos.add(to, adapter.photos.remove(from));
            adapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
