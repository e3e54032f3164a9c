/*
 * Shows Order items in three row kinds: orders without a service request id, orders with one in a
 * separate layout, and a null entry drawn as a footer row. addFooter and removeFooter append or
 * drop the trailing entry, and updateOrders swaps the contents in place while dispatching a
 * DiffUtil result. Both order holders send taps to the listener with the order and its position.
 * Binding reads ContextHelper for expansion state and pet-type chips, and reads an income-hidden
 * flag from UserPreferences to hide price or status views.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.OrderDiffCallback;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Optional;

import app.binding2.OrderDetailBinding8;
import app.binding2.OrderItemBinding2;
import app.imaging.ImageLoader;
import income.IncomeVisibilityKt;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public class OrderAdapter2 extends RecyclerView.Adapter {
    private final int typeOrder = 1;
    private final int typeProfessional = 2;
    private final int typeEmpty = 3;
    private ArrayList orders;
    private final OnOrderClickListener listener;
    /**
     * Built from the context passed to the constructor; OrderViewHolder uses it for the expanded
     * check and for building chips.
     */
    private final ContextHelper prefs;

    public interface OnOrderClickListener {
        void onOrderClick(Order order, int position);
    }

    public OrderAdapter2(final Context context, ArrayList<Order> orders, OnOrderClickListener listener) {
        this.prefs = new ContextHelper(context);
        this.orders = orders;
        this.listener = listener;
    }

    public void addFooter(){
        try {
            // The null entry becomes typeEmpty. A null list throws a NullPointerException here,
            // which is caught and only logged.
            orders.add(null);
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.d("DD", "Check add footer error:" + e.getMessage());
        }
    }

    public void removeFooter() {
        try {
            // Removes the last entry without checking that it is the null footer; an empty or null
            // list is left untouched.
            if (orders != null && !orders.isEmpty()) {
                int orderIndex = orders.size() - 1;
                orders.remove(orderIndex);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.d("DD", "Check remove footer error:" + e.getMessage());
        }
    }

    public void updateOrders(ArrayList<Order> newOrders) {
        // The diff is calculated while orders still holds the old items and is dispatched only
        // after the list has been refilled, so the rebound rows read the new contents.
        final DiffUtil.DiffResult diffResult2 = DiffUtil.calculateDiff(new OrderDiffCallback(orders, newOrders));
        // Clearing and refilling keeps the same list object, so any other holder of that reference
        // sees the new orders.
        orders.clear();
        orders.addAll(newOrders);
        diffResult2.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        if (orders == null) {
            return 0;
        }
        return orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        Order order = (Order) orders.get(position);

        // For example, a null entry gives 3, an order whose getServiceRequestId() is null gives 1,
        // and an order with any non-null id gives 2.
        if (order == null) {
            return typeEmpty;
        } else if (order.getServiceRequestId() == null){
            return typeOrder;
        } else {
            return typeProfessional;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind and are skipped.
        if (holder instanceof OrderViewHolder) {
            Order order = (Order) orders.get(position);
            ((OrderViewHolder) holder).setOrder(order);
        } else if (holder instanceof ProfessionalOrderViewHolder) {
            Order order = (Order) orders.get(position);
            ((ProfessionalOrderViewHolder) holder).setProfessional(order);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeOrder) {
            OrderDetailBinding8 binding = DataBindingUtil.inflate(inflater, LayoutIds.list_order, parent, false);
            return new OrderViewHolder(binding);
        } else if (viewType == typeProfessional){
            OrderItemBinding2 professionalBinding = DataBindingUtil.inflate(inflater, LayoutIds.list_service_request, parent, false);
            return new ProfessionalOrderViewHolder(professionalBinding);
        } else {
            // Any type other than typeOrder or typeProfessional gets the footer layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemFooter, parent, false);
            return new FooterViewHolder(view);
        }
    }

    private class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OrderDetailBinding8 binding;
        private ChipGroup tagGroup;

        private OrderViewHolder(OrderDetailBinding8 binding) {
            super(binding.getRoot());
            this.binding = binding;
            View mView = binding.getRoot();
            ChipGroup chipGroup = mView.findViewById(ViewIds.petTypeChipGroup);
            this.tagGroup = chipGroup;
            ImageView locationIcon = mView.findViewById(ViewIds.iconImage);
            // Gives the icon zero-size bounds until the next layout pass positions it.
            locationIcon.layout(0, 0, 0, 0);
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // A failed lookup, for example get(-1) when the holder has no position, throws;
                // the exception is printed and the tap is ignored.
                int position = getBindingAdapterPosition();
                Order order = (Order) orders.get(position);
                listener.onOrderClick(order, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void setOrder(Order order) {
            String key = order.getCleaningDateTime();
            // The expanded state is looked up in prefs using the order's cleaning date-time string
            // as the key.
            boolean isExpanded = prefs.checkDateTime(key);
            binding.setOrder(order);
            binding.setExpanded(isExpanded);

            // Recycled holders still contain the previous order's chips, so these are removed
            // before this order's pet types are added.
            if (tagGroup.getChildCount() > 0) {
                tagGroup.removeAllViews();
            }

            prefs.addPetTypeChips(itemView.getContext(), tagGroup, order.getPetTypes());

            // The old drawable is cleared first, so a recycled row for an order without a campaign
            // icon URL shows nothing; the loader runs only when the URL is non-null.
            binding.menuButton.setImageDrawable(null);
            Optional.ofNullable(order.getCampaignIconUrl())
                    .ifPresent(campaignIconUrl -> {
                        loadCampaignIcon(campaignIconUrl);
                    });
            // Pending bindings run before the visibility changes below, so those direct settings
            // come after the bound values.
            binding.executePendingBindings();

            // Reset to visible on every bind because service 59 hides it and holders are reused.
            binding.addressRow.setVisibility(View.VISIBLE);
            // Parent service 53 replaces the map and time rows with destination info (places and
            // travel method); service 59 only hides the address row.
            if (order.getParentServiceId() == 53) {
                binding.mapRow.setVisibility(View.GONE);
                binding.timeRow.setVisibility(View.GONE);
                binding.destinationInfo.setVisibility(View.VISIBLE);
                binding.destinationInfo.setUserPlaces(order.getUserPlaces());
                binding.destinationInfo.setTravelMethod(order.getTravelMethod());
            } else if (order.getServiceId() == 59) {
                binding.addressRow.setVisibility(View.GONE);
            }

            // The flag is read again on every bind, so a change takes effect the next time a row
            // is bound.
            final boolean isIncomeHidden = IncomeVisibilityKt.isIncomeHidden(new UserPreferences(itemView.getContext()));

            binding.priceRow.setVisibility(isIncomeHidden ? View.GONE : View.VISIBLE);
        }

        private void loadCampaignIcon(String campaignIconUrl) {
            ImageLoader.create().with(itemView.getContext())
                    .placeholders(DrawableIds.placeholderImage, DrawableIds.placeholderImage)
                    .load(Uri.parse(campaignIconUrl), binding.menuButton);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
        }
    }

    private class ProfessionalOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OrderItemBinding2 binding;
        private Context context;
        private int professionalId;

        private ProfessionalOrderViewHolder(OrderItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
            View mView = binding.getRoot();
            context = mView.getContext();
            // Read once when the holder is created, not on each bind, and passed to the binding's
            // quantity variable in setProfessional.
            professionalId = new UserPreferences(context).getInt("professionalId");
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                int position = getBindingAdapterPosition();
                Order order = (Order) orders.get(position);
                listener.onOrderClick(order, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void setProfessional(Order order) {
            binding.setOrder(order);
            binding.setQuantity(professionalId);
            binding.executePendingBindings();

            boolean isIncomeHidden = IncomeVisibilityKt.isIncomeHidden(new UserPreferences(itemView.getContext()));

            // The status text follows the same income-hidden flag that hides the price row in
            // order rows.
            binding.statusText.setVisibility(isIncomeHidden ? View.GONE : View.VISIBLE);
        }
    }
}
