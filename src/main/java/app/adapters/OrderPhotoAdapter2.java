/*
 * Shows order photos as fixed-width cards in a RecyclerView; a null entry in the list is shown as
 * a placeholder card instead of a photo. The constructor computes one LayoutParams from the screen
 * width, and every card, photo or placeholder, uses that same object. Photo cards are data-bound
 * and report taps with their position and photo. Placeholder cards report taps with their position
 * and a null photo, which is how the listener can tell the two apart.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.OrderPhotoBinding3;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.OrderPhoto;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class OrderPhotoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final int VIEW_TYPE_PHOTO = 1;
    private final int VIEW_TYPE_PLACEHOLDER = 0;

    private ArrayList<OrderPhoto> photos;
    /**
     * One instance is shared by all cards, so changing it affects every card that holds it.
     */
    private FrameLayout.LayoutParams itemLayoutParams;

    private final OrderPhotoClickListener listener;

    public OrderPhotoAdapter2(Context context, ArrayList<OrderPhoto> photos, OrderPhotoClickListener listener)
    {
        this.photos = photos;
        this.listener = listener;

        ContextHelper contextHelper = new ContextHelper(context);

        // Each item takes roughly 40% of the screen width
        int widthScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The width comes from the system display metrics, not from the passed context, and
        // integer division truncates first: 1080 px gives 1080/60 = 18, 18*36 = 648, so each item
        // is 432 px; 1000 px gives 16*36 = 576 and 424 px.
        int padding60p = (widthScreen / 60) * 36;
        int widthItem = widthScreen - padding60p;
        int marginH = contextHelper.dpToPx(8);

        // The width is fixed, the height follows the card content, and there are 8 dp of space on
        // each side.
        itemLayoutParams = new FrameLayout.LayoutParams(widthItem,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        itemLayoutParams.setMargins(marginH, 0, marginH, 0);
    }

    @Override
    public int getItemCount()
    {
        if (photos == null)
            return 0;

        return photos.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        OrderPhoto photo = photos.get(position);

        // Non-null entries are photos (type 1) and null entries are placeholders (type 0), so a
        // null in the list is what produces an empty slot.
        if (photo != null)
            return VIEW_TYPE_PHOTO;

        return VIEW_TYPE_PLACEHOLDER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof OrderPhotoViewHolder) {
            OrderPhoto orderPhoto = photos.get(position);
            OrderPhotoViewHolder.bind((OrderPhotoViewHolder) holder, orderPhoto);
        }
        else if (holder instanceof PlaceholderViewHolder)
        {
            PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;
            // Placeholders get the shared size each time they are bound, while photo cards get it
            // once when their holder is created.
            viewHolder.cardView.setLayoutParams(itemLayoutParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_TYPE_PHOTO)
        {
            OrderPhotoBinding3 binding = DataBindingUtil.inflate(inflater, LayoutIds.list_order_photo, parent, false);
            return new OrderPhotoViewHolder(binding);
        }
        else
        {
            View placeholderView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemOrderPhotoPlaceholder, parent, false);
            return new PlaceholderViewHolder(placeholderView);
        }
    }

    private class OrderPhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private OrderPhotoBinding3 binding;

        private OrderPhotoViewHolder(OrderPhotoBinding3 binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);

            MaterialCardView c = binding.getRoot().findViewById(ViewIds.cardView);
            c.setLayoutParams(itemLayoutParams);
        }

        static void bind(OrderPhotoViewHolder holder, OrderPhoto item)
        {
            holder.bindPhoto(item);
        }

        private void bindPhoto(OrderPhoto orderPhoto)
        {
            this.binding.setOrderPhoto(orderPhoto);
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View v)
        {
            int position = getBindingAdapterPosition();

            // Skips taps with no position (-1 once the row has been removed) and taps made while
            // the list is empty.
            if (position < 0 || photos.isEmpty())
                return;

            OrderPhoto clickedPhoto = photos.get(position);
            listener.onPhotoClick(position, clickedPhoto);
        }
    }

    private class PlaceholderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        MaterialCardView cardView;

        private PlaceholderViewHolder(@NonNull View itemView)
        {
            super(itemView);
            cardView = itemView.findViewById(ViewIds.cardView);

            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            // Passes null as the photo, and passes the position as it is, -1 included.
            listener.onPhotoClick(position, null);
        }
    }

    public interface OrderPhotoClickListener
    {
        void onPhotoClick(int position, OrderPhoto photo);
    }
}
