/*
 * Lists Purchase rows in a RecyclerView and keeps a null at the end of items to show a loading row
 * while more are fetched. showLoading appends the null, hideLoading removes the last entry, and
 * getItemViewType sends null entries to the loading holder. onBindViewHolder binds only real rows.
 * A click passes the purchase at the holder's current position, together with that position, to
 * the listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PurchaseItemBinding;
import app.res.LayoutIds;
import com.dorrelix.android.mModels.Purchase;

import java.util.ArrayList;

public class PurchaseAdapter extends RecyclerView.Adapter {

    private final OnPurchaseClickListener listener;
    /**
     * Real purchases use 1 and the null placeholder uses 2; onCreateViewHolder tests only for 1.
     */
    private final int viewTypeItem = 1;
    private final int viewTypeLoading = 2;
    /**
     * Kept by reference from the constructor, so the placeholder is added to and removed from the
     * caller's own list.
     */
    private ArrayList items;

    public interface OnPurchaseClickListener {
        void onPurchaseClick(Purchase purchase, int position);
    }

    public PurchaseAdapter(ArrayList items,
                           OnPurchaseClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void showLoading() {
        // items must not be null here; unlike getItemCount, this makes no null check.
        items.add(null);
        notifyDataSetChanged();
    }

    public void hideLoading() {
        if (items == null || items.isEmpty()) return;
        // Removes the last entry without checking that it is the placeholder, so it should only
        // follow showLoading.
        items.remove(items.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (this.items == null) return 0;
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading placeholder; anything else is a real purchase.
        return (items.get(position) != null) ? viewTypeItem : viewTypeLoading;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders fail this test, so the placeholder is never cast to Purchase.
        if (holder instanceof PurchaseViewHolder) {
            final Purchase purchase = (Purchase) items.get(position);
            PurchaseViewHolder.bindPurchase((PurchaseViewHolder) holder, purchase);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any other view type inflates the loading row.
        if (viewType == viewTypeItem) {
            final PurchaseItemBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_purchase, parent, false);
            return new PurchaseViewHolder(binding);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.itemLoading, parent, false);
            return new PurchaseLoadingViewHolder(v);
        }
    }

    private class PurchaseLoadingViewHolder extends RecyclerView.ViewHolder {
        private PurchaseLoadingViewHolder(final View view) {
            super(view);
        }
    }

    private class PurchaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private PurchaseItemBinding binding;

        private PurchaseViewHolder(PurchaseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is set once per holder and looks up its row only when tapped.
            binding.getRoot().setOnClickListener(this);
        }

        public static void bindPurchase(PurchaseViewHolder holder, final Purchase purchase) {
            holder.bindData(purchase);
        }

        private void bindData(final Purchase purchase) {
            binding.setPurchase(purchase);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            try {
                // This is NO_POSITION (-1) while the row is being removed; get then throws, the
                // exception is caught and printed, and no click is reported.
                final int position = getBindingAdapterPosition();
                final Purchase purchase = (Purchase) items.get(position);
                listener.onPurchaseClick(purchase, position);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
