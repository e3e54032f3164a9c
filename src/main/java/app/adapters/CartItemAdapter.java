/*
 * Shows a list of cart items in a RecyclerView, one data-bound checkout row per item. The adapter
 * keeps a reference to the list it was given and creates each holder from an inflated binding. On
 * each bind it hands the item at that position to the holder, which sets it on the binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CartItemBinding3;
import app.res.LayoutIds;

import com.dorrelix.android.mModels.CartItem;

import java.util.ArrayList;

public class CartItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ArrayList<CartItem> items;

    public CartItemAdapter(ArrayList<CartItem> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        // A null list is shown as an empty list rather than failing.
        if (items == null)
            return 0;

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so every row has its own view type and a holder is only
        // reused for the same position; onCreateViewHolder ignores the value.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof CartItemViewHolder) {
            CartItem item = items.get(position);
            CartItemViewHolder.bind((CartItemViewHolder) holder, item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CartItemBinding3 binding = DataBindingUtil.inflate(inflater, LayoutIds.list_checkout_item, parent, false);

        return new CartItemViewHolder(binding);
    }

    private class CartItemViewHolder extends RecyclerView.ViewHolder
    {
        private CartItemBinding3 binding;

        private CartItemViewHolder(CartItemBinding3 binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }

        static void bind(CartItemViewHolder holder, CartItem item)
        {
            holder.bindItem(item);
        }

        private void bindItem(CartItem cartItem)
        {
            this.binding.setCartItem(cartItem);
            // Applies the new item to the views now instead of on the next frame, so the row shows
            // current data when it is laid out.
            this.binding.executePendingBindings();
        }
    }
}
