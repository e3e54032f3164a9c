/*
 * Lists orders with section headers mixed into the same list: an Order flagged as a section header
 * gets the header layout and every other Order gets the order row layout. Both holders push the
 * Order into their data binding and apply it at once. Only order rows take taps, handing the Order
 * at the tapped position to OrderClickListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AbstractOrderBinding;
import app.binding2.OrderBinding;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.dorrelix.android.mModels.Order;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter {

    public interface OrderClickListener {
        void onOrderClick(Order order);
    }

    private final OrderClickListener listener;

    /**
     * Every entry must be an Order, header or not; a null or another type fails in
     * getItemViewType.
     */
    private ArrayList orders;
    /**
     * Order rows are type 1 and headers type 0; onCreateViewHolder builds a header for any value
     * other than 1.
     */
    private final int orderViewType = 1;
    private final int sectionViewType = 0;

    public OrderListAdapter(ArrayList _orders,
                            OrderClickListener _listener) {
        this.orders = _orders;
        this.listener = _listener;
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [header, order, order] yields view types 0, 1, 1.
        return ((Order) this.orders.get(position)).isSectionHeader() ? sectionViewType : orderViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        Order order = (Order) orders.get(position);
        // The holder class follows the view type chosen for this position, so each holder only
        // receives the kind of Order it was made for.
        if (viewHolder instanceof OrderViewHolder)
            OrderViewHolder.bind((OrderViewHolder) viewHolder, order);
        else if (viewHolder instanceof SectionHeaderViewHolder)
            SectionHeaderViewHolder.bind((SectionHeaderViewHolder) viewHolder, order);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == orderViewType) {
            AbstractOrderBinding binding =
                    DataBindingUtil.inflate(
                            layoutInflater,
                            LayoutIds.list_professional_calendar_order,
                            parent,
                            false);
            return new OrderViewHolder(binding);
        } else {
            OrderBinding binding =
                    DataBindingUtil.inflate(
                            layoutInflater,
                            LayoutIds.list_section_header,
                            parent,
                            false);
            return new SectionHeaderViewHolder(binding);
        }
    }

    /**
     * Inner, not static, so onClick can read the adapter's orders and listener.
     */
    private class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AbstractOrderBinding binding;

        static void bind(OrderViewHolder viewHolder,
                         Order order) {
            viewHolder.bindOrder(order);
        }

        /**
         * executePendingBindings applies the values now instead of on the next frame, so a
         * recycled row does not briefly show the previous order while scrolling.
         */
        private void bindOrder(Order order) {
            binding.setOrder(order);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // A position of -1 or one past the list end makes get throw; the exception is printed
            // and the click is dropped.
            try {
                int position = getBindingAdapterPosition();
                Order item = (Order) orders.get(position);
                listener.onOrderClick(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private OrderViewHolder(AbstractOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            View itemView = binding.getRoot();
            // Only the container view takes the tap, not the whole item view.
            RelativeLayout container = itemView.findViewById(ViewIds.orderContainer);
            container.setOnClickListener(this);
        }
    }

    /**
     * Header rows take no clicks; the binding shows the header's own Order fields.
     */
    private class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        private OrderBinding binding;

        static void bind(SectionHeaderViewHolder viewHolder,
                         Order order) {
            viewHolder.bindOrder(order);
        }

        private void bindOrder(Order order) {
            binding.setOrder(order);
            binding.executePendingBindings();
        }

        private SectionHeaderViewHolder(OrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
