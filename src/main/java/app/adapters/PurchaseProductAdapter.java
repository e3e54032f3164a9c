/*
 * Shows a read-only list of PurchaseProduct rows, each inflated from one data-bound layout and
 * filled through bindProduct and bindData. There is no click handling and no loading row. Each
 * position gets its own view type, so holders are not shared between positions.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PurchaseProductBinding;
import app.res.LayoutIds;
import com.dorrelix.android.mModels.PurchaseProduct;

import java.util.ArrayList;

public class PurchaseProductAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; a null list is treated as empty.
     */
    private ArrayList products;

    public PurchaseProductAdapter(ArrayList products) {
        this.products = products;
    }

    @Override
    public int getItemCount() {
        if (this.products == null) return 0;
        return this.products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView only reuses a holder for the same
        // type, so a holder can only be reused at the position it was made for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PurchaseProductViewHolder) {
            final PurchaseProduct product = (PurchaseProduct) products.get(position);
            PurchaseProductViewHolder.bindProduct((PurchaseProductViewHolder) holder, product);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, so every distinct type still inflates the same layout.
        final PurchaseProductBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_purchase_product, parent, false);
        return new PurchaseProductViewHolder(binding);
    }

    private class PurchaseProductViewHolder extends RecyclerView.ViewHolder {

        private PurchaseProductBinding binding;

        private PurchaseProductViewHolder(PurchaseProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static void bindProduct(PurchaseProductViewHolder holder, PurchaseProduct product) {
            holder.bindData(product);
        }

        private void bindData(PurchaseProduct product) {
            binding.setPurchaseProduct(product);
            // Applies the product at once so the row shows the new data before it is laid out.
            binding.executePendingBindings();
        }
    }
}
