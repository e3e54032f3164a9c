/*
 * Shows orders as cards of one fixed width in a RecyclerView and passes the Order of a tapped card
 * to a listener. The constructor builds a single layout params object, about half the screen wide
 * with small side margins, and onBindViewHolder applies it to each card. updateOrders replaces the
 * contents of the held list in place and lets DiffUtil send only the row changes. Because of that,
 * the list passed to the constructor stays the adapter's backing list.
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

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.OrderDiffCallback;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.binding2.OrderCardBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

public class OrderAdapter extends RecyclerView.Adapter
{
    // list of data to hold
    private ArrayList orders;

    // handle order item click event
    private final OnOrderClickListener listener;

    private FrameLayout.LayoutParams layoutParams;

    public OrderAdapter(Context context, ArrayList orders, OnOrderClickListener listener)
    {
        super();

        this.orders = orders;
        this.listener = listener;

        ContextHelper helper = new ContextHelper(context);

        // Card width is the screen width minus 50 whole percent of it, using integer division. For
        // 1080 px: 1080/100 = 10, 10 * 50 = 500, so cards are 580 px wide.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int cardWidth = screenWidth - ((screenWidth / 100) * 50);
        // 4 dp converted to pixels for the device's density, used as both the left and the right
        // margin.
        int margin = helper.dpToPx(4);

        layoutParams = new FrameLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // set layout params' margins
        layoutParams.setMargins(margin, 0, margin, 0);
    }

    public void updateOrders(ArrayList newOrders)
    {
        // calculateDiff runs now against the current contents, which are then cleared and
        // refilled. Computing it after the clear would compare against an empty list. Refilling
        // the same object keeps getItemCount in step with the dispatched changes.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new OrderDiffCallback(orders, newOrders));
        orders.clear();
        orders.addAll(newOrders);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount()
    {
        if (orders == null) {
            return 0;
        }

        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // get the specify item by position
        Order order = (Order) orders.get(position);

        OrderViewHolder orderViewHolder = (OrderViewHolder)holder;
        // Every card shares the one params object built in the constructor.
        orderViewHolder.card.setLayoutParams(layoutParams);
        orderViewHolder.bindOrder(order);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // create a new view
        OrderCardBinding binding;
        RecyclerView.ViewHolder viewHolder;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // inflate the order card view layout
        binding = DataBindingUtil.inflate(inflater, LayoutIds.list_call_order, parent, false);
        viewHolder = new OrderViewHolder(binding);

        return viewHolder;
    }

    private class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private OrderCardBinding binding;

        private MaterialCardView card;

        private void bindOrder(Order order) {
            // assign order variable
            binding.setOrder(order);

            // executes pending bindings
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view)
        {
            if (view.getId() == ViewIds.order_card) {
                int position = getBindingAdapterPosition();
                // check if there are existing items
                if (position < 0 || orders.isEmpty()) {
                    return;
                }

                Order order = (Order) orders.get(position);

                // call the click event handler
                listener.onOrderClick(order);
            }
        }

        private OrderViewHolder(@NonNull OrderCardBinding viewBinding)
        {
            super(viewBinding.getRoot());

            binding = viewBinding;

            // find the views by its id for assuring the view of layout
            card = binding.getRoot().findViewById(ViewIds.order_card);

            // handle the card click event
            card.setOnClickListener(this);
        }
    }

    public interface OnOrderClickListener
    {
        void onOrderClick(Order order);
    }
}
