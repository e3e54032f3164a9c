/*
 * Shows a paged list of Settlement rows in which a null entry at the end acts as a loading
 * placeholder. Callers append pages with addItems, call addPlaceholder while the next page loads
 * and removePlaceholder before adding it; each of these rebinds the whole list. setTotal only
 * records a total in the header object the adapter keeps.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SettlementBinding;
import app.res.LayoutIds;
import com.dorrelix.android.mModels.Settlement;
import com.dorrelix.android.mModels.SettlementHeader;

import java.util.ArrayList;

public class SettlementAdapter extends RecyclerView.Adapter {

    /**
     * View type codes: 0 for a settlement row, 1 for the placeholder; onCreateViewHolder builds
     * the loading view for any value other than 0.
     */
    private final int itemType = 0;
    private final int placeholderType = 1;

    /**
     * Null until the first addItems call, when getItemCount reports 0; that first call keeps the
     * caller's list itself, so later appends also change the caller's list.
     */
    private ArrayList items;

    //Header Data
    private SettlementHeader header = new SettlementHeader();

    /**
     * Example: ten settlements plus a placeholder give item rows at positions 0 to 9 and the
     * placeholder at 10.
     */
    private boolean isPlaceholder(int position) {
        return items.get(position) == null;
    }

    public void addPlaceholder() {
        // Appended at the end, so while present the placeholder is the last row; requires items to
        // be set by addItems first.
        items.add(null);
        notifyDataSetChanged();
    }

    /**
     * Removes whatever entry is last, relying on the placeholder being there; called without one,
     * it drops the last settlement instead.
     */
    public void removePlaceholder() {
        if (items != null && !items.isEmpty()) {
            items.remove(items.size() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the total in the header; no redraw is requested.
     */
    public void setTotal(Double total) {
        this.header.setTotalSettlement(total);
    }

    public void addItems(ArrayList _items) {
        // Appends so earlier pages stay in place below the new ones.
        if (items != null) {
            items.addAll(_items);
        } else {
            items = _items;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isPlaceholder(position) ? placeholderType : itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The placeholder row has nothing to bind, so only settlement holders are filled.
        if (viewHolder instanceof SettlementViewHolder) {
            Settlement settle = (Settlement) items.get(position);
            SettlementViewHolder.bind((SettlementViewHolder) viewHolder, settle);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == itemType) {
            SettlementBinding binding =
                    DataBindingUtil.inflate(
                            layoutInflater,
                            LayoutIds.list_settlement,
                            parent,
                            false);
            return new SettlementViewHolder(binding);
        }
        // Reached for placeholderType and any other code that is not itemType.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.itemLoading, parent, false);
        return new LoadingViewHolder(view);
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        private LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SettlementViewHolder extends RecyclerView.ViewHolder {

        private SettlementBinding binding;

        static void bind(SettlementViewHolder viewHolder,
                         Settlement settlement) {
            viewHolder.bindSettlement(settlement);
        }

        private void bindSettlement(Settlement settlement) {
            binding.setSettlement(settlement);
            binding.executePendingBindings();
        }

        private SettlementViewHolder(SettlementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
