/*
 * Shows promotions as fixed-size data-bound cards in a RecyclerView and reports the tapped
 * promotion to a listener. The constructor sizes one LayoutParams from the screen width and
 * height, and each card gets that same object when its holder is created. setPromotions diffs the
 * old list against the new one, copies the new rows into the existing list and then dispatches the
 * changes, so only the affected cards rebind.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PromotionBaseBinding;
import app.res.ViewIds;
import app.res.LayoutIds;

import com.dorrelix.android.mModels.Promotion;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.PromotionDiffCallback;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ArrayList<Promotion> promotions;
    private FrameLayout.LayoutParams itemLayoutParams;

    private final PromotionClickListener listener;

    public PromotionAdapter(Context context, ArrayList<Promotion> promotions, PromotionClickListener listener)
    {
        this.listener = listener;
        this.promotions = promotions;

        ContextHelper contextHelper = new ContextHelper(context);

        int widthScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightScreen = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Each item takes roughly 52% of the screen width
        int padding60p = (widthScreen / 100) * 48;
        // Integer division truncates first: 1080 px gives 1080/100 = 10 and 10*48 = 480, so the
        // item is 600 px wide, about 56%; a width that is a multiple of 100 gives exactly 52%.
        int widthItem = widthScreen - padding60p;
        int marginH = contextHelper.dpToPx(2);

        // The height is 14% of the screen height, truncated: a 2340 px screen gives 327.6, so 327
        // px.
        itemLayoutParams = new FrameLayout.LayoutParams(widthItem, (int)(heightScreen * 0.14));
        itemLayoutParams.setMargins(marginH, 0, marginH, 0);
    }

    public void setPromotions(ArrayList<Promotion> promotions)
    {
        // The diff is computed while this.promotions still holds the old rows, before the list is
        // cleared below.
        PromotionDiffCallback promotionDiffCallback = new PromotionDiffCallback(this.promotions, promotions);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(promotionDiffCallback);

        // Refills the same list object the constructor received instead of replacing the
        // reference.
        this.promotions.clear();
        this.promotions.addAll(promotions);

        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount()
    {
        if (promotions == null)
            return 0;

        return promotions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof PromotionViewHolder) {
            Promotion promotion = promotions.get(position);
            PromotionViewHolder.bind((PromotionViewHolder) holder, promotion);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PromotionBaseBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_promotion, parent, false);

        return new PromotionViewHolder(binding);
    }

    private class PromotionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private PromotionBaseBinding binding;

        private PromotionViewHolder(PromotionBaseBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;

            MaterialCardView materialCardView = binding.getRoot().findViewById(ViewIds.cardView);

            // The card, not the root, gets the size and the click listener, so only taps on the
            // card are reported.
            materialCardView.setLayoutParams(itemLayoutParams);
            materialCardView.setOnClickListener(this);
        }

        static void bind(PromotionViewHolder holder, Promotion item)
        {
            holder.bindPromotion(item);
        }

        private void bindPromotion(Promotion promotion)
        {
            this.binding.setPromotion(promotion);
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View v)
        {
            int position = getBindingAdapterPosition();
            // A holder whose row was removed reports NO_POSITION, and ignoring that tap avoids
            // calling get(-1).
            if (position == RecyclerView.NO_POSITION)
                return;
            Promotion clickedPromotion = promotions.get(position);

            listener.onPromotionClick(clickedPromotion);
        }
    }

    public interface PromotionClickListener
    {
        void onPromotionClick(Promotion promotion);
    }
}
