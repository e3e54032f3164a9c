package app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.CartItem;
import com.dorrelix.android.mUtilities.CartManager;
import com.dorrelix.android.mUtilities.FontAwesome;

import java.util.ArrayList;

import app.binding2.CartItemBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.res.ResourceIds;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Each row edits one cart item. Changes go to CartManager first, then to the local item or list,
 * and the listener is told last.
 */
public class CartAdapter extends RecyclerView.Adapter
{
    // view type of normal item of the items
    private final int normalItemType = 1;

    // view type of the compact cart item
    private final int compactItemType = 2;

    private Context context;

    // list of data to hold
    private ArrayList items;

    // handle item click event and others events
    private final OnCartChangedListener listener;

    private CartManager cartManager;

    public CartAdapter(Context context, ArrayList items, OnCartChangedListener listener)
    {
        super();

        this.context = context;
        this.items = items;
        this.listener = listener;

        // instantiate cartManager
        this.cartManager = new CartManager(context);
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * same position. onCreateViewHolder ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount()
    {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // get the specify item by position
        CartItem item = (CartItem) items.get(position);

        // check the holder type
        if (holder instanceof CartItemViewHolder) {
            // cast the view holder for binding the data on the holder
            CartItemViewHolder itemViewHolder = (CartItemViewHolder)holder;
            itemViewHolder.bindItem(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view and also the ViewDataBinding
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // inflate the cart item layout
        CartItemBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.list_cart_item, parent, false);
        viewHolder = new CartItemViewHolder(binding);

        return viewHolder;
    }

    private class CartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private CartItemBinding binding;

        private void bindItem(CartItem item) {
            // set cart item data to binding for setting the values from
            // binding to the corresponding views by its id
            binding.setCartItem(item);

            // executes pending bindings
            binding.executePendingBindings();
        }

        /**
         * The position is captured when the dialog opens. The item at that index is removed only
         * if the user confirms.
         */
        private void confirmRemove(final int position)
        {
            String message = context.getResources().getString(ResourceIds.confirm_remove_item);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

            builder.setMessage(message)
                .setCancelable(false)
                    .setPositiveButton(context.getResources().getString(ResourceIds.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // get the cart item and remove it from the cart
                            CartItem item = (CartItem) items.get(position);
                            // The item is read and removed from CartManager before it leaves the
                            // local list, while the position still resolves to it.
                            cartManager.removeItem(item, true);

                            // remove the item from items
                            items.remove(position);

                            // update cart items
                            notifyDataSetChanged();

                            // call on cartChanged of the callback listener
                            listener.onCartChanged();
                        }
                    })
                .setNegativeButton(context.getResources().getString(ResourceIds.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // close the dialog
                                dialogInterface.dismiss();
                            }
                    }).show();
        }

        /**
         * A value of 2 increases the quantity by one and any other value decreases it. A change is
         * applied only when the new quantity stays within 1..stockQty, with one exception for
         * decreases.
         */
        private void changeQuantity(int position, int value)
        {
            // get the selected cart item
            CartItem item = (CartItem) items.get(position);

            // get the item's quantity and stock quantity
            int quantity = item.getQuantity();
            // For example, a quantity of 3 becomes 4 on increase and 2 on decrease.
            int newQuantity = (value == 2) ? quantity + 1 : quantity - 1;
            int stockQty = item.getProduct().getStockQty();

            if (newQuantity <= 0 || newQuantity > stockQty) {
                // A decrease is still applied when the item is above stock. For example, a
                // quantity of 5 against stock 3 steps down to 4 even though 4 > 3. Increases past
                // stock are ignored without feedback.
                if (newQuantity > stockQty && value == 1) {
                    cartManager.removeItem(item, false);

                    // set new quantity
                    item.setQuantity(newQuantity);

                    // update binding quantity
                    binding.setCartItem(item);

                    // call on change event
                    listener.onCartChanged();
                } else if (newQuantity == 0) {
                    // Reaching 0 asks for confirmation instead of setting the quantity. A negative
                    // result, from decreasing a quantity of 0, does nothing.
                    confirmRemove(position);
                }

                // don't continue the method
                return;
            }

            // add or remove quantity in cart for the cart item
            if (value == 2) {
                cartManager.addItem(item);
            } else {
                cartManager.removeItem(item, false);
            }

            // set new quantity
            item.setQuantity(newQuantity);

            // update binding quantity
            binding.setCartItem(item);

            // call on change event
            listener.onCartChanged();
        }

        // handle item click event
        @Override
        public void onClick(View view)
        {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int id = view.getId();
            // Each button maps to one action, and the early returns keep a tap to a single action.
            if (id == ViewIds.decrease_quantity) {
                // decrease quantity
                changeQuantity(position, 1);
                return;
            }

            if (id == ViewIds.increase_quantity) {
                // increase quantity
                changeQuantity(position, 2);
                return;
            }

            if (id == ViewIds.remove_item) {
                // show remove item confirmation
                confirmRemove(position);
            }
        }

        private CartItemViewHolder(@NonNull CartItemBinding viewBinding)
        {
            super(viewBinding.getRoot());

            // save cart item binding
            binding = viewBinding;

            // find the views by their ids and assign the item of events
            View graph = binding.getRoot();
            FontAwesome decreaseQuantity = graph.findViewById(ViewIds.decrease_quantity);
            FontAwesome increaseQuantity = graph.findViewById(ViewIds.increase_quantity);
            FontAwesome removeItem = graph.findViewById(ViewIds.remove_item);

            // handle quantity decrease item click event
            decreaseQuantity.setOnClickListener(this);

            // handle quantity increase item click event
            increaseQuantity.setOnClickListener(this);

            // handle remove item click event
            removeItem.setOnClickListener(this);
        }
    }

    public interface OnCartChangedListener
    {
        void onCartChanged();
    }
}
