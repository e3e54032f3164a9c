/*
 * Feeds a product grid from a list shared with its owner and marks a page load in progress by
 * appending a null entry. addLoadingItem and removeLoadingItem go around each page request: the
 * first appends the null and announces one insertion at the end, and the second removes the null
 * only if it is still the last entry. getItemViewType maps null to the loading type,
 * onCreateViewHolder inflates the matching view, and onBindViewHolder binds only product cards.
 * Card taps call the listener with the product at the card's current adapter position.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Product;

import java.util.ArrayList;

import app.binding2.ProductBinding;
import app.res.LayoutIds;

/**
 * The shop's products in a two-column grid. Type 1 is a product card taking one column; type 2 is
 * the loading row, a null entry at the end that spans the whole row. Tapping a card reports the
 * product and its position.
 */
public class ProductAdapter extends RecyclerView.Adapter {
    /**
     * onCreateViewHolder checks these codes. Only typeProduct gets a data-bound card; any other
     * code gets the loading view.
     */
    private final int typeProduct = 1;
    private final int typeLoading = 2;
    private final ArrayList products;
    private final OnProductClickListener listener;

    public interface OnProductClickListener {
        void onProductClick(Product product, int position);
    }

    /**
     * The list is kept by reference; the shop screen fills and clears it.
     */
    public ProductAdapter(ArrayList products, OnProductClickListener listener) {
        this.products = products;
        this.listener = listener;
    }

    /**
     * For example, with 10 products the null goes in at index 10 and only that index is announced,
     * so the existing cards are not rebound. Calling this twice adds two null rows, and each
     * removeLoadingItem call takes off only one of them.
     */
    public void addLoadingItem() {
        products.add(null);
        notifyItemInserted(products.size() - 1);
    }

    /**
     * Drops the last entry only when it is the loading row.
     */
    public void removeLoadingItem() {
        // With an empty list, last is -1 and nothing happens. If the last entry is a product, it
        // is left alone, so calling this when no loading row is shown changes nothing.
        int last = products.size() - 1;
        if (last >= 0 && products.get(last) == null) {
            products.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so RecyclerView does not call getItemViewType or
        // onBindViewHolder for it.
        return products == null ? 0 : products.size();
    }

    @Override
    public int getItemViewType(int position) {
        return products.get(position) != null ? typeProduct : typeLoading;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeProduct) {
            ProductBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_product, parent, false);
            return new ProductViewHolder(binding);
        }
        return new LoadingViewHolder(inflater.inflate(LayoutIds.itemLoading, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row has nothing to bind. executePendingBindings shows the new product right
        // away, so a recycled card never flashes the product it showed before.
        if (holder instanceof ProductViewHolder) {
            ProductBinding binding = ((ProductViewHolder) holder).binding;
            binding.setProduct((Product) products.get(position));
            binding.executePendingBindings();
        }
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ProductBinding binding;

        private ProductViewHolder(ProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken when the tap happens, so it still points at the right
                    // product after rows shift. A holder with NO_POSITION is leaving the list, and
                    // its tap is ignored.
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onProductClick((Product) products.get(position), position);
                }
            });
        }
    }

    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        private LoadingViewHolder(View view) {
            super(view);
        }
    }
}
