/*
 * Feeds a RecyclerView from an earnings list the adapter owns, with the row kind chosen by
 * null-ness: a non-null Earning gets a data-bound row and a null entry gets the loading layout.
 * Callers append pages through addItems and bracket each fetch with addPlaceholder and
 * removePlaceholder; each change is followed by the matching notify call so positions stay in
 * step. Every earning row shares one EarningsViewModel, replaced on each addItems. Taps look the
 * earning up by the holder's current position.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Earning;

import java.util.ArrayList;

import app.binding2.EarningBinding;
import app.listeners.EarningsViewModel;
import app.res.LayoutIds;

/**
 * The professional's earnings, page by page. The adapter keeps its own list; a null entry at the
 * end is the placeholder shown while the next page loads. Tapping an earning reports it.
 */
public class EarningsAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and branched on in onCreateViewHolder; they must
     * stay distinct.
     */
    private final int typeEarning = 1;
    private final int typePlaceholder = 0;
    private final ArrayList<Earning> earnings = new ArrayList<>();
    private final ClickListener listener;
    /**
     * Handed to every earning row's binding; set by addItems.
     */
    private EarningsViewModel detailState;

    public interface ClickListener {
        void onItemClick(Earning earning);
    }

    public EarningsAdapter(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * start is read before addAll, so with 20 rows and a page of 10 the insert is reported as
     * positions 20 to 29. If the placeholder is still last, the page lands after it, so remove it
     * first. The new detailState reaches rows bound from now on.
     */
    public void addItems(ArrayList<Earning> page, EarningsViewModel detailState) {
        this.detailState = detailState;
        int start = earnings.size();
        earnings.addAll(page);
        notifyItemRangeInserted(start, page.size());
    }

    /**
     * The null becomes the new last index, which getItemViewType reports as typePlaceholder.
     */
    public void addPlaceholder() {
        earnings.add(null);
        notifyItemInserted(earnings.size() - 1);
    }

    /**
     * Drops the last entry only when it is the placeholder.
     */
    public void removePlaceholder() {
        // last is -1 on an empty list, and the bounds check keeps get from being called then.
        int last = earnings.size() - 1;
        if (last >= 0 && earnings.get(last) == null) {
            earnings.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null entry is the placeholder; any Earning is a regular row.
        return earnings.get(position) != null ? typeEarning : typePlaceholder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeEarning) {
            EarningBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_earnings, parent, false);
            return new EarningViewHolder(binding);
        }
        return new PlaceholderViewHolder(inflater.inflate(LayoutIds.itemLoading, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders have nothing to bind.
        if (holder instanceof EarningViewHolder) {
            EarningBinding binding = ((EarningViewHolder) holder).binding;
            // Both variables are set before executePendingBindings, which applies them at once so
            // a recycled row does not show the previous earning.
            binding.setDetailState(detailState);
            binding.setEarning(earnings.get(position));
            binding.executePendingBindings();
        }
    }

    private class EarningViewHolder extends RecyclerView.ViewHolder {
        private final EarningBinding binding;

        private EarningViewHolder(EarningBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or the adapter has pending
                    // changes; the tap is dropped rather than indexing with -1.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(earnings.get(position));
                }
            });
        }
    }

    private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        private PlaceholderViewHolder(View view) {
            super(view);
        }
    }
}
