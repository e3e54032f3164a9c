/*
 * Shows a row of photo cards. Each non-null entry of the photo list becomes a data-bound photo
 * tile, and each null entry becomes an "add" tile. The constructor computes one card size from the
 * screen width, and both holder kinds apply that same layout params object to their card. View
 * type is chosen per position from nullness, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either binds the photo or resizes the add card. Taps on either tile go to the
 * single PhotoClickListener, with a null photo marking the add tile.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ExperiencePhotoItemBinding;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.dorrelix.android.mModels.ExperiencePhoto;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class ExperiencePhotoAdapter extends RecyclerView.Adapter {

    /**
     * Receives every tap; a null photo argument means the add tile was tapped.
     */
    private final PhotoClickListener listener;
    private final ContextHelper uiHelper;
    /**
     * Type codes returned by getItemViewType and checked in onCreateViewHolder; TYPE_ADD is used
     * for null list entries.
     */
    private final int TYPE_PHOTO = 1;
    private final int TYPE_ADD = 0;
    /**
     * Built once in the constructor and handed to every card, so all tiles share one width and one
     * margin set.
     */
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Entries are ExperiencePhoto or null, and a null makes an add tile at that position. The
     * caller's list is held, not copied, so its edits show after a notify call.
     */
    private ArrayList photos;

    public ExperiencePhotoAdapter(Context context, ArrayList photos, PhotoClickListener listener) {
        this.photos = photos;
        this.listener = listener;
        this.uiHelper = new ContextHelper(context);
        // Uses the whole-device width from system resources, not the parent view's width.
        int fullWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Integer division runs first. With 1080 px, 1080 / 60 = 18 and 18 * 36 = 648, so the card
        // is 1080 - 648 = 432 px wide, about 40% of the screen. With 1000 px the subtracted part
        // rounds down to 576, giving a slightly wider 424 px.
        int panelWidth = fullWidth - fullWidth / 60 * 36;
        // 6 dp converted to pixels for the left and right margins only; top and bottom stay 0.
        int margin = uiHelper.dpToPx(6);
        layoutParams = new FrameLayout.LayoutParams(panelWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, 0, margin, 0);
    }

    @Override
    public int getItemCount() {
        // A null list shows no tiles instead of failing.
        if (photos == null)
            return 0;
        return photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (photos.get(position) != null) {
            return TYPE_PHOTO;
        } else {
            return TYPE_ADD;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type. The add tile has no data, so binding
        // it only re-applies the shared layout params.
        if (holder instanceof PhotoViewHolder) {
            ExperiencePhoto photo = (ExperiencePhoto) photos.get(position);
            PhotoViewHolder.bind(((PhotoViewHolder) holder), photo);
        } else if (holder instanceof AddPhotoViewHolder) {
            ((AddPhotoViewHolder) holder).card.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PHOTO) {
            ExperiencePhotoItemBinding binding = (ExperiencePhotoItemBinding) DataBindingUtil.inflate(inflater, LayoutIds.list_experience_photo, parent, false);
            return new PhotoViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemAddPhoto, parent, false);
            return new AddPhotoViewHolder(view);
        }
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private ExperiencePhotoItemBinding binding;

        private static void bind(PhotoViewHolder holder, ExperiencePhoto photo) {
            holder.fill(photo);
        }

        private void fill(ExperiencePhoto photo) {
            binding.setExperiencePhoto(photo);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION arrives when the holder is being removed or the data is changing; the
            // tap is ignored then.
            int position = this.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ExperiencePhoto photo = (ExperiencePhoto) photos.get(position);
            listener.onPhotoClick(position, photo);
        }

        private PhotoViewHolder(ExperiencePhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            // The photo card is resized once here at creation, whereas the add card is resized on
            // every bind.
            MaterialCardView card = binding.getRoot().findViewById(ViewIds.cardPhoto);
            card.setLayoutParams(layoutParams);
        }
    }

    private class AddPhotoViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        MaterialCardView card;

        @Override
        public void onClick(View view) {
            int position = this.getBindingAdapterPosition();
            // Passes null as the photo so the listener can tell the add tile from a real photo.
            listener.onPhotoClick(position, null);
        }

        private AddPhotoViewHolder(View view) {
            super(view);
            card = view.findViewById(ViewIds.cardPhoto);
            card.setOnClickListener(this);
        }
    }

    public interface PhotoClickListener {
        void onPhotoClick(int position, ExperiencePhoto photo);
    }
}
